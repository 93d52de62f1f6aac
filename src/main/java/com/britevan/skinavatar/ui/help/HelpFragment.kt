/*
 * Plays the help video inside the fragment's layout. Once the view exists, it first observes the
 * view model's videoPath event and then requests the load. Each URL that arrives attaches a
 * MediaController to the VideoView and starts playback.
 */
package com.britevan.skinavatar.ui.help

import android.arch.lifecycle.Observer
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.MediaController
import com.britevan.skinavatar.databinding.HelpFragmentBinding
import com.britevan.skinavatar.ui.base.BaseFragment

class HelpFragment : BaseFragment<HelpViewModel>() {
    private lateinit var binding: HelpFragmentBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = HelpFragmentBinding.inflate(inflater, container, false)

        binding.setViewModel(viewModel)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observeVideoPath()
        viewModel.loadHelp()
    }

    private fun observeVideoPath() {
        viewModel.videoPath.observe(this@HelpFragment, Observer { videoUrl ->
            val videoView = binding.videoView
            // context!! throws if the fragment is no longer attached when the event is delivered.
            val mediaController = MediaController(context!!)
            videoView.setMediaController(mediaController)
            mediaController.setMediaPlayer(videoView)
            mediaController.setAnchorView(binding.videoView)

            videoView.setVideoPath(videoUrl)
            // The progress bar stays visible until the player has prepared the source, then it is
            // hidden.
            videoView.setOnPreparedListener {
                binding.progressBar.visibility = View.GONE
            }
            videoView.requestFocus()
            videoView.start()

        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}

/*
 * Shows the favorites list in a RecyclerView bound to FavoritesViewModel and talks to its host
 * through MainView. Favorites reload on every resume. An item click opens a preview when
 * purchased, or otherwise asks the host to start the purchase prompt. A view model update event
 * asks the host to refresh the other page, and a host refresh listener hides the banner frame once
 * a purchase completes.
 */
package com.britevan.skinavatar.ui.main

import android.arch.lifecycle.Observer
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.britevan.skinavatar.databinding.FavoritesFragmentBinding
import com.britevan.skinavatar.ui.base.BaseFragment
import com.britevan.skinavatar.ui.main.adapter.ItemAdapter
import com.britevan.skinavatar.ui.preview.PreviewActivity

class FavoritesFragment : BaseFragment<FavoritesViewModel>() {
    companion object {
        fun newInstance() = FavoritesFragment()
    }

    private lateinit var binding: FavoritesFragmentBinding
    private var mainView: MainView? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Stays null when the host does not implement MainView, so every host call below is
        // skipped.
        if (context is MainView) mainView = context
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FavoritesFragmentBinding.inflate(inflater, container, false)
        binding.setViewModel(viewModel)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupRecyclerView()
        observeFavorites()
    }

    override fun onResume() {
        super.onResume()
        viewModel.loadFavorites()
        mainView?.let {
            // The banner goes into frameLayout only for unpurchased users, so getAdsManager is
            // never asked for when the host never built its ad controller.
            if (!it.isPurchased()) {
                it.getAdsManager().showBanner(binding.frameLayout)
            }
        }
    }

    private fun setupRecyclerView() {
        binding.recyclerView.adapter = ItemAdapter(
            items = ArrayList(),
            clickListener = { item ->
                mainView?.let {
                    if (it.isPurchased()) PreviewActivity.start(activity!!, item)
                    else it.loadGif()
                }
            },
            removeListener = viewModel::removeFavorite
        )
    }

    private fun observeFavorites() {
        viewModel.updateEvent.observe(this, Observer {
            mainView?.refreshCurrentPage()
        })

        mainView?.addRefreshListener {
            if (binding.frameLayout.visibility == View.VISIBLE) binding.frameLayout.visibility =
                View.GONE
        }
    }
}

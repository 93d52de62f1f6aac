/*
 * Shows the preview of the current item and turns its download, share and favorite buttons into
 * view-model calls, with download and share waiting on storage permissions. Once the view exists,
 * a BillingManager reports whether the user has purchased. That flag becomes the view model's
 * item-changed state, and when it is false a banner ad is shown. The fragment observes three
 * events from the view model: progress values drive a progress dialog that cannot be cancelled,
 * the download result closes it and shows a snackbar, and a prepared file is offered through a
 * share chooser.
 */
package com.britevan.skinavatar.ui.preview

import android.Manifest
import android.arch.lifecycle.Observer
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.support.design.widget.Snackbar
import android.support.v4.content.FileProvider
import android.support.v7.app.AlertDialog
import android.support.v7.app.AppCompatActivity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import com.britevan.skinavatar.databinding.PreviewFragmentBinding
import com.britevan.skinavatar.ui.base.BaseFragment
import com.britevan.skinavatar.util.billing.BillingManager
import com.britevan.skinavatar.util.ads.AdController
import com.britevan.skinavatar.util.buildAdManager
import com.britevan.skinavatar.util.hasAllGranted
import com.britevan.skinavatar.util.hasPermissions
import com.britevan.skinavatar.util.inflateDownloadDialog
import com.vrchat.anime.avatars.online.R

class PreviewFragment : BaseFragment<PreviewViewModel>() {

    companion object {

        /**
         * Both permissions are requested together. Request code 1102 resumes a download and 1103
         * resumes a share in onRequestPermissionsResult.
         */
        private val storagePermissions: Array<String> =
                arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
    }

    private lateinit var binding: PreviewFragmentBinding

    private lateinit var billingManager: BillingManager

    /**
     * Created on the first progress value and reused for later updates, so a single dialog shows
     * the whole progress of a download.
     */
    private var progressDialog: AlertDialog? = null
    /**
     * Assigned only when billing reports no purchase, and left uninitialized otherwise.
     */
    private lateinit var adsManager: AdController

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = PreviewFragmentBinding.inflate(inflater, container, false)
        binding.setViewModel(viewModel)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A purchase marks the item changed, which the host activity turns into RESULT_OK. Without
        // a purchase, an ad manager is built from the host activity and shows a banner in
        // frameLayoutAds.
        billingManager = BillingManager(
                (activity as AppCompatActivity?)!!,
                { purchased ->
                    viewModel.setItemChanged(purchased)

                    if (!purchased) {
                        adsManager = (activity as AppCompatActivity).buildAdManager()
                        adsManager.showBanner(binding.frameLayoutAds)
                    }
                }
        )

        bindListeners()
    }

    private fun bindListeners() {
        binding.imageButtonDownload.setOnClickListener {
            // When permissions are already held, the action starts at once. Otherwise it resumes
            // only if every requested permission is granted.
            if (hasPermissions(storagePermissions)) {
                startDownload()
            } else {
                requestPermissions(storagePermissions, 1102)
            }
        }
        binding.imageButtonShare.setOnClickListener {
            if (hasPermissions(storagePermissions)) {
                startShare()
            } else {
                requestPermissions(storagePermissions, 1103)
            }
        }
        binding.imageButtonFavorite.setOnClickListener {
            viewModel.toggleFavorite()
        }

        viewModel.getDownloadProgress().observe(this, Observer { progress ->
            showProgressDialog(progress!!)
        })
        // Success and failure both close the progress dialog. The dialog object is kept and shown
        // again on the next download.
        viewModel.getDownloadResult().observe(this, Observer {
            progressDialog?.dismiss()
            Snackbar.make(
                    binding.imageViewAvatar,
                    getString(if (it!!) R.string.download_success else R.string.download_failed),
                    Snackbar.LENGTH_LONG
            ).show()
        })
        viewModel.getDownloadedFile().observe(this, Observer {
            // The file is sent as a stream through a FileProvider URI whose authority is the
            // package name plus ".provider", so it must match the provider the app declares. The
            // read-grant flag lets the receiving app open the URI.
            val shareIntent = Intent(Intent.ACTION_SEND)
            shareIntent.type = "application/unitypackage"
            shareIntent.putExtra(
                    Intent.EXTRA_STREAM,
                    FileProvider.getUriForFile(activity!!,
                            "${activity!!.packageName}.provider",
                            it!!)
            )
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            shareIntent.putExtra(Intent.EXTRA_TEXT,
                    getString(R.string.share_subject)
            )
            startActivity(
                    Intent.createChooser(
                            shareIntent,
                            getString(R.string.share_via)
                    )
            )
        })
    }

    /**
     * Example: a progress of 42 sets the bar to 42 and the label to "42%", and the dialog is shown
     * again if it was hidden.
     */
    private fun showProgressDialog(progress: Int) {
        if (progressDialog == null) {
            progressDialog = AlertDialog.Builder(activity!!)
                    .setView(inflateDownloadDialog())
                    .create()
                    .apply {
                        // A transparent window background leaves only the inflated layout visible,
                        // and setCancelable(false) keeps the back button from closing the dialog
                        // during a download.
                        window?.apply {
                            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                        }
                        setCancelable(false)
                    }
        }
        progressDialog?.apply {
            if (!isShowing) show()
            findViewById<ProgressBar>(R.id.progressBar)?.apply {
                this.progress = progress
            }
            findViewById<TextView>(R.id.textViewPercent)?.apply {
                text = "$progress%"
            }
        }
    }

    override fun onDestroyView() {
        // A dialog still showing would leak its window with the old activity.
        progressDialog?.dismiss()
        super.onDestroyView()
    }

    private fun startDownload() {
        viewModel.downloadItem()
    }

    private fun startShare() {
        viewModel.prepareShare()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // If any permission is denied, nothing happens. Request codes other than 1102 and 1103 are
        // also ignored.
        if (hasAllGranted(grantResults)) {
            when (requestCode) {
                1102 -> startDownload()
                1103 -> startShare()
            }
        }
    }
}

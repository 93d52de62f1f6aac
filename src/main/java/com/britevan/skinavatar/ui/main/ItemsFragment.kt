/*
 * Shows the catalogue of items, with native ads mixed in, and gets those ads from a bound
 * NativeService. Each onResume either binds the service or, if it is already bound, reloads the
 * items through the view model with the service's ads. It passes no ads when the host reports a
 * purchase. onPause clears the ads and onDestroy unbinds the service. Clicks, favorites, the
 * banner and page refreshes all go through the MainView host captured in onAttach.
 */
package com.britevan.skinavatar.ui.main

import android.arch.lifecycle.Observer
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.IBinder
import android.support.v7.widget.SimpleItemAnimator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.britevan.skinavatar.comp.NativeService
import com.britevan.skinavatar.databinding.ItemsFragmentBinding
import com.britevan.skinavatar.ui.base.BaseFragment
import com.britevan.skinavatar.ui.main.adapter.ItemAndAdAdapter
import com.britevan.skinavatar.ui.preview.PreviewActivity

class ItemsFragment : BaseFragment<ItemsViewModel>() {
    private lateinit var binding: ItemsFragmentBinding
    /**
     * Set only when the attaching context implements MainView; otherwise every host?. call below
     * is skipped, so no banner, preview or item load happens.
     */
    private var host: MainView? = null
    /**
     * Non-null from onServiceConnected until onServiceDisconnected; onResume uses it to choose
     * between syncing now and binding first.
     */
    private var service: NativeService? = null


    companion object {
        fun newInstance() = ItemsFragment()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is MainView) {
            host = context
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ItemsFragmentBinding.inflate(inflater, container, false)
        // The layout gets the view model so that its bindings can read from it.
        binding.setViewModel(viewModel)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecycler()
        observeViewModel()
    }

    override fun onResume() {
        super.onResume()
        if (service != null) {
            // the service is already bound
            // sync current ads with items
            syncItems()
        } else {
            // the service is not bound yet, bind it
            val intent = Intent(activity, NativeService::class.java)
            activity?.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE)
        }
        host?.let {
            // The banner is shown only to users without a purchase.
            if (!it.isPurchased()) it.getAdsManager().showBanner(binding.frameLayout)
        }
    }

    private fun setupRecycler() {
        // The adapter starts with an empty list and is not filled here.
        val items = ArrayList<Any>()

        val adapter = ItemAndAdAdapter(items,
                { item ->
                    host?.also {
                        // Users with a purchase open the preview; the others get host.loadGif
                        // instead.
                        if (it.isPurchased()) PreviewActivity.start(activity!!, item)
                        else it.loadGif()
                    }
                },
                { item, isFavorite ->
                    viewModel.setFavorite(item, isFavorite)
                })
        binding.recyclerView.adapter = adapter
        (binding.recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

    }

    private fun observeViewModel() {
        viewModel.updateEvent.observe(this, Observer {
            host?.refreshCurrentPage()
        })

        // On a host refresh the banner frame is hidden if it is showing.
        host?.addRefreshListener {
            if (binding.frameLayout.visibility == View.VISIBLE)
                binding.frameLayout.visibility = View.GONE
        }
    }

    private val serviceConnection = object : ServiceConnection {
        override fun onServiceDisconnected(name: ComponentName?) {
            service = null
        }

        override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
            // get a reference of the service
            val localBinder = binder as NativeService.LocalBinder
            // On the first bind this fires after onResume has returned, so the sync is done here
            // instead.
            service = localBinder.getService()
            // sync ads with items
            syncItems()
        }
    }

    private fun syncItems() {
        host?.also {
            // Null means load without ads; if the service is not connected yet, getAds is never
            // called and null is passed too.
            if (it.isPurchased()) viewModel.loadItems(null)
            else viewModel.loadItems(service?.getAds())
        }
    }

    override fun onPause() {
        super.onPause()
        // Ads are dropped on leaving, and the next onResume syncs again.
        service?.clearAds()
    }


    override fun onDestroy() {
        super.onDestroy()
        activity?.unbindService(serviceConnection)
    }
}

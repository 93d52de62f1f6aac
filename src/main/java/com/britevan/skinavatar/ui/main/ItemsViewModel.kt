/*
 * Builds the list for the items screen, mixing Item entries with native ads. Items load on the io
 * scheduler and reach applyItems on the main thread. applyItems replaces the list, hides the
 * progress indicator and spreads ads through the list. A load error only hides the progress
 * indicator. Ads passed to a load are kept in pendingAds. Because reload passes an empty list, the
 * ads held from earlier loads are placed again.
 */
package com.britevan.skinavatar.ui.main

import android.app.Application
import android.databinding.ObservableArrayList
import android.databinding.ObservableBoolean
import com.britevan.skinavatar.data.entities.Item
import com.britevan.skinavatar.data.sources.DataSource
import com.britevan.skinavatar.ui.base.BaseViewModel
import com.britevan.skinavatar.ui.base.SingleLiveEvent
import com.google.android.gms.ads.formats.UnifiedNativeAd
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

class ItemsViewModel(application: Application, dataSource: DataSource) : BaseViewModel(application, dataSource) {
    val items = ObservableArrayList<Any>()
    val progressVisible = ObservableBoolean(true)
    val emptyVisible = ObservableBoolean(false)
    val updateEvent = SingleLiveEvent<Unit>()

    private val pendingAds = ArrayList<UnifiedNativeAd>()

    fun loadItems(ads: ArrayList<UnifiedNativeAd>?) {
        val disposable = dataSource.getItems()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe({ applyItems(it, ads) }, { dismissProgress() })
        addDisposable(disposable)
    }

    fun reload() {
        loadItems(ArrayList<UnifiedNativeAd>())
    }

    private fun applyItems(items: List<Item>, providedAds: ArrayList<UnifiedNativeAd>?) {
        this.items.clear()

        dismissProgress()
        this.items.addAll(items)
        // Raised for an empty load and lowered again by a later load that brings items.
        emptyVisible.set(items.isEmpty())


        if (providedAds != null) {

            // New ads overwrite held ads by index, and any extra ones are appended. If there are
            // fewer new ads than held ones, the older ads beyond that count stay.
            for (i in 0 until providedAds.size) {
                if (pendingAds.size > i) {
                    pendingAds[i] = providedAds[i]
                } else {
                    pendingAds.add(providedAds[i])
                }
            }
            if (pendingAds.size > 0) {
                // Example: 10 items and 2 ads give a range of 5, so the ads go at 5 and 11. Each
                // position is shifted by one for every ad already inserted before it.
                val range = items.size / pendingAds.size

                for (i in pendingAds.indices) {
                    this.items.add(range * (i + 1) + i, pendingAds[i])
                }
            }
        } else {
            // A null ad list drops all held ads, so a later reload shows none.
            pendingAds.clear()
        }
    }

    private fun dismissProgress() {
        if (progressVisible.get()) {
            progressVisible.set(false)
        }
    }

    fun setFavorite(item: Item, isFavorite: Boolean) {
        val disposable = dataSource.setFavorite(item, isFavorite)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ updateEvent.call() }, ItemsErrorIgnorer)
        addDisposable(disposable)
    }

    private object ItemsErrorIgnorer : Consumer<Throwable> {
        override fun accept(t: Throwable?) {
        }
    }
}

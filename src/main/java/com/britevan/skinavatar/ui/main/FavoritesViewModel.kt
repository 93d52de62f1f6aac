/*
 * Holds the favorites list shown on screen and keeps it in step with the data source. Loads and
 * removals run on the io scheduler, apply results on the main thread and are registered through
 * addDisposable. Failures are swallowed and leave the list as it was. After a removal,
 * selectedPosition holds the index the item had, and updateEvent tells observers.
 */
package com.britevan.skinavatar.ui.main

import android.app.Application
import android.databinding.ObservableArrayList
import android.databinding.ObservableInt
import com.britevan.skinavatar.data.entities.Item
import com.britevan.skinavatar.data.sources.DataSource
import com.britevan.skinavatar.ui.base.BaseViewModel
import com.britevan.skinavatar.ui.base.SingleLiveEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

class FavoritesViewModel(application: Application, dataSource: DataSource) : BaseViewModel(application, dataSource) {
    val favorites = ObservableArrayList<Item>()
    /**
     * -1 means no position is selected.
     */
    val selectedPosition = ObservableInt(-1)
    val updateEvent = SingleLiveEvent<Unit>()

    fun loadFavorites() {
        val disposable = dataSource.getFavorites()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // A full reload clears the selection, since old indices may now point at different
                // items.
                selectedPosition.set(-1)
                favorites.clear()
                favorites.addAll(it)
            }, FavoritesLoadErrorIgnorer)

        addDisposable(disposable)
    }

    fun refresh() {
        loadFavorites()
    }

    fun removeFavorite(item: Item, position: Int) {
        val disposable = dataSource.setFavorite(item, false)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // The removal happens only after the data source confirms; by then the position
                // may be stale, so the item is found again by id.
                val index = favorites.indexOfFirst { it.getId() == item.getId() }
                if (index != -1) {
                    favorites.removeAt(index)
                    // This records where the removed item was, for example 2 if it sat third in
                    // the list.
                    selectedPosition.set(index)
                }
                // This fires even when the item was not found in the list.
                updateEvent.call()
            }, FavoriteErrorIgnorer)
        addDisposable(disposable)
    }

    private object FavoriteErrorIgnorer : Consumer<Throwable> {
        override fun accept(t: Throwable?) {
        }
    }

    private object FavoritesLoadErrorIgnorer : Consumer<Throwable> {
        override fun accept(t: Throwable?) {
        }
    }
}

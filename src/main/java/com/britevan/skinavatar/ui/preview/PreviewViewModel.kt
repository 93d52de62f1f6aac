/*
 * Holds the previewed item and runs its download, share and favorite operations through DataSource
 * on an IO thread, delivering results on the main thread. downloadItem and prepareShare share one
 * downloading flag, so while either one runs, new calls to both return at once. Each path clears
 * the flag on error or completion. Results reach the UI as three SingleLiveEvent streams: progress
 * values, a success or failure result for downloads, and the local File once a share is ready.
 * itemChanged is set from outside and read back by the activity to choose its result code.
 */
package com.britevan.skinavatar.ui.preview

import android.app.Application
import android.databinding.ObservableField
import com.britevan.skinavatar.data.entities.Item
import com.britevan.skinavatar.data.sources.DataSource
import com.britevan.skinavatar.ui.base.BaseViewModel
import com.britevan.skinavatar.ui.base.SingleLiveEvent
import com.britevan.skinavatar.util.getDownloadFile
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File

class PreviewViewModel(application: Application, dataSource: DataSource) : BaseViewModel(application, dataSource) {

    private var itemChanged: Boolean = false

    private var downloading: Boolean = false

    /**
     * Kept as an ObservableField so toggleFavorite can call notifyChange after changing the item
     * in place, which makes observers of the field read it again.
     */
    private val item: ObservableField<Item> = ObservableField()

    private val downloadProgress: SingleLiveEvent<Int> = SingleLiveEvent()

    private val downloadResult: SingleLiveEvent<Boolean> = SingleLiveEvent()

    private val downloadedFile: SingleLiveEvent<File> = SingleLiveEvent()

    fun getItem(): ObservableField<Item> {
        return item
    }

    fun getDownloadProgress(): SingleLiveEvent<Int> {
        return downloadProgress
    }

    fun getDownloadResult(): SingleLiveEvent<Boolean> {
        return downloadResult
    }

    fun getDownloadedFile(): SingleLiveEvent<File> {
        return downloadedFile
    }

    fun setItemChanged(changed: Boolean) {
        itemChanged = changed
    }

    fun isItemChanged(): Boolean {
        return itemChanged
    }

    fun setItem(item: Item) {
        this.item.set(item)
    }

    fun downloadItem() {
        if (downloading) return

        // An item without a file returns before the flag is set, so later taps are not blocked.
        val file = item.get()?.getFile() ?: return

        downloading = true

        val disposable = dataSource.download(file)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        {
                            downloadProgress.value = it
                        },
                        {
                            downloading = false
                            downloadResult.value = false
                            // The partial file is deleted on failure, so prepareShare's exists
                            // check never hands over an incomplete download.
                            val fileName = item.get()?.getFile() ?: return@subscribe
                            val fileToRemove = getDownloadFile(fileName)
                            if (fileToRemove.exists()) fileToRemove.delete()
                        },
                        {
                            downloading = false
                            downloadResult.value = true
                        }
                )
        addDisposable(disposable)
    }

    fun prepareShare() {
        if (downloading) return

        // As in downloadItem, an item without a file returns before the flag is set.
        val file = item.get()?.getFile() ?: return
        downloading = true
        val destFile = getDownloadFile(file)
        // An existing file is handed over directly without a network call, since failed downloads
        // delete their file.
        if (destFile.exists()) {
            downloadedFile.value = destFile
            downloading = false
            return
        }

        val disposable = dataSource.download(file)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        {},
                        {
                            // Share failures clear the flag and delete the partial file, so the
                            // next share downloads it again; no result event is posted.
                            downloading = false
                            if (destFile.exists()) destFile.delete()
                        },
                        {
                            downloading = false
                            downloadedFile.value = destFile
                        }
                )
        addDisposable(disposable)
    }

    fun toggleFavorite() {
        // The !! requires setItem to have run first. Example: for a non-favorite item, true is
        // sent to setFavorite. Only after the data source completes is the local item flipped to
        // favorite and the field notified.
        val item = item.get()!!
        val disposable = dataSource.setFavorite(item, !item.isFavorite())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    item.setFavorite(!item.isFavorite())
                    this@PreviewViewModel.item.notifyChange()
                }
        addDisposable(disposable)
    }
}

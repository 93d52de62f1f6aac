/*
 * Turns a data source GIF lookup into a one-shot gifUrl event, which MainActivity observes to open
 * the purchase dialog.
 */
package com.britevan.skinavatar.ui.main

import android.app.Application
import com.britevan.skinavatar.data.sources.DataSource
import com.britevan.skinavatar.ui.base.BaseViewModel
import com.britevan.skinavatar.ui.base.SingleLiveEvent

class MainViewModel(
    application: Application,
    dataSource: DataSource
) : BaseViewModel(application, dataSource) {

    // Actions
    val gifUrl = SingleLiveEvent<String>()

    fun fetchGifUrl() {
        gifUrl.value = dataSource.getGif()
    }
}

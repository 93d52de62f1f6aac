/*
 * Reads the help text and video URL from the data source's settings and sends the URL out through
 * videoPath for the fragment to play.
 */
package com.britevan.skinavatar.ui.help

import android.app.Application
import android.databinding.ObservableField
import com.britevan.skinavatar.data.sources.DataSource
import com.britevan.skinavatar.ui.base.BaseViewModel
import com.britevan.skinavatar.ui.base.SingleLiveEvent

class HelpViewModel(application: Application, dataSource: DataSource) : BaseViewModel(application, dataSource) {
    private val description = ObservableField<String>()
    val videoPath = SingleLiveEvent<String>()


    fun loadHelp() {
        // With no settings, nothing is set and no event fires.
        dataSource.getSettings()?.let {
            description.set(it.getText())
            videoPath.value = it.getVideoUrl()
        }
    }
}

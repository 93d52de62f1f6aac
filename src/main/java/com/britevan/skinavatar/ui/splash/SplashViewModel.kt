/*
 * Tracks two readiness flags, one for the data check and one for the UI signal from the activity,
 * and emits navigateEvent once both are set. The companion object's static initializer loads the
 * native library when the class initializes, before any of the external functions run. launch is
 * one of those functions, and it is called from the init block during construction.
 */
package com.britevan.skinavatar.ui.splash

import android.app.Application
import com.britevan.skinavatar.data.sources.DataSource
import com.britevan.skinavatar.ui.base.BaseViewModel
import com.britevan.skinavatar.ui.base.SingleLiveEvent
import io.reactivex.android.schedulers.AndroidSchedulers.mainThread
import io.reactivex.schedulers.Schedulers.io

class SplashViewModel(application: Application, dataSource: DataSource)
    : BaseViewModel(application, dataSource) {

    init {
        launch()
    }
    
    val navigateEvent = SingleLiveEvent<Unit>()
    private var dataLoaded = false
    private var uiReady = false

    fun loadData() {
        // getValue() is the first argument and getKey() the second; the emitted Boolean is
        // ignored, because only the fact that a result arrived is used.
        val disposable = dataSource.checkUpdate(getValue(), getKey())
                // A failed load is returned as false and still counts as loaded.
                .onErrorReturnItem(false)
                .subscribeOn(io())
                .observeOn(mainThread())
                .subscribe({ _ ->
                    dataLoaded = true
                    notifyIfReady()
                })
        addDisposable(disposable)
    }

    fun onUiReady() {
        uiReady = true
        // The order does not matter: whichever of the data load or this call finishes second
        // triggers navigation.
        notifyIfReady()
    }

    // Navigation fires only once both the data and the UI are ready.
    private fun notifyIfReady() {
        if (dataLoaded && uiReady) {
            navigateEvent.call()
        }
    }

    private external fun getKey(): String
    private external fun getValue(): String
    private external fun launch()

    companion object {
        init {
            // Loads the native library once per class load; if the library is missing, this throws
            // UnsatisfiedLinkError before any external call can run.
            System.loadLibrary("native-lib")
        }
    }
}

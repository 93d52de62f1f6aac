/*
 * Base for view models that hold a DataSource and collect Rx subscriptions in one
 * CompositeDisposable, which is cleared in onCleared so the subscriptions end with the view model.
 * The resource helpers read through the Application context.
 */
package com.britevan.skinavatar.ui.base

import android.app.Application
import android.arch.lifecycle.AndroidViewModel
import android.support.v4.content.ContextCompat
import com.britevan.skinavatar.data.sources.DataSource
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

abstract class BaseViewModel(application: Application, protected val dataSource: DataSource) : AndroidViewModel(application) {

    private val compositeDisposable = CompositeDisposable()

    protected fun addDisposable(disposable: Disposable) {
        compositeDisposable.add(disposable)
    }

    override fun onCleared() {
        super.onCleared()
        // clear disposes every added subscription but leaves the container usable.
        compositeDisposable.clear()
    }

    protected fun getString(resId: Int): String = getApplication<Application>().getString(resId)

    protected fun getInteger(resId: Int): Int = getApplication<Application>().resources.getInteger(resId)

    protected fun getColor(resId: Int): Int = ContextCompat.getColor(getApplication<Application>(), resId)
}

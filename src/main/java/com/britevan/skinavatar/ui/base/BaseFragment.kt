/*
 * Base for Dagger-injected fragments whose view model class comes from the subclass's generic
 * argument. While useFragmentScope is false, the model is scoped to the host activity, so
 * fragments there that use the same class share one instance.
 */
package com.britevan.skinavatar.ui.base

import android.arch.lifecycle.ViewModelProvider
import android.arch.lifecycle.ViewModelProviders
import dagger.android.support.DaggerFragment
import java.lang.reflect.ParameterizedType
import javax.inject.Inject

abstract class BaseFragment<VM : BaseViewModel> : DaggerFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private var useFragmentScope = false
    protected val viewModel: VM by lazy {
        val type = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0]
        if (useFragmentScope) {
            ViewModelProviders.of(this, viewModelFactory)[type as Class<VM>]
        } else {
            // Requires the fragment to be attached on first access.
            ViewModelProviders.of(activity!!, viewModelFactory)[type as Class<VM>]
        }
    }
}

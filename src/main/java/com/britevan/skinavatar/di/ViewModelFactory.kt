/*
 * Builds ViewModels from providers keyed by ViewModel class.
 */
package com.britevan.skinavatar.di

import android.arch.lifecycle.ViewModel
import android.arch.lifecycle.ViewModelProvider
import javax.inject.Provider

class ViewModelFactory(private val creators: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>): ViewModelProvider.NewInstanceFactory() {

    private inline fun Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>.findAssignable(key: Class<out ViewModel>): Provider<ViewModel>? {
        for ((k, creator) in this) {
            // Matches when the requested class is a supertype of a key, so a base class resolves
            // to the first subclass provider in map order.
            if (key.isAssignableFrom(k)) return creator
        }
        return null
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel>create(modelClass: Class<T>): T {
        // An exact key wins before any subclass match; with neither, create throws.
        val creator = creators[modelClass] ?: creators.findAssignable(modelClass)
        ?: throw IllegalArgumentException("unknown model class $modelClass")
        try {
            return creator.get() as T
        } catch (e: Exception) {
            throw RuntimeException(e)
        }
    }
}

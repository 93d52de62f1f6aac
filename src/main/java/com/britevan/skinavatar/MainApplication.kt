/*
 * Application entry point that builds the app's Dagger component, injects itself with it and
 * installs MultiDex once the base context is attached.
 */
package com.britevan.skinavatar

import android.content.Context
import android.support.multidex.MultiDex
import com.britevan.skinavatar.data.sources.DataSource
import com.britevan.skinavatar.di.AppComponentImpl
import dagger.android.AndroidInjector
import dagger.android.DaggerApplication
import javax.inject.Inject

class MainApplication : DaggerApplication() {

    @Suppress("unused")
    @Inject lateinit var dataSource: DataSource

    /**
     * Builds the component with this Application bound and injects this instance before returning
     * it as the injector.
     */
    override fun applicationInjector(): AndroidInjector<out DaggerApplication> = AppComponentImpl.builder().application(this).build().apply { inject(this@MainApplication) }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        MultiDex.install(this)
    }

    override fun onCreate() {
        super.onCreate()
    }
}

package com.britevan.skinavatar.di

import android.app.Application
import com.britevan.skinavatar.MainApplication
import dagger.BindsInstance
import dagger.Component
import dagger.android.AndroidInjector
import dagger.android.DaggerApplication
import dagger.android.support.AndroidSupportInjectionModule

/**
 * The Android injection module declares the injector factory maps that DaggerApplication's
 * injected fields need.
 */
@Component(modules = [AndroidSupportInjectionModule::class])
interface AppComponent : AndroidInjector<DaggerApplication> {

    @Component.Builder
    interface Builder {
        /**
         * Binds the Application instance so it can be injected wherever Application is requested.
         */
        @BindsInstance fun application(application: Application): Builder
        fun build(): AppComponent
    }

    fun inject(app: MainApplication)
}

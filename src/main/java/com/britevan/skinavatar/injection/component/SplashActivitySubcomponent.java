/*
 * Declares the injector type for SplashActivity, with a nested abstract base builder that extends
 * AndroidInjector.Builder for it.
 */
package com.britevan.skinavatar.injection.component;

import com.britevan.skinavatar.ui.splash.SplashActivity;

import dagger.android.AndroidInjector;

public abstract class SplashActivitySubcomponent {
  public interface Builder extends AndroidInjector<SplashActivity> {

    abstract class BaseBuilder extends AndroidInjector.Builder<SplashActivity> {
    }
  }
}

/*
 * Declares the injector type for MainActivity, plus a nested abstract base builder that extends
 * AndroidInjector.Builder.
 */
package com.britevan.skinavatar.injection.component;

import com.britevan.skinavatar.ui.main.MainActivity;

import dagger.android.AndroidInjector;

public abstract class MainActivitySubcomponent {
  public interface Builder extends AndroidInjector<MainActivity> {

    abstract class BaseBuilder extends AndroidInjector.Builder<MainActivity> {
    }
  }
}

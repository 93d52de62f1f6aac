/*
 * Declares the injector type for FavoritesFragment, with a nested abstract base builder that
 * extends AndroidInjector.Builder for that fragment.
 */
package com.britevan.skinavatar.injection.component;

import com.britevan.skinavatar.ui.main.FavoritesFragment;

import dagger.android.AndroidInjector;

public abstract class FavoritesFragmentSubcomponent {
  public interface Builder extends AndroidInjector<FavoritesFragment> {

    abstract class BaseBuilder extends AndroidInjector.Builder<FavoritesFragment> {
    }
  }
}

/*
 * Declares the injector type for ItemsFragment, plus a nested abstract base builder that extends
 * AndroidInjector.Builder.
 */
package com.britevan.skinavatar.injection.component;

import com.britevan.skinavatar.ui.main.ItemsFragment;

import dagger.android.AndroidInjector;

public abstract class ItemsFragmentSubcomponent {
  public interface Builder extends AndroidInjector<ItemsFragment> {

    abstract class BaseBuilder extends AndroidInjector.Builder<ItemsFragment> {
    }
  }
}

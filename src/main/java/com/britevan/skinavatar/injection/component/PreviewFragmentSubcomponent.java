/*
 * Declares the injector type for PreviewFragment, with a nested abstract base builder that extends
 * AndroidInjector.Builder for it.
 */
package com.britevan.skinavatar.injection.component;

import com.britevan.skinavatar.ui.preview.PreviewFragment;

import dagger.android.AndroidInjector;

public abstract class PreviewFragmentSubcomponent {
  public interface Builder extends AndroidInjector<PreviewFragment> {

    abstract class BaseBuilder extends AndroidInjector.Builder<PreviewFragment> {
    }
  }
}

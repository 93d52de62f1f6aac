/*
 * Declares the injector type for PreviewActivity, with a nested abstract base builder that extends
 * AndroidInjector.Builder for it.
 */
package com.britevan.skinavatar.injection.component;

import com.britevan.skinavatar.ui.preview.PreviewActivity;

import dagger.android.AndroidInjector;

public abstract class PreviewActivitySubcomponent {
  public interface Builder extends AndroidInjector<PreviewActivity> {

    abstract class BaseBuilder extends AndroidInjector.Builder<PreviewActivity> {
    }
  }
}

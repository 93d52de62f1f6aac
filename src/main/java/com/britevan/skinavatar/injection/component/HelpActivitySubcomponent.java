/*
 * Declares the injector type for HelpActivity, plus a nested abstract base builder that extends
 * AndroidInjector.Builder.
 */
package com.britevan.skinavatar.injection.component;

import com.britevan.skinavatar.ui.help.HelpActivity;

import dagger.android.AndroidInjector;

public abstract class HelpActivitySubcomponent {
  public interface Builder extends AndroidInjector<HelpActivity> {

    abstract class BaseBuilder extends AndroidInjector.Builder<HelpActivity> {
    }
  }
}

/*
 * Declares the injector type for HelpFragment, plus a nested abstract base builder that extends
 * AndroidInjector.Builder.
 */
package com.britevan.skinavatar.injection.component;

import com.britevan.skinavatar.ui.help.HelpFragment;

import dagger.android.AndroidInjector;

public abstract class HelpFragmentSubcomponent {
  public interface Builder extends AndroidInjector<HelpFragment> {

    abstract class BaseBuilder extends AndroidInjector.Builder<HelpFragment> {
    }
  }
}

/*
 * Assigns the ViewModel factory field on a BaseActivity of any type argument, after construction.
 */
package com.britevan.skinavatar.ui.base;

import android.arch.lifecycle.ViewModelProvider;

public final class BaseActivity_MembersInjector {
  public static void injectViewModelFactory(BaseActivity<?> instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}

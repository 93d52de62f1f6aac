/*
 * Assigns the ViewModel factory field on a BaseFragment of any type argument, after construction.
 */
package com.britevan.skinavatar.ui.base;

import android.arch.lifecycle.ViewModelProvider;

public final class BaseFragment_MembersInjector {
  public static void injectViewModelFactory(BaseFragment<?> instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}

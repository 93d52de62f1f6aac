/*
 * Turns a provider of the ViewModel class-to-provider map into a provider of `ViewModelFactory`.
 * `get()` reads the map provider and wraps the result in a new `ViewModelFactory`. No instance is
 * cached here, so a caller that wants a single factory must memoize it, as `AppComponentImpl` does
 * with `DoubleCheck`.
 */
package com.britevan.skinavatar.di;

import android.arch.lifecycle.ViewModel;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

public final class ViewModelFactoryFactory implements Factory<ViewModelFactory> {
  private final Provider<java.util.Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelFactoryMapProvider;

  public ViewModelFactoryFactory(
      Provider<java.util.Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelFactoryMapProvider) {
    this.viewModelFactoryMapProvider = viewModelFactoryMapProvider;
  }

  @Override
  public ViewModelFactory get() {
    // Each call builds a new `ViewModelFactory` and reads the map provider again.
    return newInstance(viewModelFactoryMapProvider);
  }

  public static ViewModelFactory newInstance(
      Provider<java.util.Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelFactoryMapProvider) {
    return new ViewModelFactory(viewModelFactoryMapProvider.get());
  }

  public static ViewModelFactoryFactory create(
      Provider<java.util.Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelFactoryMapProvider) {
    return new ViewModelFactoryFactory(viewModelFactoryMapProvider);
  }
}

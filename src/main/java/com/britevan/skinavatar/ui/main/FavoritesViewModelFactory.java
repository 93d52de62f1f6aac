/*
 * Constructs a new FavoritesViewModel on every get() call. Its application and data source come
 * from the two stored providers. The private constructor leaves the static create method as the
 * only public way to make the factory.
 */
package com.britevan.skinavatar.ui.main;

import android.app.Application;

import com.britevan.skinavatar.data.sources.DataSource;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class FavoritesViewModelFactory implements Factory<FavoritesViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<DataSource> dataSourceProvider;

  private FavoritesViewModelFactory(Provider<Application> applicationProvider, Provider<DataSource> dataSourceProvider) {
    this.applicationProvider = applicationProvider;
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public FavoritesViewModel get() {
    // Each call asks both providers again, so whether the arguments are shared depends on the
    // providers.
    return new FavoritesViewModel(applicationProvider.get(), dataSourceProvider.get());
  }

  public static FavoritesViewModelFactory create(Provider<Application> applicationProvider, Provider<DataSource> dataSourceProvider) {
    return new FavoritesViewModelFactory(applicationProvider, dataSourceProvider);
  }
}

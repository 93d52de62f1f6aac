/*
 * Returns a fresh MainViewModel on every get(), built from whatever the application and data
 * source providers yield at that moment. The factory itself is made through create, since its
 * constructor is private.
 */
package com.britevan.skinavatar.ui.main;

import android.app.Application;

import com.britevan.skinavatar.data.sources.DataSource;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class MainViewModelFactory implements Factory<MainViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<DataSource> dataSourceProvider;

  private MainViewModelFactory(Provider<Application> applicationProvider, Provider<DataSource> dataSourceProvider) {
    this.applicationProvider = applicationProvider;
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public MainViewModel get() {
    // Nothing is cached here, so two calls give two distinct view models.
    return new MainViewModel(applicationProvider.get(), dataSourceProvider.get());
  }

  public static MainViewModelFactory create(Provider<Application> applicationProvider, Provider<DataSource> dataSourceProvider) {
    return new MainViewModelFactory(applicationProvider, dataSourceProvider);
  }
}

/*
 * Creates a new SplashViewModel on every get() from the application and data source returned by
 * its two providers at that call. The constructor is private, so outside code goes through the
 * static create method.
 */
package com.britevan.skinavatar.ui.splash;

import android.app.Application;

import com.britevan.skinavatar.data.sources.DataSource;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SplashViewModelFactory implements Factory<SplashViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<DataSource> dataSourceProvider;

  private SplashViewModelFactory(Provider<Application> applicationProvider, Provider<DataSource> dataSourceProvider) {
    this.applicationProvider = applicationProvider;
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public SplashViewModel get() {
    // Nothing is reused between calls, so repeated calls give separate view models with freshly
    // provided arguments.
    return new SplashViewModel(applicationProvider.get(), dataSourceProvider.get());
  }

  public static SplashViewModelFactory create(Provider<Application> applicationProvider, Provider<DataSource> dataSourceProvider) {
    return new SplashViewModelFactory(applicationProvider, dataSourceProvider);
  }
}

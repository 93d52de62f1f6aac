/*
 * Builds a new HelpViewModel on every get() from the application and data source that its two
 * providers return at that call. The constructor is private, so create is the way to obtain the
 * factory from outside.
 */
package com.britevan.skinavatar.ui.help;

import android.app.Application;

import com.britevan.skinavatar.data.sources.DataSource;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class HelpViewModelFactory implements Factory<HelpViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<DataSource> dataSourceProvider;

  private HelpViewModelFactory(Provider<Application> applicationProvider, Provider<DataSource> dataSourceProvider) {
    this.applicationProvider = applicationProvider;
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public HelpViewModel get() {
    // Both providers are asked again on each call, so their own scoping decides whether the
    // arguments are shared.
    return new HelpViewModel(applicationProvider.get(), dataSourceProvider.get());
  }

  public static HelpViewModelFactory create(Provider<Application> applicationProvider, Provider<DataSource> dataSourceProvider) {
    return new HelpViewModelFactory(applicationProvider, dataSourceProvider);
  }
}

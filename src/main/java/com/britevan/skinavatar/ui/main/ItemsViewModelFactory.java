/*
 * Makes a new ItemsViewModel on every get(), passing the current values of the application and
 * data source providers. Outside code obtains the factory only through create, because the
 * constructor is private.
 */
package com.britevan.skinavatar.ui.main;

import android.app.Application;

import com.britevan.skinavatar.data.sources.DataSource;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ItemsViewModelFactory implements Factory<ItemsViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<DataSource> dataSourceProvider;

  private ItemsViewModelFactory(Provider<Application> applicationProvider, Provider<DataSource> dataSourceProvider) {
    this.applicationProvider = applicationProvider;
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public ItemsViewModel get() {
    // The providers are asked on each call, so their scoping decides whether instances share
    // arguments.
    return new ItemsViewModel(applicationProvider.get(), dataSourceProvider.get());
  }

  public static ItemsViewModelFactory create(Provider<Application> applicationProvider, Provider<DataSource> dataSourceProvider) {
    return new ItemsViewModelFactory(applicationProvider, dataSourceProvider);
  }
}

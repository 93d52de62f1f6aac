/*
 * Produces a new PreviewViewModel for each get() from the application and data source that its two
 * providers supply at call time. With the constructor private, create is the only public way to
 * build the factory.
 */
package com.britevan.skinavatar.ui.preview;

import android.app.Application;

import com.britevan.skinavatar.data.sources.DataSource;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PreviewViewModelFactory implements Factory<PreviewViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<DataSource> dataSourceProvider;

  private PreviewViewModelFactory(Provider<Application> applicationProvider, Provider<DataSource> dataSourceProvider) {
    this.applicationProvider = applicationProvider;
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public PreviewViewModel get() {
    // Both providers are consulted anew on every call, so sharing depends on their scope.
    return new PreviewViewModel(applicationProvider.get(), dataSourceProvider.get());
  }

  public static PreviewViewModelFactory create(Provider<Application> applicationProvider, Provider<DataSource> dataSourceProvider) {
    return new PreviewViewModelFactory(applicationProvider, dataSourceProvider);
  }
}

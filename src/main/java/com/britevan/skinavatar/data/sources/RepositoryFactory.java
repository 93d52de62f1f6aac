package com.britevan.skinavatar.data.sources;

import com.britevan.skinavatar.data.sources.asset.ContentSource;
import com.britevan.skinavatar.data.sources.db.AvatarSource;
import com.britevan.skinavatar.data.sources.module.ApiSource;
import com.britevan.skinavatar.data.sources.prefs.SettingsSource;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new DataRepository on every get(); no instance is cached here, so sharing depends on
 * how the graph scopes this binding.
 */
public final class RepositoryFactory implements Factory<DataRepository> {
  private final Provider<ApiSource> dataSourceProvider;

  private final Provider<AvatarSource> databaseProvider;

  /**
   * Field names do not match their types; the constructor order below is what decides which source
   * goes where.
   */
  private final Provider<SettingsSource> remoteSourceProvider;

  private final Provider<ContentSource> localSourceProvider;

  public RepositoryFactory(
      Provider<ApiSource> dataSourceProvider,
      Provider<AvatarSource> databaseProvider,
      Provider<SettingsSource> remoteSourceProvider,
      Provider<ContentSource> localSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.databaseProvider = databaseProvider;
    this.remoteSourceProvider = remoteSourceProvider;
    this.localSourceProvider = localSourceProvider;
  }

  @Override
  public DataRepository get() {
    return provideRepository(dataSourceProvider, databaseProvider, remoteSourceProvider, localSourceProvider);
  }

  public static DataRepository provideRepository(
      Provider<ApiSource> dataSourceProvider,
      Provider<AvatarSource> databaseProvider,
      Provider<SettingsSource> remoteSourceProvider,
      Provider<ContentSource> localSourceProvider) {
    // Argument order must match the DataRepository constructor: api, avatar, settings, content.
    return new DataRepository(dataSourceProvider.get(), databaseProvider.get(), remoteSourceProvider.get(), localSourceProvider.get());
  }

  /**
   * Static entry point used instead of the constructor; it only wraps the providers and resolves
   * none of them yet.
   */
  public static RepositoryFactory create(
      Provider<ApiSource> dataSourceProvider,
      Provider<AvatarSource> databaseProvider,
      Provider<SettingsSource> remoteSourceProvider,
      Provider<ContentSource> localSourceProvider) {
    return new RepositoryFactory(dataSourceProvider, databaseProvider, remoteSourceProvider, localSourceProvider);
  }
}

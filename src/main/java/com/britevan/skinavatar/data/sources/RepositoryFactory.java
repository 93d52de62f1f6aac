/*
 * Builds a DataRepository from four source providers. get() delegates to the static
 * provideRepository, which calls get() once on each provider in the order api, avatar, settings,
 * content and passes the results to the DataRepository constructor. create() is the static way to
 * obtain the factory and only stores the providers. Nothing is cached here, so every get() call
 * constructs a new DataRepository.
 */
package com.britevan.skinavatar.data.sources;

import com.britevan.skinavatar.data.sources.asset.ContentSource;
import com.britevan.skinavatar.data.sources.db.AvatarSource;
import com.britevan.skinavatar.data.sources.module.ApiSource;
import com.britevan.skinavatar.data.sources.prefs.SettingsSource;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class RepositoryFactory implements Factory<DataRepository> {
  private final Provider<ApiSource> apiSourceProvider;

  private final Provider<AvatarSource> avatarSourceProvider;

  private final Provider<SettingsSource> settingsSourceProvider;

  private final Provider<ContentSource> contentSourceProvider;

  public RepositoryFactory(
      Provider<ApiSource> apiSourceProvider,
      Provider<AvatarSource> avatarSourceProvider,
      Provider<SettingsSource> settingsSourceProvider,
      Provider<ContentSource> contentSourceProvider) {
    this.apiSourceProvider = apiSourceProvider;
    this.avatarSourceProvider = avatarSourceProvider;
    this.settingsSourceProvider = settingsSourceProvider;
    this.contentSourceProvider = contentSourceProvider;
  }

  @Override
  public DataRepository get() {
    return provideRepository(apiSourceProvider, avatarSourceProvider, settingsSourceProvider, contentSourceProvider);
  }

  /**
   * Static so a caller that holds the providers can build a repository without a factory instance.
   * Whether the four sources are fresh or shared depends on each provider's own get().
   */
  public static DataRepository provideRepository(
      Provider<ApiSource> apiSourceProvider,
      Provider<AvatarSource> avatarSourceProvider,
      Provider<SettingsSource> settingsSourceProvider,
      Provider<ContentSource> contentSourceProvider) {
    return new DataRepository(apiSourceProvider.get(), avatarSourceProvider.get(), settingsSourceProvider.get(), contentSourceProvider.get());
  }

  public static RepositoryFactory create(
      Provider<ApiSource> apiSourceProvider,
      Provider<AvatarSource> avatarSourceProvider,
      Provider<SettingsSource> settingsSourceProvider,
      Provider<ContentSource> contentSourceProvider) {
    return new RepositoryFactory(apiSourceProvider, avatarSourceProvider, settingsSourceProvider, contentSourceProvider);
  }
}

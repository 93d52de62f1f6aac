/*
 * Provides a RoomAvatarSource. get() delegates to provideDatabase, which pulls a Context from the
 * provider on each call and constructs a new RoomAvatarSource, so repeated get() calls yield
 * separate instances.
 */
package com.britevan.skinavatar.data.sources.db;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class DatabaseModuleFactory implements Factory<RoomAvatarSource> {
  private final Provider<Context> contextProvider;

  public DatabaseModuleFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public RoomAvatarSource get() {
    return provideDatabase(contextProvider);
  }

  public static RoomAvatarSource provideDatabase(Provider<Context> contextProvider) {
    return new RoomAvatarSource(contextProvider.get());
  }

  public static DatabaseModuleFactory create(Provider<Context> contextProvider) {
    return new DatabaseModuleFactory(contextProvider);
  }
}

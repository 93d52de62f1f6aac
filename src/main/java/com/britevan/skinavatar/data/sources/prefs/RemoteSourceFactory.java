package com.britevan.skinavatar.data.sources.prefs;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Resolves the Context only when get() is called, returning a new PreferencesSource each time.
 */
public final class RemoteSourceFactory implements Factory<PreferencesSource> {
  private final Provider<Context> contextProvider;

  public RemoteSourceFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PreferencesSource get() {
    return provideRemoteSource(contextProvider);
  }

  public static PreferencesSource provideRemoteSource(Provider<Context> contextProvider) {
    return new PreferencesSource(contextProvider.get());
  }

  public static RemoteSourceFactory create(Provider<Context> contextProvider) {
    return new RemoteSourceFactory(contextProvider);
  }
}

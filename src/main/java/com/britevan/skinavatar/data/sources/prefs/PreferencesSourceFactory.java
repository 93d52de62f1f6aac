/*
 * Builds a PreferencesSource from a Context provider. get() delegates to the static
 * providePreferencesSource, which resolves the Context at call time and constructs a new source on
 * each call, and create() only stores the provider.
 */
package com.britevan.skinavatar.data.sources.prefs;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PreferencesSourceFactory implements Factory<PreferencesSource> {
  private final Provider<Context> contextProvider;

  public PreferencesSourceFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PreferencesSource get() {
    return providePreferencesSource(contextProvider);
  }

  public static PreferencesSource providePreferencesSource(Provider<Context> contextProvider) {
    return new PreferencesSource(contextProvider.get());
  }

  public static PreferencesSourceFactory create(Provider<Context> contextProvider) {
    return new PreferencesSourceFactory(contextProvider);
  }
}

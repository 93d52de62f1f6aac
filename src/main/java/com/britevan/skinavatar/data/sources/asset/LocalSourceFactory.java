/*
 * Supplies an AssetContentSource. get() resolves the Context from its provider at call time and
 * wraps it in a new source, and create() is the static constructor.
 */
package com.britevan.skinavatar.data.sources.asset;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class LocalSourceFactory implements Factory<AssetContentSource> {
  private final Provider<Context> contextProvider;

  public LocalSourceFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AssetContentSource get() {
    return provideLocalSource(contextProvider);
  }

  /**
   * Each call builds a new instance, because nothing is cached.
   */
  public static AssetContentSource provideLocalSource(Provider<Context> contextProvider) {
    return new AssetContentSource(contextProvider.get());
  }

  public static LocalSourceFactory create(Provider<Context> contextProvider) {
    return new LocalSourceFactory(contextProvider);
  }
}

/*
 * Singleton factory for ApiSourceImpl. getInstance() always returns the same factory, while each
 * get() or provideApiSource() call builds a new ApiSourceImpl.
 */
package com.britevan.skinavatar.data.sources.module;

import dagger.internal.Factory;

public final class ApiSourceFactory implements Factory<ApiSourceImpl> {
  private static final ApiSourceFactory INSTANCE = new ApiSourceFactory();

  @Override
  public ApiSourceImpl get() {
    return provideApiSource();
  }

  public static ApiSourceImpl provideApiSource() {
    return new ApiSourceImpl();
  }

  public static ApiSourceFactory getInstance() {
    return INSTANCE;
  }
}

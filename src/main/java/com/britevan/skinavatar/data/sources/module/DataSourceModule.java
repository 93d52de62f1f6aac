package com.britevan.skinavatar.data.sources.module;

import dagger.internal.Factory;

/**
 * Stateless, so one shared INSTANCE serves everyone, yet each get() still returns a fresh
 * ApiSourceImpl.
 */
public final class DataSourceModule implements Factory<ApiSourceImpl> {
  private static final DataSourceModule INSTANCE = new DataSourceModule();

  @Override
  public ApiSourceImpl get() {
    return provideDataSource();
  }

  public static ApiSourceImpl provideDataSource() {
    return new ApiSourceImpl();
  }

  public static DataSourceModule getInstance() {
    return INSTANCE;
  }
}

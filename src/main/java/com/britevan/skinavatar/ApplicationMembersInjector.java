/*
 * Sets the application object's data source field after it has been constructed.
 */
package com.britevan.skinavatar;

import com.britevan.skinavatar.data.sources.DataSource;

public final class ApplicationMembersInjector {
  public static void injectDataSource(MainApplication instance, DataSource dataSource) {
    instance.dataSource = dataSource;
  }
}

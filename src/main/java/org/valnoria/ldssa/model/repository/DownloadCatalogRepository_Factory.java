/*
 * Builds DownloadCatalogRepository objects from a single GL database wrapper; get() asks the
 * stored provider for a wrapper on each call and passes it to newInstance, which calls the
 * constructor.
 */
package org.valnoria.ldssa.model.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldssa.model.db.gl.GlDatabaseWrapper;

public final class DownloadCatalogRepository_Factory implements Factory<DownloadCatalogRepository> {
  private final Provider<GlDatabaseWrapper> glDatabaseWrapperProvider;

  public DownloadCatalogRepository_Factory(
      Provider<GlDatabaseWrapper> glDatabaseWrapperProvider) {
    this.glDatabaseWrapperProvider = glDatabaseWrapperProvider;
  }

  @Override
  public DownloadCatalogRepository get() {
    return newInstance(glDatabaseWrapperProvider.get());
  }

  public static DownloadCatalogRepository_Factory create(
      Provider<GlDatabaseWrapper> glDatabaseWrapperProvider) {
    return new DownloadCatalogRepository_Factory(glDatabaseWrapperProvider);
  }

  /**
   * Lets a caller that already holds a wrapper build the repository without a provider.
   */
  public static DownloadCatalogRepository newInstance(GlDatabaseWrapper glDatabaseWrapper) {
    return new DownloadCatalogRepository(glDatabaseWrapper);
  }
}

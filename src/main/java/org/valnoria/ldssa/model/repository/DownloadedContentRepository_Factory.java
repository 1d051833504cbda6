/*
 * Builds DownloadedContentRepository objects from one GL database wrapper. On each get() the
 * provider stored at construction is asked for a wrapper, and that value goes to newInstance,
 * which calls the constructor.
 */
package org.valnoria.ldssa.model.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldssa.model.db.gl.GlDatabaseWrapper;

public final class DownloadedContentRepository_Factory implements Factory<DownloadedContentRepository> {
  private final Provider<GlDatabaseWrapper> glDatabaseWrapperProvider;

  public DownloadedContentRepository_Factory(
      Provider<GlDatabaseWrapper> glDatabaseWrapperProvider) {
    this.glDatabaseWrapperProvider = glDatabaseWrapperProvider;
  }

  @Override
  public DownloadedContentRepository get() {
    return newInstance(glDatabaseWrapperProvider.get());
  }

  public static DownloadedContentRepository_Factory create(
      Provider<GlDatabaseWrapper> glDatabaseWrapperProvider) {
    return new DownloadedContentRepository_Factory(glDatabaseWrapperProvider);
  }

  /**
   * Direct construction path for a caller that already has the wrapper, with no provider involved.
   */
  public static DownloadedContentRepository newInstance(GlDatabaseWrapper glDatabaseWrapper) {
    return new DownloadedContentRepository(glDatabaseWrapper);
  }
}

/*
 * Builds DownloadRepository objects from Prefs, a GL database wrapper, a CatalogRepository, a
 * ContentRepository and a GLFileUtil. The five providers are stored at construction and read only
 * inside get(). get() passes their values in that order to newInstance, so it yields a new
 * DownloadRepository on every call.
 */
package org.valnoria.ldssa.model.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldssa.model.db.gl.GlDatabaseWrapper;
import org.valnoria.ldssa.model.prefs.Prefs;
import org.valnoria.ldssa.util.GLFileUtil;

public final class DownloadRepository_Factory implements Factory<DownloadRepository> {
  private final Provider<Prefs> prefsProvider;

  private final Provider<GlDatabaseWrapper> glDatabaseWrapperProvider;

  private final Provider<CatalogRepository> catalogRepositoryProvider;

  private final Provider<ContentRepository> contentRepositoryProvider;

  private final Provider<GLFileUtil> fileUtilProvider;

  public DownloadRepository_Factory(Provider<Prefs> prefsProvider,
      Provider<GlDatabaseWrapper> glDatabaseWrapperProvider,
      Provider<CatalogRepository> catalogRepositoryProvider,
      Provider<ContentRepository> contentRepositoryProvider,
      Provider<GLFileUtil> fileUtilProvider) {
    this.prefsProvider = prefsProvider;
    this.glDatabaseWrapperProvider = glDatabaseWrapperProvider;
    this.catalogRepositoryProvider = catalogRepositoryProvider;
    this.contentRepositoryProvider = contentRepositoryProvider;
    this.fileUtilProvider = fileUtilProvider;
  }

  @Override
  public DownloadRepository get() {
    // Provider calls run left to right, Prefs first and the file utility last; a failure in one
    // skips the rest and no DownloadRepository is built.
    return newInstance(prefsProvider.get(), glDatabaseWrapperProvider.get(), catalogRepositoryProvider.get(), contentRepositoryProvider.get(), fileUtilProvider.get());
  }

  /**
   * Same as the constructor; the five provider types differ and Provider is invariant, so a
   * misordered argument fails to compile.
   */
  public static DownloadRepository_Factory create(Provider<Prefs> prefsProvider,
      Provider<GlDatabaseWrapper> glDatabaseWrapperProvider,
      Provider<CatalogRepository> catalogRepositoryProvider,
      Provider<ContentRepository> contentRepositoryProvider,
      Provider<GLFileUtil> fileUtilProvider) {
    return new DownloadRepository_Factory(prefsProvider, glDatabaseWrapperProvider, catalogRepositoryProvider, contentRepositoryProvider, fileUtilProvider);
  }

  /**
   * Builds the repository directly from ready objects.
   */
  public static DownloadRepository newInstance(Prefs prefs, GlDatabaseWrapper glDatabaseWrapper,
      CatalogRepository catalogRepository, ContentRepository contentRepository,
      GLFileUtil fileUtil) {
    return new DownloadRepository(prefs, glDatabaseWrapper, catalogRepository, contentRepository, fileUtil);
  }
}

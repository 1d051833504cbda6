/*
 * Builds CatalogRepository objects from six dependencies: the Application, the language
 * repository, the GL and user-data database wrappers, the catalog database repository and the
 * download catalog repository. get() resolves the six providers stored at construction and passes
 * the values to newInstance, which calls the constructor. Nothing is cached, so two get() calls
 * give two repositories.
 */
package org.valnoria.ldssa.model.repository;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldssa.model.db.catalog.CatalogDatabaseRepository;
import org.valnoria.ldssa.model.db.gl.GlDatabaseWrapper;
import org.valnoria.ldssa.model.db.userdata.UserDataDatabaseWrapper;
import org.valnoria.ldssa.model.repository.language.LanguageRepository;

public final class CatalogRepository_Factory implements Factory<CatalogRepository> {
  private final Provider<Application> applicationProvider;

  private final Provider<LanguageRepository> languageRepositoryProvider;

  private final Provider<GlDatabaseWrapper> glDatabaseWrapperProvider;

  private final Provider<CatalogDatabaseRepository> catalogDatabaseRepositoryProvider;

  private final Provider<UserDataDatabaseWrapper> userDataDatabaseWrapperProvider;

  /**
   * DownloadCatalogRepository is also a dependency of AnnotationRepository, which in turn needs a
   * CatalogRepository; whether one instance is shared between them depends on the providers
   * supplied.
   */
  private final Provider<DownloadCatalogRepository> downloadCatalogRepositoryProvider;

  public CatalogRepository_Factory(Provider<Application> applicationProvider,
      Provider<LanguageRepository> languageRepositoryProvider,
      Provider<GlDatabaseWrapper> glDatabaseWrapperProvider,
      Provider<CatalogDatabaseRepository> catalogDatabaseRepositoryProvider,
      Provider<UserDataDatabaseWrapper> userDataDatabaseWrapperProvider,
      Provider<DownloadCatalogRepository> downloadCatalogRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.languageRepositoryProvider = languageRepositoryProvider;
    this.glDatabaseWrapperProvider = glDatabaseWrapperProvider;
    this.catalogDatabaseRepositoryProvider = catalogDatabaseRepositoryProvider;
    this.userDataDatabaseWrapperProvider = userDataDatabaseWrapperProvider;
    this.downloadCatalogRepositoryProvider = downloadCatalogRepositoryProvider;
  }

  @Override
  public CatalogRepository get() {
    // Provider calls run left to right, Application first and the download catalog repository
    // last, once per get(); a failure in one stops the rest and no CatalogRepository is built.
    return newInstance(applicationProvider.get(), languageRepositoryProvider.get(), glDatabaseWrapperProvider.get(), catalogDatabaseRepositoryProvider.get(), userDataDatabaseWrapperProvider.get(), downloadCatalogRepositoryProvider.get());
  }

  /**
   * Same as the constructor; because Provider is invariant in its type argument and the six types
   * differ, passing the providers in the wrong order does not compile.
   */
  public static CatalogRepository_Factory create(Provider<Application> applicationProvider,
      Provider<LanguageRepository> languageRepositoryProvider,
      Provider<GlDatabaseWrapper> glDatabaseWrapperProvider,
      Provider<CatalogDatabaseRepository> catalogDatabaseRepositoryProvider,
      Provider<UserDataDatabaseWrapper> userDataDatabaseWrapperProvider,
      Provider<DownloadCatalogRepository> downloadCatalogRepositoryProvider) {
    return new CatalogRepository_Factory(applicationProvider, languageRepositoryProvider, glDatabaseWrapperProvider, catalogDatabaseRepositoryProvider, userDataDatabaseWrapperProvider, downloadCatalogRepositoryProvider);
  }

  /**
   * Direct path for callers holding the six objects; no providers are consulted.
   */
  public static CatalogRepository newInstance(Application application,
      LanguageRepository languageRepository, GlDatabaseWrapper glDatabaseWrapper,
      CatalogDatabaseRepository catalogDatabaseRepository,
      UserDataDatabaseWrapper userDataDatabaseWrapper,
      DownloadCatalogRepository downloadCatalogRepository) {
    return new CatalogRepository(application, languageRepository, glDatabaseWrapper, catalogDatabaseRepository, userDataDatabaseWrapper, downloadCatalogRepository);
  }
}

/*
 * Builds NavigationRepository objects from the Application, a catalog database repository and a
 * content database repository. The constructor and create() store the three providers. get()
 * resolves them left to right on each call and passes the values to newInstance, which calls the
 * NavigationRepository constructor, so every call yields a fresh repository.
 */
package org.valnoria.ldssa.model.repository;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldssa.model.db.catalog.CatalogDatabaseRepository;
import org.valnoria.ldssa.model.db.content.ContentDatabaseRepository;

public final class NavigationRepository_Factory implements Factory<NavigationRepository> {
  private final Provider<Application> applicationProvider;

  private final Provider<CatalogDatabaseRepository> catalogDatabaseRepositoryProvider;

  private final Provider<ContentDatabaseRepository> contentDatabaseRepositoryProvider;

  public NavigationRepository_Factory(Provider<Application> applicationProvider,
      Provider<CatalogDatabaseRepository> catalogDatabaseRepositoryProvider,
      Provider<ContentDatabaseRepository> contentDatabaseRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.catalogDatabaseRepositoryProvider = catalogDatabaseRepositoryProvider;
    this.contentDatabaseRepositoryProvider = contentDatabaseRepositoryProvider;
  }

  @Override
  public NavigationRepository get() {
    // A provider that throws ends the call before later providers are asked, and no repository is
    // returned.
    return newInstance(applicationProvider.get(), catalogDatabaseRepositoryProvider.get(), contentDatabaseRepositoryProvider.get());
  }

  /**
   * Equivalent to the constructor; because Provider is invariant and the three types differ,
   * swapping two arguments does not compile.
   */
  public static NavigationRepository_Factory create(Provider<Application> applicationProvider,
      Provider<CatalogDatabaseRepository> catalogDatabaseRepositoryProvider,
      Provider<ContentDatabaseRepository> contentDatabaseRepositoryProvider) {
    return new NavigationRepository_Factory(applicationProvider, catalogDatabaseRepositoryProvider, contentDatabaseRepositoryProvider);
  }

  /**
   * Builds the repository straight from ready objects.
   */
  public static NavigationRepository newInstance(Application application,
      CatalogDatabaseRepository catalogDatabaseRepository,
      ContentDatabaseRepository contentDatabaseRepository) {
    return new NavigationRepository(application, catalogDatabaseRepository, contentDatabaseRepository);
  }
}

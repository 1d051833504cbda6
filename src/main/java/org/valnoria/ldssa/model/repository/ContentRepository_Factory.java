/*
 * Builds ContentRepository objects from a catalog database repository, a content database
 * repository and a user-data database wrapper. The constructor and create() only keep the three
 * providers. get() asks each provider for a value on every call, in that order, and passes the
 * values to newInstance, which calls the ContentRepository constructor, so this factory never
 * reuses an instance.
 */
package org.valnoria.ldssa.model.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldssa.model.db.catalog.CatalogDatabaseRepository;
import org.valnoria.ldssa.model.db.content.ContentDatabaseRepository;
import org.valnoria.ldssa.model.db.userdata.UserDataDatabaseWrapper;

public final class ContentRepository_Factory implements Factory<ContentRepository> {
  private final Provider<CatalogDatabaseRepository> catalogDatabaseRepositoryProvider;

  private final Provider<ContentDatabaseRepository> contentDatabaseRepositoryProvider;

  private final Provider<UserDataDatabaseWrapper> userDataDatabaseWrapperProvider;

  public ContentRepository_Factory(
      Provider<CatalogDatabaseRepository> catalogDatabaseRepositoryProvider,
      Provider<ContentDatabaseRepository> contentDatabaseRepositoryProvider,
      Provider<UserDataDatabaseWrapper> userDataDatabaseWrapperProvider) {
    this.catalogDatabaseRepositoryProvider = catalogDatabaseRepositoryProvider;
    this.contentDatabaseRepositoryProvider = contentDatabaseRepositoryProvider;
    this.userDataDatabaseWrapperProvider = userDataDatabaseWrapperProvider;
  }

  @Override
  public ContentRepository get() {
    // A provider that throws stops the call before the later providers are asked, and no
    // ContentRepository is returned.
    return newInstance(catalogDatabaseRepositoryProvider.get(), contentDatabaseRepositoryProvider.get(), userDataDatabaseWrapperProvider.get());
  }

  /**
   * Equivalent to calling the constructor with the same three providers in the same order.
   */
  public static ContentRepository_Factory create(
      Provider<CatalogDatabaseRepository> catalogDatabaseRepositoryProvider,
      Provider<ContentDatabaseRepository> contentDatabaseRepositoryProvider,
      Provider<UserDataDatabaseWrapper> userDataDatabaseWrapperProvider) {
    return new ContentRepository_Factory(catalogDatabaseRepositoryProvider, contentDatabaseRepositoryProvider, userDataDatabaseWrapperProvider);
  }

  /**
   * Builds the repository from ready objects without going through providers.
   */
  public static ContentRepository newInstance(
      CatalogDatabaseRepository catalogDatabaseRepository,
      ContentDatabaseRepository contentDatabaseRepository,
      UserDataDatabaseWrapper userDataDatabaseWrapper) {
    return new ContentRepository(catalogDatabaseRepository, contentDatabaseRepository, userDataDatabaseWrapper);
  }
}

/*
 * Builds CustomCollectionRepository objects from a user-data database wrapper and a
 * CatalogRepository. get() asks both stored providers for a value on each call and hands the
 * values to newInstance, so each call returns a new repository.
 */
package org.valnoria.ldssa.model.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldssa.model.db.userdata.UserDataDatabaseWrapper;

public final class CustomCollectionRepository_Factory implements Factory<CustomCollectionRepository> {
  private final Provider<UserDataDatabaseWrapper> userDataDatabaseWrapperProvider;

  private final Provider<CatalogRepository> catalogRepositoryProvider;

  public CustomCollectionRepository_Factory(
      Provider<UserDataDatabaseWrapper> userDataDatabaseWrapperProvider,
      Provider<CatalogRepository> catalogRepositoryProvider) {
    this.userDataDatabaseWrapperProvider = userDataDatabaseWrapperProvider;
    this.catalogRepositoryProvider = catalogRepositoryProvider;
  }

  @Override
  public CustomCollectionRepository get() {
    // The database wrapper provider is asked first; if it throws, the catalog provider is never
    // called.
    return newInstance(userDataDatabaseWrapperProvider.get(), catalogRepositoryProvider.get());
  }

  public static CustomCollectionRepository_Factory create(
      Provider<UserDataDatabaseWrapper> userDataDatabaseWrapperProvider,
      Provider<CatalogRepository> catalogRepositoryProvider) {
    return new CustomCollectionRepository_Factory(userDataDatabaseWrapperProvider, catalogRepositoryProvider);
  }

  /**
   * Direct construction from two ready objects, bypassing the providers.
   */
  public static CustomCollectionRepository newInstance(
      UserDataDatabaseWrapper userDataDatabaseWrapper, CatalogRepository catalogRepository) {
    return new CustomCollectionRepository(userDataDatabaseWrapper, catalogRepository);
  }
}

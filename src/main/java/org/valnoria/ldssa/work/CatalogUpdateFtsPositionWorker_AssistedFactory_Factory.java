/*
 * Dagger Factory that wraps one SearchRepository provider to produce
 * CatalogUpdateFtsPositionWorker_AssistedFactory objects. The static create builds this factory,
 * and get calls newInstance. newInstance passes the provider through unresolved, so no repository
 * is obtained at this stage.
 */
package org.valnoria.ldssa.work;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldssa.model.repository.SearchRepository;

public final class CatalogUpdateFtsPositionWorker_AssistedFactory_Factory implements Factory<CatalogUpdateFtsPositionWorker_AssistedFactory> {
  private final Provider<SearchRepository> searchRepositoryProvider;

  public CatalogUpdateFtsPositionWorker_AssistedFactory_Factory(
      Provider<SearchRepository> searchRepositoryProvider) {
    this.searchRepositoryProvider = searchRepositoryProvider;
  }

  @Override
  public CatalogUpdateFtsPositionWorker_AssistedFactory get() {
    // A new assisted factory is returned per call; unlike a factory backed by a shared holder
    // instance, nothing here is reused.
    return newInstance(searchRepositoryProvider);
  }

  public static CatalogUpdateFtsPositionWorker_AssistedFactory_Factory create(
      Provider<SearchRepository> searchRepositoryProvider) {
    return new CatalogUpdateFtsPositionWorker_AssistedFactory_Factory(searchRepositoryProvider);
  }

  public static CatalogUpdateFtsPositionWorker_AssistedFactory newInstance(
      Provider<SearchRepository> searchRepositoryProvider) {
    return new CatalogUpdateFtsPositionWorker_AssistedFactory(searchRepositoryProvider);
  }
}

/*
 * Supplies FtsUnindexWorker_AssistedFactory objects to Dagger, keeping providers for the search
 * database repository and the search repository. get() hands those providers unresolved to a new
 * assisted factory, which reads them only when it creates a worker.
 */
package org.valnoria.ldssa.work;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldssa.model.db.search.SearchDatabaseRepository;
import org.valnoria.ldssa.model.repository.SearchRepository;

/**
 * Stateless apart from the two final providers, so repeated get() calls see the same inputs.
 */
public final class FtsUnindexWorker_AssistedFactory_Factory implements Factory<FtsUnindexWorker_AssistedFactory> {
  private final Provider<SearchDatabaseRepository> searchDatabaseRepositoryProvider;

  private final Provider<SearchRepository> searchRepositoryProvider;

  public FtsUnindexWorker_AssistedFactory_Factory(
      Provider<SearchDatabaseRepository> searchDatabaseRepositoryProvider,
      Provider<SearchRepository> searchRepositoryProvider) {
    this.searchDatabaseRepositoryProvider = searchDatabaseRepositoryProvider;
    this.searchRepositoryProvider = searchRepositoryProvider;
  }

  @Override
  public FtsUnindexWorker_AssistedFactory get() {
    // Builds a new assisted factory on every call and passes the providers as they are, so neither
    // provider's get() runs here.
    return newInstance(searchDatabaseRepositoryProvider, searchRepositoryProvider);
  }

  public static FtsUnindexWorker_AssistedFactory_Factory create(
      Provider<SearchDatabaseRepository> searchDatabaseRepositoryProvider,
      Provider<SearchRepository> searchRepositoryProvider) {
    // Static counterpart of the constructor; it only stores the two providers.
    return new FtsUnindexWorker_AssistedFactory_Factory(searchDatabaseRepositoryProvider, searchRepositoryProvider);
  }

  public static FtsUnindexWorker_AssistedFactory newInstance(
      Provider<SearchDatabaseRepository> searchDatabaseRepositoryProvider,
      Provider<SearchRepository> searchRepositoryProvider) {
    // Argument order follows the FtsUnindexWorker_AssistedFactory constructor: database repository
    // first, then search repository.
    return new FtsUnindexWorker_AssistedFactory(searchDatabaseRepositoryProvider, searchRepositoryProvider);
  }
}

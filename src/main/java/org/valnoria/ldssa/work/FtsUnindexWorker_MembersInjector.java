/*
 * Supplies an FtsUnindexWorker with a SearchDatabaseRepository and a SearchRepository. The
 * providers are stored at construction. injectMembers later takes one instance from each, database
 * repository first, and writes both into the worker through the static helpers.
 */
package org.valnoria.ldssa.work;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.ldssa.model.db.search.SearchDatabaseRepository;
import org.valnoria.ldssa.model.repository.SearchRepository;

public final class FtsUnindexWorker_MembersInjector implements MembersInjector<FtsUnindexWorker> {
  private final Provider<SearchDatabaseRepository> searchDatabaseRepositoryProvider;

  private final Provider<SearchRepository> searchRepositoryProvider;

  public FtsUnindexWorker_MembersInjector(
      Provider<SearchDatabaseRepository> searchDatabaseRepositoryProvider,
      Provider<SearchRepository> searchRepositoryProvider) {
    this.searchDatabaseRepositoryProvider = searchDatabaseRepositoryProvider;
    this.searchRepositoryProvider = searchRepositoryProvider;
  }

  public static MembersInjector<FtsUnindexWorker> create(
      Provider<SearchDatabaseRepository> searchDatabaseRepositoryProvider,
      Provider<SearchRepository> searchRepositoryProvider) {
    return new FtsUnindexWorker_MembersInjector(searchDatabaseRepositoryProvider, searchRepositoryProvider);
  }

  /**
   * Every call fetches values from both providers again; whether those are new objects or shared
   * ones depends on how each provider is bound, not on this class.
   */
  @Override
  public void injectMembers(FtsUnindexWorker instance) {
    injectSearchDatabaseRepository(instance, searchDatabaseRepositoryProvider.get());
    injectSearchRepository(instance, searchRepositoryProvider.get());
  }

  public static void injectSearchDatabaseRepository(FtsUnindexWorker instance,
      SearchDatabaseRepository searchDatabaseRepository) {
    instance.searchDatabaseRepository = searchDatabaseRepository;
  }

  /**
   * Plain field write with no checks; a null repository is stored as given.
   */
  public static void injectSearchRepository(FtsUnindexWorker instance,
      SearchRepository searchRepository) {
    instance.searchRepository = searchRepository;
  }
}

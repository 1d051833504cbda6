/*
 * Wraps construction of OtherSearchViewModel_AssistedFactory behind Dagger's Factory interface. It
 * keeps the SearchRepository provider and passes it through unresolved, so the repository is
 * fetched only when a view model is made.
 */
package org.valnoria.ldssa.ux.search.fragments.other;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldssa.model.repository.SearchRepository;

public final class OtherSearchViewModel_AssistedFactory_Factory implements Factory<OtherSearchViewModel_AssistedFactory> {
  private final Provider<SearchRepository> searchRepositoryProvider;

  public OtherSearchViewModel_AssistedFactory_Factory(
      Provider<SearchRepository> searchRepositoryProvider) {
    this.searchRepositoryProvider = searchRepositoryProvider;
  }

  @Override
  public OtherSearchViewModel_AssistedFactory get() {
    // Returns a fresh assisted factory on every call; nothing is cached here.
    return newInstance(searchRepositoryProvider);
  }

  public static OtherSearchViewModel_AssistedFactory_Factory create(
      Provider<SearchRepository> searchRepositoryProvider) {
    return new OtherSearchViewModel_AssistedFactory_Factory(searchRepositoryProvider);
  }

  /**
   * Static path used by get(), also callable directly with any SearchRepository provider.
   */
  public static OtherSearchViewModel_AssistedFactory newInstance(
      Provider<SearchRepository> searchRepositoryProvider) {
    return new OtherSearchViewModel_AssistedFactory(searchRepositoryProvider);
  }
}

/*
 * Dagger Factory for AllSearchViewModel_AssistedFactory that keeps one SearchRepository provider
 * and hands it on, unresolved, to a new assisted factory on each get. The static create builds
 * this Factory, and newInstance builds the assisted factory directly.
 */
package org.valnoria.ldssa.ux.search.fragments.all;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldssa.model.repository.SearchRepository;

public final class AllSearchViewModel_AssistedFactory_Factory implements Factory<AllSearchViewModel_AssistedFactory> {
  private final Provider<SearchRepository> searchRepositoryProvider;

  public AllSearchViewModel_AssistedFactory_Factory(Provider<SearchRepository> searchRepositoryProvider) {
    this.searchRepositoryProvider = searchRepositoryProvider;
  }

  @Override
  public AllSearchViewModel_AssistedFactory get() {
    // Returns a new assisted factory per call. The repository is requested only later, when that
    // factory creates a view model.
    return newInstance(searchRepositoryProvider);
  }

  public static AllSearchViewModel_AssistedFactory_Factory create(
      Provider<SearchRepository> searchRepositoryProvider) {
    return new AllSearchViewModel_AssistedFactory_Factory(searchRepositoryProvider);
  }

  public static AllSearchViewModel_AssistedFactory newInstance(
      Provider<SearchRepository> searchRepositoryProvider) {
    return new AllSearchViewModel_AssistedFactory(searchRepositoryProvider);
  }
}

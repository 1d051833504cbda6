/*
 * Supplies Dagger with MagazinesSearchViewModel_AssistedFactory objects. It stores the repository
 * and Prefs Providers and forwards them unresolved to the assisted factory, so neither dependency
 * is fetched until a view model is actually created.
 */
package org.valnoria.ldssa.ux.search.fragments.magazines;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldssa.model.prefs.Prefs;
import org.valnoria.ldssa.model.repository.SearchRepository;

public final class MagazinesSearchViewModel_AssistedFactory_Factory implements Factory<MagazinesSearchViewModel_AssistedFactory> {
  private final Provider<SearchRepository> searchRepositoryProvider;

  private final Provider<Prefs> prefsProvider;

  public MagazinesSearchViewModel_AssistedFactory_Factory(
      Provider<SearchRepository> searchRepositoryProvider, Provider<Prefs> prefsProvider) {
    this.searchRepositoryProvider = searchRepositoryProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public MagazinesSearchViewModel_AssistedFactory get() {
    // Builds a new assisted factory on every get; this class caches nothing.
    return newInstance(searchRepositoryProvider, prefsProvider);
  }

  public static MagazinesSearchViewModel_AssistedFactory_Factory create(
      Provider<SearchRepository> searchRepositoryProvider, Provider<Prefs> prefsProvider) {
    return new MagazinesSearchViewModel_AssistedFactory_Factory(searchRepositoryProvider, prefsProvider);
  }

  /**
   * The static counterpart of get, for callers that already hold both Providers.
   */
  public static MagazinesSearchViewModel_AssistedFactory newInstance(
      Provider<SearchRepository> searchRepositoryProvider, Provider<Prefs> prefsProvider) {
    return new MagazinesSearchViewModel_AssistedFactory(searchRepositoryProvider, prefsProvider);
  }
}

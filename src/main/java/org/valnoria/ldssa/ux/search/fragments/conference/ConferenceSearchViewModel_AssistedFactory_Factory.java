/*
 * Dagger Factory for ConferenceSearchViewModel_AssistedFactory that holds a SearchRepository
 * provider and a Prefs provider. The get method passes both providers, unresolved, through
 * newInstance to a new assisted factory, and the static create method builds this Factory.
 */
package org.valnoria.ldssa.ux.search.fragments.conference;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldssa.model.prefs.Prefs;
import org.valnoria.ldssa.model.repository.SearchRepository;

public final class ConferenceSearchViewModel_AssistedFactory_Factory implements Factory<ConferenceSearchViewModel_AssistedFactory> {
  private final Provider<SearchRepository> searchRepositoryProvider;

  private final Provider<Prefs> prefsProvider;

  public ConferenceSearchViewModel_AssistedFactory_Factory(
      Provider<SearchRepository> searchRepositoryProvider, Provider<Prefs> prefsProvider) {
    this.searchRepositoryProvider = searchRepositoryProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public ConferenceSearchViewModel_AssistedFactory get() {
    // Returns a new assisted factory per call. Repository and Prefs values are fetched only when
    // that factory's create runs.
    return newInstance(searchRepositoryProvider, prefsProvider);
  }

  public static ConferenceSearchViewModel_AssistedFactory_Factory create(
      Provider<SearchRepository> searchRepositoryProvider, Provider<Prefs> prefsProvider) {
    return new ConferenceSearchViewModel_AssistedFactory_Factory(searchRepositoryProvider, prefsProvider);
  }

  /**
   * Forwards the Provider objects as they are and does not call get on either one.
   */
  public static ConferenceSearchViewModel_AssistedFactory newInstance(
      Provider<SearchRepository> searchRepositoryProvider, Provider<Prefs> prefsProvider) {
    return new ConferenceSearchViewModel_AssistedFactory(searchRepositoryProvider, prefsProvider);
  }
}

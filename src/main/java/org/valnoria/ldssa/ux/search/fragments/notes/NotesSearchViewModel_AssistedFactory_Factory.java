/*
 * Lets Dagger obtain a NotesSearchViewModel_AssistedFactory. It keeps the SearchRepository and
 * Prefs Providers and passes them through unresolved, so those dependencies are not looked up
 * until the assisted factory's create runs.
 */
package org.valnoria.ldssa.ux.search.fragments.notes;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldssa.model.prefs.Prefs;
import org.valnoria.ldssa.model.repository.SearchRepository;

public final class NotesSearchViewModel_AssistedFactory_Factory implements Factory<NotesSearchViewModel_AssistedFactory> {
  private final Provider<SearchRepository> searchRepositoryProvider;

  private final Provider<Prefs> prefsProvider;

  public NotesSearchViewModel_AssistedFactory_Factory(
      Provider<SearchRepository> searchRepositoryProvider, Provider<Prefs> prefsProvider) {
    this.searchRepositoryProvider = searchRepositoryProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public NotesSearchViewModel_AssistedFactory get() {
    // Returns a new assisted factory on every call rather than a shared one.
    return newInstance(searchRepositoryProvider, prefsProvider);
  }

  public static NotesSearchViewModel_AssistedFactory_Factory create(
      Provider<SearchRepository> searchRepositoryProvider, Provider<Prefs> prefsProvider) {
    return new NotesSearchViewModel_AssistedFactory_Factory(searchRepositoryProvider, prefsProvider);
  }

  /**
   * The static form of get, usable without an instance of this class when both Providers are
   * already held.
   */
  public static NotesSearchViewModel_AssistedFactory newInstance(
      Provider<SearchRepository> searchRepositoryProvider, Provider<Prefs> prefsProvider) {
    return new NotesSearchViewModel_AssistedFactory(searchRepositoryProvider, prefsProvider);
  }
}

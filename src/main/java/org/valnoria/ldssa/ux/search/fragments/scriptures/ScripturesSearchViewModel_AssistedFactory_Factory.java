/*
 * Supplies ScripturesSearchViewModel_AssistedFactory through Dagger's Factory interface. It stores
 * the SearchRepository and Prefs providers and forwards them, still unresolved, to each assisted
 * factory it builds.
 */
package org.valnoria.ldssa.ux.search.fragments.scriptures;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldssa.model.prefs.Prefs;
import org.valnoria.ldssa.model.repository.SearchRepository;

public final class ScripturesSearchViewModel_AssistedFactory_Factory implements Factory<ScripturesSearchViewModel_AssistedFactory> {
  private final Provider<SearchRepository> searchRepositoryProvider;

  private final Provider<Prefs> prefsProvider;

  public ScripturesSearchViewModel_AssistedFactory_Factory(
      Provider<SearchRepository> searchRepositoryProvider, Provider<Prefs> prefsProvider) {
    this.searchRepositoryProvider = searchRepositoryProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public ScripturesSearchViewModel_AssistedFactory get() {
    // Returns a new assisted factory per call. Provider order here must match newInstance and the
    // assisted factory constructor, with the repository before Prefs.
    return newInstance(searchRepositoryProvider, prefsProvider);
  }

  /**
   * Static entry that wraps both providers in this Factory.
   */
  public static ScripturesSearchViewModel_AssistedFactory_Factory create(
      Provider<SearchRepository> searchRepositoryProvider, Provider<Prefs> prefsProvider) {
    return new ScripturesSearchViewModel_AssistedFactory_Factory(searchRepositoryProvider, prefsProvider);
  }

  /**
   * Used by get(); callers that hold the providers can also build the assisted factory directly.
   */
  public static ScripturesSearchViewModel_AssistedFactory newInstance(
      Provider<SearchRepository> searchRepositoryProvider, Provider<Prefs> prefsProvider) {
    return new ScripturesSearchViewModel_AssistedFactory(searchRepositoryProvider, prefsProvider);
  }
}

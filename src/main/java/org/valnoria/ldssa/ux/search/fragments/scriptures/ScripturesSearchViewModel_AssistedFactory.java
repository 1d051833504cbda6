/*
 * Creates ScripturesSearchViewModel instances, holding providers for SearchRepository and Prefs
 * and resolving both only when create() runs.
 */
package org.valnoria.ldssa.ux.search.fragments.scriptures;

import com.vikingsen.inject.viewmodel.ViewModelBasicFactory;

import javax.inject.Inject;
import javax.inject.Provider;

import org.valnoria.ldssa.model.prefs.Prefs;
import org.valnoria.ldssa.model.repository.SearchRepository;

public final class ScripturesSearchViewModel_AssistedFactory implements ViewModelBasicFactory<ScripturesSearchViewModel> {
  private final Provider<SearchRepository> searchRepository;

  private final Provider<Prefs> prefs;

  @Inject
  public ScripturesSearchViewModel_AssistedFactory(Provider<SearchRepository> searchRepository,
      Provider<Prefs> prefs) {
    this.searchRepository = searchRepository;
    this.prefs = prefs;
  }

  @Override
  public ScripturesSearchViewModel create() {
    // Each create() calls get() on both providers, repository first, so every view model receives
    // the values current at that call.
    return new ScripturesSearchViewModel(searchRepository.get(), prefs.get());
  }
}

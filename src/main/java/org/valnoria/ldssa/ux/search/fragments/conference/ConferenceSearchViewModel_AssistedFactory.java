/*
 * Creates ConferenceSearchViewModel instances through the ViewModelBasicFactory interface. It
 * holds a SearchRepository provider and a Prefs provider and resolves both only inside create.
 */
package org.valnoria.ldssa.ux.search.fragments.conference;

import com.vikingsen.inject.viewmodel.ViewModelBasicFactory;

import javax.inject.Inject;
import javax.inject.Provider;

import org.valnoria.ldssa.model.prefs.Prefs;
import org.valnoria.ldssa.model.repository.SearchRepository;

public final class ConferenceSearchViewModel_AssistedFactory implements ViewModelBasicFactory<ConferenceSearchViewModel> {
  private final Provider<SearchRepository> searchRepository;

  private final Provider<Prefs> prefs;

  @Inject
  public ConferenceSearchViewModel_AssistedFactory(
      Provider<SearchRepository> searchRepository, Provider<Prefs> prefs) {
    this.searchRepository = searchRepository;
    this.prefs = prefs;
  }

  @Override
  public ConferenceSearchViewModel create() {
    // Every call resolves both providers and returns a new view model. The repository comes first
    // and Prefs second in the constructor call.
    return new ConferenceSearchViewModel(searchRepository.get(), prefs.get());
  }
}

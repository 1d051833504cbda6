/*
 * Produces NotesSearchViewModel instances through ViewModelBasicFactory.create. It holds only
 * Providers, so each create call fetches a SearchRepository and a Prefs at that moment and passes
 * them straight to the view-model constructor. The class keeps no other state.
 */
package org.valnoria.ldssa.ux.search.fragments.notes;

import com.vikingsen.inject.viewmodel.ViewModelBasicFactory;

import javax.inject.Inject;
import javax.inject.Provider;

import org.valnoria.ldssa.model.prefs.Prefs;
import org.valnoria.ldssa.model.repository.SearchRepository;

public final class NotesSearchViewModel_AssistedFactory implements ViewModelBasicFactory<NotesSearchViewModel> {
  private final Provider<SearchRepository> searchRepository;

  private final Provider<Prefs> prefs;

  @Inject
  public NotesSearchViewModel_AssistedFactory(Provider<SearchRepository> searchRepository,
      Provider<Prefs> prefs) {
    this.searchRepository = searchRepository;
    this.prefs = prefs;
  }

  @Override
  public NotesSearchViewModel create() {
    return new NotesSearchViewModel(searchRepository.get(), prefs.get());
  }
}

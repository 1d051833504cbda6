/*
 * Creates MagazinesSearchViewModel instances on demand through ViewModelBasicFactory.create. The
 * constructor keeps only Providers, so a SearchRepository and a Prefs are resolved at each create
 * call. They are passed in the order the view-model constructor takes them.
 */
package org.valnoria.ldssa.ux.search.fragments.magazines;

import com.vikingsen.inject.viewmodel.ViewModelBasicFactory;

import javax.inject.Inject;
import javax.inject.Provider;

import org.valnoria.ldssa.model.prefs.Prefs;
import org.valnoria.ldssa.model.repository.SearchRepository;

public final class MagazinesSearchViewModel_AssistedFactory implements ViewModelBasicFactory<MagazinesSearchViewModel> {
  private final Provider<SearchRepository> searchRepository;

  private final Provider<Prefs> prefs;

  @Inject
  public MagazinesSearchViewModel_AssistedFactory(Provider<SearchRepository> searchRepository,
      Provider<Prefs> prefs) {
    this.searchRepository = searchRepository;
    this.prefs = prefs;
  }

  @Override
  public MagazinesSearchViewModel create() {
    return new MagazinesSearchViewModel(searchRepository.get(), prefs.get());
  }
}

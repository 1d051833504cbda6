/*
 * Creates OtherSearchViewModel instances on request, resolving the SearchRepository from its
 * provider only when create() is called.
 */
package org.valnoria.ldssa.ux.search.fragments.other;

import com.vikingsen.inject.viewmodel.ViewModelBasicFactory;

import javax.inject.Inject;
import javax.inject.Provider;

import org.valnoria.ldssa.model.repository.SearchRepository;

public final class OtherSearchViewModel_AssistedFactory implements ViewModelBasicFactory<OtherSearchViewModel> {
  private final Provider<SearchRepository> searchRepository;

  @Inject
  public OtherSearchViewModel_AssistedFactory(Provider<SearchRepository> searchRepository) {
    this.searchRepository = searchRepository;
  }

  @Override
  public OtherSearchViewModel create() {
    // A separate get() per call means each view model is handed the repository the provider
    // returns at that point.
    return new OtherSearchViewModel(searchRepository.get());
  }
}

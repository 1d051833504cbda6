/*
 * Creates AllSearchViewModel instances through the ViewModelBasicFactory interface. It holds a
 * SearchRepository provider and asks it for a repository at each create call, so the view model
 * receives the repository through its constructor.
 */
package org.valnoria.ldssa.ux.search.fragments.all;

import com.vikingsen.inject.viewmodel.ViewModelBasicFactory;

import javax.inject.Inject;
import javax.inject.Provider;

import org.valnoria.ldssa.model.repository.SearchRepository;

public final class AllSearchViewModel_AssistedFactory implements ViewModelBasicFactory<AllSearchViewModel> {
  private final Provider<SearchRepository> searchRepository;

  @Inject
  public AllSearchViewModel_AssistedFactory(Provider<SearchRepository> searchRepository) {
    this.searchRepository = searchRepository;
  }

  @Override
  public AllSearchViewModel create() {
    return new AllSearchViewModel(searchRepository.get());
  }
}

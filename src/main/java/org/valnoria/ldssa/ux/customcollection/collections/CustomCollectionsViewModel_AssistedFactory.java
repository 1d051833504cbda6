/*
 * Builds CustomCollectionsViewModel instances on demand, resolving the repository provider only
 * inside create(), so each ViewModel gets whatever the provider returns at that moment.
 */
package org.valnoria.ldssa.ux.customcollection.collections;

import com.vikingsen.inject.viewmodel.ViewModelBasicFactory;

import javax.inject.Inject;
import javax.inject.Provider;

import org.valnoria.ldssa.model.repository.CustomCollectionRepository;

public final class CustomCollectionsViewModel_AssistedFactory implements ViewModelBasicFactory<CustomCollectionsViewModel> {
  private final Provider<CustomCollectionRepository> customCollectionRepository;

  @Inject
  public CustomCollectionsViewModel_AssistedFactory(
      Provider<CustomCollectionRepository> customCollectionRepository) {
    this.customCollectionRepository = customCollectionRepository;
  }

  @Override
  public CustomCollectionsViewModel create() {
    // Calls get() on every create, never at construction.
    return new CustomCollectionsViewModel(customCollectionRepository.get());
  }
}

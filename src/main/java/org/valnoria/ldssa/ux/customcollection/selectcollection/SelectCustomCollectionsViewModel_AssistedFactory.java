package org.valnoria.ldssa.ux.customcollection.selectcollection;

import com.vikingsen.inject.viewmodel.ViewModelBasicFactory;

import javax.inject.Inject;
import javax.inject.Provider;

import org.valnoria.ldssa.model.repository.CustomCollectionRepository;

/**
 * Builds the view model without any caller arguments. The repository is taken from its provider on
 * each create call, not when the factory is made.
 */
public final class SelectCustomCollectionsViewModel_AssistedFactory implements ViewModelBasicFactory<SelectCustomCollectionsViewModel> {
  private final Provider<CustomCollectionRepository> customCollectionRepository;

  @Inject
  public SelectCustomCollectionsViewModel_AssistedFactory(Provider<CustomCollectionRepository> customCollectionRepository) {
    this.customCollectionRepository = customCollectionRepository;
  }

  @Override
  public SelectCustomCollectionsViewModel create() {
    return new SelectCustomCollectionsViewModel(customCollectionRepository.get());
  }
}

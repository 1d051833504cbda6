/*
 * Builds SelectCustomCollectionsViewModel instances for the ViewModelBasicFactory interface.
 * Dagger constructs this factory through its @Inject constructor with two providers. Each create
 * call asks both providers for a value at that moment and passes them to a new view model, so
 * nothing is resolved when the factory itself is built.
 */
package org.valnoria.ldssa.ux.customcollection.selectcollection;

import com.vikingsen.inject.viewmodel.ViewModelBasicFactory;

import javax.inject.Inject;
import javax.inject.Provider;

import org.valnoria.ldssa.model.repository.language.LanguageRepository;
import org.valnoria.ldssa.shared.model.repository.CustomCollectionRepository;

public final class SelectCustomCollectionsViewModel_AssistedFactory implements ViewModelBasicFactory<SelectCustomCollectionsViewModel> {
  private final Provider<CustomCollectionRepository> customCollectionRepository;

  private final Provider<LanguageRepository> languageRepository;

  @Inject
  public SelectCustomCollectionsViewModel_AssistedFactory(Provider<CustomCollectionRepository> customCollectionRepository,
      Provider<LanguageRepository> languageRepository) {
    this.customCollectionRepository = customCollectionRepository;
    this.languageRepository = languageRepository;
  }

  @Override
  public SelectCustomCollectionsViewModel create() {
    return new SelectCustomCollectionsViewModel(customCollectionRepository.get(), languageRepository.get());
  }
}

/*
 * Produces SelectCustomCollectionsViewModel_AssistedFactory objects as a Dagger Factory. It keeps
 * the two providers it was created with and passes the providers themselves, not their values, to
 * each new assisted factory, so get never resolves a repository.
 */
package org.valnoria.ldssa.ux.customcollection.selectcollection;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldssa.model.repository.language.LanguageRepository;
import org.valnoria.ldssa.shared.model.repository.CustomCollectionRepository;

public final class SelectCustomCollectionsViewModel_AssistedFactory_Factory implements Factory<SelectCustomCollectionsViewModel_AssistedFactory> {
  private final Provider<CustomCollectionRepository> customCollectionRepositoryProvider;

  private final Provider<LanguageRepository> languageRepositoryProvider;

  public SelectCustomCollectionsViewModel_AssistedFactory_Factory(
      Provider<CustomCollectionRepository> customCollectionRepositoryProvider,
      Provider<LanguageRepository> languageRepositoryProvider) {
    this.customCollectionRepositoryProvider = customCollectionRepositoryProvider;
    this.languageRepositoryProvider = languageRepositoryProvider;
  }

  /**
   * Returns a fresh assisted factory on every call; it delegates to newInstance so both paths
   * build it the same way.
   */
  @Override
  public SelectCustomCollectionsViewModel_AssistedFactory get() {
    return newInstance(customCollectionRepositoryProvider, languageRepositoryProvider);
  }

  public static SelectCustomCollectionsViewModel_AssistedFactory_Factory create(
      Provider<CustomCollectionRepository> customCollectionRepositoryProvider,
      Provider<LanguageRepository> languageRepositoryProvider) {
    return new SelectCustomCollectionsViewModel_AssistedFactory_Factory(customCollectionRepositoryProvider, languageRepositoryProvider);
  }

  /**
   * Static so that code holding the providers can build an assisted factory without a Factory
   * instance; the argument order must match the assisted factory's constructor.
   */
  public static SelectCustomCollectionsViewModel_AssistedFactory newInstance(
      Provider<CustomCollectionRepository> customCollectionRepositoryProvider,
      Provider<LanguageRepository> languageRepositoryProvider) {
    return new SelectCustomCollectionsViewModel_AssistedFactory(customCollectionRepositoryProvider, languageRepositoryProvider);
  }
}

package org.valnoria.ldssa.ux.customcollection.selectcollection;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldssa.model.repository.CustomCollectionRepository;

/**
 * Supplies SelectCustomCollectionsViewModel_AssistedFactory. It passes on the provider itself, not
 * a resolved repository, so the repository is looked up only when a view model is created.
 */
public final class SelectCustomCollectionsViewModel_AssistedFactory_Factory implements Factory<SelectCustomCollectionsViewModel_AssistedFactory> {
  private final Provider<CustomCollectionRepository> customCollectionRepositoryProvider;

  public SelectCustomCollectionsViewModel_AssistedFactory_Factory(
      Provider<CustomCollectionRepository> customCollectionRepositoryProvider) {
    this.customCollectionRepositoryProvider = customCollectionRepositoryProvider;
  }

  @Override
  public SelectCustomCollectionsViewModel_AssistedFactory get() {
    // A new factory object is made on every get. Nothing here keeps one to reuse.
    return newInstance(customCollectionRepositoryProvider);
  }

  public static SelectCustomCollectionsViewModel_AssistedFactory_Factory create(
      Provider<CustomCollectionRepository> customCollectionRepositoryProvider) {
    return new SelectCustomCollectionsViewModel_AssistedFactory_Factory(customCollectionRepositoryProvider);
  }

  /**
   * Shared construction path for get and for callers that already hold the provider.
   */
  public static SelectCustomCollectionsViewModel_AssistedFactory newInstance(
      Provider<CustomCollectionRepository> customCollectionRepositoryProvider) {
    return new SelectCustomCollectionsViewModel_AssistedFactory(customCollectionRepositoryProvider);
  }
}

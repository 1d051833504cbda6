/*
 * Supplies CustomCollectionsViewModel_AssistedFactory objects to the injection framework, passing
 * the repository provider along without resolving it.
 */
package org.valnoria.ldssa.ux.customcollection.collections;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldssa.model.repository.CustomCollectionRepository;

public final class CustomCollectionsViewModel_AssistedFactory_Factory implements Factory<CustomCollectionsViewModel_AssistedFactory> {
  private final Provider<CustomCollectionRepository> customCollectionRepositoryProvider;

  public CustomCollectionsViewModel_AssistedFactory_Factory(
      Provider<CustomCollectionRepository> customCollectionRepositoryProvider) {
    this.customCollectionRepositoryProvider = customCollectionRepositoryProvider;
  }

  @Override
  public CustomCollectionsViewModel_AssistedFactory get() {
    // Builds a new factory on every call and resolves no repository, because the provider itself
    // is handed over rather than its get() result.
    return newInstance(customCollectionRepositoryProvider);
  }

  public static CustomCollectionsViewModel_AssistedFactory_Factory create(
      Provider<CustomCollectionRepository> customCollectionRepositoryProvider) {
    return new CustomCollectionsViewModel_AssistedFactory_Factory(customCollectionRepositoryProvider);
  }

  /**
   * Static, so a caller with the provider at hand can build the factory without creating this
   * wrapper first.
   */
  public static CustomCollectionsViewModel_AssistedFactory newInstance(
      Provider<CustomCollectionRepository> customCollectionRepositoryProvider) {
    return new CustomCollectionsViewModel_AssistedFactory(customCollectionRepositoryProvider);
  }
}

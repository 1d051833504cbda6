package org.valnoria.ldssa.ux.catalog.conference.topicdirectory;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldssa.model.repository.CatalogRepository;

/**
 * Supplies TopicDirectoryViewModel_AssistedFactory with the CatalogRepository Provider left
 * unresolved, so the repository is fetched only when a view model is made.
 */
public final class TopicDirectoryViewModel_AssistedFactory_Factory implements Factory<TopicDirectoryViewModel_AssistedFactory> {
  private final Provider<CatalogRepository> catalogRepositoryProvider;

  public TopicDirectoryViewModel_AssistedFactory_Factory(
      Provider<CatalogRepository> catalogRepositoryProvider) {
    this.catalogRepositoryProvider = catalogRepositoryProvider;
  }

  /**
   * No caching: each call yields a separate assisted factory.
   */
  @Override
  public TopicDirectoryViewModel_AssistedFactory get() {
    return newInstance(catalogRepositoryProvider);
  }

  public static TopicDirectoryViewModel_AssistedFactory_Factory create(
      Provider<CatalogRepository> catalogRepositoryProvider) {
    return new TopicDirectoryViewModel_AssistedFactory_Factory(catalogRepositoryProvider);
  }

  public static TopicDirectoryViewModel_AssistedFactory newInstance(
      Provider<CatalogRepository> catalogRepositoryProvider) {
    return new TopicDirectoryViewModel_AssistedFactory(catalogRepositoryProvider);
  }
}

package org.valnoria.ldssa.ux.catalog.conference.speakerdirectory;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldssa.model.repository.CatalogRepository;

/**
 * Supplies SpeakerDirectoryViewModel_AssistedFactory with the CatalogRepository Provider left
 * unresolved, so the repository is fetched only when a view model is made.
 */
public final class SpeakerDirectoryViewModel_AssistedFactory_Factory implements Factory<SpeakerDirectoryViewModel_AssistedFactory> {
  private final Provider<CatalogRepository> catalogRepositoryProvider;

  public SpeakerDirectoryViewModel_AssistedFactory_Factory(
      Provider<CatalogRepository> catalogRepositoryProvider) {
    this.catalogRepositoryProvider = catalogRepositoryProvider;
  }

  /**
   * No caching: each call yields a separate assisted factory.
   */
  @Override
  public SpeakerDirectoryViewModel_AssistedFactory get() {
    return newInstance(catalogRepositoryProvider);
  }

  public static SpeakerDirectoryViewModel_AssistedFactory_Factory create(
      Provider<CatalogRepository> catalogRepositoryProvider) {
    return new SpeakerDirectoryViewModel_AssistedFactory_Factory(catalogRepositoryProvider);
  }

  public static SpeakerDirectoryViewModel_AssistedFactory newInstance(
      Provider<CatalogRepository> catalogRepositoryProvider) {
    return new SpeakerDirectoryViewModel_AssistedFactory(catalogRepositoryProvider);
  }
}

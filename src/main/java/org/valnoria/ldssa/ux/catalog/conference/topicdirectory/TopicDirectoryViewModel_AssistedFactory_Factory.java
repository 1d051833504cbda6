/*
 * Dagger Factory producing TopicDirectoryViewModel_AssistedFactory from two stored repository
 * Providers. Either the constructor or create() stores them, get() forwards them to newInstance,
 * and newInstance calls the assisted factory's constructor. That assisted factory keeps the
 * Providers until its create() builds a TopicDirectoryViewModel.
 */
package org.valnoria.ldssa.ux.catalog.conference.topicdirectory;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldssa.model.repository.language.LanguageRepository;
import org.valnoria.ldssa.shared.model.repository.CatalogRepository;

/**
 * Supplies TopicDirectoryViewModel_AssistedFactory with the repository Providers left
 * unresolved, so the repositories are fetched only when a view model is made.
 */
public final class TopicDirectoryViewModel_AssistedFactory_Factory implements Factory<TopicDirectoryViewModel_AssistedFactory> {
  /**
   * Both fields are final and assigned once, so each assisted factory returned by get() shares the
   * same two Provider objects.
   */
  private final Provider<CatalogRepository> catalogRepositoryProvider;

  private final Provider<LanguageRepository> languageRepositoryProvider;

  public TopicDirectoryViewModel_AssistedFactory_Factory(
      Provider<CatalogRepository> catalogRepositoryProvider,
      Provider<LanguageRepository> languageRepositoryProvider) {
    this.catalogRepositoryProvider = catalogRepositoryProvider;
    this.languageRepositoryProvider = languageRepositoryProvider;
  }

  @Override
  public TopicDirectoryViewModel_AssistedFactory get() {
    // Creates a new assisted factory per call; nothing is retained between calls.
    return newInstance(catalogRepositoryProvider, languageRepositoryProvider);
  }

  public static TopicDirectoryViewModel_AssistedFactory_Factory create(
      Provider<CatalogRepository> catalogRepositoryProvider,
      Provider<LanguageRepository> languageRepositoryProvider) {
    return new TopicDirectoryViewModel_AssistedFactory_Factory(catalogRepositoryProvider, languageRepositoryProvider);
  }

  public static TopicDirectoryViewModel_AssistedFactory newInstance(
      Provider<CatalogRepository> catalogRepositoryProvider,
      Provider<LanguageRepository> languageRepositoryProvider) {
    // The static form behind get(). Code already holding both Providers can call it directly to
    // get an assisted factory.
    return new TopicDirectoryViewModel_AssistedFactory(catalogRepositoryProvider, languageRepositoryProvider);
  }
}

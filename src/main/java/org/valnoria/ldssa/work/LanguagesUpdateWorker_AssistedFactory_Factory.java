/*
 * Supplies LanguagesUpdateWorker_AssistedFactory objects to Dagger. It stores the language
 * repository provider and passes it on unresolved, so the repository is only fetched later, when
 * the assisted factory creates a worker.
 */
package org.valnoria.ldssa.work;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldssa.model.repository.language.LanguageRepository;

public final class LanguagesUpdateWorker_AssistedFactory_Factory implements Factory<LanguagesUpdateWorker_AssistedFactory> {
  private final Provider<LanguageRepository> languageRepositoryProvider;

  public LanguagesUpdateWorker_AssistedFactory_Factory(
      Provider<LanguageRepository> languageRepositoryProvider) {
    this.languageRepositoryProvider = languageRepositoryProvider;
  }

  @Override
  public LanguagesUpdateWorker_AssistedFactory get() {
    // A new assisted factory on every call; the provider is forwarded without calling its get().
    return newInstance(languageRepositoryProvider);
  }

  public static LanguagesUpdateWorker_AssistedFactory_Factory create(
      Provider<LanguageRepository> languageRepositoryProvider) {
    return new LanguagesUpdateWorker_AssistedFactory_Factory(languageRepositoryProvider);
  }

  public static LanguagesUpdateWorker_AssistedFactory newInstance(
      Provider<LanguageRepository> languageRepositoryProvider) {
    // Shared construction path for get() and direct callers; it wraps the provider and fetches
    // nothing.
    return new LanguagesUpdateWorker_AssistedFactory(languageRepositoryProvider);
  }
}

/*
 * Gives a LanguagesUpdateWorker its LanguageRepository by reading the one stored provider inside
 * injectMembers and assigning the result to the worker's languageRepository field.
 */
package org.valnoria.ldssa.work;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.ldssa.model.repository.language.LanguageRepository;

public final class LanguagesUpdateWorker_MembersInjector implements MembersInjector<LanguagesUpdateWorker> {
  private final Provider<LanguageRepository> languageRepositoryProvider;

  public LanguagesUpdateWorker_MembersInjector(
      Provider<LanguageRepository> languageRepositoryProvider) {
    this.languageRepositoryProvider = languageRepositoryProvider;
  }

  /**
   * Same as calling the constructor. It returns the injector as the MembersInjector interface and
   * does not call the provider, so no repository is obtained until injectMembers.
   */
  public static MembersInjector<LanguagesUpdateWorker> create(
      Provider<LanguageRepository> languageRepositoryProvider) {
    return new LanguagesUpdateWorker_MembersInjector(languageRepositoryProvider);
  }

  @Override
  public void injectMembers(LanguagesUpdateWorker instance) {
    injectLanguageRepository(instance, languageRepositoryProvider.get());
  }

  public static void injectLanguageRepository(LanguagesUpdateWorker instance,
      LanguageRepository languageRepository) {
    instance.languageRepository = languageRepository;
  }
}

/*
 * Supplies LanguageChangeViewModel_AssistedFactory objects through the dagger Factory interface.
 * It stores two providers and passes them, unresolved, into each factory that get returns; the
 * static create method builds this supplier, and newInstance builds one factory directly.
 */
package org.valnoria.ldssa.ui.activity;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldssa.model.repository.ScreensRepository;
import org.valnoria.ldssa.model.repository.language.LanguageRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LanguageChangeViewModel_AssistedFactory_Factory implements Factory<LanguageChangeViewModel_AssistedFactory> {
  private final Provider<LanguageRepository> languageRepositoryProvider;

  private final Provider<ScreensRepository> screensRepositoryProvider;

  public LanguageChangeViewModel_AssistedFactory_Factory(
      Provider<LanguageRepository> languageRepositoryProvider,
      Provider<ScreensRepository> screensRepositoryProvider) {
    this.languageRepositoryProvider = languageRepositoryProvider;
    this.screensRepositoryProvider = screensRepositoryProvider;
  }

  @Override
  public LanguageChangeViewModel_AssistedFactory get() {
    // A new factory is made on every call, and the providers pass through unresolved.
    return newInstance(languageRepositoryProvider, screensRepositoryProvider);
  }

  public static LanguageChangeViewModel_AssistedFactory_Factory create(
      Provider<LanguageRepository> languageRepositoryProvider,
      Provider<ScreensRepository> screensRepositoryProvider) {
    // Only stores the two providers; nothing is fetched from them.
    return new LanguageChangeViewModel_AssistedFactory_Factory(languageRepositoryProvider, screensRepositoryProvider);
  }

  public static LanguageChangeViewModel_AssistedFactory newInstance(
      Provider<LanguageRepository> languageRepositoryProvider,
      Provider<ScreensRepository> screensRepositoryProvider) {
    // Argument order must match the factory constructor, language provider first, then the screens
    // provider.
    return new LanguageChangeViewModel_AssistedFactory(languageRepositoryProvider, screensRepositoryProvider);
  }
}

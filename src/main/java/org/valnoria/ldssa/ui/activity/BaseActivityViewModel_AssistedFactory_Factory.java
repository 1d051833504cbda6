/*
 * Supplies BaseActivityViewModel_AssistedFactory objects through the dagger Factory interface. The
 * four providers are stored at construction and passed, still unresolved, into every factory that
 * get returns. The static create method builds this supplier, and the static newInstance method
 * builds one factory straight from providers; get simply delegates to newInstance with the stored
 * providers.
 */
package org.valnoria.ldssa.ui.activity;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldssa.analytics.Analytics;
import org.valnoria.ldssa.model.prefs.Prefs;
import org.valnoria.ldssa.model.repository.ScreensRepository;
import org.valnoria.ldssa.model.repository.language.LanguageRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BaseActivityViewModel_AssistedFactory_Factory implements Factory<BaseActivityViewModel_AssistedFactory> {
  private final Provider<Prefs> prefsProvider;

  private final Provider<LanguageRepository> languageRepositoryProvider;

  private final Provider<ScreensRepository> screensRepositoryProvider;

  private final Provider<Analytics> analyticsProvider;

  public BaseActivityViewModel_AssistedFactory_Factory(Provider<Prefs> prefsProvider,
      Provider<LanguageRepository> languageRepositoryProvider,
      Provider<ScreensRepository> screensRepositoryProvider,
      Provider<Analytics> analyticsProvider) {
    this.prefsProvider = prefsProvider;
    this.languageRepositoryProvider = languageRepositoryProvider;
    this.screensRepositoryProvider = screensRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public BaseActivityViewModel_AssistedFactory get() {
    // Each call builds a new factory, and the providers themselves are handed over rather than
    // their values, so no dependency is resolved at this point.
    return newInstance(prefsProvider, languageRepositoryProvider, screensRepositoryProvider, analyticsProvider);
  }

  public static BaseActivityViewModel_AssistedFactory_Factory create(
      Provider<Prefs> prefsProvider, Provider<LanguageRepository> languageRepositoryProvider,
      Provider<ScreensRepository> screensRepositoryProvider,
      Provider<Analytics> analyticsProvider) {
    // Only stores the four providers; nothing is fetched from them here, so creating this supplier
    // cannot fail on a dependency.
    return new BaseActivityViewModel_AssistedFactory_Factory(prefsProvider, languageRepositoryProvider, screensRepositoryProvider, analyticsProvider);
  }

  public static BaseActivityViewModel_AssistedFactory newInstance(Provider<Prefs> prefsProvider,
      Provider<LanguageRepository> languageRepositoryProvider,
      Provider<ScreensRepository> screensRepositoryProvider,
      Provider<Analytics> analyticsProvider) {
    // The argument order must match the factory's constructor: prefs, language repository, screens
    // repository, then analytics, because all four are provider types that the compiler cannot
    // tell apart by meaning.
    return new BaseActivityViewModel_AssistedFactory(prefsProvider, languageRepositoryProvider, screensRepositoryProvider, analyticsProvider);
  }
}

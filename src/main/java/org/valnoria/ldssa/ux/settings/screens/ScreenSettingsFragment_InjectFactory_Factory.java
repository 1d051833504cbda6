/*
 * Hands out ScreenSettingsFragment_InjectFactory objects for a Dagger graph, holding the Prefs and
 * ScreensRepository providers. get forwards the providers unresolved to newInstance, so no Prefs
 * or repository is fetched until a fragment is actually created. create builds this factory, and
 * newInstance builds the fragment factory directly from providers.
 */
package org.valnoria.ldssa.ux.settings.screens;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldssa.model.prefs.Prefs;
import org.valnoria.ldssa.model.repository.ScreensRepository;

public final class ScreenSettingsFragment_InjectFactory_Factory implements Factory<ScreenSettingsFragment_InjectFactory> {
  private final Provider<Prefs> prefsProvider;

  private final Provider<ScreensRepository> screensRepositoryProvider;

  public ScreenSettingsFragment_InjectFactory_Factory(Provider<Prefs> prefsProvider,
      Provider<ScreensRepository> screensRepositoryProvider) {
    this.prefsProvider = prefsProvider;
    this.screensRepositoryProvider = screensRepositoryProvider;
  }

  @Override
  public ScreenSettingsFragment_InjectFactory get() {
    // Returns a new fragment factory per call; all of them share the same two providers.
    return newInstance(prefsProvider, screensRepositoryProvider);
  }

  public static ScreenSettingsFragment_InjectFactory_Factory create(Provider<Prefs> prefsProvider,
      Provider<ScreensRepository> screensRepositoryProvider) {
    return new ScreenSettingsFragment_InjectFactory_Factory(prefsProvider, screensRepositoryProvider);
  }

  public static ScreenSettingsFragment_InjectFactory newInstance(Provider<Prefs> prefs,
      Provider<ScreensRepository> screensRepository) {
    return new ScreenSettingsFragment_InjectFactory(prefs, screensRepository);
  }
}

/*
 * Sets the prefs and screensRepository fields of a ScreenSettingsFragment from two Dagger
 * providers. The constructor or create captures the providers, and injectMembers asks each one for
 * a value and passes it to a static setter. The setters assign the fields directly, so those
 * fields cannot be private.
 */
package org.valnoria.ldssa.ux.settings.screens;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.ldssa.model.prefs.Prefs;
import org.valnoria.ldssa.model.repository.ScreensRepository;

public final class ScreenSettingsFragment_MembersInjector implements MembersInjector<ScreenSettingsFragment> {
  private final Provider<Prefs> prefsProvider;

  private final Provider<ScreensRepository> screensRepositoryProvider;

  public ScreenSettingsFragment_MembersInjector(Provider<Prefs> prefsProvider,
      Provider<ScreensRepository> screensRepositoryProvider) {
    this.prefsProvider = prefsProvider;
    this.screensRepositoryProvider = screensRepositoryProvider;
  }

  public static MembersInjector<ScreenSettingsFragment> create(Provider<Prefs> prefsProvider,
      Provider<ScreensRepository> screensRepositoryProvider) {
    return new ScreenSettingsFragment_MembersInjector(prefsProvider, screensRepositoryProvider);
  }

  @Override
  public void injectMembers(ScreenSettingsFragment instance) {
    // get is called on every injectMembers call, so whether two fragments share one Prefs depends
    // on how the provider is bound.
    injectPrefs(instance, prefsProvider.get());
    injectScreensRepository(instance, screensRepositoryProvider.get());
  }

  /**
   * Static so callers can set one field without building an injector.
   */
  public static void injectPrefs(ScreenSettingsFragment instance, Prefs prefs) {
    instance.prefs = prefs;
  }

  public static void injectScreensRepository(ScreenSettingsFragment instance,
      ScreensRepository screensRepository) {
    instance.screensRepository = screensRepository;
  }
}

/*
 * Fills the two injectable fields of an AudioSettingsActivity, prefs and fragmentFactory, from
 * providers held since construction. Each injectMembers call asks both providers for a value,
 * prefs first. Each value goes to a static setter that writes the field directly, so those setters
 * also work on their own with a value a caller already has.
 */
package org.valnoria.ldssa.ux.settings.audio;

import androidx.fragment.app.FragmentFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.ldssa.model.prefs.Prefs;

public final class AudioSettingsActivity_MembersInjector implements MembersInjector<AudioSettingsActivity> {
  private final Provider<Prefs> prefsProvider;

  private final Provider<FragmentFactory> fragmentFactoryProvider;

  public AudioSettingsActivity_MembersInjector(Provider<Prefs> prefsProvider,
      Provider<FragmentFactory> fragmentFactoryProvider) {
    this.prefsProvider = prefsProvider;
    this.fragmentFactoryProvider = fragmentFactoryProvider;
  }

  public static MembersInjector<AudioSettingsActivity> create(Provider<Prefs> prefsProvider,
      Provider<FragmentFactory> fragmentFactoryProvider) {
    return new AudioSettingsActivity_MembersInjector(prefsProvider, fragmentFactoryProvider);
  }

  @Override
  public void injectMembers(AudioSettingsActivity instance) {
    injectPrefs(instance, prefsProvider.get());
    injectFragmentFactory(instance, fragmentFactoryProvider.get());
  }

  /**
   * Static and provider-free, so code holding a Prefs can set the field without building an
   * injector; the direct field write needs the field to be visible from this package.
   */
  public static void injectPrefs(AudioSettingsActivity instance, Prefs prefs) {
    instance.prefs = prefs;
  }

  public static void injectFragmentFactory(AudioSettingsActivity instance,
      FragmentFactory fragmentFactory) {
    instance.fragmentFactory = fragmentFactory;
  }
}

/*
 * Fills a ScreenSettingsActivity's prefs and fragmentFactory fields. Providers given at
 * construction, or through create, are read on each injectMembers call, prefs first. Each value
 * passes through a public static setter that writes the field directly; those setters can also be
 * called alone with a ready value.
 */
package org.valnoria.ldssa.ux.settings.screens;

import androidx.fragment.app.FragmentFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.ldssa.model.prefs.Prefs;

public final class ScreenSettingsActivity_MembersInjector implements MembersInjector<ScreenSettingsActivity> {
  private final Provider<Prefs> prefsProvider;

  private final Provider<FragmentFactory> fragmentFactoryProvider;

  public ScreenSettingsActivity_MembersInjector(Provider<Prefs> prefsProvider,
      Provider<FragmentFactory> fragmentFactoryProvider) {
    this.prefsProvider = prefsProvider;
    this.fragmentFactoryProvider = fragmentFactoryProvider;
  }

  public static MembersInjector<ScreenSettingsActivity> create(Provider<Prefs> prefsProvider,
      Provider<FragmentFactory> fragmentFactoryProvider) {
    return new ScreenSettingsActivity_MembersInjector(prefsProvider, fragmentFactoryProvider);
  }

  @Override
  public void injectMembers(ScreenSettingsActivity instance) {
    // Both fields are assigned on every call, overwriting any values already present, so injecting
    // the same activity twice replaces them with whatever the providers return at that moment.
    injectPrefs(instance, prefsProvider.get());
    injectFragmentFactory(instance, fragmentFactoryProvider.get());
  }

  public static void injectPrefs(ScreenSettingsActivity instance, Prefs prefs) {
    instance.prefs = prefs;
  }

  public static void injectFragmentFactory(ScreenSettingsActivity instance,
      FragmentFactory fragmentFactory) {
    instance.fragmentFactory = fragmentFactory;
  }
}

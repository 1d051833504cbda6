/*
 * Supplies ThemeManager objects whose only dependency is the preferences store; get() reads it
 * from the provider and builds a new manager on every call.
 */
package org.valnoria.ldssa.ui.themes;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldssa.model.prefs.Prefs;

public final class ThemeManager_Factory implements Factory<ThemeManager> {
  private final Provider<Prefs> prefsProvider;

  public ThemeManager_Factory(Provider<Prefs> prefsProvider) {
    this.prefsProvider = prefsProvider;
  }

  @Override
  public ThemeManager get() {
    return newInstance(prefsProvider.get());
  }

  public static ThemeManager_Factory create(Provider<Prefs> prefsProvider) {
    return new ThemeManager_Factory(prefsProvider);
  }

  /**
   * Direct construction path used by get(); accepts a Prefs already at hand.
   */
  public static ThemeManager newInstance(Prefs prefs) {
    return new ThemeManager(prefs);
  }
}

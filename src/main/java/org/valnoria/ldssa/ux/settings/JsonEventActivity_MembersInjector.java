/*
 * Sets the prefs field of an existing JsonEventActivity: injectMembers pulls a Prefs from the
 * stored provider and passes it to the static injectPrefs, which can also be called on its own
 * with a Prefs already in hand.
 */
package org.valnoria.ldssa.ux.settings;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.ldssa.model.prefs.Prefs;

public final class JsonEventActivity_MembersInjector implements MembersInjector<JsonEventActivity> {
  private final Provider<Prefs> prefsProvider;

  public JsonEventActivity_MembersInjector(Provider<Prefs> prefsProvider) {
    this.prefsProvider = prefsProvider;
  }

  public static MembersInjector<JsonEventActivity> create(Provider<Prefs> prefsProvider) {
    return new JsonEventActivity_MembersInjector(prefsProvider);
  }

  @Override
  public void injectMembers(JsonEventActivity instance) {
    injectPrefs(instance, prefsProvider.get());
  }

  public static void injectPrefs(JsonEventActivity instance, Prefs prefs) {
    // Writes the field directly, so prefs must stay visible from this package; a null argument is
    // stored unchanged.
    instance.prefs = prefs;
  }
}

/*
 * Fills the prefs and analytics fields of an already created AboutActivity, since Dagger does not
 * construct that object itself. injectMembers resolves each provider and assigns the value through
 * the static inject methods. Other code can also call those methods to set one field by hand.
 */
package org.valnoria.ldssa.ux.about;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.ldssa.analytics.Analytics;
import org.valnoria.ldssa.model.prefs.Prefs;

public final class AboutActivity_MembersInjector implements MembersInjector<AboutActivity> {
  private final Provider<Prefs> prefsProvider;

  private final Provider<Analytics> analyticsProvider;

  public AboutActivity_MembersInjector(Provider<Prefs> prefsProvider,
      Provider<Analytics> analyticsProvider) {
    this.prefsProvider = prefsProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static MembersInjector<AboutActivity> create(Provider<Prefs> prefsProvider,
      Provider<Analytics> analyticsProvider) {
    return new AboutActivity_MembersInjector(prefsProvider, analyticsProvider);
  }

  @Override
  public void injectMembers(AboutActivity instance) {
    // Prefs is set before analytics. Each call assigns fresh provider values, overwriting whatever
    // the fields held.
    injectPrefs(instance, prefsProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
  }

  public static void injectPrefs(AboutActivity instance, Prefs prefs) {
    instance.prefs = prefs;
  }

  public static void injectAnalytics(AboutActivity instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}

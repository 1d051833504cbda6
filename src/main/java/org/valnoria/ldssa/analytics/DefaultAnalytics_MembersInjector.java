/*
 * Fills the four injected fields of a DefaultAnalytics instance from Dagger providers. The
 * constructor or create stores one Provider per dependency. injectMembers then calls get on each
 * one, in the order prefs, aboutPrefs, deviceUtil, remoteConfig, and passes each result to a
 * static inject method that assigns the matching field directly.
 */
package org.valnoria.ldssa.analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.ldssa.model.prefs.Prefs;
import org.valnoria.ldssa.model.remoteconfig.RemoteConfig;
import org.valnoria.mobile.about.prefs.AboutPrefs;
import org.valnoria.mobile.util.LdsDeviceUtil;

public final class DefaultAnalytics_MembersInjector implements MembersInjector<DefaultAnalytics> {
  private final Provider<Prefs> prefsProvider;

  private final Provider<AboutPrefs> aboutPrefsProvider;

  private final Provider<LdsDeviceUtil> deviceUtilProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  public DefaultAnalytics_MembersInjector(Provider<Prefs> prefsProvider,
      Provider<AboutPrefs> aboutPrefsProvider, Provider<LdsDeviceUtil> deviceUtilProvider,
      Provider<RemoteConfig> remoteConfigProvider) {
    this.prefsProvider = prefsProvider;
    this.aboutPrefsProvider = aboutPrefsProvider;
    this.deviceUtilProvider = deviceUtilProvider;
    this.remoteConfigProvider = remoteConfigProvider;
  }

  /**
   * Same as calling the constructor; it gives the injector to callers that hold it only as a
   * MembersInjector.
   */
  public static MembersInjector<DefaultAnalytics> create(Provider<Prefs> prefsProvider,
      Provider<AboutPrefs> aboutPrefsProvider, Provider<LdsDeviceUtil> deviceUtilProvider,
      Provider<RemoteConfig> remoteConfigProvider) {
    return new DefaultAnalytics_MembersInjector(prefsProvider, aboutPrefsProvider, deviceUtilProvider, remoteConfigProvider);
  }

  @Override
  public void injectMembers(DefaultAnalytics instance) {
    // Each call asks every provider again, so whether two instances share an object depends on how
    // that provider is bound.
    injectPrefs(instance, prefsProvider.get());
    injectAboutPrefs(instance, aboutPrefsProvider.get());
    injectDeviceUtil(instance, deviceUtilProvider.get());
    injectRemoteConfig(instance, remoteConfigProvider.get());
  }

  /**
   * Writes the field directly, so DefaultAnalytics must keep prefs visible to this package. Being
   * static, it can set this one field without a full injection.
   */
  public static void injectPrefs(DefaultAnalytics instance, Prefs prefs) {
    instance.prefs = prefs;
  }

  public static void injectAboutPrefs(DefaultAnalytics instance, AboutPrefs aboutPrefs) {
    instance.aboutPrefs = aboutPrefs;
  }

  public static void injectDeviceUtil(DefaultAnalytics instance, LdsDeviceUtil deviceUtil) {
    instance.deviceUtil = deviceUtil;
  }

  public static void injectRemoteConfig(DefaultAnalytics instance, RemoteConfig remoteConfig) {
    instance.remoteConfig = remoteConfig;
  }
}

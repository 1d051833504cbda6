/*
 * Supplies TipServiceUtil instances to Dagger. get() resolves the three stored Providers and
 * passes the results to newInstance, which is the only place here that calls the TipServiceUtil
 * constructor.
 */
package org.valnoria.ldssa.model.webservice.tips;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldssa.model.prefs.Prefs;
import org.valnoria.ldssa.model.remoteconfig.RemoteConfig;

public final class TipServiceUtil_Factory implements Factory<TipServiceUtil> {
  private final Provider<TipsService> tipsServiceProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  private final Provider<Prefs> prefsProvider;

  public TipServiceUtil_Factory(Provider<TipsService> tipsServiceProvider,
      Provider<RemoteConfig> remoteConfigProvider, Provider<Prefs> prefsProvider) {
    this.tipsServiceProvider = tipsServiceProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.prefsProvider = prefsProvider;
  }

  /**
   * Resolves tipsService, remoteConfig and prefs in that order on every call, so each get() yields
   * a new TipServiceUtil. If one provider throws, the later ones are not asked and nothing is
   * built.
   */
  @Override
  public TipServiceUtil get() {
    return newInstance(tipsServiceProvider.get(), remoteConfigProvider.get(), prefsProvider.get());
  }

  public static TipServiceUtil_Factory create(Provider<TipsService> tipsServiceProvider,
      Provider<RemoteConfig> remoteConfigProvider, Provider<Prefs> prefsProvider) {
    return new TipServiceUtil_Factory(tipsServiceProvider, remoteConfigProvider, prefsProvider);
  }

  /**
   * Direct path for code that already has the three dependencies. Nothing is checked before the
   * constructor runs.
   */
  public static TipServiceUtil newInstance(TipsService tipsService, RemoteConfig remoteConfig,
      Prefs prefs) {
    return new TipServiceUtil(tipsService, remoteConfig, prefs);
  }
}

/*
 * Builds CdnRemoteConfig objects for Dagger from six Providers held in final fields. get() asks
 * every provider for a value, in the order of the constructor's parameters, and hands the results
 * to newInstance, which calls the CdnRemoteConfig constructor. create and the public constructor
 * only store the providers.
 */
package org.valnoria.ldssa.model.webservice.cdnconfig;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.serialization.json.Json;

import org.valnoria.ldssa.model.prefs.Prefs;
import org.valnoria.ldssa.util.EventNotificationUtil;
import org.valnoria.ldssa.util.GLFileUtil;
import org.valnoria.mobile.network.NetworkUtil;

public final class CdnRemoteConfig_Factory implements Factory<CdnRemoteConfig> {
  private final Provider<NetworkUtil> networkUtilProvider;

  private final Provider<CdnConfigService> cdnConfigServiceProvider;

  private final Provider<Prefs> prefsProvider;

  private final Provider<Json> jsonProvider;

  private final Provider<GLFileUtil> fileUtilProvider;

  private final Provider<EventNotificationUtil> eventNotificationUtilProvider;

  /**
   * Stores the providers without calling them or checking them for null, so a null provider fails
   * only later, when get() dereferences it.
   */
  public CdnRemoteConfig_Factory(Provider<NetworkUtil> networkUtilProvider,
      Provider<CdnConfigService> cdnConfigServiceProvider, Provider<Prefs> prefsProvider,
      Provider<Json> jsonProvider, Provider<GLFileUtil> fileUtilProvider,
      Provider<EventNotificationUtil> eventNotificationUtilProvider) {
    this.networkUtilProvider = networkUtilProvider;
    this.cdnConfigServiceProvider = cdnConfigServiceProvider;
    this.prefsProvider = prefsProvider;
    this.jsonProvider = jsonProvider;
    this.fileUtilProvider = fileUtilProvider;
    this.eventNotificationUtilProvider = eventNotificationUtilProvider;
  }

  /**
   * Each call asks all six providers again and builds a new CdnRemoteConfig. Whether two results
   * share dependencies depends on how each Provider is bound. If any provider throws, no object is
   * built.
   */
  @Override
  public CdnRemoteConfig get() {
    return newInstance(networkUtilProvider.get(), cdnConfigServiceProvider.get(), prefsProvider.get(), jsonProvider.get(), fileUtilProvider.get(), eventNotificationUtilProvider.get());
  }

  public static CdnRemoteConfig_Factory create(Provider<NetworkUtil> networkUtilProvider,
      Provider<CdnConfigService> cdnConfigServiceProvider, Provider<Prefs> prefsProvider,
      Provider<Json> jsonProvider, Provider<GLFileUtil> fileUtilProvider,
      Provider<EventNotificationUtil> eventNotificationUtilProvider) {
    return new CdnRemoteConfig_Factory(networkUtilProvider, cdnConfigServiceProvider, prefsProvider, jsonProvider, fileUtilProvider, eventNotificationUtilProvider);
  }

  /**
   * Lets callers that already hold the six dependencies build an instance without providers. The
   * arguments go to the constructor unchanged and in the same order.
   */
  public static CdnRemoteConfig newInstance(NetworkUtil networkUtil,
      CdnConfigService cdnConfigService, Prefs prefs, Json json, GLFileUtil fileUtil,
      EventNotificationUtil eventNotificationUtil) {
    return new CdnRemoteConfig(networkUtil, cdnConfigService, prefs, json, fileUtil, eventNotificationUtil);
  }
}

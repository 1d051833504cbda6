/*
 * Supplies a CdnConfigService by delegating to ServiceModule.provideCdnConfigService with an
 * OkHttpClient, a RemoteConfig and a Json taken from providers. The ServiceModule instance is
 * fixed at construction. The three inputs are fetched from their providers on every get, and a
 * null result is rejected rather than returned.
 */
package org.valnoria.ldssa.model.webservice;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.serialization.json.Json;

import okhttp3.OkHttpClient;

import org.valnoria.ldssa.model.remoteconfig.RemoteConfig;
import org.valnoria.ldssa.model.webservice.cdnconfig.CdnConfigService;

public final class ServiceModule_ProvideCdnConfigServiceFactory implements Factory<CdnConfigService> {
  /**
   * The module whose provideCdnConfigService does the actual construction. It is held directly
   * rather than behind a provider, so the same module is used on every get.
   */
  private final ServiceModule module;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  private final Provider<Json> jsonProvider;

  public ServiceModule_ProvideCdnConfigServiceFactory(ServiceModule module,
      Provider<OkHttpClient> clientProvider, Provider<RemoteConfig> remoteConfigProvider,
      Provider<Json> jsonProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.jsonProvider = jsonProvider;
  }

  @Override
  public CdnConfigService get() {
    return provideCdnConfigService(module, clientProvider.get(), remoteConfigProvider.get(), jsonProvider.get());
  }

  public static ServiceModule_ProvideCdnConfigServiceFactory create(ServiceModule module,
      Provider<OkHttpClient> clientProvider, Provider<RemoteConfig> remoteConfigProvider,
      Provider<Json> jsonProvider) {
    return new ServiceModule_ProvideCdnConfigServiceFactory(module, clientProvider, remoteConfigProvider, jsonProvider);
  }

  /**
   * Throws a NullPointerException with the given message when the module method returns null, so
   * callers of get or of this method never receive null. A non-null result is passed through
   * unchanged.
   */
  public static CdnConfigService provideCdnConfigService(ServiceModule instance,
      OkHttpClient client, RemoteConfig remoteConfig, Json json) {
    return Preconditions.checkNotNull(instance.provideCdnConfigService(client, remoteConfig, json),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

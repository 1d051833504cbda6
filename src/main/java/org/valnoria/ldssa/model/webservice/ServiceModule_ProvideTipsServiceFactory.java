/*
 * Produces TipsService instances for injection. get pulls an OkHttpClient, a RemoteConfig and a
 * Json from providers and passes them, together with the stored ServiceModule, to the module's
 * provideTipsService. The static provideTipsService can also be called directly with explicit
 * values, skipping the providers.
 */
package org.valnoria.ldssa.model.webservice;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.serialization.json.Json;

import okhttp3.OkHttpClient;

import org.valnoria.ldssa.model.remoteconfig.RemoteConfig;
import org.valnoria.ldssa.model.webservice.tips.TipsService;

public final class ServiceModule_ProvideTipsServiceFactory implements Factory<TipsService> {
  /**
   * The same module object is used on every call, so only the three provided inputs can differ
   * between calls.
   */
  private final ServiceModule module;

  private final Provider<OkHttpClient> clientProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  private final Provider<Json> jsonProvider;

  public ServiceModule_ProvideTipsServiceFactory(ServiceModule module,
      Provider<OkHttpClient> clientProvider, Provider<RemoteConfig> remoteConfigProvider,
      Provider<Json> jsonProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.jsonProvider = jsonProvider;
  }

  @Override
  public TipsService get() {
    return provideTipsService(module, clientProvider.get(), remoteConfigProvider.get(), jsonProvider.get());
  }

  public static ServiceModule_ProvideTipsServiceFactory create(ServiceModule module,
      Provider<OkHttpClient> clientProvider, Provider<RemoteConfig> remoteConfigProvider,
      Provider<Json> jsonProvider) {
    return new ServiceModule_ProvideTipsServiceFactory(module, clientProvider, remoteConfigProvider, jsonProvider);
  }

  public static TipsService provideTipsService(ServiceModule instance, OkHttpClient client,
      RemoteConfig remoteConfig, Json json) {
    // A null from the module is turned into a NullPointerException carrying the message below
    // instead of being handed to the caller.
    return Preconditions.checkNotNull(instance.provideTipsService(client, remoteConfig, json),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}

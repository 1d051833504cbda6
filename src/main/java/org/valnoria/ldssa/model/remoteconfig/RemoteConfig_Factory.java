package org.valnoria.ldssa.model.remoteconfig;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.serialization.json.Json;

/**
 * Every get() wraps whatever Json the provider returns in a new RemoteConfig. Nothing is cached
 * here, so any sharing must come from outside.
 */
public final class RemoteConfig_Factory implements Factory<RemoteConfig> {
  private final Provider<Json> jsonProvider;

  public RemoteConfig_Factory(Provider<Json> jsonProvider) {
    this.jsonProvider = jsonProvider;
  }

  @Override
  public RemoteConfig get() {
    return newInstance(jsonProvider.get());
  }

  public static RemoteConfig_Factory create(Provider<Json> jsonProvider) {
    return new RemoteConfig_Factory(jsonProvider);
  }

  public static RemoteConfig newInstance(Json json) {
    return new RemoteConfig(json);
  }
}

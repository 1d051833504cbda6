/*
 * Supplies RemoteConfigSyncWorker_AssistedFactory objects to Dagger. It stores the RemoteConfig
 * provider and forwards it unresolved, so RemoteConfig is fetched only when a worker is built.
 */
package org.valnoria.ldssa.work;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldssa.model.remoteconfig.RemoteConfig;

public final class RemoteConfigSyncWorker_AssistedFactory_Factory implements Factory<RemoteConfigSyncWorker_AssistedFactory> {
  private final Provider<RemoteConfig> remoteConfigProvider;

  public RemoteConfigSyncWorker_AssistedFactory_Factory(
      Provider<RemoteConfig> remoteConfigProvider) {
    this.remoteConfigProvider = remoteConfigProvider;
  }

  @Override
  public RemoteConfigSyncWorker_AssistedFactory get() {
    // A new assisted factory on every call; the provider is forwarded without calling its get().
    return newInstance(remoteConfigProvider);
  }

  public static RemoteConfigSyncWorker_AssistedFactory_Factory create(
      Provider<RemoteConfig> remoteConfigProvider) {
    return new RemoteConfigSyncWorker_AssistedFactory_Factory(remoteConfigProvider);
  }

  public static RemoteConfigSyncWorker_AssistedFactory newInstance(
      Provider<RemoteConfig> remoteConfigProvider) {
    // Shared construction path for get() and direct callers; it fetches nothing from the provider.
    return new RemoteConfigSyncWorker_AssistedFactory(remoteConfigProvider);
  }
}

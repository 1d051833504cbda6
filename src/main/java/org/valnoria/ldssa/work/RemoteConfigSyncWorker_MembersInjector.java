/*
 * Sets the remoteConfig field of a RemoteConfigSyncWorker through Dagger's MembersInjector
 * interface. It takes a RemoteConfig from the held provider each time injectMembers runs and
 * passes it to the static setter.
 */
package org.valnoria.ldssa.work;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.ldssa.model.remoteconfig.RemoteConfig;

public final class RemoteConfigSyncWorker_MembersInjector implements MembersInjector<RemoteConfigSyncWorker> {
  private final Provider<RemoteConfig> remoteConfigProvider;

  public RemoteConfigSyncWorker_MembersInjector(Provider<RemoteConfig> remoteConfigProvider) {
    this.remoteConfigProvider = remoteConfigProvider;
  }

  public static MembersInjector<RemoteConfigSyncWorker> create(Provider<RemoteConfig> remoteConfigProvider) {
    return new RemoteConfigSyncWorker_MembersInjector(remoteConfigProvider);
  }

  @Override
  public void injectMembers(RemoteConfigSyncWorker instance) {
    injectRemoteConfig(instance, remoteConfigProvider.get());
  }

  /**
   * Static, so a caller that already holds a RemoteConfig can set the field without a provider.
   * The field is written directly, so it cannot be private.
   */
  public static void injectRemoteConfig(RemoteConfigSyncWorker instance, RemoteConfig remoteConfig) {
    instance.remoteConfig = remoteConfig;
  }
}

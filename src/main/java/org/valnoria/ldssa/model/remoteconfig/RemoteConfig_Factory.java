/*
 * Builds RemoteConfig objects from four injected dependencies. The constructor only stores the
 * providers, and nothing is resolved until get(). get() asks each provider for its value and
 * forwards the four results to newInstance, which calls the RemoteConfig constructor.
 */
package org.valnoria.ldssa.model.remoteconfig;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.serialization.json.Json;

import okio.FileSystem;

import org.valnoria.ldssa.shared.model.repository.DevSettingsRepository;

/**
 * Every get() builds a new RemoteConfig from what the providers return. Nothing is cached
 * here, so any sharing must come from outside.
 */
public final class RemoteConfig_Factory implements Factory<RemoteConfig> {
  private final Provider<Application> applicationProvider;

  private final Provider<FileSystem> fileSystemProvider;

  private final Provider<Json> jsonProvider;

  private final Provider<DevSettingsRepository> devSettingsRepositoryProvider;

  public RemoteConfig_Factory(Provider<Application> applicationProvider,
      Provider<FileSystem> fileSystemProvider, Provider<Json> jsonProvider,
      Provider<DevSettingsRepository> devSettingsRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.fileSystemProvider = fileSystemProvider;
    this.jsonProvider = jsonProvider;
    this.devSettingsRepositoryProvider = devSettingsRepositoryProvider;
  }

  @Override
  public RemoteConfig get() {
    // Arguments are evaluated left to right, so the Application provider is asked first and the
    // DevSettingsRepository provider last; if any provider throws, the later ones are skipped and
    // no RemoteConfig is built.
    return newInstance(applicationProvider.get(), fileSystemProvider.get(), jsonProvider.get(), devSettingsRepositoryProvider.get());
  }

  public static RemoteConfig_Factory create(Provider<Application> applicationProvider,
      Provider<FileSystem> fileSystemProvider, Provider<Json> jsonProvider,
      Provider<DevSettingsRepository> devSettingsRepositoryProvider) {
    return new RemoteConfig_Factory(applicationProvider, fileSystemProvider, jsonProvider, devSettingsRepositoryProvider);
  }

  /**
   * Lets code that already holds the four objects build a RemoteConfig without any providers.
   */
  public static RemoteConfig newInstance(Application application, FileSystem fileSystem, Json json,
      DevSettingsRepository devSettingsRepository) {
    return new RemoteConfig(application, fileSystem, json, devSettingsRepository);
  }
}

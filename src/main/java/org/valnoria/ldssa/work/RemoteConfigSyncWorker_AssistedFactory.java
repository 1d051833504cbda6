/*
 * Creates RemoteConfigSyncWorker objects for WorkManager from the injected RemoteConfig provider
 * and the context and parameters passed to create().
 */
package org.valnoria.ldssa.work;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.vikingsen.inject.worker.WorkerInjectFactory;

import javax.inject.Inject;
import javax.inject.Provider;

import org.valnoria.ldssa.model.remoteconfig.RemoteConfig;

public final class RemoteConfigSyncWorker_AssistedFactory implements WorkerInjectFactory {
  private final Provider<RemoteConfig> remoteConfig;

  @Inject
  public RemoteConfigSyncWorker_AssistedFactory(Provider<RemoteConfig> remoteConfig) {
    this.remoteConfig = remoteConfig;
  }

  @Override
  public ListenableWorker create(Context appContext, WorkerParameters params) {
    // The provider is read on every call, so each worker gets the RemoteConfig supplied at that
    // time.
    return new RemoteConfigSyncWorker(remoteConfig.get(), appContext, params);
  }
}

/*
 * Supplies AnalyticsSyncWorker_AssistedFactory objects through Dagger's Factory interface without
 * needing any providers.
 */
package org.valnoria.ldssa.work;

import dagger.internal.Factory;

public final class AnalyticsSyncWorker_AssistedFactory_Factory implements Factory<AnalyticsSyncWorker_AssistedFactory> {
  @Override
  public AnalyticsSyncWorker_AssistedFactory get() {
    return newInstance();
  }

  public static AnalyticsSyncWorker_AssistedFactory_Factory create() {
    // Returns one shared instance, created by the holder class on first access, since this factory
    // has no state; get still builds a new assisted factory on each call.
    return InstanceHolder.INSTANCE;
  }

  public static AnalyticsSyncWorker_AssistedFactory newInstance() {
    return new AnalyticsSyncWorker_AssistedFactory();
  }

  private static final class InstanceHolder {
    private static final AnalyticsSyncWorker_AssistedFactory_Factory INSTANCE = new AnalyticsSyncWorker_AssistedFactory_Factory();
  }
}

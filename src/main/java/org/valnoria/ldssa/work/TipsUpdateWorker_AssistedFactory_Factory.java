/*
 * Supplies TipsUpdateWorker_AssistedFactory objects to Dagger, storing the TipsUtil provider and
 * forwarding it unresolved until a worker is created.
 */
package org.valnoria.ldssa.work;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldssa.util.TipsUtil;

public final class TipsUpdateWorker_AssistedFactory_Factory implements Factory<TipsUpdateWorker_AssistedFactory> {
  private final Provider<TipsUtil> tipsUtilProvider;

  public TipsUpdateWorker_AssistedFactory_Factory(Provider<TipsUtil> tipsUtilProvider) {
    this.tipsUtilProvider = tipsUtilProvider;
  }

  @Override
  public TipsUpdateWorker_AssistedFactory get() {
    // A new assisted factory on every call, with the provider passed as it is.
    return newInstance(tipsUtilProvider);
  }

  public static TipsUpdateWorker_AssistedFactory_Factory create(
      Provider<TipsUtil> tipsUtilProvider) {
    return new TipsUpdateWorker_AssistedFactory_Factory(tipsUtilProvider);
  }

  public static TipsUpdateWorker_AssistedFactory newInstance(
      Provider<TipsUtil> tipsUtilProvider) {
    // Shared construction path; the provider is wrapped, not read.
    return new TipsUpdateWorker_AssistedFactory(tipsUtilProvider);
  }
}

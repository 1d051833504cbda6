/*
 * Dagger Factory that wraps a FontsUpdateUtil provider and produces
 * FontsUpdateWorker_AssistedFactory objects. The static create builds this factory, get delegates
 * to newInstance, and the provider is passed through unresolved.
 */
package org.valnoria.ldssa.work;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldssa.util.FontsUpdateUtil;

public final class FontsUpdateWorker_AssistedFactory_Factory implements Factory<FontsUpdateWorker_AssistedFactory> {
  private final Provider<FontsUpdateUtil> fontsUpdateUtilProvider;

  public FontsUpdateWorker_AssistedFactory_Factory(
      Provider<FontsUpdateUtil> fontsUpdateUtilProvider) {
    this.fontsUpdateUtilProvider = fontsUpdateUtilProvider;
  }

  @Override
  public FontsUpdateWorker_AssistedFactory get() {
    // A new assisted factory is built on every call, each holding the same provider.
    return newInstance(fontsUpdateUtilProvider);
  }

  public static FontsUpdateWorker_AssistedFactory_Factory create(
      Provider<FontsUpdateUtil> fontsUpdateUtilProvider) {
    return new FontsUpdateWorker_AssistedFactory_Factory(fontsUpdateUtilProvider);
  }

  public static FontsUpdateWorker_AssistedFactory newInstance(
      Provider<FontsUpdateUtil> fontsUpdateUtilProvider) {
    return new FontsUpdateWorker_AssistedFactory(fontsUpdateUtilProvider);
  }
}

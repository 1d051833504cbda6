/*
 * Creates LdsZipUtil instances for Dagger from an AssetManager obtained through a provider,
 * producing a new LdsZipUtil on every get call.
 */
package org.valnoria.mobile.util;

import android.content.res.AssetManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LdsZipUtil_Factory implements Factory<LdsZipUtil> {
  private final Provider<AssetManager> assetManagerProvider;

  public LdsZipUtil_Factory(Provider<AssetManager> assetManagerProvider) {
    this.assetManagerProvider = assetManagerProvider;
  }

  /**
   * The AssetManager is resolved only when an instance is requested, not when the factory is
   * built.
   */
  @Override
  public LdsZipUtil get() {
    return newInstance(assetManagerProvider.get());
  }

  public static LdsZipUtil_Factory create(Provider<AssetManager> assetManagerProvider) {
    return new LdsZipUtil_Factory(assetManagerProvider);
  }

  public static LdsZipUtil newInstance(AssetManager assetManager) {
    return new LdsZipUtil(assetManager);
  }
}

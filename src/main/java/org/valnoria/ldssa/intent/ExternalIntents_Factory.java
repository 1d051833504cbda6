/*
 * Builds ExternalIntents objects for Dagger from two providers, one for the Android PackageManager
 * and one for LdsDeviceUtil. get resolves both providers and hands the results to newInstance,
 * which calls the constructor.
 */
package org.valnoria.ldssa.intent;

import android.content.pm.PackageManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.mobile.util.LdsDeviceUtil;

public final class ExternalIntents_Factory implements Factory<ExternalIntents> {
  private final Provider<PackageManager> packageManagerProvider;

  private final Provider<LdsDeviceUtil> deviceUtilProvider;

  public ExternalIntents_Factory(Provider<PackageManager> packageManagerProvider,
      Provider<LdsDeviceUtil> deviceUtilProvider) {
    this.packageManagerProvider = packageManagerProvider;
    this.deviceUtilProvider = deviceUtilProvider;
  }

  /**
   * Each call asks both providers again, left to right, and returns a fresh ExternalIntents,
   * because newInstance always uses new.
   */
  @Override
  public ExternalIntents get() {
    return newInstance(packageManagerProvider.get(), deviceUtilProvider.get());
  }

  public static ExternalIntents_Factory create(
      Provider<PackageManager> packageManagerProvider,
      Provider<LdsDeviceUtil> deviceUtilProvider) {
    return new ExternalIntents_Factory(packageManagerProvider, deviceUtilProvider);
  }

  public static ExternalIntents newInstance(PackageManager packageManager,
      LdsDeviceUtil deviceUtil) {
    return new ExternalIntents(packageManager, deviceUtil);
  }
}

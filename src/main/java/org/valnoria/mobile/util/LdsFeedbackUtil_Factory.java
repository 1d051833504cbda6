/*
 * Builds LdsFeedbackUtil instances for Dagger from three providers, for the Application,
 * LdsStorageUtil and LdsDeviceUtil. get() pulls one value from each provider and passes them to
 * newInstance, which calls the constructor. create() wraps the providers without resolving any of
 * them, so nothing is built until get() is called.
 */
package org.valnoria.mobile.util;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LdsFeedbackUtil_Factory implements Factory<LdsFeedbackUtil> {
  private final Provider<Application> applicationProvider;

  private final Provider<LdsStorageUtil> ldsStorageUtilProvider;

  private final Provider<LdsDeviceUtil> ldsDeviceUtilProvider;

  public LdsFeedbackUtil_Factory(Provider<Application> applicationProvider,
      Provider<LdsStorageUtil> ldsStorageUtilProvider,
      Provider<LdsDeviceUtil> ldsDeviceUtilProvider) {
    this.applicationProvider = applicationProvider;
    this.ldsStorageUtilProvider = ldsStorageUtilProvider;
    this.ldsDeviceUtilProvider = ldsDeviceUtilProvider;
  }

  @Override
  public LdsFeedbackUtil get() {
    // Each call asks all three providers again and returns a new LdsFeedbackUtil. The arguments go
    // in the constructor's order: application, storage, device.
    return newInstance(applicationProvider.get(), ldsStorageUtilProvider.get(), ldsDeviceUtilProvider.get());
  }

  public static LdsFeedbackUtil_Factory create(Provider<Application> applicationProvider,
      Provider<LdsStorageUtil> ldsStorageUtilProvider,
      Provider<LdsDeviceUtil> ldsDeviceUtilProvider) {
    return new LdsFeedbackUtil_Factory(applicationProvider, ldsStorageUtilProvider, ldsDeviceUtilProvider);
  }

  /**
   * Lets a caller that already has all three dependencies build the object directly, without going
   * through providers.
   */
  public static LdsFeedbackUtil newInstance(Application application,
      LdsStorageUtil ldsStorageUtil, LdsDeviceUtil ldsDeviceUtil) {
    return new LdsFeedbackUtil(application, ldsStorageUtil, ldsDeviceUtil);
  }
}

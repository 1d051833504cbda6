/*
 * Supplies Dagger with LdsDeviceUtil instances, each built from the Application taken from the
 * stored provider when get runs.
 */
package org.valnoria.mobile.util;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valdaza.mobile.commons.util.LdsDeviceUtil;

public final class LdsDeviceUtil_Factory implements Factory<LdsDeviceUtil> {
  private final Provider<Application> applicationProvider;

  public LdsDeviceUtil_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public LdsDeviceUtil get() {
    return newInstance(applicationProvider.get());
  }

  public static LdsDeviceUtil_Factory create(Provider<Application> applicationProvider) {
    return new LdsDeviceUtil_Factory(applicationProvider);
  }

  /**
   * Lets code that already holds the Application construct the util directly, with no provider
   * involved.
   */
  public static LdsDeviceUtil newInstance(Application application) {
    return new LdsDeviceUtil(application);
  }
}

/*
 * Supplies LdsNetworkUtil instances for Dagger. get() resolves a ConnectivityManager from the held
 * provider and passes it to newInstance, which calls the LdsNetworkUtil constructor.
 */
package org.valnoria.mobile.util;

import android.net.ConnectivityManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LdsNetworkUtil_Factory implements Factory<LdsNetworkUtil> {
  private final Provider<ConnectivityManager> connectivityManagerProvider;

  public LdsNetworkUtil_Factory(Provider<ConnectivityManager> connectivityManagerProvider) {
    this.connectivityManagerProvider = connectivityManagerProvider;
  }

  @Override
  public LdsNetworkUtil get() {
    // Every call builds a new LdsNetworkUtil. Whether the ConnectivityManager inside it is shared
    // depends on the provider.
    return newInstance(connectivityManagerProvider.get());
  }

  public static LdsNetworkUtil_Factory create(
      Provider<ConnectivityManager> connectivityManagerProvider) {
    return new LdsNetworkUtil_Factory(connectivityManagerProvider);
  }

  public static LdsNetworkUtil newInstance(ConnectivityManager connectivityManager) {
    return new LdsNetworkUtil(connectivityManager);
  }
}

/*
 * Builds a NetworkUtil for Dagger by taking a ConnectivityManager from its provider, and every get
 * call yields a new NetworkUtil.
 */
package org.valnoria.mobile.network;

import android.net.ConnectivityManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetworkUtil_Factory implements Factory<NetworkUtil> {
  private final Provider<ConnectivityManager> connectivityManagerProvider;

  public NetworkUtil_Factory(Provider<ConnectivityManager> connectivityManagerProvider) {
    this.connectivityManagerProvider = connectivityManagerProvider;
  }

  /**
   * The provider is resolved only at call time, not in the constructor; the result is then handed
   * to newInstance.
   */
  @Override
  public NetworkUtil get() {
    return newInstance(connectivityManagerProvider.get());
  }

  public static NetworkUtil_Factory create(
      Provider<ConnectivityManager> connectivityManagerProvider) {
    return new NetworkUtil_Factory(connectivityManagerProvider);
  }

  public static NetworkUtil newInstance(ConnectivityManager connectivityManager) {
    return new NetworkUtil(connectivityManager);
  }
}

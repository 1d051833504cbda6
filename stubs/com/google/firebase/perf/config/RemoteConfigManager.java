// Stand-in for Firebase Performance Monitoring's RemoteConfigManager (not served by any registry here).
// Performance monitoring is off: this holds no configuration and records nothing.
package com.google.firebase.perf.config;

public final class RemoteConfigManager {
  private static final RemoteConfigManager INSTANCE = new RemoteConfigManager();

  private RemoteConfigManager() {
  }

  public static RemoteConfigManager getInstance() {
    return INSTANCE;
  }
}

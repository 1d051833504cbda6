// Stand-in for Firebase Performance Monitoring's ConfigResolver (not served by any registry here).
// Performance monitoring is off: this holds no configuration and records nothing.
package com.google.firebase.perf.config;

public final class ConfigResolver {
  private static final ConfigResolver INSTANCE = new ConfigResolver();

  private ConfigResolver() {
  }

  public static ConfigResolver getInstance() {
    return INSTANCE;
  }
}

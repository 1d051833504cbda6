// Stand-in for Firebase Performance Monitoring's SessionManager (not served by any registry here).
// Performance monitoring is off: this holds no configuration and records nothing.
package com.google.firebase.perf.session;

public final class SessionManager {
  private static final SessionManager INSTANCE = new SessionManager();

  private SessionManager() {
  }

  public static SessionManager getInstance() {
    return INSTANCE;
  }
}

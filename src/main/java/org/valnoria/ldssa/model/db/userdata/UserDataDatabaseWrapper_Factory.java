/*
 * Supplies UserDataDatabaseWrapper instances for Dagger from an Application provider and a Prefs
 * provider. Each call to get pulls a value from both providers and hands them to newInstance, so
 * this factory caches nothing.
 */
package org.valnoria.ldssa.model.db.userdata;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldssa.model.prefs.Prefs;

public final class UserDataDatabaseWrapper_Factory implements Factory<UserDataDatabaseWrapper> {
  private final Provider<Application> applicationProvider;

  private final Provider<Prefs> prefsProvider;

  public UserDataDatabaseWrapper_Factory(Provider<Application> applicationProvider,
      Provider<Prefs> prefsProvider) {
    this.applicationProvider = applicationProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public UserDataDatabaseWrapper get() {
    // Every call constructs a new wrapper, and no instance is kept between calls.
    return newInstance(applicationProvider.get(), prefsProvider.get());
  }

  public static UserDataDatabaseWrapper_Factory create(Provider<Application> applicationProvider,
      Provider<Prefs> prefsProvider) {
    return new UserDataDatabaseWrapper_Factory(applicationProvider, prefsProvider);
  }

  /**
   * Static, so callers that already hold both values can build a wrapper without providers.
   */
  public static UserDataDatabaseWrapper newInstance(Application application, Prefs prefs) {
    return new UserDataDatabaseWrapper(application, prefs);
  }
}

/*
 * Supplies Prefs instances to the injector: get() asks the stored Application provider for its
 * value on every call and passes it to newInstance, so each call yields a new Prefs.
 */
package org.valnoria.ldssa.model.prefs;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Prefs_Factory implements Factory<Prefs> {
  private final Provider<Application> applicationProvider;

  public Prefs_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Prefs get() {
    return newInstance(applicationProvider.get());
  }

  public static Prefs_Factory create(Provider<Application> applicationProvider) {
    return new Prefs_Factory(applicationProvider);
  }

  public static Prefs newInstance(Application application) {
    return new Prefs(application);
  }
}

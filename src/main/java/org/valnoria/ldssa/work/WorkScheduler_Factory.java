/*
 * Supplies WorkScheduler objects to Dagger from an Application provider and a Prefs provider.
 * Unlike the assisted worker factories, its get() resolves both providers at once and passes the
 * resulting instances to newInstance().
 */
package org.valnoria.ldssa.work;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldssa.model.prefs.Prefs;

public final class WorkScheduler_Factory implements Factory<WorkScheduler> {
  private final Provider<Application> contextProvider;

  private final Provider<Prefs> prefsProvider;

  public WorkScheduler_Factory(Provider<Application> contextProvider,
      Provider<Prefs> prefsProvider) {
    this.contextProvider = contextProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public WorkScheduler get() {
    // Both providers are read on every call, context first and then prefs, and a new WorkScheduler
    // is built from the current values.
    return newInstance(contextProvider.get(), prefsProvider.get());
  }

  public static WorkScheduler_Factory create(Provider<Application> contextProvider,
      Provider<Prefs> prefsProvider) {
    return new WorkScheduler_Factory(contextProvider, prefsProvider);
  }

  /**
   * Takes resolved objects rather than providers, so a caller can build a WorkScheduler directly
   * from an Application and a Prefs.
   */
  public static WorkScheduler newInstance(Application context, Prefs prefs) {
    return new WorkScheduler(context, prefs);
  }
}

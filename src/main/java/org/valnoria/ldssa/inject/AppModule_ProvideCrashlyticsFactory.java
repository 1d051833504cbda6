/*
 * Supplies FirebaseCrashlytics by calling the no-argument AppModule.provideCrashlytics on each
 * get(), so the factory depends on nothing but the module instance.
 */
package org.valnoria.ldssa.inject;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideCrashlyticsFactory implements Factory<FirebaseCrashlytics> {
  private final AppModule module;

  public AppModule_ProvideCrashlyticsFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public FirebaseCrashlytics get() {
    return provideCrashlytics(module);
  }

  public static AppModule_ProvideCrashlyticsFactory create(AppModule module) {
    return new AppModule_ProvideCrashlyticsFactory(module);
  }

  public static FirebaseCrashlytics provideCrashlytics(AppModule instance) {
    // Throws NullPointerException with this message if the module returns null, so values from
    // this factory are never null.
    return Preconditions.checkNotNull(instance.provideCrashlytics(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Supplies an ActivityManager: each get() asks the Application Provider for a value and passes it
 * to AppModule.provideActivityManager, returning that result unchanged unless it is null.
 */
package org.valnoria.ldssa.inject;

import android.app.ActivityManager;
import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideActivityManagerFactory implements Factory<ActivityManager> {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  public AppModule_ProvideActivityManagerFactory(AppModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ActivityManager get() {
    return provideActivityManager(module, applicationProvider.get());
  }

  public static AppModule_ProvideActivityManagerFactory create(AppModule module,
      Provider<Application> applicationProvider) {
    return new AppModule_ProvideActivityManagerFactory(module, applicationProvider);
  }

  public static ActivityManager provideActivityManager(AppModule instance, Application application) {
    // A null from the module method fails here with a NullPointerException rather than reaching
    // the code that asked for an ActivityManager.
    return Preconditions.checkNotNull(instance.provideActivityManager(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}

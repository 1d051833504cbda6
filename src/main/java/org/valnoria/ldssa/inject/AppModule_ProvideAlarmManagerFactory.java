/*
 * Supplies an AlarmManager by calling AppModule.provideAlarmManager, which takes no arguments, so
 * this factory holds no Provider and depends only on the module instance.
 */
package org.valnoria.ldssa.inject;

import android.app.AlarmManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideAlarmManagerFactory implements Factory<AlarmManager> {
  private final AppModule module;

  public AppModule_ProvideAlarmManagerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public AlarmManager get() {
    return provideAlarmManager(module);
  }

  public static AppModule_ProvideAlarmManagerFactory create(AppModule module) {
    return new AppModule_ProvideAlarmManagerFactory(module);
  }

  public static AlarmManager provideAlarmManager(AppModule instance) {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideAlarmManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

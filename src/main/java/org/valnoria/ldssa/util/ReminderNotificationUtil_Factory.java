/*
 * Supplies ReminderNotificationUtil objects from an Application and an AlarmManager. Both
 * providers are kept as final fields and resolved on every get call, and newInstance builds from
 * values the caller already holds.
 */
package org.valnoria.ldssa.util;

import android.app.AlarmManager;
import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReminderNotificationUtil_Factory implements Factory<ReminderNotificationUtil> {
  private final Provider<Application> applicationProvider;

  private final Provider<AlarmManager> alarmManagerProvider;

  public ReminderNotificationUtil_Factory(Provider<Application> applicationProvider,
      Provider<AlarmManager> alarmManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.alarmManagerProvider = alarmManagerProvider;
  }

  @Override
  public ReminderNotificationUtil get() {
    return new ReminderNotificationUtil(applicationProvider.get(), alarmManagerProvider.get());
  }

  public static ReminderNotificationUtil_Factory create(Provider<Application> applicationProvider,
      Provider<AlarmManager> alarmManagerProvider) {
    return new ReminderNotificationUtil_Factory(applicationProvider, alarmManagerProvider);
  }

  public static ReminderNotificationUtil newInstance(Application application,
      AlarmManager alarmManager) {
    // Direct construction that gives the same argument order as get.
    return new ReminderNotificationUtil(application, alarmManager);
  }
}

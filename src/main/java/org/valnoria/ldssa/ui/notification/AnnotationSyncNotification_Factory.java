/*
 * Creates AnnotationSyncNotification objects by reading an Application and a NotificationManager
 * from their providers in get() and passing them, in that order, to the constructor via
 * newInstance.
 */
package org.valnoria.ldssa.ui.notification;

import android.app.Application;
import android.app.NotificationManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AnnotationSyncNotification_Factory implements Factory<AnnotationSyncNotification> {
  private final Provider<Application> applicationProvider;

  private final Provider<NotificationManager> notificationManagerProvider;

  public AnnotationSyncNotification_Factory(Provider<Application> applicationProvider,
      Provider<NotificationManager> notificationManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.notificationManagerProvider = notificationManagerProvider;
  }

  @Override
  public AnnotationSyncNotification get() {
    // Each call resolves both providers anew and returns a new notification instance rather than a
    // cached one.
    return newInstance(applicationProvider.get(), notificationManagerProvider.get());
  }

  /**
   * Equivalent to the public constructor with the same two providers.
   */
  public static AnnotationSyncNotification_Factory create(
      Provider<Application> applicationProvider,
      Provider<NotificationManager> notificationManagerProvider) {
    return new AnnotationSyncNotification_Factory(applicationProvider, notificationManagerProvider);
  }

  /**
   * Argument order matches the constructor: application first, then the notification manager.
   */
  public static AnnotationSyncNotification newInstance(Application application,
      NotificationManager notificationManager) {
    return new AnnotationSyncNotification(application, notificationManager);
  }
}

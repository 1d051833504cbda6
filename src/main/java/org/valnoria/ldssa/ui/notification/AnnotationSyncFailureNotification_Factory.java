/*
 * Supplies AnnotationSyncFailureNotification instances from an Application provider and a
 * NotificationManager provider; get() fetches both and forwards them, in that order, through
 * newInstance to the constructor.
 */
package org.valnoria.ldssa.ui.notification;

import android.app.Application;
import android.app.NotificationManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AnnotationSyncFailureNotification_Factory implements Factory<AnnotationSyncFailureNotification> {
  private final Provider<Application> applicationProvider;

  private final Provider<NotificationManager> notificationManagerProvider;

  /**
   * Stores the two providers only; neither is queried here.
   */
  public AnnotationSyncFailureNotification_Factory(Provider<Application> applicationProvider,
      Provider<NotificationManager> notificationManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.notificationManagerProvider = notificationManagerProvider;
  }

  @Override
  public AnnotationSyncFailureNotification get() {
    // Both providers are asked again on every call, and a new notification object is built each
    // time.
    return newInstance(applicationProvider.get(), notificationManagerProvider.get());
  }

  public static AnnotationSyncFailureNotification_Factory create(
      Provider<Application> applicationProvider,
      Provider<NotificationManager> notificationManagerProvider) {
    return new AnnotationSyncFailureNotification_Factory(applicationProvider, notificationManagerProvider);
  }

  /**
   * Lets a caller that already holds the application and the notification manager build the object
   * without any providers.
   */
  public static AnnotationSyncFailureNotification newInstance(Application application,
      NotificationManager notificationManager) {
    return new AnnotationSyncFailureNotification(application, notificationManager);
  }
}

/*
 * Produces AuthenticationFailureNotification objects from four providers: the Application,
 * preferences, the NotificationManager and the intent helper. get() reads all four and passes them
 * through newInstance to the constructor, so the order application, prefs, notification manager,
 * internal intents has to stay the same across the fields, get(), create() and newInstance.
 */
package org.valnoria.ldssa.ui.notification;

import android.app.Application;
import android.app.NotificationManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldssa.intent.InternalIntents;
import org.valnoria.ldssa.model.prefs.Prefs;

public final class AuthenticationFailureNotification_Factory implements Factory<AuthenticationFailureNotification> {
  private final Provider<Application> applicationProvider;

  private final Provider<Prefs> prefsProvider;

  private final Provider<NotificationManager> notificationManagerProvider;

  private final Provider<InternalIntents> internalIntentsProvider;

  /**
   * Only stores the providers; resolution is deferred until get().
   */
  public AuthenticationFailureNotification_Factory(Provider<Application> applicationProvider,
      Provider<Prefs> prefsProvider, Provider<NotificationManager> notificationManagerProvider,
      Provider<InternalIntents> internalIntentsProvider) {
    this.applicationProvider = applicationProvider;
    this.prefsProvider = prefsProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.internalIntentsProvider = internalIntentsProvider;
  }

  @Override
  public AuthenticationFailureNotification get() {
    // Providers are queried left to right on every call, and each call yields a new notification
    // object.
    return newInstance(applicationProvider.get(), prefsProvider.get(), notificationManagerProvider.get(), internalIntentsProvider.get());
  }

  public static AuthenticationFailureNotification_Factory create(
      Provider<Application> applicationProvider, Provider<Prefs> prefsProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<InternalIntents> internalIntentsProvider) {
    return new AuthenticationFailureNotification_Factory(applicationProvider, prefsProvider, notificationManagerProvider, internalIntentsProvider);
  }

  /**
   * Takes instances already at hand, so the notification can be built with no providers involved.
   */
  public static AuthenticationFailureNotification newInstance(Application application,
      Prefs prefs, NotificationManager notificationManager, InternalIntents internalIntents) {
    return new AuthenticationFailureNotification(application, prefs, notificationManager, internalIntents);
  }
}

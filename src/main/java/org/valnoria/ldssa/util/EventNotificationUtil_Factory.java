/*
 * Creates EventNotificationUtil objects from four providers, for the Application, the
 * AlarmManager, Prefs and the kotlinx.serialization Json instance. create wraps the providers, get
 * resolves them and passes them to newInstance, which calls the constructor. Because nothing is
 * cached, each get returns a new EventNotificationUtil.
 */
package org.valnoria.ldssa.util;

import android.app.AlarmManager;
import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.serialization.json.Json;

import org.valnoria.ldssa.model.prefs.Prefs;

public final class EventNotificationUtil_Factory implements Factory<EventNotificationUtil> {
  private final Provider<Application> applicationProvider;

  /**
   * AlarmManager is injected through its own provider instead of being fetched from the
   * Application here, so the graph decides which instance is used.
   */
  private final Provider<AlarmManager> alarmManagerProvider;

  private final Provider<Prefs> prefsProvider;

  private final Provider<Json> jsonProvider;

  public EventNotificationUtil_Factory(Provider<Application> applicationProvider,
      Provider<AlarmManager> alarmManagerProvider, Provider<Prefs> prefsProvider,
      Provider<Json> jsonProvider) {
    this.applicationProvider = applicationProvider;
    this.alarmManagerProvider = alarmManagerProvider;
    this.prefsProvider = prefsProvider;
    this.jsonProvider = jsonProvider;
  }

  @Override
  public EventNotificationUtil get() {
    // Resolves application, alarmManager, prefs and json in that order on every call.
    return newInstance(applicationProvider.get(), alarmManagerProvider.get(), prefsProvider.get(), jsonProvider.get());
  }

  public static EventNotificationUtil_Factory create(Provider<Application> applicationProvider,
      Provider<AlarmManager> alarmManagerProvider, Provider<Prefs> prefsProvider,
      Provider<Json> jsonProvider) {
    return new EventNotificationUtil_Factory(applicationProvider, alarmManagerProvider, prefsProvider, jsonProvider);
  }

  public static EventNotificationUtil newInstance(Application application,
      AlarmManager alarmManager, Prefs prefs, Json json) {
    return new EventNotificationUtil(application, alarmManager, prefs, json);
  }
}

/*
 * Fills the dependency fields of an existing EventNotificationReceiver rather than constructing
 * one. Ten Providers are stored when the injector is created. injectMembers resolves each of them
 * and writes the result into the matching field on the instance through a static inject method.
 * The static methods assign the receiver's fields directly, so those fields must be reachable from
 * this class in the same package. injectMembers has to run on a receiver before its code reads any
 * of these fields; until then the fields hold whatever default the receiver gives them.
 */
package org.valnoria.ldssa.receiver;

import android.app.NotificationManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import kotlinx.serialization.json.Json;

import org.valnoria.ldssa.intent.ExternalIntents;
import org.valnoria.ldssa.model.prefs.Prefs;
import org.valnoria.ldssa.model.repository.CatalogRepository;
import org.valnoria.ldssa.model.repository.ScreensRepository;
import org.valnoria.ldssa.model.repository.StudyPlanRepository;
import org.valnoria.ldssa.model.repository.language.LanguageRepository;
import org.valnoria.ldssa.model.webservice.cdnconfig.CdnRemoteConfig;
import org.valnoria.ldssa.util.EventNotificationUtil;

public final class EventNotificationReceiver_MembersInjector implements MembersInjector<EventNotificationReceiver> {
  private final Provider<StudyPlanRepository> studyPlanRepositoryProvider;

  private final Provider<ScreensRepository> screensRepositoryProvider;

  private final Provider<LanguageRepository> languageRepositoryProvider;

  private final Provider<CatalogRepository> catalogRepositoryProvider;

  private final Provider<NotificationManager> notificationManagerProvider;

  private final Provider<ExternalIntents> externalIntentsProvider;

  private final Provider<EventNotificationUtil> eventNotificationUtilProvider;

  private final Provider<Prefs> prefsProvider;

  private final Provider<Json> jsonProvider;

  private final Provider<CdnRemoteConfig> cdnRemoteConfigProvider;

  /**
   * Keeps the ten providers as given, unresolved and unchecked. create does the same through a
   * static entry point.
   */
  public EventNotificationReceiver_MembersInjector(
      Provider<StudyPlanRepository> studyPlanRepositoryProvider,
      Provider<ScreensRepository> screensRepositoryProvider,
      Provider<LanguageRepository> languageRepositoryProvider,
      Provider<CatalogRepository> catalogRepositoryProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<ExternalIntents> externalIntentsProvider,
      Provider<EventNotificationUtil> eventNotificationUtilProvider, Provider<Prefs> prefsProvider,
      Provider<Json> jsonProvider, Provider<CdnRemoteConfig> cdnRemoteConfigProvider) {
    this.studyPlanRepositoryProvider = studyPlanRepositoryProvider;
    this.screensRepositoryProvider = screensRepositoryProvider;
    this.languageRepositoryProvider = languageRepositoryProvider;
    this.catalogRepositoryProvider = catalogRepositoryProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.externalIntentsProvider = externalIntentsProvider;
    this.eventNotificationUtilProvider = eventNotificationUtilProvider;
    this.prefsProvider = prefsProvider;
    this.jsonProvider = jsonProvider;
    this.cdnRemoteConfigProvider = cdnRemoteConfigProvider;
  }

  /**
   * Returns the injector typed as MembersInjector<EventNotificationReceiver>, so callers see only
   * injectMembers and not the concrete class or its static helpers.
   */
  public static MembersInjector<EventNotificationReceiver> create(
      Provider<StudyPlanRepository> studyPlanRepositoryProvider,
      Provider<ScreensRepository> screensRepositoryProvider,
      Provider<LanguageRepository> languageRepositoryProvider,
      Provider<CatalogRepository> catalogRepositoryProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<ExternalIntents> externalIntentsProvider,
      Provider<EventNotificationUtil> eventNotificationUtilProvider, Provider<Prefs> prefsProvider,
      Provider<Json> jsonProvider, Provider<CdnRemoteConfig> cdnRemoteConfigProvider) {
    return new EventNotificationReceiver_MembersInjector(studyPlanRepositoryProvider, screensRepositoryProvider, languageRepositoryProvider, catalogRepositoryProvider, notificationManagerProvider, externalIntentsProvider, eventNotificationUtilProvider, prefsProvider, jsonProvider, cdnRemoteConfigProvider);
  }

  /**
   * Resolves each provider at the moment of injection, so every call fetches values anew and
   * overwrites all ten fields. The assignments run in the listed order. For example, if the fifth
   * provider (notificationManager) throws, the four repository fields are already set and the last
   * five stay untouched. With a null instance the first provider still runs, because arguments are
   * evaluated before the assignment, and the assignment then throws NullPointerException.
   */
  @Override
  public void injectMembers(EventNotificationReceiver instance) {
    injectStudyPlanRepository(instance, studyPlanRepositoryProvider.get());
    injectScreensRepository(instance, screensRepositoryProvider.get());
    injectLanguageRepository(instance, languageRepositoryProvider.get());
    injectCatalogRepository(instance, catalogRepositoryProvider.get());
    injectNotificationManager(instance, notificationManagerProvider.get());
    injectExternalIntents(instance, externalIntentsProvider.get());
    injectEventNotificationUtil(instance, eventNotificationUtilProvider.get());
    injectPrefs(instance, prefsProvider.get());
    injectJson(instance, jsonProvider.get());
    injectCdnRemoteConfig(instance, cdnRemoteConfigProvider.get());
  }

  /**
   * Each static inject method writes one field with no check, so passing null clears that field.
   * injectMembers uses these methods, and other callers can use them to set a single dependency
   * without resolving the rest.
   */
  public static void injectStudyPlanRepository(EventNotificationReceiver instance,
      StudyPlanRepository studyPlanRepository) {
    instance.studyPlanRepository = studyPlanRepository;
  }

  public static void injectScreensRepository(EventNotificationReceiver instance,
      ScreensRepository screensRepository) {
    instance.screensRepository = screensRepository;
  }

  public static void injectLanguageRepository(EventNotificationReceiver instance,
      LanguageRepository languageRepository) {
    instance.languageRepository = languageRepository;
  }

  public static void injectCatalogRepository(EventNotificationReceiver instance,
      CatalogRepository catalogRepository) {
    instance.catalogRepository = catalogRepository;
  }

  public static void injectNotificationManager(EventNotificationReceiver instance,
      NotificationManager notificationManager) {
    instance.notificationManager = notificationManager;
  }

  public static void injectExternalIntents(EventNotificationReceiver instance,
      ExternalIntents externalIntents) {
    instance.externalIntents = externalIntents;
  }

  public static void injectEventNotificationUtil(EventNotificationReceiver instance,
      EventNotificationUtil eventNotificationUtil) {
    instance.eventNotificationUtil = eventNotificationUtil;
  }

  public static void injectPrefs(EventNotificationReceiver instance, Prefs prefs) {
    instance.prefs = prefs;
  }

  /**
   * Stores the reference the provider returned; this injector neither copies nor configures the
   * Json instance.
   */
  public static void injectJson(EventNotificationReceiver instance, Json json) {
    instance.json = json;
  }

  /**
   * This is the last write in injectMembers, so the field stays unset whenever any earlier
   * provider throws.
   */
  public static void injectCdnRemoteConfig(EventNotificationReceiver instance,
      CdnRemoteConfig cdnRemoteConfig) {
    instance.cdnRemoteConfig = cdnRemoteConfig;
  }
}

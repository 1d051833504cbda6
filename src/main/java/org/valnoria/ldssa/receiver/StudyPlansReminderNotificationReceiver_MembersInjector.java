/*
 * Injects six dependencies into an existing StudyPlansReminderNotificationReceiver. The Providers
 * given to the constructor or to create are kept. Each injectMembers call resolves them and
 * assigns the results to the receiver's fields through one static method per field. The field
 * writes are direct, so the receiver's fields must stay accessible from this package. The receiver
 * should not read these fields before injectMembers has run on it.
 */
package org.valnoria.ldssa.receiver;

import android.app.NotificationManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.ldssa.intent.InternalIntents;
import org.valnoria.ldssa.model.repository.CatalogRepository;
import org.valnoria.ldssa.model.repository.ScreensRepository;
import org.valnoria.ldssa.model.repository.StudyPlanRepository;
import org.valnoria.ldssa.util.ReminderNotificationUtil;

public final class StudyPlansReminderNotificationReceiver_MembersInjector implements MembersInjector<StudyPlansReminderNotificationReceiver> {
  private final Provider<StudyPlanRepository> studyPlanRepositoryProvider;

  private final Provider<ScreensRepository> screensRepositoryProvider;

  private final Provider<CatalogRepository> catalogRepositoryProvider;

  private final Provider<NotificationManager> notificationManagerProvider;

  private final Provider<InternalIntents> internalIntentsProvider;

  private final Provider<ReminderNotificationUtil> reminderNotificationUtilProvider;

  /**
   * Stores the providers only. None of them is resolved until injectMembers, so creating the
   * injector never triggers a dependency's own construction or failure.
   */
  public StudyPlansReminderNotificationReceiver_MembersInjector(
      Provider<StudyPlanRepository> studyPlanRepositoryProvider,
      Provider<ScreensRepository> screensRepositoryProvider,
      Provider<CatalogRepository> catalogRepositoryProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<InternalIntents> internalIntentsProvider,
      Provider<ReminderNotificationUtil> reminderNotificationUtilProvider) {
    this.studyPlanRepositoryProvider = studyPlanRepositoryProvider;
    this.screensRepositoryProvider = screensRepositoryProvider;
    this.catalogRepositoryProvider = catalogRepositoryProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.internalIntentsProvider = internalIntentsProvider;
    this.reminderNotificationUtilProvider = reminderNotificationUtilProvider;
  }

  public static MembersInjector<StudyPlansReminderNotificationReceiver> create(
      Provider<StudyPlanRepository> studyPlanRepositoryProvider,
      Provider<ScreensRepository> screensRepositoryProvider,
      Provider<CatalogRepository> catalogRepositoryProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<InternalIntents> internalIntentsProvider,
      Provider<ReminderNotificationUtil> reminderNotificationUtilProvider) {
    return new StudyPlansReminderNotificationReceiver_MembersInjector(studyPlanRepositoryProvider, screensRepositoryProvider, catalogRepositoryProvider, notificationManagerProvider, internalIntentsProvider, reminderNotificationUtilProvider);
  }

  /**
   * Fetches studyPlanRepository, screensRepository, catalogRepository, notificationManager,
   * internalIntents and reminderNotificationUtil in that order. For example, an exception from the
   * internalIntents provider leaves the first four fields set and reminderNotificationUtil unset.
   * Calling this method again re-resolves every provider and overwrites all six fields.
   */
  @Override
  public void injectMembers(StudyPlansReminderNotificationReceiver instance) {
    injectStudyPlanRepository(instance, studyPlanRepositoryProvider.get());
    injectScreensRepository(instance, screensRepositoryProvider.get());
    injectCatalogRepository(instance, catalogRepositoryProvider.get());
    injectNotificationManager(instance, notificationManagerProvider.get());
    injectInternalIntents(instance, internalIntentsProvider.get());
    injectReminderNotificationUtil(instance, reminderNotificationUtilProvider.get());
  }

  /**
   * Assigns without a null check. The same static methods serve injectMembers and any caller that
   * sets one field alone.
   */
  public static void injectStudyPlanRepository(
      StudyPlansReminderNotificationReceiver instance, StudyPlanRepository studyPlanRepository) {
    instance.studyPlanRepository = studyPlanRepository;
  }

  public static void injectScreensRepository(StudyPlansReminderNotificationReceiver instance,
      ScreensRepository screensRepository) {
    instance.screensRepository = screensRepository;
  }

  public static void injectCatalogRepository(StudyPlansReminderNotificationReceiver instance,
      CatalogRepository catalogRepository) {
    instance.catalogRepository = catalogRepository;
  }

  public static void injectNotificationManager(StudyPlansReminderNotificationReceiver instance,
      NotificationManager notificationManager) {
    instance.notificationManager = notificationManager;
  }

  public static void injectInternalIntents(StudyPlansReminderNotificationReceiver instance,
      InternalIntents internalIntents) {
    instance.internalIntents = internalIntents;
  }

  /**
   * This is the last assignment in injectMembers, so it is reached only when all five earlier
   * providers returned normally.
   */
  public static void injectReminderNotificationUtil(StudyPlansReminderNotificationReceiver instance,
      ReminderNotificationUtil reminderNotificationUtil) {
    instance.reminderNotificationUtil = reminderNotificationUtil;
  }
}

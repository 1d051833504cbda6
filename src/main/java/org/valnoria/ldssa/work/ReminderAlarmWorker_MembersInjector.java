/*
 * Supplies a ReminderAlarmWorker with a ReminderNotificationUtil and a StudyPlanRepository. Each
 * has a provider kept from construction. injectMembers reads the notification utility first and
 * the repository second, assigning each to the worker's field through its static helper.
 */
package org.valnoria.ldssa.work;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.ldssa.model.repository.StudyPlanRepository;
import org.valnoria.ldssa.util.ReminderNotificationUtil;

public final class ReminderAlarmWorker_MembersInjector implements MembersInjector<ReminderAlarmWorker> {
  private final Provider<ReminderNotificationUtil> reminderNotificationUtilProvider;

  private final Provider<StudyPlanRepository> studyPlanRepositoryProvider;

  public ReminderAlarmWorker_MembersInjector(
      Provider<ReminderNotificationUtil> reminderNotificationUtilProvider,
      Provider<StudyPlanRepository> studyPlanRepositoryProvider) {
    this.reminderNotificationUtilProvider = reminderNotificationUtilProvider;
    this.studyPlanRepositoryProvider = studyPlanRepositoryProvider;
  }

  public static MembersInjector<ReminderAlarmWorker> create(
      Provider<ReminderNotificationUtil> reminderNotificationUtilProvider,
      Provider<StudyPlanRepository> studyPlanRepositoryProvider) {
    return new ReminderAlarmWorker_MembersInjector(reminderNotificationUtilProvider, studyPlanRepositoryProvider);
  }

  /**
   * Values are taken at injection time, so each worker gets whatever the providers return at that
   * moment. If the notification-utility provider throws, studyPlanRepository is never read or set.
   */
  @Override
  public void injectMembers(ReminderAlarmWorker instance) {
    injectReminderNotificationUtil(instance, reminderNotificationUtilProvider.get());
    injectStudyPlanRepository(instance, studyPlanRepositoryProvider.get());
  }

  public static void injectReminderNotificationUtil(ReminderAlarmWorker instance,
      ReminderNotificationUtil reminderNotificationUtil) {
    instance.reminderNotificationUtil = reminderNotificationUtil;
  }

  /**
   * Direct assignment, so the worker's studyPlanRepository field cannot be private; it must be
   * visible within this package.
   */
  public static void injectStudyPlanRepository(ReminderAlarmWorker instance,
      StudyPlanRepository studyPlanRepository) {
    instance.studyPlanRepository = studyPlanRepository;
  }
}

/*
 * Supplies ReminderAlarmWorker_AssistedFactory objects to Dagger. It keeps providers for the
 * reminder notification utility and the study plan repository and passes them on unresolved, so
 * neither dependency is fetched until a worker is created.
 */
package org.valnoria.ldssa.work;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldssa.model.repository.StudyPlanRepository;
import org.valnoria.ldssa.util.ReminderNotificationUtil;

/**
 * Its only state is the two final providers, so calling get() repeatedly gives equivalent
 * factories.
 */
public final class ReminderAlarmWorker_AssistedFactory_Factory implements Factory<ReminderAlarmWorker_AssistedFactory> {
  private final Provider<ReminderNotificationUtil> reminderNotificationUtilProvider;

  private final Provider<StudyPlanRepository> studyPlanRepositoryProvider;

  public ReminderAlarmWorker_AssistedFactory_Factory(
      Provider<ReminderNotificationUtil> reminderNotificationUtilProvider,
      Provider<StudyPlanRepository> studyPlanRepositoryProvider) {
    this.reminderNotificationUtilProvider = reminderNotificationUtilProvider;
    this.studyPlanRepositoryProvider = studyPlanRepositoryProvider;
  }

  @Override
  public ReminderAlarmWorker_AssistedFactory get() {
    // A new assisted factory on every call; neither provider's get() runs here.
    return newInstance(reminderNotificationUtilProvider, studyPlanRepositoryProvider);
  }

  public static ReminderAlarmWorker_AssistedFactory_Factory create(
      Provider<ReminderNotificationUtil> reminderNotificationUtilProvider,
      Provider<StudyPlanRepository> studyPlanRepositoryProvider) {
    // Static counterpart of the constructor, taking the providers in the same order; it only
    // stores them.
    return new ReminderAlarmWorker_AssistedFactory_Factory(reminderNotificationUtilProvider, studyPlanRepositoryProvider);
  }

  public static ReminderAlarmWorker_AssistedFactory newInstance(
      Provider<ReminderNotificationUtil> reminderNotificationUtilProvider,
      Provider<StudyPlanRepository> studyPlanRepositoryProvider) {
    // Positional arguments follow the ReminderAlarmWorker_AssistedFactory constructor, so the
    // notification utility provider comes before the study plan repository provider.
    return new ReminderAlarmWorker_AssistedFactory(reminderNotificationUtilProvider, studyPlanRepositoryProvider);
  }
}

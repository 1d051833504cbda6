/*
 * Creates ReminderAlarmWorker objects for WorkManager. It combines the injected notification
 * utility and study plan repository with the context and parameters that arrive with each create()
 * call.
 */
package org.valnoria.ldssa.work;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.vikingsen.inject.worker.WorkerInjectFactory;

import javax.inject.Inject;
import javax.inject.Provider;

import org.valnoria.ldssa.model.repository.StudyPlanRepository;
import org.valnoria.ldssa.util.ReminderNotificationUtil;

public final class ReminderAlarmWorker_AssistedFactory implements WorkerInjectFactory {
  private final Provider<ReminderNotificationUtil> reminderNotificationUtil;

  private final Provider<StudyPlanRepository> studyPlanRepository;

  @Inject
  public ReminderAlarmWorker_AssistedFactory(
      Provider<ReminderNotificationUtil> reminderNotificationUtil,
      Provider<StudyPlanRepository> studyPlanRepository) {
    this.reminderNotificationUtil = reminderNotificationUtil;
    this.studyPlanRepository = studyPlanRepository;
  }

  @Override
  public ListenableWorker create(Context appContext, WorkerParameters params) {
    // Both providers are read on every call, in the order the ReminderAlarmWorker constructor
    // expects: notification utility, then study plan repository, then context and parameters.
    return new ReminderAlarmWorker(reminderNotificationUtil.get(), studyPlanRepository.get(), appContext, params);
  }
}

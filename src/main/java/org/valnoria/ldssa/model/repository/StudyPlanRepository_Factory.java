/*
 * Creates StudyPlanRepository instances for Dagger from eight providers. Among them are the
 * Android Application, a StudyPlanDatabaseWrapper, a ContentRepository, a StudyPlanCalculator and
 * util objects for citations, reminder notifications, study plans and analytics. The constructor
 * and create keep the providers; get queries every one and passes the values in a fixed order to
 * newInstance, which calls the StudyPlanRepository constructor. Nothing is cached in this class,
 * so each get yields a new repository.
 */
package org.valnoria.ldssa.model.repository;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldssa.model.db.studyplan.StudyPlanDatabaseWrapper;
import org.valnoria.ldssa.util.AnalyticsUtil;
import org.valnoria.ldssa.util.CitationUtil;
import org.valnoria.ldssa.util.ReminderNotificationUtil;
import org.valnoria.ldssa.util.StudyPlanUtil;
import org.valnoria.ldssa.util.studyplans.StudyPlanCalculator;

public final class StudyPlanRepository_Factory implements Factory<StudyPlanRepository> {
  /**
   * The Application comes from a provider like every other dependency. This factory therefore
   * holds no Application reference of its own until get runs.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<StudyPlanDatabaseWrapper> studyPlanDatabaseWrapperProvider;

  private final Provider<ContentRepository> contentRepositoryProvider;

  private final Provider<StudyPlanCalculator> studyPlanCalculatorProvider;

  private final Provider<CitationUtil> citationUtilProvider;

  private final Provider<ReminderNotificationUtil> reminderNotificationUtilProvider;

  private final Provider<StudyPlanUtil> studyPlanUtilProvider;

  private final Provider<AnalyticsUtil> analyticsUtilProvider;

  /**
   * Parameter order here matches create and the field order. Each argument is assigned once to its
   * final field, with no lookups or checks.
   */
  public StudyPlanRepository_Factory(Provider<Application> applicationProvider,
      Provider<StudyPlanDatabaseWrapper> studyPlanDatabaseWrapperProvider,
      Provider<ContentRepository> contentRepositoryProvider,
      Provider<StudyPlanCalculator> studyPlanCalculatorProvider,
      Provider<CitationUtil> citationUtilProvider,
      Provider<ReminderNotificationUtil> reminderNotificationUtilProvider,
      Provider<StudyPlanUtil> studyPlanUtilProvider,
      Provider<AnalyticsUtil> analyticsUtilProvider) {
    this.applicationProvider = applicationProvider;
    this.studyPlanDatabaseWrapperProvider = studyPlanDatabaseWrapperProvider;
    this.contentRepositoryProvider = contentRepositoryProvider;
    this.studyPlanCalculatorProvider = studyPlanCalculatorProvider;
    this.citationUtilProvider = citationUtilProvider;
    this.reminderNotificationUtilProvider = reminderNotificationUtilProvider;
    this.studyPlanUtilProvider = studyPlanUtilProvider;
    this.analyticsUtilProvider = analyticsUtilProvider;
  }

  /**
   * Arguments are evaluated left to right, so applicationProvider is queried first and
   * analyticsUtilProvider last. An exception from any provider stops the call before newInstance
   * runs.
   */
  @Override
  public StudyPlanRepository get() {
    return newInstance(applicationProvider.get(), studyPlanDatabaseWrapperProvider.get(), contentRepositoryProvider.get(), studyPlanCalculatorProvider.get(), citationUtilProvider.get(), reminderNotificationUtilProvider.get(), studyPlanUtilProvider.get(), analyticsUtilProvider.get());
  }

  public static StudyPlanRepository_Factory create(Provider<Application> applicationProvider,
      Provider<StudyPlanDatabaseWrapper> studyPlanDatabaseWrapperProvider,
      Provider<ContentRepository> contentRepositoryProvider,
      Provider<StudyPlanCalculator> studyPlanCalculatorProvider,
      Provider<CitationUtil> citationUtilProvider,
      Provider<ReminderNotificationUtil> reminderNotificationUtilProvider,
      Provider<StudyPlanUtil> studyPlanUtilProvider,
      Provider<AnalyticsUtil> analyticsUtilProvider) {
    return new StudyPlanRepository_Factory(applicationProvider, studyPlanDatabaseWrapperProvider, contentRepositoryProvider, studyPlanCalculatorProvider, citationUtilProvider, reminderNotificationUtilProvider, studyPlanUtilProvider, analyticsUtilProvider);
  }

  /**
   * Construction path for callers that already hold the eight objects. It bypasses the providers
   * and returns a new StudyPlanRepository built from exactly these arguments.
   */
  public static StudyPlanRepository newInstance(Application application,
      StudyPlanDatabaseWrapper studyPlanDatabaseWrapper, ContentRepository contentRepository,
      StudyPlanCalculator studyPlanCalculator, CitationUtil citationUtil,
      ReminderNotificationUtil reminderNotificationUtil, StudyPlanUtil studyPlanUtil,
      AnalyticsUtil analyticsUtil) {
    return new StudyPlanRepository(application, studyPlanDatabaseWrapper, contentRepository, studyPlanCalculator, citationUtil, reminderNotificationUtil, studyPlanUtil, analyticsUtil);
  }
}

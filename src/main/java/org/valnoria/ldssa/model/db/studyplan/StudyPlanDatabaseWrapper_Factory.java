/*
 * Builds StudyPlanDatabaseWrapper objects for dependency injection. get() takes an Application
 * from the stored provider and passes it to newInstance, so each get() call constructs a fresh
 * wrapper. create() builds the factory, and newInstance() builds a wrapper directly.
 */
package org.valnoria.ldssa.model.db.studyplan;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StudyPlanDatabaseWrapper_Factory implements Factory<StudyPlanDatabaseWrapper> {
  private final Provider<Application> applicationProvider;

  public StudyPlanDatabaseWrapper_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public StudyPlanDatabaseWrapper get() {
    return newInstance(applicationProvider.get());
  }

  public static StudyPlanDatabaseWrapper_Factory create(Provider<Application> applicationProvider) {
    return new StudyPlanDatabaseWrapper_Factory(applicationProvider);
  }

  public static StudyPlanDatabaseWrapper newInstance(Application application) {
    return new StudyPlanDatabaseWrapper(application);
  }
}

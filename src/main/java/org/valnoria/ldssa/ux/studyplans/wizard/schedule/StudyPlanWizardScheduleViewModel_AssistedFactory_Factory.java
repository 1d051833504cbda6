/*
 * Dagger Factory for StudyPlanWizardScheduleViewModel_AssistedFactory. Because that class needs no
 * dependencies, one shared instance of this factory is used.
 */
package org.valnoria.ldssa.ux.studyplans.wizard.schedule;

import dagger.internal.Factory;

public final class StudyPlanWizardScheduleViewModel_AssistedFactory_Factory implements Factory<StudyPlanWizardScheduleViewModel_AssistedFactory> {
  @Override
  public StudyPlanWizardScheduleViewModel_AssistedFactory get() {
    return newInstance();
  }

  public static StudyPlanWizardScheduleViewModel_AssistedFactory_Factory create() {
    // Always returns the single holder instance, created on the first access to InstanceHolder.
    return InstanceHolder.INSTANCE;
  }

  public static StudyPlanWizardScheduleViewModel_AssistedFactory newInstance() {
    // Builds a fresh object per call, which get relies on, unlike the shared wrapper from create.
    return new StudyPlanWizardScheduleViewModel_AssistedFactory();
  }

  /**
   * The nested class is initialised once, on first use, so the instance is made lazily and
   * concurrent first calls still see one object.
   */
  private static final class InstanceHolder {
    private static final StudyPlanWizardScheduleViewModel_AssistedFactory_Factory INSTANCE = new StudyPlanWizardScheduleViewModel_AssistedFactory_Factory();
  }
}

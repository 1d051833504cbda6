/*
 * Dagger Factory for StudyPlanWizardSummaryViewModel_AssistedFactory, which has no dependencies,
 * so a single shared instance of this factory is handed out.
 */
package org.valnoria.ldssa.ux.studyplans.wizard.summary;

import dagger.internal.Factory;

public final class StudyPlanWizardSummaryViewModel_AssistedFactory_Factory implements Factory<StudyPlanWizardSummaryViewModel_AssistedFactory> {
  @Override
  public StudyPlanWizardSummaryViewModel_AssistedFactory get() {
    return newInstance();
  }

  public static StudyPlanWizardSummaryViewModel_AssistedFactory_Factory create() {
    // Returns the one holder instance, built the first time InstanceHolder is accessed.
    return InstanceHolder.INSTANCE;
  }

  public static StudyPlanWizardSummaryViewModel_AssistedFactory newInstance() {
    // Makes a new object on every call, and get uses this path.
    return new StudyPlanWizardSummaryViewModel_AssistedFactory();
  }

  /**
   * Class initialisation runs once, on first access, giving lazy creation without explicit
   * locking.
   */
  private static final class InstanceHolder {
    private static final StudyPlanWizardSummaryViewModel_AssistedFactory_Factory INSTANCE = new StudyPlanWizardSummaryViewModel_AssistedFactory_Factory();
  }
}

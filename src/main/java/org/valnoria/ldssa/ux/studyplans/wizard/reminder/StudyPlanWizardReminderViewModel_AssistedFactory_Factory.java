/*
 * Dagger Factory for StudyPlanWizardReminderViewModel_AssistedFactory, which takes no
 * dependencies, so a single shared instance of this factory is handed out.
 */
package org.valnoria.ldssa.ux.studyplans.wizard.reminder;

import dagger.internal.Factory;

public final class StudyPlanWizardReminderViewModel_AssistedFactory_Factory implements Factory<StudyPlanWizardReminderViewModel_AssistedFactory> {
  @Override
  public StudyPlanWizardReminderViewModel_AssistedFactory get() {
    return newInstance();
  }

  public static StudyPlanWizardReminderViewModel_AssistedFactory_Factory create() {
    // Returns the same holder instance every time, built the first time InstanceHolder is touched.
    return InstanceHolder.INSTANCE;
  }

  public static StudyPlanWizardReminderViewModel_AssistedFactory newInstance() {
    // Unlike create, this builds a new object on every call, and get goes through it.
    return new StudyPlanWizardReminderViewModel_AssistedFactory();
  }

  /**
   * The JVM initialises this nested class only on first access and only once, giving lazy creation
   * without locking.
   */
  private static final class InstanceHolder {
    private static final StudyPlanWizardReminderViewModel_AssistedFactory_Factory INSTANCE = new StudyPlanWizardReminderViewModel_AssistedFactory_Factory();
  }
}

/*
 * Supplies the argument-free view-model factory to the Dagger graph; get builds a new assisted
 * factory each time.
 */
package org.valnoria.ldssa.ux.studyplans.wizard.welcome;

import dagger.internal.Factory;

public final class StudyPlanWizardWelcomeViewModel_AssistedFactory_Factory implements Factory<StudyPlanWizardWelcomeViewModel_AssistedFactory> {
  @Override
  public StudyPlanWizardWelcomeViewModel_AssistedFactory get() {
    return newInstance();
  }

  public static StudyPlanWizardWelcomeViewModel_AssistedFactory_Factory create() {
    // The holder class is initialized on its first use, so every create call returns the same
    // lazily built instance without locking.
    return InstanceHolder.INSTANCE;
  }

  public static StudyPlanWizardWelcomeViewModel_AssistedFactory newInstance() {
    return new StudyPlanWizardWelcomeViewModel_AssistedFactory();
  }

  private static final class InstanceHolder {
    private static final StudyPlanWizardWelcomeViewModel_AssistedFactory_Factory INSTANCE = new StudyPlanWizardWelcomeViewModel_AssistedFactory_Factory();
  }
}

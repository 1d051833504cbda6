/*
 * Creates StudyPlanWizardReminderViewModel objects with no arguments, through the
 * ViewModelBasicFactory interface.
 */
package org.valnoria.ldssa.ux.studyplans.wizard.reminder;

import com.vikingsen.inject.viewmodel.ViewModelBasicFactory;

import javax.inject.Inject;

public final class StudyPlanWizardReminderViewModel_AssistedFactory implements ViewModelBasicFactory<StudyPlanWizardReminderViewModel> {

  @Inject
  public StudyPlanWizardReminderViewModel_AssistedFactory() {
  }

  @Override
  public StudyPlanWizardReminderViewModel create() {
    // Each call returns a fresh view model, and nothing is kept between calls.
    return new StudyPlanWizardReminderViewModel();
  }
}

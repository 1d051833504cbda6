/*
 * Creates StudyPlanWizardScheduleViewModel objects with no arguments, through the
 * ViewModelBasicFactory interface.
 */
package org.valnoria.ldssa.ux.studyplans.wizard.schedule;

import com.vikingsen.inject.viewmodel.ViewModelBasicFactory;

import javax.inject.Inject;

public final class StudyPlanWizardScheduleViewModel_AssistedFactory implements ViewModelBasicFactory<StudyPlanWizardScheduleViewModel> {

  @Inject
  public StudyPlanWizardScheduleViewModel_AssistedFactory() {
  }

  @Override
  public StudyPlanWizardScheduleViewModel create() {
    // Every call produces a new view model, and no state carries over between calls.
    return new StudyPlanWizardScheduleViewModel();
  }
}

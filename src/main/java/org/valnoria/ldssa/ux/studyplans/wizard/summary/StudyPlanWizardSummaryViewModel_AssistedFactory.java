/*
 * Creates StudyPlanWizardSummaryViewModel objects with no arguments, through the
 * ViewModelBasicFactory interface.
 */
package org.valnoria.ldssa.ux.studyplans.wizard.summary;

import com.vikingsen.inject.viewmodel.ViewModelBasicFactory;

import javax.inject.Inject;

public final class StudyPlanWizardSummaryViewModel_AssistedFactory implements ViewModelBasicFactory<StudyPlanWizardSummaryViewModel> {

  @Inject
  public StudyPlanWizardSummaryViewModel_AssistedFactory() {
  }

  @Override
  public StudyPlanWizardSummaryViewModel create() {
    // Each call returns a new view model, and nothing is shared between calls.
    return new StudyPlanWizardSummaryViewModel();
  }
}

/*
 * Creates the study-plan welcome view model, which takes no constructor arguments, so each create
 * call just returns a fresh instance.
 */
package org.valnoria.ldssa.ux.studyplans.wizard.welcome;

import com.vikingsen.inject.viewmodel.ViewModelBasicFactory;

import javax.inject.Inject;

public final class StudyPlanWizardWelcomeViewModel_AssistedFactory implements ViewModelBasicFactory<StudyPlanWizardWelcomeViewModel> {
  @Inject
  public StudyPlanWizardWelcomeViewModel_AssistedFactory() {
  }

  @Override
  public StudyPlanWizardWelcomeViewModel create() {
    return new StudyPlanWizardWelcomeViewModel();
  }
}

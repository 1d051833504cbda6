/*
 * Builds a StudyPlanWizardReminderFragment on demand as a FragmentInjectFactory, passing it a
 * SavedStateViewModelFactory.Factory drawn from a provider held since construction.
 */
package org.valnoria.ldssa.ux.studyplans.wizard.reminder;

import androidx.fragment.app.Fragment;

import com.vikingsen.inject.fragment.FragmentInjectFactory;
import com.vikingsen.inject.viewmodel.savedstate.SavedStateViewModelFactory;

import javax.inject.Inject;
import javax.inject.Provider;

public final class StudyPlanWizardReminderFragment_InjectFactory implements FragmentInjectFactory {
  /**
   * Held as a provider rather than a resolved value, so the value is looked up fresh for each
   * fragment.
   */
  private final Provider<SavedStateViewModelFactory.Factory> viewModelFactoryFactory;

  @Inject
  public StudyPlanWizardReminderFragment_InjectFactory(
      Provider<SavedStateViewModelFactory.Factory> viewModelFactoryFactory) {
    this.viewModelFactoryFactory = viewModelFactoryFactory;
  }

  @Override
  public Fragment create() {
    // The provider is queried once per call, and each call yields a new fragment.
    return new StudyPlanWizardReminderFragment(viewModelFactoryFactory.get());
  }
}

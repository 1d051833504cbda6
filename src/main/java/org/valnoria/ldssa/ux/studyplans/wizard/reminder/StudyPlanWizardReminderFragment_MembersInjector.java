/*
 * Supplies a StudyPlanWizardReminderFragment with its screens repository and view-model factory.
 * The repository field belongs to the base fragment, so its write goes through the base class's
 * static injector. The factory field is written by this class's own static helper, and
 * injectMembers runs both in that order.
 */
package org.valnoria.ldssa.ux.studyplans.wizard.reminder;

import com.vikingsen.inject.viewmodel.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.ldssa.model.repository.ScreensRepository;
import org.valnoria.ldssa.ui.fragment.BaseFragment_MembersInjector;

public final class StudyPlanWizardReminderFragment_MembersInjector implements MembersInjector<StudyPlanWizardReminderFragment> {
  private final Provider<ScreensRepository> screensRepositoryProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public StudyPlanWizardReminderFragment_MembersInjector(
      Provider<ScreensRepository> screensRepositoryProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.screensRepositoryProvider = screensRepositoryProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<StudyPlanWizardReminderFragment> create(
      Provider<ScreensRepository> screensRepositoryProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new StudyPlanWizardReminderFragment_MembersInjector(screensRepositoryProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(StudyPlanWizardReminderFragment instance) {
    // The inherited field is set through the base class's own static helper rather than a local
    // copy, and before this fragment's own field, so the base part of the object is filled first.
    BaseFragment_MembersInjector.injectScreensRepository(instance, screensRepositoryProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(StudyPlanWizardReminderFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}

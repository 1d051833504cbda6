/*
 * Wires the schedule step of the study plan wizard by giving a StudyPlanWizardScheduleFragment a
 * ScreensRepository and a ViewModelFactory. The injector holds a provider for each. When
 * injectMembers runs, it asks each provider for a value once, hands the repository to the base
 * fragment's injector and assigns the factory directly.
 */
package org.valnoria.ldssa.ux.studyplans.wizard.schedule;

import com.vikingsen.inject.viewmodel.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.ldssa.model.repository.ScreensRepository;
import org.valnoria.ldssa.ui.fragment.BaseFragment_MembersInjector;

public final class StudyPlanWizardScheduleFragment_MembersInjector implements MembersInjector<StudyPlanWizardScheduleFragment> {
  private final Provider<ScreensRepository> screensRepositoryProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public StudyPlanWizardScheduleFragment_MembersInjector(
      Provider<ScreensRepository> screensRepositoryProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.screensRepositoryProvider = screensRepositoryProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<StudyPlanWizardScheduleFragment> create(
      Provider<ScreensRepository> screensRepositoryProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new StudyPlanWizardScheduleFragment_MembersInjector(screensRepositoryProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(StudyPlanWizardScheduleFragment instance) {
    BaseFragment_MembersInjector.injectScreensRepository(instance, screensRepositoryProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Static, so a caller that already holds a ViewModelFactory can set just this field without
   * building a provider. Calling it again simply overwrites the previous factory.
   */
  public static void injectViewModelFactory(StudyPlanWizardScheduleFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}

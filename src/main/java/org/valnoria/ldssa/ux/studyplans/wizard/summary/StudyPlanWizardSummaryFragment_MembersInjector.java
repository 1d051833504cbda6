/*
 * Supplies a StudyPlanWizardSummaryFragment with three dependencies: a ScreensRepository for its
 * base fragment, a ViewModelFactory and an InternalIntents instance. Each comes from its own
 * provider, read once per injectMembers call. The inherited field is set first through the base
 * class's static injector, then the two fields declared on this fragment.
 */
package org.valnoria.ldssa.ux.studyplans.wizard.summary;

import com.vikingsen.inject.viewmodel.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.ldssa.intent.InternalIntents;
import org.valnoria.ldssa.model.repository.ScreensRepository;
import org.valnoria.ldssa.ui.fragment.BaseFragment_MembersInjector;

public final class StudyPlanWizardSummaryFragment_MembersInjector implements MembersInjector<StudyPlanWizardSummaryFragment> {
  private final Provider<ScreensRepository> screensRepositoryProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<InternalIntents> internalIntentsProvider;

  /**
   * Providers are stored as given and not called yet, so building the injector creates no
   * dependency, and a missing or null provider only shows up when injectMembers runs.
   */
  public StudyPlanWizardSummaryFragment_MembersInjector(
      Provider<ScreensRepository> screensRepositoryProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<InternalIntents> internalIntentsProvider) {
    this.screensRepositoryProvider = screensRepositoryProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.internalIntentsProvider = internalIntentsProvider;
  }

  public static MembersInjector<StudyPlanWizardSummaryFragment> create(
      Provider<ScreensRepository> screensRepositoryProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<InternalIntents> internalIntentsProvider) {
    return new StudyPlanWizardSummaryFragment_MembersInjector(screensRepositoryProvider, viewModelFactoryProvider, internalIntentsProvider);
  }

  @Override
  public void injectMembers(StudyPlanWizardSummaryFragment instance) {
    BaseFragment_MembersInjector.injectScreensRepository(instance, screensRepositoryProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectInternalIntents(instance, internalIntentsProvider.get());
  }

  public static void injectViewModelFactory(StudyPlanWizardSummaryFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Writes the field directly, so the fragment's internalIntents field must be visible within this
   * package; a null argument is stored as is.
   */
  public static void injectInternalIntents(StudyPlanWizardSummaryFragment instance,
      InternalIntents internalIntents) {
    instance.internalIntents = internalIntents;
  }
}

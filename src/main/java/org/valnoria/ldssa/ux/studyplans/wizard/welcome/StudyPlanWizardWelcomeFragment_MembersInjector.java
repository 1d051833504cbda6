/*
 * Injects a StudyPlanWizardWelcomeFragment with a screens repository, a view-model factory and an
 * internal-intents object. injectMembers pulls one instance from each of the three providers in
 * turn and stores it on the fragment. The repository goes through BaseFragment_MembersInjector
 * because that field is inherited.
 */
package org.valnoria.ldssa.ux.studyplans.wizard.welcome;

import com.vikingsen.inject.viewmodel.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.ldssa.intent.InternalIntents;
import org.valnoria.ldssa.model.repository.ScreensRepository;
import org.valnoria.ldssa.ui.fragment.BaseFragment_MembersInjector;

public final class StudyPlanWizardWelcomeFragment_MembersInjector implements MembersInjector<StudyPlanWizardWelcomeFragment> {
  private final Provider<ScreensRepository> screensRepositoryProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<InternalIntents> internalIntentsProvider;

  public StudyPlanWizardWelcomeFragment_MembersInjector(
      Provider<ScreensRepository> screensRepositoryProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<InternalIntents> internalIntentsProvider) {
    this.screensRepositoryProvider = screensRepositoryProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.internalIntentsProvider = internalIntentsProvider;
  }

  /**
   * Returns the injector typed as MembersInjector, so callers depend only on that interface; each
   * call builds a new injector holding the given providers.
   */
  public static MembersInjector<StudyPlanWizardWelcomeFragment> create(
      Provider<ScreensRepository> screensRepositoryProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<InternalIntents> internalIntentsProvider) {
    return new StudyPlanWizardWelcomeFragment_MembersInjector(screensRepositoryProvider, viewModelFactoryProvider, internalIntentsProvider);
  }

  @Override
  public void injectMembers(StudyPlanWizardWelcomeFragment instance) {
    // Base-class field first, then subclass fields. Calling injectMembers again repeats every get
    // call and overwrites all three fields.
    BaseFragment_MembersInjector.injectScreensRepository(instance, screensRepositoryProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectInternalIntents(instance, internalIntentsProvider.get());
  }

  public static void injectViewModelFactory(StudyPlanWizardWelcomeFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectInternalIntents(StudyPlanWizardWelcomeFragment instance,
      InternalIntents internalIntents) {
    instance.internalIntents = internalIntents;
  }
}

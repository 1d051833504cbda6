/*
 * Supplies the fragment inject factory to the Dagger graph. The graph holds this object and calls
 * get, which forwards the two stored providers unchanged into a new inject factory.
 */
package org.valnoria.ldssa.ux.studyplans.wizard.welcome;

import com.vikingsen.inject.viewmodel.savedstate.SavedStateViewModelFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldssa.intent.InternalIntents;

public final class StudyPlanWizardWelcomeFragment_InjectFactory_Factory implements Factory<StudyPlanWizardWelcomeFragment_InjectFactory> {
  private final Provider<SavedStateViewModelFactory.Factory> viewModelFactoryFactoryProvider;

  private final Provider<InternalIntents> internalIntentsProvider;

  public StudyPlanWizardWelcomeFragment_InjectFactory_Factory(
      Provider<SavedStateViewModelFactory.Factory> viewModelFactoryFactoryProvider,
      Provider<InternalIntents> internalIntentsProvider) {
    this.viewModelFactoryFactoryProvider = viewModelFactoryFactoryProvider;
    this.internalIntentsProvider = internalIntentsProvider;
  }

  @Override
  public StudyPlanWizardWelcomeFragment_InjectFactory get() {
    // Passes the providers themselves rather than their values, so no dependency is resolved here;
    // resolution waits until the resulting factory's create runs.
    return newInstance(viewModelFactoryFactoryProvider, internalIntentsProvider);
  }

  /**
   * create wraps the providers in this graph-facing factory, while newInstance below skips the
   * wrapper and builds the fragment inject factory directly; each get call yields a new inject
   * factory.
   */
  public static StudyPlanWizardWelcomeFragment_InjectFactory_Factory create(
      Provider<SavedStateViewModelFactory.Factory> viewModelFactoryFactoryProvider,
      Provider<InternalIntents> internalIntentsProvider) {
    return new StudyPlanWizardWelcomeFragment_InjectFactory_Factory(viewModelFactoryFactoryProvider, internalIntentsProvider);
  }

  public static StudyPlanWizardWelcomeFragment_InjectFactory newInstance(
      Provider<SavedStateViewModelFactory.Factory> viewModelFactoryFactoryProvider,
      Provider<InternalIntents> internalIntentsProvider) {
    return new StudyPlanWizardWelcomeFragment_InjectFactory(viewModelFactoryFactoryProvider, internalIntentsProvider);
  }
}

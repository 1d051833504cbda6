/*
 * Supplies StudyPlanWizardSummaryFragment_InjectFactory objects through Dagger's Factory
 * interface. The constructor stores the InternalIntents and view-model factory providers. get
 * forwards both unresolved to newInstance, so neither dependency is looked up until the inject
 * factory creates a fragment. The static create builds this wrapper and the static newInstance
 * builds the inject factory directly. Both take the same two providers in the same order.
 */
package org.valnoria.ldssa.ux.studyplans.wizard.summary;

import com.vikingsen.inject.viewmodel.savedstate.SavedStateViewModelFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldssa.intent.InternalIntents;

public final class StudyPlanWizardSummaryFragment_InjectFactory_Factory implements Factory<StudyPlanWizardSummaryFragment_InjectFactory> {
  /**
   * Stored unresolved and passed on as is, so this class never fetches an InternalIntents itself.
   */
  private final Provider<InternalIntents> internalIntentsProvider;

  private final Provider<SavedStateViewModelFactory.Factory> viewModelFactoryFactoryProvider;

  public StudyPlanWizardSummaryFragment_InjectFactory_Factory(
      Provider<InternalIntents> internalIntentsProvider,
      Provider<SavedStateViewModelFactory.Factory> viewModelFactoryFactoryProvider) {
    this.internalIntentsProvider = internalIntentsProvider;
    this.viewModelFactoryFactoryProvider = viewModelFactoryFactoryProvider;
  }

  @Override
  public StudyPlanWizardSummaryFragment_InjectFactory get() {
    // Provider order here must match the inject factory constructor. Each get returns a new inject
    // factory, and nothing is cached.
    return newInstance(internalIntentsProvider, viewModelFactoryFactoryProvider);
  }

  public static StudyPlanWizardSummaryFragment_InjectFactory_Factory create(
      Provider<InternalIntents> internalIntentsProvider,
      Provider<SavedStateViewModelFactory.Factory> viewModelFactoryFactoryProvider) {
    return new StudyPlanWizardSummaryFragment_InjectFactory_Factory(internalIntentsProvider, viewModelFactoryFactoryProvider);
  }

  /**
   * Only wraps the two providers, so calling it causes no lookup of either dependency.
   */
  public static StudyPlanWizardSummaryFragment_InjectFactory newInstance(
      Provider<InternalIntents> internalIntentsProvider,
      Provider<SavedStateViewModelFactory.Factory> viewModelFactoryFactoryProvider) {
    return new StudyPlanWizardSummaryFragment_InjectFactory(internalIntentsProvider, viewModelFactoryFactoryProvider);
  }
}

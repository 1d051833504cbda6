/*
 * Supplies StudyPlanWizardReminderFragment_InjectFactory objects through Dagger's Factory
 * interface. The constructor stores the view-model factory provider. get hands that provider
 * itself, not a value taken from it, to newInstance, so the inject factory resolves it only when a
 * fragment is made. The static create and newInstance let callers build the wrapper or the product
 * directly.
 */
package org.valnoria.ldssa.ux.studyplans.wizard.reminder;

import com.vikingsen.inject.viewmodel.savedstate.SavedStateViewModelFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StudyPlanWizardReminderFragment_InjectFactory_Factory implements Factory<StudyPlanWizardReminderFragment_InjectFactory> {
  private final Provider<SavedStateViewModelFactory.Factory> viewModelFactoryFactoryProvider;

  public StudyPlanWizardReminderFragment_InjectFactory_Factory(
      Provider<SavedStateViewModelFactory.Factory> viewModelFactoryFactoryProvider) {
    this.viewModelFactoryFactoryProvider = viewModelFactoryFactoryProvider;
  }

  @Override
  public StudyPlanWizardReminderFragment_InjectFactory get() {
    // No caching happens here, so every get returns a distinct inject factory sharing the one
    // stored provider.
    return newInstance(viewModelFactoryFactoryProvider);
  }

  public static StudyPlanWizardReminderFragment_InjectFactory_Factory create(
      Provider<SavedStateViewModelFactory.Factory> viewModelFactoryFactoryProvider) {
    return new StudyPlanWizardReminderFragment_InjectFactory_Factory(viewModelFactoryFactoryProvider);
  }

  /**
   * Takes the provider unresolved, so calling this does not trigger any lookup of the view-model
   * factory.
   */
  public static StudyPlanWizardReminderFragment_InjectFactory newInstance(
      Provider<SavedStateViewModelFactory.Factory> viewModelFactoryFactoryProvider) {
    return new StudyPlanWizardReminderFragment_InjectFactory(viewModelFactoryFactoryProvider);
  }
}

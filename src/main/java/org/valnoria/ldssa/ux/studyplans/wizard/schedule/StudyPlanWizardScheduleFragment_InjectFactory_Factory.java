/*
 * Supplies StudyPlanWizardScheduleFragment_InjectFactory objects through Dagger's Factory
 * interface. The constructor keeps the view-model factory provider. get forwards that provider
 * unresolved to newInstance, so the lookup waits until a fragment is actually created. The static
 * create and newInstance let callers build either the wrapper or the inject factory directly.
 */
package org.valnoria.ldssa.ux.studyplans.wizard.schedule;

import com.vikingsen.inject.viewmodel.savedstate.SavedStateViewModelFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StudyPlanWizardScheduleFragment_InjectFactory_Factory implements Factory<StudyPlanWizardScheduleFragment_InjectFactory> {
  private final Provider<SavedStateViewModelFactory.Factory> viewModelFactoryFactoryProvider;

  public StudyPlanWizardScheduleFragment_InjectFactory_Factory(
      Provider<SavedStateViewModelFactory.Factory> viewModelFactoryFactoryProvider) {
    this.viewModelFactoryFactoryProvider = viewModelFactoryFactoryProvider;
  }

  @Override
  public StudyPlanWizardScheduleFragment_InjectFactory get() {
    // Nothing is cached, so every get yields a separate inject factory that shares the same stored
    // provider.
    return newInstance(viewModelFactoryFactoryProvider);
  }

  public static StudyPlanWizardScheduleFragment_InjectFactory_Factory create(
      Provider<SavedStateViewModelFactory.Factory> viewModelFactoryFactoryProvider) {
    return new StudyPlanWizardScheduleFragment_InjectFactory_Factory(viewModelFactoryFactoryProvider);
  }

  /**
   * Passes the provider through untouched, so no view-model factory is obtained at this point.
   */
  public static StudyPlanWizardScheduleFragment_InjectFactory newInstance(
      Provider<SavedStateViewModelFactory.Factory> viewModelFactoryFactoryProvider) {
    return new StudyPlanWizardScheduleFragment_InjectFactory(viewModelFactoryFactoryProvider);
  }
}

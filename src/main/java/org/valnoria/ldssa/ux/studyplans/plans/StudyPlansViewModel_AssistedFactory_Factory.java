/*
 * Dagger factory that produces the StudyPlansViewModel assisted factory from two repository
 * providers. Every path ends in newInstance, which hands the providers on unchanged, so building
 * the assisted factory never resolves a repository.
 */
package org.valnoria.ldssa.ux.studyplans.plans;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldssa.model.repository.NavigationRepository;
import org.valnoria.ldssa.model.repository.StudyPlanRepository;

public final class StudyPlansViewModel_AssistedFactory_Factory implements Factory<StudyPlansViewModel_AssistedFactory> {
  private final Provider<StudyPlanRepository> studyPlanRepositoryProvider;

  private final Provider<NavigationRepository> navigationRepositoryProvider;

  public StudyPlansViewModel_AssistedFactory_Factory(
      Provider<StudyPlanRepository> studyPlanRepositoryProvider,
      Provider<NavigationRepository> navigationRepositoryProvider) {
    this.studyPlanRepositoryProvider = studyPlanRepositoryProvider;
    this.navigationRepositoryProvider = navigationRepositoryProvider;
  }

  @Override
  public StudyPlansViewModel_AssistedFactory get() {
    // Builds a new assisted factory on every call, since newInstance always uses new. This Factory
    // caches nothing itself.
    return newInstance(studyPlanRepositoryProvider, navigationRepositoryProvider);
  }

  public static StudyPlansViewModel_AssistedFactory_Factory create(
      Provider<StudyPlanRepository> studyPlanRepositoryProvider,
      Provider<NavigationRepository> navigationRepositoryProvider) {
    return new StudyPlansViewModel_AssistedFactory_Factory(studyPlanRepositoryProvider, navigationRepositoryProvider);
  }

  /**
   * Static builder usable without a Factory instance. It takes the providers themselves, not their
   * values, so a repository is only fetched later inside the assisted factory's create().
   */
  public static StudyPlansViewModel_AssistedFactory newInstance(
      Provider<StudyPlanRepository> studyPlanRepositoryProvider,
      Provider<NavigationRepository> navigationRepositoryProvider) {
    return new StudyPlansViewModel_AssistedFactory(studyPlanRepositoryProvider, navigationRepositoryProvider);
  }
}

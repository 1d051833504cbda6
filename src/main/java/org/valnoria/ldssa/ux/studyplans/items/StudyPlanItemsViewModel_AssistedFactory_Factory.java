/*
 * Supplies StudyPlanItemsViewModel_AssistedFactory objects by holding three providers and passing
 * them through unchanged. get delegates to the static newInstance, and create is the static way to
 * build this factory itself. Neither method calls Provider.get, so building the assisted factory
 * resolves no repository; the repositories are fetched later, when the assisted factory's create
 * runs. The three provider types all differ, so the argument order is checked by the compiler.
 */
package org.valnoria.ldssa.ux.studyplans.items;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldssa.model.repository.NavigationRepository;
import org.valnoria.ldssa.model.repository.StudyPlanRepository;
import org.valnoria.ldssa.model.repository.language.LanguageRepository;

public final class StudyPlanItemsViewModel_AssistedFactory_Factory implements Factory<StudyPlanItemsViewModel_AssistedFactory> {
  private final Provider<StudyPlanRepository> studyPlanRepositoryProvider;

  private final Provider<LanguageRepository> languageRepositoryProvider;

  private final Provider<NavigationRepository> navigationRepositoryProvider;

  public StudyPlanItemsViewModel_AssistedFactory_Factory(
      Provider<StudyPlanRepository> studyPlanRepositoryProvider,
      Provider<LanguageRepository> languageRepositoryProvider,
      Provider<NavigationRepository> navigationRepositoryProvider) {
    this.studyPlanRepositoryProvider = studyPlanRepositoryProvider;
    this.languageRepositoryProvider = languageRepositoryProvider;
    this.navigationRepositoryProvider = navigationRepositoryProvider;
  }

  /**
   * Each call yields a separate StudyPlanItemsViewModel_AssistedFactory that shares these same
   * provider objects with every earlier one.
   */
  @Override
  public StudyPlanItemsViewModel_AssistedFactory get() {
    return newInstance(studyPlanRepositoryProvider, languageRepositoryProvider, navigationRepositoryProvider);
  }

  /**
   * Wraps the providers in a new factory with no further work.
   */
  public static StudyPlanItemsViewModel_AssistedFactory_Factory create(
      Provider<StudyPlanRepository> studyPlanRepositoryProvider,
      Provider<LanguageRepository> languageRepositoryProvider,
      Provider<NavigationRepository> navigationRepositoryProvider) {
    return new StudyPlanItemsViewModel_AssistedFactory_Factory(studyPlanRepositoryProvider, languageRepositoryProvider, navigationRepositoryProvider);
  }

  public static StudyPlanItemsViewModel_AssistedFactory newInstance(
      Provider<StudyPlanRepository> studyPlanRepositoryProvider,
      Provider<LanguageRepository> languageRepositoryProvider,
      Provider<NavigationRepository> navigationRepositoryProvider) {
    return new StudyPlanItemsViewModel_AssistedFactory(studyPlanRepositoryProvider, languageRepositoryProvider, navigationRepositoryProvider);
  }
}

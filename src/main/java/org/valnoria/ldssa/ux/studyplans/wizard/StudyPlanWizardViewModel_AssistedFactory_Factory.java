/*
 * Dagger factory that supplies the wizard view model's assisted factory from six providers: the
 * application and five others. Every path ends in newInstance, which passes the providers on
 * untouched. Creating the assisted factory therefore resolves none of its dependencies; they are
 * resolved later, one set per view model, inside its create().
 */
package org.valnoria.ldssa.ux.studyplans.wizard;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldssa.model.repository.CatalogRepository;
import org.valnoria.ldssa.model.repository.ContentRepository;
import org.valnoria.ldssa.model.repository.StudyPlanRepository;
import org.valnoria.ldssa.model.repository.language.LanguageRepository;
import org.valnoria.ldssa.util.studyplans.StudyPlanCalculator;

public final class StudyPlanWizardViewModel_AssistedFactory_Factory implements Factory<StudyPlanWizardViewModel_AssistedFactory> {
  private final Provider<Application> applicationProvider;

  private final Provider<StudyPlanRepository> studyPlanRepositoryProvider;

  private final Provider<CatalogRepository> catalogRepositoryProvider;

  private final Provider<ContentRepository> contentRepositoryProvider;

  private final Provider<LanguageRepository> languageRepositoryProvider;

  private final Provider<StudyPlanCalculator> studyPlanCalculatorProvider;

  /**
   * Stores the six providers in the order the assisted factory's constructor expects. Nothing is
   * read from them here.
   */
  public StudyPlanWizardViewModel_AssistedFactory_Factory(Provider<Application> applicationProvider,
      Provider<StudyPlanRepository> studyPlanRepositoryProvider,
      Provider<CatalogRepository> catalogRepositoryProvider,
      Provider<ContentRepository> contentRepositoryProvider,
      Provider<LanguageRepository> languageRepositoryProvider,
      Provider<StudyPlanCalculator> studyPlanCalculatorProvider) {
    this.applicationProvider = applicationProvider;
    this.studyPlanRepositoryProvider = studyPlanRepositoryProvider;
    this.catalogRepositoryProvider = catalogRepositoryProvider;
    this.contentRepositoryProvider = contentRepositoryProvider;
    this.languageRepositoryProvider = languageRepositoryProvider;
    this.studyPlanCalculatorProvider = studyPlanCalculatorProvider;
  }

  /**
   * Returns a new assisted factory per call, because this class holds no cached instance. Any
   * sharing of the result depends on how the binding is scoped.
   */
  @Override
  public StudyPlanWizardViewModel_AssistedFactory get() {
    return newInstance(applicationProvider, studyPlanRepositoryProvider, catalogRepositoryProvider, contentRepositoryProvider, languageRepositoryProvider, studyPlanCalculatorProvider);
  }

  /**
   * Static entry point equal to calling the constructor with the same arguments in the same order.
   */
  public static StudyPlanWizardViewModel_AssistedFactory_Factory create(
      Provider<Application> applicationProvider,
      Provider<StudyPlanRepository> studyPlanRepositoryProvider,
      Provider<CatalogRepository> catalogRepositoryProvider,
      Provider<ContentRepository> contentRepositoryProvider,
      Provider<LanguageRepository> languageRepositoryProvider,
      Provider<StudyPlanCalculator> studyPlanCalculatorProvider) {
    return new StudyPlanWizardViewModel_AssistedFactory_Factory(applicationProvider, studyPlanRepositoryProvider, catalogRepositoryProvider, contentRepositoryProvider, languageRepositoryProvider, studyPlanCalculatorProvider);
  }

  /**
   * Static path that builds the assisted factory directly from providers, usable without creating
   * this Factory. It passes the providers rather than their values, so a provider that would fail
   * is not called until a view model is created.
   */
  public static StudyPlanWizardViewModel_AssistedFactory newInstance(
      Provider<Application> applicationProvider,
      Provider<StudyPlanRepository> studyPlanRepositoryProvider,
      Provider<CatalogRepository> catalogRepositoryProvider,
      Provider<ContentRepository> contentRepositoryProvider,
      Provider<LanguageRepository> languageRepositoryProvider,
      Provider<StudyPlanCalculator> studyPlanCalculatorProvider) {
    return new StudyPlanWizardViewModel_AssistedFactory(applicationProvider, studyPlanRepositoryProvider, catalogRepositoryProvider, contentRepositoryProvider, languageRepositoryProvider, studyPlanCalculatorProvider);
  }
}

/*
 * Creates a StudyPlanWizardViewModel for the view-model library's basic factory interface from six
 * injected providers. The constructor only stores the providers. Each create() call asks all six
 * for a value and passes them to the view model's constructor in a fixed order, so dependencies
 * are resolved per view model rather than when this factory is built.
 */
package org.valnoria.ldssa.ux.studyplans.wizard;

import android.app.Application;

import com.vikingsen.inject.viewmodel.ViewModelBasicFactory;

import javax.inject.Inject;
import javax.inject.Provider;

import org.valnoria.ldssa.model.repository.CatalogRepository;
import org.valnoria.ldssa.model.repository.ContentRepository;
import org.valnoria.ldssa.model.repository.StudyPlanRepository;
import org.valnoria.ldssa.model.repository.language.LanguageRepository;
import org.valnoria.ldssa.util.studyplans.StudyPlanCalculator;

public final class StudyPlanWizardViewModel_AssistedFactory implements ViewModelBasicFactory<StudyPlanWizardViewModel> {
  private final Provider<Application> application;

  private final Provider<StudyPlanRepository> studyPlanRepository;

  private final Provider<CatalogRepository> catalogRepository;

  private final Provider<ContentRepository> contentRepository;

  private final Provider<LanguageRepository> languageRepository;

  private final Provider<StudyPlanCalculator> studyPlanCalculator;

  @Inject public StudyPlanWizardViewModel_AssistedFactory(
      Provider<Application> application,
      Provider<StudyPlanRepository> studyPlanRepository,
      Provider<CatalogRepository> catalogRepository,
      Provider<ContentRepository> contentRepository,
      Provider<LanguageRepository> languageRepository,
      Provider<StudyPlanCalculator> studyPlanCalculator) {
    this.application = application;
    this.studyPlanRepository = studyPlanRepository;
    this.catalogRepository = catalogRepository;
    this.contentRepository = contentRepository;
    this.languageRepository = languageRepository;
    this.studyPlanCalculator = studyPlanCalculator;
  }

  /**
   * Returns a new view model on every call. The six values are matched by position to the view
   * model's constructor, and a provider that fails only does so here, at creation time.
   */
  @Override
  public StudyPlanWizardViewModel create() {
    return new StudyPlanWizardViewModel(
        application.get(),
        studyPlanRepository.get(),
        catalogRepository.get(),
        contentRepository.get(),
        languageRepository.get(),
        studyPlanCalculator.get()
    );
  }
}

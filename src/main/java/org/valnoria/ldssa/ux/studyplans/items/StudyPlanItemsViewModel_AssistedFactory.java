/*
 * Creates StudyPlanItemsViewModel instances on demand. The constructor keeps three providers, and
 * each create call fetches a current value from every one. It passes them to the view model's
 * constructor in the order study plan, language, navigation.
 */
package org.valnoria.ldssa.ux.studyplans.items;

import com.vikingsen.inject.viewmodel.ViewModelBasicFactory;

import javax.inject.Inject;
import javax.inject.Provider;

import org.valnoria.ldssa.model.repository.NavigationRepository;
import org.valnoria.ldssa.model.repository.StudyPlanRepository;
import org.valnoria.ldssa.model.repository.language.LanguageRepository;

public final class StudyPlanItemsViewModel_AssistedFactory implements ViewModelBasicFactory<StudyPlanItemsViewModel> {
  private final Provider<StudyPlanRepository> studyPlanRepository;

  private final Provider<LanguageRepository> languageRepository;

  private final Provider<NavigationRepository> navigationRepository;

  @Inject
  public StudyPlanItemsViewModel_AssistedFactory(
      Provider<StudyPlanRepository> studyPlanRepository,
      Provider<LanguageRepository> languageRepository,
      Provider<NavigationRepository> navigationRepository) {
    this.studyPlanRepository = studyPlanRepository;
    this.languageRepository = languageRepository;
    this.navigationRepository = navigationRepository;
  }

  /**
   * Returns a new view model on every call and resolves the providers only at that moment, so
   * nothing is fetched when this factory itself is built.
   */
  @Override
  public StudyPlanItemsViewModel create() {
    return new StudyPlanItemsViewModel(studyPlanRepository.get(), languageRepository.get(), navigationRepository.get());
  }
}

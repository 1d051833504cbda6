/*
 * Builds a StudyPlansViewModel on demand for the view-model library's basic factory interface. It
 * holds providers rather than repositories, and each create() call asks both providers for a
 * value. The repositories are therefore resolved when a view model is made, not when this factory
 * is built.
 */
package org.valnoria.ldssa.ux.studyplans.plans;

import com.vikingsen.inject.viewmodel.ViewModelBasicFactory;

import javax.inject.Inject;
import javax.inject.Provider;

import org.valnoria.ldssa.model.repository.NavigationRepository;
import org.valnoria.ldssa.model.repository.StudyPlanRepository;

public final class StudyPlansViewModel_AssistedFactory implements ViewModelBasicFactory<StudyPlansViewModel> {
  private final Provider<StudyPlanRepository> studyPlanRepository;

  private final Provider<NavigationRepository> navigationRepository;

  @Inject public StudyPlansViewModel_AssistedFactory(
      Provider<StudyPlanRepository> studyPlanRepository,
      Provider<NavigationRepository> navigationRepository) {
    this.studyPlanRepository = studyPlanRepository;
    this.navigationRepository = navigationRepository;
  }

  @Override
  public StudyPlansViewModel create() {
    return new StudyPlansViewModel(
        studyPlanRepository.get(),
        navigationRepository.get()
    );
  }
}

/*
 * Builds an AnnotationsFragmentViewModel on each create call by resolving the held repository
 * provider at that moment. Its AnnotationRepository comes from the shared.model.repository
 * package, a different type from the one the activity view model takes.
 */
package org.valnoria.ldssa.ux.annotations;

import com.vikingsen.inject.viewmodel.ViewModelBasicFactory;

import javax.inject.Inject;
import javax.inject.Provider;

import org.valnoria.ldssa.shared.model.repository.AnnotationRepository;

public final class AnnotationsFragmentViewModel_AssistedFactory implements ViewModelBasicFactory<AnnotationsFragmentViewModel> {
  private final Provider<AnnotationRepository> annotationRepository;

  @Inject
  public AnnotationsFragmentViewModel_AssistedFactory(
      Provider<AnnotationRepository> annotationRepository) {
    this.annotationRepository = annotationRepository;
  }

  @Override
  public AnnotationsFragmentViewModel create() {
    return new AnnotationsFragmentViewModel(annotationRepository.get());
  }
}

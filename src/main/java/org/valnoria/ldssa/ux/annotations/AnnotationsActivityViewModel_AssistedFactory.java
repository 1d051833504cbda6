/*
 * Builds an AnnotationsActivityViewModel on each create call. It resolves the annotation and
 * navigation repository providers at that moment and passes both values to the constructor.
 */
package org.valnoria.ldssa.ux.annotations;

import com.vikingsen.inject.viewmodel.ViewModelBasicFactory;

import javax.inject.Inject;
import javax.inject.Provider;

import org.valnoria.ldssa.model.repository.AnnotationRepository;
import org.valnoria.ldssa.model.repository.NavigationRepository;

public final class AnnotationsActivityViewModel_AssistedFactory implements ViewModelBasicFactory<AnnotationsActivityViewModel> {
  private final Provider<AnnotationRepository> annotationRepository;

  private final Provider<NavigationRepository> navigationRepository;

  @Inject
  public AnnotationsActivityViewModel_AssistedFactory(
      Provider<AnnotationRepository> annotationRepository,
      Provider<NavigationRepository> navigationRepository) {
    this.annotationRepository = annotationRepository;
    this.navigationRepository = navigationRepository;
  }

  @Override
  public AnnotationsActivityViewModel create() {
    // Both repositories are resolved again on every call, so two view models share a repository
    // only if its provider returns the same object.
    return new AnnotationsActivityViewModel(annotationRepository.get(), navigationRepository.get());
  }
}

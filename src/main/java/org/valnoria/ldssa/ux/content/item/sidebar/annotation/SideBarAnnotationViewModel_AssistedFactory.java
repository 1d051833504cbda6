/*
 * Creates SideBarAnnotationViewModel objects under the ViewModelBasicFactory contract. It fetches
 * an AnnotationRepository from its stored provider at each create() call, not when this factory is
 * built.
 */
package org.valnoria.ldssa.ux.content.item.sidebar.annotation;

import com.vikingsen.inject.viewmodel.ViewModelBasicFactory;

import javax.inject.Inject;
import javax.inject.Provider;

import org.valnoria.ldssa.model.repository.AnnotationRepository;

public final class SideBarAnnotationViewModel_AssistedFactory implements ViewModelBasicFactory<SideBarAnnotationViewModel> {
  private final Provider<AnnotationRepository> annotationRepository;

  @Inject
  public SideBarAnnotationViewModel_AssistedFactory(Provider<AnnotationRepository> annotationRepository) {
    this.annotationRepository = annotationRepository;
  }

  /**
   * Every call builds a fresh view model.
   */
  @Override
  public SideBarAnnotationViewModel create() {
    return new SideBarAnnotationViewModel(annotationRepository.get());
  }
}

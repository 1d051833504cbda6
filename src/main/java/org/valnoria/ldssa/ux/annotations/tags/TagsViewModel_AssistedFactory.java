/*
 * Creates TagsViewModel instances for the view-model factory machinery. It takes an
 * AnnotationRepository and Prefs from their providers at each create() call, not when this factory
 * is built.
 */
package org.valnoria.ldssa.ux.annotations.tags;

import com.vikingsen.inject.viewmodel.ViewModelBasicFactory;

import javax.inject.Inject;
import javax.inject.Provider;

import org.valnoria.ldssa.model.prefs.Prefs;
import org.valnoria.ldssa.model.repository.AnnotationRepository;

public final class TagsViewModel_AssistedFactory implements ViewModelBasicFactory<TagsViewModel> {
  private final Provider<AnnotationRepository> annotationRepository;

  private final Provider<Prefs> prefs;

  @Inject
  public TagsViewModel_AssistedFactory(Provider<AnnotationRepository> annotationRepository,
      Provider<Prefs> prefs) {
    this.annotationRepository = annotationRepository;
    this.prefs = prefs;
  }

  @Override
  public TagsViewModel create() {
    return new TagsViewModel(annotationRepository.get(), prefs.get());
  }
}

/*
 * Creates AnnotationDevInfoViewModel objects for the view model injection library by keeping
 * providers for the repository and Gson and resolving them in create.
 */
package org.valnoria.ldssa.ux.about.annotationdevinfo;

import com.google.gson.Gson;
import com.vikingsen.inject.viewmodel.ViewModelBasicFactory;

import javax.inject.Inject;
import javax.inject.Provider;

import org.valnoria.ldssa.model.repository.AnnotationRepository;

public final class AnnotationDevInfoViewModel_AssistedFactory implements ViewModelBasicFactory<AnnotationDevInfoViewModel> {
  private final Provider<AnnotationRepository> annotationRepository;

  private final Provider<Gson> gson;

  @Inject
  public AnnotationDevInfoViewModel_AssistedFactory(
      Provider<AnnotationRepository> annotationRepository, Provider<Gson> gson) {
    this.annotationRepository = annotationRepository;
    this.gson = gson;
  }

  @Override
  public AnnotationDevInfoViewModel create() {
    // Both providers are resolved at each call, so every create returns a new view model built
    // from the current provider values.
    return new AnnotationDevInfoViewModel(annotationRepository.get(), gson.get());
  }
}

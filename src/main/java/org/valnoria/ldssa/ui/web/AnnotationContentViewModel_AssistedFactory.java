/*
 * Hands out AnnotationContentViewModel instances through the view model factory interface;
 * create() builds a new, argument-free view model on every call.
 */
package org.valnoria.ldssa.ui.web;

import com.vikingsen.inject.viewmodel.ViewModelBasicFactory;

import javax.inject.Inject;

public final class AnnotationContentViewModel_AssistedFactory implements ViewModelBasicFactory<AnnotationContentViewModel> {
  @Inject
  public AnnotationContentViewModel_AssistedFactory() {
  }

  @Override
  public AnnotationContentViewModel create() {
    return new AnnotationContentViewModel();
  }
}

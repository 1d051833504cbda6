/*
 * Supplies AnnotationsFragmentViewModel_AssistedFactory objects by wrapping the stored
 * shared-package AnnotationRepository provider. create builds this wrapper, and both get and
 * newInstance build a new view-model factory around that provider.
 */
package org.valnoria.ldssa.ux.annotations;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldssa.shared.model.repository.AnnotationRepository;

public final class AnnotationsFragmentViewModel_AssistedFactory_Factory implements Factory<AnnotationsFragmentViewModel_AssistedFactory> {
  private final Provider<AnnotationRepository> annotationRepositoryProvider;

  public AnnotationsFragmentViewModel_AssistedFactory_Factory(
      Provider<AnnotationRepository> annotationRepositoryProvider) {
    this.annotationRepositoryProvider = annotationRepositoryProvider;
  }

  @Override
  public AnnotationsFragmentViewModel_AssistedFactory get() {
    // Passes the provider itself rather than a resolved repository, so the repository is resolved
    // only when the view-model factory's create runs. Each get returns a new factory object.
    return newInstance(annotationRepositoryProvider);
  }

  public static AnnotationsFragmentViewModel_AssistedFactory_Factory create(
      Provider<AnnotationRepository> annotationRepositoryProvider) {
    return new AnnotationsFragmentViewModel_AssistedFactory_Factory(annotationRepositoryProvider);
  }

  public static AnnotationsFragmentViewModel_AssistedFactory newInstance(
      Provider<AnnotationRepository> annotationRepositoryProvider) {
    return new AnnotationsFragmentViewModel_AssistedFactory(annotationRepositoryProvider);
  }
}

/*
 * Supplies SingleAnnotationViewModel_AssistedFactory objects to the injection graph. It passes the
 * repository provider itself rather than a repository, so no repository is fetched while the
 * factory is built.
 */
package org.valnoria.ldssa.ux.annotations;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldssa.model.repository.AnnotationRepository;

public final class SingleAnnotationViewModel_AssistedFactory_Factory
    implements Factory<SingleAnnotationViewModel_AssistedFactory> {
  private final Provider<AnnotationRepository> annotationRepositoryProvider;

  public SingleAnnotationViewModel_AssistedFactory_Factory(
      Provider<AnnotationRepository> annotationRepositoryProvider) {
    this.annotationRepositoryProvider = annotationRepositoryProvider;
  }

  @Override
  public SingleAnnotationViewModel_AssistedFactory get() {
    // Returns a new factory on every call; no instance is cached here.
    return newInstance(annotationRepositoryProvider);
  }

  public static SingleAnnotationViewModel_AssistedFactory_Factory create(
      Provider<AnnotationRepository> annotationRepositoryProvider) {
    return new SingleAnnotationViewModel_AssistedFactory_Factory(annotationRepositoryProvider);
  }

  /**
   * Static path usable without an instance of this class; get() delegates here, so both routes
   * build the factory the same way.
   */
  public static SingleAnnotationViewModel_AssistedFactory newInstance(
      Provider<AnnotationRepository> annotationRepository) {
    return new SingleAnnotationViewModel_AssistedFactory(annotationRepository);
  }
}

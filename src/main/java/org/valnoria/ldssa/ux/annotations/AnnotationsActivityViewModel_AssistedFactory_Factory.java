/*
 * Supplies AnnotationsActivityViewModel_AssistedFactory objects. It stores the annotation and
 * navigation repository providers and passes them on unresolved to every factory it builds. The
 * static create method builds this wrapper, and newInstance builds the view-model factory itself.
 */
package org.valnoria.ldssa.ux.annotations;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldssa.model.repository.AnnotationRepository;
import org.valnoria.ldssa.model.repository.NavigationRepository;

public final class AnnotationsActivityViewModel_AssistedFactory_Factory implements Factory<AnnotationsActivityViewModel_AssistedFactory> {
  private final Provider<AnnotationRepository> annotationRepositoryProvider;

  private final Provider<NavigationRepository> navigationRepositoryProvider;

  public AnnotationsActivityViewModel_AssistedFactory_Factory(
      Provider<AnnotationRepository> annotationRepositoryProvider,
      Provider<NavigationRepository> navigationRepositoryProvider) {
    this.annotationRepositoryProvider = annotationRepositoryProvider;
    this.navigationRepositoryProvider = navigationRepositoryProvider;
  }

  @Override
  public AnnotationsActivityViewModel_AssistedFactory get() {
    // Passes the two providers through unresolved, so neither repository is touched here. Each get
    // returns a new factory, but every factory it returns holds the same two provider objects.
    return newInstance(annotationRepositoryProvider, navigationRepositoryProvider);
  }

  /**
   * Builds the wrapper from the providers. The annotation provider must come first, because both
   * parameters go straight to the same-ordered constructor slots.
   */
  public static AnnotationsActivityViewModel_AssistedFactory_Factory create(
      Provider<AnnotationRepository> annotationRepositoryProvider,
      Provider<NavigationRepository> navigationRepositoryProvider) {
    return new AnnotationsActivityViewModel_AssistedFactory_Factory(annotationRepositoryProvider, navigationRepositoryProvider);
  }

  /**
   * Used by get, and can also be called directly to build a view-model factory without this
   * wrapper.
   */
  public static AnnotationsActivityViewModel_AssistedFactory newInstance(
      Provider<AnnotationRepository> annotationRepositoryProvider,
      Provider<NavigationRepository> navigationRepositoryProvider) {
    return new AnnotationsActivityViewModel_AssistedFactory(annotationRepositoryProvider, navigationRepositoryProvider);
  }
}

/*
 * Makes AnnotationDevInfoViewModel_AssistedFactory objects available to Dagger, so that the view
 * model factory itself can be injected. get and newInstance pass the two providers through
 * unchanged instead of resolving them. This defers building the repository and Gson until the
 * assisted factory's create runs.
 */
package org.valnoria.ldssa.ux.about.annotationdevinfo;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldssa.model.repository.AnnotationRepository;

public final class AnnotationDevInfoViewModel_AssistedFactory_Factory implements Factory<AnnotationDevInfoViewModel_AssistedFactory> {
  private final Provider<AnnotationRepository> annotationRepositoryProvider;

  private final Provider<Gson> gsonProvider;

  public AnnotationDevInfoViewModel_AssistedFactory_Factory(
      Provider<AnnotationRepository> annotationRepositoryProvider, Provider<Gson> gsonProvider) {
    this.annotationRepositoryProvider = annotationRepositoryProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public AnnotationDevInfoViewModel_AssistedFactory get() {
    // Unlike the get methods of the other factories, this one calls no provider. The assisted
    // factory receives the providers themselves, so building it creates only one object.
    return newInstance(annotationRepositoryProvider, gsonProvider);
  }

  public static AnnotationDevInfoViewModel_AssistedFactory_Factory create(
      Provider<AnnotationRepository> annotationRepositoryProvider, Provider<Gson> gsonProvider) {
    return new AnnotationDevInfoViewModel_AssistedFactory_Factory(annotationRepositoryProvider, gsonProvider);
  }

  public static AnnotationDevInfoViewModel_AssistedFactory newInstance(
      Provider<AnnotationRepository> annotationRepositoryProvider, Provider<Gson> gsonProvider) {
    return new AnnotationDevInfoViewModel_AssistedFactory(annotationRepositoryProvider, gsonProvider);
  }
}

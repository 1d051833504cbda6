/*
 * Lets Dagger produce TagsViewModel_AssistedFactory objects. The two providers given at
 * construction are stored and, on every get(), passed unchanged through newInstance into a new
 * assisted factory. Nothing is resolved here; resolution waits until the assisted factory creates
 * a view model.
 */
package org.valnoria.ldssa.ux.annotations.tags;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldssa.model.prefs.Prefs;
import org.valnoria.ldssa.model.repository.AnnotationRepository;

public final class TagsViewModel_AssistedFactory_Factory implements Factory<TagsViewModel_AssistedFactory> {
  private final Provider<AnnotationRepository> annotationRepositoryProvider;

  private final Provider<Prefs> prefsProvider;

  public TagsViewModel_AssistedFactory_Factory(
      Provider<AnnotationRepository> annotationRepositoryProvider, Provider<Prefs> prefsProvider) {
    this.annotationRepositoryProvider = annotationRepositoryProvider;
    this.prefsProvider = prefsProvider;
  }

  /**
   * A fresh assisted factory is built on each call, and every one shares the same two providers.
   */
  @Override
  public TagsViewModel_AssistedFactory get() {
    return newInstance(annotationRepositoryProvider, prefsProvider);
  }

  public static TagsViewModel_AssistedFactory_Factory create(
      Provider<AnnotationRepository> annotationRepositoryProvider, Provider<Prefs> prefsProvider) {
    return new TagsViewModel_AssistedFactory_Factory(annotationRepositoryProvider, prefsProvider);
  }

  /**
   * Passes the providers, not their values, since the assisted factory's constructor expects
   * providers.
   */
  public static TagsViewModel_AssistedFactory newInstance(
      Provider<AnnotationRepository> annotationRepositoryProvider, Provider<Prefs> prefsProvider) {
    return new TagsViewModel_AssistedFactory(annotationRepositoryProvider, prefsProvider);
  }
}

/*
 * Supplies NotebooksViewModel_AssistedFactory objects to the dependency graph by wrapping the
 * three stored providers in a new factory on each get, leaving their values unresolved until that
 * factory creates a view model.
 */
package org.valnoria.ldssa.ux.annotations.notebooks;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldssa.model.prefs.Prefs;
import org.valnoria.ldssa.model.repository.AnnotationRepository;
import org.valnoria.ldssa.util.AnalyticsUtil;

public final class NotebooksViewModel_AssistedFactory_Factory implements Factory<NotebooksViewModel_AssistedFactory> {
  private final Provider<AnnotationRepository> annotationRepositoryProvider;

  private final Provider<Prefs> prefsProvider;

  private final Provider<AnalyticsUtil> analyticsUtilProvider;

  public NotebooksViewModel_AssistedFactory_Factory(
      Provider<AnnotationRepository> annotationRepositoryProvider, Provider<Prefs> prefsProvider,
      Provider<AnalyticsUtil> analyticsUtilProvider) {
    this.annotationRepositoryProvider = annotationRepositoryProvider;
    this.prefsProvider = prefsProvider;
    this.analyticsUtilProvider = analyticsUtilProvider;
  }

  /**
   * Builds a new factory on every call through newInstance; nothing is cached.
   */
  @Override
  public NotebooksViewModel_AssistedFactory get() {
    return newInstance(annotationRepositoryProvider, prefsProvider, analyticsUtilProvider);
  }

  /**
   * Only forwards the three providers to this class's constructor, in the same order.
   */
  public static NotebooksViewModel_AssistedFactory_Factory create(
      Provider<AnnotationRepository> annotationRepositoryProvider, Provider<Prefs> prefsProvider,
      Provider<AnalyticsUtil> analyticsUtilProvider) {
    return new NotebooksViewModel_AssistedFactory_Factory(annotationRepositoryProvider, prefsProvider, analyticsUtilProvider);
  }

  /**
   * Hands over the Provider objects themselves, so no repository, prefs or analytics object is
   * created here.
   */
  public static NotebooksViewModel_AssistedFactory newInstance(
      Provider<AnnotationRepository> annotationRepositoryProvider, Provider<Prefs> prefsProvider,
      Provider<AnalyticsUtil> analyticsUtilProvider) {
    return new NotebooksViewModel_AssistedFactory(annotationRepositoryProvider, prefsProvider, analyticsUtilProvider);
  }
}

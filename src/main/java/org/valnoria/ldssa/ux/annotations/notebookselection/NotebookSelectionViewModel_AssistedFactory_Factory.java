/*
 * Lets the injector obtain a NotebookSelectionViewModel_AssistedFactory. The constructor or create
 * stores three providers, and get hands the providers themselves, not their values, to
 * newInstance. So no repository, prefs or analytics object is resolved here; that waits for the
 * assisted factory's create, which runs later for each view model.
 */
package org.valnoria.ldssa.ux.annotations.notebookselection;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldssa.model.prefs.Prefs;
import org.valnoria.ldssa.model.repository.AnnotationRepository;
import org.valnoria.ldssa.util.AnalyticsUtil;

public final class NotebookSelectionViewModel_AssistedFactory_Factory implements Factory<NotebookSelectionViewModel_AssistedFactory> {
  private final Provider<AnnotationRepository> annotationRepositoryProvider;

  private final Provider<Prefs> prefsProvider;

  private final Provider<AnalyticsUtil> analyticsUtilProvider;

  public NotebookSelectionViewModel_AssistedFactory_Factory(
      Provider<AnnotationRepository> annotationRepositoryProvider, Provider<Prefs> prefsProvider,
      Provider<AnalyticsUtil> analyticsUtilProvider) {
    this.annotationRepositoryProvider = annotationRepositoryProvider;
    this.prefsProvider = prefsProvider;
    this.analyticsUtilProvider = analyticsUtilProvider;
  }

  /**
   * Returns a new assisted factory on every call. Nothing is cached, so two calls give two
   * distinct objects that share the same providers.
   */
  @Override
  public NotebookSelectionViewModel_AssistedFactory get() {
    return newInstance(annotationRepositoryProvider, prefsProvider, analyticsUtilProvider);
  }

  public static NotebookSelectionViewModel_AssistedFactory_Factory create(
      Provider<AnnotationRepository> annotationRepositoryProvider, Provider<Prefs> prefsProvider,
      Provider<AnalyticsUtil> analyticsUtilProvider) {
    return new NotebookSelectionViewModel_AssistedFactory_Factory(annotationRepositoryProvider, prefsProvider, analyticsUtilProvider);
  }

  /**
   * A plain constructor call, kept static so callers can build the assisted factory from providers
   * without a Factory instance.
   */
  public static NotebookSelectionViewModel_AssistedFactory newInstance(
      Provider<AnnotationRepository> annotationRepository, Provider<Prefs> prefs,
      Provider<AnalyticsUtil> analyticsUtil) {
    return new NotebookSelectionViewModel_AssistedFactory(annotationRepository, prefs, analyticsUtil);
  }
}

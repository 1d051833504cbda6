/*
 * Gives Dagger a way to make TagSelectionViewModel_AssistedFactory objects. Three providers are
 * stored, either by the constructor or through the static create(). Each get() forwards them
 * untouched through newInstance into a new assisted factory and never caches one. The providers
 * themselves are resolved only later, when that assisted factory creates a view model.
 */
package org.valnoria.ldssa.ux.annotations.tagselection;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldssa.model.prefs.Prefs;
import org.valnoria.ldssa.model.repository.AnnotationRepository;
import org.valnoria.ldssa.util.AnalyticsUtil;

public final class TagSelectionViewModel_AssistedFactory_Factory implements Factory<TagSelectionViewModel_AssistedFactory> {
  private final Provider<AnnotationRepository> annotationRepositoryProvider;

  private final Provider<Prefs> prefsProvider;

  private final Provider<AnalyticsUtil> analyticsUtilProvider;

  public TagSelectionViewModel_AssistedFactory_Factory(
      Provider<AnnotationRepository> annotationRepositoryProvider, Provider<Prefs> prefsProvider,
      Provider<AnalyticsUtil> analyticsUtilProvider) {
    this.annotationRepositoryProvider = annotationRepositoryProvider;
    this.prefsProvider = prefsProvider;
    this.analyticsUtilProvider = analyticsUtilProvider;
  }

  /**
   * Since no instance is kept, two calls give two distinct factories that share the same three
   * providers.
   */
  @Override
  public TagSelectionViewModel_AssistedFactory get() {
    return newInstance(annotationRepositoryProvider, prefsProvider, analyticsUtilProvider);
  }

  /**
   * Static counterpart of the constructor, with the same parameter order.
   */
  public static TagSelectionViewModel_AssistedFactory_Factory create(
      Provider<AnnotationRepository> annotationRepositoryProvider, Provider<Prefs> prefsProvider,
      Provider<AnalyticsUtil> analyticsUtilProvider) {
    return new TagSelectionViewModel_AssistedFactory_Factory(annotationRepositoryProvider, prefsProvider, analyticsUtilProvider);
  }

  /**
   * Passes providers rather than resolved values, matching the assisted factory's constructor,
   * which defers resolution to its create().
   */
  public static TagSelectionViewModel_AssistedFactory newInstance(
      Provider<AnnotationRepository> annotationRepositoryProvider, Provider<Prefs> prefsProvider,
      Provider<AnalyticsUtil> analyticsUtilProvider) {
    return new TagSelectionViewModel_AssistedFactory(annotationRepositoryProvider, prefsProvider, analyticsUtilProvider);
  }
}

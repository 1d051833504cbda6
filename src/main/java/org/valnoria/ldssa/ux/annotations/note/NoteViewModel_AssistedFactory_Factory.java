/*
 * Supplies NoteViewModel_AssistedFactory objects to the dependency graph. The four providers are
 * stored, and get hands them, still unresolved, to a new factory, so no repository, analytics,
 * config or prefs object is created until that factory's create runs.
 */
package org.valnoria.ldssa.ux.annotations.note;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldssa.model.prefs.Prefs;
import org.valnoria.ldssa.model.remoteconfig.RemoteConfig;
import org.valnoria.ldssa.model.repository.AnnotationRepository;
import org.valnoria.ldssa.util.AnalyticsUtil;

public final class NoteViewModel_AssistedFactory_Factory implements Factory<NoteViewModel_AssistedFactory> {
  private final Provider<AnnotationRepository> annotationRepositoryProvider;

  private final Provider<AnalyticsUtil> analyticsUtilProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  private final Provider<Prefs> prefsProvider;

  public NoteViewModel_AssistedFactory_Factory(
      Provider<AnnotationRepository> annotationRepositoryProvider,
      Provider<AnalyticsUtil> analyticsUtilProvider, Provider<RemoteConfig> remoteConfigProvider,
      Provider<Prefs> prefsProvider) {
    this.annotationRepositoryProvider = annotationRepositoryProvider;
    this.analyticsUtilProvider = analyticsUtilProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.prefsProvider = prefsProvider;
  }

  /**
   * Returns a new NoteViewModel_AssistedFactory on every call; nothing is cached here, so any
   * sharing of the result comes from outside this class.
   */
  @Override
  public NoteViewModel_AssistedFactory get() {
    return newInstance(annotationRepositoryProvider, analyticsUtilProvider, remoteConfigProvider, prefsProvider);
  }

  /**
   * Only forwards its four providers to the constructor, in the same order.
   */
  public static NoteViewModel_AssistedFactory_Factory create(
      Provider<AnnotationRepository> annotationRepositoryProvider,
      Provider<AnalyticsUtil> analyticsUtilProvider, Provider<RemoteConfig> remoteConfigProvider,
      Provider<Prefs> prefsProvider) {
    return new NoteViewModel_AssistedFactory_Factory(annotationRepositoryProvider, analyticsUtilProvider, remoteConfigProvider, prefsProvider);
  }

  /**
   * Builds the assisted factory straight from providers, and get uses the same route; it passes
   * the Provider objects themselves rather than their values.
   */
  public static NoteViewModel_AssistedFactory newInstance(
      Provider<AnnotationRepository> annotationRepositoryProvider,
      Provider<AnalyticsUtil> analyticsUtilProvider, Provider<RemoteConfig> remoteConfigProvider,
      Provider<Prefs> prefsProvider) {
    return new NoteViewModel_AssistedFactory(annotationRepositoryProvider, analyticsUtilProvider, remoteConfigProvider, prefsProvider);
  }
}

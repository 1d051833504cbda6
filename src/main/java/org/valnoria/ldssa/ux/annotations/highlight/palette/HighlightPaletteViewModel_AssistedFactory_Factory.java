/*
 * Supplies HighlightPaletteViewModel_AssistedFactory objects to Dagger through its Factory
 * interface. The three providers given to create() or to the constructor are kept as they are. On
 * each get() they are passed unchanged, through newInstance(), into a new assisted factory. None
 * of them is resolved here; resolution waits until that assisted factory builds a view model.
 */
package org.valnoria.ldssa.ux.annotations.highlight.palette;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldssa.model.prefs.Prefs;
import org.valnoria.ldssa.model.repository.AnnotationRepository;
import org.valnoria.ldssa.util.annotations.HighlightUtil;

public final class HighlightPaletteViewModel_AssistedFactory_Factory implements Factory<HighlightPaletteViewModel_AssistedFactory> {
  private final Provider<Prefs> prefsProvider;

  private final Provider<HighlightUtil> highlightUtilProvider;

  private final Provider<AnnotationRepository> annotationRepositoryProvider;

  public HighlightPaletteViewModel_AssistedFactory_Factory(Provider<Prefs> prefsProvider,
      Provider<HighlightUtil> highlightUtilProvider,
      Provider<AnnotationRepository> annotationRepositoryProvider) {
    this.prefsProvider = prefsProvider;
    this.highlightUtilProvider = highlightUtilProvider;
    this.annotationRepositoryProvider = annotationRepositoryProvider;
  }

  @Override
  public HighlightPaletteViewModel_AssistedFactory get() {
    // This class keeps no built instance, so every call returns a new assisted factory that wraps
    // the same three stored providers.
    return newInstance(prefsProvider, highlightUtilProvider, annotationRepositoryProvider);
  }

  public static HighlightPaletteViewModel_AssistedFactory_Factory create(
      Provider<Prefs> prefsProvider, Provider<HighlightUtil> highlightUtilProvider,
      Provider<AnnotationRepository> annotationRepositoryProvider) {
    return new HighlightPaletteViewModel_AssistedFactory_Factory(prefsProvider, highlightUtilProvider, annotationRepositoryProvider);
  }

  /**
   * Takes the providers themselves rather than their values, matching the assisted factory's
   * constructor so that it can call get() on them later.
   */
  public static HighlightPaletteViewModel_AssistedFactory newInstance(Provider<Prefs> prefsProvider,
      Provider<HighlightUtil> highlightUtilProvider,
      Provider<AnnotationRepository> annotationRepositoryProvider) {
    return new HighlightPaletteViewModel_AssistedFactory(prefsProvider, highlightUtilProvider, annotationRepositoryProvider);
  }
}

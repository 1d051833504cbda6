/*
 * Supplies BookmarksViewModel_AssistedFactory through Dagger's Factory interface. The three
 * providers are held from construction and passed unresolved to a new view-model factory on each
 * get call. The static create and newInstance give the same two construction steps without an
 * instance of this class.
 */
package org.valnoria.ldssa.ux.locations.bookmarks;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldssa.model.repository.AnnotationRepository;
import org.valnoria.ldssa.util.AnalyticsUtil;
import org.valnoria.ldssa.util.CitationUtil;

public final class BookmarksViewModel_AssistedFactory_Factory implements Factory<BookmarksViewModel_AssistedFactory> {
  private final Provider<AnnotationRepository> annotationRepositoryProvider;

  private final Provider<CitationUtil> citationUtilProvider;

  private final Provider<AnalyticsUtil> analyticsUtilProvider;

  public BookmarksViewModel_AssistedFactory_Factory(
      Provider<AnnotationRepository> annotationRepositoryProvider,
      Provider<CitationUtil> citationUtilProvider, Provider<AnalyticsUtil> analyticsUtilProvider) {
    this.annotationRepositoryProvider = annotationRepositoryProvider;
    this.citationUtilProvider = citationUtilProvider;
    this.analyticsUtilProvider = analyticsUtilProvider;
  }

  @Override
  public BookmarksViewModel_AssistedFactory get() {
    // Returns a new view-model factory on every call, reusing the stored providers; none of them
    // is resolved until that factory's create runs.
    return newInstance(annotationRepositoryProvider, citationUtilProvider, analyticsUtilProvider);
  }

  public static BookmarksViewModel_AssistedFactory_Factory create(
      Provider<AnnotationRepository> annotationRepositoryProvider,
      Provider<CitationUtil> citationUtilProvider, Provider<AnalyticsUtil> analyticsUtilProvider) {
    // Only wraps the providers, so it can be called before the repository or utilities themselves
    // are available.
    return new BookmarksViewModel_AssistedFactory_Factory(annotationRepositoryProvider, citationUtilProvider, analyticsUtilProvider);
  }

  public static BookmarksViewModel_AssistedFactory newInstance(
      Provider<AnnotationRepository> annotationRepository, Provider<CitationUtil> citationUtil,
      Provider<AnalyticsUtil> analyticsUtil) {
    // The three parameters have distinct types, so passing them in the wrong order fails to
    // compile rather than mixing up dependencies.
    return new BookmarksViewModel_AssistedFactory(annotationRepository, citationUtil, analyticsUtil);
  }
}

/*
 * Creates BookmarksViewModel instances for the view-model factory library. The providers for the
 * annotation repository, the citation utility and the analytics utility are stored at
 * construction. All three are resolved each time create is called.
 */
package org.valnoria.ldssa.ux.locations.bookmarks;

import com.vikingsen.inject.viewmodel.ViewModelBasicFactory;

import javax.inject.Inject;
import javax.inject.Provider;

import org.valnoria.ldssa.model.repository.AnnotationRepository;
import org.valnoria.ldssa.util.AnalyticsUtil;
import org.valnoria.ldssa.util.CitationUtil;

public final class BookmarksViewModel_AssistedFactory implements ViewModelBasicFactory<BookmarksViewModel> {
  private final Provider<AnnotationRepository> annotationRepository;

  private final Provider<CitationUtil> citationUtil;

  private final Provider<AnalyticsUtil> analyticsUtil;

  @Inject
  public BookmarksViewModel_AssistedFactory(Provider<AnnotationRepository> annotationRepository,
      Provider<CitationUtil> citationUtil, Provider<AnalyticsUtil> analyticsUtil) {
    this.annotationRepository = annotationRepository;
    this.citationUtil = citationUtil;
    this.analyticsUtil = analyticsUtil;
  }

  @Override
  public BookmarksViewModel create() {
    // Each call resolves all three providers and returns a new view model, so keeping one instance
    // across calls is left to the caller; the arguments follow the view model constructor's order.
    return new BookmarksViewModel(annotationRepository.get(), citationUtil.get(), analyticsUtil.get());
  }
}

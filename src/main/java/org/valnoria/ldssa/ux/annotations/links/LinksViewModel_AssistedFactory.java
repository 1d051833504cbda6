/*
 * Creates LinksViewModel instances under the view-model library's saved-state factory contract.
 * Ten injected providers for repositories, utilities and the Json serializer are stored at
 * construction without being resolved. create() then resolves each one and passes the results,
 * together with the caller's SavedStateHandle, into the view model's constructor. The handle is
 * the only argument not supplied by injection, so it is the part that can differ between created
 * view models.
 */
package org.valnoria.ldssa.ux.annotations.links;

import androidx.lifecycle.SavedStateHandle;

import com.vikingsen.inject.viewmodel.savedstate.ViewModelSavedStateFactory;

import javax.inject.Inject;
import javax.inject.Provider;

import kotlinx.serialization.json.Json;

import org.valnoria.ldssa.model.repository.AnnotationRepository;
import org.valnoria.ldssa.model.repository.CatalogRepository;
import org.valnoria.ldssa.model.repository.ContentRepository;
import org.valnoria.ldssa.model.repository.SearchRepository;
import org.valnoria.ldssa.search.SearchUtil;
import org.valnoria.ldssa.util.AnalyticsUtil;
import org.valnoria.ldssa.util.CitationUtil;
import org.valnoria.ldssa.util.ContentItemUtil;
import org.valnoria.ldssa.util.UriUtil;

public final class LinksViewModel_AssistedFactory
    implements ViewModelSavedStateFactory<LinksViewModel> {
  private final Provider<AnnotationRepository> annotationRepository;

  private final Provider<CatalogRepository> catalogRepository;

  private final Provider<ContentRepository> contentRepository;

  private final Provider<ContentItemUtil> contentItemUtil;

  private final Provider<AnalyticsUtil> analyticsUtil;

  private final Provider<SearchRepository> searchRepository;

  private final Provider<SearchUtil> searchUtil;

  private final Provider<UriUtil> uriUtil;

  private final Provider<CitationUtil> citationUtil;

  private final Provider<Json> json;

  /**
   * Only stores the providers; no dependency is obtained until create() runs.
   */
  @Inject
  public LinksViewModel_AssistedFactory(Provider<AnnotationRepository> annotationRepository,
      Provider<CatalogRepository> catalogRepository,
      Provider<ContentRepository> contentRepository, Provider<ContentItemUtil> contentItemUtil,
      Provider<AnalyticsUtil> analyticsUtil, Provider<SearchRepository> searchRepository,
      Provider<SearchUtil> searchUtil, Provider<UriUtil> uriUtil,
      Provider<CitationUtil> citationUtil, Provider<Json> json) {
    this.annotationRepository = annotationRepository;
    this.catalogRepository = catalogRepository;
    this.contentRepository = contentRepository;
    this.contentItemUtil = contentItemUtil;
    this.analyticsUtil = analyticsUtil;
    this.searchRepository = searchRepository;
    this.searchUtil = searchUtil;
    this.uriUtil = uriUtil;
    this.citationUtil = citationUtil;
    this.json = json;
  }

  @Override
  public LinksViewModel create(SavedStateHandle handle) {
    // The argument order must line up with LinksViewModel's constructor, with the handle last.
    // Each provider's get() runs once per call, so every view model receives whatever the
    // providers return at that moment.
    return new LinksViewModel(annotationRepository.get(), catalogRepository.get(), contentRepository.get(), contentItemUtil.get(), analyticsUtil.get(), searchRepository.get(), searchUtil.get(), uriUtil.get(), citationUtil.get(), json.get(), handle);
  }
}

/*
 * Supplies LinksViewModel_AssistedFactory instances to a Dagger graph by holding ten providers and
 * handing them, unresolved, to the assisted factory's constructor. The static create method wraps
 * a set of providers in this Factory, get turns them into a new assisted factory, and newInstance
 * is the construction step that get delegates to, which can also be called without a Factory
 * object. No state is shared between calls, and none of the providers is asked for a value here,
 * so repositories, utilities and the Json instance are first obtained only when the assisted
 * factory builds a view model.
 */
package org.valnoria.ldssa.ux.annotations.links;

import dagger.internal.Factory;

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

/**
 * Each call to get builds a fresh LinksViewModel_AssistedFactory; nothing is cached, so any
 * single-instance behaviour has to come from the graph that calls this Factory.
 */
public final class LinksViewModel_AssistedFactory_Factory implements Factory<LinksViewModel_AssistedFactory> {
  private final Provider<AnnotationRepository> annotationRepositoryProvider;

  private final Provider<CatalogRepository> catalogRepositoryProvider;

  private final Provider<ContentRepository> contentRepositoryProvider;

  private final Provider<ContentItemUtil> contentItemUtilProvider;

  private final Provider<AnalyticsUtil> analyticsUtilProvider;

  private final Provider<SearchRepository> searchRepositoryProvider;

  private final Provider<SearchUtil> searchUtilProvider;

  private final Provider<UriUtil> uriUtilProvider;

  private final Provider<CitationUtil> citationUtilProvider;

  private final Provider<Json> jsonProvider;

  /**
   * Stores the providers as given. The same ten parameters appear in create and newInstance and
   * are forwarded positionally; because all ten types differ, a mismatched order fails to compile
   * rather than silently swapping dependencies.
   */
  public LinksViewModel_AssistedFactory_Factory(
      Provider<AnnotationRepository> annotationRepositoryProvider,
      Provider<CatalogRepository> catalogRepositoryProvider,
      Provider<ContentRepository> contentRepositoryProvider,
      Provider<ContentItemUtil> contentItemUtilProvider,
      Provider<AnalyticsUtil> analyticsUtilProvider,
      Provider<SearchRepository> searchRepositoryProvider, Provider<SearchUtil> searchUtilProvider,
      Provider<UriUtil> uriUtilProvider, Provider<CitationUtil> citationUtilProvider,
      Provider<Json> jsonProvider) {
    this.annotationRepositoryProvider = annotationRepositoryProvider;
    this.catalogRepositoryProvider = catalogRepositoryProvider;
    this.contentRepositoryProvider = contentRepositoryProvider;
    this.contentItemUtilProvider = contentItemUtilProvider;
    this.analyticsUtilProvider = analyticsUtilProvider;
    this.searchRepositoryProvider = searchRepositoryProvider;
    this.searchUtilProvider = searchUtilProvider;
    this.uriUtilProvider = uriUtilProvider;
    this.citationUtilProvider = citationUtilProvider;
    this.jsonProvider = jsonProvider;
  }

  @Override
  public LinksViewModel_AssistedFactory get() {
    // Passes the Provider objects themselves rather than calling get on them. This keeps every
    // lookup lazy and lets the assisted factory ask each provider again whenever it creates a view
    // model.
    return newInstance(annotationRepositoryProvider, catalogRepositoryProvider, contentRepositoryProvider, contentItemUtilProvider, analyticsUtilProvider, searchRepositoryProvider, searchUtilProvider, uriUtilProvider, citationUtilProvider, jsonProvider);
  }

  public static LinksViewModel_AssistedFactory_Factory create(
      Provider<AnnotationRepository> annotationRepositoryProvider,
      Provider<CatalogRepository> catalogRepositoryProvider,
      Provider<ContentRepository> contentRepositoryProvider,
      Provider<ContentItemUtil> contentItemUtilProvider,
      Provider<AnalyticsUtil> analyticsUtilProvider,
      Provider<SearchRepository> searchRepositoryProvider, Provider<SearchUtil> searchUtilProvider,
      Provider<UriUtil> uriUtilProvider, Provider<CitationUtil> citationUtilProvider,
      Provider<Json> jsonProvider) {
    return new LinksViewModel_AssistedFactory_Factory(annotationRepositoryProvider, catalogRepositoryProvider, contentRepositoryProvider, contentItemUtilProvider, analyticsUtilProvider, searchRepositoryProvider, searchUtilProvider, uriUtilProvider, citationUtilProvider, jsonProvider);
  }

  /**
   * Builds the assisted factory directly from providers, without a Factory wrapper; get relies on
   * this method, so both paths construct it identically.
   */
  public static LinksViewModel_AssistedFactory newInstance(
      Provider<AnnotationRepository> annotationRepositoryProvider,
      Provider<CatalogRepository> catalogRepositoryProvider,
      Provider<ContentRepository> contentRepositoryProvider,
      Provider<ContentItemUtil> contentItemUtilProvider,
      Provider<AnalyticsUtil> analyticsUtilProvider,
      Provider<SearchRepository> searchRepositoryProvider, Provider<SearchUtil> searchUtilProvider,
      Provider<UriUtil> uriUtilProvider, Provider<CitationUtil> citationUtilProvider,
      Provider<Json> jsonProvider) {
    return new LinksViewModel_AssistedFactory(annotationRepositoryProvider, catalogRepositoryProvider, contentRepositoryProvider, contentItemUtilProvider, analyticsUtilProvider, searchRepositoryProvider, searchUtilProvider, uriUtilProvider, citationUtilProvider, jsonProvider);
  }
}

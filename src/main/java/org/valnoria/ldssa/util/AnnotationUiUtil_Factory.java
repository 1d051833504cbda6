/*
 * Builds AnnotationUiUtil objects for the Dagger dependency graph. It holds one
 * javax.inject.Provider for each constructor dependency and resolves them only when an instance is
 * asked for. The static create method wraps fifteen providers in a factory. get resolves every
 * provider and hands the results to newInstance, which calls the AnnotationUiUtil constructor
 * directly. The factory keeps no instance of its own, so each get call yields a fresh
 * AnnotationUiUtil; whether its dependencies are shared is decided by the providers passed in.
 */
package org.valnoria.ldssa.util;

import android.app.Application;

import androidx.fragment.app.FragmentFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldssa.intent.ExternalIntents;
import org.valnoria.ldssa.intent.InternalIntents;
import org.valnoria.ldssa.model.repository.AnnotationRepository;
import org.valnoria.ldssa.model.repository.CatalogRepository;
import org.valnoria.ldssa.model.repository.ContentRepository;
import org.valnoria.ldssa.model.repository.DownloadCatalogRepository;
import org.valnoria.ldssa.model.repository.language.LanguageRepository;
import org.valnoria.ldssa.util.annotations.HighlightUtil;

/**
 * Implements Dagger's Factory contract, which is itself a Provider of AnnotationUiUtil. All fields
 * are final and set once, so one factory can be asked for instances again and again without any
 * reset.
 */
public final class AnnotationUiUtil_Factory implements Factory<AnnotationUiUtil> {
  /**
   * Every provider field stays unresolved until get runs, so building the factory constructs none
   * of the fifteen dependencies.
   */
  private final Provider<ContentRenderer> contentRendererProvider;

  private final Provider<HighlightUtil> highlightUtilProvider;

  private final Provider<CitationUtil> citationUtilProvider;

  private final Provider<InternalIntents> internalIntentsProvider;

  private final Provider<ExternalIntents> externalIntentsProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ContentItemUtil> contentItemUtilProvider;

  private final Provider<AnnotationRepository> annotationRepositoryProvider;

  private final Provider<CatalogRepository> catalogRepositoryProvider;

  private final Provider<ContentRepository> contentRepositoryProvider;

  private final Provider<LanguageRepository> languageRepositoryProvider;

  private final Provider<DownloadCatalogRepository> downloadCatalogRepositoryProvider;

  private final Provider<UriUtil> uriUtilProvider;

  private final Provider<AnalyticsUtil> analyticsUtilProvider;

  private final Provider<FragmentFactory> fragmentFactoryProvider;

  /**
   * Stores the providers without null checks. A null provider is only noticed when get calls it
   * and throws NullPointerException, so a wiring error surfaces at first use rather than here.
   */
  public AnnotationUiUtil_Factory(Provider<ContentRenderer> contentRendererProvider,
      Provider<HighlightUtil> highlightUtilProvider, Provider<CitationUtil> citationUtilProvider,
      Provider<InternalIntents> internalIntentsProvider,
      Provider<ExternalIntents> externalIntentsProvider, Provider<Application> applicationProvider,
      Provider<ContentItemUtil> contentItemUtilProvider,
      Provider<AnnotationRepository> annotationRepositoryProvider,
      Provider<CatalogRepository> catalogRepositoryProvider,
      Provider<ContentRepository> contentRepositoryProvider,
      Provider<LanguageRepository> languageRepositoryProvider,
      Provider<DownloadCatalogRepository> downloadCatalogRepositoryProvider,
      Provider<UriUtil> uriUtilProvider, Provider<AnalyticsUtil> analyticsUtilProvider,
      Provider<FragmentFactory> fragmentFactoryProvider) {
    this.contentRendererProvider = contentRendererProvider;
    this.highlightUtilProvider = highlightUtilProvider;
    this.citationUtilProvider = citationUtilProvider;
    this.internalIntentsProvider = internalIntentsProvider;
    this.externalIntentsProvider = externalIntentsProvider;
    this.applicationProvider = applicationProvider;
    this.contentItemUtilProvider = contentItemUtilProvider;
    this.annotationRepositoryProvider = annotationRepositoryProvider;
    this.catalogRepositoryProvider = catalogRepositoryProvider;
    this.contentRepositoryProvider = contentRepositoryProvider;
    this.languageRepositoryProvider = languageRepositoryProvider;
    this.downloadCatalogRepositoryProvider = downloadCatalogRepositoryProvider;
    this.uriUtilProvider = uriUtilProvider;
    this.analyticsUtilProvider = analyticsUtilProvider;
    this.fragmentFactoryProvider = fragmentFactoryProvider;
  }

  /**
   * Resolves all dependencies on every call and never caches the result. Two calls therefore
   * return two distinct AnnotationUiUtil objects, even when the providers hand back the same
   * shared dependencies.
   */
  @Override
  public AnnotationUiUtil get() {
    // Java evaluates arguments left to right, so the providers are asked in declaration order,
    // from contentRendererProvider to fragmentFactoryProvider. If one throws, the later ones are
    // never called and no AnnotationUiUtil is built.
    return newInstance(contentRendererProvider.get(), highlightUtilProvider.get(), citationUtilProvider.get(), internalIntentsProvider.get(), externalIntentsProvider.get(), applicationProvider.get(), contentItemUtilProvider.get(), annotationRepositoryProvider.get(), catalogRepositoryProvider.get(), contentRepositoryProvider.get(), languageRepositoryProvider.get(), downloadCatalogRepositoryProvider.get(), uriUtilProvider.get(), analyticsUtilProvider.get(), fragmentFactoryProvider.get());
  }

  /**
   * Static entry point that only wraps the given providers in a new factory. It resolves nothing,
   * so it can be called before any dependency has been built.
   */
  public static AnnotationUiUtil_Factory create(Provider<ContentRenderer> contentRendererProvider,
      Provider<HighlightUtil> highlightUtilProvider, Provider<CitationUtil> citationUtilProvider,
      Provider<InternalIntents> internalIntentsProvider,
      Provider<ExternalIntents> externalIntentsProvider, Provider<Application> applicationProvider,
      Provider<ContentItemUtil> contentItemUtilProvider,
      Provider<AnnotationRepository> annotationRepositoryProvider,
      Provider<CatalogRepository> catalogRepositoryProvider,
      Provider<ContentRepository> contentRepositoryProvider,
      Provider<LanguageRepository> languageRepositoryProvider,
      Provider<DownloadCatalogRepository> downloadCatalogRepositoryProvider,
      Provider<UriUtil> uriUtilProvider, Provider<AnalyticsUtil> analyticsUtilProvider,
      Provider<FragmentFactory> fragmentFactoryProvider) {
    return new AnnotationUiUtil_Factory(contentRendererProvider, highlightUtilProvider, citationUtilProvider, internalIntentsProvider, externalIntentsProvider, applicationProvider, contentItemUtilProvider, annotationRepositoryProvider, catalogRepositoryProvider, contentRepositoryProvider, languageRepositoryProvider, downloadCatalogRepositoryProvider, uriUtilProvider, analyticsUtilProvider, fragmentFactoryProvider);
  }

  /**
   * Builds an AnnotationUiUtil from ready-made objects without going through providers, so callers
   * that already hold every dependency can skip the factory. get funnels through here, so both
   * paths share the same argument order.
   */
  public static AnnotationUiUtil newInstance(ContentRenderer contentRenderer,
      HighlightUtil highlightUtil, CitationUtil citationUtil, InternalIntents internalIntents,
      ExternalIntents externalIntents, Application application, ContentItemUtil contentItemUtil,
      AnnotationRepository annotationRepository, CatalogRepository catalogRepository,
      ContentRepository contentRepository, LanguageRepository languageRepository,
      DownloadCatalogRepository downloadCatalogRepository, UriUtil uriUtil,
      AnalyticsUtil analyticsUtil, FragmentFactory fragmentFactory) {
    // Passes each argument through unchanged, so any null returned by a provider reaches the
    // AnnotationUiUtil constructor as is.
    return new AnnotationUiUtil(contentRenderer, highlightUtil, citationUtil, internalIntents, externalIntents, application, contentItemUtil, annotationRepository, catalogRepository, contentRepository, languageRepository, downloadCatalogRepository, uriUtil, analyticsUtil, fragmentFactory);
  }
}

/*
 * Builds ShareUtil objects from eight dependencies: catalog and content repositories,
 * InternalIntents, analytics, URI, annotation UI, file and image helpers. The constructor or
 * create only capture the providers. get asks each provider once, in declaration order, and hands
 * the results to the ShareUtil constructor, while newInstance accepts the eight values directly.
 * The provider fields are final and never change, so a factory can be reused freely.
 */
package org.valnoria.ldssa.util;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldssa.intent.InternalIntents;
import org.valnoria.ldssa.model.repository.CatalogRepository;
import org.valnoria.ldssa.model.repository.ContentRepository;

public final class ShareUtil_Factory implements Factory<ShareUtil> {
  /**
   * Each provider is held unresolved, so building the factory triggers no dependency creation.
   */
  private final Provider<CatalogRepository> catalogRepositoryProvider;

  private final Provider<ContentRepository> contentRepositoryProvider;

  private final Provider<InternalIntents> interalIntentsProvider;

  private final Provider<AnalyticsUtil> analyticsUtilProvider;

  private final Provider<UriUtil> uriUtilProvider;

  private final Provider<AnnotationUiUtil> annotationUiUtilProvider;

  private final Provider<GLFileUtil> glFileUtilProvider;

  private final Provider<ImageUtil> imageUtilProvider;

  /**
   * Only assigns fields. The order of parameters must match get and create, because ShareUtil
   * receives its arguments by position.
   */
  public ShareUtil_Factory(Provider<CatalogRepository> catalogRepositoryProvider,
      Provider<ContentRepository> contentRepositoryProvider,
      Provider<InternalIntents> interalIntentsProvider,
      Provider<AnalyticsUtil> analyticsUtilProvider, Provider<UriUtil> uriUtilProvider,
      Provider<AnnotationUiUtil> annotationUiUtilProvider,
      Provider<GLFileUtil> glFileUtilProvider, Provider<ImageUtil> imageUtilProvider) {
    this.catalogRepositoryProvider = catalogRepositoryProvider;
    this.contentRepositoryProvider = contentRepositoryProvider;
    this.interalIntentsProvider = interalIntentsProvider;
    this.analyticsUtilProvider = analyticsUtilProvider;
    this.uriUtilProvider = uriUtilProvider;
    this.annotationUiUtilProvider = annotationUiUtilProvider;
    this.glFileUtilProvider = glFileUtilProvider;
    this.imageUtilProvider = imageUtilProvider;
  }

  @Override
  public ShareUtil get() {
    return new ShareUtil(
        catalogRepositoryProvider.get(),
        contentRepositoryProvider.get(),
        interalIntentsProvider.get(),
        analyticsUtilProvider.get(),
        uriUtilProvider.get(),
        annotationUiUtilProvider.get(),
        glFileUtilProvider.get(),
        imageUtilProvider.get());
  }

  /**
   * Same effect as the constructor, with an identical parameter order.
   */
  public static ShareUtil_Factory create(Provider<CatalogRepository> catalogRepositoryProvider,
      Provider<ContentRepository> contentRepositoryProvider,
      Provider<InternalIntents> interalIntentsProvider,
      Provider<AnalyticsUtil> analyticsUtilProvider, Provider<UriUtil> uriUtilProvider,
      Provider<AnnotationUiUtil> annotationUiUtilProvider,
      Provider<GLFileUtil> glFileUtilProvider, Provider<ImageUtil> imageUtilProvider) {
    return new ShareUtil_Factory(
        catalogRepositoryProvider,
        contentRepositoryProvider,
        interalIntentsProvider,
        analyticsUtilProvider,
        uriUtilProvider,
        annotationUiUtilProvider,
        glFileUtilProvider,
        imageUtilProvider);
  }

  /**
   * Direct construction from ready values, matching the argument order used by get.
   */
  public static ShareUtil newInstance(CatalogRepository catalogRepository,
      ContentRepository contentRepository, InternalIntents interalIntents,
      AnalyticsUtil analyticsUtil, UriUtil uriUtil, AnnotationUiUtil annotationUiUtil,
      GLFileUtil glFileUtil, ImageUtil imageUtil) {
    return new ShareUtil(catalogRepository, contentRepository, interalIntents, analyticsUtil, uriUtil, annotationUiUtil, glFileUtil, imageUtil);
  }
}

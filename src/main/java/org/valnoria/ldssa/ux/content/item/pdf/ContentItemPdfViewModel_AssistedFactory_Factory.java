/*
 * Gives a Dagger graph ContentItemPdfViewModel_AssistedFactory objects, holding the three
 * providers and handing them on without calling them. A view model only comes into being later,
 * when the returned factory's create() receives a SavedStateHandle.
 */
package org.valnoria.ldssa.ux.content.item.pdf;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldssa.model.repository.ContentRepository;
import org.valnoria.ldssa.util.AnalyticsUtil;
import org.valnoria.ldssa.util.GLFileUtil;

public final class ContentItemPdfViewModel_AssistedFactory_Factory implements Factory<ContentItemPdfViewModel_AssistedFactory> {
  private final Provider<AnalyticsUtil> analyticsUtilProvider;

  private final Provider<GLFileUtil> fileUtilProvider;

  private final Provider<ContentRepository> contentRepositoryProvider;

  public ContentItemPdfViewModel_AssistedFactory_Factory(Provider<AnalyticsUtil> analyticsUtilProvider,
      Provider<GLFileUtil> fileUtilProvider, Provider<ContentRepository> contentRepositoryProvider) {
    this.analyticsUtilProvider = analyticsUtilProvider;
    this.fileUtilProvider = fileUtilProvider;
    this.contentRepositoryProvider = contentRepositoryProvider;
  }

  /**
   * Returns a new assisted factory on every call, and all of them share the same three providers.
   */
  @Override
  public ContentItemPdfViewModel_AssistedFactory get() {
    return newInstance(analyticsUtilProvider, fileUtilProvider, contentRepositoryProvider);
  }

  /**
   * Entry point for building this factory; it only stores the providers.
   */
  public static ContentItemPdfViewModel_AssistedFactory_Factory create(
      Provider<AnalyticsUtil> analyticsUtilProvider, Provider<GLFileUtil> fileUtilProvider,
      Provider<ContentRepository> contentRepositoryProvider) {
    return new ContentItemPdfViewModel_AssistedFactory_Factory(analyticsUtilProvider, fileUtilProvider, contentRepositoryProvider);
  }

  /**
   * Static path to the assisted factory that needs no instance of this class. get() uses it too,
   * so both give equivalent results.
   */
  public static ContentItemPdfViewModel_AssistedFactory newInstance(
      Provider<AnalyticsUtil> analyticsUtilProvider, Provider<GLFileUtil> fileUtilProvider,
      Provider<ContentRepository> contentRepositoryProvider) {
    return new ContentItemPdfViewModel_AssistedFactory(analyticsUtilProvider, fileUtilProvider, contentRepositoryProvider);
  }
}

/*
 * Supplies SidebarAssociatedTextViewModel_AssistedFactory objects to the Dagger graph. The four
 * Providers set at construction are stored unchanged and passed, still unresolved, into every
 * factory that get() builds, so the repositories and utilities are looked up only when a view
 * model is actually created. create() wraps Providers in this supplier, while newInstance() skips
 * it and builds the view-model factory at once.
 */
package org.valnoria.ldssa.ux.content.item.sidebar.associatedtext;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldssa.model.repository.CatalogRepository;
import org.valnoria.ldssa.model.repository.ContentRepository;
import org.valnoria.ldssa.util.AnalyticsUtil;
import org.valnoria.ldssa.util.UriUtil;

public final class SidebarAssociatedTextViewModel_AssistedFactory_Factory implements Factory<SidebarAssociatedTextViewModel_AssistedFactory> {
  private final Provider<ContentRepository> contentRepositoryProvider;

  private final Provider<CatalogRepository> catalogRepositoryProvider;

  private final Provider<UriUtil> uriUtilProvider;

  private final Provider<AnalyticsUtil> analyticsUtilProvider;

  public SidebarAssociatedTextViewModel_AssistedFactory_Factory(
      Provider<ContentRepository> contentRepositoryProvider,
      Provider<CatalogRepository> catalogRepositoryProvider, Provider<UriUtil> uriUtilProvider,
      Provider<AnalyticsUtil> analyticsUtilProvider) {
    this.contentRepositoryProvider = contentRepositoryProvider;
    this.catalogRepositoryProvider = catalogRepositoryProvider;
    this.uriUtilProvider = uriUtilProvider;
    this.analyticsUtilProvider = analyticsUtilProvider;
  }

  @Override
  public SidebarAssociatedTextViewModel_AssistedFactory get() {
    // A new factory object is built on every call, and all of them share the same four Provider
    // references.
    return newInstance(contentRepositoryProvider, catalogRepositoryProvider, uriUtilProvider, analyticsUtilProvider);
  }

  public static SidebarAssociatedTextViewModel_AssistedFactory_Factory create(
      Provider<ContentRepository> contentRepositoryProvider,
      Provider<CatalogRepository> catalogRepositoryProvider, Provider<UriUtil> uriUtilProvider,
      Provider<AnalyticsUtil> analyticsUtilProvider) {
    return new SidebarAssociatedTextViewModel_AssistedFactory_Factory(contentRepositoryProvider, catalogRepositoryProvider, uriUtilProvider, analyticsUtilProvider);
  }

  public static SidebarAssociatedTextViewModel_AssistedFactory newInstance(
      Provider<ContentRepository> contentRepository,
      Provider<CatalogRepository> catalogRepository, Provider<UriUtil> uriUtil,
      Provider<AnalyticsUtil> analyticsUtil) {
    // Nothing is checked for null. A null Provider is carried along and only fails with
    // NullPointerException when the view-model factory's create() calls get() on it.
    return new SidebarAssociatedTextViewModel_AssistedFactory(contentRepository, catalogRepository, uriUtil, analyticsUtil);
  }
}

/*
 * Supplies CustomCollectionDirectoryViewModel_AssistedFactory objects to Dagger through its
 * Factory interface. It holds the same six providers that the assisted factory needs. On get, it
 * passes the Provider objects themselves rather than their values, so building the assisted
 * factory resolves none of the view model's dependencies; those are fetched later, when a view
 * model is created.
 */
package org.valnoria.ldssa.ux.customcollection.items;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldssa.model.repository.CatalogRepository;
import org.valnoria.ldssa.model.repository.CustomCollectionRepository;
import org.valnoria.ldssa.model.repository.DownloadRepository;
import org.valnoria.ldssa.model.repository.NavigationRepository;
import org.valnoria.ldssa.util.ContentItemDownloadUtil;
import org.valnoria.ldssa.util.CustomCollectionUtil;

public final class CustomCollectionDirectoryViewModel_AssistedFactory_Factory implements Factory<CustomCollectionDirectoryViewModel_AssistedFactory> {
  private final Provider<CustomCollectionRepository> customCollectionRepositoryProvider;

  private final Provider<CatalogRepository> catalogRepositoryProvider;

  private final Provider<NavigationRepository> navigationRepositoryProvider;

  private final Provider<DownloadRepository> downloadRepositoryProvider;

  private final Provider<ContentItemDownloadUtil> contentItemDownloadUtilProvider;

  private final Provider<CustomCollectionUtil> customCollectionUtilProvider;

  /**
   * Only stores the providers. The order here matches newInstance and the assisted factory's
   * constructor, and every parameter has a distinct type, so a mismatch would fail to compile.
   */
  public CustomCollectionDirectoryViewModel_AssistedFactory_Factory(
      Provider<CustomCollectionRepository> customCollectionRepositoryProvider,
      Provider<CatalogRepository> catalogRepositoryProvider,
      Provider<NavigationRepository> navigationRepositoryProvider,
      Provider<DownloadRepository> downloadRepositoryProvider,
      Provider<ContentItemDownloadUtil> contentItemDownloadUtilProvider,
      Provider<CustomCollectionUtil> customCollectionUtilProvider) {
    this.customCollectionRepositoryProvider = customCollectionRepositoryProvider;
    this.catalogRepositoryProvider = catalogRepositoryProvider;
    this.navigationRepositoryProvider = navigationRepositoryProvider;
    this.downloadRepositoryProvider = downloadRepositoryProvider;
    this.contentItemDownloadUtilProvider = contentItemDownloadUtilProvider;
    this.customCollectionUtilProvider = customCollectionUtilProvider;
  }

  /**
   * Returns a new assisted factory on every call; nothing here caches the result.
   */
  @Override
  public CustomCollectionDirectoryViewModel_AssistedFactory get() {
    // Hands over the stored Provider fields unresolved, unlike the activity injector, which calls
    // get before assigning.
    return newInstance(customCollectionRepositoryProvider, catalogRepositoryProvider, navigationRepositoryProvider, downloadRepositoryProvider, contentItemDownloadUtilProvider, customCollectionUtilProvider);
  }

  /**
   * Static counterpart of the constructor, with the same arguments in the same order.
   */
  public static CustomCollectionDirectoryViewModel_AssistedFactory_Factory create(
      Provider<CustomCollectionRepository> customCollectionRepositoryProvider,
      Provider<CatalogRepository> catalogRepositoryProvider,
      Provider<NavigationRepository> navigationRepositoryProvider,
      Provider<DownloadRepository> downloadRepositoryProvider,
      Provider<ContentItemDownloadUtil> contentItemDownloadUtilProvider,
      Provider<CustomCollectionUtil> customCollectionUtilProvider) {
    return new CustomCollectionDirectoryViewModel_AssistedFactory_Factory(customCollectionRepositoryProvider, catalogRepositoryProvider, navigationRepositoryProvider, downloadRepositoryProvider, contentItemDownloadUtilProvider, customCollectionUtilProvider);
  }

  /**
   * Builds the assisted factory directly from the given providers without calling get on any of
   * them. The get method above delegates here, and other code can call it without first creating
   * this Factory.
   */
  public static CustomCollectionDirectoryViewModel_AssistedFactory newInstance(
      Provider<CustomCollectionRepository> customCollectionRepositoryProvider,
      Provider<CatalogRepository> catalogRepositoryProvider,
      Provider<NavigationRepository> navigationRepositoryProvider,
      Provider<DownloadRepository> downloadRepositoryProvider,
      Provider<ContentItemDownloadUtil> contentItemDownloadUtilProvider,
      Provider<CustomCollectionUtil> customCollectionUtilProvider) {
    return new CustomCollectionDirectoryViewModel_AssistedFactory(customCollectionRepositoryProvider, catalogRepositoryProvider, navigationRepositoryProvider, downloadRepositoryProvider, contentItemDownloadUtilProvider, customCollectionUtilProvider);
  }
}

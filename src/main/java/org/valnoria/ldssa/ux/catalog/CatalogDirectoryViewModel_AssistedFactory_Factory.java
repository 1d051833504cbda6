/*
 * Supplies CatalogDirectoryViewModel_AssistedFactory instances to the dependency graph through
 * Dagger's Factory interface. It holds the same seven providers the assisted factory needs and
 * passes on the providers themselves, not their values. As a result, no application, preference,
 * repository or download util object is created while the assisted factory is built. get delegates
 * to newInstance, and create is the static way to build this class.
 */
package org.valnoria.ldssa.ux.catalog;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldssa.model.prefs.Prefs;
import org.valnoria.ldssa.model.repository.CatalogRepository;
import org.valnoria.ldssa.model.repository.CustomCollectionRepository;
import org.valnoria.ldssa.model.repository.DownloadRepository;
import org.valnoria.ldssa.model.repository.NavigationRepository;
import org.valnoria.ldssa.util.ContentItemDownloadUtil;

public final class CatalogDirectoryViewModel_AssistedFactory_Factory implements Factory<CatalogDirectoryViewModel_AssistedFactory> {
  private final Provider<Application> applicationProvider;

  private final Provider<Prefs> prefsProvider;

  private final Provider<DownloadRepository> downloadRepositoryProvider;

  private final Provider<CustomCollectionRepository> customCollectionRepositoryProvider;

  private final Provider<CatalogRepository> catalogRepositoryProvider;

  private final Provider<NavigationRepository> navigationRepositoryProvider;

  private final Provider<ContentItemDownloadUtil> contentItemDownloadUtilProvider;

  public CatalogDirectoryViewModel_AssistedFactory_Factory(
      Provider<Application> applicationProvider, Provider<Prefs> prefsProvider,
      Provider<DownloadRepository> downloadRepositoryProvider,
      Provider<CustomCollectionRepository> customCollectionRepositoryProvider,
      Provider<CatalogRepository> catalogRepositoryProvider,
      Provider<NavigationRepository> navigationRepositoryProvider,
      Provider<ContentItemDownloadUtil> contentItemDownloadUtilProvider) {
    this.applicationProvider = applicationProvider;
    this.prefsProvider = prefsProvider;
    this.downloadRepositoryProvider = downloadRepositoryProvider;
    this.customCollectionRepositoryProvider = customCollectionRepositoryProvider;
    this.catalogRepositoryProvider = catalogRepositoryProvider;
    this.navigationRepositoryProvider = navigationRepositoryProvider;
    this.contentItemDownloadUtilProvider = contentItemDownloadUtilProvider;
  }

  /**
   * This class keeps no instance, so each call returns a new assisted factory wrapping the same
   * seven providers.
   */
  @Override
  public CatalogDirectoryViewModel_AssistedFactory get() {
    // Handing over the providers defers every lookup until
    // CatalogDirectoryViewModel_AssistedFactory.create runs.
    return newInstance(applicationProvider, prefsProvider, downloadRepositoryProvider, customCollectionRepositoryProvider, catalogRepositoryProvider, navigationRepositoryProvider, contentItemDownloadUtilProvider);
  }

  /**
   * Builds this Dagger factory, not the assisted factory. Use newInstance when the assisted
   * factory itself is wanted.
   */
  public static CatalogDirectoryViewModel_AssistedFactory_Factory create(
      Provider<Application> applicationProvider, Provider<Prefs> prefsProvider,
      Provider<DownloadRepository> downloadRepositoryProvider,
      Provider<CustomCollectionRepository> customCollectionRepositoryProvider,
      Provider<CatalogRepository> catalogRepositoryProvider,
      Provider<NavigationRepository> navigationRepositoryProvider,
      Provider<ContentItemDownloadUtil> contentItemDownloadUtilProvider) {
    return new CatalogDirectoryViewModel_AssistedFactory_Factory(applicationProvider, prefsProvider, downloadRepositoryProvider, customCollectionRepositoryProvider, catalogRepositoryProvider, navigationRepositoryProvider, contentItemDownloadUtilProvider);
  }

  /**
   * Creates the assisted factory from providers passed in, without using this class's stored
   * fields. Arguments go by position in the order application, prefs, download repository, custom
   * collection repository, catalog repository, navigation repository, then download util, matching
   * the assisted factory's constructor.
   */
  public static CatalogDirectoryViewModel_AssistedFactory newInstance(
      Provider<Application> applicationProvider, Provider<Prefs> prefsProvider,
      Provider<DownloadRepository> downloadRepositoryProvider,
      Provider<CustomCollectionRepository> customCollectionRepositoryProvider,
      Provider<CatalogRepository> catalogRepositoryProvider,
      Provider<NavigationRepository> navigationRepositoryProvider,
      Provider<ContentItemDownloadUtil> contentItemDownloadUtilProvider) {
    return new CatalogDirectoryViewModel_AssistedFactory(applicationProvider, prefsProvider, downloadRepositoryProvider, customCollectionRepositoryProvider, catalogRepositoryProvider, navigationRepositoryProvider, contentItemDownloadUtilProvider);
  }
}

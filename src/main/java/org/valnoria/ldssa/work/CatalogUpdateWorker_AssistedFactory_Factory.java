/*
 * Dagger Factory that produces CatalogUpdateWorker_AssistedFactory objects from five providers.
 * Wiring code calls the static create with the providers, and get then forwards them to
 * newInstance. newInstance hands them unresolved to the assisted factory, so CatalogRepository,
 * CatalogUtil, DownloadCatalogRepository, DownloadRepository and GLDownloadManager are obtained
 * only when a worker is built.
 */
package org.valnoria.ldssa.work;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldssa.download.GLDownloadManager;
import org.valnoria.ldssa.model.repository.CatalogRepository;
import org.valnoria.ldssa.model.repository.DownloadCatalogRepository;
import org.valnoria.ldssa.model.repository.DownloadRepository;
import org.valnoria.ldssa.util.CatalogUtil;

public final class CatalogUpdateWorker_AssistedFactory_Factory implements Factory<CatalogUpdateWorker_AssistedFactory> {
  /**
   * The five provider fields are fixed at construction and read only by get.
   */
  private final Provider<CatalogRepository> catalogRepositoryProvider;

  private final Provider<CatalogUtil> catalogUtilProvider;

  private final Provider<DownloadCatalogRepository> downloadCatalogRepositoryProvider;

  private final Provider<DownloadRepository> downloadRepositoryProvider;

  private final Provider<GLDownloadManager> downloadManagerProvider;

  public CatalogUpdateWorker_AssistedFactory_Factory(
      Provider<CatalogRepository> catalogRepositoryProvider,
      Provider<CatalogUtil> catalogUtilProvider,
      Provider<DownloadCatalogRepository> downloadCatalogRepositoryProvider,
      Provider<DownloadRepository> downloadRepositoryProvider,
      Provider<GLDownloadManager> downloadManagerProvider) {
    this.catalogRepositoryProvider = catalogRepositoryProvider;
    this.catalogUtilProvider = catalogUtilProvider;
    this.downloadCatalogRepositoryProvider = downloadCatalogRepositoryProvider;
    this.downloadRepositoryProvider = downloadRepositoryProvider;
    this.downloadManagerProvider = downloadManagerProvider;
  }

  @Override
  public CatalogUpdateWorker_AssistedFactory get() {
    // Returns a new assisted factory on every call; all the factories returned share these same
    // provider objects.
    return newInstance(catalogRepositoryProvider, catalogUtilProvider, downloadCatalogRepositoryProvider, downloadRepositoryProvider, downloadManagerProvider);
  }

  /**
   * Static entry point that wraps the providers, keeping the order catalog repository, catalog
   * util, download catalog repository, download repository, download manager, which every method
   * here repeats.
   */
  public static CatalogUpdateWorker_AssistedFactory_Factory create(
      Provider<CatalogRepository> catalogRepositoryProvider,
      Provider<CatalogUtil> catalogUtilProvider,
      Provider<DownloadCatalogRepository> downloadCatalogRepositoryProvider,
      Provider<DownloadRepository> downloadRepositoryProvider,
      Provider<GLDownloadManager> downloadManagerProvider) {
    return new CatalogUpdateWorker_AssistedFactory_Factory(catalogRepositoryProvider, catalogUtilProvider, downloadCatalogRepositoryProvider, downloadRepositoryProvider, downloadManagerProvider);
  }

  /**
   * Callable without a Factory instance; the providers pass through untouched, so calling this
   * triggers no get on any of them.
   */
  public static CatalogUpdateWorker_AssistedFactory newInstance(
      Provider<CatalogRepository> catalogRepositoryProvider,
      Provider<CatalogUtil> catalogUtilProvider,
      Provider<DownloadCatalogRepository> downloadCatalogRepositoryProvider,
      Provider<DownloadRepository> downloadRepositoryProvider,
      Provider<GLDownloadManager> downloadManagerProvider) {
    return new CatalogUpdateWorker_AssistedFactory(catalogRepositoryProvider, catalogUtilProvider, downloadCatalogRepositoryProvider, downloadRepositoryProvider, downloadManagerProvider);
  }
}

/*
 * Gives a CatalogUpdateWorker its catalog utility and download catalog repository. The injector
 * holds a provider for each. injectMembers calls get on both, catalog utility first, and stores
 * the results through the two static helpers, which also work alone when a caller already has the
 * objects.
 */
package org.valnoria.ldssa.work;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.ldssa.model.repository.DownloadCatalogRepository;
import org.valnoria.ldssa.util.CatalogUtil;

public final class CatalogUpdateWorker_MembersInjector implements MembersInjector<CatalogUpdateWorker> {
  private final Provider<CatalogUtil> catalogUtilProvider;

  private final Provider<DownloadCatalogRepository> downloadCatalogRepositoryProvider;

  public CatalogUpdateWorker_MembersInjector(Provider<CatalogUtil> catalogUtilProvider,
      Provider<DownloadCatalogRepository> downloadCatalogRepositoryProvider) {
    // No null checks here: a null provider is accepted and only fails, with a
    // NullPointerException, when injectMembers calls get on it.
    this.catalogUtilProvider = catalogUtilProvider;
    this.downloadCatalogRepositoryProvider = downloadCatalogRepositoryProvider;
  }

  public static MembersInjector<CatalogUpdateWorker> create(Provider<CatalogUtil> catalogUtilProvider,
      Provider<DownloadCatalogRepository> downloadCatalogRepositoryProvider) {
    return new CatalogUpdateWorker_MembersInjector(catalogUtilProvider, downloadCatalogRepositoryProvider);
  }

  @Override
  public void injectMembers(CatalogUpdateWorker instance) {
    injectCatalogUtil(instance, catalogUtilProvider.get());
    injectDownloadCatalogRepository(instance, downloadCatalogRepositoryProvider.get());
  }

  public static void injectCatalogUtil(CatalogUpdateWorker instance, CatalogUtil catalogUtil) {
    instance.catalogUtil = catalogUtil;
  }

  public static void injectDownloadCatalogRepository(CatalogUpdateWorker instance,
      DownloadCatalogRepository downloadCatalogRepository) {
    instance.downloadCatalogRepository = downloadCatalogRepository;
  }
}

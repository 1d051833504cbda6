/*
 * Builds FontsUpdateUtil objects for dependency injection by keeping one javax.inject Provider for
 * each of the seven constructor parameters. Each get call asks every provider for a value and
 * passes the results to the constructor. The static create method wraps seven providers into a
 * factory, and newInstance skips the providers when the caller already holds the seven values. The
 * provider fields are final and set once, so one factory can serve any number of get calls.
 */
package org.valnoria.ldssa.util;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldssa.download.GLDownloadManager;
import org.valnoria.ldssa.model.prefs.Prefs;
import org.valnoria.ldssa.model.repository.DownloadRepository;
import org.valnoria.ldssa.model.webservice.catalog.CatalogServiceUtil;
import org.valnoria.mobile.download.DownloadManagerHelper;
import org.valnoria.mobile.network.NetworkUtil;

public final class FontsUpdateUtil_Factory implements Factory<FontsUpdateUtil> {
  /**
   * Providers are stored here rather than resolved, so no dependency is created until get runs.
   * Because the constructor only assigns fields, building the factory never fails on account of a
   * dependency.
   */
  private final Provider<Prefs> prefsProvider;

  private final Provider<GLFileUtil> fileUtilProvider;

  private final Provider<NetworkUtil> networkUtilProvider;

  private final Provider<CatalogServiceUtil> catalogServiceUtilProvider;

  private final Provider<GLDownloadManager> downloadManagerProvider;

  private final Provider<DownloadRepository> downloadRepositoryProvider;

  private final Provider<DownloadManagerHelper> downloadManagerHelperProvider;

  public FontsUpdateUtil_Factory(Provider<Prefs> prefsProvider,
      Provider<GLFileUtil> fileUtilProvider, Provider<NetworkUtil> networkUtilProvider,
      Provider<CatalogServiceUtil> catalogServiceUtilProvider,
      Provider<GLDownloadManager> downloadManagerProvider,
      Provider<DownloadRepository> downloadRepositoryProvider,
      Provider<DownloadManagerHelper> downloadManagerHelperProvider) {
    this.prefsProvider = prefsProvider;
    this.fileUtilProvider = fileUtilProvider;
    this.networkUtilProvider = networkUtilProvider;
    this.catalogServiceUtilProvider = catalogServiceUtilProvider;
    this.downloadManagerProvider = downloadManagerProvider;
    this.downloadRepositoryProvider = downloadRepositoryProvider;
    this.downloadManagerHelperProvider = downloadManagerHelperProvider;
  }

  @Override
  public FontsUpdateUtil get() {
    return new FontsUpdateUtil(
        prefsProvider.get(),
        fileUtilProvider.get(),
        networkUtilProvider.get(),
        catalogServiceUtilProvider.get(),
        downloadManagerProvider.get(),
        downloadRepositoryProvider.get(),
        downloadManagerHelperProvider.get());
  }

  /**
   * Gives the same result as the constructor. The provider order matches the FontsUpdateUtil
   * constructor, and get relies on that positional order.
   */
  public static FontsUpdateUtil_Factory create(Provider<Prefs> prefsProvider,
      Provider<GLFileUtil> fileUtilProvider, Provider<NetworkUtil> networkUtilProvider,
      Provider<CatalogServiceUtil> catalogServiceUtilProvider,
      Provider<GLDownloadManager> downloadManagerProvider,
      Provider<DownloadRepository> downloadRepositoryProvider,
      Provider<DownloadManagerHelper> downloadManagerHelperProvider) {
    return new FontsUpdateUtil_Factory(
        prefsProvider,
        fileUtilProvider,
        networkUtilProvider,
        catalogServiceUtilProvider,
        downloadManagerProvider,
        downloadRepositoryProvider,
        downloadManagerHelperProvider);
  }

  /**
   * Builds the object straight from ready values and never touches a Provider, with the same
   * argument order that get uses.
   */
  public static FontsUpdateUtil newInstance(Prefs prefs, GLFileUtil fileUtil,
      NetworkUtil networkUtil, CatalogServiceUtil catalogServiceUtil,
      GLDownloadManager downloadManager, DownloadRepository downloadRepository,
      DownloadManagerHelper downloadManagerHelper) {
    return new FontsUpdateUtil(prefs, fileUtil, networkUtil, catalogServiceUtil, downloadManager, downloadRepository, downloadManagerHelper);
  }
}

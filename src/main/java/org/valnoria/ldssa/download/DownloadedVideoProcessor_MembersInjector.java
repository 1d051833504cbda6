/*
 * Injects analytics, the download helper, the download repository and the file utility into an
 * existing DownloadedVideoProcessor instead of constructing it. The providers are kept from
 * construction and resolved only in injectMembers, with one get() per field per call. Each value
 * is handed to a static setter that writes the field directly. The setters also work alone, and
 * they require the target fields to remain non-private members in this package.
 */
package org.valnoria.ldssa.download;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.ldssa.model.repository.DownloadRepository;
import org.valnoria.ldssa.util.AnalyticsUtil;
import org.valnoria.ldssa.util.GLFileUtil;
import org.valnoria.mobile.download.DownloadManagerHelper;

public final class DownloadedVideoProcessor_MembersInjector implements MembersInjector<DownloadedVideoProcessor> {
  private final Provider<AnalyticsUtil> analyticsUtilProvider;

  private final Provider<DownloadManagerHelper> downloadManagerHelperProvider;

  private final Provider<DownloadRepository> downloadRepositoryProvider;

  private final Provider<GLFileUtil> fileUtilProvider;

  /**
   * Null providers are not rejected here; the failure appears only as a NullPointerException when
   * injectMembers reaches that provider.
   */
  public DownloadedVideoProcessor_MembersInjector(Provider<AnalyticsUtil> analyticsUtilProvider,
      Provider<DownloadManagerHelper> downloadManagerHelperProvider,
      Provider<DownloadRepository> downloadRepositoryProvider,
      Provider<GLFileUtil> fileUtilProvider) {
    this.analyticsUtilProvider = analyticsUtilProvider;
    this.downloadManagerHelperProvider = downloadManagerHelperProvider;
    this.downloadRepositoryProvider = downloadRepositoryProvider;
    this.fileUtilProvider = fileUtilProvider;
  }

  public static MembersInjector<DownloadedVideoProcessor> create(
      Provider<AnalyticsUtil> analyticsUtilProvider,
      Provider<DownloadManagerHelper> downloadManagerHelperProvider,
      Provider<DownloadRepository> downloadRepositoryProvider,
      Provider<GLFileUtil> fileUtilProvider) {
    return new DownloadedVideoProcessor_MembersInjector(analyticsUtilProvider, downloadManagerHelperProvider, downloadRepositoryProvider, fileUtilProvider);
  }

  @Override
  public void injectMembers(DownloadedVideoProcessor instance) {
    // Fields are filled in this order. If a provider throws, earlier fields keep their new values
    // and later ones keep whatever they held, so the processor may be only partly injected.
    injectAnalyticsUtil(instance, analyticsUtilProvider.get());
    injectDownloadManagerHelper(instance, downloadManagerHelperProvider.get());
    injectDownloadRepository(instance, downloadRepositoryProvider.get());
    injectFileUtil(instance, fileUtilProvider.get());
  }

  public static void injectAnalyticsUtil(DownloadedVideoProcessor instance,
      AnalyticsUtil analyticsUtil) {
    instance.analyticsUtil = analyticsUtil;
  }

  public static void injectDownloadManagerHelper(DownloadedVideoProcessor instance,
      DownloadManagerHelper downloadManagerHelper) {
    instance.downloadManagerHelper = downloadManagerHelper;
  }

  public static void injectDownloadRepository(DownloadedVideoProcessor instance,
      DownloadRepository downloadRepository) {
    instance.downloadRepository = downloadRepository;
  }

  public static void injectFileUtil(DownloadedVideoProcessor instance, GLFileUtil fileUtil) {
    instance.fileUtil = fileUtil;
  }
}

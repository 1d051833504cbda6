/*
 * Injects the download manager helper, the download repository and the file utility into an
 * existing DownloadedPdfProcessor. The providers are stored at construction and resolved only in
 * injectMembers, which hands each value to a static setter that assigns the matching field
 * directly. Those fields therefore need to stay non-private in this package.
 */
package org.valnoria.ldssa.download;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.ldssa.model.repository.DownloadRepository;
import org.valnoria.ldssa.util.GLFileUtil;
import org.valnoria.mobile.download.DownloadManagerHelper;

public final class DownloadedPdfProcessor_MembersInjector implements MembersInjector<DownloadedPdfProcessor> {
  private final Provider<DownloadManagerHelper> downloadManagerHelperProvider;

  private final Provider<DownloadRepository> downloadRepositoryProvider;

  private final Provider<GLFileUtil> fileUtilProvider;

  public DownloadedPdfProcessor_MembersInjector(
      Provider<DownloadManagerHelper> downloadManagerHelperProvider,
      Provider<DownloadRepository> downloadRepositoryProvider,
      Provider<GLFileUtil> fileUtilProvider) {
    this.downloadManagerHelperProvider = downloadManagerHelperProvider;
    this.downloadRepositoryProvider = downloadRepositoryProvider;
    this.fileUtilProvider = fileUtilProvider;
  }

  public static MembersInjector<DownloadedPdfProcessor> create(
      Provider<DownloadManagerHelper> downloadManagerHelperProvider,
      Provider<DownloadRepository> downloadRepositoryProvider,
      Provider<GLFileUtil> fileUtilProvider) {
    return new DownloadedPdfProcessor_MembersInjector(downloadManagerHelperProvider, downloadRepositoryProvider, fileUtilProvider);
  }

  @Override
  public void injectMembers(DownloadedPdfProcessor instance) {
    // Resolution follows this order: helper, repository, file util. A provider that throws leaves
    // the later fields untouched while the earlier ones are already assigned.
    injectDownloadManagerHelper(instance, downloadManagerHelperProvider.get());
    injectDownloadRepository(instance, downloadRepositoryProvider.get());
    injectFileUtil(instance, fileUtilProvider.get());
  }

  public static void injectDownloadManagerHelper(DownloadedPdfProcessor instance,
      DownloadManagerHelper downloadManagerHelper) {
    instance.downloadManagerHelper = downloadManagerHelper;
  }

  public static void injectDownloadRepository(DownloadedPdfProcessor instance,
      DownloadRepository downloadRepository) {
    instance.downloadRepository = downloadRepository;
  }

  /**
   * Like the other setters, this can be used alone to give the processor a particular GLFileUtil,
   * overwriting any earlier value.
   */
  public static void injectFileUtil(DownloadedPdfProcessor instance, GLFileUtil fileUtil) {
    instance.fileUtil = fileUtil;
  }
}

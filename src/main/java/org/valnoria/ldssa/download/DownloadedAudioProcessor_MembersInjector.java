/*
 * Fills the four injectable fields of an already-constructed DownloadedAudioProcessor rather than
 * creating one. injectMembers asks each provider once per call and hands the value to a matching
 * static setter, which assigns the field directly. The setters can also be called alone to set one
 * field. Because they write instance fields from this package, those fields must stay non-private
 * members of DownloadedAudioProcessor in the same package, or this class stops compiling.
 */
package org.valnoria.ldssa.download;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.ldssa.model.repository.DownloadRepository;
import org.valnoria.ldssa.util.AnalyticsUtil;
import org.valnoria.ldssa.util.GLFileUtil;
import org.valnoria.mobile.download.DownloadManagerHelper;

public final class DownloadedAudioProcessor_MembersInjector implements MembersInjector<DownloadedAudioProcessor> {
  private final Provider<AnalyticsUtil> analyticsUtilProvider;

  private final Provider<DownloadManagerHelper> downloadManagerHelperProvider;

  private final Provider<DownloadRepository> downloadRepositoryProvider;

  private final Provider<GLFileUtil> fileUtilProvider;

  /**
   * Providers are stored without null checks, so a null one only fails, with a
   * NullPointerException, when injectMembers calls get() on it.
   */
  public DownloadedAudioProcessor_MembersInjector(Provider<AnalyticsUtil> analyticsUtilProvider,
      Provider<DownloadManagerHelper> downloadManagerHelperProvider,
      Provider<DownloadRepository> downloadRepositoryProvider,
      Provider<GLFileUtil> fileUtilProvider) {
    this.analyticsUtilProvider = analyticsUtilProvider;
    this.downloadManagerHelperProvider = downloadManagerHelperProvider;
    this.downloadRepositoryProvider = downloadRepositoryProvider;
    this.fileUtilProvider = fileUtilProvider;
  }

  public static MembersInjector<DownloadedAudioProcessor> create(
      Provider<AnalyticsUtil> analyticsUtilProvider,
      Provider<DownloadManagerHelper> downloadManagerHelperProvider,
      Provider<DownloadRepository> downloadRepositoryProvider,
      Provider<GLFileUtil> fileUtilProvider) {
    return new DownloadedAudioProcessor_MembersInjector(analyticsUtilProvider, downloadManagerHelperProvider, downloadRepositoryProvider, fileUtilProvider);
  }

  @Override
  public void injectMembers(DownloadedAudioProcessor instance) {
    // The order is analytics, download helper, repository, file util; if one provider throws, the
    // fields before it are already written and the ones after it keep their previous values.
    injectAnalyticsUtil(instance, analyticsUtilProvider.get());
    injectDownloadManagerHelper(instance, downloadManagerHelperProvider.get());
    injectDownloadRepository(instance, downloadRepositoryProvider.get());
    injectFileUtil(instance, fileUtilProvider.get());
  }

  public static void injectAnalyticsUtil(DownloadedAudioProcessor instance,
      AnalyticsUtil analyticsUtil) {
    instance.analyticsUtil = analyticsUtil;
  }

  public static void injectDownloadManagerHelper(DownloadedAudioProcessor instance,
      DownloadManagerHelper downloadManagerHelper) {
    instance.downloadManagerHelper = downloadManagerHelper;
  }

  public static void injectDownloadRepository(DownloadedAudioProcessor instance,
      DownloadRepository downloadRepository) {
    instance.downloadRepository = downloadRepository;
  }

  public static void injectFileUtil(DownloadedAudioProcessor instance, GLFileUtil fileUtil) {
    instance.fileUtil = fileUtil;
  }
}

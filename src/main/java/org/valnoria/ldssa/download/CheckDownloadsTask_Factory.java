/*
 * Builds CheckDownloadsTask objects for Dagger by asking the three stored providers for fresh
 * values on each get() call and passing them positionally to the task's constructor through
 * newInstance. Both create and the public constructor only store the providers, so no dependency
 * is resolved until get() runs.
 */
package org.valnoria.ldssa.download;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldssa.model.repository.DownloadRepository;
import org.valnoria.mobile.download.DownloadManagerHelper;

public final class CheckDownloadsTask_Factory implements Factory<CheckDownloadsTask> {
  private final Provider<DownloadRepository> downloadRepositoryProvider;

  private final Provider<DownloadManagerHelper> downloadManagerHelperProvider;

  private final Provider<GLDownloadManager> glDownloadManagerProvider;

  public CheckDownloadsTask_Factory(Provider<DownloadRepository> downloadRepositoryProvider,
      Provider<DownloadManagerHelper> downloadManagerHelperProvider,
      Provider<GLDownloadManager> glDownloadManagerProvider) {
    this.downloadRepositoryProvider = downloadRepositoryProvider;
    this.downloadManagerHelperProvider = downloadManagerHelperProvider;
    this.glDownloadManagerProvider = glDownloadManagerProvider;
  }

  @Override
  public CheckDownloadsTask get() {
    // Java evaluates these arguments left to right, so the repository provider is asked first,
    // then the helper, then GLDownloadManager; if one provider throws, the later ones are not
    // called and no task is built.
    return newInstance(downloadRepositoryProvider.get(), downloadManagerHelperProvider.get(), glDownloadManagerProvider.get());
  }

  public static CheckDownloadsTask_Factory create(
      Provider<DownloadRepository> downloadRepositoryProvider,
      Provider<DownloadManagerHelper> downloadManagerHelperProvider,
      Provider<GLDownloadManager> glDownloadManagerProvider) {
    return new CheckDownloadsTask_Factory(downloadRepositoryProvider, downloadManagerHelperProvider, glDownloadManagerProvider);
  }

  /**
   * Takes already-built instances and bypasses the providers, so a task can be constructed without
   * any provider at all.
   */
  public static CheckDownloadsTask newInstance(DownloadRepository downloadRepository,
      DownloadManagerHelper downloadManagerHelper, GLDownloadManager glDownloadManager) {
    return new CheckDownloadsTask(downloadRepository, downloadManagerHelper, glDownloadManager);
  }
}

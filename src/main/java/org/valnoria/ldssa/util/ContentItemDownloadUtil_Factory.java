/*
 * Produces ContentItemDownloadUtil instances from seven providers. These cover the download and
 * screens repositories, the GLDownloadManager, GLFileUtil, the content repository, the
 * WorkScheduler and ContentItemUtil. create wraps the providers, get resolves each and forwards
 * them to newInstance, and newInstance calls the constructor. Nothing is cached, so each get
 * builds a new ContentItemDownloadUtil; whether the seven dependencies are shared is up to the
 * providers.
 */
package org.valnoria.ldssa.util;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldssa.download.GLDownloadManager;
import org.valnoria.ldssa.model.repository.ContentRepository;
import org.valnoria.ldssa.model.repository.DownloadRepository;
import org.valnoria.ldssa.model.repository.ScreensRepository;
import org.valnoria.ldssa.work.WorkScheduler;

public final class ContentItemDownloadUtil_Factory implements Factory<ContentItemDownloadUtil> {
  private final Provider<DownloadRepository> downloadRepositoryProvider;

  private final Provider<ScreensRepository> screensRepositoryProvider;

  /**
   * Holds a GLDownloadManager provider under the name downloadManagerProvider; its constructor
   * slot is third, after the screens repository.
   */
  private final Provider<GLDownloadManager> downloadManagerProvider;

  private final Provider<GLFileUtil> fileUtilProvider;

  private final Provider<ContentRepository> contentRepositoryProvider;

  private final Provider<WorkScheduler> workSchedulerProvider;

  /**
   * ContentItemUtil is resolved only inside get, so constructing this factory builds neither a
   * ContentItemUtil nor anything it depends on.
   */
  private final Provider<ContentItemUtil> contentItemUtilProvider;

  public ContentItemDownloadUtil_Factory(Provider<DownloadRepository> downloadRepositoryProvider,
      Provider<ScreensRepository> screensRepositoryProvider,
      Provider<GLDownloadManager> downloadManagerProvider, Provider<GLFileUtil> fileUtilProvider,
      Provider<ContentRepository> contentRepositoryProvider,
      Provider<WorkScheduler> workSchedulerProvider,
      Provider<ContentItemUtil> contentItemUtilProvider) {
    this.downloadRepositoryProvider = downloadRepositoryProvider;
    this.screensRepositoryProvider = screensRepositoryProvider;
    this.downloadManagerProvider = downloadManagerProvider;
    this.fileUtilProvider = fileUtilProvider;
    this.contentRepositoryProvider = contentRepositoryProvider;
    this.workSchedulerProvider = workSchedulerProvider;
    this.contentItemUtilProvider = contentItemUtilProvider;
  }

  /**
   * Every call resolves all seven providers in declaration order and returns a fresh
   * ContentItemDownloadUtil. An exception from any provider ends the call before construction.
   */
  @Override
  public ContentItemDownloadUtil get() {
    return newInstance(downloadRepositoryProvider.get(), screensRepositoryProvider.get(), downloadManagerProvider.get(), fileUtilProvider.get(), contentRepositoryProvider.get(), workSchedulerProvider.get(), contentItemUtilProvider.get());
  }

  /**
   * Wraps the providers unchanged; no provider is called here.
   */
  public static ContentItemDownloadUtil_Factory create(
      Provider<DownloadRepository> downloadRepositoryProvider,
      Provider<ScreensRepository> screensRepositoryProvider,
      Provider<GLDownloadManager> downloadManagerProvider, Provider<GLFileUtil> fileUtilProvider,
      Provider<ContentRepository> contentRepositoryProvider,
      Provider<WorkScheduler> workSchedulerProvider,
      Provider<ContentItemUtil> contentItemUtilProvider) {
    return new ContentItemDownloadUtil_Factory(downloadRepositoryProvider, screensRepositoryProvider, downloadManagerProvider, fileUtilProvider, contentRepositoryProvider, workSchedulerProvider, contentItemUtilProvider);
  }

  /**
   * Constructor shortcut shared by get and by code that already holds the seven objects. Nulls
   * pass straight through to the ContentItemDownloadUtil constructor.
   */
  public static ContentItemDownloadUtil newInstance(DownloadRepository downloadRepository,
      ScreensRepository screensRepository, GLDownloadManager downloadManager, GLFileUtil fileUtil,
      ContentRepository contentRepository, WorkScheduler workScheduler,
      ContentItemUtil contentItemUtil) {
    return new ContentItemDownloadUtil(downloadRepository, screensRepository, downloadManager, fileUtil, contentRepository, workScheduler, contentItemUtil);
  }
}

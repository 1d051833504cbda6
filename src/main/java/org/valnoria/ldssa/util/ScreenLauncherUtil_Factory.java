/*
 * Builds ScreenLauncherUtil objects from seven dependencies: the Application, InternalIntents,
 * ContentItemUtil, two repositories, GLDownloadManager and a Gson instance. create or the
 * constructor only store the providers. get resolves them in a fixed order and passes them
 * positionally to the ScreenLauncherUtil constructor, while newInstance does the same from ready
 * values. The final provider fields are the only state.
 */
package org.valnoria.ldssa.util;

import android.app.Application;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldssa.download.GLDownloadManager;
import org.valnoria.ldssa.intent.InternalIntents;
import org.valnoria.ldssa.model.repository.ContentRepository;
import org.valnoria.ldssa.model.repository.ScreensRepository;

public final class ScreenLauncherUtil_Factory implements Factory<ScreenLauncherUtil> {
  /**
   * Stored as providers so that nothing is resolved until an instance is actually requested.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<InternalIntents> internalIntentsProvider;

  private final Provider<ContentItemUtil> contentItemUtilProvider;

  private final Provider<ContentRepository> contentRepositoryProvider;

  private final Provider<ScreensRepository> screensRepositoryProvider;

  private final Provider<GLDownloadManager> downloadManagerProvider;

  private final Provider<Gson> gsonProvider;

  /**
   * Assigns fields only. The parameter order here, in create and in get must stay the same,
   * because the constructor call in get is positional.
   */
  public ScreenLauncherUtil_Factory(Provider<Application> applicationProvider,
      Provider<InternalIntents> internalIntentsProvider,
      Provider<ContentItemUtil> contentItemUtilProvider,
      Provider<ContentRepository> contentRepositoryProvider,
      Provider<ScreensRepository> screensRepositoryProvider,
      Provider<GLDownloadManager> downloadManagerProvider, Provider<Gson> gsonProvider) {
    this.applicationProvider = applicationProvider;
    this.internalIntentsProvider = internalIntentsProvider;
    this.contentItemUtilProvider = contentItemUtilProvider;
    this.contentRepositoryProvider = contentRepositoryProvider;
    this.screensRepositoryProvider = screensRepositoryProvider;
    this.downloadManagerProvider = downloadManagerProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public ScreenLauncherUtil get() {
    return new ScreenLauncherUtil(
        applicationProvider.get(),
        internalIntentsProvider.get(),
        contentItemUtilProvider.get(),
        contentRepositoryProvider.get(),
        screensRepositoryProvider.get(),
        downloadManagerProvider.get(),
        gsonProvider.get());
  }

  /**
   * Equivalent to the constructor, taking the same seven providers in the same order.
   */
  public static ScreenLauncherUtil_Factory create(Provider<Application> applicationProvider,
      Provider<InternalIntents> internalIntentsProvider,
      Provider<ContentItemUtil> contentItemUtilProvider,
      Provider<ContentRepository> contentRepositoryProvider,
      Provider<ScreensRepository> screensRepositoryProvider,
      Provider<GLDownloadManager> downloadManagerProvider, Provider<Gson> gsonProvider) {
    return new ScreenLauncherUtil_Factory(
        applicationProvider,
        internalIntentsProvider,
        contentItemUtilProvider,
        contentRepositoryProvider,
        screensRepositoryProvider,
        downloadManagerProvider,
        gsonProvider);
  }

  /**
   * Skips every provider and builds from values in the same order that get uses.
   */
  public static ScreenLauncherUtil newInstance(Application application,
      InternalIntents internalIntents, ContentItemUtil contentItemUtil,
      ContentRepository contentRepository, ScreensRepository screensRepository,
      GLDownloadManager downloadManager, Gson gson) {
    return new ScreenLauncherUtil(application, internalIntents, contentItemUtil, contentRepository, screensRepository, downloadManager, gson);
  }
}

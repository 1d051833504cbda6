/*
 * Supplies a DownloadManagerHelper built from a DownloadManager. Each get() asks its
 * DownloadManager Provider for a value and passes it to AppModule.provideDownloadManagerHelper, so
 * whatever that Provider does runs first on every call.
 */
package org.valnoria.ldssa.inject;

import android.app.DownloadManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.valnoria.mobile.download.DownloadManagerHelper;

public final class AppModule_ProvideDownloadManagerHelperFactory implements Factory<DownloadManagerHelper> {
  private final AppModule module;

  /**
   * Holds a Provider rather than a DownloadManager, so no DownloadManager is fetched until get()
   * runs.
   */
  private final Provider<DownloadManager> downloadManagerProvider;

  public AppModule_ProvideDownloadManagerHelperFactory(AppModule module,
      Provider<DownloadManager> downloadManagerProvider) {
    this.module = module;
    this.downloadManagerProvider = downloadManagerProvider;
  }

  @Override
  public DownloadManagerHelper get() {
    return provideDownloadManagerHelper(module, downloadManagerProvider.get());
  }

  public static AppModule_ProvideDownloadManagerHelperFactory create(AppModule module,
      Provider<DownloadManager> downloadManagerProvider) {
    return new AppModule_ProvideDownloadManagerHelperFactory(module, downloadManagerProvider);
  }

  public static DownloadManagerHelper provideDownloadManagerHelper(AppModule instance,
      DownloadManager downloadManager) {
    // A null module result becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideDownloadManagerHelper(downloadManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}

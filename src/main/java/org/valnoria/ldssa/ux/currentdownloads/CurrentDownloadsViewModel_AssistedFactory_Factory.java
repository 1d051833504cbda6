/*
 * Supplies CurrentDownloadsViewModel_AssistedFactory objects to the injection framework. It holds
 * the two providers that factory needs and passes them on without resolving them.
 */
package org.valnoria.ldssa.ux.currentdownloads;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldssa.download.GLDownloadManager;
import org.valnoria.ldssa.model.repository.DownloadRepository;

public final class CurrentDownloadsViewModel_AssistedFactory_Factory implements Factory<CurrentDownloadsViewModel_AssistedFactory> {
  private final Provider<DownloadRepository> downloadRepositoryProvider;

  private final Provider<GLDownloadManager> glDownloadManagerProvider;

  public CurrentDownloadsViewModel_AssistedFactory_Factory(
      Provider<DownloadRepository> downloadRepositoryProvider,
      Provider<GLDownloadManager> glDownloadManagerProvider) {
    this.downloadRepositoryProvider = downloadRepositoryProvider;
    this.glDownloadManagerProvider = glDownloadManagerProvider;
  }

  @Override
  public CurrentDownloadsViewModel_AssistedFactory get() {
    // Builds a new factory on every call rather than caching one. It hands over the providers
    // themselves, not their get() results, so no repository or manager is created here.
    return newInstance(downloadRepositoryProvider, glDownloadManagerProvider);
  }

  public static CurrentDownloadsViewModel_AssistedFactory_Factory create(
      Provider<DownloadRepository> downloadRepositoryProvider,
      Provider<GLDownloadManager> glDownloadManagerProvider) {
    return new CurrentDownloadsViewModel_AssistedFactory_Factory(downloadRepositoryProvider, glDownloadManagerProvider);
  }

  /**
   * Static, so code that already has both providers can build the factory without first creating
   * this wrapper through create().
   */
  public static CurrentDownloadsViewModel_AssistedFactory newInstance(
      Provider<DownloadRepository> downloadRepositoryProvider,
      Provider<GLDownloadManager> glDownloadManagerProvider) {
    return new CurrentDownloadsViewModel_AssistedFactory(downloadRepositoryProvider, glDownloadManagerProvider);
  }
}

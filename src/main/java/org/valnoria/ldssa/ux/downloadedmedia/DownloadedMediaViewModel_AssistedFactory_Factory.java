/*
 * Produces DownloadedMediaViewModel_AssistedFactory objects from four stored providers as a Dagger
 * Factory. get, create and newInstance all pass providers, never provider values, so building an
 * assisted factory here resolves none of the repositories or the playlist manager. Those are
 * fetched later, when the assisted factory's create runs.
 */
package org.valnoria.ldssa.ux.downloadedmedia;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldssa.media.exomedia.manager.PlaylistManager;
import org.valnoria.ldssa.model.repository.ContentRepository;
import org.valnoria.ldssa.model.repository.DownloadRepository;
import org.valnoria.ldssa.model.repository.MediaRepository;

public final class DownloadedMediaViewModel_AssistedFactory_Factory implements Factory<DownloadedMediaViewModel_AssistedFactory> {
  private final Provider<MediaRepository> mediaRepositoryProvider;

  private final Provider<DownloadRepository> downloadRepositoryProvider;

  private final Provider<ContentRepository> contentRepositoryProvider;

  private final Provider<PlaylistManager> playlistManagerProvider;

  /**
   * Only stores the four providers; create is the static route to this same constructor.
   */
  public DownloadedMediaViewModel_AssistedFactory_Factory(
      Provider<MediaRepository> mediaRepositoryProvider,
      Provider<DownloadRepository> downloadRepositoryProvider,
      Provider<ContentRepository> contentRepositoryProvider,
      Provider<PlaylistManager> playlistManagerProvider) {
    this.mediaRepositoryProvider = mediaRepositoryProvider;
    this.downloadRepositoryProvider = downloadRepositoryProvider;
    this.contentRepositoryProvider = contentRepositoryProvider;
    this.playlistManagerProvider = playlistManagerProvider;
  }

  /**
   * Returns a new assisted factory on each call rather than caching one, delegating to
   * newInstance.
   */
  @Override
  public DownloadedMediaViewModel_AssistedFactory get() {
    return newInstance(mediaRepositoryProvider, downloadRepositoryProvider, contentRepositoryProvider, playlistManagerProvider);
  }

  public static DownloadedMediaViewModel_AssistedFactory_Factory create(
      Provider<MediaRepository> mediaRepositoryProvider,
      Provider<DownloadRepository> downloadRepositoryProvider,
      Provider<ContentRepository> contentRepositoryProvider,
      Provider<PlaylistManager> playlistManagerProvider) {
    return new DownloadedMediaViewModel_AssistedFactory_Factory(mediaRepositoryProvider, downloadRepositoryProvider, contentRepositoryProvider, playlistManagerProvider);
  }

  /**
   * Static so that callers holding the four providers can build the assisted factory without this
   * Factory. The arguments are positional and must match that factory's constructor order.
   */
  public static DownloadedMediaViewModel_AssistedFactory newInstance(
      Provider<MediaRepository> mediaRepositoryProvider,
      Provider<DownloadRepository> downloadRepositoryProvider,
      Provider<ContentRepository> contentRepositoryProvider,
      Provider<PlaylistManager> playlistManagerProvider) {
    return new DownloadedMediaViewModel_AssistedFactory(mediaRepositoryProvider, downloadRepositoryProvider, contentRepositoryProvider, playlistManagerProvider);
  }
}

/*
 * Supplies VideoPlayerViewModel_AssistedFactory instances to the dependency graph. It holds four
 * Providers and hands them on as Providers. Nothing they supply is requested here, so building
 * this factory, or the assisted factory, triggers no playlist, cast, content or video work.
 */
package org.valnoria.ldssa.ux.video;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldssa.media.exomedia.manager.PlaylistManager;
import org.valnoria.ldssa.model.repository.ContentRepository;
import org.valnoria.ldssa.util.VideoUtil;
import org.valnoria.mobile.media.cast.CastManager;

public final class VideoPlayerViewModel_AssistedFactory_Factory implements Factory<VideoPlayerViewModel_AssistedFactory> {
  private final Provider<PlaylistManager> playlistManagerProvider;

  private final Provider<CastManager> castManagerProvider;

  private final Provider<ContentRepository> contentRepositoryProvider;

  private final Provider<VideoUtil> videoUtilProvider;

  public VideoPlayerViewModel_AssistedFactory_Factory(
      Provider<PlaylistManager> playlistManagerProvider, Provider<CastManager> castManagerProvider,
      Provider<ContentRepository> contentRepositoryProvider,
      Provider<VideoUtil> videoUtilProvider) {
    this.playlistManagerProvider = playlistManagerProvider;
    this.castManagerProvider = castManagerProvider;
    this.contentRepositoryProvider = contentRepositoryProvider;
    this.videoUtilProvider = videoUtilProvider;
  }

  @Override
  public VideoPlayerViewModel_AssistedFactory get() {
    // Passes the four stored Providers unchanged to newInstance. Their values are taken later,
    // inside the assisted factory's create method. Each get call returns a new assisted factory
    // object.
    return newInstance(playlistManagerProvider, castManagerProvider, contentRepositoryProvider, videoUtilProvider);
  }

  /**
   * Static entry point that wraps the four Providers in this factory. It gives the same result as
   * calling the constructor.
   */
  public static VideoPlayerViewModel_AssistedFactory_Factory create(
      Provider<PlaylistManager> playlistManagerProvider, Provider<CastManager> castManagerProvider,
      Provider<ContentRepository> contentRepositoryProvider,
      Provider<VideoUtil> videoUtilProvider) {
    return new VideoPlayerViewModel_AssistedFactory_Factory(playlistManagerProvider, castManagerProvider, contentRepositoryProvider, videoUtilProvider);
  }

  /**
   * Builds the assisted factory directly from Providers. The parameter order (playlist manager,
   * cast manager, content repository, video helper) is the order the assisted factory's
   * constructor expects.
   */
  public static VideoPlayerViewModel_AssistedFactory newInstance(
      Provider<PlaylistManager> playlistManagerProvider, Provider<CastManager> castManagerProvider,
      Provider<ContentRepository> contentRepositoryProvider,
      Provider<VideoUtil> videoUtilProvider) {
    return new VideoPlayerViewModel_AssistedFactory(playlistManagerProvider, castManagerProvider, contentRepositoryProvider, videoUtilProvider);
  }
}

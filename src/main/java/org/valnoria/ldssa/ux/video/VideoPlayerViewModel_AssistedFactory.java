/*
 * Builds a VideoPlayerViewModel without any caller arguments. It keeps four injected Providers,
 * one each for the playlist manager, cast manager, content repository and video helper, and reads
 * them only when create is called.
 */
package org.valnoria.ldssa.ux.video;

import com.vikingsen.inject.viewmodel.ViewModelBasicFactory;

import javax.inject.Inject;
import javax.inject.Provider;

import org.valnoria.ldssa.media.exomedia.manager.PlaylistManager;
import org.valnoria.ldssa.model.repository.ContentRepository;
import org.valnoria.ldssa.util.VideoUtil;
import org.valnoria.mobile.media.cast.CastManager;

public final class VideoPlayerViewModel_AssistedFactory implements ViewModelBasicFactory<VideoPlayerViewModel> {
  private final Provider<PlaylistManager> playlistManager;

  private final Provider<CastManager> castManager;

  private final Provider<ContentRepository> contentRepository;

  private final Provider<VideoUtil> videoUtil;

  @Inject
  public VideoPlayerViewModel_AssistedFactory(Provider<PlaylistManager> playlistManager,
      Provider<CastManager> castManager, Provider<ContentRepository> contentRepository,
      Provider<VideoUtil> videoUtil) {
    this.playlistManager = playlistManager;
    this.castManager = castManager;
    this.contentRepository = contentRepository;
    this.videoUtil = videoUtil;
  }

  @Override
  public VideoPlayerViewModel create() {
    // The arguments go in a fixed order: playlist manager, cast manager, content repository, then
    // video helper. This order must match the VideoPlayerViewModel constructor. All four Providers
    // are asked again on every create call.
    return new VideoPlayerViewModel(playlistManager.get(), castManager.get(), contentRepository.get(), videoUtil.get());
  }
}

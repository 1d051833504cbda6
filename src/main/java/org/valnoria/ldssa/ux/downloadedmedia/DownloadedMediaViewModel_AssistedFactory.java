/*
 * Builds DownloadedMediaViewModel instances for the ViewModelBasicFactory interface. Dagger
 * supplies four providers through the @Inject constructor, and nothing is fetched at that point.
 */
package org.valnoria.ldssa.ux.downloadedmedia;

import com.vikingsen.inject.viewmodel.ViewModelBasicFactory;

import javax.inject.Inject;
import javax.inject.Provider;

import org.valnoria.ldssa.media.exomedia.manager.PlaylistManager;
import org.valnoria.ldssa.model.repository.ContentRepository;
import org.valnoria.ldssa.model.repository.DownloadRepository;
import org.valnoria.ldssa.model.repository.MediaRepository;

public final class DownloadedMediaViewModel_AssistedFactory implements ViewModelBasicFactory<DownloadedMediaViewModel> {
  private final Provider<MediaRepository> mediaRepository;

  private final Provider<DownloadRepository> downloadRepository;

  private final Provider<ContentRepository> contentRepository;

  private final Provider<PlaylistManager> playlistManager;

  @Inject
  public DownloadedMediaViewModel_AssistedFactory(Provider<MediaRepository> mediaRepository,
      Provider<DownloadRepository> downloadRepository,
      Provider<ContentRepository> contentRepository,
      Provider<PlaylistManager> playlistManager) {
    this.mediaRepository = mediaRepository;
    this.downloadRepository = downloadRepository;
    this.contentRepository = contentRepository;
    this.playlistManager = playlistManager;
  }

  /**
   * Each call asks all four providers for a value and passes them to a new view model in the order
   * media, download, content, playlist manager. Every view model therefore gets whatever the
   * providers yield at that moment.
   */
  @Override
  public DownloadedMediaViewModel create() {
    return new DownloadedMediaViewModel(mediaRepository.get(), downloadRepository.get(), contentRepository.get(), playlistManager.get());
  }
}

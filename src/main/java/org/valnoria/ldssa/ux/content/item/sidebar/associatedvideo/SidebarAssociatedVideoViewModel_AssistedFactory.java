/*
 * Builds SidebarAssociatedVideoViewModel instances for the view-model injection library. Eight
 * Providers are kept from construction: the content and download repositories, the playlist and
 * download managers, the video and content-item helpers, analytics and the database wrapper. None
 * is resolved until create() runs, which then calls get() on all eight and passes the results to
 * the view model's constructor in a fixed order.
 */
package org.valnoria.ldssa.ux.content.item.sidebar.associatedvideo;

import com.vikingsen.inject.viewmodel.ViewModelBasicFactory;

import javax.inject.Inject;
import javax.inject.Provider;

import org.valnoria.ldssa.download.GLDownloadManager;
import org.valnoria.ldssa.media.exomedia.manager.PlaylistManager;
import org.valnoria.ldssa.model.db.gl.GlDatabaseWrapper;
import org.valnoria.ldssa.model.repository.ContentRepository;
import org.valnoria.ldssa.model.repository.DownloadRepository;
import org.valnoria.ldssa.util.AnalyticsUtil;
import org.valnoria.ldssa.util.ContentItemUtil;
import org.valnoria.ldssa.util.VideoUtil;

public final class SidebarAssociatedVideoViewModel_AssistedFactory implements ViewModelBasicFactory<SidebarAssociatedVideoViewModel> {
  private final Provider<ContentRepository> contentRepository;

  private final Provider<PlaylistManager> playlistManager;

  private final Provider<GLDownloadManager> downloadManager;

  private final Provider<DownloadRepository> downloadRepository;

  private final Provider<VideoUtil> videoUtil;

  private final Provider<ContentItemUtil> contentItemUtil;

  private final Provider<AnalyticsUtil> analyticsUtil;

  private final Provider<GlDatabaseWrapper> glDatabaseWrapper;

  @Inject
  public SidebarAssociatedVideoViewModel_AssistedFactory(
      Provider<ContentRepository> contentRepository, Provider<PlaylistManager> playlistManager,
      Provider<GLDownloadManager> downloadManager,
      Provider<DownloadRepository> downloadRepository, Provider<VideoUtil> videoUtil,
      Provider<ContentItemUtil> contentItemUtil, Provider<AnalyticsUtil> analyticsUtil,
      Provider<GlDatabaseWrapper> glDatabaseWrapper) {
    this.contentRepository = contentRepository;
    this.playlistManager = playlistManager;
    this.downloadManager = downloadManager;
    this.downloadRepository = downloadRepository;
    this.videoUtil = videoUtil;
    this.contentItemUtil = contentItemUtil;
    this.analyticsUtil = analyticsUtil;
    this.glDatabaseWrapper = glDatabaseWrapper;
  }

  @Override
  public SidebarAssociatedVideoViewModel create() {
    // The argument order must match the view model's constructor parameter order. Every Provider
    // is asked again on each call, so whether two view models share a PlaylistManager, download
    // manager or database wrapper depends on those bindings' scopes, not on this factory.
    return new SidebarAssociatedVideoViewModel(contentRepository.get(), playlistManager.get(), downloadManager.get(), downloadRepository.get(), videoUtil.get(), contentItemUtil.get(), analyticsUtil.get(), glDatabaseWrapper.get());
  }
}

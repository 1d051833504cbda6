/*
 * Creates SideBarRelatedContentViewModel instances through the view model library's basic factory
 * interface. The ten collaborators arrive as providers through the @Inject constructor and are
 * stored without being called. create() resolves all ten and passes them to the view model
 * constructor in a fixed order. Because resolution happens on each create() call, repeated calls
 * may reuse or renew each dependency, depending on how its provider is bound.
 */
package org.valnoria.ldssa.ux.content.item.sidebar.relatedcontent;

import com.vikingsen.inject.viewmodel.ViewModelBasicFactory;

import javax.inject.Inject;
import javax.inject.Provider;

import kotlinx.serialization.json.Json;

import org.valnoria.ldssa.download.GLDownloadManager;
import org.valnoria.ldssa.media.exomedia.manager.PlaylistManager;
import org.valnoria.ldssa.model.db.gl.GlDatabaseWrapper;
import org.valnoria.ldssa.model.repository.ContentRepository;
import org.valnoria.ldssa.model.repository.DownloadRepository;
import org.valnoria.ldssa.model.repository.SideBarRepository;
import org.valnoria.ldssa.util.AnalyticsUtil;
import org.valnoria.ldssa.util.ContentItemUtil;
import org.valnoria.ldssa.util.VideoUtil;

public final class SideBarRelatedContentViewModel_AssistedFactory implements ViewModelBasicFactory<SideBarRelatedContentViewModel> {
  private final Provider<SideBarRepository> sideBarRepository;

  private final Provider<Json> json;

  private final Provider<PlaylistManager> playlistManager;

  private final Provider<GLDownloadManager> downloadManager;

  private final Provider<DownloadRepository> downloadRepository;

  private final Provider<VideoUtil> videoUtil;

  private final Provider<ContentItemUtil> contentItemUtil;

  private final Provider<ContentRepository> contentRepository;

  private final Provider<AnalyticsUtil> analyticsUtil;

  private final Provider<GlDatabaseWrapper> glDatabaseWrapper;

  @Inject
  public SideBarRelatedContentViewModel_AssistedFactory(
      Provider<SideBarRepository> sideBarRepository, Provider<Json> json,
      Provider<PlaylistManager> playlistManager, Provider<GLDownloadManager> downloadManager,
      Provider<DownloadRepository> downloadRepository, Provider<VideoUtil> videoUtil,
      Provider<ContentItemUtil> contentItemUtil, Provider<ContentRepository> contentRepository,
      Provider<AnalyticsUtil> analyticsUtil, Provider<GlDatabaseWrapper> glDatabaseWrapper) {
    this.sideBarRepository = sideBarRepository;
    this.json = json;
    this.playlistManager = playlistManager;
    this.downloadManager = downloadManager;
    this.downloadRepository = downloadRepository;
    this.videoUtil = videoUtil;
    this.contentItemUtil = contentItemUtil;
    this.contentRepository = contentRepository;
    this.analyticsUtil = analyticsUtil;
    this.glDatabaseWrapper = glDatabaseWrapper;
  }

  @Override
  public SideBarRelatedContentViewModel create() {
    // The ten get() calls happen in argument order, and if any provider throws, no view model is
    // returned. The argument order must follow the view model constructor's parameter list, from
    // sideBarRepository through glDatabaseWrapper.
    return new SideBarRelatedContentViewModel(sideBarRepository.get(), json.get(), playlistManager.get(), downloadManager.get(), downloadRepository.get(), videoUtil.get(), contentItemUtil.get(), contentRepository.get(), analyticsUtil.get(), glDatabaseWrapper.get());
  }
}

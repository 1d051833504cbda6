/*
 * Dagger Factory for SideBarRelatedContentViewModel_AssistedFactory. It holds ten providers, one
 * for each view model dependency. Each get() wraps them in a new assisted factory without
 * resolving any of them, so no dependency is created until that factory's create() runs. The
 * static create() builds this Factory from providers, newInstance() builds the assisted factory
 * straight away, and get() delegates to newInstance() so both paths construct the object
 * identically.
 */
package org.valnoria.ldssa.ux.content.item.sidebar.relatedcontent;

import dagger.internal.Factory;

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

public final class SideBarRelatedContentViewModel_AssistedFactory_Factory implements Factory<SideBarRelatedContentViewModel_AssistedFactory> {
  /**
   * The fields follow the same order as the assisted factory's constructor parameters, because
   * get() and newInstance() pass them by position.
   */
  private final Provider<SideBarRepository> sideBarRepositoryProvider;

  private final Provider<Json> jsonProvider;

  private final Provider<PlaylistManager> playlistManagerProvider;

  private final Provider<GLDownloadManager> downloadManagerProvider;

  private final Provider<DownloadRepository> downloadRepositoryProvider;

  private final Provider<VideoUtil> videoUtilProvider;

  private final Provider<ContentItemUtil> contentItemUtilProvider;

  private final Provider<ContentRepository> contentRepositoryProvider;

  private final Provider<AnalyticsUtil> analyticsUtilProvider;

  private final Provider<GlDatabaseWrapper> glDatabaseWrapperProvider;

  /**
   * Only stores the providers and calls none of them, so building this Factory creates no
   * dependency objects.
   */
  public SideBarRelatedContentViewModel_AssistedFactory_Factory(
      Provider<SideBarRepository> sideBarRepositoryProvider, Provider<Json> jsonProvider,
      Provider<PlaylistManager> playlistManagerProvider,
      Provider<GLDownloadManager> downloadManagerProvider,
      Provider<DownloadRepository> downloadRepositoryProvider, Provider<VideoUtil> videoUtilProvider,
      Provider<ContentItemUtil> contentItemUtilProvider,
      Provider<ContentRepository> contentRepositoryProvider,
      Provider<AnalyticsUtil> analyticsUtilProvider,
      Provider<GlDatabaseWrapper> glDatabaseWrapperProvider) {
    this.sideBarRepositoryProvider = sideBarRepositoryProvider;
    this.jsonProvider = jsonProvider;
    this.playlistManagerProvider = playlistManagerProvider;
    this.downloadManagerProvider = downloadManagerProvider;
    this.downloadRepositoryProvider = downloadRepositoryProvider;
    this.videoUtilProvider = videoUtilProvider;
    this.contentItemUtilProvider = contentItemUtilProvider;
    this.contentRepositoryProvider = contentRepositoryProvider;
    this.analyticsUtilProvider = analyticsUtilProvider;
    this.glDatabaseWrapperProvider = glDatabaseWrapperProvider;
  }

  @Override
  public SideBarRelatedContentViewModel_AssistedFactory get() {
    // No instance is cached. For example, two get() calls give two separate assisted factories
    // that share these same ten providers and so obtain dependencies from the same sources.
    return newInstance(sideBarRepositoryProvider, jsonProvider, playlistManagerProvider, downloadManagerProvider, downloadRepositoryProvider, videoUtilProvider, contentItemUtilProvider, contentRepositoryProvider, analyticsUtilProvider, glDatabaseWrapperProvider);
  }

  /**
   * Static entry point for building this Factory; it forwards the providers to the constructor
   * unchanged and in the same parameter order.
   */
  public static SideBarRelatedContentViewModel_AssistedFactory_Factory create(
      Provider<SideBarRepository> sideBarRepositoryProvider, Provider<Json> jsonProvider,
      Provider<PlaylistManager> playlistManagerProvider,
      Provider<GLDownloadManager> downloadManagerProvider,
      Provider<DownloadRepository> downloadRepositoryProvider, Provider<VideoUtil> videoUtilProvider,
      Provider<ContentItemUtil> contentItemUtilProvider,
      Provider<ContentRepository> contentRepositoryProvider,
      Provider<AnalyticsUtil> analyticsUtilProvider,
      Provider<GlDatabaseWrapper> glDatabaseWrapperProvider) {
    return new SideBarRelatedContentViewModel_AssistedFactory_Factory(sideBarRepositoryProvider, jsonProvider, playlistManagerProvider, downloadManagerProvider, downloadRepositoryProvider, videoUtilProvider, contentItemUtilProvider, contentRepositoryProvider, analyticsUtilProvider, glDatabaseWrapperProvider);
  }

  /**
   * Builds the assisted factory directly from providers without needing a Factory instance. get()
   * routes through here so that both ways of creating it stay identical.
   */
  public static SideBarRelatedContentViewModel_AssistedFactory newInstance(
      Provider<SideBarRepository> sideBarRepositoryProvider, Provider<Json> jsonProvider,
      Provider<PlaylistManager> playlistManagerProvider,
      Provider<GLDownloadManager> downloadManagerProvider,
      Provider<DownloadRepository> downloadRepositoryProvider, Provider<VideoUtil> videoUtilProvider,
      Provider<ContentItemUtil> contentItemUtilProvider,
      Provider<ContentRepository> contentRepositoryProvider,
      Provider<AnalyticsUtil> analyticsUtilProvider,
      Provider<GlDatabaseWrapper> glDatabaseWrapperProvider) {
    // Passes providers rather than values, so a view model created later still calls each provider
    // at that time and receives whatever it returns then.
    return new SideBarRelatedContentViewModel_AssistedFactory(sideBarRepositoryProvider, jsonProvider, playlistManagerProvider, downloadManagerProvider, downloadRepositoryProvider, videoUtilProvider, contentItemUtilProvider, contentRepositoryProvider, analyticsUtilProvider, glDatabaseWrapperProvider);
  }
}

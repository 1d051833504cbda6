/*
 * Supplies SidebarAssociatedVideoViewModel_AssistedFactory objects to the Dagger graph. It stores
 * eight Providers at construction and passes them, still unresolved, into every factory its get()
 * builds. The repositories, managers, helpers and database wrapper are therefore looked up only
 * when the view-model factory's create() runs. The static create() wraps a set of Providers in
 * this supplier, while newInstance() skips it and builds the view-model factory directly, and
 * get() simply delegates to newInstance().
 */
package org.valnoria.ldssa.ux.content.item.sidebar.associatedvideo;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldssa.download.GLDownloadManager;
import org.valnoria.ldssa.media.exomedia.manager.PlaylistManager;
import org.valnoria.ldssa.model.db.gl.GlDatabaseWrapper;
import org.valnoria.ldssa.model.repository.ContentRepository;
import org.valnoria.ldssa.model.repository.DownloadRepository;
import org.valnoria.ldssa.util.AnalyticsUtil;
import org.valnoria.ldssa.util.ContentItemUtil;
import org.valnoria.ldssa.util.VideoUtil;

public final class SidebarAssociatedVideoViewModel_AssistedFactory_Factory implements Factory<SidebarAssociatedVideoViewModel_AssistedFactory> {
  /**
   * The eight Provider fields are set once in the constructor and never replaced, so every factory
   * returned by get() receives exactly these references.
   */
  private final Provider<ContentRepository> contentRepositoryProvider;

  private final Provider<PlaylistManager> playlistManagerProvider;

  private final Provider<GLDownloadManager> downloadManagerProvider;

  private final Provider<DownloadRepository> downloadRepositoryProvider;

  private final Provider<VideoUtil> videoUtilProvider;

  private final Provider<ContentItemUtil> contentItemUtilProvider;

  private final Provider<AnalyticsUtil> analyticsUtilProvider;

  private final Provider<GlDatabaseWrapper> glDatabaseWrapperProvider;

  public SidebarAssociatedVideoViewModel_AssistedFactory_Factory(
      Provider<ContentRepository> contentRepositoryProvider,
      Provider<PlaylistManager> playlistManagerProvider,
      Provider<GLDownloadManager> downloadManagerProvider,
      Provider<DownloadRepository> downloadRepositoryProvider, Provider<VideoUtil> videoUtilProvider,
      Provider<ContentItemUtil> contentItemUtilProvider,
      Provider<AnalyticsUtil> analyticsUtilProvider,
      Provider<GlDatabaseWrapper> glDatabaseWrapperProvider) {
    this.contentRepositoryProvider = contentRepositoryProvider;
    this.playlistManagerProvider = playlistManagerProvider;
    this.downloadManagerProvider = downloadManagerProvider;
    this.downloadRepositoryProvider = downloadRepositoryProvider;
    this.videoUtilProvider = videoUtilProvider;
    this.contentItemUtilProvider = contentItemUtilProvider;
    this.analyticsUtilProvider = analyticsUtilProvider;
    this.glDatabaseWrapperProvider = glDatabaseWrapperProvider;
  }

  @Override
  public SidebarAssociatedVideoViewModel_AssistedFactory get() {
    // Builds a new factory on each call rather than caching one. The Providers are forwarded as
    // objects, not as the values they would produce, so nothing is created here.
    return newInstance(contentRepositoryProvider, playlistManagerProvider, downloadManagerProvider, downloadRepositoryProvider, videoUtilProvider, contentItemUtilProvider, analyticsUtilProvider, glDatabaseWrapperProvider);
  }

  public static SidebarAssociatedVideoViewModel_AssistedFactory_Factory create(
      Provider<ContentRepository> contentRepositoryProvider,
      Provider<PlaylistManager> playlistManagerProvider,
      Provider<GLDownloadManager> downloadManagerProvider,
      Provider<DownloadRepository> downloadRepositoryProvider, Provider<VideoUtil> videoUtilProvider,
      Provider<ContentItemUtil> contentItemUtilProvider,
      Provider<AnalyticsUtil> analyticsUtilProvider,
      Provider<GlDatabaseWrapper> glDatabaseWrapperProvider) {
    // Takes the same eight Providers in the same order as the constructor, so callers can build
    // the supplier without calling new.
    return new SidebarAssociatedVideoViewModel_AssistedFactory_Factory(contentRepositoryProvider, playlistManagerProvider, downloadManagerProvider, downloadRepositoryProvider, videoUtilProvider, contentItemUtilProvider, analyticsUtilProvider, glDatabaseWrapperProvider);
  }

  public static SidebarAssociatedVideoViewModel_AssistedFactory newInstance(
      Provider<ContentRepository> contentRepository, Provider<PlaylistManager> playlistManager,
      Provider<GLDownloadManager> downloadManager,
      Provider<DownloadRepository> downloadRepository, Provider<VideoUtil> videoUtil,
      Provider<ContentItemUtil> contentItemUtil, Provider<AnalyticsUtil> analyticsUtil,
      Provider<GlDatabaseWrapper> glDatabaseWrapper) {
    // No null checks occur along this path. A null Provider is stored and forwarded, and only
    // fails with NullPointerException when the view-model factory's create() calls get() on it,
    // which may be long after the graph is built.
    return new SidebarAssociatedVideoViewModel_AssistedFactory(contentRepository, playlistManager, downloadManager, downloadRepository, videoUtil, contentItemUtil, analyticsUtil, glDatabaseWrapper);
  }
}

/*
 * Supplies ContentItemWebViewModel_AssistedFactory objects to Dagger from nineteen providers. The
 * providers come in through the constructor or the static create() and are held unchanged. Each
 * get() passes the providers themselves to newInstance(), which builds a new assisted factory
 * around them. Nothing is resolved here. Dependencies are looked up only later, when that assisted
 * factory's create receives a SavedStateHandle. With two levels, the dependency graph can wire
 * this Factory before any saved state exists.
 */
package org.valnoria.ldssa.ux.content.item.web;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldssa.download.GLDownloadManager;
import org.valnoria.ldssa.media.exomedia.manager.PlaylistManager;
import org.valnoria.ldssa.model.db.gl.GlDatabaseWrapper;
import org.valnoria.ldssa.model.prefs.Prefs;
import org.valnoria.ldssa.model.repository.AnnotationRepository;
import org.valnoria.ldssa.model.repository.CatalogRepository;
import org.valnoria.ldssa.model.repository.ContentRepository;
import org.valnoria.ldssa.model.repository.DownloadRepository;
import org.valnoria.ldssa.model.repository.StudyPlanRepository;
import org.valnoria.ldssa.util.AnalyticsUtil;
import org.valnoria.ldssa.util.CitationUtil;
import org.valnoria.ldssa.util.ContentItemUtil;
import org.valnoria.ldssa.util.ContentRenderer;
import org.valnoria.ldssa.util.UriUtil;
import org.valnoria.ldssa.util.VideoUtil;
import org.valnoria.ldssa.util.annotations.AnnotationListUtil;
import org.valnoria.mobile.network.NetworkUtil;
import org.valnoria.mobile.ui.util.LdsUiUtil;

public final class ContentItemWebViewModel_AssistedFactory_Factory implements Factory<ContentItemWebViewModel_AssistedFactory> {
  /**
   * The first of nineteen provider fields. Together they form the set that get() forwards to
   * newInstance, and they keep the same order as the assisted factory's constructor parameters.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<AnnotationRepository> annotationRepositoryProvider;

  private final Provider<CatalogRepository> catalogRepositoryProvider;

  private final Provider<ContentRepository> contentRepositoryProvider;

  private final Provider<ContentRenderer> contentRendererProvider;

  private final Provider<StudyPlanRepository> studyPlanRepositoryProvider;

  private final Provider<DownloadRepository> downloadRepositoryProvider;

  private final Provider<AnnotationListUtil> annotationListUtilProvider;

  /**
   * Provider fields hold no resolved values, so even a Prefs binding that reads storage costs
   * nothing until an assisted factory's create runs.
   */
  private final Provider<Prefs> prefsProvider;

  private final Provider<LdsUiUtil> uiUtilProvider;

  private final Provider<UriUtil> uriUtilProvider;

  private final Provider<NetworkUtil> networkUtilProvider;

  private final Provider<CitationUtil> citationUtilProvider;

  private final Provider<AnalyticsUtil> analyticsUtilProvider;

  private final Provider<PlaylistManager> playlistManagerProvider;

  private final Provider<VideoUtil> videoUtilProvider;

  private final Provider<GLDownloadManager> downloadManagerProvider;

  private final Provider<ContentItemUtil> contentItemUtilProvider;

  /**
   * The last provider in forwarding order. Adding a dependency means adding a field, a constructor
   * parameter and a parameter to create and newInstance, plus an argument at each forwarding call,
   * all in matching positions.
   */
  private final Provider<GlDatabaseWrapper> glDatabaseWrapperProvider;

  /**
   * Stores all nineteen providers without calling get() on any of them, so constructing this
   * Factory resolves no binding and cannot trigger work in the repositories, download manager or
   * database wrapper.
   */
  public ContentItemWebViewModel_AssistedFactory_Factory(Provider<Application> applicationProvider,
      Provider<AnnotationRepository> annotationRepositoryProvider,
      Provider<CatalogRepository> catalogRepositoryProvider,
      Provider<ContentRepository> contentRepositoryProvider,
      Provider<ContentRenderer> contentRendererProvider,
      Provider<StudyPlanRepository> studyPlanRepositoryProvider,
      Provider<DownloadRepository> downloadRepositoryProvider,
      Provider<AnnotationListUtil> annotationListUtilProvider, Provider<Prefs> prefsProvider,
      Provider<LdsUiUtil> uiUtilProvider, Provider<UriUtil> uriUtilProvider,
      Provider<NetworkUtil> networkUtilProvider, Provider<CitationUtil> citationUtilProvider,
      Provider<AnalyticsUtil> analyticsUtilProvider, Provider<PlaylistManager> playlistManagerProvider,
      Provider<VideoUtil> videoUtilProvider, Provider<GLDownloadManager> downloadManagerProvider,
      Provider<ContentItemUtil> contentItemUtilProvider,
      Provider<GlDatabaseWrapper> glDatabaseWrapperProvider) {
    // Plain field assignments with no null checks, so a null provider passed here goes unnoticed
    // until something calls get() on it.
    this.applicationProvider = applicationProvider;
    this.annotationRepositoryProvider = annotationRepositoryProvider;
    this.catalogRepositoryProvider = catalogRepositoryProvider;
    this.contentRepositoryProvider = contentRepositoryProvider;
    this.contentRendererProvider = contentRendererProvider;
    this.studyPlanRepositoryProvider = studyPlanRepositoryProvider;
    this.downloadRepositoryProvider = downloadRepositoryProvider;
    this.annotationListUtilProvider = annotationListUtilProvider;
    this.prefsProvider = prefsProvider;
    this.uiUtilProvider = uiUtilProvider;
    this.uriUtilProvider = uriUtilProvider;
    this.networkUtilProvider = networkUtilProvider;
    this.citationUtilProvider = citationUtilProvider;
    this.analyticsUtilProvider = analyticsUtilProvider;
    this.playlistManagerProvider = playlistManagerProvider;
    this.videoUtilProvider = videoUtilProvider;
    this.downloadManagerProvider = downloadManagerProvider;
    this.contentItemUtilProvider = contentItemUtilProvider;
    this.glDatabaseWrapperProvider = glDatabaseWrapperProvider;
  }

  /**
   * Builds a new assisted factory on every call. Two calls give distinct objects that share the
   * same providers, so both resolve the same bindings when their create(handle) runs. For example,
   * calling get() twice and then create once on each result queries each of the nineteen providers
   * once per create, 38 lookups in total, while the two get() calls perform none.
   */
  @Override
  public ContentItemWebViewModel_AssistedFactory get() {
    // Forwards the providers, not their values. The argument order mirrors newInstance's parameter
    // list, and because each parameter type is distinct, a swap would not compile.
    return newInstance(applicationProvider, annotationRepositoryProvider, catalogRepositoryProvider, contentRepositoryProvider, contentRendererProvider, studyPlanRepositoryProvider, downloadRepositoryProvider, annotationListUtilProvider, prefsProvider, uiUtilProvider, uriUtilProvider, networkUtilProvider, citationUtilProvider, analyticsUtilProvider, playlistManagerProvider, videoUtilProvider, downloadManagerProvider, contentItemUtilProvider, glDatabaseWrapperProvider);
  }

  /**
   * A static counterpart of the constructor with the same parameter order. It caches nothing, so
   * each call allocates a new Factory holding the given providers.
   */
  public static ContentItemWebViewModel_AssistedFactory_Factory create(
      Provider<Application> applicationProvider,
      Provider<AnnotationRepository> annotationRepositoryProvider,
      Provider<CatalogRepository> catalogRepositoryProvider,
      Provider<ContentRepository> contentRepositoryProvider,
      Provider<ContentRenderer> contentRendererProvider,
      Provider<StudyPlanRepository> studyPlanRepositoryProvider,
      Provider<DownloadRepository> downloadRepositoryProvider,
      Provider<AnnotationListUtil> annotationListUtilProvider, Provider<Prefs> prefsProvider,
      Provider<LdsUiUtil> uiUtilProvider, Provider<UriUtil> uriUtilProvider,
      Provider<NetworkUtil> networkUtilProvider, Provider<CitationUtil> citationUtilProvider,
      Provider<AnalyticsUtil> analyticsUtilProvider,
      Provider<PlaylistManager> playlistManagerProvider, Provider<VideoUtil> videoUtilProvider,
      Provider<GLDownloadManager> downloadManagerProvider,
      Provider<ContentItemUtil> contentItemUtilProvider,
      Provider<GlDatabaseWrapper> glDatabaseWrapperProvider) {
    return new ContentItemWebViewModel_AssistedFactory_Factory(applicationProvider, annotationRepositoryProvider, catalogRepositoryProvider, contentRepositoryProvider, contentRendererProvider, studyPlanRepositoryProvider, downloadRepositoryProvider, annotationListUtilProvider, prefsProvider, uiUtilProvider, uriUtilProvider, networkUtilProvider, citationUtilProvider, analyticsUtilProvider, playlistManagerProvider, videoUtilProvider, downloadManagerProvider, contentItemUtilProvider, glDatabaseWrapperProvider);
  }

  /**
   * Builds the assisted factory straight from providers, without this Factory wrapper. get() calls
   * it as well, so both paths produce assisted factories wired the same way. It calls get() on no
   * provider, so a binding that would throw on lookup fails only later, inside the assisted
   * factory's create.
   */
  public static ContentItemWebViewModel_AssistedFactory newInstance(
      Provider<Application> applicationProvider,
      Provider<AnnotationRepository> annotationRepositoryProvider,
      Provider<CatalogRepository> catalogRepositoryProvider,
      Provider<ContentRepository> contentRepositoryProvider,
      Provider<ContentRenderer> contentRendererProvider,
      Provider<StudyPlanRepository> studyPlanRepositoryProvider,
      Provider<DownloadRepository> downloadRepositoryProvider,
      Provider<AnnotationListUtil> annotationListUtilProvider, Provider<Prefs> prefsProvider,
      Provider<LdsUiUtil> uiUtilProvider, Provider<UriUtil> uriUtilProvider,
      Provider<NetworkUtil> networkUtilProvider, Provider<CitationUtil> citationUtilProvider,
      Provider<AnalyticsUtil> analyticsUtilProvider,
      Provider<PlaylistManager> playlistManagerProvider, Provider<VideoUtil> videoUtilProvider,
      Provider<GLDownloadManager> downloadManagerProvider,
      Provider<ContentItemUtil> contentItemUtilProvider,
      Provider<GlDatabaseWrapper> glDatabaseWrapperProvider) {
    // Arguments go in by position to the assisted factory's injected constructor. That constructor
    // stores them in the same order, and its create later resolves them in that order before
    // adding the handle.
    return new ContentItemWebViewModel_AssistedFactory(applicationProvider, annotationRepositoryProvider, catalogRepositoryProvider, contentRepositoryProvider, contentRendererProvider, studyPlanRepositoryProvider, downloadRepositoryProvider, annotationListUtilProvider, prefsProvider, uiUtilProvider, uriUtilProvider, networkUtilProvider, citationUtilProvider, analyticsUtilProvider, playlistManagerProvider, videoUtilProvider, downloadManagerProvider, contentItemUtilProvider, glDatabaseWrapperProvider);
  }
}

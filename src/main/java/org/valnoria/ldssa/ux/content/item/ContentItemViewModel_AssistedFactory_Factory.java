/*
 * Supplies ContentItemViewModel_AssistedFactory objects to the dependency graph. It holds the same
 * eighteen providers the assisted factory needs and hands them over unresolved, so no dependency
 * is fetched here; resolution waits until the assisted factory's create() runs. The static
 * create() builds this Factory from providers, and get() then produces a fresh assisted factory on
 * each call. newInstance() bypasses this Factory and builds an assisted factory directly from the
 * same arguments. All three paths pass the providers in one fixed order that must match the
 * assisted factory's constructor.
 */
package org.valnoria.ldssa.ux.content.item;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldssa.download.GLDownloadManager;
import org.valnoria.ldssa.media.exomedia.manager.PlaylistManager;
import org.valnoria.ldssa.model.db.gl.GlDatabaseWrapper;
import org.valnoria.ldssa.model.prefs.Prefs;
import org.valnoria.ldssa.model.repository.AnnotationRepository;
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
import org.valnoria.mobile.ui.util.LdsUiUtil;
import org.valnoria.mobile.util.LdsNetworkUtil;

/**
 * Implements Dagger's internal Factory interface, whose get() is how the graph obtains an assisted
 * factory whenever one is injected; nothing is cached here, so any sharing comes from scoping
 * applied outside this class.
 */
public final class ContentItemViewModel_AssistedFactory_Factory implements Factory<ContentItemViewModel_AssistedFactory> {
  /**
   * Each field keeps its provider exactly as received. The fields carry a Provider suffix that the
   * assisted factory's constructor parameters drop, but the two are matched by position and type,
   * not by name.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<AnnotationRepository> annotationRepositoryProvider;

  private final Provider<ContentRepository> contentRepositoryProvider;

  private final Provider<ContentRenderer> contentRendererProvider;

  private final Provider<StudyPlanRepository> studyPlanRepositoryProvider;

  private final Provider<DownloadRepository> downloadRepositoryProvider;

  private final Provider<AnnotationListUtil> annotationListUtilProvider;

  private final Provider<Prefs> prefsProvider;

  private final Provider<LdsUiUtil> uiUtilProvider;

  private final Provider<UriUtil> uriUtilProvider;

  private final Provider<LdsNetworkUtil> networkUtilProvider;

  private final Provider<CitationUtil> citationUtilProvider;

  private final Provider<AnalyticsUtil> analyticsUtilProvider;

  private final Provider<PlaylistManager> playlistManagerProvider;

  private final Provider<VideoUtil> videoUtilProvider;

  private final Provider<GLDownloadManager> downloadManagerProvider;

  private final Provider<ContentItemUtil> contentItemUtilProvider;

  private final Provider<GlDatabaseWrapper> glDatabaseWrapperProvider;

  /**
   * Only stores references and calls none of the providers, so constructing this Factory is cheap
   * and does not touch any dependency value. A null provider is stored as is and would surface
   * only when the assisted factory later calls get() on it.
   */
  public ContentItemViewModel_AssistedFactory_Factory(Provider<Application> applicationProvider,
      Provider<AnnotationRepository> annotationRepositoryProvider,
      Provider<ContentRepository> contentRepositoryProvider,
      Provider<ContentRenderer> contentRendererProvider,
      Provider<StudyPlanRepository> studyPlanRepositoryProvider,
      Provider<DownloadRepository> downloadRepositoryProvider,
      Provider<AnnotationListUtil> annotationListUtilProvider, Provider<Prefs> prefsProvider,
      Provider<LdsUiUtil> uiUtilProvider, Provider<UriUtil> uriUtilProvider,
      Provider<LdsNetworkUtil> networkUtilProvider, Provider<CitationUtil> citationUtilProvider,
      Provider<AnalyticsUtil> analyticsUtilProvider,
      Provider<PlaylistManager> playlistManagerProvider, Provider<VideoUtil> videoUtilProvider,
      Provider<GLDownloadManager> downloadManagerProvider,
      Provider<ContentItemUtil> contentItemUtilProvider,
      Provider<GlDatabaseWrapper> glDatabaseWrapperProvider) {
    this.applicationProvider = applicationProvider;
    this.annotationRepositoryProvider = annotationRepositoryProvider;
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
   * Returns a new assisted factory on every call, never a cached one, and each wraps these same
   * provider objects. Assisted factories obtained this way therefore resolve dependencies from
   * identical sources: view models created through any of them see one shared instance from a
   * singleton-scoped provider and separate instances from an unscoped one.
   */
  @Override
  public ContentItemViewModel_AssistedFactory get() {
    return new ContentItemViewModel_AssistedFactory(applicationProvider, annotationRepositoryProvider, contentRepositoryProvider, contentRendererProvider, studyPlanRepositoryProvider, downloadRepositoryProvider, annotationListUtilProvider, prefsProvider, uiUtilProvider, uriUtilProvider, networkUtilProvider, citationUtilProvider, analyticsUtilProvider, playlistManagerProvider, videoUtilProvider, downloadManagerProvider, contentItemUtilProvider, glDatabaseWrapperProvider);
  }

  /**
   * Static entry point the graph uses to obtain this Factory; it adds nothing beyond the
   * constructor, and its parameter order matches both the constructor and the field order used by
   * get().
   */
  public static ContentItemViewModel_AssistedFactory_Factory create(
      Provider<Application> applicationProvider,
      Provider<AnnotationRepository> annotationRepositoryProvider,
      Provider<ContentRepository> contentRepositoryProvider,
      Provider<ContentRenderer> contentRendererProvider,
      Provider<StudyPlanRepository> studyPlanRepositoryProvider,
      Provider<DownloadRepository> downloadRepositoryProvider,
      Provider<AnnotationListUtil> annotationListUtilProvider, Provider<Prefs> prefsProvider,
      Provider<LdsUiUtil> uiUtilProvider, Provider<UriUtil> uriUtilProvider,
      Provider<LdsNetworkUtil> networkUtilProvider, Provider<CitationUtil> citationUtilProvider,
      Provider<AnalyticsUtil> analyticsUtilProvider,
      Provider<PlaylistManager> playlistManagerProvider, Provider<VideoUtil> videoUtilProvider,
      Provider<GLDownloadManager> downloadManagerProvider,
      Provider<ContentItemUtil> contentItemUtilProvider,
      Provider<GlDatabaseWrapper> glDatabaseWrapperProvider) {
    // Each call returns a new Factory, so repeated calls share no state; because the class holds
    // only the providers, two Factories built from the same arguments behave identically.
    return new ContentItemViewModel_AssistedFactory_Factory(applicationProvider, annotationRepositoryProvider, contentRepositoryProvider, contentRendererProvider, studyPlanRepositoryProvider, downloadRepositoryProvider, annotationListUtilProvider, prefsProvider, uiUtilProvider, uriUtilProvider, networkUtilProvider, citationUtilProvider, analyticsUtilProvider, playlistManagerProvider, videoUtilProvider, downloadManagerProvider, contentItemUtilProvider, glDatabaseWrapperProvider);
  }

  /**
   * Builds the assisted factory directly, without a Factory wrapper, for callers that already hold
   * the providers; the result is equivalent to what get() returns from a Factory built with the
   * same arguments.
   */
  public static ContentItemViewModel_AssistedFactory newInstance(
      Provider<Application> applicationProvider,
      Provider<AnnotationRepository> annotationRepositoryProvider,
      Provider<ContentRepository> contentRepositoryProvider,
      Provider<ContentRenderer> contentRendererProvider,
      Provider<StudyPlanRepository> studyPlanRepositoryProvider,
      Provider<DownloadRepository> downloadRepositoryProvider,
      Provider<AnnotationListUtil> annotationListUtilProvider, Provider<Prefs> prefsProvider,
      Provider<LdsUiUtil> uiUtilProvider, Provider<UriUtil> uriUtilProvider,
      Provider<LdsNetworkUtil> networkUtilProvider, Provider<CitationUtil> citationUtilProvider,
      Provider<AnalyticsUtil> analyticsUtilProvider,
      Provider<PlaylistManager> playlistManagerProvider, Provider<VideoUtil> videoUtilProvider,
      Provider<GLDownloadManager> downloadManagerProvider,
      Provider<ContentItemUtil> contentItemUtilProvider,
      Provider<GlDatabaseWrapper> glDatabaseWrapperProvider) {
    // Like get(), this passes providers rather than their values, so the view model's dependencies
    // are still resolved only when create() is called on the returned object.
    return new ContentItemViewModel_AssistedFactory(applicationProvider, annotationRepositoryProvider, contentRepositoryProvider, contentRendererProvider, studyPlanRepositoryProvider, downloadRepositoryProvider, annotationListUtilProvider, prefsProvider, uiUtilProvider, uriUtilProvider, networkUtilProvider, citationUtilProvider, analyticsUtilProvider, playlistManagerProvider, videoUtilProvider, downloadManagerProvider, contentItemUtilProvider, glDatabaseWrapperProvider);
  }
}

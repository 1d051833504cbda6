/*
 * Builds ContentItemViewModel instances on demand from eighteen injected dependencies. The
 * constructor only stores a Provider for each dependency; nothing is resolved until create() is
 * called. At that point every provider is asked for its value, and the results are passed by
 * position to the view model's constructor. A caller can hold one factory and call create() any
 * number of times, and each call produces a separate view model.
 */
package org.valnoria.ldssa.ux.content.item;

import android.app.Application;

import com.vikingsen.inject.viewmodel.ViewModelBasicFactory;

import javax.inject.Inject;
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
 * Implements the no-argument factory contract of the view model library, so callers never supply
 * dependencies themselves; everything comes from the providers captured at construction.
 */
public final class ContentItemViewModel_AssistedFactory implements ViewModelBasicFactory<ContentItemViewModel> {
  /**
   * Every field holds a provider rather than a resolved value, so each create() call fetches its
   * dependencies at that moment; whether two view models share an instance depends on how each
   * provider is scoped, not on this class.
   */
  private final Provider<Application> application;

  private final Provider<AnnotationRepository> annotationRepository;

  private final Provider<ContentRepository> contentRepository;

  private final Provider<ContentRenderer> contentRenderer;

  private final Provider<StudyPlanRepository> studyPlanRepository;

  private final Provider<DownloadRepository> downloadRepository;

  private final Provider<AnnotationListUtil> annotationListUtil;

  private final Provider<Prefs> prefs;

  private final Provider<LdsUiUtil> uiUtil;

  private final Provider<UriUtil> uriUtil;

  private final Provider<LdsNetworkUtil> networkUtil;

  private final Provider<CitationUtil> citationUtil;

  private final Provider<AnalyticsUtil> analyticsUtil;

  private final Provider<PlaylistManager> playlistManager;

  private final Provider<VideoUtil> videoUtil;

  private final Provider<GLDownloadManager> downloadManager;

  private final Provider<ContentItemUtil> contentItemUtil;

  private final Provider<GlDatabaseWrapper> glDatabaseWrapper;

  @Inject
  public ContentItemViewModel_AssistedFactory(Provider<Application> application,
      Provider<AnnotationRepository> annotationRepository,
      Provider<ContentRepository> contentRepository, Provider<ContentRenderer> contentRenderer,
      Provider<StudyPlanRepository> studyPlanRepository,
      Provider<DownloadRepository> downloadRepository,
      Provider<AnnotationListUtil> annotationListUtil, Provider<Prefs> prefs,
      Provider<LdsUiUtil> uiUtil, Provider<UriUtil> uriUtil, Provider<LdsNetworkUtil> networkUtil,
      Provider<CitationUtil> citationUtil, Provider<AnalyticsUtil> analyticsUtil,
      Provider<PlaylistManager> playlistManager, Provider<VideoUtil> videoUtil,
      Provider<GLDownloadManager> downloadManager, Provider<ContentItemUtil> contentItemUtil,
      Provider<GlDatabaseWrapper> glDatabaseWrapper) {
    this.application = application;
    this.annotationRepository = annotationRepository;
    this.contentRepository = contentRepository;
    this.contentRenderer = contentRenderer;
    this.studyPlanRepository = studyPlanRepository;
    this.downloadRepository = downloadRepository;
    this.annotationListUtil = annotationListUtil;
    this.prefs = prefs;
    this.uiUtil = uiUtil;
    this.uriUtil = uriUtil;
    this.networkUtil = networkUtil;
    this.citationUtil = citationUtil;
    this.analyticsUtil = analyticsUtil;
    this.playlistManager = playlistManager;
    this.videoUtil = videoUtil;
    this.downloadManager = downloadManager;
    this.contentItemUtil = contentItemUtil;
    this.glDatabaseWrapper = glDatabaseWrapper;
  }

  /**
   * Each call returns a new ContentItemViewModel after calling get() once on every provider, in
   * field order. Arguments are matched purely by position, so adding, removing or reordering a
   * view model constructor parameter needs the same change in this call. If any provider throws,
   * no view model is returned and the exception propagates out of create().
   */
  @Override
  public ContentItemViewModel create() {
    return new ContentItemViewModel(application.get(), annotationRepository.get(), contentRepository.get(), contentRenderer.get(), studyPlanRepository.get(), downloadRepository.get(), annotationListUtil.get(), prefs.get(), uiUtil.get(), uriUtil.get(), networkUtil.get(), citationUtil.get(), analyticsUtil.get(), playlistManager.get(), videoUtil.get(), downloadManager.get(), contentItemUtil.get(), glDatabaseWrapper.get())
    ;
  }
}

/*
 * Creates ContentItemWebViewModel instances from nineteen injected dependencies plus a
 * SavedStateHandle that is passed in at each creation rather than injected. The injected
 * constructor stores one provider per dependency. create(handle) resolves each provider once, in
 * field order, and passes those values to the view-model constructor, with the handle last. Since
 * the handle arrives at call time, one factory instance can serve many view models, each tied to
 * its own saved state. Provider lookups happen only inside create, so building the factory does no
 * resolution work.
 */
package org.valnoria.ldssa.ux.content.item.web;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import com.vikingsen.inject.viewmodel.savedstate.ViewModelSavedStateFactory;

import javax.inject.Inject;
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

public final class ContentItemWebViewModel_AssistedFactory implements ViewModelSavedStateFactory<ContentItemWebViewModel> {
  /**
   * Typed as Application, so the view model is handed the application object rather than any other
   * kind of context.
   */
  private final Provider<Application> application;

  private final Provider<AnnotationRepository> annotationRepository;

  private final Provider<CatalogRepository> catalogRepository;

  private final Provider<ContentRepository> contentRepository;

  private final Provider<ContentRenderer> contentRenderer;

  private final Provider<StudyPlanRepository> studyPlanRepository;

  private final Provider<DownloadRepository> downloadRepository;

  private final Provider<AnnotationListUtil> annotationListUtil;

  private final Provider<Prefs> prefs;

  private final Provider<LdsUiUtil> uiUtil;

  private final Provider<UriUtil> uriUtil;

  private final Provider<NetworkUtil> networkUtil;

  private final Provider<CitationUtil> citationUtil;

  private final Provider<AnalyticsUtil> analyticsUtil;

  private final Provider<PlaylistManager> playlistManager;

  private final Provider<VideoUtil> videoUtil;

  private final Provider<GLDownloadManager> downloadManager;

  private final Provider<ContentItemUtil> contentItemUtil;

  private final Provider<GlDatabaseWrapper> glDatabaseWrapper;

  /**
   * Every provider is stored as-is, with no get() call, so a binding that is costly or fails to
   * resolve has no effect until create runs.
   */
  @Inject
  public ContentItemWebViewModel_AssistedFactory(Provider<Application> application,
      Provider<AnnotationRepository> annotationRepository,
      Provider<CatalogRepository> catalogRepository,
      Provider<ContentRepository> contentRepository, Provider<ContentRenderer> contentRenderer,
      Provider<StudyPlanRepository> studyPlanRepository,
      Provider<DownloadRepository> downloadRepository,
      Provider<AnnotationListUtil> annotationListUtil, Provider<Prefs> prefs,
      Provider<LdsUiUtil> uiUtil, Provider<UriUtil> uriUtil, Provider<NetworkUtil> networkUtil,
      Provider<CitationUtil> citationUtil, Provider<AnalyticsUtil> analyticsUtil,
      Provider<PlaylistManager> playlistManager, Provider<VideoUtil> videoUtil,
      Provider<GLDownloadManager> downloadManager, Provider<ContentItemUtil> contentItemUtil,
      Provider<GlDatabaseWrapper> glDatabaseWrapper) {
    this.application = application;
    this.annotationRepository = annotationRepository;
    this.catalogRepository = catalogRepository;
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
   * The handle parameter is the only input that does not come from the dependency graph. It is
   * what makes this an assisted factory rather than a plain provider of view models.
   */
  @Override
  public ContentItemWebViewModel create(SavedStateHandle handle) {
    // Arguments are evaluated left to right, so the providers are queried in the listed order. If
    // any get() throws, no view model is built and the exception reaches the caller. The handle
    // must stay last to match the view-model constructor. The parameter types are distinct, so an
    // argument out of order fails to compile rather than miswiring.
    return new ContentItemWebViewModel(application.get(), annotationRepository.get(), catalogRepository.get(), contentRepository.get(), contentRenderer.get(), studyPlanRepository.get(), downloadRepository.get(), annotationListUtil.get(), prefs.get(), uiUtil.get(), uriUtil.get(), networkUtil.get(), citationUtil.get(), analyticsUtil.get(), playlistManager.get(), videoUtil.get(), downloadManager.get(), contentItemUtil.get(), glDatabaseWrapper.get(), handle);
  }
}

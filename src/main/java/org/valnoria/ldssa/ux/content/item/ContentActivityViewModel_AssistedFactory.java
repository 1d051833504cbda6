/*
 * Builds ContentActivityViewModel instances for a saved-state ViewModel factory. It pairs fourteen
 * injected dependency providers with a SavedStateHandle that the caller supplies for each
 * ViewModel. The constructor only stores the providers. Nothing is resolved until create runs;
 * then each provider's get is called and the results are passed, with the handle, to the
 * ViewModel's constructor.
 */
package org.valnoria.ldssa.ux.content.item;

import androidx.lifecycle.SavedStateHandle;

import com.vikingsen.inject.viewmodel.savedstate.ViewModelSavedStateFactory;

import javax.inject.Inject;
import javax.inject.Provider;

import kotlinx.serialization.json.Json;

import org.valnoria.ldssa.media.exomedia.manager.PlaylistManager;
import org.valnoria.ldssa.media.texttospeech.TextToSpeechManager;
import org.valnoria.ldssa.model.prefs.Prefs;
import org.valnoria.ldssa.model.repository.CatalogRepository;
import org.valnoria.ldssa.model.repository.ContentRepository;
import org.valnoria.ldssa.model.repository.DownloadRepository;
import org.valnoria.ldssa.model.repository.MediaRepository;
import org.valnoria.ldssa.model.repository.NavigationRepository;
import org.valnoria.ldssa.model.repository.StudyPlanRepository;
import org.valnoria.ldssa.util.AnalyticsUtil;
import org.valnoria.ldssa.util.GLFileUtil;
import org.valnoria.ldssa.util.UriUtil;
import org.valnoria.mobile.network.NetworkUtil;

/**
 * Implements ViewModelSavedStateFactory, so the saved-state ViewModel library can ask for a
 * ContentActivityViewModel with its own SavedStateHandle; every other constructor argument comes
 * from the held providers.
 */
public final class ContentActivityViewModel_AssistedFactory implements ViewModelSavedStateFactory<ContentActivityViewModel> {
  /**
   * Each field holds a Provider rather than a value, so a dependency is looked up once per create
   * call, not once when this factory is built.
   */
  private final Provider<Prefs> prefs;

  private final Provider<Json> json;

  private final Provider<NetworkUtil> networkUtil;

  private final Provider<PlaylistManager> playlistManager;

  private final Provider<TextToSpeechManager> textToSpeechManager;

  private final Provider<ContentRepository> contentRepository;

  private final Provider<CatalogRepository> catalogRepository;

  private final Provider<DownloadRepository> downloadRepository;

  private final Provider<NavigationRepository> navigationRepository;

  private final Provider<MediaRepository> mediaRepository;

  private final Provider<StudyPlanRepository> studyPlanRepository;

  private final Provider<AnalyticsUtil> analyticsUtil;

  private final Provider<UriUtil> uriUtil;

  private final Provider<GLFileUtil> fileUtil;

  /**
   * Dagger supplies the fourteen providers here, and no lookups happen, so building this factory
   * does not create any of the dependencies.
   */
  @Inject
  public ContentActivityViewModel_AssistedFactory(Provider<Prefs> prefs, Provider<Json> json,
      Provider<NetworkUtil> networkUtil, Provider<PlaylistManager> playlistManager,
      Provider<TextToSpeechManager> textToSpeechManager,
      Provider<ContentRepository> contentRepository, Provider<CatalogRepository> catalogRepository,
      Provider<DownloadRepository> downloadRepository,
      Provider<NavigationRepository> navigationRepository,
      Provider<MediaRepository> mediaRepository,
      Provider<StudyPlanRepository> studyPlanRepository, Provider<AnalyticsUtil> analyticsUtil,
      Provider<UriUtil> uriUtil, Provider<GLFileUtil> fileUtil) {
    this.prefs = prefs;
    this.json = json;
    this.networkUtil = networkUtil;
    this.playlistManager = playlistManager;
    this.textToSpeechManager = textToSpeechManager;
    this.contentRepository = contentRepository;
    this.catalogRepository = catalogRepository;
    this.downloadRepository = downloadRepository;
    this.navigationRepository = navigationRepository;
    this.mediaRepository = mediaRepository;
    this.studyPlanRepository = studyPlanRepository;
    this.analyticsUtil = analyticsUtil;
    this.uriUtil = uriUtil;
    this.fileUtil = fileUtil;
  }

  /**
   * The SavedStateHandle is the one argument that injection cannot supply, which is why it comes
   * from the caller instead of from a stored provider.
   */
  @Override
  public ContentActivityViewModel create(SavedStateHandle handle) {
    // Arguments are positional and must follow the ViewModel constructor's parameter order, with
    // the handle last. Whether repeated calls share a dependency instance depends on how each
    // provider is bound, not on this code.
    return new ContentActivityViewModel(prefs.get(), json.get(), networkUtil.get(), playlistManager.get(), textToSpeechManager.get(), contentRepository.get(), catalogRepository.get(), downloadRepository.get(), navigationRepository.get(), mediaRepository.get(), studyPlanRepository.get(), analyticsUtil.get(), uriUtil.get(), fileUtil.get(), handle);
  }
}

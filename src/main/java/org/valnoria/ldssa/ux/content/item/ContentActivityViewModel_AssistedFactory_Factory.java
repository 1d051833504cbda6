/*
 * Supplies ContentActivityViewModel_AssistedFactory objects to Dagger's object graph. It stores
 * fourteen providers, and get hands those same providers, not values taken from them, to
 * newInstance, which wraps them in a new assisted factory. The chain runs from create, to get, to
 * newInstance, and finally to the assisted factory's own create when a ViewModel is actually
 * needed. Only that last step resolves any dependency.
 */
package org.valnoria.ldssa.ux.content.item;

import dagger.internal.Factory;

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
 * Implements Dagger's Factory interface, so the graph treats it as a Provider of the assisted
 * factory.
 */
public final class ContentActivityViewModel_AssistedFactory_Factory implements Factory<ContentActivityViewModel_AssistedFactory> {
  /**
   * These providers mirror the assisted factory's fields one for one and in the same order. Adding
   * a ViewModel dependency therefore also needs a new field, constructor parameter, create and
   * newInstance parameter, and argument here.
   */
  private final Provider<Prefs> prefsProvider;

  private final Provider<Json> jsonProvider;

  private final Provider<NetworkUtil> networkUtilProvider;

  private final Provider<PlaylistManager> playlistManagerProvider;

  private final Provider<TextToSpeechManager> textToSpeechManagerProvider;

  private final Provider<ContentRepository> contentRepositoryProvider;

  private final Provider<CatalogRepository> catalogRepositoryProvider;

  private final Provider<DownloadRepository> downloadRepositoryProvider;

  private final Provider<NavigationRepository> navigationRepositoryProvider;

  private final Provider<MediaRepository> mediaRepositoryProvider;

  private final Provider<StudyPlanRepository> studyPlanRepositoryProvider;

  private final Provider<AnalyticsUtil> analyticsUtilProvider;

  private final Provider<UriUtil> uriUtilProvider;

  private final Provider<GLFileUtil> fileUtilProvider;

  /**
   * Only stores the providers; nothing is resolved during construction.
   */
  public ContentActivityViewModel_AssistedFactory_Factory(Provider<Prefs> prefsProvider,
      Provider<Json> jsonProvider, Provider<NetworkUtil> networkUtilProvider,
      Provider<PlaylistManager> playlistManagerProvider,
      Provider<TextToSpeechManager> textToSpeechManagerProvider,
      Provider<ContentRepository> contentRepositoryProvider,
      Provider<CatalogRepository> catalogRepositoryProvider,
      Provider<DownloadRepository> downloadRepositoryProvider,
      Provider<NavigationRepository> navigationRepositoryProvider,
      Provider<MediaRepository> mediaRepositoryProvider,
      Provider<StudyPlanRepository> studyPlanRepositoryProvider,
      Provider<AnalyticsUtil> analyticsUtilProvider, Provider<UriUtil> uriUtilProvider,
      Provider<GLFileUtil> fileUtilProvider) {
    this.prefsProvider = prefsProvider;
    this.jsonProvider = jsonProvider;
    this.networkUtilProvider = networkUtilProvider;
    this.playlistManagerProvider = playlistManagerProvider;
    this.textToSpeechManagerProvider = textToSpeechManagerProvider;
    this.contentRepositoryProvider = contentRepositoryProvider;
    this.catalogRepositoryProvider = catalogRepositoryProvider;
    this.downloadRepositoryProvider = downloadRepositoryProvider;
    this.navigationRepositoryProvider = navigationRepositoryProvider;
    this.mediaRepositoryProvider = mediaRepositoryProvider;
    this.studyPlanRepositoryProvider = studyPlanRepositoryProvider;
    this.analyticsUtilProvider = analyticsUtilProvider;
    this.uriUtilProvider = uriUtilProvider;
    this.fileUtilProvider = fileUtilProvider;
  }

  /**
   * Each call returns a new assisted factory, because newInstance always calls the constructor and
   * nothing is cached here. Because the providers pass through unresolved, get itself triggers no
   * dependency lookups.
   */
  @Override
  public ContentActivityViewModel_AssistedFactory get() {
    return newInstance(prefsProvider, jsonProvider, networkUtilProvider, playlistManagerProvider, textToSpeechManagerProvider, contentRepositoryProvider, catalogRepositoryProvider, downloadRepositoryProvider, navigationRepositoryProvider, mediaRepositoryProvider, studyPlanRepositoryProvider, analyticsUtilProvider, uriUtilProvider, fileUtilProvider);
  }

  /**
   * Equivalent to calling the constructor with the same fourteen providers in the same order.
   */
  public static ContentActivityViewModel_AssistedFactory_Factory create(
      Provider<Prefs> prefsProvider, Provider<Json> jsonProvider,
      Provider<NetworkUtil> networkUtilProvider,
      Provider<PlaylistManager> playlistManagerProvider,
      Provider<TextToSpeechManager> textToSpeechManagerProvider,
      Provider<ContentRepository> contentRepositoryProvider,
      Provider<CatalogRepository> catalogRepositoryProvider,
      Provider<DownloadRepository> downloadRepositoryProvider,
      Provider<NavigationRepository> navigationRepositoryProvider,
      Provider<MediaRepository> mediaRepositoryProvider,
      Provider<StudyPlanRepository> studyPlanRepositoryProvider,
      Provider<AnalyticsUtil> analyticsUtilProvider, Provider<UriUtil> uriUtilProvider,
      Provider<GLFileUtil> fileUtilProvider) {
    return new ContentActivityViewModel_AssistedFactory_Factory(prefsProvider, jsonProvider, networkUtilProvider, playlistManagerProvider, textToSpeechManagerProvider, contentRepositoryProvider, catalogRepositoryProvider, downloadRepositoryProvider, navigationRepositoryProvider, mediaRepositoryProvider, studyPlanRepositoryProvider, analyticsUtilProvider, uriUtilProvider, fileUtilProvider);
  }

  /**
   * Usable without a Factory instance. The parameter order follows the assisted factory's
   * constructor. Every parameter has a different type, so a swapped argument fails to compile
   * rather than wiring the wrong dependency.
   */
  public static ContentActivityViewModel_AssistedFactory newInstance(Provider<Prefs> prefsProvider,
      Provider<Json> jsonProvider, Provider<NetworkUtil> networkUtilProvider,
      Provider<PlaylistManager> playlistManagerProvider,
      Provider<TextToSpeechManager> textToSpeechManagerProvider,
      Provider<ContentRepository> contentRepositoryProvider,
      Provider<CatalogRepository> catalogRepositoryProvider,
      Provider<DownloadRepository> downloadRepositoryProvider,
      Provider<NavigationRepository> navigationRepositoryProvider,
      Provider<MediaRepository> mediaRepositoryProvider,
      Provider<StudyPlanRepository> studyPlanRepositoryProvider,
      Provider<AnalyticsUtil> analyticsUtilProvider, Provider<UriUtil> uriUtilProvider,
      Provider<GLFileUtil> fileUtilProvider) {
    // The providers pass straight through. The assisted factory calls get on them only when it
    // builds each ViewModel.
    return new ContentActivityViewModel_AssistedFactory(prefsProvider, jsonProvider, networkUtilProvider, playlistManagerProvider, textToSpeechManagerProvider, contentRepositoryProvider, catalogRepositoryProvider, downloadRepositoryProvider, navigationRepositoryProvider, mediaRepositoryProvider, studyPlanRepositoryProvider, analyticsUtilProvider, uriUtilProvider, fileUtilProvider);
  }
}

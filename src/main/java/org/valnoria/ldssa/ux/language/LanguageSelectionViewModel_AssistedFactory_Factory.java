/*
 * Supplies LanguageSelectionViewModel_AssistedFactory instances to the injection graph through the
 * Dagger Factory interface. It keeps the same ten providers the assisted factory needs, and get()
 * forwards them unchanged to newInstance. Resolving the view model's dependencies is therefore
 * still deferred until the assisted factory's own create() runs. The static create() builds this
 * Factory, and newInstance builds an assisted factory without needing a Factory object. Nothing is
 * cached, so each get() returns a new assisted factory.
 */
package org.valnoria.ldssa.ux.language;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldssa.download.GLDownloadManager;
import org.valnoria.ldssa.media.exomedia.manager.PlaylistManager;
import org.valnoria.ldssa.media.texttospeech.TextToSpeechManager;
import org.valnoria.ldssa.model.repository.DownloadCatalogRepository;
import org.valnoria.ldssa.model.repository.DownloadRepository;
import org.valnoria.ldssa.model.repository.ScreensRepository;
import org.valnoria.ldssa.model.repository.language.LanguageRepository;
import org.valnoria.ldssa.util.CatalogUtil;
import org.valnoria.ldssa.util.ContentItemDownloadUtil;

public final class LanguageSelectionViewModel_AssistedFactory_Factory implements Factory<LanguageSelectionViewModel_AssistedFactory> {
  /**
   * These fields mirror the assisted factory's constructor parameters one for one and in the same
   * order. get() can then hand them straight through.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<LanguageRepository> languageRepositoryProvider;

  private final Provider<DownloadCatalogRepository> downloadCatalogRepositoryProvider;

  private final Provider<ScreensRepository> screensRepositoryProvider;

  private final Provider<DownloadRepository> downloadRepositoryProvider;

  private final Provider<ContentItemDownloadUtil> contentItemDownloadUtilProvider;

  private final Provider<PlaylistManager> playlistManagerProvider;

  private final Provider<TextToSpeechManager> textToSpeechManagerProvider;

  private final Provider<GLDownloadManager> downloadManagerProvider;

  private final Provider<CatalogUtil> catalogUtilProvider;

  /**
   * Only stores the providers. No dependency is looked up here, so constructing this object is
   * cheap and cannot fail on a missing binding at this point.
   */
  public LanguageSelectionViewModel_AssistedFactory_Factory(
      Provider<Application> applicationProvider,
      Provider<LanguageRepository> languageRepositoryProvider,
      Provider<DownloadCatalogRepository> downloadCatalogRepositoryProvider,
      Provider<ScreensRepository> screensRepositoryProvider,
      Provider<DownloadRepository> downloadRepositoryProvider,
      Provider<ContentItemDownloadUtil> contentItemDownloadUtilProvider,
      Provider<PlaylistManager> playlistManagerProvider,
      Provider<TextToSpeechManager> textToSpeechManagerProvider,
      Provider<GLDownloadManager> downloadManagerProvider,
      Provider<CatalogUtil> catalogUtilProvider) {
    this.applicationProvider = applicationProvider;
    this.languageRepositoryProvider = languageRepositoryProvider;
    this.downloadCatalogRepositoryProvider = downloadCatalogRepositoryProvider;
    this.screensRepositoryProvider = screensRepositoryProvider;
    this.downloadRepositoryProvider = downloadRepositoryProvider;
    this.contentItemDownloadUtilProvider = contentItemDownloadUtilProvider;
    this.playlistManagerProvider = playlistManagerProvider;
    this.textToSpeechManagerProvider = textToSpeechManagerProvider;
    this.downloadManagerProvider = downloadManagerProvider;
    this.catalogUtilProvider = catalogUtilProvider;
  }

  @Override
  public LanguageSelectionViewModel_AssistedFactory get() {
    // The providers themselves are passed on, not their values. The assisted factory's constructor
    // takes Provider parameters, and calling get() here would also fetch every dependency long
    // before any view model is requested.
    return newInstance(applicationProvider, languageRepositoryProvider, downloadCatalogRepositoryProvider, screensRepositoryProvider, downloadRepositoryProvider, contentItemDownloadUtilProvider, playlistManagerProvider, textToSpeechManagerProvider, downloadManagerProvider, catalogUtilProvider);
  }

  /**
   * Static entry point that only wraps the constructor. Callers can wire this Factory from
   * providers without naming the constructor, and the two must keep identical parameter lists.
   */
  public static LanguageSelectionViewModel_AssistedFactory_Factory create(
      Provider<Application> applicationProvider,
      Provider<LanguageRepository> languageRepositoryProvider,
      Provider<DownloadCatalogRepository> downloadCatalogRepositoryProvider,
      Provider<ScreensRepository> screensRepositoryProvider,
      Provider<DownloadRepository> downloadRepositoryProvider,
      Provider<ContentItemDownloadUtil> contentItemDownloadUtilProvider,
      Provider<PlaylistManager> playlistManagerProvider,
      Provider<TextToSpeechManager> textToSpeechManagerProvider,
      Provider<GLDownloadManager> downloadManagerProvider,
      Provider<CatalogUtil> catalogUtilProvider) {
    return new LanguageSelectionViewModel_AssistedFactory_Factory(applicationProvider, languageRepositoryProvider, downloadCatalogRepositoryProvider, screensRepositoryProvider, downloadRepositoryProvider, contentItemDownloadUtilProvider, playlistManagerProvider, textToSpeechManagerProvider, downloadManagerProvider, catalogUtilProvider);
  }

  public static LanguageSelectionViewModel_AssistedFactory newInstance(
      Provider<Application> applicationProvider,
      Provider<LanguageRepository> languageRepositoryProvider,
      Provider<DownloadCatalogRepository> downloadCatalogRepositoryProvider,
      Provider<ScreensRepository> screensRepositoryProvider,
      Provider<DownloadRepository> downloadRepositoryProvider,
      Provider<ContentItemDownloadUtil> contentItemDownloadUtilProvider,
      Provider<PlaylistManager> playlistManagerProvider,
      Provider<TextToSpeechManager> textToSpeechManagerProvider,
      Provider<GLDownloadManager> downloadManagerProvider,
      Provider<CatalogUtil> catalogUtilProvider) {
    return new LanguageSelectionViewModel_AssistedFactory(applicationProvider, languageRepositoryProvider, downloadCatalogRepositoryProvider, screensRepositoryProvider, downloadRepositoryProvider, contentItemDownloadUtilProvider, playlistManagerProvider, textToSpeechManagerProvider, downloadManagerProvider, catalogUtilProvider);
  }
}

/*
 * Builds a LanguageSelectionViewModel on demand from ten injected Providers. The constructor only
 * stores the providers and resolves nothing. Each create() call asks every provider for a value
 * once and passes the ten results in order to the view model's constructor, which makes a new view
 * model each time. Whether two view models share a repository or manager therefore depends on how
 * each provider is scoped, not on this class.
 */
package org.valnoria.ldssa.ux.language;

import android.app.Application;

import com.vikingsen.inject.viewmodel.ViewModelBasicFactory;

import javax.inject.Inject;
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

public final class LanguageSelectionViewModel_AssistedFactory implements ViewModelBasicFactory<LanguageSelectionViewModel> {
  /**
   * Providers are held rather than resolved instances, so dependencies are only fetched when a
   * view model is actually created. Each later create() can receive fresh values from an unscoped
   * provider.
   */
  private final Provider<Application> application;

  private final Provider<LanguageRepository> languageRepository;

  private final Provider<DownloadCatalogRepository> downloadCatalogRepository;

  private final Provider<ScreensRepository> screensRepository;

  private final Provider<DownloadRepository> downloadRepository;

  private final Provider<ContentItemDownloadUtil> contentItemDownloadUtil;

  private final Provider<PlaylistManager> playlistManager;

  private final Provider<TextToSpeechManager> textToSpeechManager;

  private final Provider<GLDownloadManager> downloadManager;

  private final Provider<CatalogUtil> catalogUtil;

  @Inject
  public LanguageSelectionViewModel_AssistedFactory(Provider<Application> application,
      Provider<LanguageRepository> languageRepository,
      Provider<DownloadCatalogRepository> downloadCatalogRepository,
      Provider<ScreensRepository> screensRepository,
      Provider<DownloadRepository> downloadRepository,
      Provider<ContentItemDownloadUtil> contentItemDownloadUtil,
      Provider<PlaylistManager> playlistManager,
      Provider<TextToSpeechManager> textToSpeechManager,
      Provider<GLDownloadManager> downloadManager, Provider<CatalogUtil> catalogUtil) {
    this.application = application;
    this.languageRepository = languageRepository;
    this.downloadCatalogRepository = downloadCatalogRepository;
    this.screensRepository = screensRepository;
    this.downloadRepository = downloadRepository;
    this.contentItemDownloadUtil = contentItemDownloadUtil;
    this.playlistManager = playlistManager;
    this.textToSpeechManager = textToSpeechManager;
    this.downloadManager = downloadManager;
    this.catalogUtil = catalogUtil;
  }

  @Override
  public LanguageSelectionViewModel create() {
    // Arguments go in the exact order the view model's constructor declares them. Adding, removing
    // or reordering a dependency there means changing this call, the fields and the injected
    // constructor together.
    return new LanguageSelectionViewModel(application.get(), languageRepository.get(), downloadCatalogRepository.get(), screensRepository.get(), downloadRepository.get(), contentItemDownloadUtil.get(), playlistManager.get(), textToSpeechManager.get(), downloadManager.get(), catalogUtil.get());
  }
}

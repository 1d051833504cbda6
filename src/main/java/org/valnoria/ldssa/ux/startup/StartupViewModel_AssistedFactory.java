/*
 * Builds StartupViewModel instances, whose constructor takes eighteen collaborators. The injected
 * constructor only stores providers. create resolves them when a view model is requested and
 * passes them by position to the StartupViewModel constructor. The class implements
 * ViewModelBasicFactory, so callers obtain a view model by calling create with no arguments and
 * never see the dependencies.
 */
package org.valnoria.ldssa.ux.startup;

import android.app.Application;

import com.vikingsen.inject.viewmodel.ViewModelBasicFactory;

import javax.inject.Inject;
import javax.inject.Provider;

import org.valnoria.ldsaccount.okta.AuthenticationManager;
import org.valnoria.ldssa.download.CheckDownloadsTask;
import org.valnoria.ldssa.download.GLDownloadManager;
import org.valnoria.ldssa.model.prefs.Prefs;
import org.valnoria.ldssa.model.remoteconfig.RemoteConfig;
import org.valnoria.ldssa.model.repository.DownloadedContentRepository;
import org.valnoria.ldssa.model.repository.HistoryRepository;
import org.valnoria.ldssa.model.repository.language.LanguageRepository;
import org.valnoria.ldssa.util.CatalogUtil;
import org.valnoria.ldssa.util.FontsUpdateUtil;
import org.valnoria.ldssa.util.StylesUpdateUtil;
import org.valnoria.ldssa.util.TipsUtil;
import org.valnoria.ldssa.work.WorkScheduler;
import org.valnoria.mobile.about.remoteconfig.feedback.FeedbackRemoteConfigSync;
import org.valnoria.mobile.download.DownloadManagerHelper;
import org.valnoria.mobile.util.LdsStorageUtil;
import org.valnoria.mobile.util.LdsTimeUtil;

public final class StartupViewModel_AssistedFactory implements ViewModelBasicFactory<StartupViewModel> {
  /**
   * Stores providers only; nothing is resolved here, so building this factory constructs none of
   * the eighteen dependencies.
   */
  @Inject
  public StartupViewModel_AssistedFactory(Provider<DownloadManagerHelper> downloadManagerHelper,
      Provider<Application> application, Provider<Prefs> prefs,
      Provider<CatalogUtil> catalogUtil, Provider<LdsTimeUtil> timeUtil,
      Provider<HistoryRepository> historyRepository, Provider<TipsUtil> tipsUtil,
      Provider<CheckDownloadsTask> checkDownloadsTaskProvider,
      Provider<GLDownloadManager> glDownloadManager, Provider<StylesUpdateUtil> stylesUpdateUtil,
      Provider<FontsUpdateUtil> fontsUpdateUtil,
      Provider<LanguageRepository> languageRepository,
      Provider<AuthenticationManager> authenticationManager,
      Provider<DownloadedContentRepository> downloadedContentRepository,
      Provider<WorkScheduler> workScheduler, Provider<LdsStorageUtil> ldsStorageUtil,
      Provider<FeedbackRemoteConfigSync> feedbackRemoteConfigSync,
      Provider<RemoteConfig> remoteConfig) {
    this.downloadManagerHelper = downloadManagerHelper;
    this.application = application;
    this.prefs = prefs;
    this.catalogUtil = catalogUtil;
    this.timeUtil = timeUtil;
    this.historyRepository = historyRepository;
    this.tipsUtil = tipsUtil;
    this.checkDownloadsTaskProvider = checkDownloadsTaskProvider;
    this.glDownloadManager = glDownloadManager;
    this.stylesUpdateUtil = stylesUpdateUtil;
    this.fontsUpdateUtil = fontsUpdateUtil;
    this.languageRepository = languageRepository;
    this.authenticationManager = authenticationManager;
    this.downloadedContentRepository = downloadedContentRepository;
    this.workScheduler = workScheduler;
    this.ldsStorageUtil = ldsStorageUtil;
    this.feedbackRemoteConfigSync = feedbackRemoteConfigSync;
    this.remoteConfig = remoteConfig;
  }

  /**
   * Each call yields a new StartupViewModel; whether the objects inside it are shared with earlier
   * calls depends on how the providers are bound.
   */
  @Override
  public StartupViewModel create() {
    // Seventeen providers are resolved here with get. checkDownloadsTaskProvider is instead passed
    // as the Provider itself, so the view model can ask it for CheckDownloadsTask values whenever
    // it needs them rather than holding one fixed instance from construction. Argument order must
    // follow StartupViewModel's constructor exactly.
    return new StartupViewModel(downloadManagerHelper.get(), application.get(), prefs.get(), catalogUtil.get(), timeUtil.get(), historyRepository.get(), tipsUtil.get(), checkDownloadsTaskProvider, glDownloadManager.get(), stylesUpdateUtil.get(), fontsUpdateUtil.get(), languageRepository.get(), authenticationManager.get(), downloadedContentRepository.get(), workScheduler.get(), ldsStorageUtil.get(), feedbackRemoteConfigSync.get(), remoteConfig.get());
  }

  private final Provider<DownloadManagerHelper> downloadManagerHelper;

  /**
   * The Application arrives through a provider like every other dependency, so the view model is
   * given the application object and never an activity.
   */
  private final Provider<Application> application;

  private final Provider<Prefs> prefs;

  private final Provider<CatalogUtil> catalogUtil;

  private final Provider<LdsTimeUtil> timeUtil;

  private final Provider<HistoryRepository> historyRepository;

  private final Provider<TipsUtil> tipsUtil;

  /**
   * Unlike every other field, this provider reaches the view model unresolved; see create.
   */
  private final Provider<CheckDownloadsTask> checkDownloadsTaskProvider;

  private final Provider<GLDownloadManager> glDownloadManager;

  private final Provider<StylesUpdateUtil> stylesUpdateUtil;

  private final Provider<FontsUpdateUtil> fontsUpdateUtil;

  private final Provider<LanguageRepository> languageRepository;

  private final Provider<AuthenticationManager> authenticationManager;

  private final Provider<DownloadedContentRepository> downloadedContentRepository;

  private final Provider<WorkScheduler> workScheduler;

  private final Provider<LdsStorageUtil> ldsStorageUtil;

  private final Provider<FeedbackRemoteConfigSync> feedbackRemoteConfigSync;

  private final Provider<RemoteConfig> remoteConfig;
}

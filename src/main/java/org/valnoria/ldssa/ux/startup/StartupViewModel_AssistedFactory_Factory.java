/*
 * Supplies StartupViewModel_AssistedFactory objects to the dependency graph by holding eighteen
 * Provider handles and forwarding them, unchanged and in a fixed order, to that class's
 * constructor. A caller builds this factory through the static create method or the constructor
 * and then calls get, which routes through the static newInstance; newInstance can also be called
 * directly with providers obtained elsewhere. No Provider.get call happens anywhere here, so
 * building this factory or calling get resolves none of the startup dependencies. The field,
 * parameter and argument order is the same in every method and must match the target constructor's
 * positional parameters.
 */
package org.valnoria.ldssa.ux.startup;

import android.app.Application;

import dagger.internal.Factory;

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

/**
 * Keeps no state besides the providers, so one instance can serve any number of get calls; each
 * field is final and set once by the constructor.
 */
public final class StartupViewModel_AssistedFactory_Factory implements Factory<StartupViewModel_AssistedFactory> {
  /**
   * Each provider field is stored exactly as given; none is checked for null here, and a null
   * provider is passed on as is.
   */
  private final Provider<DownloadManagerHelper> downloadManagerHelperProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<Prefs> prefsProvider;

  private final Provider<CatalogUtil> catalogUtilProvider;

  private final Provider<LdsTimeUtil> timeUtilProvider;

  private final Provider<HistoryRepository> historyRepositoryProvider;

  private final Provider<TipsUtil> tipsUtilProvider;

  private final Provider<CheckDownloadsTask> checkDownloadsTaskProvider;

  private final Provider<GLDownloadManager> glDownloadManagerProvider;

  private final Provider<StylesUpdateUtil> stylesUpdateUtilProvider;

  private final Provider<FontsUpdateUtil> fontsUpdateUtilProvider;

  private final Provider<LanguageRepository> languageRepositoryProvider;

  private final Provider<AuthenticationManager> authenticationManagerProvider;

  private final Provider<DownloadedContentRepository> downloadedContentRepositoryProvider;

  private final Provider<WorkScheduler> workSchedulerProvider;

  private final Provider<LdsStorageUtil> ldsStorageUtilProvider;

  private final Provider<FeedbackRemoteConfigSync> feedbackRemoteConfigSyncProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  /**
   * All eighteen parameter types are distinct, so swapping two arguments here, in create or in
   * newInstance fails to compile rather than wiring a dependency into the wrong slot.
   */
  public StartupViewModel_AssistedFactory_Factory(Provider<DownloadManagerHelper> downloadManagerHelperProvider,
      Provider<Application> applicationProvider, Provider<Prefs> prefsProvider,
      Provider<CatalogUtil> catalogUtilProvider, Provider<LdsTimeUtil> timeUtilProvider,
      Provider<HistoryRepository> historyRepositoryProvider, Provider<TipsUtil> tipsUtilProvider,
      Provider<CheckDownloadsTask> checkDownloadsTaskProvider,
      Provider<GLDownloadManager> glDownloadManagerProvider,
      Provider<StylesUpdateUtil> stylesUpdateUtilProvider,
      Provider<FontsUpdateUtil> fontsUpdateUtilProvider,
      Provider<LanguageRepository> languageRepositoryProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<DownloadedContentRepository> downloadedContentRepositoryProvider,
      Provider<WorkScheduler> workSchedulerProvider, Provider<LdsStorageUtil> ldsStorageUtilProvider,
      Provider<FeedbackRemoteConfigSync> feedbackRemoteConfigSyncProvider,
      Provider<RemoteConfig> remoteConfigProvider) {
    this.downloadManagerHelperProvider = downloadManagerHelperProvider;
    this.applicationProvider = applicationProvider;
    this.prefsProvider = prefsProvider;
    this.catalogUtilProvider = catalogUtilProvider;
    this.timeUtilProvider = timeUtilProvider;
    this.historyRepositoryProvider = historyRepositoryProvider;
    this.tipsUtilProvider = tipsUtilProvider;
    this.checkDownloadsTaskProvider = checkDownloadsTaskProvider;
    this.glDownloadManagerProvider = glDownloadManagerProvider;
    this.stylesUpdateUtilProvider = stylesUpdateUtilProvider;
    this.fontsUpdateUtilProvider = fontsUpdateUtilProvider;
    this.languageRepositoryProvider = languageRepositoryProvider;
    this.authenticationManagerProvider = authenticationManagerProvider;
    this.downloadedContentRepositoryProvider = downloadedContentRepositoryProvider;
    this.workSchedulerProvider = workSchedulerProvider;
    this.ldsStorageUtilProvider = ldsStorageUtilProvider;
    this.feedbackRemoteConfigSyncProvider = feedbackRemoteConfigSyncProvider;
    this.remoteConfigProvider = remoteConfigProvider;
  }

  /**
   * Builds a fresh StartupViewModel_AssistedFactory on every call, because newInstance always uses
   * new and nothing is cached here; the providers themselves, not their values, are handed over,
   * so a Prefs or RemoteConfig instance, for example, is not fetched by this call.
   */
  @Override
  public StartupViewModel_AssistedFactory get() {
    return newInstance(downloadManagerHelperProvider, applicationProvider, prefsProvider, catalogUtilProvider, timeUtilProvider, historyRepositoryProvider, tipsUtilProvider, checkDownloadsTaskProvider, glDownloadManagerProvider, stylesUpdateUtilProvider, fontsUpdateUtilProvider, languageRepositoryProvider, authenticationManagerProvider, downloadedContentRepositoryProvider, workSchedulerProvider, ldsStorageUtilProvider, feedbackRemoteConfigSyncProvider, remoteConfigProvider);
  }

  /**
   * Static entry point that takes the same eighteen providers in the same order and wraps them in
   * a new factory; it does no work beyond the constructor call.
   */
  public static StartupViewModel_AssistedFactory_Factory create(
      Provider<DownloadManagerHelper> downloadManagerHelperProvider,
      Provider<Application> applicationProvider, Provider<Prefs> prefsProvider,
      Provider<CatalogUtil> catalogUtilProvider, Provider<LdsTimeUtil> timeUtilProvider,
      Provider<HistoryRepository> historyRepositoryProvider, Provider<TipsUtil> tipsUtilProvider,
      Provider<CheckDownloadsTask> checkDownloadsTaskProvider,
      Provider<GLDownloadManager> glDownloadManagerProvider,
      Provider<StylesUpdateUtil> stylesUpdateUtilProvider,
      Provider<FontsUpdateUtil> fontsUpdateUtilProvider,
      Provider<LanguageRepository> languageRepositoryProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<DownloadedContentRepository> downloadedContentRepositoryProvider,
      Provider<WorkScheduler> workSchedulerProvider,
      Provider<LdsStorageUtil> ldsStorageUtilProvider,
      Provider<FeedbackRemoteConfigSync> feedbackRemoteConfigSyncProvider,
      Provider<RemoteConfig> remoteConfigProvider) {
    return new StartupViewModel_AssistedFactory_Factory(downloadManagerHelperProvider, applicationProvider, prefsProvider, catalogUtilProvider, timeUtilProvider, historyRepositoryProvider, tipsUtilProvider, checkDownloadsTaskProvider, glDownloadManagerProvider, stylesUpdateUtilProvider, fontsUpdateUtilProvider, languageRepositoryProvider, authenticationManagerProvider, downloadedContentRepositoryProvider, workSchedulerProvider, ldsStorageUtilProvider, feedbackRemoteConfigSyncProvider, remoteConfigProvider);
  }

  /**
   * Creates the assisted factory straight from providers without an intermediate factory object;
   * get delegates here, so a change to the target constructor's signature means updating both this
   * parameter list and the argument list below.
   */
  public static StartupViewModel_AssistedFactory newInstance(
      Provider<DownloadManagerHelper> downloadManagerHelperProvider,
      Provider<Application> applicationProvider, Provider<Prefs> prefsProvider,
      Provider<CatalogUtil> catalogUtilProvider, Provider<LdsTimeUtil> timeUtilProvider,
      Provider<HistoryRepository> historyRepositoryProvider, Provider<TipsUtil> tipsUtilProvider,
      Provider<CheckDownloadsTask> checkDownloadsTaskProvider,
      Provider<GLDownloadManager> glDownloadManagerProvider,
      Provider<StylesUpdateUtil> stylesUpdateUtilProvider,
      Provider<FontsUpdateUtil> fontsUpdateUtilProvider,
      Provider<LanguageRepository> languageRepositoryProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<DownloadedContentRepository> downloadedContentRepositoryProvider,
      Provider<WorkScheduler> workSchedulerProvider, Provider<LdsStorageUtil> ldsStorageUtilProvider,
      Provider<FeedbackRemoteConfigSync> feedbackRemoteConfigSyncProvider,
      Provider<RemoteConfig> remoteConfigProvider) {
    return new StartupViewModel_AssistedFactory(downloadManagerHelperProvider, applicationProvider, prefsProvider, catalogUtilProvider, timeUtilProvider, historyRepositoryProvider, tipsUtilProvider, checkDownloadsTaskProvider, glDownloadManagerProvider, stylesUpdateUtilProvider, fontsUpdateUtilProvider, languageRepositoryProvider, authenticationManagerProvider, downloadedContentRepositoryProvider, workSchedulerProvider, ldsStorageUtilProvider, feedbackRemoteConfigSyncProvider, remoteConfigProvider);
  }
}

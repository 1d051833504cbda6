/*
 * Supplies GLDownloadManager objects, whose constructor takes fourteen collaborators: the
 * Application and WorkScheduler, several repositories, network and file utilities, preferences,
 * remote config, the catalog and tip service utilities, and FirebaseCrashlytics. The factory holds
 * one provider per collaborator and resolves all of them on every get() call, passing the results
 * positionally to newInstance, which calls the constructor. create and the constructor only store
 * providers, so nothing is built until get() runs. Whether repeated get() calls share
 * collaborators depends on how each provider is bound.
 */
package org.valnoria.ldssa.download;

import android.app.Application;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldssa.model.prefs.Prefs;
import org.valnoria.ldssa.model.remoteconfig.RemoteConfig;
import org.valnoria.ldssa.model.repository.CatalogRepository;
import org.valnoria.ldssa.model.repository.ContentRepository;
import org.valnoria.ldssa.model.repository.DownloadRepository;
import org.valnoria.ldssa.model.repository.language.LanguageRepository;
import org.valnoria.ldssa.model.webservice.catalog.CatalogServiceUtil;
import org.valnoria.ldssa.model.webservice.tips.TipServiceUtil;
import org.valnoria.ldssa.util.GLFileUtil;
import org.valnoria.ldssa.work.WorkScheduler;
import org.valnoria.mobile.download.DownloadManagerHelper;
import org.valnoria.mobile.network.NetworkUtil;

public final class GLDownloadManager_Factory implements Factory<GLDownloadManager> {
  private final Provider<Application> applicationProvider;

  private final Provider<WorkScheduler> workSchedulerProvider;

  private final Provider<DownloadRepository> downloadRepositoryProvider;

  private final Provider<ContentRepository> contentRepositoryProvider;

  private final Provider<CatalogRepository> catalogRepositoryProvider;

  private final Provider<LanguageRepository> languageRepositoryProvider;

  private final Provider<DownloadManagerHelper> downloadManagerHelperProvider;

  private final Provider<NetworkUtil> networkUtilProvider;

  private final Provider<GLFileUtil> fileUtilProvider;

  private final Provider<Prefs> prefsProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  private final Provider<CatalogServiceUtil> catalogServiceUtilProvider;

  private final Provider<TipServiceUtil> tipServiceUtilProvider;

  private final Provider<FirebaseCrashlytics> crashlyticsProvider;

  /**
   * All fourteen parameter types are distinct, so a misordered argument here, in create, get or
   * newInstance fails to compile rather than wiring the wrong object. Nulls are not checked and
   * only fail later, inside get().
   */
  public GLDownloadManager_Factory(Provider<Application> applicationProvider,
      Provider<WorkScheduler> workSchedulerProvider,
      Provider<DownloadRepository> downloadRepositoryProvider,
      Provider<ContentRepository> contentRepositoryProvider,
      Provider<CatalogRepository> catalogRepositoryProvider,
      Provider<LanguageRepository> languageRepositoryProvider,
      Provider<DownloadManagerHelper> downloadManagerHelperProvider,
      Provider<NetworkUtil> networkUtilProvider, Provider<GLFileUtil> fileUtilProvider,
      Provider<Prefs> prefsProvider, Provider<RemoteConfig> remoteConfigProvider,
      Provider<CatalogServiceUtil> catalogServiceUtilProvider,
      Provider<TipServiceUtil> tipServiceUtilProvider,
      Provider<FirebaseCrashlytics> crashlyticsProvider) {
    this.applicationProvider = applicationProvider;
    this.workSchedulerProvider = workSchedulerProvider;
    this.downloadRepositoryProvider = downloadRepositoryProvider;
    this.contentRepositoryProvider = contentRepositoryProvider;
    this.catalogRepositoryProvider = catalogRepositoryProvider;
    this.languageRepositoryProvider = languageRepositoryProvider;
    this.downloadManagerHelperProvider = downloadManagerHelperProvider;
    this.networkUtilProvider = networkUtilProvider;
    this.fileUtilProvider = fileUtilProvider;
    this.prefsProvider = prefsProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.catalogServiceUtilProvider = catalogServiceUtilProvider;
    this.tipServiceUtilProvider = tipServiceUtilProvider;
    this.crashlyticsProvider = crashlyticsProvider;
  }

  @Override
  public GLDownloadManager get() {
    // The get() calls run left to right, so the Application is resolved first and Crashlytics
    // last. Any provider that throws aborts the call before the constructor runs, though providers
    // already called may have built their objects.
    return newInstance(applicationProvider.get(), workSchedulerProvider.get(), downloadRepositoryProvider.get(), contentRepositoryProvider.get(), catalogRepositoryProvider.get(), languageRepositoryProvider.get(), downloadManagerHelperProvider.get(), networkUtilProvider.get(), fileUtilProvider.get(), prefsProvider.get(), remoteConfigProvider.get(), catalogServiceUtilProvider.get(), tipServiceUtilProvider.get(), crashlyticsProvider.get());
  }

  /**
   * A static equivalent of the constructor that returns the concrete factory type, so callers can
   * use it wherever a Factory of GLDownloadManager is expected.
   */
  public static GLDownloadManager_Factory create(Provider<Application> applicationProvider,
      Provider<WorkScheduler> workSchedulerProvider,
      Provider<DownloadRepository> downloadRepositoryProvider,
      Provider<ContentRepository> contentRepositoryProvider,
      Provider<CatalogRepository> catalogRepositoryProvider,
      Provider<LanguageRepository> languageRepositoryProvider,
      Provider<DownloadManagerHelper> downloadManagerHelperProvider,
      Provider<NetworkUtil> networkUtilProvider, Provider<GLFileUtil> fileUtilProvider,
      Provider<Prefs> prefsProvider, Provider<RemoteConfig> remoteConfigProvider,
      Provider<CatalogServiceUtil> catalogServiceUtilProvider,
      Provider<TipServiceUtil> tipServiceUtilProvider,
      Provider<FirebaseCrashlytics> crashlyticsProvider) {
    return new GLDownloadManager_Factory(applicationProvider, workSchedulerProvider, downloadRepositoryProvider, contentRepositoryProvider, catalogRepositoryProvider, languageRepositoryProvider, downloadManagerHelperProvider, networkUtilProvider, fileUtilProvider, prefsProvider, remoteConfigProvider, catalogServiceUtilProvider, tipServiceUtilProvider, crashlyticsProvider);
  }

  /**
   * Builds directly from already-resolved instances and bypasses every provider. Because get()
   * delegates here, a change to the GLDownloadManager constructor has to be mirrored in this
   * parameter list and in get().
   */
  public static GLDownloadManager newInstance(Application application,
      WorkScheduler workScheduler, DownloadRepository downloadRepository,
      ContentRepository contentRepository, CatalogRepository catalogRepository,
      LanguageRepository languageRepository, DownloadManagerHelper downloadManagerHelper,
      NetworkUtil networkUtil, GLFileUtil fileUtil, Prefs prefs, RemoteConfig remoteConfig,
      CatalogServiceUtil catalogServiceUtil, TipServiceUtil tipServiceUtil,
      FirebaseCrashlytics crashlytics) {
    return new GLDownloadManager(application, workScheduler, downloadRepository, contentRepository, catalogRepository, languageRepository, downloadManagerHelper, networkUtil, fileUtil, prefs, remoteConfig, catalogServiceUtil, tipServiceUtil, crashlytics);
  }
}

/*
 * Supplies AppUpgradeUtil instances to the Dagger graph. It keeps fourteen javax.inject.Provider
 * references, one per constructor parameter, and turns them into real objects only on request.
 * create wraps the providers in a factory, get pulls a value from each and passes them to
 * newInstance, and newInstance invokes the AppUpgradeUtil constructor. No built instance is
 * stored, so repeated get calls construct separate AppUpgradeUtil objects. Whether the prefs,
 * database wrappers, repositories and download manager behind them are shared depends solely on
 * the providers supplied.
 */
package org.valnoria.ldssa.util;

import android.app.Application;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldsaccount.okta.AuthenticationManager;
import org.valnoria.ldssa.download.GLDownloadManager;
import org.valnoria.ldssa.model.db.gl.GlDatabaseWrapper;
import org.valnoria.ldssa.model.db.search.SearchDatabaseRepository;
import org.valnoria.ldssa.model.db.userdata.UserDataDatabaseWrapper;
import org.valnoria.ldssa.model.prefs.Prefs;
import org.valnoria.ldssa.model.repository.AnnotationRepository;
import org.valnoria.ldssa.model.repository.CatalogRepository;
import org.valnoria.ldssa.model.repository.DownloadCatalogRepository;
import org.valnoria.ldssa.model.repository.DownloadRepository;
import org.valnoria.mobile.util.EncryptUtil;

/**
 * Implements Dagger's Factory, which is itself a Provider of AppUpgradeUtil, so it can be handed
 * anywhere a Provider<AppUpgradeUtil> is expected.
 */
public final class AppUpgradeUtil_Factory implements Factory<AppUpgradeUtil> {
  private final Provider<Application> applicationProvider;

  private final Provider<Prefs> prefsProvider;

  private final Provider<AuthenticationManager> authenticationManagerProvider;

  private final Provider<EncryptUtil> encryptUtilProvider;

  /**
   * Despite its general name, this provider yields GLFileUtil. Its matching constructor parameter
   * is the fifth one, between EncryptUtil and AnnotationRepository.
   */
  private final Provider<GLFileUtil> fileUtilProvider;

  private final Provider<AnnotationRepository> annotationRepositoryProvider;

  /**
   * The user-data and gl database wrappers and the search database repository are three separate
   * providers. None is resolved until get runs, so creating the factory touches none of them.
   */
  private final Provider<UserDataDatabaseWrapper> userDataDatabaseWrapperProvider;

  private final Provider<GlDatabaseWrapper> glDatabaseWrapperProvider;

  private final Provider<SearchDatabaseRepository> searchDatabaseRepositoryProvider;

  private final Provider<DownloadCatalogRepository> downloadCatalogRepositoryProvider;

  private final Provider<DownloadRepository> downloadRepositoryProvider;

  private final Provider<CatalogRepository> catalogRepositoryProvider;

  private final Provider<GLDownloadManager> glDownloadManagerProvider;

  /**
   * FirebaseCrashlytics arrives through a provider like every other dependency rather than being
   * looked up here, so whichever binding the graph supplies is what AppUpgradeUtil receives.
   */
  private final Provider<FirebaseCrashlytics> crashlyticsProvider;

  /**
   * Only assigns the fields. A null provider is not rejected here and would fail with
   * NullPointerException on the first get call.
   */
  public AppUpgradeUtil_Factory(Provider<Application> applicationProvider,
      Provider<Prefs> prefsProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<EncryptUtil> encryptUtilProvider, Provider<GLFileUtil> fileUtilProvider,
      Provider<AnnotationRepository> annotationRepositoryProvider,
      Provider<UserDataDatabaseWrapper> userDataDatabaseWrapperProvider,
      Provider<GlDatabaseWrapper> glDatabaseWrapperProvider,
      Provider<SearchDatabaseRepository> searchDatabaseRepositoryProvider,
      Provider<DownloadCatalogRepository> downloadCatalogRepositoryProvider,
      Provider<DownloadRepository> downloadRepositoryProvider,
      Provider<CatalogRepository> catalogRepositoryProvider,
      Provider<GLDownloadManager> glDownloadManagerProvider,
      Provider<FirebaseCrashlytics> crashlyticsProvider) {
    this.applicationProvider = applicationProvider;
    this.prefsProvider = prefsProvider;
    this.authenticationManagerProvider = authenticationManagerProvider;
    this.encryptUtilProvider = encryptUtilProvider;
    this.fileUtilProvider = fileUtilProvider;
    this.annotationRepositoryProvider = annotationRepositoryProvider;
    this.userDataDatabaseWrapperProvider = userDataDatabaseWrapperProvider;
    this.glDatabaseWrapperProvider = glDatabaseWrapperProvider;
    this.searchDatabaseRepositoryProvider = searchDatabaseRepositoryProvider;
    this.downloadCatalogRepositoryProvider = downloadCatalogRepositoryProvider;
    this.downloadRepositoryProvider = downloadRepositoryProvider;
    this.catalogRepositoryProvider = catalogRepositoryProvider;
    this.glDownloadManagerProvider = glDownloadManagerProvider;
    this.crashlyticsProvider = crashlyticsProvider;
  }

  /**
   * Each call resolves all fourteen providers afresh and constructs a new AppUpgradeUtil; nothing
   * is cached between calls.
   */
  @Override
  public AppUpgradeUtil get() {
    // Arguments are evaluated left to right, so applicationProvider is asked first and
    // crashlyticsProvider last. An exception from any provider stops the chain and propagates out
    // of get with no AppUpgradeUtil created.
    return newInstance(applicationProvider.get(), prefsProvider.get(), authenticationManagerProvider.get(), encryptUtilProvider.get(), fileUtilProvider.get(), annotationRepositoryProvider.get(), userDataDatabaseWrapperProvider.get(), glDatabaseWrapperProvider.get(), searchDatabaseRepositoryProvider.get(), downloadCatalogRepositoryProvider.get(), downloadRepositoryProvider.get(), catalogRepositoryProvider.get(), glDownloadManagerProvider.get(), crashlyticsProvider.get());
  }

  /**
   * Only wraps the providers and defers all resolving to get, so it is cheap and can run before
   * any dependency has been built.
   */
  public static AppUpgradeUtil_Factory create(Provider<Application> applicationProvider,
      Provider<Prefs> prefsProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<EncryptUtil> encryptUtilProvider, Provider<GLFileUtil> fileUtilProvider,
      Provider<AnnotationRepository> annotationRepositoryProvider,
      Provider<UserDataDatabaseWrapper> userDataDatabaseWrapperProvider,
      Provider<GlDatabaseWrapper> glDatabaseWrapperProvider,
      Provider<SearchDatabaseRepository> searchDatabaseRepositoryProvider,
      Provider<DownloadCatalogRepository> downloadCatalogRepositoryProvider,
      Provider<DownloadRepository> downloadRepositoryProvider,
      Provider<CatalogRepository> catalogRepositoryProvider,
      Provider<GLDownloadManager> glDownloadManagerProvider,
      Provider<FirebaseCrashlytics> crashlyticsProvider) {
    return new AppUpgradeUtil_Factory(applicationProvider, prefsProvider, authenticationManagerProvider, encryptUtilProvider, fileUtilProvider, annotationRepositoryProvider, userDataDatabaseWrapperProvider, glDatabaseWrapperProvider, searchDatabaseRepositoryProvider, downloadCatalogRepositoryProvider, downloadRepositoryProvider, catalogRepositoryProvider, glDownloadManagerProvider, crashlyticsProvider);
  }

  /**
   * Direct constructor path used by get and by callers that already hold the fourteen objects; it
   * adds no checks of its own.
   */
  public static AppUpgradeUtil newInstance(Application application, Prefs prefs,
      AuthenticationManager authenticationManager, EncryptUtil encryptUtil, GLFileUtil fileUtil,
      AnnotationRepository annotationRepository,
      UserDataDatabaseWrapper userDataDatabaseWrapper, GlDatabaseWrapper glDatabaseWrapper,
      SearchDatabaseRepository searchDatabaseRepository,
      DownloadCatalogRepository downloadCatalogRepository, DownloadRepository downloadRepository,
      CatalogRepository catalogRepository, GLDownloadManager glDownloadManager,
      FirebaseCrashlytics crashlytics) {
    // The argument order mirrors the AppUpgradeUtil constructor. Adding or reordering a dependency
    // there means changing this list, get, create, the fields and the factory constructor
    // together.
    return new AppUpgradeUtil(application, prefs, authenticationManager, encryptUtil, fileUtil, annotationRepository, userDataDatabaseWrapper, glDatabaseWrapper, searchDatabaseRepository, downloadCatalogRepository, downloadRepository, catalogRepository, glDownloadManager, crashlytics);
  }
}

/*
 * Supplies TipsUtil instances to Dagger by holding one Provider per constructor dependency and
 * resolving all nine when an instance is requested. Dagger builds the factory through create, then
 * calls get, which asks each provider for its value and hands the nine results to newInstance.
 * newInstance is the only place that calls the TipsUtil constructor. Code that already holds the
 * dependencies can call newInstance directly and skip the providers.
 */
package org.valnoria.ldssa.util;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldsaccount.okta.AuthenticationManager;
import org.valnoria.ldssa.download.GLDownloadManager;
import org.valnoria.ldssa.model.db.tips.TipsDatabaseWrapper;
import org.valnoria.ldssa.model.prefs.Prefs;
import org.valnoria.ldssa.model.repository.TipsRepository;
import org.valnoria.ldssa.model.webservice.tips.TipServiceUtil;
import org.valnoria.mobile.network.NetworkUtil;
import org.valnoria.mobile.util.LdsZipUtil;

public final class TipsUtil_Factory implements Factory<TipsUtil> {
  /**
   * Each field holds the source of one TipsUtil constructor argument. Keeping providers rather
   * than values means no dependency is resolved until get is called.
   */
  private final Provider<Prefs> prefsProvider;

  private final Provider<TipServiceUtil> tipsServiceUtilProvider;

  private final Provider<NetworkUtil> networkUtilProvider;

  private final Provider<TipsRepository> tipsRepositoryProvider;

  private final Provider<GLFileUtil> fileUtilProvider;

  private final Provider<LdsZipUtil> ldsZipUtilProvider;

  private final Provider<TipsDatabaseWrapper> tipsDatabaseWrapperProvider;

  private final Provider<GLDownloadManager> downloadManagerProvider;

  private final Provider<AuthenticationManager> authenticationManagerProvider;

  /**
   * Only stores the providers and calls none of them, so building the factory does not build any
   * dependency.
   */
  public TipsUtil_Factory(Provider<Prefs> prefsProvider,
      Provider<TipServiceUtil> tipsServiceUtilProvider, Provider<NetworkUtil> networkUtilProvider,
      Provider<TipsRepository> tipsRepositoryProvider, Provider<GLFileUtil> fileUtilProvider,
      Provider<LdsZipUtil> ldsZipUtilProvider,
      Provider<TipsDatabaseWrapper> tipsDatabaseWrapperProvider,
      Provider<GLDownloadManager> downloadManagerProvider,
      Provider<AuthenticationManager> authenticationManagerProvider) {
    this.prefsProvider = prefsProvider;
    this.tipsServiceUtilProvider = tipsServiceUtilProvider;
    this.networkUtilProvider = networkUtilProvider;
    this.tipsRepositoryProvider = tipsRepositoryProvider;
    this.fileUtilProvider = fileUtilProvider;
    this.ldsZipUtilProvider = ldsZipUtilProvider;
    this.tipsDatabaseWrapperProvider = tipsDatabaseWrapperProvider;
    this.downloadManagerProvider = downloadManagerProvider;
    this.authenticationManagerProvider = authenticationManagerProvider;
  }

  @Override
  public TipsUtil get() {
    // Every call asks all nine providers for a value and builds a new TipsUtil. Whether
    // dependencies are shared between those instances depends on how each provider is scoped. The
    // values are passed in the positional order that newInstance declares.
    return newInstance(prefsProvider.get(), tipsServiceUtilProvider.get(), networkUtilProvider.get(), tipsRepositoryProvider.get(), fileUtilProvider.get(), ldsZipUtilProvider.get(), tipsDatabaseWrapperProvider.get(), downloadManagerProvider.get(), authenticationManagerProvider.get());
  }

  /**
   * Static counterpart of the constructor that adds no checks of its own.
   */
  public static TipsUtil_Factory create(Provider<Prefs> prefsProvider,
      Provider<TipServiceUtil> tipsServiceUtilProvider, Provider<NetworkUtil> networkUtilProvider,
      Provider<TipsRepository> tipsRepositoryProvider, Provider<GLFileUtil> fileUtilProvider,
      Provider<LdsZipUtil> ldsZipUtilProvider,
      Provider<TipsDatabaseWrapper> tipsDatabaseWrapperProvider,
      Provider<GLDownloadManager> downloadManagerProvider,
      Provider<AuthenticationManager> authenticationManagerProvider) {
    return new TipsUtil_Factory(prefsProvider, tipsServiceUtilProvider, networkUtilProvider, tipsRepositoryProvider, fileUtilProvider, ldsZipUtilProvider, tipsDatabaseWrapperProvider, downloadManagerProvider, authenticationManagerProvider);
  }

  /**
   * The single place that calls the TipsUtil constructor, shared by get and by callers that
   * already have the instances.
   */
  public static TipsUtil newInstance(Prefs prefs, TipServiceUtil tipsServiceUtil,
      NetworkUtil networkUtil, TipsRepository tipsRepository, GLFileUtil fileUtil,
      LdsZipUtil ldsZipUtil, TipsDatabaseWrapper tipsDatabaseWrapper,
      GLDownloadManager downloadManager, AuthenticationManager authenticationManager) {
    return new TipsUtil(prefs, tipsServiceUtil, networkUtil, tipsRepository, fileUtil, ldsZipUtil, tipsDatabaseWrapper, downloadManager, authenticationManager);
  }
}

/*
 * Builds CatalogServiceUtil objects from ten providers: preferences, remote config, the plain and
 * role catalog services, a content item helper, download and catalog repositories, an
 * authentication manager, the language repository and network utilities. Providers are stored
 * untouched and resolved only when get runs. get fetches all ten values and passes them to
 * newInstance, the single call site of the CatalogServiceUtil constructor.
 * LanguageRepository_Factory yields LanguageRepository, so it can back languageRepositoryProvider;
 * in that case each get here also builds a new LanguageRepository and resolves that factory's own
 * providers.
 */
package org.valnoria.ldssa.model.webservice.catalog;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldsaccount.okta.AuthenticationManager;
import org.valnoria.ldssa.model.prefs.Prefs;
import org.valnoria.ldssa.model.remoteconfig.RemoteConfig;
import org.valnoria.ldssa.model.repository.CatalogRepository;
import org.valnoria.ldssa.model.repository.DownloadRepository;
import org.valnoria.ldssa.model.repository.language.LanguageRepository;
import org.valnoria.ldssa.util.ContentItemUtil;
import org.valnoria.mobile.network.NetworkUtil;

public final class CatalogServiceUtil_Factory implements Factory<CatalogServiceUtil> {
  private final Provider<Prefs> prefsProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  private final Provider<CatalogService> catalogServiceProvider;

  private final Provider<RoleCatalogService> roleCatalogServiceProvider;

  private final Provider<ContentItemUtil> contentItemUtilProvider;

  private final Provider<DownloadRepository> downloadRepositoryProvider;

  private final Provider<CatalogRepository> catalogRepositoryProvider;

  private final Provider<AuthenticationManager> authenticationManagerProvider;

  /**
   * Resolved ninth of ten in get, after the authentication manager. Whatever this provider
   * returns, shared or new, goes straight into the constructor.
   */
  private final Provider<LanguageRepository> languageRepositoryProvider;

  private final Provider<NetworkUtil> networkUtilProvider;

  /**
   * Only assigns fields. No provider is called or null-checked here, so wiring errors surface at
   * the first get.
   */
  public CatalogServiceUtil_Factory(Provider<Prefs> prefsProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<CatalogService> catalogServiceProvider,
      Provider<RoleCatalogService> roleCatalogServiceProvider,
      Provider<ContentItemUtil> contentItemUtilProvider,
      Provider<DownloadRepository> downloadRepositoryProvider,
      Provider<CatalogRepository> catalogRepositoryProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<LanguageRepository> languageRepositoryProvider,
      Provider<NetworkUtil> networkUtilProvider) {
    this.prefsProvider = prefsProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.catalogServiceProvider = catalogServiceProvider;
    this.roleCatalogServiceProvider = roleCatalogServiceProvider;
    this.contentItemUtilProvider = contentItemUtilProvider;
    this.downloadRepositoryProvider = downloadRepositoryProvider;
    this.catalogRepositoryProvider = catalogRepositoryProvider;
    this.authenticationManagerProvider = authenticationManagerProvider;
    this.languageRepositoryProvider = languageRepositoryProvider;
    this.networkUtilProvider = networkUtilProvider;
  }

  @Override
  public CatalogServiceUtil get() {
    // The argument order mirrors the constructor parameters, and Java evaluates it left to right.
    // If a provider throws, say the eighth, the first seven have already been resolved but no
    // CatalogServiceUtil is built.
    return newInstance(prefsProvider.get(), remoteConfigProvider.get(), catalogServiceProvider.get(), roleCatalogServiceProvider.get(), contentItemUtilProvider.get(), downloadRepositoryProvider.get(), catalogRepositoryProvider.get(), authenticationManagerProvider.get(), languageRepositoryProvider.get(), networkUtilProvider.get());
  }

  public static CatalogServiceUtil_Factory create(Provider<Prefs> prefsProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<CatalogService> catalogServiceProvider,
      Provider<RoleCatalogService> roleCatalogServiceProvider,
      Provider<ContentItemUtil> contentItemUtilProvider,
      Provider<DownloadRepository> downloadRepositoryProvider,
      Provider<CatalogRepository> catalogRepositoryProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<LanguageRepository> languageRepositoryProvider,
      Provider<NetworkUtil> networkUtilProvider) {
    return new CatalogServiceUtil_Factory(prefsProvider, remoteConfigProvider, catalogServiceProvider, roleCatalogServiceProvider, contentItemUtilProvider, downloadRepositoryProvider, catalogRepositoryProvider, authenticationManagerProvider, languageRepositoryProvider, networkUtilProvider);
  }

  /**
   * Usable without any providers, for example to construct a CatalogServiceUtil directly with
   * hand-made values in place of injected ones.
   */
  public static CatalogServiceUtil newInstance(Prefs prefs, RemoteConfig remoteConfig,
      CatalogService catalogService, RoleCatalogService roleCatalogService,
      ContentItemUtil contentItemUtil, DownloadRepository downloadRepository,
      CatalogRepository catalogRepository, AuthenticationManager authenticationManager,
      LanguageRepository languageRepository, NetworkUtil networkUtil) {
    return new CatalogServiceUtil(prefs, remoteConfig, catalogService, roleCatalogService, contentItemUtil, downloadRepository, catalogRepository, authenticationManager, languageRepository, networkUtil);
  }
}

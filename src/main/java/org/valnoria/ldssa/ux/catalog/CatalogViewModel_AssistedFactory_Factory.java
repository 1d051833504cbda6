/*
 * Supplies CatalogViewModel_AssistedFactory objects to the dependency graph as a dagger Factory.
 * It holds the same thirteen providers the assisted factory needs, and get forwards them, still as
 * providers, through the static newInstance. Nothing is resolved when the assisted factory is
 * built; resolution waits until that factory's create runs. The static create builds this Factory
 * from the providers, and newInstance can also be called directly to build an assisted factory
 * without a Factory object.
 */
package org.valnoria.ldssa.ux.catalog;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.serialization.json.Json;

import org.valnoria.ldssa.media.exomedia.manager.PlaylistManager;
import org.valnoria.ldssa.model.prefs.Prefs;
import org.valnoria.ldssa.model.repository.CatalogRepository;
import org.valnoria.ldssa.model.repository.NavigationRepository;
import org.valnoria.ldssa.model.repository.language.LanguageRepository;
import org.valnoria.ldssa.model.webservice.cdnconfig.CdnRemoteConfig;
import org.valnoria.ldssa.util.AnalyticsUtil;
import org.valnoria.ldssa.util.BannerUtil;
import org.valnoria.ldssa.util.ContentItemUtil;
import org.valnoria.ldssa.util.UriUtil;
import org.valnoria.mobile.network.NetworkUtil;

/**
 * Keeps one provider for each CatalogViewModel constructor dependency except the SavedStateHandle,
 * which is passed later to the assisted factory's create.
 */
public final class CatalogViewModel_AssistedFactory_Factory implements Factory<CatalogViewModel_AssistedFactory> {
  private final Provider<Application> applicationProvider;

  private final Provider<CatalogRepository> catalogRepositoryProvider;

  private final Provider<NavigationRepository> navigationRepositoryProvider;

  private final Provider<LanguageRepository> languageRepositoryProvider;

  private final Provider<AnalyticsUtil> analyticsUtilProvider;

  private final Provider<CdnRemoteConfig> cdnRemoteConfigProvider;

  private final Provider<BannerUtil> bannerUtilProvider;

  private final Provider<ContentItemUtil> contentItemUtilProvider;

  private final Provider<Json> jsonProvider;

  private final Provider<UriUtil> uriUtilProvider;

  private final Provider<NetworkUtil> networkUtilProvider;

  private final Provider<Prefs> prefsProvider;

  private final Provider<PlaylistManager> playlistManagerProvider;

  /**
   * Stores the providers without checks, so a null one only fails when a view model factory built
   * from it calls get().
   */
  public CatalogViewModel_AssistedFactory_Factory(Provider<Application> applicationProvider,
      Provider<CatalogRepository> catalogRepositoryProvider,
      Provider<NavigationRepository> navigationRepositoryProvider,
      Provider<LanguageRepository> languageRepositoryProvider,
      Provider<AnalyticsUtil> analyticsUtilProvider,
      Provider<CdnRemoteConfig> cdnRemoteConfigProvider, Provider<BannerUtil> bannerUtilProvider,
      Provider<ContentItemUtil> contentItemUtilProvider, Provider<Json> jsonProvider,
      Provider<UriUtil> uriUtilProvider, Provider<NetworkUtil> networkUtilProvider,
      Provider<Prefs> prefsProvider, Provider<PlaylistManager> playlistManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.catalogRepositoryProvider = catalogRepositoryProvider;
    this.navigationRepositoryProvider = navigationRepositoryProvider;
    this.languageRepositoryProvider = languageRepositoryProvider;
    this.analyticsUtilProvider = analyticsUtilProvider;
    this.cdnRemoteConfigProvider = cdnRemoteConfigProvider;
    this.bannerUtilProvider = bannerUtilProvider;
    this.contentItemUtilProvider = contentItemUtilProvider;
    this.jsonProvider = jsonProvider;
    this.uriUtilProvider = uriUtilProvider;
    this.networkUtilProvider = networkUtilProvider;
    this.prefsProvider = prefsProvider;
    this.playlistManagerProvider = playlistManagerProvider;
  }

  /**
   * Returns a new CatalogViewModel_AssistedFactory on every call because newInstance always uses
   * new, while the provider objects themselves are shared by every factory returned. Passing
   * providers rather than calling get() here defers each dependency lookup until a view model is
   * created.
   */
  @Override
  public CatalogViewModel_AssistedFactory get() {
    return newInstance(applicationProvider, catalogRepositoryProvider, navigationRepositoryProvider, languageRepositoryProvider, analyticsUtilProvider, cdnRemoteConfigProvider, bannerUtilProvider, contentItemUtilProvider, jsonProvider, uriUtilProvider, networkUtilProvider, prefsProvider, playlistManagerProvider);
  }

  /**
   * Takes the same arguments in the same order as the constructor. All thirteen provider types
   * differ, so a mismatched order would fail to compile rather than silently swap dependencies.
   */
  public static CatalogViewModel_AssistedFactory_Factory create(
      Provider<Application> applicationProvider,
      Provider<CatalogRepository> catalogRepositoryProvider,
      Provider<NavigationRepository> navigationRepositoryProvider,
      Provider<LanguageRepository> languageRepositoryProvider,
      Provider<AnalyticsUtil> analyticsUtilProvider,
      Provider<CdnRemoteConfig> cdnRemoteConfigProvider, Provider<BannerUtil> bannerUtilProvider,
      Provider<ContentItemUtil> contentItemUtilProvider, Provider<Json> jsonProvider,
      Provider<UriUtil> uriUtilProvider, Provider<NetworkUtil> networkUtilProvider,
      Provider<Prefs> prefsProvider, Provider<PlaylistManager> playlistManagerProvider) {
    return new CatalogViewModel_AssistedFactory_Factory(applicationProvider, catalogRepositoryProvider, navigationRepositoryProvider, languageRepositoryProvider, analyticsUtilProvider, cdnRemoteConfigProvider, bannerUtilProvider, contentItemUtilProvider, jsonProvider, uriUtilProvider, networkUtilProvider, prefsProvider, playlistManagerProvider);
  }

  /**
   * Static, so an assisted factory can be built with no Factory instance. It only wraps the
   * providers and triggers no lookups.
   */
  public static CatalogViewModel_AssistedFactory newInstance(Provider<Application> applicationProvider,
      Provider<CatalogRepository> catalogRepositoryProvider,
      Provider<NavigationRepository> navigationRepositoryProvider,
      Provider<LanguageRepository> languageRepositoryProvider,
      Provider<AnalyticsUtil> analyticsUtilProvider,
      Provider<CdnRemoteConfig> cdnRemoteConfigProvider, Provider<BannerUtil> bannerUtilProvider,
      Provider<ContentItemUtil> contentItemUtilProvider, Provider<Json> jsonProvider,
      Provider<UriUtil> uriUtilProvider, Provider<NetworkUtil> networkUtilProvider,
      Provider<Prefs> prefsProvider, Provider<PlaylistManager> playlistManagerProvider) {
    return new CatalogViewModel_AssistedFactory(applicationProvider, catalogRepositoryProvider, navigationRepositoryProvider, languageRepositoryProvider, analyticsUtilProvider, cdnRemoteConfigProvider, bannerUtilProvider, contentItemUtilProvider, jsonProvider, uriUtilProvider, networkUtilProvider, prefsProvider, playlistManagerProvider);
  }
}

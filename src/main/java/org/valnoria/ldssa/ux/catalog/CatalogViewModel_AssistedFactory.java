/*
 * Builds CatalogViewModel instances that need a SavedStateHandle at creation time alongside
 * thirteen app dependencies. The @Inject constructor receives a provider for each dependency and
 * keeps the providers, not their values. create then resolves every provider and passes the
 * results to the view model constructor, adding the supplied handle as the last argument.
 */
package org.valnoria.ldssa.ux.catalog;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import com.vikingsen.inject.viewmodel.savedstate.ViewModelSavedStateFactory;

import javax.inject.Inject;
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

public final class CatalogViewModel_AssistedFactory implements ViewModelSavedStateFactory<CatalogViewModel> {
  private final Provider<Application> application;

  private final Provider<CatalogRepository> catalogRepository;

  private final Provider<NavigationRepository> navigationRepository;

  private final Provider<LanguageRepository> languageRepository;

  private final Provider<AnalyticsUtil> analyticsUtil;

  private final Provider<CdnRemoteConfig> cdnRemoteConfig;

  private final Provider<BannerUtil> bannerUtil;

  private final Provider<ContentItemUtil> contentItemUtil;

  private final Provider<Json> json;

  private final Provider<UriUtil> uriUtil;

  private final Provider<NetworkUtil> networkUtil;

  private final Provider<Prefs> prefs;

  private final Provider<PlaylistManager> playlistManager;

  @Inject
  public CatalogViewModel_AssistedFactory(Provider<Application> application,
      Provider<CatalogRepository> catalogRepository,
      Provider<NavigationRepository> navigationRepository,
      Provider<LanguageRepository> languageRepository, Provider<AnalyticsUtil> analyticsUtil,
      Provider<CdnRemoteConfig> cdnRemoteConfig, Provider<BannerUtil> bannerUtil,
      Provider<ContentItemUtil> contentItemUtil, Provider<Json> json, Provider<UriUtil> uriUtil,
      Provider<NetworkUtil> networkUtil, Provider<Prefs> prefs,
      Provider<PlaylistManager> playlistManager) {
    this.application = application;
    this.catalogRepository = catalogRepository;
    this.navigationRepository = navigationRepository;
    this.languageRepository = languageRepository;
    this.analyticsUtil = analyticsUtil;
    this.cdnRemoteConfig = cdnRemoteConfig;
    this.bannerUtil = bannerUtil;
    this.contentItemUtil = contentItemUtil;
    this.json = json;
    this.uriUtil = uriUtil;
    this.networkUtil = networkUtil;
    this.prefs = prefs;
    this.playlistManager = playlistManager;
  }

  /**
   * Calls get() on all thirteen providers every time, so each new view model receives values
   * looked up at that moment. The argument order must match CatalogViewModel's constructor, with
   * the handle last.
   */
  @Override
  public CatalogViewModel create(SavedStateHandle handle) {
    return new CatalogViewModel(application.get(), catalogRepository.get(), navigationRepository.get(), languageRepository.get(), analyticsUtil.get(), cdnRemoteConfig.get(), bannerUtil.get(), contentItemUtil.get(), json.get(), uriUtil.get(), networkUtil.get(), prefs.get(), playlistManager.get(), handle);
  }
}

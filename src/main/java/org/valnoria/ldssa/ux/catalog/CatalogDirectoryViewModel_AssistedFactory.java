/*
 * Builds a new CatalogDirectoryViewModel on each create call. The seven providers are injected
 * once into the factory. create resolves every one of them at call time and passes the values to
 * the view model's constructor in a fixed order. The view model therefore receives whatever each
 * provider yields at that moment, not at factory construction.
 */
package org.valnoria.ldssa.ux.catalog;

import android.app.Application;

import com.vikingsen.inject.viewmodel.ViewModelBasicFactory;

import javax.inject.Inject;
import javax.inject.Provider;

import org.valnoria.ldssa.model.prefs.Prefs;
import org.valnoria.ldssa.model.repository.CatalogRepository;
import org.valnoria.ldssa.model.repository.CustomCollectionRepository;
import org.valnoria.ldssa.model.repository.DownloadRepository;
import org.valnoria.ldssa.model.repository.NavigationRepository;
import org.valnoria.ldssa.util.ContentItemDownloadUtil;

public final class CatalogDirectoryViewModel_AssistedFactory implements ViewModelBasicFactory<CatalogDirectoryViewModel> {
  private final Provider<Application> application;

  private final Provider<Prefs> prefs;

  private final Provider<DownloadRepository> downloadRepository;

  private final Provider<CustomCollectionRepository> customCollectionRepository;

  private final Provider<CatalogRepository> catalogRepository;

  private final Provider<NavigationRepository> navigationRepository;

  private final Provider<ContentItemDownloadUtil> contentItemDownloadUtil;

  @Inject
  public CatalogDirectoryViewModel_AssistedFactory(Provider<Application> application,
      Provider<Prefs> prefs, Provider<DownloadRepository> downloadRepository,
      Provider<CustomCollectionRepository> customCollectionRepository,
      Provider<CatalogRepository> catalogRepository,
      Provider<NavigationRepository> navigationRepository,
      Provider<ContentItemDownloadUtil> contentItemDownloadUtil) {
    this.application = application;
    this.prefs = prefs;
    this.downloadRepository = downloadRepository;
    this.customCollectionRepository = customCollectionRepository;
    this.catalogRepository = catalogRepository;
    this.navigationRepository = navigationRepository;
    this.contentItemDownloadUtil = contentItemDownloadUtil;
  }

  /**
   * No caching: two calls give two view models, and get() runs again on every provider for each
   * one.
   */
  @Override
  public CatalogDirectoryViewModel create() {
    return new CatalogDirectoryViewModel(application.get(), prefs.get(), downloadRepository.get(), customCollectionRepository.get(), catalogRepository.get(), navigationRepository.get(), contentItemDownloadUtil.get());
  }
}

/*
 * Creates SearchViewModel objects on request, passing eight dependencies into its constructor.
 * Each dependency sits behind its own Provider, and all eight are resolved together inside
 * create(), not when this factory is built. A view model therefore gets whatever the bindings
 * supply at the moment it is made, and building the factory alone never touches the repositories,
 * the search database or Crashlytics.
 */
package org.valnoria.ldssa.ux.search;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.vikingsen.inject.viewmodel.ViewModelBasicFactory;

import javax.inject.Inject;
import javax.inject.Provider;

import org.valnoria.ldssa.model.db.search.SearchDatabaseRepository;
import org.valnoria.ldssa.model.repository.CatalogRepository;
import org.valnoria.ldssa.model.repository.ContentRepository;
import org.valnoria.ldssa.model.repository.DownloadRepository;
import org.valnoria.ldssa.model.repository.SearchRepository;
import org.valnoria.ldssa.search.SearchUtil;
import org.valnoria.ldssa.util.AnalyticsUtil;

/**
 * Implements ViewModelBasicFactory, so create() takes no runtime arguments and every value comes
 * from the injected Providers.
 */
public final class SearchViewModel_AssistedFactory implements ViewModelBasicFactory<SearchViewModel> {
  private final Provider<SearchRepository> searchRepository;

  private final Provider<SearchDatabaseRepository> searchDatabaseRepository;

  private final Provider<SearchUtil> searchUtil;

  private final Provider<CatalogRepository> catalogRepository;

  private final Provider<ContentRepository> contentRepository;

  private final Provider<AnalyticsUtil> analyticsUtil;

  private final Provider<DownloadRepository> downloadRepository;

  private final Provider<FirebaseCrashlytics> crashlytics;

  /**
   * Only stores the Providers; a failing binding shows up in create(), not here.
   */
  @Inject
  public SearchViewModel_AssistedFactory(Provider<SearchRepository> searchRepository,
      Provider<SearchDatabaseRepository> searchDatabaseRepository,
      Provider<SearchUtil> searchUtil, Provider<CatalogRepository> catalogRepository,
      Provider<ContentRepository> contentRepository, Provider<AnalyticsUtil> analyticsUtil,
      Provider<DownloadRepository> downloadRepository,
      Provider<FirebaseCrashlytics> crashlytics) {
    this.searchRepository = searchRepository;
    this.searchDatabaseRepository = searchDatabaseRepository;
    this.searchUtil = searchUtil;
    this.catalogRepository = catalogRepository;
    this.contentRepository = contentRepository;
    this.analyticsUtil = analyticsUtil;
    this.downloadRepository = downloadRepository;
    this.crashlytics = crashlytics;
  }

  @Override
  public SearchViewModel create() {
    // Calls get() on the Providers in the order of the SearchViewModel constructor parameters and
    // returns a new view model on every call, caching nothing.
    return new SearchViewModel(searchRepository.get(), searchDatabaseRepository.get(), searchUtil.get(), catalogRepository.get(), contentRepository.get(), analyticsUtil.get(), downloadRepository.get(), crashlytics.get());
  }
}

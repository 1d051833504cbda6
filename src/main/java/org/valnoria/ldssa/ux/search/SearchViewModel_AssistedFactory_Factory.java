/*
 * Supplies SearchViewModel_AssistedFactory to the injection graph as a Factory. It holds the eight
 * Providers for the search, database, catalog, content and download repositories, the search and
 * analytics helpers and Crashlytics. Each get() passes those same Provider objects on, through
 * newInstance, into a new assisted factory. No Provider is asked for a value anywhere in this
 * class, so building this Factory or calling get() resolves no dependency. Resolution waits until
 * the assisted factory's create() makes an actual SearchViewModel.
 */
package org.valnoria.ldssa.ux.search;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldssa.model.db.search.SearchDatabaseRepository;
import org.valnoria.ldssa.model.repository.CatalogRepository;
import org.valnoria.ldssa.model.repository.ContentRepository;
import org.valnoria.ldssa.model.repository.DownloadRepository;
import org.valnoria.ldssa.model.repository.SearchRepository;
import org.valnoria.ldssa.search.SearchUtil;
import org.valnoria.ldssa.util.AnalyticsUtil;

/**
 * Unlike the assisted factory, whose fields drop the Provider suffix, these fields carry it. Each
 * field maps one to one onto a parameter of newInstance.
 */
public final class SearchViewModel_AssistedFactory_Factory implements Factory<SearchViewModel_AssistedFactory> {
  private final Provider<SearchRepository> searchRepositoryProvider;

  private final Provider<SearchDatabaseRepository> searchDatabaseRepositoryProvider;

  private final Provider<SearchUtil> searchUtilProvider;

  private final Provider<CatalogRepository> catalogRepositoryProvider;

  private final Provider<ContentRepository> contentRepositoryProvider;

  private final Provider<AnalyticsUtil> analyticsUtilProvider;

  private final Provider<DownloadRepository> downloadRepositoryProvider;

  private final Provider<FirebaseCrashlytics> crashlyticsProvider;

  /**
   * The eight parameter types are all distinct, so passing them in the wrong order fails to
   * compile rather than silently swapping dependencies.
   */
  public SearchViewModel_AssistedFactory_Factory(Provider<SearchRepository> searchRepositoryProvider,
      Provider<SearchDatabaseRepository> searchDatabaseRepositoryProvider,
      Provider<SearchUtil> searchUtilProvider,
      Provider<CatalogRepository> catalogRepositoryProvider,
      Provider<ContentRepository> contentRepositoryProvider,
      Provider<AnalyticsUtil> analyticsUtilProvider,
      Provider<DownloadRepository> downloadRepositoryProvider,
      Provider<FirebaseCrashlytics> crashlyticsProvider) {
    this.searchRepositoryProvider = searchRepositoryProvider;
    this.searchDatabaseRepositoryProvider = searchDatabaseRepositoryProvider;
    this.searchUtilProvider = searchUtilProvider;
    this.catalogRepositoryProvider = catalogRepositoryProvider;
    this.contentRepositoryProvider = contentRepositoryProvider;
    this.analyticsUtilProvider = analyticsUtilProvider;
    this.downloadRepositoryProvider = downloadRepositoryProvider;
    this.crashlyticsProvider = crashlyticsProvider;
  }

  @Override
  public SearchViewModel_AssistedFactory get() {
    // Returns a new assisted factory on every call. Instances share the same eight Providers but
    // not any resolved values.
    return newInstance(searchRepositoryProvider, searchDatabaseRepositoryProvider, searchUtilProvider, catalogRepositoryProvider, contentRepositoryProvider, analyticsUtilProvider, downloadRepositoryProvider, crashlyticsProvider);
  }

  /**
   * Static equivalent of the constructor, taking the same eight Providers in the same order.
   */
  public static SearchViewModel_AssistedFactory_Factory create(
      Provider<SearchRepository> searchRepositoryProvider,
      Provider<SearchDatabaseRepository> searchDatabaseRepositoryProvider,
      Provider<SearchUtil> searchUtilProvider,
      Provider<CatalogRepository> catalogRepositoryProvider,
      Provider<ContentRepository> contentRepositoryProvider,
      Provider<AnalyticsUtil> analyticsUtilProvider,
      Provider<DownloadRepository> downloadRepositoryProvider,
      Provider<FirebaseCrashlytics> crashlyticsProvider) {
    return new SearchViewModel_AssistedFactory_Factory(searchRepositoryProvider, searchDatabaseRepositoryProvider, searchUtilProvider, catalogRepositoryProvider, contentRepositoryProvider, analyticsUtilProvider, downloadRepositoryProvider, crashlyticsProvider);
  }

  /**
   * get() delegates here. Code holding the eight Providers can build an assisted factory directly,
   * skipping the Factory wrapper, for example to supply substitute Providers.
   */
  public static SearchViewModel_AssistedFactory newInstance(
      Provider<SearchRepository> searchRepositoryProvider,
      Provider<SearchDatabaseRepository> searchDatabaseRepositoryProvider,
      Provider<SearchUtil> searchUtilProvider,
      Provider<CatalogRepository> catalogRepositoryProvider,
      Provider<ContentRepository> contentRepositoryProvider,
      Provider<AnalyticsUtil> analyticsUtilProvider,
      Provider<DownloadRepository> downloadRepositoryProvider,
      Provider<FirebaseCrashlytics> crashlyticsProvider) {
    return new SearchViewModel_AssistedFactory(searchRepositoryProvider, searchDatabaseRepositoryProvider, searchUtilProvider, catalogRepositoryProvider, contentRepositoryProvider, analyticsUtilProvider, downloadRepositoryProvider, crashlyticsProvider);
  }
}

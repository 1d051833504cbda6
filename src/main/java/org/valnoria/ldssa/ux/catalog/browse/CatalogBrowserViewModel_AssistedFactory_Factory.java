/*
 * Produces CatalogBrowserViewModel_AssistedFactory instances for Dagger. It passes the SearchUtil
 * provider itself, not a resolved SearchUtil, so the lookup waits until the assisted factory's
 * create runs.
 */
package org.valnoria.ldssa.ux.catalog.browse;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldssa.search.SearchUtil;

public final class CatalogBrowserViewModel_AssistedFactory_Factory implements Factory<CatalogBrowserViewModel_AssistedFactory> {
  private final Provider<SearchUtil> searchUtilProvider;

  public CatalogBrowserViewModel_AssistedFactory_Factory(
      Provider<SearchUtil> searchUtilProvider) {
    this.searchUtilProvider = searchUtilProvider;
  }

  /**
   * Each call builds a new assisted factory. Nothing is cached here.
   */
  @Override
  public CatalogBrowserViewModel_AssistedFactory get() {
    return newInstance(searchUtilProvider);
  }

  public static CatalogBrowserViewModel_AssistedFactory_Factory create(
      Provider<SearchUtil> searchUtilProvider) {
    return new CatalogBrowserViewModel_AssistedFactory_Factory(searchUtilProvider);
  }

  /**
   * Wraps the given provider without calling get on it.
   */
  public static CatalogBrowserViewModel_AssistedFactory newInstance(Provider<SearchUtil> searchUtil) {
    return new CatalogBrowserViewModel_AssistedFactory(searchUtil);
  }
}

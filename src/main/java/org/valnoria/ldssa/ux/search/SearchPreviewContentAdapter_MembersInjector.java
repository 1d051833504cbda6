/*
 * Injects a SearchUtil into a SearchPreviewContentAdapter. Each injectMembers call takes one value
 * from the stored Provider and assigns it to the adapter's searchUtil field through the static
 * setter.
 */
package org.valnoria.ldssa.ux.search;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.ldssa.search.SearchUtil;

public final class SearchPreviewContentAdapter_MembersInjector implements MembersInjector<SearchPreviewContentAdapter> {
  private final Provider<SearchUtil> searchUtilProvider;

  public SearchPreviewContentAdapter_MembersInjector(Provider<SearchUtil> searchUtilProvider) {
    this.searchUtilProvider = searchUtilProvider;
  }

  public static MembersInjector<SearchPreviewContentAdapter> create(
      Provider<SearchUtil> searchUtilProvider) {
    return new SearchPreviewContentAdapter_MembersInjector(searchUtilProvider);
  }

  @Override
  public void injectMembers(SearchPreviewContentAdapter instance) {
    injectSearchUtil(instance, searchUtilProvider.get());
  }

  /**
   * This is a plain field assignment with no check, and a second call replaces the earlier
   * SearchUtil.
   */
  public static void injectSearchUtil(SearchPreviewContentAdapter instance,
      SearchUtil searchUtil) {
    instance.searchUtil = searchUtil;
  }
}

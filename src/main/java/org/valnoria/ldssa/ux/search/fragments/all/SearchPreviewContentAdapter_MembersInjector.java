/*
 * Fills the searchUtil field of a SearchPreviewContentAdapter that already exists, taking the
 * value from a SearchUtil provider held since construction.
 */
package org.valnoria.ldssa.ux.search.fragments.all;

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
    // Reads the provider once per injection, so each adapter passed in gets whatever the provider
    // returns at that moment.
    injectSearchUtil(instance, searchUtilProvider.get());
  }

  public static void injectSearchUtil(SearchPreviewContentAdapter instance, SearchUtil searchUtil) {
    // Writes the field directly, so the field cannot be private. A repeated injection overwrites
    // the earlier value.
    instance.searchUtil = searchUtil;
  }
}

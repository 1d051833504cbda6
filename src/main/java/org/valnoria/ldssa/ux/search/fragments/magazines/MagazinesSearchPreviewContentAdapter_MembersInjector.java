/*
 * Assigns the searchUtil field of a MagazinesSearchPreviewContentAdapter after the adapter exists.
 * injectMembers resolves the SearchUtil Provider once per call and delegates to the static setter.
 * The setter writes the field directly, so that field must stay non-private and visible from this
 * package.
 */
package org.valnoria.ldssa.ux.search.fragments.magazines;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.ldssa.search.SearchUtil;

public final class MagazinesSearchPreviewContentAdapter_MembersInjector implements MembersInjector<MagazinesSearchPreviewContentAdapter> {
  private final Provider<SearchUtil> searchUtilProvider;

  public MagazinesSearchPreviewContentAdapter_MembersInjector(
      Provider<SearchUtil> searchUtilProvider) {
    this.searchUtilProvider = searchUtilProvider;
  }

  public static MembersInjector<MagazinesSearchPreviewContentAdapter> create(
      Provider<SearchUtil> searchUtilProvider) {
    return new MagazinesSearchPreviewContentAdapter_MembersInjector(searchUtilProvider);
  }

  @Override
  public void injectMembers(MagazinesSearchPreviewContentAdapter instance) {
    injectSearchUtil(instance, searchUtilProvider.get());
  }

  public static void injectSearchUtil(MagazinesSearchPreviewContentAdapter instance,
      SearchUtil searchUtil) {
    instance.searchUtil = searchUtil;
  }
}

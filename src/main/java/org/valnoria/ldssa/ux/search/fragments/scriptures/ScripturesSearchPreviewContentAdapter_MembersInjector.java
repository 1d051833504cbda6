/*
 * Sets the searchUtil field on an existing ScripturesSearchPreviewContentAdapter. injectMembers
 * takes a SearchUtil from the stored provider and passes it to the static injectSearchUtil, which
 * writes the field.
 */
package org.valnoria.ldssa.ux.search.fragments.scriptures;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.ldssa.search.SearchUtil;

public final class ScripturesSearchPreviewContentAdapter_MembersInjector implements MembersInjector<ScripturesSearchPreviewContentAdapter> {
  private final Provider<SearchUtil> searchUtilProvider;

  public ScripturesSearchPreviewContentAdapter_MembersInjector(
      Provider<SearchUtil> searchUtilProvider) {
    this.searchUtilProvider = searchUtilProvider;
  }

  public static MembersInjector<ScripturesSearchPreviewContentAdapter> create(
      Provider<SearchUtil> searchUtilProvider) {
    return new ScripturesSearchPreviewContentAdapter_MembersInjector(searchUtilProvider);
  }

  @Override
  public void injectMembers(ScripturesSearchPreviewContentAdapter instance) {
    // One get() per call, so repeated injection overwrites the field with the newest result.
    injectSearchUtil(instance, searchUtilProvider.get());
  }

  public static void injectSearchUtil(ScripturesSearchPreviewContentAdapter instance,
      SearchUtil searchUtil) {
    // Plain field assignment, so the field must be reachable from this package; null is stored
    // unchanged.
    instance.searchUtil = searchUtil;
  }
}

/*
 * Injects a SearchUtil into the searchUtil field of a NotesSearchPreviewAdapter that already
 * exists. injectMembers pulls a value from the stored Provider on each call and passes it to the
 * static setter. The setter can also be called on its own when the value is already at hand.
 */
package org.valnoria.ldssa.ux.search.fragments.notes;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.ldssa.search.SearchUtil;

public final class NotesSearchPreviewAdapter_MembersInjector implements MembersInjector<NotesSearchPreviewAdapter> {
  private final Provider<SearchUtil> searchUtilProvider;

  public NotesSearchPreviewAdapter_MembersInjector(Provider<SearchUtil> searchUtilProvider) {
    this.searchUtilProvider = searchUtilProvider;
  }

  public static MembersInjector<NotesSearchPreviewAdapter> create(
      Provider<SearchUtil> searchUtilProvider) {
    return new NotesSearchPreviewAdapter_MembersInjector(searchUtilProvider);
  }

  @Override
  public void injectMembers(NotesSearchPreviewAdapter instance) {
    injectSearchUtil(instance, searchUtilProvider.get());
  }

  public static void injectSearchUtil(NotesSearchPreviewAdapter instance, SearchUtil searchUtil) {
    instance.searchUtil = searchUtil;
  }
}

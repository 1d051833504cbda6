/*
 * Sets the searchUtil field on a ConferenceSearchPreviewContentAdapter that already exists, taking
 * the value from a SearchUtil provider. The adapter is constructed elsewhere, and this injector
 * only fills the field afterward.
 */
package org.valnoria.ldssa.ux.search.fragments.conference;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.ldssa.search.SearchUtil;

public final class ConferenceSearchPreviewContentAdapter_MembersInjector implements MembersInjector<ConferenceSearchPreviewContentAdapter> {
  private final Provider<SearchUtil> searchUtilProvider;

  public ConferenceSearchPreviewContentAdapter_MembersInjector(
      Provider<SearchUtil> searchUtilProvider) {
    this.searchUtilProvider = searchUtilProvider;
  }

  public static MembersInjector<ConferenceSearchPreviewContentAdapter> create(
      Provider<SearchUtil> searchUtilProvider) {
    return new ConferenceSearchPreviewContentAdapter_MembersInjector(searchUtilProvider);
  }

  @Override
  public void injectMembers(ConferenceSearchPreviewContentAdapter instance) {
    // Calls the provider once per injectMembers call and passes the result to the static setter.
    injectSearchUtil(instance, searchUtilProvider.get());
  }

  public static void injectSearchUtil(ConferenceSearchPreviewContentAdapter instance,
      SearchUtil searchUtil) {
    // Writes the field directly without checking it, so a null from the provider is stored as is,
    // and a second injection replaces the earlier value.
    instance.searchUtil = searchUtil;
  }
}

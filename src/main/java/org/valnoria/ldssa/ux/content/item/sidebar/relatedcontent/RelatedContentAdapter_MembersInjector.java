/*
 * Gives an existing RelatedContentAdapter its HighlightUtil after the adapter has been built.
 * injectMembers takes one value from the provider stored at construction and passes it to the
 * static setter, which writes the adapter's highlightUtil field directly, so that field must be
 * reachable from this package.
 */
package org.valnoria.ldssa.ux.content.item.sidebar.relatedcontent;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.ldssa.util.annotations.HighlightUtil;

public final class RelatedContentAdapter_MembersInjector implements MembersInjector<RelatedContentAdapter> {
  private final Provider<HighlightUtil> highlightUtilProvider;

  public RelatedContentAdapter_MembersInjector(Provider<HighlightUtil> highlightUtilProvider) {
    this.highlightUtilProvider = highlightUtilProvider;
  }

  public static MembersInjector<RelatedContentAdapter> create(
      Provider<HighlightUtil> highlightUtilProvider) {
    return new RelatedContentAdapter_MembersInjector(highlightUtilProvider);
  }

  @Override
  public void injectMembers(RelatedContentAdapter instance) {
    // get() runs on every injection, so whether adapters share one HighlightUtil depends on how
    // the provider is bound.
    injectHighlightUtil(instance, highlightUtilProvider.get());
  }

  public static void injectHighlightUtil(RelatedContentAdapter instance,
      HighlightUtil highlightUtil) {
    instance.highlightUtil = highlightUtil;
  }
}

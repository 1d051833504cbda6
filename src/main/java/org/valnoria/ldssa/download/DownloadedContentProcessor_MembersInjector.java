/*
 * Sets the single contentItemUpdateUtil field of an existing DownloadedContentProcessor from a
 * provider. injectMembers fetches one value per call and passes it to the static setter, which
 * assigns the field directly, so that field must stay reachable from this package.
 */
package org.valnoria.ldssa.download;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.ldssa.util.ContentItemUpdateUtil;

public final class DownloadedContentProcessor_MembersInjector implements MembersInjector<DownloadedContentProcessor> {
  private final Provider<ContentItemUpdateUtil> contentItemUpdateUtilProvider;

  public DownloadedContentProcessor_MembersInjector(
      Provider<ContentItemUpdateUtil> contentItemUpdateUtilProvider) {
    this.contentItemUpdateUtilProvider = contentItemUpdateUtilProvider;
  }

  public static MembersInjector<DownloadedContentProcessor> create(
      Provider<ContentItemUpdateUtil> contentItemUpdateUtilProvider) {
    return new DownloadedContentProcessor_MembersInjector(contentItemUpdateUtilProvider);
  }

  @Override
  public void injectMembers(DownloadedContentProcessor instance) {
    // A new get() happens on every call, so injecting the same processor twice may replace the
    // field with a different instance, depending on how the provider is bound.
    injectContentItemUpdateUtil(instance, contentItemUpdateUtilProvider.get());
  }

  public static void injectContentItemUpdateUtil(DownloadedContentProcessor instance,
      ContentItemUpdateUtil contentItemUpdateUtil) {
    instance.contentItemUpdateUtil = contentItemUpdateUtil;
  }
}

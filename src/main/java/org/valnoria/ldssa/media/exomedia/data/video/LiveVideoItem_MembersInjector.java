/*
 * Sets the single MimeTypeUtil field of an existing LiveVideoItem from a provider, either through
 * injectMembers or by calling the static injectMimeTypeUtil directly.
 */
package org.valnoria.ldssa.media.exomedia.data.video;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.ldssa.util.MimeTypeUtil;

public final class LiveVideoItem_MembersInjector implements MembersInjector<LiveVideoItem> {
  private final Provider<MimeTypeUtil> mimeTypeUtilProvider;

  public LiveVideoItem_MembersInjector(Provider<MimeTypeUtil> mimeTypeUtilProvider) {
    this.mimeTypeUtilProvider = mimeTypeUtilProvider;
  }

  public static MembersInjector<LiveVideoItem> create(
      Provider<MimeTypeUtil> mimeTypeUtilProvider) {
    return new LiveVideoItem_MembersInjector(mimeTypeUtilProvider);
  }

  /**
   * Asks the provider on every call, so injecting the same item twice replaces its MimeTypeUtil
   * with whatever the provider returns the second time.
   */
  @Override
  public void injectMembers(LiveVideoItem instance) {
    injectMimeTypeUtil(instance, mimeTypeUtilProvider.get());
  }

  public static void injectMimeTypeUtil(LiveVideoItem instance, MimeTypeUtil mimeTypeUtil) {
    instance.mimeTypeUtil = mimeTypeUtil;
  }
}

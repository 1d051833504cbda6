/*
 * Fills the stylesUpdateUtil field of an already-built DownloadedStylesProcessor. The provider is
 * stored by create or the constructor and read once each time injectMembers runs, and the value
 * goes to a static setter that writes the field directly.
 */
package org.valnoria.ldssa.download;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.ldssa.util.StylesUpdateUtil;

public final class DownloadedStylesProcessor_MembersInjector implements MembersInjector<DownloadedStylesProcessor> {
  private final Provider<StylesUpdateUtil> stylesUpdateUtilProvider;

  public DownloadedStylesProcessor_MembersInjector(
      Provider<StylesUpdateUtil> stylesUpdateUtilProvider) {
    this.stylesUpdateUtilProvider = stylesUpdateUtilProvider;
  }

  public static MembersInjector<DownloadedStylesProcessor> create(
      Provider<StylesUpdateUtil> stylesUpdateUtilProvider) {
    return new DownloadedStylesProcessor_MembersInjector(stylesUpdateUtilProvider);
  }

  @Override
  public void injectMembers(DownloadedStylesProcessor instance) {
    injectStylesUpdateUtil(instance, stylesUpdateUtilProvider.get());
  }

  /**
   * The field this assigns must stay accessible from this package, or this setter no longer
   * compiles.
   */
  public static void injectStylesUpdateUtil(DownloadedStylesProcessor instance,
      StylesUpdateUtil stylesUpdateUtil) {
    instance.stylesUpdateUtil = stylesUpdateUtil;
  }
}

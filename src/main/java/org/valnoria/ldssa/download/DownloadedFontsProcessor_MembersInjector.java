/*
 * Fills the fontsUpdateUtil field of an existing DownloadedFontsProcessor from a provider.
 * injectMembers resolves it once per call, and the static setter writes the field directly, so the
 * field must remain accessible from this package.
 */
package org.valnoria.ldssa.download;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.ldssa.util.FontsUpdateUtil;

public final class DownloadedFontsProcessor_MembersInjector implements MembersInjector<DownloadedFontsProcessor> {
  private final Provider<FontsUpdateUtil> fontsUpdateUtilProvider;

  public DownloadedFontsProcessor_MembersInjector(
      Provider<FontsUpdateUtil> fontsUpdateUtilProvider) {
    this.fontsUpdateUtilProvider = fontsUpdateUtilProvider;
  }

  public static MembersInjector<DownloadedFontsProcessor> create(
      Provider<FontsUpdateUtil> fontsUpdateUtilProvider) {
    return new DownloadedFontsProcessor_MembersInjector(fontsUpdateUtilProvider);
  }

  @Override
  public void injectMembers(DownloadedFontsProcessor instance) {
    injectFontsUpdateUtil(instance, fontsUpdateUtilProvider.get());
  }

  /**
   * Can be called on its own to set or replace the field without going through the provider.
   */
  public static void injectFontsUpdateUtil(DownloadedFontsProcessor instance,
      FontsUpdateUtil fontsUpdateUtil) {
    instance.fontsUpdateUtil = fontsUpdateUtil;
  }
}

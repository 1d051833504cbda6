/*
 * Gives a FontsUpdateWorker its FontsUpdateUtil: each injectMembers call asks the single provider
 * for an instance and assigns it to the worker's field.
 */
package org.valnoria.ldssa.work;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.ldssa.util.FontsUpdateUtil;

public final class FontsUpdateWorker_MembersInjector implements MembersInjector<FontsUpdateWorker> {
  private final Provider<FontsUpdateUtil> fontsUpdateUtilProvider;

  public FontsUpdateWorker_MembersInjector(Provider<FontsUpdateUtil> fontsUpdateUtilProvider) {
    this.fontsUpdateUtilProvider = fontsUpdateUtilProvider;
  }

  public static MembersInjector<FontsUpdateWorker> create(
      Provider<FontsUpdateUtil> fontsUpdateUtilProvider) {
    return new FontsUpdateWorker_MembersInjector(fontsUpdateUtilProvider);
  }

  @Override
  public void injectMembers(FontsUpdateWorker instance) {
    injectFontsUpdateUtil(instance, fontsUpdateUtilProvider.get());
  }

  /**
   * Overwrites any value already in the field; passing a null worker throws NullPointerException
   * at the assignment.
   */
  public static void injectFontsUpdateUtil(FontsUpdateWorker instance,
      FontsUpdateUtil fontsUpdateUtil) {
    instance.fontsUpdateUtil = fontsUpdateUtil;
  }
}

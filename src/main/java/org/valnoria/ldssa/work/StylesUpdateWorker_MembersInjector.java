/*
 * Sets a StylesUpdateWorker's stylesUpdateUtil field as a Dagger MembersInjector. injectMembers
 * asks the held provider for a StylesUpdateUtil and hands it to the static setter, which does the
 * assignment.
 */
package org.valnoria.ldssa.work;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.ldssa.util.StylesUpdateUtil;

public final class StylesUpdateWorker_MembersInjector implements MembersInjector<StylesUpdateWorker> {
  private final Provider<StylesUpdateUtil> stylesUpdateUtilProvider;

  public StylesUpdateWorker_MembersInjector(Provider<StylesUpdateUtil> stylesUpdateUtilProvider) {
    this.stylesUpdateUtilProvider = stylesUpdateUtilProvider;
  }

  public static MembersInjector<StylesUpdateWorker> create(
      Provider<StylesUpdateUtil> stylesUpdateUtilProvider) {
    return new StylesUpdateWorker_MembersInjector(stylesUpdateUtilProvider);
  }

  @Override
  public void injectMembers(StylesUpdateWorker instance) {
    // The provider is asked again on every call. Whether two workers share one StylesUpdateUtil
    // depends on how that provider is scoped.
    injectStylesUpdateUtil(instance, stylesUpdateUtilProvider.get());
  }

  public static void injectStylesUpdateUtil(StylesUpdateWorker instance,
      StylesUpdateUtil stylesUpdateUtil) {
    // Assigns the field directly, so the worker's field must not be private. Calling this twice
    // replaces the earlier value.
    instance.stylesUpdateUtil = stylesUpdateUtil;
  }
}

/*
 * Supplies StylesUpdateWorker_AssistedFactory objects to Dagger. It keeps the StylesUpdateUtil
 * provider and passes it on unresolved, so the utility is only fetched when a worker is created.
 */
package org.valnoria.ldssa.work;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldssa.util.StylesUpdateUtil;

public final class StylesUpdateWorker_AssistedFactory_Factory implements Factory<StylesUpdateWorker_AssistedFactory> {
  private final Provider<StylesUpdateUtil> stylesUpdateUtilProvider;

  public StylesUpdateWorker_AssistedFactory_Factory(
      Provider<StylesUpdateUtil> stylesUpdateUtilProvider) {
    this.stylesUpdateUtilProvider = stylesUpdateUtilProvider;
  }

  @Override
  public StylesUpdateWorker_AssistedFactory get() {
    // A new assisted factory on every call; no get() is called on the provider here.
    return newInstance(stylesUpdateUtilProvider);
  }

  public static StylesUpdateWorker_AssistedFactory_Factory create(
      Provider<StylesUpdateUtil> stylesUpdateUtilProvider) {
    return new StylesUpdateWorker_AssistedFactory_Factory(stylesUpdateUtilProvider);
  }

  public static StylesUpdateWorker_AssistedFactory newInstance(
      Provider<StylesUpdateUtil> stylesUpdateUtilProvider) {
    // Used by both get() and direct callers; it only wraps the provider.
    return new StylesUpdateWorker_AssistedFactory(stylesUpdateUtilProvider);
  }
}

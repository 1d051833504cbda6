/*
 * Supplies ScreensFragment_InjectFactory objects to the injection graph as a Factory. It is built
 * once with the four Providers through create() or the constructor. Each get() then passes those
 * same Provider objects, unresolved, through newInstance into a new fragment factory, so no
 * dependency is fetched until a fragment is actually created.
 */
package org.valnoria.ldssa.ux.locations.screens;

import com.vikingsen.inject.viewmodel.savedstate.SavedStateViewModelFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldssa.intent.InternalIntents;
import org.valnoria.ldssa.util.ScreenLauncherUtil;
import org.valnoria.mobile.util.LdsKeyboardUtil;

public final class ScreensFragment_InjectFactory_Factory implements Factory<ScreensFragment_InjectFactory> {
  private final Provider<ScreenLauncherUtil> screenLauncherUtilProvider;

  private final Provider<InternalIntents> internalIntentsProvider;

  private final Provider<LdsKeyboardUtil> keyboardUtilProvider;

  private final Provider<SavedStateViewModelFactory.Factory> viewModelFactoryFactoryProvider;

  /**
   * The four Providers are kept as given; one Factory can serve any number of get() calls that
   * share them.
   */
  public ScreensFragment_InjectFactory_Factory(
      Provider<ScreenLauncherUtil> screenLauncherUtilProvider,
      Provider<InternalIntents> internalIntentsProvider,
      Provider<LdsKeyboardUtil> keyboardUtilProvider,
      Provider<SavedStateViewModelFactory.Factory> viewModelFactoryFactoryProvider) {
    this.screenLauncherUtilProvider = screenLauncherUtilProvider;
    this.internalIntentsProvider = internalIntentsProvider;
    this.keyboardUtilProvider = keyboardUtilProvider;
    this.viewModelFactoryFactoryProvider = viewModelFactoryFactoryProvider;
  }

  @Override
  public ScreensFragment_InjectFactory get() {
    // Returns a new ScreensFragment_InjectFactory on every call rather than a cached one; any
    // sharing is left to the binding that wraps this Factory.
    return newInstance(screenLauncherUtilProvider, internalIntentsProvider, keyboardUtilProvider, viewModelFactoryFactoryProvider);
  }

  /**
   * Static equivalent of the constructor, with the parameter order matching it exactly.
   */
  public static ScreensFragment_InjectFactory_Factory create(
      Provider<ScreenLauncherUtil> screenLauncherUtilProvider,
      Provider<InternalIntents> internalIntentsProvider,
      Provider<LdsKeyboardUtil> keyboardUtilProvider,
      Provider<SavedStateViewModelFactory.Factory> viewModelFactoryFactoryProvider) {
    return new ScreensFragment_InjectFactory_Factory(screenLauncherUtilProvider, internalIntentsProvider, keyboardUtilProvider, viewModelFactoryFactoryProvider);
  }

  /**
   * get() delegates here; code that already holds the four Providers can build a fragment factory
   * directly without this Factory wrapper.
   */
  public static ScreensFragment_InjectFactory newInstance(
      Provider<ScreenLauncherUtil> screenLauncherUtilProvider,
      Provider<InternalIntents> internalIntentsProvider,
      Provider<LdsKeyboardUtil> keyboardUtilProvider,
      Provider<SavedStateViewModelFactory.Factory> viewModelFactoryFactoryProvider) {
    return new ScreensFragment_InjectFactory(screenLauncherUtilProvider, internalIntentsProvider, keyboardUtilProvider, viewModelFactoryFactoryProvider);
  }
}

/*
 * Builds ScreensFragment objects through their four-argument constructor, asking each Provider for
 * its dependency only when create() runs. Because Providers are held rather than values, each new
 * fragment gets whatever the binding yields at that moment, whether a shared or a fresh object.
 */
package org.valnoria.ldssa.ux.locations.screens;

import androidx.fragment.app.Fragment;

import com.vikingsen.inject.fragment.FragmentInjectFactory;
import com.vikingsen.inject.viewmodel.savedstate.SavedStateViewModelFactory;

import javax.inject.Inject;
import javax.inject.Provider;

import org.valnoria.ldssa.intent.InternalIntents;
import org.valnoria.ldssa.util.ScreenLauncherUtil;
import org.valnoria.mobile.util.LdsKeyboardUtil;

public final class ScreensFragment_InjectFactory implements FragmentInjectFactory {
  private final Provider<ScreenLauncherUtil> screenLauncherUtil;

  private final Provider<InternalIntents> internalIntents;

  private final Provider<LdsKeyboardUtil> keyboardUtil;

  private final Provider<SavedStateViewModelFactory.Factory> viewModelFactoryFactory;

  /**
   * Stores the four Providers without calling them, so no dependency is resolved while this
   * factory is being built.
   */
  @Inject
  public ScreensFragment_InjectFactory(Provider<ScreenLauncherUtil> screenLauncherUtil,
      Provider<InternalIntents> internalIntents, Provider<LdsKeyboardUtil> keyboardUtil,
      Provider<SavedStateViewModelFactory.Factory> viewModelFactoryFactory) {
    this.screenLauncherUtil = screenLauncherUtil;
    this.internalIntents = internalIntents;
    this.keyboardUtil = keyboardUtil;
    this.viewModelFactoryFactory = viewModelFactoryFactory;
  }

  @Override
  public Fragment create() {
    // Makes a new fragment on every call and caches nothing, so two calls give two fragments that
    // may share dependencies.
    return new ScreensFragment(
        screenLauncherUtil.get(),
        internalIntents.get(),
        keyboardUtil.get(),
        viewModelFactoryFactory.get());
  }
}

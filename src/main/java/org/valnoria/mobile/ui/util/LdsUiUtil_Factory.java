/*
 * Creates LdsUiUtil objects for Dagger by fetching a WindowManager and an InputMethodManager from
 * two providers and passing both to the constructor; each get call builds a fresh instance.
 */
package org.valnoria.mobile.ui.util;

import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LdsUiUtil_Factory implements Factory<LdsUiUtil> {
  private final Provider<WindowManager> windowManagerProvider;

  private final Provider<InputMethodManager> inputMethodManagerProvider;

  public LdsUiUtil_Factory(Provider<WindowManager> windowManagerProvider,
      Provider<InputMethodManager> inputMethodManagerProvider) {
    this.windowManagerProvider = windowManagerProvider;
    this.inputMethodManagerProvider = inputMethodManagerProvider;
  }

  /**
   * Both providers are queried on every call, window manager first because Java evaluates
   * arguments left to right, so any per-call cost of either provider repeats for each instance.
   */
  @Override
  public LdsUiUtil get() {
    return newInstance(windowManagerProvider.get(), inputMethodManagerProvider.get());
  }

  public static LdsUiUtil_Factory create(Provider<WindowManager> windowManagerProvider,
      Provider<InputMethodManager> inputMethodManagerProvider) {
    return new LdsUiUtil_Factory(windowManagerProvider, inputMethodManagerProvider);
  }

  /**
   * Static path for callers that already hold both managers and need no providers.
   */
  public static LdsUiUtil newInstance(WindowManager windowManager,
      InputMethodManager inputMethodManager) {
    return new LdsUiUtil(windowManager, inputMethodManager);
  }
}

/*
 * Produces LdsKeyboardUtil instances for Dagger from one InputMethodManager provider, whose value
 * is fetched anew on every get call.
 */
package org.valnoria.mobile.util;

import android.view.inputmethod.InputMethodManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LdsKeyboardUtil_Factory implements Factory<LdsKeyboardUtil> {
  private final Provider<InputMethodManager> inputMethodManagerProvider;

  public LdsKeyboardUtil_Factory(Provider<InputMethodManager> inputMethodManagerProvider) {
    this.inputMethodManagerProvider = inputMethodManagerProvider;
  }

  @Override
  public LdsKeyboardUtil get() {
    return newInstance(inputMethodManagerProvider.get());
  }

  /**
   * create does not cache factories, so two calls return two distinct factories that share the
   * same provider.
   */
  public static LdsKeyboardUtil_Factory create(
      Provider<InputMethodManager> inputMethodManagerProvider) {
    return new LdsKeyboardUtil_Factory(inputMethodManagerProvider);
  }

  public static LdsKeyboardUtil newInstance(InputMethodManager inputMethodManager) {
    return new LdsKeyboardUtil(inputMethodManager);
  }
}

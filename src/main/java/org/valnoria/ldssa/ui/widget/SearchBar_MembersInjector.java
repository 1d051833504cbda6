/*
 * Sets the keyboardUtil field of a SearchBar from one Provider. The provider is stored at
 * construction and queried once per injectMembers call.
 */
package org.valnoria.ldssa.ui.widget;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.mobile.util.LdsKeyboardUtil;

public final class SearchBar_MembersInjector implements MembersInjector<SearchBar> {
  private final Provider<LdsKeyboardUtil> keyboardUtilProvider;

  public SearchBar_MembersInjector(Provider<LdsKeyboardUtil> keyboardUtilProvider) {
    this.keyboardUtilProvider = keyboardUtilProvider;
  }

  public static MembersInjector<SearchBar> create(
      Provider<LdsKeyboardUtil> keyboardUtilProvider) {
    return new SearchBar_MembersInjector(keyboardUtilProvider);
  }

  @Override
  public void injectMembers(SearchBar instance) {
    // Calling this again on the same SearchBar overwrites the field with the provider's next
    // value.
    injectKeyboardUtil(instance, keyboardUtilProvider.get());
  }

  public static void injectKeyboardUtil(SearchBar instance, LdsKeyboardUtil keyboardUtil) {
    // The value is stored with no null check. The field must stay visible from this package.
    instance.keyboardUtil = keyboardUtil;
  }
}

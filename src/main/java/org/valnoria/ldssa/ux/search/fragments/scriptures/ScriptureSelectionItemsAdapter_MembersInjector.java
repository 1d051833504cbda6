/*
 * Fills the themeUtil field of an existing ScriptureSelectionItemsAdapter. injectMembers pulls a
 * ThemeUtil from the stored provider and hands it to the static injectThemeUtil, which writes the
 * field.
 */
package org.valnoria.ldssa.ux.search.fragments.scriptures;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.ldssa.util.ThemeUtil;

public final class ScriptureSelectionItemsAdapter_MembersInjector implements MembersInjector<ScriptureSelectionItemsAdapter> {
  private final Provider<ThemeUtil> themeUtilProvider;

  public ScriptureSelectionItemsAdapter_MembersInjector(Provider<ThemeUtil> themeUtilProvider) {
    this.themeUtilProvider = themeUtilProvider;
  }

  public static MembersInjector<ScriptureSelectionItemsAdapter> create(
      Provider<ThemeUtil> themeUtilProvider) {
    return new ScriptureSelectionItemsAdapter_MembersInjector(themeUtilProvider);
  }

  @Override
  public void injectMembers(ScriptureSelectionItemsAdapter instance) {
    // Resolves the provider once per call, so injecting the same adapter twice replaces the field
    // with whatever the second get() returns.
    injectThemeUtil(instance, themeUtilProvider.get());
  }

  public static void injectThemeUtil(ScriptureSelectionItemsAdapter instance,
      ThemeUtil themeUtil) {
    // This is a direct field write, so themeUtil must be visible to this class from the same
    // package. A null argument is stored as is.
    instance.themeUtil = themeUtil;
  }
}

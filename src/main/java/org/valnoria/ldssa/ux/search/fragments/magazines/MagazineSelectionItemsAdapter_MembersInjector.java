/*
 * Fills the themeUtil field of an already built MagazineSelectionItemsAdapter. injectMembers asks
 * the stored Provider for a ThemeUtil and passes it to the static setter, which can also be called
 * directly when a value is already in hand.
 */
package org.valnoria.ldssa.ux.search.fragments.magazines;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.ldssa.util.ThemeUtil;

public final class MagazineSelectionItemsAdapter_MembersInjector implements MembersInjector<MagazineSelectionItemsAdapter> {
  private final Provider<ThemeUtil> themeUtilProvider;

  public MagazineSelectionItemsAdapter_MembersInjector(Provider<ThemeUtil> themeUtilProvider) {
    this.themeUtilProvider = themeUtilProvider;
  }

  public static MembersInjector<MagazineSelectionItemsAdapter> create(
      Provider<ThemeUtil> themeUtilProvider) {
    return new MagazineSelectionItemsAdapter_MembersInjector(themeUtilProvider);
  }

  @Override
  public void injectMembers(MagazineSelectionItemsAdapter instance) {
    // A fresh get on every call, so whether adapters share one ThemeUtil depends on how the
    // provider's binding is scoped.
    injectThemeUtil(instance, themeUtilProvider.get());
  }

  public static void injectThemeUtil(MagazineSelectionItemsAdapter instance,
      ThemeUtil themeUtil) {
    instance.themeUtil = themeUtil;
  }
}

/*
 * Sets the themeUtil field on a SpeakerSelectionItemsAdapter that already exists, taking the value
 * from a ThemeUtil provider. The adapter is constructed elsewhere, and this injector only supplies
 * the field afterward.
 */
package org.valnoria.ldssa.ux.search.fragments.conference;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.ldssa.util.ThemeUtil;

public final class SpeakerSelectionItemsAdapter_MembersInjector implements MembersInjector<SpeakerSelectionItemsAdapter> {
  private final Provider<ThemeUtil> themeUtilProvider;

  public SpeakerSelectionItemsAdapter_MembersInjector(Provider<ThemeUtil> themeUtilProvider) {
    this.themeUtilProvider = themeUtilProvider;
  }

  public static MembersInjector<SpeakerSelectionItemsAdapter> create(
      Provider<ThemeUtil> themeUtilProvider) {
    return new SpeakerSelectionItemsAdapter_MembersInjector(themeUtilProvider);
  }

  @Override
  public void injectMembers(SpeakerSelectionItemsAdapter instance) {
    // Asks the provider for a ThemeUtil once per injection and delegates the assignment to the
    // static setter.
    injectThemeUtil(instance, themeUtilProvider.get());
  }

  public static void injectThemeUtil(SpeakerSelectionItemsAdapter instance, ThemeUtil themeUtil) {
    // Writes the field directly with no checks, so the field cannot be private, and a repeated
    // injection overwrites the previous value.
    instance.themeUtil = themeUtil;
  }
}

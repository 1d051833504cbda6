/*
 * Fills a BaseSideBarFragment's prefs and viewModelFactory fields from two providers held since
 * construction. Each injectMembers call asks each provider for one value, prefs first and then
 * viewModelFactory, and hands each value to a static setter. The setters are public, so the
 * injectors of fragments in other sidebar packages call them to write these base fields.
 */
package org.valnoria.ldssa.ux.content.item.sidebar;

import com.vikingsen.inject.viewmodel.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.ldssa.model.prefs.Prefs;

public final class BaseSideBarFragment_MembersInjector implements MembersInjector<BaseSideBarFragment> {
  private final Provider<Prefs> prefsProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public BaseSideBarFragment_MembersInjector(Provider<Prefs> prefsProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.prefsProvider = prefsProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<BaseSideBarFragment> create(Provider<Prefs> prefsProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new BaseSideBarFragment_MembersInjector(prefsProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(BaseSideBarFragment instance) {
    injectPrefs(instance, prefsProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Writes the field directly with no null check, so a null prefs is stored as it is.
   */
  public static void injectPrefs(BaseSideBarFragment instance, Prefs prefs) {
    instance.prefs = prefs;
  }

  public static void injectViewModelFactory(BaseSideBarFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}

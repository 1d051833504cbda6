/*
 * Sets the viewModelFactory field of a SideBarFragment from a provider captured when the injector
 * is made, either through the create factory or through the constructor.
 */
package org.valnoria.ldssa.ux.content.item.sidebar;

import com.vikingsen.inject.viewmodel.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SideBarFragment_MembersInjector implements MembersInjector<SideBarFragment> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public SideBarFragment_MembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<SideBarFragment> create(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new SideBarFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(SideBarFragment instance) {
    // Each injectMembers call asks the provider again, so whether two fragments share one factory
    // depends on how the provider is bound.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(SideBarFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}

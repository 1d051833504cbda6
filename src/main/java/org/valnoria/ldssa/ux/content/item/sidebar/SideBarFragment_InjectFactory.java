/*
 * Creates SideBarFragment instances. The Json and SavedStateViewModelFactory.Factory values are
 * fetched from their providers each time create() runs, not when this factory is built.
 */
package org.valnoria.ldssa.ux.content.item.sidebar;

import androidx.fragment.app.Fragment;

import com.vikingsen.inject.fragment.FragmentInjectFactory;
import com.vikingsen.inject.viewmodel.savedstate.SavedStateViewModelFactory;

import javax.inject.Inject;
import javax.inject.Provider;

import kotlinx.serialization.json.Json;

public final class SideBarFragment_InjectFactory implements FragmentInjectFactory {
  private final Provider<Json> json;

  private final Provider<SavedStateViewModelFactory.Factory> viewModelFactoryFactory;

  @Inject
  public SideBarFragment_InjectFactory(Provider<Json> json,
      Provider<SavedStateViewModelFactory.Factory> viewModelFactoryFactory) {
    this.json = json;
    this.viewModelFactoryFactory = viewModelFactoryFactory;
  }

  @Override
  public Fragment create() {
    // The argument order must match the SideBarFragment constructor.
    return new SideBarFragment(json.get(), viewModelFactoryFactory.get());
  }
}

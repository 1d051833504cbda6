/*
 * Supplies SideBarFragment_InjectFactory objects to a Dagger graph, keeping the Json and view
 * model factory providers and passing them on without calling them. The static create() builds
 * this factory, and get() then returns a fresh fragment factory on each call.
 */
package org.valnoria.ldssa.ux.content.item.sidebar;

import com.vikingsen.inject.viewmodel.savedstate.SavedStateViewModelFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.serialization.json.Json;

public final class SideBarFragment_InjectFactory_Factory implements Factory<SideBarFragment_InjectFactory> {
  private final Provider<Json> jsonProvider;

  private final Provider<SavedStateViewModelFactory.Factory> viewModelFactoryFactoryProvider;

  public SideBarFragment_InjectFactory_Factory(Provider<Json> jsonProvider,
      Provider<SavedStateViewModelFactory.Factory> viewModelFactoryFactoryProvider) {
    this.jsonProvider = jsonProvider;
    this.viewModelFactoryFactoryProvider = viewModelFactoryFactoryProvider;
  }

  /**
   * Nothing is cached: each call builds a new fragment factory over the same two providers.
   */
  @Override
  public SideBarFragment_InjectFactory get() {
    return newInstance(jsonProvider, viewModelFactoryFactoryProvider);
  }

  public static SideBarFragment_InjectFactory_Factory create(Provider<Json> jsonProvider,
      Provider<SavedStateViewModelFactory.Factory> viewModelFactoryFactoryProvider) {
    return new SideBarFragment_InjectFactory_Factory(jsonProvider, viewModelFactoryFactoryProvider);
  }

  /**
   * Usable without an instance of this class; get() delegates here.
   */
  public static SideBarFragment_InjectFactory newInstance(Provider<Json> jsonProvider,
      Provider<SavedStateViewModelFactory.Factory> viewModelFactoryFactoryProvider) {
    return new SideBarFragment_InjectFactory(jsonProvider, viewModelFactoryFactoryProvider);
  }
}

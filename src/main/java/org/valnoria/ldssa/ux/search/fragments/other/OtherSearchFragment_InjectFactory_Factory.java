/*
 * Supplies OtherSearchFragment_InjectFactory objects through Dagger's Factory interface. It stores
 * the provider for SavedStateViewModelFactory.Factory and hands that provider itself, not a
 * resolved value, to each new inject factory.
 */
package org.valnoria.ldssa.ux.search.fragments.other;

import com.vikingsen.inject.viewmodel.savedstate.SavedStateViewModelFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OtherSearchFragment_InjectFactory_Factory implements Factory<OtherSearchFragment_InjectFactory> {
  private final Provider<SavedStateViewModelFactory.Factory> viewModelFactoryFactoryProvider;

  public OtherSearchFragment_InjectFactory_Factory(
      Provider<SavedStateViewModelFactory.Factory> viewModelFactoryFactoryProvider) {
    this.viewModelFactoryFactoryProvider = viewModelFactoryFactoryProvider;
  }

  @Override
  public OtherSearchFragment_InjectFactory get() {
    // Each call builds a new inject factory. The provider is passed unresolved, so the lookup
    // waits until a fragment is created.
    return newInstance(viewModelFactoryFactoryProvider);
  }

  public static OtherSearchFragment_InjectFactory_Factory create(
      Provider<SavedStateViewModelFactory.Factory> viewModelFactoryFactoryProvider) {
    return new OtherSearchFragment_InjectFactory_Factory(viewModelFactoryFactoryProvider);
  }

  /**
   * Static constructor shared by get(). Callers that already hold the provider can build the
   * inject factory without this wrapper.
   */
  public static OtherSearchFragment_InjectFactory newInstance(
      Provider<SavedStateViewModelFactory.Factory> viewModelFactoryFactoryProvider) {
    return new OtherSearchFragment_InjectFactory(viewModelFactoryFactoryProvider);
  }
}

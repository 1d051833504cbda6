/*
 * Dagger Factory that yields AllSearchFragment_InjectFactory instances from two held providers.
 * The get method delegates to newInstance, and the static create method builds this Factory
 * itself. The providers pass through as Provider objects, not values, so nothing is resolved until
 * the inject factory's create runs.
 */
package org.valnoria.ldssa.ux.search.fragments.all;

import com.vikingsen.inject.viewmodel.savedstate.SavedStateViewModelFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldssa.intent.InternalIntents;

public final class AllSearchFragment_InjectFactory_Factory implements Factory<AllSearchFragment_InjectFactory> {
  private final Provider<SavedStateViewModelFactory.Factory> viewModelFactoryFactoryProvider;

  private final Provider<InternalIntents> internalIntentsProvider;

  public AllSearchFragment_InjectFactory_Factory(
      Provider<SavedStateViewModelFactory.Factory> viewModelFactoryFactoryProvider,
      Provider<InternalIntents> internalIntentsProvider) {
    this.viewModelFactoryFactoryProvider = viewModelFactoryFactoryProvider;
    this.internalIntentsProvider = internalIntentsProvider;
  }

  @Override
  public AllSearchFragment_InjectFactory get() {
    // Each call builds a new inject factory, and this class keeps no instance between calls.
    return newInstance(viewModelFactoryFactoryProvider, internalIntentsProvider);
  }

  public static AllSearchFragment_InjectFactory_Factory create(
      Provider<SavedStateViewModelFactory.Factory> viewModelFactoryFactoryProvider,
      Provider<InternalIntents> internalIntentsProvider) {
    // Static entry point that takes the two providers once so that later get calls can reuse them.
    return new AllSearchFragment_InjectFactory_Factory(viewModelFactoryFactoryProvider, internalIntentsProvider);
  }

  /**
   * Passes the Provider objects through unchanged and never calls get on them.
   */
  public static AllSearchFragment_InjectFactory newInstance(
      Provider<SavedStateViewModelFactory.Factory> viewModelFactoryFactoryProvider,
      Provider<InternalIntents> internalIntentsProvider) {
    return new AllSearchFragment_InjectFactory(viewModelFactoryFactoryProvider, internalIntentsProvider);
  }
}

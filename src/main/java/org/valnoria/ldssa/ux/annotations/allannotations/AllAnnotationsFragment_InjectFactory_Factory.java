/*
 * Supplies AllAnnotationsFragment_InjectFactory objects to the injection graph. It forwards the
 * SavedStateViewModelFactory.Factory provider unread, so nothing is resolved until a fragment is
 * created.
 */
package org.valnoria.ldssa.ux.annotations.allannotations;

import com.vikingsen.inject.viewmodel.savedstate.SavedStateViewModelFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AllAnnotationsFragment_InjectFactory_Factory
    implements Factory<AllAnnotationsFragment_InjectFactory> {
  private final Provider<SavedStateViewModelFactory.Factory> viewModelFactoryFactoryProvider;

  public AllAnnotationsFragment_InjectFactory_Factory(
      Provider<SavedStateViewModelFactory.Factory> viewModelFactoryFactoryProvider) {
    this.viewModelFactoryFactoryProvider = viewModelFactoryFactoryProvider;
  }

  @Override
  public AllAnnotationsFragment_InjectFactory get() {
    // Returns a new inject factory per call with nothing cached, and every factory returned shares
    // the same provider.
    return newInstance(viewModelFactoryFactoryProvider);
  }

  public static AllAnnotationsFragment_InjectFactory_Factory create(
      Provider<SavedStateViewModelFactory.Factory> viewModelFactoryFactoryProvider) {
    return new AllAnnotationsFragment_InjectFactory_Factory(viewModelFactoryFactoryProvider);
  }

  /**
   * Static builder that get() delegates to, which lets code construct the inject factory without
   * first creating this class.
   */
  public static AllAnnotationsFragment_InjectFactory newInstance(
      Provider<SavedStateViewModelFactory.Factory> viewModelFactoryFactory) {
    return new AllAnnotationsFragment_InjectFactory(viewModelFactoryFactory);
  }
}

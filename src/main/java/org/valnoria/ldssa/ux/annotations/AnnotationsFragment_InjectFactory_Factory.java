/*
 * Supplies AnnotationsFragment_InjectFactory objects by wrapping the stored view-model factory
 * provider. create builds this wrapper, and both get and newInstance build a new fragment factory
 * around the same provider.
 */
package org.valnoria.ldssa.ux.annotations;

import com.vikingsen.inject.viewmodel.savedstate.SavedStateViewModelFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AnnotationsFragment_InjectFactory_Factory implements Factory<AnnotationsFragment_InjectFactory> {
  private final Provider<SavedStateViewModelFactory.Factory> viewModelFactoryFactoryProvider;

  public AnnotationsFragment_InjectFactory_Factory(
      Provider<SavedStateViewModelFactory.Factory> viewModelFactoryFactoryProvider) {
    this.viewModelFactoryFactoryProvider = viewModelFactoryFactoryProvider;
  }

  @Override
  public AnnotationsFragment_InjectFactory get() {
    // Hands the provider over unresolved, so the view-model factory is resolved only when the
    // fragment factory builds a fragment. Each get returns a new fragment-factory object.
    return newInstance(viewModelFactoryFactoryProvider);
  }

  public static AnnotationsFragment_InjectFactory_Factory create(
      Provider<SavedStateViewModelFactory.Factory> viewModelFactoryFactoryProvider) {
    return new AnnotationsFragment_InjectFactory_Factory(viewModelFactoryFactoryProvider);
  }

  public static AnnotationsFragment_InjectFactory newInstance(
      Provider<SavedStateViewModelFactory.Factory> viewModelFactoryFactoryProvider) {
    return new AnnotationsFragment_InjectFactory(viewModelFactoryFactoryProvider);
  }
}

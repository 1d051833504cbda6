/*
 * Lets Dagger obtain a MagazinesSearchFragment_InjectFactory from its dependency graph. It holds
 * the same two Providers the fragment factory needs, and get and newInstance pass on the Providers
 * themselves rather than resolved values. As a result, the fragment's dependencies are looked up
 * only when a fragment is created.
 */
package org.valnoria.ldssa.ux.search.fragments.magazines;

import com.vikingsen.inject.viewmodel.savedstate.SavedStateViewModelFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldssa.model.prefs.Prefs;

public final class MagazinesSearchFragment_InjectFactory_Factory implements Factory<MagazinesSearchFragment_InjectFactory> {
  private final Provider<SavedStateViewModelFactory.Factory> viewModelFactoryFactoryProvider;

  private final Provider<Prefs> prefsProvider;

  public MagazinesSearchFragment_InjectFactory_Factory(
      Provider<SavedStateViewModelFactory.Factory> viewModelFactoryFactoryProvider,
      Provider<Prefs> prefsProvider) {
    this.viewModelFactoryFactoryProvider = viewModelFactoryFactoryProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public MagazinesSearchFragment_InjectFactory get() {
    // Each get returns a new fragment factory. Nothing is cached here, so any sharing comes from
    // the scope of the binding.
    return newInstance(viewModelFactoryFactoryProvider, prefsProvider);
  }

  public static MagazinesSearchFragment_InjectFactory_Factory create(
      Provider<SavedStateViewModelFactory.Factory> viewModelFactoryFactoryProvider,
      Provider<Prefs> prefsProvider) {
    return new MagazinesSearchFragment_InjectFactory_Factory(viewModelFactoryFactoryProvider, prefsProvider);
  }

  /**
   * Lets a caller that already holds both Providers build the fragment factory without an instance
   * of this class.
   */
  public static MagazinesSearchFragment_InjectFactory newInstance(
      Provider<SavedStateViewModelFactory.Factory> viewModelFactoryFactoryProvider,
      Provider<Prefs> prefsProvider) {
    return new MagazinesSearchFragment_InjectFactory(viewModelFactoryFactoryProvider, prefsProvider);
  }
}

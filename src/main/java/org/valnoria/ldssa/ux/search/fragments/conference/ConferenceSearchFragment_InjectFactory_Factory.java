/*
 * Dagger Factory that yields ConferenceSearchFragment_InjectFactory instances from a view model
 * factory provider and a Prefs provider. The get method routes through newInstance, and the static
 * create method builds this Factory. The providers are handed on as Provider objects, so no Prefs
 * or view model factory value is obtained at this stage.
 */
package org.valnoria.ldssa.ux.search.fragments.conference;

import com.vikingsen.inject.viewmodel.savedstate.SavedStateViewModelFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldssa.model.prefs.Prefs;

public final class ConferenceSearchFragment_InjectFactory_Factory implements Factory<ConferenceSearchFragment_InjectFactory> {
  private final Provider<SavedStateViewModelFactory.Factory> viewModelFactoryFactoryProvider;

  private final Provider<Prefs> prefsProvider;

  public ConferenceSearchFragment_InjectFactory_Factory(
      Provider<SavedStateViewModelFactory.Factory> viewModelFactoryFactoryProvider,
      Provider<Prefs> prefsProvider) {
    this.viewModelFactoryFactoryProvider = viewModelFactoryFactoryProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public ConferenceSearchFragment_InjectFactory get() {
    // Builds a new inject factory on every call instead of returning a shared one.
    return newInstance(viewModelFactoryFactoryProvider, prefsProvider);
  }

  /**
   * Static entry point that captures both providers once for all later get calls.
   */
  public static ConferenceSearchFragment_InjectFactory_Factory create(
      Provider<SavedStateViewModelFactory.Factory> viewModelFactoryFactoryProvider,
      Provider<Prefs> prefsProvider) {
    return new ConferenceSearchFragment_InjectFactory_Factory(viewModelFactoryFactoryProvider, prefsProvider);
  }

  /**
   * Hands over the providers unchanged, so that values are resolved only in the inject factory's
   * create.
   */
  public static ConferenceSearchFragment_InjectFactory newInstance(
      Provider<SavedStateViewModelFactory.Factory> viewModelFactoryFactoryProvider,
      Provider<Prefs> prefsProvider) {
    return new ConferenceSearchFragment_InjectFactory(viewModelFactoryFactoryProvider, prefsProvider);
  }
}

/*
 * Exposes ScripturesSearchFragment_InjectFactory through Dagger's Factory interface. It keeps the
 * view-model factory and Prefs providers and passes both unresolved to each inject factory it
 * builds, so their values are looked up only when a fragment is created.
 */
package org.valnoria.ldssa.ux.search.fragments.scriptures;

import com.vikingsen.inject.viewmodel.savedstate.SavedStateViewModelFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldssa.model.prefs.Prefs;

public final class ScripturesSearchFragment_InjectFactory_Factory implements Factory<ScripturesSearchFragment_InjectFactory> {
  private final Provider<SavedStateViewModelFactory.Factory> viewModelFactoryFactoryProvider;

  private final Provider<Prefs> prefsProvider;

  public ScripturesSearchFragment_InjectFactory_Factory(
      Provider<SavedStateViewModelFactory.Factory> viewModelFactoryFactoryProvider,
      Provider<Prefs> prefsProvider) {
    this.viewModelFactoryFactoryProvider = viewModelFactoryFactoryProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public ScripturesSearchFragment_InjectFactory get() {
    // Builds a new inject factory on every call. Argument order must match the inject factory's
    // constructor, with the view-model provider before the Prefs provider.
    return newInstance(viewModelFactoryFactoryProvider, prefsProvider);
  }

  /**
   * Static entry that wraps the two providers in this Factory.
   */
  public static ScripturesSearchFragment_InjectFactory_Factory create(
      Provider<SavedStateViewModelFactory.Factory> viewModelFactoryFactoryProvider,
      Provider<Prefs> prefsProvider) {
    return new ScripturesSearchFragment_InjectFactory_Factory(viewModelFactoryFactoryProvider, prefsProvider);
  }

  /**
   * Shared construction path for get() and for callers that already hold the providers.
   */
  public static ScripturesSearchFragment_InjectFactory newInstance(
      Provider<SavedStateViewModelFactory.Factory> viewModelFactoryFactoryProvider,
      Provider<Prefs> prefsProvider) {
    return new ScripturesSearchFragment_InjectFactory(viewModelFactoryFactoryProvider, prefsProvider);
  }
}

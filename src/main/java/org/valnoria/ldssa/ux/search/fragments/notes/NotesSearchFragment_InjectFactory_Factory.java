/*
 * Gives Dagger a way to build NotesSearchFragment_InjectFactory. The three Providers it receives
 * are kept and handed on as Providers, not values, so the view-model factory, InternalIntents and
 * Prefs are resolved only when the fragment factory creates a fragment. The instance method get
 * and the static newInstance produce the same result, and create only wraps the Providers in this
 * class.
 */
package org.valnoria.ldssa.ux.search.fragments.notes;

import com.vikingsen.inject.viewmodel.savedstate.SavedStateViewModelFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldssa.intent.InternalIntents;
import org.valnoria.ldssa.model.prefs.Prefs;

public final class NotesSearchFragment_InjectFactory_Factory implements Factory<NotesSearchFragment_InjectFactory> {
  private final Provider<SavedStateViewModelFactory.Factory> viewModelFactoryFactoryProvider;

  private final Provider<InternalIntents> internalIntentsProvider;

  private final Provider<Prefs> prefsProvider;

  public NotesSearchFragment_InjectFactory_Factory(
      Provider<SavedStateViewModelFactory.Factory> viewModelFactoryFactoryProvider,
      Provider<InternalIntents> internalIntentsProvider, Provider<Prefs> prefsProvider) {
    this.viewModelFactoryFactoryProvider = viewModelFactoryFactoryProvider;
    this.internalIntentsProvider = internalIntentsProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public NotesSearchFragment_InjectFactory get() {
    // Returns a new fragment factory on each get; no caching happens here.
    return newInstance(viewModelFactoryFactoryProvider, internalIntentsProvider, prefsProvider);
  }

  public static NotesSearchFragment_InjectFactory_Factory create(
      Provider<SavedStateViewModelFactory.Factory> viewModelFactoryFactoryProvider,
      Provider<InternalIntents> internalIntentsProvider, Provider<Prefs> prefsProvider) {
    return new NotesSearchFragment_InjectFactory_Factory(viewModelFactoryFactoryProvider, internalIntentsProvider, prefsProvider);
  }

  /**
   * Needs all three Providers in this order. Swapping any two of them fails to compile because
   * their types differ.
   */
  public static NotesSearchFragment_InjectFactory newInstance(
      Provider<SavedStateViewModelFactory.Factory> viewModelFactoryFactoryProvider,
      Provider<InternalIntents> internalIntentsProvider, Provider<Prefs> prefsProvider) {
    return new NotesSearchFragment_InjectFactory(viewModelFactoryFactoryProvider, internalIntentsProvider, prefsProvider);
  }
}

/*
 * Exposes ContentDirectoryFragment_InjectFactory to the dependency graph through Dagger's Factory
 * interface. It keeps the three Providers it is given and passes them on as they are. As a result,
 * Prefs, InternalIntents and the SavedStateViewModelFactory.Factory are not resolved until a
 * fragment is created.
 */
package org.valnoria.ldssa.ux.content.directory;

import com.vikingsen.inject.viewmodel.savedstate.SavedStateViewModelFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldssa.intent.InternalIntents;
import org.valnoria.ldssa.model.prefs.Prefs;

public final class ContentDirectoryFragment_InjectFactory_Factory implements Factory<ContentDirectoryFragment_InjectFactory> {
  private final Provider<SavedStateViewModelFactory.Factory> viewModelFactoryFactoryProvider;

  private final Provider<Prefs> prefsProvider;

  private final Provider<InternalIntents> internalIntentsProvider;

  public ContentDirectoryFragment_InjectFactory_Factory(
      Provider<SavedStateViewModelFactory.Factory> viewModelFactoryFactoryProvider,
      Provider<Prefs> prefsProvider, Provider<InternalIntents> internalIntentsProvider) {
    this.viewModelFactoryFactoryProvider = viewModelFactoryFactoryProvider;
    this.prefsProvider = prefsProvider;
    this.internalIntentsProvider = internalIntentsProvider;
  }

  @Override
  public ContentDirectoryFragment_InjectFactory get() {
    // A fresh inject factory is returned on every call because nothing here stores the result.
    return newInstance(viewModelFactoryFactoryProvider, prefsProvider, internalIntentsProvider);
  }

  /**
   * Static entry point that wraps the three providers in a new Factory; no provider is called.
   */
  public static ContentDirectoryFragment_InjectFactory_Factory create(
      Provider<SavedStateViewModelFactory.Factory> viewModelFactoryFactoryProvider,
      Provider<Prefs> prefsProvider, Provider<InternalIntents> internalIntentsProvider) {
    return new ContentDirectoryFragment_InjectFactory_Factory(viewModelFactoryFactoryProvider, prefsProvider, internalIntentsProvider);
  }

  /**
   * The static path used by get. It can also build the inject factory directly from providers
   * without constructing this Factory first.
   */
  public static ContentDirectoryFragment_InjectFactory newInstance(
      Provider<SavedStateViewModelFactory.Factory> viewModelFactoryFactory, Provider<Prefs> prefs,
      Provider<InternalIntents> internalIntents) {
    return new ContentDirectoryFragment_InjectFactory(viewModelFactoryFactory, prefs, internalIntents);
  }
}

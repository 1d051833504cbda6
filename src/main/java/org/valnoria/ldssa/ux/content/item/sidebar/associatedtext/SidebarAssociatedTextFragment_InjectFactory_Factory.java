/*
 * Supplies SidebarAssociatedTextFragment_InjectFactory objects to the Dagger graph. The three
 * Providers given at construction are kept and handed, still unresolved, to each new factory,
 * which waits until a fragment is built before calling get(). create() and newInstance() are
 * static entry points: the first wraps Providers in this supplier, and the second builds the
 * fragment factory directly.
 */
package org.valnoria.ldssa.ux.content.item.sidebar.associatedtext;

import com.vikingsen.inject.viewmodel.savedstate.SavedStateViewModelFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldssa.intent.InternalIntents;
import org.valnoria.ldssa.model.prefs.Prefs;

public final class SidebarAssociatedTextFragment_InjectFactory_Factory implements Factory<SidebarAssociatedTextFragment_InjectFactory> {
  private final Provider<Prefs> prefsProvider;

  private final Provider<SavedStateViewModelFactory.Factory> viewModelFactoryFactoryProvider;

  private final Provider<InternalIntents> internalIntentsProvider;

  public SidebarAssociatedTextFragment_InjectFactory_Factory(Provider<Prefs> prefsProvider,
      Provider<SavedStateViewModelFactory.Factory> viewModelFactoryFactoryProvider,
      Provider<InternalIntents> internalIntentsProvider) {
    this.prefsProvider = prefsProvider;
    this.viewModelFactoryFactoryProvider = viewModelFactoryFactoryProvider;
    this.internalIntentsProvider = internalIntentsProvider;
  }

  @Override
  public SidebarAssociatedTextFragment_InjectFactory get() {
    // Passes the Provider objects rather than their values, so nothing is resolved here. Each call
    // returns a distinct factory that shares the same three Providers.
    return newInstance(prefsProvider, viewModelFactoryFactoryProvider, internalIntentsProvider);
  }

  public static SidebarAssociatedTextFragment_InjectFactory_Factory create(
      Provider<Prefs> prefsProvider,
      Provider<SavedStateViewModelFactory.Factory> viewModelFactoryFactoryProvider,
      Provider<InternalIntents> internalIntentsProvider) {
    return new SidebarAssociatedTextFragment_InjectFactory_Factory(prefsProvider, viewModelFactoryFactoryProvider, internalIntentsProvider);
  }

  public static SidebarAssociatedTextFragment_InjectFactory newInstance(Provider<Prefs> prefs,
      Provider<SavedStateViewModelFactory.Factory> viewModelFactoryFactory,
      Provider<InternalIntents> internalIntents) {
    // No null checks are made, so a null Provider only fails later, when the factory's create()
    // calls get() on it.
    return new SidebarAssociatedTextFragment_InjectFactory(prefs, viewModelFactoryFactory, internalIntents);
  }
}

/*
 * Supplies HistoryFragment_InjectFactory through Dagger's Factory interface. The two providers are
 * kept from construction and handed, unresolved, to a new injector on every get call. The static
 * create and newInstance offer the same steps without an instance.
 */
package org.valnoria.ldssa.ux.locations.history;

import com.vikingsen.inject.viewmodel.savedstate.SavedStateViewModelFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldssa.intent.InternalIntents;

public final class HistoryFragment_InjectFactory_Factory implements Factory<HistoryFragment_InjectFactory> {
  private final Provider<InternalIntents> internalIntentsProvider;

  private final Provider<SavedStateViewModelFactory.Factory> viewModelFactoryFactoryProvider;

  public HistoryFragment_InjectFactory_Factory(Provider<InternalIntents> internalIntentsProvider,
      Provider<SavedStateViewModelFactory.Factory> viewModelFactoryFactoryProvider) {
    this.internalIntentsProvider = internalIntentsProvider;
    this.viewModelFactoryFactoryProvider = viewModelFactoryFactoryProvider;
  }

  @Override
  public HistoryFragment_InjectFactory get() {
    // Builds a new injector on each call instead of caching one; all injectors made here share the
    // same two provider objects.
    return newInstance(internalIntentsProvider, viewModelFactoryFactoryProvider);
  }

  public static HistoryFragment_InjectFactory_Factory create(
      Provider<InternalIntents> internalIntentsProvider,
      Provider<SavedStateViewModelFactory.Factory> viewModelFactoryFactoryProvider) {
    // Stores the providers without asking them for values, so this factory can exist before
    // intents or view-model factories can be created.
    return new HistoryFragment_InjectFactory_Factory(internalIntentsProvider, viewModelFactoryFactoryProvider);
  }

  public static HistoryFragment_InjectFactory newInstance(
      Provider<InternalIntents> internalIntents,
      Provider<SavedStateViewModelFactory.Factory> viewModelFactoryFactory) {
    // The parameters keep the injector constructor's order, and their types differ, so a swap is a
    // compile error.
    return new HistoryFragment_InjectFactory(internalIntents, viewModelFactoryFactory);
  }
}

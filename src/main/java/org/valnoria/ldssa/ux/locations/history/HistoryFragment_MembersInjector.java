/*
 * Injects internal intents and a view model factory into a HistoryFragment. Both providers are
 * captured when the injector is made. Every injectMembers call reads one value from each, intents
 * first and then factory, and assigns them through the two static setters.
 */
package org.valnoria.ldssa.ux.locations.history;

import com.vikingsen.inject.viewmodel.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.ldssa.intent.InternalIntents;

public final class HistoryFragment_MembersInjector implements MembersInjector<HistoryFragment> {
  private final Provider<InternalIntents> internalIntentsProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public HistoryFragment_MembersInjector(Provider<InternalIntents> internalIntentsProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.internalIntentsProvider = internalIntentsProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<HistoryFragment> create(Provider<InternalIntents> internalIntentsProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new HistoryFragment_MembersInjector(internalIntentsProvider, viewModelFactoryProvider);
  }

  /**
   * Running this again on the same fragment fetches new values from both providers and overwrites
   * both fields.
   */
  @Override
  public void injectMembers(HistoryFragment instance) {
    injectInternalIntents(instance, internalIntentsProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectInternalIntents(HistoryFragment instance,
      InternalIntents internalIntents) {
    instance.internalIntents = internalIntents;
  }

  /**
   * Writes the field directly, so viewModelFactory on HistoryFragment cannot be private and must
   * stay reachable from this package.
   */
  public static void injectViewModelFactory(HistoryFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}

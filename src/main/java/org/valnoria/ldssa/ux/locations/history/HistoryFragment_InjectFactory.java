/*
 * Builds HistoryFragment instances by constructor injection. Providers for internal intents and
 * for the saved-state view-model factory are stored at construction. Both are resolved each time
 * create is called.
 */
package org.valnoria.ldssa.ux.locations.history;

import androidx.fragment.app.Fragment;

import com.vikingsen.inject.fragment.FragmentInjectFactory;
import com.vikingsen.inject.viewmodel.savedstate.SavedStateViewModelFactory;

import javax.inject.Inject;
import javax.inject.Provider;

import org.valnoria.ldssa.intent.InternalIntents;

public final class HistoryFragment_InjectFactory implements FragmentInjectFactory {
  private final Provider<InternalIntents> internalIntents;

  private final Provider<SavedStateViewModelFactory.Factory> viewModelFactoryFactory;

  @Inject
  public HistoryFragment_InjectFactory(Provider<InternalIntents> internalIntents,
      Provider<SavedStateViewModelFactory.Factory> viewModelFactoryFactory) {
    this.internalIntents = internalIntents;
    this.viewModelFactoryFactory = viewModelFactoryFactory;
  }

  @Override
  public Fragment create() {
    // Both providers are queried on every call, and each call returns a new fragment; the argument
    // order matches HistoryFragment's constructor.
    return new HistoryFragment(internalIntents.get(), viewModelFactoryFactory.get());
  }
}

/*
 * Builds an AllSearchFragment on demand for the fragment injection library. The constructor only
 * stores two providers, and each create call asks both providers for a value and passes the values
 * to the fragment's constructor.
 */
package org.valnoria.ldssa.ux.search.fragments.all;

import androidx.fragment.app.Fragment;

import com.vikingsen.inject.fragment.FragmentInjectFactory;
import com.vikingsen.inject.viewmodel.savedstate.SavedStateViewModelFactory;

import javax.inject.Inject;
import javax.inject.Provider;

import org.valnoria.ldssa.intent.InternalIntents;

public final class AllSearchFragment_InjectFactory implements FragmentInjectFactory {
  private final Provider<SavedStateViewModelFactory.Factory> viewModelFactoryFactory;

  private final Provider<InternalIntents> internalIntents;

  @Inject
  public AllSearchFragment_InjectFactory(
      Provider<SavedStateViewModelFactory.Factory> viewModelFactoryFactory,
      Provider<InternalIntents> internalIntents) {
    this.viewModelFactoryFactory = viewModelFactoryFactory;
    this.internalIntents = internalIntents;
  }

  @Override
  public Fragment create() {
    // Values are resolved here rather than in the constructor. Each call returns a new fragment,
    // and this class caches nothing.
    return new AllSearchFragment(viewModelFactoryFactory.get(), internalIntents.get());
  }
}

/*
 * Produces ScripturesSearchFragment instances for a fragment factory. It holds providers for the
 * view-model factory and for Prefs, and resolves both only inside create().
 */
package org.valnoria.ldssa.ux.search.fragments.scriptures;

import androidx.fragment.app.Fragment;

import com.vikingsen.inject.fragment.FragmentInjectFactory;
import com.vikingsen.inject.viewmodel.savedstate.SavedStateViewModelFactory;

import javax.inject.Inject;
import javax.inject.Provider;

import org.valnoria.ldssa.model.prefs.Prefs;

public final class ScripturesSearchFragment_InjectFactory implements FragmentInjectFactory {
  private final Provider<SavedStateViewModelFactory.Factory> viewModelFactoryFactory;

  private final Provider<Prefs> prefs;

  @Inject
  public ScripturesSearchFragment_InjectFactory(
      Provider<SavedStateViewModelFactory.Factory> viewModelFactoryFactory,
      Provider<Prefs> prefs) {
    this.viewModelFactoryFactory = viewModelFactoryFactory;
    this.prefs = prefs;
  }

  @Override
  public Fragment create() {
    // Both providers are read on every call, in constructor-argument order: view-model factory
    // first, then Prefs.
    return new ScripturesSearchFragment(viewModelFactoryFactory.get(), prefs.get());
  }
}

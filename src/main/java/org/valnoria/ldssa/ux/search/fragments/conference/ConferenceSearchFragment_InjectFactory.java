/*
 * Builds a ConferenceSearchFragment on demand for the fragment injection library. It stores a view
 * model factory provider and a Prefs provider and resolves both only when create is called.
 */
package org.valnoria.ldssa.ux.search.fragments.conference;

import androidx.fragment.app.Fragment;

import com.vikingsen.inject.fragment.FragmentInjectFactory;
import com.vikingsen.inject.viewmodel.savedstate.SavedStateViewModelFactory;

import javax.inject.Inject;
import javax.inject.Provider;

import org.valnoria.ldssa.model.prefs.Prefs;

public final class ConferenceSearchFragment_InjectFactory implements FragmentInjectFactory {
  private final Provider<SavedStateViewModelFactory.Factory> viewModelFactoryFactory;

  private final Provider<Prefs> prefs;

  @Inject
  public ConferenceSearchFragment_InjectFactory(
      Provider<SavedStateViewModelFactory.Factory> viewModelFactoryFactory,
      Provider<Prefs> prefs) {
    this.viewModelFactoryFactory = viewModelFactoryFactory;
    this.prefs = prefs;
  }

  @Override
  public Fragment create() {
    // Each call asks both providers for a value and returns a new fragment. Nothing is cached in
    // this factory.
    return new ConferenceSearchFragment(viewModelFactoryFactory.get(), prefs.get());
  }
}

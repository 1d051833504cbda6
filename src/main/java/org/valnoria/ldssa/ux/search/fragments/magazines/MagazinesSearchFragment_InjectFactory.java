/*
 * Builds MagazinesSearchFragment instances through the fragment's constructor, so the fragment
 * receives its dependencies as arguments rather than by field injection. Dagger supplies the two
 * Providers once, and each create call resolves them anew and passes the values to a new fragment.
 */
package org.valnoria.ldssa.ux.search.fragments.magazines;

import androidx.fragment.app.Fragment;

import com.vikingsen.inject.fragment.FragmentInjectFactory;
import com.vikingsen.inject.viewmodel.savedstate.SavedStateViewModelFactory;

import javax.inject.Inject;
import javax.inject.Provider;

import org.valnoria.ldssa.model.prefs.Prefs;

public final class MagazinesSearchFragment_InjectFactory implements FragmentInjectFactory {
  private final Provider<SavedStateViewModelFactory.Factory> viewModelFactoryFactory;

  private final Provider<Prefs> prefs;

  @Inject
  public MagazinesSearchFragment_InjectFactory(
      Provider<SavedStateViewModelFactory.Factory> viewModelFactoryFactory,
      Provider<Prefs> prefs) {
    this.viewModelFactoryFactory = viewModelFactoryFactory;
    this.prefs = prefs;
  }

  @Override
  public Fragment create() {
    // The argument order must match the fragment constructor: the view-model factory first, then
    // Prefs.
    return new MagazinesSearchFragment(viewModelFactoryFactory.get(),
        prefs.get());
  }
}

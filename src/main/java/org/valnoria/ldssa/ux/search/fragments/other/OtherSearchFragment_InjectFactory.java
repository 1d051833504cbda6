/*
 * Builds OtherSearchFragment instances for a fragment factory. Each fragment gets a
 * SavedStateViewModelFactory.Factory that is taken from the stored provider when the fragment is
 * created, not when this object is constructed.
 */
package org.valnoria.ldssa.ux.search.fragments.other;

import androidx.fragment.app.Fragment;

import com.vikingsen.inject.fragment.FragmentInjectFactory;
import com.vikingsen.inject.viewmodel.savedstate.SavedStateViewModelFactory;

import javax.inject.Inject;
import javax.inject.Provider;

public final class OtherSearchFragment_InjectFactory implements FragmentInjectFactory {
  private final Provider<SavedStateViewModelFactory.Factory> viewModelFactoryFactory;

  @Inject
  public OtherSearchFragment_InjectFactory(
      Provider<SavedStateViewModelFactory.Factory> viewModelFactoryFactory) {
    this.viewModelFactoryFactory = viewModelFactoryFactory;
  }

  @Override
  public Fragment create() {
    // get() runs on every create(), so each fragment receives whatever the provider yields at that
    // moment.
    return new OtherSearchFragment(viewModelFactoryFactory.get());
  }
}

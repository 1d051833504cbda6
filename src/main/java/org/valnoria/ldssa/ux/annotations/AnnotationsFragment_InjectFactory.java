/*
 * Builds AnnotationsFragment instances through their constructor. Each create call resolves the
 * held view-model factory provider at that moment and passes the value as the fragment's
 * constructor argument.
 */
package org.valnoria.ldssa.ux.annotations;

import androidx.fragment.app.Fragment;

import com.vikingsen.inject.fragment.FragmentInjectFactory;
import com.vikingsen.inject.viewmodel.savedstate.SavedStateViewModelFactory;

import javax.inject.Inject;
import javax.inject.Provider;

public final class AnnotationsFragment_InjectFactory implements FragmentInjectFactory {
  private final Provider<SavedStateViewModelFactory.Factory> viewModelFactoryFactory;

  @Inject
  public AnnotationsFragment_InjectFactory(Provider<SavedStateViewModelFactory.Factory> viewModelFactoryFactory) {
    this.viewModelFactoryFactory = viewModelFactoryFactory;
  }

  @Override
  public Fragment create() {
    return new AnnotationsFragment(viewModelFactoryFactory.get());
  }
}

/*
 * Builds AllAnnotationsFragment instances for a fragment factory, handing each one a view model
 * factory taken from the stored provider.
 */
package org.valnoria.ldssa.ux.annotations.allannotations;

import androidx.fragment.app.Fragment;

import com.vikingsen.inject.fragment.FragmentInjectFactory;
import com.vikingsen.inject.viewmodel.savedstate.SavedStateViewModelFactory;

import javax.inject.Inject;
import javax.inject.Provider;

public final class AllAnnotationsFragment_InjectFactory implements FragmentInjectFactory {
	private final Provider<SavedStateViewModelFactory.Factory> viewModelFactoryFactory;

	@Inject
	public AllAnnotationsFragment_InjectFactory(Provider<SavedStateViewModelFactory.Factory> viewModelFactoryFactory) {
		this.viewModelFactoryFactory = viewModelFactoryFactory;
	}

	@Override
	public Fragment create() {
		// The provider is read at each create() call, not in the constructor, so every fragment
		// gets whatever the provider yields at that moment.
		return new AllAnnotationsFragment(viewModelFactoryFactory.get());
	}
}

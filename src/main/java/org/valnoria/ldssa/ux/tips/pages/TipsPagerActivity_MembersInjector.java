/*
 * Fills the two injectable fields of a TipsPagerActivity: a SavedStateViewModelFactory.Factory and
 * a FragmentFactory. The constructor or the static create method stores one Provider for each
 * field. injectMembers then takes a value from each Provider, view-model factory first, and passes
 * it to the matching static setter. The static setters can also be called on their own to set a
 * single field with a value already in hand.
 */
package org.valnoria.ldssa.ux.tips.pages;

import androidx.fragment.app.FragmentFactory;

import com.vikingsen.inject.viewmodel.savedstate.SavedStateViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TipsPagerActivity_MembersInjector implements MembersInjector<TipsPagerActivity> {
  private final Provider<SavedStateViewModelFactory.Factory> viewModelFactoryFactoryProvider;

  private final Provider<FragmentFactory> fragmentFactoryProvider;

  public TipsPagerActivity_MembersInjector(
      Provider<SavedStateViewModelFactory.Factory> viewModelFactoryFactoryProvider,
      Provider<FragmentFactory> fragmentFactoryProvider) {
    this.viewModelFactoryFactoryProvider = viewModelFactoryFactoryProvider;
    this.fragmentFactoryProvider = fragmentFactoryProvider;
  }

  public static MembersInjector<TipsPagerActivity> create(
      Provider<SavedStateViewModelFactory.Factory> viewModelFactoryFactoryProvider,
      Provider<FragmentFactory> fragmentFactoryProvider) {
    return new TipsPagerActivity_MembersInjector(viewModelFactoryFactoryProvider, fragmentFactoryProvider);
  }

  @Override
  public void injectMembers(TipsPagerActivity instance) {
    // Each injectMembers call asks both Providers again, so whether two activities share an
    // instance depends on how those Providers are scoped.
    injectViewModelFactoryFactory(instance, viewModelFactoryFactoryProvider.get());
    injectFragmentFactory(instance, fragmentFactoryProvider.get());
  }

  public static void injectViewModelFactoryFactory(TipsPagerActivity instance,
      SavedStateViewModelFactory.Factory viewModelFactoryFactory) {
    // Assigns the field directly, so the activity's field must not be private; it has to be
    // visible from this package.
    instance.viewModelFactoryFactory = viewModelFactoryFactory;
  }

  public static void injectFragmentFactory(TipsPagerActivity instance,
      FragmentFactory fragmentFactory) {
    instance.fragmentFactory = fragmentFactory;
  }
}

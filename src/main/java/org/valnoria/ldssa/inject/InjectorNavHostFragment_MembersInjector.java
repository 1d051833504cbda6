/*
 * Dagger members injector that sets the fragmentFactory field of an InjectorNavHostFragment from a
 * Provider. It fetches one FragmentFactory on each injectMembers call.
 */
package org.valnoria.ldssa.inject;

import androidx.fragment.app.FragmentFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InjectorNavHostFragment_MembersInjector implements MembersInjector<InjectorNavHostFragment> {
  private final Provider<FragmentFactory> fragmentFactoryProvider;

  public InjectorNavHostFragment_MembersInjector(
      Provider<FragmentFactory> fragmentFactoryProvider) {
    this.fragmentFactoryProvider = fragmentFactoryProvider;
  }

  public static MembersInjector<InjectorNavHostFragment> create(
      Provider<FragmentFactory> fragmentFactoryProvider) {
    return new InjectorNavHostFragment_MembersInjector(fragmentFactoryProvider);
  }

  @Override
  public void injectMembers(InjectorNavHostFragment instance) {
    // Because get() runs on every injection, whether fragments share one factory depends on that
    // binding's scope.
    injectFragmentFactory(instance, fragmentFactoryProvider.get());
  }

  public static void injectFragmentFactory(InjectorNavHostFragment instance,
      FragmentFactory fragmentFactory) {
    // This is a direct field write, so the field must not be private, and the class must be in
    // this package, for this to compile.
    instance.fragmentFactory = fragmentFactory;
  }
}

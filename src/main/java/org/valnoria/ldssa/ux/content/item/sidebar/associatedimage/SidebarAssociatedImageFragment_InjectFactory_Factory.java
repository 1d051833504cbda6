/*
 * Produces SidebarAssociatedImageFragment_InjectFactory objects behind the dagger.internal.Factory
 * interface. The static create() captures three providers, and get() forwards them to
 * newInstance(). newInstance() passes them unresolved to the fragment factory's constructor, so no
 * Prefs, view-model factory or InternalIntents instance is obtained here.
 */
package org.valnoria.ldssa.ux.content.item.sidebar.associatedimage;

import com.vikingsen.inject.viewmodel.savedstate.SavedStateViewModelFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldssa.intent.InternalIntents;
import org.valnoria.ldssa.model.prefs.Prefs;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SidebarAssociatedImageFragment_InjectFactory_Factory implements Factory<SidebarAssociatedImageFragment_InjectFactory> {
  // Held for this factory's whole life and handed unchanged to every fragment factory it builds.
  private final Provider<Prefs> prefsProvider;

  private final Provider<SavedStateViewModelFactory.Factory> viewModelFactoryFactoryProvider;

  private final Provider<InternalIntents> internalIntentsProvider;

  public SidebarAssociatedImageFragment_InjectFactory_Factory(Provider<Prefs> prefsProvider,
      Provider<SavedStateViewModelFactory.Factory> viewModelFactoryFactoryProvider,
      Provider<InternalIntents> internalIntentsProvider) {
    this.prefsProvider = prefsProvider;
    this.viewModelFactoryFactoryProvider = viewModelFactoryFactoryProvider;
    this.internalIntentsProvider = internalIntentsProvider;
  }

  // Returns a new fragment factory per call, and the three providers it holds are shared across
  // all of them.
  @Override
  public SidebarAssociatedImageFragment_InjectFactory get() {
    return newInstance(prefsProvider, viewModelFactoryFactoryProvider, internalIntentsProvider);
  }

  public static SidebarAssociatedImageFragment_InjectFactory_Factory create(
      Provider<Prefs> prefsProvider,
      Provider<SavedStateViewModelFactory.Factory> viewModelFactoryFactoryProvider,
      Provider<InternalIntents> internalIntentsProvider) {
    return new SidebarAssociatedImageFragment_InjectFactory_Factory(prefsProvider, viewModelFactoryFactoryProvider, internalIntentsProvider);
  }

  // Parameter order must match the fragment factory constructor: Prefs, then
  // SavedStateViewModelFactory.Factory, then InternalIntents.
  public static SidebarAssociatedImageFragment_InjectFactory newInstance(Provider<Prefs> prefs,
      Provider<SavedStateViewModelFactory.Factory> viewModelFactoryFactory,
      Provider<InternalIntents> internalIntents) {
    return new SidebarAssociatedImageFragment_InjectFactory(prefs, viewModelFactoryFactory, internalIntents);
  }
}

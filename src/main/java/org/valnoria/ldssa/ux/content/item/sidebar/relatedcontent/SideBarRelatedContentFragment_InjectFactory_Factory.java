/*
 * Dagger Factory that yields SideBarRelatedContentFragment_InjectFactory instances. It keeps four
 * providers and hands the providers themselves, not their values, to the new object, so nothing is
 * resolved here. Resolution waits until the fragment factory's create() is called for each
 * fragment. The static create() builds this Factory from providers, newInstance() builds the
 * fragment factory directly, and get() delegates to newInstance() so both paths construct it the
 * same way.
 */
package org.valnoria.ldssa.ux.content.item.sidebar.relatedcontent;

import com.vikingsen.inject.viewmodel.savedstate.SavedStateViewModelFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.serialization.json.Json;

import org.valnoria.ldssa.intent.InternalIntents;
import org.valnoria.ldssa.model.prefs.Prefs;

public final class SideBarRelatedContentFragment_InjectFactory_Factory implements Factory<SideBarRelatedContentFragment_InjectFactory> {
  private final Provider<Prefs> prefsProvider;

  private final Provider<Json> jsonProvider;

  private final Provider<SavedStateViewModelFactory.Factory> viewModelFactoryFactoryProvider;

  private final Provider<InternalIntents> internalIntentsProvider;

  public SideBarRelatedContentFragment_InjectFactory_Factory(Provider<Prefs> prefsProvider,
      Provider<Json> jsonProvider,
      Provider<SavedStateViewModelFactory.Factory> viewModelFactoryFactoryProvider,
      Provider<InternalIntents> internalIntentsProvider) {
    this.prefsProvider = prefsProvider;
    this.jsonProvider = jsonProvider;
    this.viewModelFactoryFactoryProvider = viewModelFactoryFactoryProvider;
    this.internalIntentsProvider = internalIntentsProvider;
  }

  @Override
  public SideBarRelatedContentFragment_InjectFactory get() {
    // No instance is cached, so each get() returns a separate fragment factory that shares the
    // same four providers.
    return newInstance(prefsProvider, jsonProvider, viewModelFactoryFactoryProvider, internalIntentsProvider);
  }

  public static SideBarRelatedContentFragment_InjectFactory_Factory create(
      Provider<Prefs> prefsProvider, Provider<Json> jsonProvider,
      Provider<SavedStateViewModelFactory.Factory> viewModelFactoryFactoryProvider,
      Provider<InternalIntents> internalIntentsProvider) {
    return new SideBarRelatedContentFragment_InjectFactory_Factory(prefsProvider, jsonProvider, viewModelFactoryFactoryProvider, internalIntentsProvider);
  }

  /**
   * Takes providers rather than resolved values because the fragment factory stores providers and
   * resolves them once per fragment it creates.
   */
  public static SideBarRelatedContentFragment_InjectFactory newInstance(
      Provider<Prefs> prefsProvider, Provider<Json> jsonProvider,
      Provider<SavedStateViewModelFactory.Factory> viewModelFactoryFactoryProvider,
      Provider<InternalIntents> internalIntentsProvider) {
    return new SideBarRelatedContentFragment_InjectFactory(prefsProvider, jsonProvider, viewModelFactoryFactoryProvider, internalIntentsProvider);
  }
}

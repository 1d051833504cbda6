/*
 * Provides ContentTopicDirectoryFragment_InjectFactory objects through Dagger's Factory interface.
 * It stores the two Providers it receives and forwards them unresolved to each inject factory it
 * builds.
 */
package org.valnoria.ldssa.ux.content.directory.topic;

import com.vikingsen.inject.viewmodel.savedstate.SavedStateViewModelFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldssa.intent.InternalIntents;

public final class ContentTopicDirectoryFragment_InjectFactory_Factory implements Factory<ContentTopicDirectoryFragment_InjectFactory> {
  private final Provider<SavedStateViewModelFactory.Factory> viewModelFactoryFactoryProvider;

  private final Provider<InternalIntents> internalIntentsProvider;

  public ContentTopicDirectoryFragment_InjectFactory_Factory(
      Provider<SavedStateViewModelFactory.Factory> viewModelFactoryFactoryProvider,
      Provider<InternalIntents> internalIntentsProvider) {
    this.viewModelFactoryFactoryProvider = viewModelFactoryFactoryProvider;
    this.internalIntentsProvider = internalIntentsProvider;
  }

  @Override
  public ContentTopicDirectoryFragment_InjectFactory get() {
    // Builds a new inject factory on each call. Nothing is cached and no provider's get runs here,
    // so the lookups wait for the inject factory's create.
    return newInstance(viewModelFactoryFactoryProvider, internalIntentsProvider);
  }

  public static ContentTopicDirectoryFragment_InjectFactory_Factory create(
      Provider<SavedStateViewModelFactory.Factory> viewModelFactoryFactoryProvider,
      Provider<InternalIntents> internalIntentsProvider) {
    return new ContentTopicDirectoryFragment_InjectFactory_Factory(viewModelFactoryFactoryProvider, internalIntentsProvider);
  }

  /**
   * Usable without a Factory instance. It only wraps the given providers, so a null provider would
   * surface later, when create calls get on it.
   */
  public static ContentTopicDirectoryFragment_InjectFactory newInstance(
      Provider<SavedStateViewModelFactory.Factory> viewModelFactoryFactory,
      Provider<InternalIntents> internalIntents) {
    return new ContentTopicDirectoryFragment_InjectFactory(viewModelFactoryFactory, internalIntents);
  }
}

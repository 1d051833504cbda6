/*
 * Supplies ScreensViewModel_AssistedFactory to the injection graph as a Factory. create() wraps
 * the repository Provider, and each get() returns a new assisted factory through newInstance
 * holding that same Provider.
 */
package org.valnoria.ldssa.ux.locations.screens;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldssa.model.repository.ScreensRepository;

public final class ScreensViewModel_AssistedFactory_Factory implements Factory<ScreensViewModel_AssistedFactory> {
  private final Provider<ScreensRepository> screensRepositoryProvider;

  public ScreensViewModel_AssistedFactory_Factory(
      Provider<ScreensRepository> screensRepositoryProvider) {
    this.screensRepositoryProvider = screensRepositoryProvider;
  }

  @Override
  public ScreensViewModel_AssistedFactory get() {
    // The Provider is passed on without calling get() on it, so this step never touches the
    // repository itself.
    return newInstance(screensRepositoryProvider);
  }

  public static ScreensViewModel_AssistedFactory_Factory create(
      Provider<ScreensRepository> screensRepositoryProvider) {
    return new ScreensViewModel_AssistedFactory_Factory(screensRepositoryProvider);
  }

  public static ScreensViewModel_AssistedFactory newInstance(
      Provider<ScreensRepository> screensRepositoryProvider) {
    return new ScreensViewModel_AssistedFactory(screensRepositoryProvider);
  }
}

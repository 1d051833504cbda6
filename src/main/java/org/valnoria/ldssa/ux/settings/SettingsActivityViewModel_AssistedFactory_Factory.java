/*
 * Supplies SettingsActivityViewModel_AssistedFactory objects to the injection graph: it keeps the
 * ScreensRepository provider and passes that provider itself, not a fetched repository, into each
 * new factory, so the repository is resolved only when a view model is created.
 */
package org.valnoria.ldssa.ux.settings;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldssa.model.repository.ScreensRepository;

public final class SettingsActivityViewModel_AssistedFactory_Factory implements Factory<SettingsActivityViewModel_AssistedFactory> {
  private final Provider<ScreensRepository> screensRepositoryProvider;

  public SettingsActivityViewModel_AssistedFactory_Factory(Provider<ScreensRepository> screensRepositoryProvider) {
    this.screensRepositoryProvider = screensRepositoryProvider;
  }

  @Override
  public SettingsActivityViewModel_AssistedFactory get() {
    // Returns a new factory on every call; newInstance does the construction so the same path also
    // serves callers without an instance of this class.
    return newInstance(screensRepositoryProvider);
  }

  public static SettingsActivityViewModel_AssistedFactory_Factory create(
      Provider<ScreensRepository> screensRepositoryProvider) {
    return new SettingsActivityViewModel_AssistedFactory_Factory(screensRepositoryProvider);
  }

  public static SettingsActivityViewModel_AssistedFactory newInstance(
      Provider<ScreensRepository> screensRepositoryProvider) {
    return new SettingsActivityViewModel_AssistedFactory(screensRepositoryProvider);
  }
}

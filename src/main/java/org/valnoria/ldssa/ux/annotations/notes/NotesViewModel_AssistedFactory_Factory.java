/*
 * Supplies NotesViewModel_AssistedFactory objects to the injector. It holds one navigation
 * repository provider and passes the provider itself, never its value, to newInstance. Resolving
 * the repository is left to the assisted factory's create.
 */
package org.valnoria.ldssa.ux.annotations.notes;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldssa.model.repository.NavigationRepository;

public final class NotesViewModel_AssistedFactory_Factory implements Factory<NotesViewModel_AssistedFactory> {
  private final Provider<NavigationRepository> navigationRepositoryProvider;

  public NotesViewModel_AssistedFactory_Factory(
      Provider<NavigationRepository> navigationRepositoryProvider) {
    this.navigationRepositoryProvider = navigationRepositoryProvider;
  }

  /**
   * Builds a fresh assisted factory on each call; no instance is cached.
   */
  @Override
  public NotesViewModel_AssistedFactory get() {
    return newInstance(navigationRepositoryProvider);
  }

  public static NotesViewModel_AssistedFactory_Factory create(
      Provider<NavigationRepository> navigationRepositoryProvider) {
    return new NotesViewModel_AssistedFactory_Factory(navigationRepositoryProvider);
  }

  /**
   * Static entry point that builds the assisted factory directly from a provider, without a
   * Factory instance.
   */
  public static NotesViewModel_AssistedFactory newInstance(
      Provider<NavigationRepository> navigationRepository) {
    return new NotesViewModel_AssistedFactory(navigationRepository);
  }
}

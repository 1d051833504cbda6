/*
 * Builds BadgeRepository objects from a user-data database wrapper, Prefs and a CatalogRepository.
 * The providers are stored at construction. get() resolves all three, in that order, on each call
 * and passes them to newInstance, so every call produces a separate BadgeRepository.
 */
package org.valnoria.ldssa.model.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldssa.model.db.userdata.UserDataDatabaseWrapper;
import org.valnoria.ldssa.model.prefs.Prefs;

public final class BadgeRepository_Factory implements Factory<BadgeRepository> {
  private final Provider<UserDataDatabaseWrapper> userDataDatabaseWrapperProvider;

  private final Provider<Prefs> prefsProvider;

  private final Provider<CatalogRepository> catalogRepositoryProvider;

  public BadgeRepository_Factory(Provider<UserDataDatabaseWrapper> userDataDatabaseWrapperProvider,
      Provider<Prefs> prefsProvider, Provider<CatalogRepository> catalogRepositoryProvider) {
    this.userDataDatabaseWrapperProvider = userDataDatabaseWrapperProvider;
    this.prefsProvider = prefsProvider;
    this.catalogRepositoryProvider = catalogRepositoryProvider;
  }

  @Override
  public BadgeRepository get() {
    // If a provider throws, later providers are not asked and no repository is returned.
    return newInstance(userDataDatabaseWrapperProvider.get(), prefsProvider.get(), catalogRepositoryProvider.get());
  }

  public static BadgeRepository_Factory create(
      Provider<UserDataDatabaseWrapper> userDataDatabaseWrapperProvider,
      Provider<Prefs> prefsProvider, Provider<CatalogRepository> catalogRepositoryProvider) {
    return new BadgeRepository_Factory(userDataDatabaseWrapperProvider, prefsProvider, catalogRepositoryProvider);
  }

  /**
   * Direct construction path for callers that already hold the three dependencies.
   */
  public static BadgeRepository newInstance(UserDataDatabaseWrapper userDataDatabaseWrapper,
      Prefs prefs, CatalogRepository catalogRepository) {
    return new BadgeRepository(userDataDatabaseWrapper, prefs, catalogRepository);
  }
}

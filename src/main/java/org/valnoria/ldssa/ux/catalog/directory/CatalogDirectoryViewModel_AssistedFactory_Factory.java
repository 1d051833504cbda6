/*
 * Supplies CatalogDirectoryViewModel_AssistedFactory objects to Dagger as a Factory. The seven
 * providers are fixed at construction, and get and newInstance pass them unresolved to the
 * assisted factory's constructor. The view model itself is never built here. That happens only
 * when the assisted factory's create receives a SavedStateHandle. Each get yields a new assisted
 * factory, so whether repositories are shared across those factories is decided by the providers
 * supplied.
 */
package org.valnoria.ldssa.ux.catalog.directory;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldssa.model.prefs.Prefs;
import org.valnoria.ldssa.model.repository.BadgeRepository;
import org.valnoria.ldssa.model.repository.CatalogRepository;
import org.valnoria.ldssa.model.repository.CustomCollectionRepository;
import org.valnoria.ldssa.model.repository.DownloadRepository;
import org.valnoria.ldssa.util.ContentItemDownloadUtil;

public final class CatalogDirectoryViewModel_AssistedFactory_Factory implements Factory<CatalogDirectoryViewModel_AssistedFactory> {
  private final Provider<Application> applicationProvider;

  private final Provider<Prefs> prefsProvider;

  private final Provider<DownloadRepository> downloadRepositoryProvider;

  private final Provider<CustomCollectionRepository> customCollectionRepositoryProvider;

  private final Provider<CatalogRepository> catalogRepositoryProvider;

  private final Provider<BadgeRepository> badgeRepositoryProvider;

  private final Provider<ContentItemDownloadUtil> contentItemDownloadUtilProvider;

  /**
   * No provider is checked for null here or in newInstance. A null one fails only when the
   * assisted factory's create calls get on it. The parameter order must stay aligned with create,
   * newInstance and the assisted factory's constructor.
   */
  public CatalogDirectoryViewModel_AssistedFactory_Factory(Provider<Application> applicationProvider,
      Provider<Prefs> prefsProvider, Provider<DownloadRepository> downloadRepositoryProvider,
      Provider<CustomCollectionRepository> customCollectionRepositoryProvider,
      Provider<CatalogRepository> catalogRepositoryProvider,
      Provider<BadgeRepository> badgeRepositoryProvider,
      Provider<ContentItemDownloadUtil> contentItemDownloadUtilProvider) {
    this.applicationProvider = applicationProvider;
    this.prefsProvider = prefsProvider;
    this.downloadRepositoryProvider = downloadRepositoryProvider;
    this.customCollectionRepositoryProvider = customCollectionRepositoryProvider;
    this.catalogRepositoryProvider = catalogRepositoryProvider;
    this.badgeRepositoryProvider = badgeRepositoryProvider;
    this.contentItemDownloadUtilProvider = contentItemDownloadUtilProvider;
  }

  /**
   * Returns a new assisted factory on every call. Two calls give distinct objects that share the
   * same seven provider references.
   */
  @Override
  public CatalogDirectoryViewModel_AssistedFactory get() {
    return newInstance(applicationProvider, prefsProvider, downloadRepositoryProvider, customCollectionRepositoryProvider, catalogRepositoryProvider, badgeRepositoryProvider, contentItemDownloadUtilProvider);
  }

  /**
   * This static entry point wraps the providers without resolving any. Building this Factory
   * therefore triggers no repository or Application lookup.
   */
  public static CatalogDirectoryViewModel_AssistedFactory_Factory create(
      Provider<Application> applicationProvider, Provider<Prefs> prefsProvider,
      Provider<DownloadRepository> downloadRepositoryProvider,
      Provider<CustomCollectionRepository> customCollectionRepositoryProvider,
      Provider<CatalogRepository> catalogRepositoryProvider,
      Provider<BadgeRepository> badgeRepositoryProvider,
      Provider<ContentItemDownloadUtil> contentItemDownloadUtilProvider) {
    return new CatalogDirectoryViewModel_AssistedFactory_Factory(applicationProvider, prefsProvider, downloadRepositoryProvider, customCollectionRepositoryProvider, catalogRepositoryProvider, badgeRepositoryProvider, contentItemDownloadUtilProvider);
  }

  /**
   * Builds the assisted factory directly from providers the caller already holds, bypassing this
   * holder. get routes through here too, so both paths construct the object identically.
   */
  public static CatalogDirectoryViewModel_AssistedFactory newInstance(
      Provider<Application> applicationProvider, Provider<Prefs> prefsProvider,
      Provider<DownloadRepository> downloadRepositoryProvider,
      Provider<CustomCollectionRepository> customCollectionRepositoryProvider,
      Provider<CatalogRepository> catalogRepositoryProvider,
      Provider<BadgeRepository> badgeRepositoryProvider,
      Provider<ContentItemDownloadUtil> contentItemDownloadUtilProvider) {
    return new CatalogDirectoryViewModel_AssistedFactory(applicationProvider, prefsProvider, downloadRepositoryProvider, customCollectionRepositoryProvider, catalogRepositoryProvider, badgeRepositoryProvider, contentItemDownloadUtilProvider);
  }
}

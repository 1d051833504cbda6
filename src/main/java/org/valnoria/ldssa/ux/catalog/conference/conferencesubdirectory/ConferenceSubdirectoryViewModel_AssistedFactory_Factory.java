/*
 * Builds ConferenceSubdirectoryViewModel_AssistedFactory objects for Dagger's object graph. The
 * four Providers given to the constructor or to create() are stored as they are. Each get() passes
 * them to newInstance without resolving them, and newInstance calls the assisted factory's
 * constructor, so no repository or util instance is fetched in this class.
 */
package org.valnoria.ldssa.ux.catalog.conference.conferencesubdirectory;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldssa.model.repository.CatalogRepository;
import org.valnoria.ldssa.model.repository.DownloadRepository;
import org.valnoria.ldssa.model.repository.NavigationRepository;
import org.valnoria.ldssa.util.ContentItemDownloadUtil;

public final class ConferenceSubdirectoryViewModel_AssistedFactory_Factory implements Factory<ConferenceSubdirectoryViewModel_AssistedFactory> {
  /**
   * Each field keeps a Provider rather than its value, and this class never calls Provider.get()
   * on any of them, so building this object does not require the dependencies to exist yet.
   */
  private final Provider<DownloadRepository> downloadRepositoryProvider;

  private final Provider<CatalogRepository> catalogRepositoryProvider;

  private final Provider<NavigationRepository> navigationRepositoryProvider;

  private final Provider<ContentItemDownloadUtil> contentItemDownloadUtilProvider;

  public ConferenceSubdirectoryViewModel_AssistedFactory_Factory(
      Provider<DownloadRepository> downloadRepositoryProvider,
      Provider<CatalogRepository> catalogRepositoryProvider,
      Provider<NavigationRepository> navigationRepositoryProvider,
      Provider<ContentItemDownloadUtil> contentItemDownloadUtilProvider) {
    this.downloadRepositoryProvider = downloadRepositoryProvider;
    this.catalogRepositoryProvider = catalogRepositoryProvider;
    this.navigationRepositoryProvider = navigationRepositoryProvider;
    this.contentItemDownloadUtilProvider = contentItemDownloadUtilProvider;
  }

  @Override
  public ConferenceSubdirectoryViewModel_AssistedFactory get() {
    // Makes a new assisted factory on every call and caches nothing, so two get() calls return two
    // distinct objects that share the same four Providers.
    return newInstance(downloadRepositoryProvider, catalogRepositoryProvider, navigationRepositoryProvider, contentItemDownloadUtilProvider);
  }

  public static ConferenceSubdirectoryViewModel_AssistedFactory_Factory create(
      Provider<DownloadRepository> downloadRepositoryProvider,
      Provider<CatalogRepository> catalogRepositoryProvider,
      Provider<NavigationRepository> navigationRepositoryProvider,
      Provider<ContentItemDownloadUtil> contentItemDownloadUtilProvider) {
    // Does the same as the constructor. The four Provider types differ only in their generic
    // parameter, so passing two of them in swapped order fails to compile.
    return new ConferenceSubdirectoryViewModel_AssistedFactory_Factory(downloadRepositoryProvider, catalogRepositoryProvider, navigationRepositoryProvider, contentItemDownloadUtilProvider);
  }

  public static ConferenceSubdirectoryViewModel_AssistedFactory newInstance(
      Provider<DownloadRepository> downloadRepositoryProvider,
      Provider<CatalogRepository> catalogRepositoryProvider,
      Provider<NavigationRepository> navigationRepositoryProvider,
      Provider<ContentItemDownloadUtil> contentItemDownloadUtilProvider) {
    // Static, so a caller that already holds the Providers can build the assisted factory without
    // an instance of this class. get() goes through here too.
    return new ConferenceSubdirectoryViewModel_AssistedFactory(downloadRepositoryProvider, catalogRepositoryProvider, navigationRepositoryProvider, contentItemDownloadUtilProvider);
  }
}

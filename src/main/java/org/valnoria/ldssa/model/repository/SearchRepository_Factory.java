/*
 * Supplies SearchRepository instances to Dagger from eight providers: catalog, content, user-data,
 * search and gl database objects, a ContentItemUtil, a CatalogRepository and Prefs. Callers obtain
 * the factory through the public constructor or create, then call get, which resolves every
 * provider once and forwards the values to newInstance. Because newInstance calls new each time,
 * every get returns a distinct SearchRepository. The CatalogRepository also arrives through a
 * provider, so building this factory does not build a CatalogRepository; that happens only when
 * get runs.
 */
package org.valnoria.ldssa.model.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldssa.model.db.catalog.CatalogDatabaseRepository;
import org.valnoria.ldssa.model.db.content.ContentDatabaseRepository;
import org.valnoria.ldssa.model.db.gl.GlDatabaseWrapper;
import org.valnoria.ldssa.model.db.search.SearchDatabaseRepository;
import org.valnoria.ldssa.model.db.userdata.UserDataDatabaseWrapper;
import org.valnoria.ldssa.model.prefs.Prefs;
import org.valnoria.ldssa.util.ContentItemUtil;

public final class SearchRepository_Factory implements Factory<SearchRepository> {
  private final Provider<CatalogDatabaseRepository> catalogDatabaseRepositoryProvider;

  private final Provider<ContentDatabaseRepository> contentDatabaseRepositoryProvider;

  private final Provider<UserDataDatabaseWrapper> userDataDatabaseWrapperProvider;

  private final Provider<SearchDatabaseRepository> searchDatabaseRepositoryProvider;

  private final Provider<GlDatabaseWrapper> glDatabaseWrapperProvider;

  private final Provider<ContentItemUtil> contentItemUtilProvider;

  /**
   * Another repository is injected here, not only database wrappers. Its provider is read only
   * inside get, so whatever that provider does to build or reuse the CatalogRepository happens at
   * that moment.
   */
  private final Provider<CatalogRepository> catalogRepositoryProvider;

  private final Provider<Prefs> prefsProvider;

  /**
   * Stores the providers as given without checking them. A null provider only shows up when get
   * calls its get method, which then throws a NullPointerException.
   */
  public SearchRepository_Factory(Provider<CatalogDatabaseRepository> catalogDatabaseRepositoryProvider,
      Provider<ContentDatabaseRepository> contentDatabaseRepositoryProvider,
      Provider<UserDataDatabaseWrapper> userDataDatabaseWrapperProvider,
      Provider<SearchDatabaseRepository> searchDatabaseRepositoryProvider,
      Provider<GlDatabaseWrapper> glDatabaseWrapperProvider,
      Provider<ContentItemUtil> contentItemUtilProvider,
      Provider<CatalogRepository> catalogRepositoryProvider, Provider<Prefs> prefsProvider) {
    this.catalogDatabaseRepositoryProvider = catalogDatabaseRepositoryProvider;
    this.contentDatabaseRepositoryProvider = contentDatabaseRepositoryProvider;
    this.userDataDatabaseWrapperProvider = userDataDatabaseWrapperProvider;
    this.searchDatabaseRepositoryProvider = searchDatabaseRepositoryProvider;
    this.glDatabaseWrapperProvider = glDatabaseWrapperProvider;
    this.contentItemUtilProvider = contentItemUtilProvider;
    this.catalogRepositoryProvider = catalogRepositoryProvider;
    this.prefsProvider = prefsProvider;
  }

  /**
   * Eight provider lookups happen on every call, in the written order from
   * catalogDatabaseRepositoryProvider to prefsProvider. For example, two calls mean sixteen
   * lookups and two separate repositories.
   */
  @Override
  public SearchRepository get() {
    return newInstance(catalogDatabaseRepositoryProvider.get(), contentDatabaseRepositoryProvider.get(), userDataDatabaseWrapperProvider.get(), searchDatabaseRepositoryProvider.get(), glDatabaseWrapperProvider.get(), contentItemUtilProvider.get(), catalogRepositoryProvider.get(), prefsProvider.get());
  }

  /**
   * Static alternative to the constructor that returns a new factory over the same providers. It
   * performs no lookups itself.
   */
  public static SearchRepository_Factory create(
      Provider<CatalogDatabaseRepository> catalogDatabaseRepositoryProvider,
      Provider<ContentDatabaseRepository> contentDatabaseRepositoryProvider,
      Provider<UserDataDatabaseWrapper> userDataDatabaseWrapperProvider,
      Provider<SearchDatabaseRepository> searchDatabaseRepositoryProvider,
      Provider<GlDatabaseWrapper> glDatabaseWrapperProvider,
      Provider<ContentItemUtil> contentItemUtilProvider,
      Provider<CatalogRepository> catalogRepositoryProvider, Provider<Prefs> prefsProvider) {
    return new SearchRepository_Factory(catalogDatabaseRepositoryProvider, contentDatabaseRepositoryProvider, userDataDatabaseWrapperProvider, searchDatabaseRepositoryProvider, glDatabaseWrapperProvider, contentItemUtilProvider, catalogRepositoryProvider, prefsProvider);
  }

  /**
   * Direct construction path with no providers involved. Arguments are passed positionally, in the
   * same order, to the SearchRepository constructor.
   */
  public static SearchRepository newInstance(CatalogDatabaseRepository catalogDatabaseRepository,
      ContentDatabaseRepository contentDatabaseRepository,
      UserDataDatabaseWrapper userDataDatabaseWrapper,
      SearchDatabaseRepository searchDatabaseRepository, GlDatabaseWrapper glDatabaseWrapper,
      ContentItemUtil contentItemUtil, CatalogRepository catalogRepository, Prefs prefs) {
    return new SearchRepository(catalogDatabaseRepository, contentDatabaseRepository, userDataDatabaseWrapper, searchDatabaseRepository, glDatabaseWrapper, contentItemUtil, catalogRepository, prefs);
  }
}

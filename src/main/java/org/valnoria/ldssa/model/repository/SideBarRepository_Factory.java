/*
 * Produces SideBarRepository instances for Dagger from five providers: three repositories
 * (annotation, catalog and content), a UserDataDatabaseWrapper and a UriUtil. get resolves each
 * provider in declaration order and passes the results to newInstance, which constructs a fresh
 * SideBarRepository each time. The constructor and create only store the providers, so no
 * dependency is built before the first get.
 */
package org.valnoria.ldssa.model.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldssa.model.db.userdata.UserDataDatabaseWrapper;
import org.valnoria.ldssa.util.UriUtil;

public final class SideBarRepository_Factory implements Factory<SideBarRepository> {
  private final Provider<AnnotationRepository> annotationRepositoryProvider;

  private final Provider<CatalogRepository> catalogRepositoryProvider;

  private final Provider<ContentRepository> contentRepositoryProvider;

  private final Provider<UserDataDatabaseWrapper> userDataDatabaseWrapperProvider;

  private final Provider<UriUtil> uriUtilProvider;

  public SideBarRepository_Factory(Provider<AnnotationRepository> annotationRepositoryProvider,
      Provider<CatalogRepository> catalogRepositoryProvider,
      Provider<ContentRepository> contentRepositoryProvider,
      Provider<UserDataDatabaseWrapper> userDataDatabaseWrapperProvider,
      Provider<UriUtil> uriUtilProvider) {
    this.annotationRepositoryProvider = annotationRepositoryProvider;
    this.catalogRepositoryProvider = catalogRepositoryProvider;
    this.contentRepositoryProvider = contentRepositoryProvider;
    this.userDataDatabaseWrapperProvider = userDataDatabaseWrapperProvider;
    this.uriUtilProvider = uriUtilProvider;
  }

  /**
   * If any of the five lookups throws, the remaining providers are skipped and the exception
   * reaches the caller of get.
   */
  @Override
  public SideBarRepository get() {
    return newInstance(annotationRepositoryProvider.get(), catalogRepositoryProvider.get(), contentRepositoryProvider.get(), userDataDatabaseWrapperProvider.get(), uriUtilProvider.get());
  }

  public static SideBarRepository_Factory create(
      Provider<AnnotationRepository> annotationRepositoryProvider,
      Provider<CatalogRepository> catalogRepositoryProvider,
      Provider<ContentRepository> contentRepositoryProvider,
      Provider<UserDataDatabaseWrapper> userDataDatabaseWrapperProvider,
      Provider<UriUtil> uriUtilProvider) {
    return new SideBarRepository_Factory(annotationRepositoryProvider, catalogRepositoryProvider, contentRepositoryProvider, userDataDatabaseWrapperProvider, uriUtilProvider);
  }

  /**
   * Builds a SideBarRepository straight from the given objects, with no provider lookups. get goes
   * through this same method, so both paths construct the repository identically.
   */
  public static SideBarRepository newInstance(AnnotationRepository annotationRepository,
      CatalogRepository catalogRepository, ContentRepository contentRepository,
      UserDataDatabaseWrapper userDataDatabaseWrapper, UriUtil uriUtil) {
    return new SideBarRepository(annotationRepository, catalogRepository, contentRepository, userDataDatabaseWrapper, uriUtil);
  }
}

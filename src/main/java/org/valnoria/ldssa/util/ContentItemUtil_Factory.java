/*
 * Builds ContentItemUtil objects from seven providers: the Application, GLFileUtil, the catalog,
 * content-database, download and search-database repositories, and DownloadManagerHelper. create
 * wraps those providers, get resolves them and hands the results to newInstance, which calls the
 * ContentItemUtil constructor. Each get returns a newly constructed ContentItemUtil. The factory
 * keeps no instance, so whether callers share one depends on how the graph scopes this binding.
 */
package org.valnoria.ldssa.util;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldssa.model.db.content.ContentDatabaseRepository;
import org.valnoria.ldssa.model.db.search.SearchDatabaseRepository;
import org.valnoria.ldssa.model.repository.CatalogRepository;
import org.valnoria.ldssa.model.repository.DownloadRepository;
import org.valnoria.mobile.download.DownloadManagerHelper;

/**
 * Being a Dagger Factory, it is also a Provider<ContentItemUtil>, the type that the
 * AnnotationUiUtil and ContentItemDownloadUtil factories in this package take as a dependency.
 */
public final class ContentItemUtil_Factory implements Factory<ContentItemUtil> {
  private final Provider<Application> applicationProvider;

  private final Provider<GLFileUtil> fileUtilProvider;

  private final Provider<CatalogRepository> catalogRepositoryProvider;

  private final Provider<ContentDatabaseRepository> contentDatabaseRepositoryProvider;

  private final Provider<DownloadRepository> downloadRepositoryProvider;

  /**
   * DownloadManagerHelper comes from the org.valnoria.mobile.download package rather than the
   * ldssa download package, and it is passed to the constructor sixth.
   */
  private final Provider<DownloadManagerHelper> downloadManagerHelperProvider;

  private final Provider<SearchDatabaseRepository> searchDatabaseRepositoryProvider;

  /**
   * Assigns the seven providers without validating them; a null one fails only when get calls it.
   */
  public ContentItemUtil_Factory(Provider<Application> applicationProvider,
      Provider<GLFileUtil> fileUtilProvider,
      Provider<CatalogRepository> catalogRepositoryProvider,
      Provider<ContentDatabaseRepository> contentDatabaseRepositoryProvider,
      Provider<DownloadRepository> downloadRepositoryProvider,
      Provider<DownloadManagerHelper> downloadManagerHelperProvider,
      Provider<SearchDatabaseRepository> searchDatabaseRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.fileUtilProvider = fileUtilProvider;
    this.catalogRepositoryProvider = catalogRepositoryProvider;
    this.contentDatabaseRepositoryProvider = contentDatabaseRepositoryProvider;
    this.downloadRepositoryProvider = downloadRepositoryProvider;
    this.downloadManagerHelperProvider = downloadManagerHelperProvider;
    this.searchDatabaseRepositoryProvider = searchDatabaseRepositoryProvider;
  }

  /**
   * Resolution happens on every call in declaration order, from applicationProvider through
   * searchDatabaseRepositoryProvider. An exception from any provider propagates and no
   * ContentItemUtil is made.
   */
  @Override
  public ContentItemUtil get() {
    return newInstance(applicationProvider.get(), fileUtilProvider.get(), catalogRepositoryProvider.get(), contentDatabaseRepositoryProvider.get(), downloadRepositoryProvider.get(), downloadManagerHelperProvider.get(), searchDatabaseRepositoryProvider.get());
  }

  public static ContentItemUtil_Factory create(Provider<Application> applicationProvider,
      Provider<GLFileUtil> fileUtilProvider,
      Provider<CatalogRepository> catalogRepositoryProvider,
      Provider<ContentDatabaseRepository> contentDatabaseRepositoryProvider,
      Provider<DownloadRepository> downloadRepositoryProvider,
      Provider<DownloadManagerHelper> downloadManagerHelperProvider,
      Provider<SearchDatabaseRepository> searchDatabaseRepositoryProvider) {
    return new ContentItemUtil_Factory(applicationProvider, fileUtilProvider, catalogRepositoryProvider, contentDatabaseRepositoryProvider, downloadRepositoryProvider, downloadManagerHelperProvider, searchDatabaseRepositoryProvider);
  }

  /**
   * Calls the constructor with the given objects as they are. get routes through here, so both
   * paths keep the same order.
   */
  public static ContentItemUtil newInstance(Application application, GLFileUtil fileUtil,
      CatalogRepository catalogRepository, ContentDatabaseRepository contentDatabaseRepository,
      DownloadRepository downloadRepository, DownloadManagerHelper downloadManagerHelper,
      SearchDatabaseRepository searchDatabaseRepository) {
    return new ContentItemUtil(application, fileUtil, catalogRepository, contentDatabaseRepository, downloadRepository, downloadManagerHelper, searchDatabaseRepository);
  }
}

/*
 * Supplies FtsIndexWorker_AssistedFactory objects to Dagger through its Factory interface. It
 * holds six providers: the search database repository, downloaded content, file utility, catalog,
 * search and annotation repositories. The constructor and create() only store these providers.
 * get() passes them to newInstance(), which builds a new assisted factory from the providers
 * themselves rather than from values taken out of them, so building the factory never resolves any
 * of the six dependencies.
 */
package org.valnoria.ldssa.work;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldssa.model.db.search.SearchDatabaseRepository;
import org.valnoria.ldssa.model.repository.AnnotationRepository;
import org.valnoria.ldssa.model.repository.CatalogRepository;
import org.valnoria.ldssa.model.repository.DownloadedContentRepository;
import org.valnoria.ldssa.model.repository.SearchRepository;
import org.valnoria.ldssa.util.GLFileUtil;

/**
 * Its only state is the six final providers set in the constructor, so one instance can serve
 * repeated get() calls without changing.
 */
public final class FtsIndexWorker_AssistedFactory_Factory implements Factory<FtsIndexWorker_AssistedFactory> {
  /**
   * Kept unresolved; get() is never called on this or the other five providers anywhere in this
   * class.
   */
  private final Provider<SearchDatabaseRepository> searchDatabaseRepositoryProvider;

  private final Provider<DownloadedContentRepository> downloadedContentRepositoryProvider;

  private final Provider<GLFileUtil> fileUtilProvider;

  private final Provider<CatalogRepository> catalogRepositoryProvider;

  private final Provider<SearchRepository> searchRepositoryProvider;

  private final Provider<AnnotationRepository> annotationRepositoryProvider;

  public FtsIndexWorker_AssistedFactory_Factory(
      Provider<SearchDatabaseRepository> searchDatabaseRepositoryProvider,
      Provider<DownloadedContentRepository> downloadedContentRepositoryProvider,
      Provider<GLFileUtil> fileUtilProvider, Provider<CatalogRepository> catalogRepositoryProvider,
      Provider<SearchRepository> searchRepositoryProvider,
      Provider<AnnotationRepository> annotationRepositoryProvider) {
    this.searchDatabaseRepositoryProvider = searchDatabaseRepositoryProvider;
    this.downloadedContentRepositoryProvider = downloadedContentRepositoryProvider;
    this.fileUtilProvider = fileUtilProvider;
    this.catalogRepositoryProvider = catalogRepositoryProvider;
    this.searchRepositoryProvider = searchRepositoryProvider;
    this.annotationRepositoryProvider = annotationRepositoryProvider;
  }

  @Override
  public FtsIndexWorker_AssistedFactory get() {
    // A new assisted factory is built on every call. The six providers are forwarded as they are,
    // so none of their get() methods runs during this call.
    return newInstance(searchDatabaseRepositoryProvider, downloadedContentRepositoryProvider, fileUtilProvider, catalogRepositoryProvider, searchRepositoryProvider, annotationRepositoryProvider);
  }

  /**
   * Static equivalent of the constructor, taking the providers in the same order; like the
   * constructor it only wraps them.
   */
  public static FtsIndexWorker_AssistedFactory_Factory create(
      Provider<SearchDatabaseRepository> searchDatabaseRepositoryProvider,
      Provider<DownloadedContentRepository> downloadedContentRepositoryProvider,
      Provider<GLFileUtil> fileUtilProvider, Provider<CatalogRepository> catalogRepositoryProvider,
      Provider<SearchRepository> searchRepositoryProvider,
      Provider<AnnotationRepository> annotationRepositoryProvider) {
    return new FtsIndexWorker_AssistedFactory_Factory(searchDatabaseRepositoryProvider, downloadedContentRepositoryProvider, fileUtilProvider, catalogRepositoryProvider, searchRepositoryProvider, annotationRepositoryProvider);
  }

  public static FtsIndexWorker_AssistedFactory newInstance(
      Provider<SearchDatabaseRepository> searchDatabaseRepositoryProvider,
      Provider<DownloadedContentRepository> downloadedContentRepositoryProvider,
      Provider<GLFileUtil> fileUtilProvider, Provider<CatalogRepository> catalogRepositoryProvider,
      Provider<SearchRepository> searchRepositoryProvider,
      Provider<AnnotationRepository> annotationRepositoryProvider) {
    // The arguments are positional and follow the parameter order of the
    // FtsIndexWorker_AssistedFactory constructor, so any reordering there must be matched here.
    return new FtsIndexWorker_AssistedFactory(searchDatabaseRepositoryProvider, downloadedContentRepositoryProvider, fileUtilProvider, catalogRepositoryProvider, searchRepositoryProvider, annotationRepositoryProvider);
  }
}

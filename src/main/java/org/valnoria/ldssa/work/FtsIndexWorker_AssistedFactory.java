/*
 * Creates FtsIndexWorker instances that combine six injected dependencies with runtime worker
 * arguments. Providers for SearchDatabaseRepository, DownloadedContentRepository, GLFileUtil,
 * CatalogRepository, SearchRepository and AnnotationRepository are stored at construction. Each
 * create call resolves all six and passes them in that order, followed by the Context and
 * WorkerParameters supplied by the caller.
 */
package org.valnoria.ldssa.work;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.vikingsen.inject.worker.WorkerInjectFactory;

import javax.inject.Inject;
import javax.inject.Provider;

import org.valnoria.ldssa.model.db.search.SearchDatabaseRepository;
import org.valnoria.ldssa.model.repository.AnnotationRepository;
import org.valnoria.ldssa.model.repository.CatalogRepository;
import org.valnoria.ldssa.model.repository.DownloadedContentRepository;
import org.valnoria.ldssa.model.repository.SearchRepository;
import org.valnoria.ldssa.util.GLFileUtil;

public final class FtsIndexWorker_AssistedFactory implements WorkerInjectFactory {
  private final Provider<SearchDatabaseRepository> searchDatabaseRepository;

  private final Provider<DownloadedContentRepository> downloadedContentRepository;

  private final Provider<GLFileUtil> fileUtil;

  private final Provider<CatalogRepository> catalogRepository;

  private final Provider<SearchRepository> searchRepository;

  private final Provider<AnnotationRepository> annotationRepository;

  /**
   * Receives providers rather than instances, so constructing this factory creates none of the six
   * dependencies.
   */
  @Inject
  public FtsIndexWorker_AssistedFactory(Provider<SearchDatabaseRepository> searchDatabaseRepository,
      Provider<DownloadedContentRepository> downloadedContentRepository,
      Provider<GLFileUtil> fileUtil, Provider<CatalogRepository> catalogRepository,
      Provider<SearchRepository> searchRepository,
      Provider<AnnotationRepository> annotationRepository) {
    this.searchDatabaseRepository = searchDatabaseRepository;
    this.downloadedContentRepository = downloadedContentRepository;
    this.fileUtil = fileUtil;
    this.catalogRepository = catalogRepository;
    this.searchRepository = searchRepository;
    this.annotationRepository = annotationRepository;
  }

  @Override
  public ListenableWorker create(Context context, WorkerParameters params) {
    // Each provider's get runs once per worker built, so providers that return new objects give
    // every worker its own set, while the context and params always come from the caller.
    return new FtsIndexWorker(searchDatabaseRepository.get(), downloadedContentRepository.get(), fileUtil.get(), catalogRepository.get(), searchRepository.get(), annotationRepository.get(), context, params);
  }
}

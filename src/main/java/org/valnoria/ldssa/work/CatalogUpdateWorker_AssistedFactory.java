/*
 * Creates CatalogUpdateWorker instances that need five injected collaborators plus runtime worker
 * arguments. The constructor only stores providers for CatalogRepository, CatalogUtil,
 * DownloadCatalogRepository, DownloadRepository and GLDownloadManager. create resolves all five at
 * call time and passes them in that order, followed by the Context and WorkerParameters given by
 * the caller.
 */
package org.valnoria.ldssa.work;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.vikingsen.inject.worker.WorkerInjectFactory;

import javax.inject.Inject;
import javax.inject.Provider;

import org.valnoria.ldssa.download.GLDownloadManager;
import org.valnoria.ldssa.model.repository.CatalogRepository;
import org.valnoria.ldssa.model.repository.DownloadCatalogRepository;
import org.valnoria.ldssa.model.repository.DownloadRepository;
import org.valnoria.ldssa.util.CatalogUtil;

public final class CatalogUpdateWorker_AssistedFactory implements WorkerInjectFactory {
  private final Provider<CatalogRepository> catalogRepository;

  private final Provider<CatalogUtil> catalogUtil;

  private final Provider<DownloadCatalogRepository> downloadCatalogRepository;

  private final Provider<DownloadRepository> downloadRepository;

  private final Provider<GLDownloadManager> downloadManager;

  /**
   * Takes providers rather than instances, so building this factory creates none of the five
   * collaborators.
   */
  @Inject
  public CatalogUpdateWorker_AssistedFactory(Provider<CatalogRepository> catalogRepository,
      Provider<CatalogUtil> catalogUtil,
      Provider<DownloadCatalogRepository> downloadCatalogRepository,
      Provider<DownloadRepository> downloadRepository,
      Provider<GLDownloadManager> downloadManager) {
    this.catalogRepository = catalogRepository;
    this.catalogUtil = catalogUtil;
    this.downloadCatalogRepository = downloadCatalogRepository;
    this.downloadRepository = downloadRepository;
    this.downloadManager = downloadManager;
  }

  @Override
  public ListenableWorker create(Context context, WorkerParameters params) {
    // Each create call invokes get on every provider, so a provider that builds new objects gives
    // each worker its own set.
    return new CatalogUpdateWorker(catalogRepository.get(), catalogUtil.get(), downloadCatalogRepository.get(), downloadRepository.get(), downloadManager.get(), context, params);
  }
}

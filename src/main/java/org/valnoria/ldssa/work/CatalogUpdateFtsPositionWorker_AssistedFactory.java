/*
 * Creates CatalogUpdateFtsPositionWorker instances, resolving the SearchRepository from its
 * provider on every create call and passing it ahead of the caller's Context and WorkerParameters.
 */
package org.valnoria.ldssa.work;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.vikingsen.inject.worker.WorkerInjectFactory;

import javax.inject.Inject;
import javax.inject.Provider;

import org.valnoria.ldssa.model.repository.SearchRepository;

public final class CatalogUpdateFtsPositionWorker_AssistedFactory implements WorkerInjectFactory {
  /**
   * Held as a provider rather than a value, so the repository is looked up only when a worker is
   * built.
   */
  private final Provider<SearchRepository> searchRepository;

  @Inject
  public CatalogUpdateFtsPositionWorker_AssistedFactory(
      Provider<SearchRepository> searchRepository) {
    this.searchRepository = searchRepository;
  }

  @Override
  public ListenableWorker create(Context context, WorkerParameters params) {
    return new CatalogUpdateFtsPositionWorker(searchRepository.get(), context, params);
  }
}

/*
 * Creates FtsUnindexWorker objects for WorkManager through WorkerInjectFactory, joining two
 * injected repositories with the app context and WorkerParameters that arrive with each create()
 * call.
 */
package org.valnoria.ldssa.work;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.vikingsen.inject.worker.WorkerInjectFactory;

import javax.inject.Inject;
import javax.inject.Provider;

import org.valnoria.ldssa.model.db.search.SearchDatabaseRepository;
import org.valnoria.ldssa.model.repository.SearchRepository;

public final class FtsUnindexWorker_AssistedFactory implements WorkerInjectFactory {
  private final Provider<SearchDatabaseRepository> searchDatabaseRepository;

  private final Provider<SearchRepository> searchRepository;

  @Inject
  public FtsUnindexWorker_AssistedFactory(
      Provider<SearchDatabaseRepository> searchDatabaseRepository,
      Provider<SearchRepository> searchRepository) {
    this.searchDatabaseRepository = searchDatabaseRepository;
    this.searchRepository = searchRepository;
  }

  @Override
  public ListenableWorker create(Context appContext, WorkerParameters params) {
    // Both providers are read on every call, so each worker gets whatever they supply at creation
    // time, not values fixed when this factory was injected.
    return new FtsUnindexWorker(searchDatabaseRepository.get(), searchRepository.get(), appContext, params);
  }
}

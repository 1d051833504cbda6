/*
 * Supplies HistoryViewModel_AssistedFactory through Dagger's Factory interface. The application
 * and history repository providers given at construction are passed unresolved to a new view-model
 * factory on each get call. The static create and newInstance repeat those steps without needing
 * an instance.
 */
package org.valnoria.ldssa.ux.locations.history;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldssa.model.repository.HistoryRepository;

public final class HistoryViewModel_AssistedFactory_Factory implements Factory<HistoryViewModel_AssistedFactory> {
  private final Provider<Application> applicationProvider;

  private final Provider<HistoryRepository> historyRepositoryProvider;

  public HistoryViewModel_AssistedFactory_Factory(Provider<Application> applicationProvider,
      Provider<HistoryRepository> historyRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.historyRepositoryProvider = historyRepositoryProvider;
  }

  @Override
  public HistoryViewModel_AssistedFactory get() {
    // Returns a new view-model factory per call; neither provider is resolved here, only later
    // when that factory's create runs.
    return newInstance(applicationProvider, historyRepositoryProvider);
  }

  public static HistoryViewModel_AssistedFactory_Factory create(
      Provider<Application> applicationProvider,
      Provider<HistoryRepository> historyRepositoryProvider) {
    return new HistoryViewModel_AssistedFactory_Factory(applicationProvider, historyRepositoryProvider);
  }

  public static HistoryViewModel_AssistedFactory newInstance(Provider<Application> application,
      Provider<HistoryRepository> historyRepository) {
    // Forwards the providers in the constructor's order; since their types differ, a mismatch
    // cannot compile.
    return new HistoryViewModel_AssistedFactory(application, historyRepository);
  }
}

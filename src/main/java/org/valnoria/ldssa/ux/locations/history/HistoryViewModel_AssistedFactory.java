/*
 * Creates HistoryViewModel instances for the view-model factory library. The application and
 * history repository providers are resolved on each create call.
 */
package org.valnoria.ldssa.ux.locations.history;

import android.app.Application;

import com.vikingsen.inject.viewmodel.ViewModelBasicFactory;

import javax.inject.Inject;
import javax.inject.Provider;

import org.valnoria.ldssa.model.repository.HistoryRepository;

public final class HistoryViewModel_AssistedFactory implements ViewModelBasicFactory<HistoryViewModel> {
  private final Provider<Application> application;

  private final Provider<HistoryRepository> historyRepository;

  @Inject
  public HistoryViewModel_AssistedFactory(Provider<Application> application,
      Provider<HistoryRepository> historyRepository) {
    this.application = application;
    this.historyRepository = historyRepository;
  }

  @Override
  public HistoryViewModel create() {
    // Each call resolves both providers and returns a new view model; the application comes first,
    // matching the constructor's parameter order.
    return new HistoryViewModel(application.get(), historyRepository.get());
  }
}

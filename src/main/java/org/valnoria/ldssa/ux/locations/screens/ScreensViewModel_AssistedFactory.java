/*
 * Creates ScreensViewModel objects on request, fetching the ScreensRepository from its Provider
 * inside each create() call so the repository is resolved only when a view model is made.
 */
package org.valnoria.ldssa.ux.locations.screens;

import com.vikingsen.inject.viewmodel.ViewModelBasicFactory;

import javax.inject.Inject;
import javax.inject.Provider;

import org.valnoria.ldssa.model.repository.ScreensRepository;

public final class ScreensViewModel_AssistedFactory implements ViewModelBasicFactory<ScreensViewModel> {
  private final Provider<ScreensRepository> screensRepository;

  @Inject
  public ScreensViewModel_AssistedFactory(Provider<ScreensRepository> screensRepository) {
    this.screensRepository = screensRepository;
  }

  @Override
  public ScreensViewModel create() {
    return new ScreensViewModel(screensRepository.get());
  }
}

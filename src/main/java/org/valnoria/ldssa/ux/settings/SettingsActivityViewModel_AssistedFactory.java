/*
 * Builds SettingsActivityViewModel instances for the view-model library's basic factory interface,
 * holding a ScreensRepository provider rather than a repository.
 */
package org.valnoria.ldssa.ux.settings;

import com.vikingsen.inject.viewmodel.ViewModelBasicFactory;

import javax.inject.Inject;
import javax.inject.Provider;

import org.valnoria.ldssa.model.repository.ScreensRepository;

public final class SettingsActivityViewModel_AssistedFactory implements ViewModelBasicFactory<SettingsActivityViewModel> {
  private final Provider<ScreensRepository> screensRepository;

  @Inject
  public SettingsActivityViewModel_AssistedFactory(Provider<ScreensRepository> screensRepository) {
    this.screensRepository = screensRepository;
  }

  @Override
  public SettingsActivityViewModel create() {
    // Each call makes a new view model and asks the provider for the repository at that moment,
    // not when this factory was constructed.
    return new SettingsActivityViewModel(screensRepository.get());
  }
}

/*
 * Creates LanguageChangeViewModel instances with no runtime arguments, resolving the language and
 * screens repositories from their providers only when create is called.
 */
package org.valnoria.ldssa.ui.activity;

import com.vikingsen.inject.viewmodel.ViewModelBasicFactory;

import javax.inject.Inject;
import javax.inject.Provider;

import org.valnoria.ldssa.model.repository.ScreensRepository;
import org.valnoria.ldssa.model.repository.language.LanguageRepository;

public final class LanguageChangeViewModel_AssistedFactory implements ViewModelBasicFactory<LanguageChangeViewModel> {
  private final Provider<LanguageRepository> languageRepository;

  private final Provider<ScreensRepository> screensRepository;

  @Inject
  public LanguageChangeViewModel_AssistedFactory(Provider<LanguageRepository> languageRepository,
      Provider<ScreensRepository> screensRepository) {
    this.languageRepository = languageRepository;
    this.screensRepository = screensRepository;
  }

  @Override
  public LanguageChangeViewModel create() {
    // Builds a new view model on every call; the language repository comes first, then the screens
    // repository, as the view model constructor expects.
    return new LanguageChangeViewModel(languageRepository.get(), screensRepository.get());
  }
}

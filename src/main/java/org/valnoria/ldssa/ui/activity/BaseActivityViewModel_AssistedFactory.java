/*
 * Builds BaseActivityViewModel instances that need a SavedStateHandle when they are made. The four
 * dependencies are held as providers and resolved only inside create, so each view model gets them
 * together with the handle the caller passes in.
 */
package org.valnoria.ldssa.ui.activity;

import androidx.lifecycle.SavedStateHandle;

import com.vikingsen.inject.viewmodel.savedstate.ViewModelSavedStateFactory;

import javax.inject.Inject;
import javax.inject.Provider;

import org.valnoria.ldssa.analytics.Analytics;
import org.valnoria.ldssa.model.prefs.Prefs;
import org.valnoria.ldssa.model.repository.ScreensRepository;
import org.valnoria.ldssa.model.repository.language.LanguageRepository;

public final class BaseActivityViewModel_AssistedFactory implements ViewModelSavedStateFactory<BaseActivityViewModel> {
  private final Provider<Prefs> prefs;

  private final Provider<LanguageRepository> languageRepository;

  private final Provider<ScreensRepository> screensRepository;

  private final Provider<Analytics> analytics;

  @Inject
  public BaseActivityViewModel_AssistedFactory(Provider<Prefs> prefs,
      Provider<LanguageRepository> languageRepository, Provider<ScreensRepository> screensRepository,
      Provider<Analytics> analytics) {
    this.prefs = prefs;
    this.languageRepository = languageRepository;
    this.screensRepository = screensRepository;
    this.analytics = analytics;
  }

  @Override
  public BaseActivityViewModel create(SavedStateHandle handle) {
    // The providers are read here rather than in the constructor, so dependencies are fetched on
    // every create call; the argument order must match the BaseActivityViewModel constructor, with
    // the handle last.
    return new BaseActivityViewModel(prefs.get(), languageRepository.get(), screensRepository.get(), analytics.get(), handle);
  }
}

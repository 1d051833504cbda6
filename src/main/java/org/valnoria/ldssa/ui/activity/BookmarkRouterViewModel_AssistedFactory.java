/*
 * Creates BookmarkRouterViewModel instances that take no runtime arguments. The three repositories
 * are kept as providers and resolved only when create runs, which returns a fresh view model on
 * each call.
 */
package org.valnoria.ldssa.ui.activity;

import com.vikingsen.inject.viewmodel.ViewModelBasicFactory;

import javax.inject.Inject;
import javax.inject.Provider;

import org.valnoria.ldssa.model.repository.AnnotationRepository;
import org.valnoria.ldssa.model.repository.ScreensRepository;
import org.valnoria.ldssa.model.repository.language.LanguageRepository;

public final class BookmarkRouterViewModel_AssistedFactory implements ViewModelBasicFactory<BookmarkRouterViewModel> {
  private final Provider<AnnotationRepository> annotationRepository;

  private final Provider<LanguageRepository> languageRepository;

  private final Provider<ScreensRepository> screensRepository;

  @Inject
  public BookmarkRouterViewModel_AssistedFactory(Provider<AnnotationRepository> annotationRepository,
      Provider<LanguageRepository> languageRepository,
      Provider<ScreensRepository> screensRepository) {
    this.annotationRepository = annotationRepository;
    this.languageRepository = languageRepository;
    this.screensRepository = screensRepository;
  }

  @Override
  public BookmarkRouterViewModel create() {
    // The argument order matches the view model constructor: annotation, language, then screens
    // repository. If any provider throws, create throws before a view model is built.
    return new BookmarkRouterViewModel(annotationRepository.get(), languageRepository.get(), screensRepository.get());
  }
}

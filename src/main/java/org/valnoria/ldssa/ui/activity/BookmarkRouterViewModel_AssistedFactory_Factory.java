/*
 * Supplies BookmarkRouterViewModel_AssistedFactory objects through the dagger Factory interface.
 * Three providers are stored at construction and passed, unresolved, into each factory that get
 * returns. The static create method builds this supplier, and newInstance builds a single factory
 * from providers; get delegates to newInstance.
 */
package org.valnoria.ldssa.ui.activity;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldssa.model.repository.AnnotationRepository;
import org.valnoria.ldssa.model.repository.ScreensRepository;
import org.valnoria.ldssa.model.repository.language.LanguageRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BookmarkRouterViewModel_AssistedFactory_Factory implements Factory<BookmarkRouterViewModel_AssistedFactory> {
  private final Provider<AnnotationRepository> annotationRepositoryProvider;

  private final Provider<LanguageRepository> languageRepositoryProvider;

  private final Provider<ScreensRepository> screensRepositoryProvider;

  public BookmarkRouterViewModel_AssistedFactory_Factory(
      Provider<AnnotationRepository> annotationRepositoryProvider,
      Provider<LanguageRepository> languageRepositoryProvider,
      Provider<ScreensRepository> screensRepositoryProvider) {
    this.annotationRepositoryProvider = annotationRepositoryProvider;
    this.languageRepositoryProvider = languageRepositoryProvider;
    this.screensRepositoryProvider = screensRepositoryProvider;
  }

  @Override
  public BookmarkRouterViewModel_AssistedFactory get() {
    // Returns a new factory on every call and passes the providers along rather than their values,
    // so the repositories are resolved only later, inside the factory's create.
    return newInstance(annotationRepositoryProvider, languageRepositoryProvider, screensRepositoryProvider);
  }

  public static BookmarkRouterViewModel_AssistedFactory_Factory create(
      Provider<AnnotationRepository> annotationRepositoryProvider,
      Provider<LanguageRepository> languageRepositoryProvider,
      Provider<ScreensRepository> screensRepositoryProvider) {
    // Only keeps the three providers; nothing is resolved here.
    return new BookmarkRouterViewModel_AssistedFactory_Factory(annotationRepositoryProvider, languageRepositoryProvider, screensRepositoryProvider);
  }

  public static BookmarkRouterViewModel_AssistedFactory newInstance(
      Provider<AnnotationRepository> annotationRepositoryProvider,
      Provider<LanguageRepository> languageRepositoryProvider,
      Provider<ScreensRepository> screensRepositoryProvider) {
    // Argument order must match the factory constructor: annotation, language, then screens
    // repository provider.
    return new BookmarkRouterViewModel_AssistedFactory(annotationRepositoryProvider, languageRepositoryProvider, screensRepositoryProvider);
  }
}

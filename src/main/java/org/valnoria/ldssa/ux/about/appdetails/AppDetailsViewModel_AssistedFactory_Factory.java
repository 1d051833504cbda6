/*
 * Supplies AppDetailsViewModel_AssistedFactory objects through Dagger's Factory interface. It
 * holds seven providers, and get hands those providers to newInstance, which builds a new assisted
 * factory. The providers themselves are passed on, not values drawn from them, so no dependency is
 * resolved until that factory's create runs. The static create and newInstance let callers build
 * this wrapper, or the assisted factory directly, with the same seven providers in the same order.
 */
package org.valnoria.ldssa.ux.about.appdetails;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldssa.model.db.gl.GlDatabaseWrapper;
import org.valnoria.ldssa.model.prefs.Prefs;
import org.valnoria.ldssa.model.repository.AnnotationRepository;
import org.valnoria.ldssa.model.repository.CatalogRepository;
import org.valnoria.ldssa.model.repository.DownloadCatalogRepository;
import org.valnoria.ldssa.model.repository.language.LanguageRepository;

public final class AppDetailsViewModel_AssistedFactory_Factory implements Factory<AppDetailsViewModel_AssistedFactory> {
  private final Provider<Application> applicationProvider;

  private final Provider<LanguageRepository> languageRepositoryProvider;

  private final Provider<AnnotationRepository> annotationRepositoryProvider;

  private final Provider<CatalogRepository> catalogRepositoryProvider;

  private final Provider<DownloadCatalogRepository> downloadCatalogRepositoryProvider;

  private final Provider<GlDatabaseWrapper> glDatabaseWrapperProvider;

  private final Provider<Prefs> prefsProvider;

  public AppDetailsViewModel_AssistedFactory_Factory(Provider<Application> applicationProvider,
      Provider<LanguageRepository> languageRepositoryProvider,
      Provider<AnnotationRepository> annotationRepositoryProvider,
      Provider<CatalogRepository> catalogRepositoryProvider,
      Provider<DownloadCatalogRepository> downloadCatalogRepositoryProvider,
      Provider<GlDatabaseWrapper> glDatabaseWrapperProvider, Provider<Prefs> prefsProvider) {
    // Only stores references. No provider is called here, so building this object never creates
    // any of the underlying dependencies.
    this.applicationProvider = applicationProvider;
    this.languageRepositoryProvider = languageRepositoryProvider;
    this.annotationRepositoryProvider = annotationRepositoryProvider;
    this.catalogRepositoryProvider = catalogRepositoryProvider;
    this.downloadCatalogRepositoryProvider = downloadCatalogRepositoryProvider;
    this.glDatabaseWrapperProvider = glDatabaseWrapperProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public AppDetailsViewModel_AssistedFactory get() {
    // Returns a new assisted factory on every call and caches nothing. For example, two get calls
    // give two distinct factories that share the same seven provider objects.
    return newInstance(applicationProvider, languageRepositoryProvider, annotationRepositoryProvider, catalogRepositoryProvider, downloadCatalogRepositoryProvider, glDatabaseWrapperProvider, prefsProvider);
  }

  /**
   * Does the same as the constructor and returns the concrete type. Its parameters are positional
   * and must keep the constructor's order.
   */
  public static AppDetailsViewModel_AssistedFactory_Factory create(
      Provider<Application> applicationProvider,
      Provider<LanguageRepository> languageRepositoryProvider,
      Provider<AnnotationRepository> annotationRepositoryProvider,
      Provider<CatalogRepository> catalogRepositoryProvider,
      Provider<DownloadCatalogRepository> downloadCatalogRepositoryProvider,
      Provider<GlDatabaseWrapper> glDatabaseWrapperProvider, Provider<Prefs> prefsProvider) {
    return new AppDetailsViewModel_AssistedFactory_Factory(applicationProvider, languageRepositoryProvider, annotationRepositoryProvider, catalogRepositoryProvider, downloadCatalogRepositoryProvider, glDatabaseWrapperProvider, prefsProvider);
  }

  /**
   * Static, so the assisted factory can be built straight from providers without first creating
   * this wrapper.
   */
  public static AppDetailsViewModel_AssistedFactory newInstance(
      Provider<Application> applicationProvider,
      Provider<LanguageRepository> languageRepositoryProvider,
      Provider<AnnotationRepository> annotationRepositoryProvider,
      Provider<CatalogRepository> catalogRepositoryProvider,
      Provider<DownloadCatalogRepository> downloadCatalogRepositoryProvider,
      Provider<GlDatabaseWrapper> glDatabaseWrapperProvider, Provider<Prefs> prefsProvider) {
    // Passes the provider objects themselves, which is what the assisted factory's constructor
    // takes. Calling get here would not match its parameter types.
    return new AppDetailsViewModel_AssistedFactory(applicationProvider, languageRepositoryProvider, annotationRepositoryProvider, catalogRepositoryProvider, downloadCatalogRepositoryProvider, glDatabaseWrapperProvider, prefsProvider);
  }
}

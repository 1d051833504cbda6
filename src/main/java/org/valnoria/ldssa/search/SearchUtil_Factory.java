/*
 * Builds SearchUtil objects for dependency injection from six providers: an Application, the
 * language, search, catalog and content repositories, and a WorkScheduler. The constructor and
 * create only store the providers, and nothing is resolved until get() runs. get() pulls one value
 * from each provider and hands them to newInstance, which calls the SearchUtil constructor. Code
 * that already holds the six objects can call newInstance directly and skip the providers.
 */
package org.valnoria.ldssa.search;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldssa.model.repository.CatalogRepository;
import org.valnoria.ldssa.model.repository.ContentRepository;
import org.valnoria.ldssa.model.repository.SearchRepository;
import org.valnoria.ldssa.model.repository.language.LanguageRepository;
import org.valnoria.ldssa.work.WorkScheduler;

public final class SearchUtil_Factory implements Factory<SearchUtil> {
  private final Provider<Application> applicationProvider;

  private final Provider<LanguageRepository> languageRepositoryProvider;

  private final Provider<SearchRepository> searchRepositoryProvider;

  private final Provider<CatalogRepository> catalogRepositoryProvider;

  private final Provider<ContentRepository> contentRepositoryProvider;

  private final Provider<WorkScheduler> workSchedulerProvider;

  public SearchUtil_Factory(
      Provider<Application> applicationProvider,
      Provider<LanguageRepository> languageRepositoryProvider,
      Provider<SearchRepository> searchRepositoryProvider,
      Provider<CatalogRepository> catalogRepositoryProvider,
      Provider<ContentRepository> contentRepositoryProvider,
      Provider<WorkScheduler> workSchedulerProvider) {
    this.applicationProvider = applicationProvider;
    this.languageRepositoryProvider = languageRepositoryProvider;
    this.searchRepositoryProvider = searchRepositoryProvider;
    this.catalogRepositoryProvider = catalogRepositoryProvider;
    this.contentRepositoryProvider = contentRepositoryProvider;
    this.workSchedulerProvider = workSchedulerProvider;
  }

  @Override
  public SearchUtil get() {
    // Java evaluates arguments left to right, so the providers are asked in the order listed. Each
    // call to get() asks every provider again, so whether two SearchUtil objects share a
    // repository depends on how those providers are scoped.
    return newInstance(
        applicationProvider.get(),
        languageRepositoryProvider.get(),
        searchRepositoryProvider.get(),
        catalogRepositoryProvider.get(),
        contentRepositoryProvider.get(),
        workSchedulerProvider.get());
  }

  public static SearchUtil_Factory create(
      Provider<Application> applicationProvider,
      Provider<LanguageRepository> languageRepositoryProvider,
      Provider<SearchRepository> searchRepositoryProvider,
      Provider<CatalogRepository> catalogRepositoryProvider,
      Provider<ContentRepository> contentRepositoryProvider,
      Provider<WorkScheduler> workSchedulerProvider) {
    // This is the static counterpart of the constructor and passes the providers through
    // unchanged, in the same order. It checks none of them for null, so a null provider only fails
    // with a NullPointerException once get() calls it.
    return new SearchUtil_Factory(
        applicationProvider,
        languageRepositoryProvider,
        searchRepositoryProvider,
        catalogRepositoryProvider,
        contentRepositoryProvider,
        workSchedulerProvider);
  }

  public static SearchUtil newInstance(
      Application application,
      LanguageRepository languageRepository,
      SearchRepository searchRepository,
      CatalogRepository catalogRepository,
      ContentRepository contentRepository,
      WorkScheduler workScheduler) {
    return new SearchUtil(
        application,
        languageRepository,
        searchRepository,
        catalogRepository,
        contentRepository,
        workScheduler);
  }
}

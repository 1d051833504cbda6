/*
 * Builds AnnotationRepository objects from eleven injected dependencies: preferences, a Gson
 * instance, content and citation helpers, a work scheduler, two database wrappers, the catalog,
 * download catalog and language repositories, and the authentication manager. create() or the
 * constructor stores one provider per dependency. get() then asks every provider for a value and
 * passes the eleven results, in the same order, to newInstance, which calls the
 * AnnotationRepository constructor. No instance is kept, so each get() returns a new repository.
 */
package org.valnoria.ldssa.model.repository;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldsaccount.okta.AuthenticationManager;
import org.valnoria.ldssa.model.db.gl.GlDatabaseWrapper;
import org.valnoria.ldssa.model.db.userdata.UserDataDatabaseWrapper;
import org.valnoria.ldssa.model.prefs.Prefs;
import org.valnoria.ldssa.model.repository.language.LanguageRepository;
import org.valnoria.ldssa.util.CitationUtil;
import org.valnoria.ldssa.util.ContentItemUtil;
import org.valnoria.ldssa.work.WorkScheduler;

public final class AnnotationRepository_Factory implements Factory<AnnotationRepository> {
  private final Provider<Prefs> prefsProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<ContentItemUtil> contentItemUtilProvider;

  private final Provider<WorkScheduler> workSchedulerProvider;

  private final Provider<UserDataDatabaseWrapper> userDataDatabaseWrapperProvider;

  private final Provider<GlDatabaseWrapper> glDatabaseWrapperProvider;

  /**
   * CatalogRepository also takes a DownloadCatalogRepository, so both this repository and the
   * CatalogRepository it receives depend on that type; whether they get the same object is decided
   * by the providers passed in, not here.
   */
  private final Provider<CatalogRepository> catalogRepositoryProvider;

  private final Provider<DownloadCatalogRepository> downloadCatalogRepositoryProvider;

  private final Provider<LanguageRepository> languageRepositoryProvider;

  private final Provider<CitationUtil> citationUtilProvider;

  private final Provider<AuthenticationManager> authenticationManagerProvider;

  /**
   * Only stores the providers; no provider is called here, so constructing the factory succeeds
   * even if a dependency could not yet be produced.
   */
  public AnnotationRepository_Factory(Provider<Prefs> prefsProvider,
      Provider<Gson> gsonProvider, Provider<ContentItemUtil> contentItemUtilProvider,
      Provider<WorkScheduler> workSchedulerProvider,
      Provider<UserDataDatabaseWrapper> userDataDatabaseWrapperProvider,
      Provider<GlDatabaseWrapper> glDatabaseWrapperProvider,
      Provider<CatalogRepository> catalogRepositoryProvider,
      Provider<DownloadCatalogRepository> downloadCatalogRepositoryProvider,
      Provider<LanguageRepository> languageRepositoryProvider,
      Provider<CitationUtil> citationUtilProvider,
      Provider<AuthenticationManager> authenticationManagerProvider) {
    this.prefsProvider = prefsProvider;
    this.gsonProvider = gsonProvider;
    this.contentItemUtilProvider = contentItemUtilProvider;
    this.workSchedulerProvider = workSchedulerProvider;
    this.userDataDatabaseWrapperProvider = userDataDatabaseWrapperProvider;
    this.glDatabaseWrapperProvider = glDatabaseWrapperProvider;
    this.catalogRepositoryProvider = catalogRepositoryProvider;
    this.downloadCatalogRepositoryProvider = downloadCatalogRepositoryProvider;
    this.languageRepositoryProvider = languageRepositoryProvider;
    this.citationUtilProvider = citationUtilProvider;
    this.authenticationManagerProvider = authenticationManagerProvider;
  }

  @Override
  public AnnotationRepository get() {
    // The eleven provider calls run left to right, from prefs to the authentication manager, and
    // each happens again on every get(); if one throws, the remaining providers are not asked and
    // no repository is built.
    return newInstance(prefsProvider.get(), gsonProvider.get(), contentItemUtilProvider.get(), workSchedulerProvider.get(), userDataDatabaseWrapperProvider.get(), glDatabaseWrapperProvider.get(), catalogRepositoryProvider.get(), downloadCatalogRepositoryProvider.get(), languageRepositoryProvider.get(), citationUtilProvider.get(), authenticationManagerProvider.get());
  }

  /**
   * Equivalent to calling the constructor with the same eleven providers in the same order;
   * Provider is invariant in its type argument and the eleven types differ, so a misplaced
   * provider does not compile.
   */
  public static AnnotationRepository_Factory create(Provider<Prefs> prefsProvider,
      Provider<Gson> gsonProvider, Provider<ContentItemUtil> contentItemUtilProvider,
      Provider<WorkScheduler> workSchedulerProvider,
      Provider<UserDataDatabaseWrapper> userDataDatabaseWrapperProvider,
      Provider<GlDatabaseWrapper> glDatabaseWrapperProvider,
      Provider<CatalogRepository> catalogRepositoryProvider,
      Provider<DownloadCatalogRepository> downloadCatalogRepositoryProvider,
      Provider<LanguageRepository> languageRepositoryProvider,
      Provider<CitationUtil> citationUtilProvider,
      Provider<AuthenticationManager> authenticationManagerProvider) {
    return new AnnotationRepository_Factory(prefsProvider, gsonProvider, contentItemUtilProvider, workSchedulerProvider, userDataDatabaseWrapperProvider, glDatabaseWrapperProvider, catalogRepositoryProvider, downloadCatalogRepositoryProvider, languageRepositoryProvider, citationUtilProvider, authenticationManagerProvider);
  }

  /**
   * Builds an AnnotationRepository straight from ready objects, without consulting any provider;
   * the parameter order matches the one get() uses.
   */
  public static AnnotationRepository newInstance(Prefs prefs, Gson gson,
      ContentItemUtil contentItemUtil, WorkScheduler workScheduler,
      UserDataDatabaseWrapper userDataDatabaseWrapper, GlDatabaseWrapper glDatabaseWrapper,
      CatalogRepository catalogRepository, DownloadCatalogRepository downloadCatalogRepository,
      LanguageRepository languageRepository, CitationUtil citationUtil,
      AuthenticationManager authenticationManager) {
    return new AnnotationRepository(prefs, gson, contentItemUtil, workScheduler, userDataDatabaseWrapper, glDatabaseWrapper, catalogRepository, downloadCatalogRepository, languageRepository, citationUtil, authenticationManager);
  }
}

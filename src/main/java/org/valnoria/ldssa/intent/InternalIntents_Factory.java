/*
 * Supplies InternalIntents objects to Dagger by holding one provider for each of its thirteen
 * dependencies: the Application, Prefs, seven repositories, ContentItemUtil, GLDownloadManager,
 * UriUtil and a FragmentFactory. create or the constructor stores the providers. get resolves
 * every provider and passes the results to newInstance, which is where this class calls the
 * InternalIntents constructor. The factory keeps no state beyond its final provider fields, so one
 * factory can serve any number of get calls.
 */
package org.valnoria.ldssa.intent;

import android.app.Application;

import androidx.fragment.app.FragmentFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldssa.download.GLDownloadManager;
import org.valnoria.ldssa.model.prefs.Prefs;
import org.valnoria.ldssa.model.repository.AnnotationRepository;
import org.valnoria.ldssa.model.repository.CatalogRepository;
import org.valnoria.ldssa.model.repository.ContentRepository;
import org.valnoria.ldssa.model.repository.DownloadCatalogRepository;
import org.valnoria.ldssa.model.repository.DownloadRepository;
import org.valnoria.ldssa.model.repository.ScreensRepository;
import org.valnoria.ldssa.model.repository.language.LanguageRepository;
import org.valnoria.ldssa.util.ContentItemUtil;
import org.valnoria.ldssa.util.UriUtil;

public final class InternalIntents_Factory implements Factory<InternalIntents> {
  /**
   * The provider fields are read only in get. Every get call asks each provider again, so whether
   * two InternalIntents share a repository or the Prefs object depends on how that provider
   * behaves, not on this class.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<Prefs> prefsProvider;

  private final Provider<AnnotationRepository> annotationRepositoryProvider;

  private final Provider<DownloadRepository> downloadRepositoryProvider;

  private final Provider<CatalogRepository> catalogRepositoryProvider;

  private final Provider<ContentRepository> contentRepositoryProvider;

  private final Provider<ScreensRepository> screensRepositoryProvider;

  private final Provider<LanguageRepository> languageRepositoryProvider;

  private final Provider<DownloadCatalogRepository> downloadCatalogRepositoryProvider;

  private final Provider<ContentItemUtil> contentItemUtilProvider;

  private final Provider<GLDownloadManager> downloadManagerProvider;

  private final Provider<UriUtil> uriUtilProvider;

  private final Provider<FragmentFactory> fragmentFactoryProvider;

  /**
   * Stores the providers without calling them, so no dependency is built until get runs. A null
   * provider is not checked here; it fails with a NullPointerException only when get dereferences
   * it.
   */
  public InternalIntents_Factory(Provider<Application> applicationProvider,
      Provider<Prefs> prefsProvider,
      Provider<AnnotationRepository> annotationRepositoryProvider,
      Provider<DownloadRepository> downloadRepositoryProvider,
      Provider<CatalogRepository> catalogRepositoryProvider,
      Provider<ContentRepository> contentRepositoryProvider,
      Provider<ScreensRepository> screensRepositoryProvider,
      Provider<LanguageRepository> languageRepositoryProvider,
      Provider<DownloadCatalogRepository> downloadCatalogRepositoryProvider,
      Provider<ContentItemUtil> contentItemUtilProvider,
      Provider<GLDownloadManager> downloadManagerProvider, Provider<UriUtil> uriUtilProvider,
      Provider<FragmentFactory> fragmentFactoryProvider) {
    this.applicationProvider = applicationProvider;
    this.prefsProvider = prefsProvider;
    this.annotationRepositoryProvider = annotationRepositoryProvider;
    this.downloadRepositoryProvider = downloadRepositoryProvider;
    this.catalogRepositoryProvider = catalogRepositoryProvider;
    this.contentRepositoryProvider = contentRepositoryProvider;
    this.screensRepositoryProvider = screensRepositoryProvider;
    this.languageRepositoryProvider = languageRepositoryProvider;
    this.downloadCatalogRepositoryProvider = downloadCatalogRepositoryProvider;
    this.contentItemUtilProvider = contentItemUtilProvider;
    this.downloadManagerProvider = downloadManagerProvider;
    this.uriUtilProvider = uriUtilProvider;
    this.fragmentFactoryProvider = fragmentFactoryProvider;
  }

  /**
   * Resolves the thirteen providers left to right in the order of the newInstance parameters, then
   * builds a new InternalIntents. If a provider throws, the providers after it are never asked and
   * no object is returned.
   */
  @Override
  public InternalIntents get() {
    return newInstance(applicationProvider.get(), prefsProvider.get(), annotationRepositoryProvider.get(), downloadRepositoryProvider.get(), catalogRepositoryProvider.get(), contentRepositoryProvider.get(), screensRepositoryProvider.get(), languageRepositoryProvider.get(), downloadCatalogRepositoryProvider.get(), contentItemUtilProvider.get(), downloadManagerProvider.get(), uriUtilProvider.get(), fragmentFactoryProvider.get());
  }

  /**
   * Returns a new factory wrapping the given providers in the same order as the constructor. None
   * of the providers is called here.
   */
  public static InternalIntents_Factory create(Provider<Application> applicationProvider,
      Provider<Prefs> prefsProvider,
      Provider<AnnotationRepository> annotationRepositoryProvider,
      Provider<DownloadRepository> downloadRepositoryProvider,
      Provider<CatalogRepository> catalogRepositoryProvider,
      Provider<ContentRepository> contentRepositoryProvider,
      Provider<ScreensRepository> screensRepositoryProvider,
      Provider<LanguageRepository> languageRepositoryProvider,
      Provider<DownloadCatalogRepository> downloadCatalogRepositoryProvider,
      Provider<ContentItemUtil> contentItemUtilProvider,
      Provider<GLDownloadManager> downloadManagerProvider, Provider<UriUtil> uriUtilProvider,
      Provider<FragmentFactory> fragmentFactoryProvider) {
    return new InternalIntents_Factory(applicationProvider, prefsProvider, annotationRepositoryProvider, downloadRepositoryProvider, catalogRepositoryProvider, contentRepositoryProvider, screensRepositoryProvider, languageRepositoryProvider, downloadCatalogRepositoryProvider, contentItemUtilProvider, downloadManagerProvider, uriUtilProvider, fragmentFactoryProvider);
  }

  /**
   * Builds an InternalIntents directly from dependencies that are already resolved, without going
   * through any provider. get funnels through this method, so a change to the InternalIntents
   * constructor signature has to be mirrored in this parameter list, in the argument list of get,
   * and in the provider fields, constructor and create above.
   */
  public static InternalIntents newInstance(Application application, Prefs prefs,
      AnnotationRepository annotationRepository, DownloadRepository downloadRepository,
      CatalogRepository catalogRepository, ContentRepository contentRepository,
      ScreensRepository screensRepository, LanguageRepository languageRepository,
      DownloadCatalogRepository downloadCatalogRepository, ContentItemUtil contentItemUtil,
      GLDownloadManager downloadManager, UriUtil uriUtil, FragmentFactory fragmentFactory) {
    return new InternalIntents(application, prefs, annotationRepository, downloadRepository, catalogRepository, contentRepository, screensRepository, languageRepository, downloadCatalogRepository, contentItemUtil, downloadManager, uriUtil, fragmentFactory);
  }
}

/*
 * Builds GLFeedbackUtil objects by holding fourteen javax.inject Providers, one for each
 * constructor parameter, ranging from the Application and Prefs to many repositories, storage and
 * authentication helpers. Control flows from create or the constructor, which only store the
 * providers, to get, which resolves all fourteen and calls the GLFeedbackUtil constructor with
 * them in a fixed positional order. newInstance offers the same construction for callers that
 * already have every value. The final provider fields are the only state, and they are never
 * reassigned after construction.
 */
package org.valnoria.ldssa.util;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldsaccount.okta.AuthenticationManager;
import org.valnoria.ldssa.model.prefs.Prefs;
import org.valnoria.ldssa.model.repository.AnnotationRepository;
import org.valnoria.ldssa.model.repository.CatalogRepository;
import org.valnoria.ldssa.model.repository.DownloadCatalogRepository;
import org.valnoria.ldssa.model.repository.DownloadRepository;
import org.valnoria.ldssa.model.repository.DownloadedContentRepository;
import org.valnoria.ldssa.model.repository.ScreensRepository;
import org.valnoria.ldssa.model.repository.StudyPlanRepository;
import org.valnoria.ldssa.model.repository.TipsRepository;
import org.valnoria.ldssa.model.repository.language.LanguageRepository;
import org.valnoria.mobile.util.LdsStorageUtil;

public final class GLFeedbackUtil_Factory implements Factory<GLFeedbackUtil> {
  /**
   * Each field keeps a provider rather than a value, so every get call can receive whatever
   * instance that provider hands out at that moment.
   */
  private final Provider<Prefs> prefsProvider;

  private final Provider<AuthenticationManager> authenticationManagerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<LanguageRepository> languageRepositoryProvider;

  private final Provider<DownloadRepository> downloadRepositoryProvider;

  private final Provider<DownloadedContentRepository> downloadedContentRepositoryProvider;

  private final Provider<GLFileUtil> fileUtilProvider;

  private final Provider<CatalogRepository> catalogRepositoryProvider;

  private final Provider<AnnotationRepository> annotationRepositoryProvider;

  private final Provider<StudyPlanRepository> studyPlanRepositoryProvider;

  private final Provider<ScreensRepository> screensRepositoryProvider;

  private final Provider<LdsStorageUtil> ldsStorageUtilProvider;

  private final Provider<DownloadCatalogRepository> downloadCatalogRepositoryProvider;

  private final Provider<TipsRepository> tipsRepositoryProvider;

  /**
   * Only stores references; no provider is called here. The parameter order must stay in step with
   * create and with the argument order used in get.
   */
  public GLFeedbackUtil_Factory(Provider<Prefs> prefsProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<Application> applicationProvider,
      Provider<LanguageRepository> languageRepositoryProvider,
      Provider<DownloadRepository> downloadRepositoryProvider,
      Provider<DownloadedContentRepository> downloadedContentRepositoryProvider,
      Provider<GLFileUtil> fileUtilProvider, Provider<CatalogRepository> catalogRepositoryProvider,
      Provider<AnnotationRepository> annotationRepositoryProvider,
      Provider<StudyPlanRepository> studyPlanRepositoryProvider,
      Provider<ScreensRepository> screensRepositoryProvider,
      Provider<LdsStorageUtil> ldsStorageUtilProvider,
      Provider<DownloadCatalogRepository> downloadCatalogRepositoryProvider,
      Provider<TipsRepository> tipsRepositoryProvider) {
    this.prefsProvider = prefsProvider;
    this.authenticationManagerProvider = authenticationManagerProvider;
    this.applicationProvider = applicationProvider;
    this.languageRepositoryProvider = languageRepositoryProvider;
    this.downloadRepositoryProvider = downloadRepositoryProvider;
    this.downloadedContentRepositoryProvider = downloadedContentRepositoryProvider;
    this.fileUtilProvider = fileUtilProvider;
    this.catalogRepositoryProvider = catalogRepositoryProvider;
    this.annotationRepositoryProvider = annotationRepositoryProvider;
    this.studyPlanRepositoryProvider = studyPlanRepositoryProvider;
    this.screensRepositoryProvider = screensRepositoryProvider;
    this.ldsStorageUtilProvider = ldsStorageUtilProvider;
    this.downloadCatalogRepositoryProvider = downloadCatalogRepositoryProvider;
    this.tipsRepositoryProvider = tipsRepositoryProvider;
  }

  @Override
  public GLFeedbackUtil get() {
    return new GLFeedbackUtil(
        prefsProvider.get(),
        authenticationManagerProvider.get(),
        applicationProvider.get(),
        languageRepositoryProvider.get(),
        downloadRepositoryProvider.get(),
        downloadedContentRepositoryProvider.get(),
        fileUtilProvider.get(),
        catalogRepositoryProvider.get(),
        annotationRepositoryProvider.get(),
        studyPlanRepositoryProvider.get(),
        screensRepositoryProvider.get(),
        ldsStorageUtilProvider.get(),
        downloadCatalogRepositoryProvider.get(),
        tipsRepositoryProvider.get());
  }

  /**
   * Gives the same result as calling the constructor with the same fourteen providers in the same
   * order.
   */
  public static GLFeedbackUtil_Factory create(Provider<Prefs> prefsProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<Application> applicationProvider,
      Provider<LanguageRepository> languageRepositoryProvider,
      Provider<DownloadRepository> downloadRepositoryProvider,
      Provider<DownloadedContentRepository> downloadedContentRepositoryProvider,
      Provider<GLFileUtil> fileUtilProvider, Provider<CatalogRepository> catalogRepositoryProvider,
      Provider<AnnotationRepository> annotationRepositoryProvider,
      Provider<StudyPlanRepository> studyPlanRepositoryProvider,
      Provider<ScreensRepository> screensRepositoryProvider,
      Provider<LdsStorageUtil> ldsStorageUtilProvider,
      Provider<DownloadCatalogRepository> downloadCatalogRepositoryProvider,
      Provider<TipsRepository> tipsRepositoryProvider) {
    return new GLFeedbackUtil_Factory(
        prefsProvider,
        authenticationManagerProvider,
        applicationProvider,
        languageRepositoryProvider,
        downloadRepositoryProvider,
        downloadedContentRepositoryProvider,
        fileUtilProvider,
        catalogRepositoryProvider,
        annotationRepositoryProvider,
        studyPlanRepositoryProvider,
        screensRepositoryProvider,
        ldsStorageUtilProvider,
        downloadCatalogRepositoryProvider,
        tipsRepositoryProvider);
  }

  /**
   * Builds the object directly from ready values, skipping all providers. The argument order
   * matches get, so both paths yield equivalently wired objects.
   */
  public static GLFeedbackUtil newInstance(Prefs prefs,
      AuthenticationManager authenticationManager, Application application,
      LanguageRepository languageRepository, DownloadRepository downloadRepository,
      DownloadedContentRepository downloadedContentRepository, GLFileUtil fileUtil,
      CatalogRepository catalogRepository, AnnotationRepository annotationRepository,
      StudyPlanRepository studyPlanRepository, ScreensRepository screensRepository,
      LdsStorageUtil ldsStorageUtil, DownloadCatalogRepository downloadCatalogRepository,
      TipsRepository tipsRepository) {
    return new GLFeedbackUtil(prefs, authenticationManager, application, languageRepository, downloadRepository, downloadedContentRepository, fileUtil, catalogRepository, annotationRepository, studyPlanRepository, screensRepository, ldsStorageUtil, downloadCatalogRepository, tipsRepository);
  }
}

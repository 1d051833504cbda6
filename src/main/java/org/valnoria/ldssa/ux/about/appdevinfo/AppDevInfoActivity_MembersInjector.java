/*
 * Fills the twenty-two injectable fields of an AppDevInfoActivity from javax.inject providers, as
 * a Dagger MembersInjector. These fields are repositories, utilities, remote configuration,
 * analytics, preferences and an authentication manager. The providers are captured once, by the
 * constructor or the static create. Each injectMembers call draws one value from every provider
 * and passes it to the matching public static setter, which assigns the activity field directly.
 * Because the setters are static, any single field can be set alone without touching the others.
 * Nothing here supplies a default, so each field stays null until it is injected.
 */
package org.valnoria.ldssa.ux.about.appdevinfo;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.ldsaccount.okta.AuthenticationManager;
import org.valnoria.ldssa.analytics.Analytics;
import org.valnoria.ldssa.model.prefs.Prefs;
import org.valnoria.ldssa.model.remoteconfig.RemoteConfig;
import org.valnoria.ldssa.model.repository.AnnotationRepository;
import org.valnoria.ldssa.model.repository.CatalogRepository;
import org.valnoria.ldssa.model.repository.DownloadCatalogRepository;
import org.valnoria.ldssa.model.repository.DownloadRepository;
import org.valnoria.ldssa.model.repository.DownloadedContentRepository;
import org.valnoria.ldssa.model.repository.ScreensRepository;
import org.valnoria.ldssa.model.repository.SearchRepository;
import org.valnoria.ldssa.model.repository.StudyPlanRepository;
import org.valnoria.ldssa.model.repository.TipsRepository;
import org.valnoria.ldssa.model.repository.language.LanguageRepository;
import org.valnoria.ldssa.model.webservice.cdnconfig.CdnRemoteConfig;
import org.valnoria.ldssa.util.CatalogUtil;
import org.valnoria.ldssa.util.GLFeedbackUtil;
import org.valnoria.ldssa.util.GLFileUtil;
import org.valnoria.mobile.network.NetworkUtil;
import org.valnoria.mobile.ui.util.LdsUiUtil;
import org.valnoria.mobile.util.LdsDeviceUtil;
import org.valnoria.mobile.util.LdsStorageUtil;

public final class AppDevInfoActivity_MembersInjector implements MembersInjector<AppDevInfoActivity> {
  /**
   * Each provider field pairs with exactly one activity field and one static setter. Adding a
   * dependency means changing the field list, constructor, create, injectMembers and a new setter
   * together, keeping the same position in each.
   */
  private final Provider<DownloadRepository> downloadRepositoryProvider;

  private final Provider<AnnotationRepository> annotationRepositoryProvider;

  private final Provider<LanguageRepository> languageRepositoryProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<Prefs> prefsProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  private final Provider<AuthenticationManager> authenticationManagerProvider;

  private final Provider<GLFeedbackUtil> glFeedbackUtilProvider;

  private final Provider<GLFileUtil> fileUtilProvider;

  private final Provider<LdsUiUtil> uiUtilProvider;

  private final Provider<LdsDeviceUtil> deviceUtilProvider;

  private final Provider<LdsStorageUtil> ldsStorageUtilProvider;

  private final Provider<CatalogUtil> catalogUtilProvider;

  private final Provider<CatalogRepository> catalogRepositoryProvider;

  private final Provider<DownloadCatalogRepository> downloadCatalogRepositoryProvider;

  private final Provider<ScreensRepository> screensRepositoryProvider;

  private final Provider<TipsRepository> tipsRepositoryProvider;

  private final Provider<StudyPlanRepository> studyPlanRepositoryProvider;

  private final Provider<DownloadedContentRepository> downloadedContentRepositoryProvider;

  private final Provider<NetworkUtil> networkUtilProvider;

  private final Provider<SearchRepository> searchRepositoryProvider;

  private final Provider<CdnRemoteConfig> cdnRemoteConfigProvider;

  /**
   * Every parameter has a different Provider type argument, and generic types are invariant.
   * Passing two providers in swapped positions therefore fails to compile instead of wiring a
   * value into the wrong field.
   */
  public AppDevInfoActivity_MembersInjector(Provider<DownloadRepository> downloadRepositoryProvider,
      Provider<AnnotationRepository> annotationRepositoryProvider,
      Provider<LanguageRepository> languageRepositoryProvider,
      Provider<Analytics> analyticsProvider, Provider<Prefs> prefsProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<GLFeedbackUtil> glFeedbackUtilProvider, Provider<GLFileUtil> fileUtilProvider,
      Provider<LdsUiUtil> uiUtilProvider, Provider<LdsDeviceUtil> deviceUtilProvider,
      Provider<LdsStorageUtil> ldsStorageUtilProvider, Provider<CatalogUtil> catalogUtilProvider,
      Provider<CatalogRepository> catalogRepositoryProvider,
      Provider<DownloadCatalogRepository> downloadCatalogRepositoryProvider,
      Provider<ScreensRepository> screensRepositoryProvider,
      Provider<TipsRepository> tipsRepositoryProvider,
      Provider<StudyPlanRepository> studyPlanRepositoryProvider,
      Provider<DownloadedContentRepository> downloadedContentRepositoryProvider,
      Provider<NetworkUtil> networkUtilProvider,
      Provider<SearchRepository> searchRepositoryProvider,
      Provider<CdnRemoteConfig> cdnRemoteConfigProvider) {
    // Assignment only. Providers are neither called nor null-checked, so a null provider shows up
    // as a NullPointerException in injectMembers, not at construction.
    this.downloadRepositoryProvider = downloadRepositoryProvider;
    this.annotationRepositoryProvider = annotationRepositoryProvider;
    this.languageRepositoryProvider = languageRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
    this.prefsProvider = prefsProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.authenticationManagerProvider = authenticationManagerProvider;
    this.glFeedbackUtilProvider = glFeedbackUtilProvider;
    this.fileUtilProvider = fileUtilProvider;
    this.uiUtilProvider = uiUtilProvider;
    this.deviceUtilProvider = deviceUtilProvider;
    this.ldsStorageUtilProvider = ldsStorageUtilProvider;
    this.catalogUtilProvider = catalogUtilProvider;
    this.catalogRepositoryProvider = catalogRepositoryProvider;
    this.downloadCatalogRepositoryProvider = downloadCatalogRepositoryProvider;
    this.screensRepositoryProvider = screensRepositoryProvider;
    this.tipsRepositoryProvider = tipsRepositoryProvider;
    this.studyPlanRepositoryProvider = studyPlanRepositoryProvider;
    this.downloadedContentRepositoryProvider = downloadedContentRepositoryProvider;
    this.networkUtilProvider = networkUtilProvider;
    this.searchRepositoryProvider = searchRepositoryProvider;
    this.cdnRemoteConfigProvider = cdnRemoteConfigProvider;
  }

  /**
   * Static shortcut taking the same twenty-two providers in the constructor's order. It returns
   * the injector typed as MembersInjector.
   */
  public static MembersInjector<AppDevInfoActivity> create(
      Provider<DownloadRepository> downloadRepositoryProvider,
      Provider<AnnotationRepository> annotationRepositoryProvider,
      Provider<LanguageRepository> languageRepositoryProvider,
      Provider<Analytics> analyticsProvider, Provider<Prefs> prefsProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<GLFeedbackUtil> glFeedbackUtilProvider, Provider<GLFileUtil> fileUtilProvider,
      Provider<LdsUiUtil> uiUtilProvider, Provider<LdsDeviceUtil> deviceUtilProvider,
      Provider<LdsStorageUtil> ldsStorageUtilProvider, Provider<CatalogUtil> catalogUtilProvider,
      Provider<CatalogRepository> catalogRepositoryProvider,
      Provider<DownloadCatalogRepository> downloadCatalogRepositoryProvider,
      Provider<ScreensRepository> screensRepositoryProvider,
      Provider<TipsRepository> tipsRepositoryProvider,
      Provider<StudyPlanRepository> studyPlanRepositoryProvider,
      Provider<DownloadedContentRepository> downloadedContentRepositoryProvider,
      Provider<NetworkUtil> networkUtilProvider,
      Provider<SearchRepository> searchRepositoryProvider,
      Provider<CdnRemoteConfig> cdnRemoteConfigProvider) {
    return new AppDevInfoActivity_MembersInjector(downloadRepositoryProvider, annotationRepositoryProvider, languageRepositoryProvider, analyticsProvider, prefsProvider, remoteConfigProvider, authenticationManagerProvider, glFeedbackUtilProvider, fileUtilProvider, uiUtilProvider, deviceUtilProvider, ldsStorageUtilProvider, catalogUtilProvider, catalogRepositoryProvider, downloadCatalogRepositoryProvider, screensRepositoryProvider, tipsRepositoryProvider, studyPlanRepositoryProvider, downloadedContentRepositoryProvider, networkUtilProvider, searchRepositoryProvider, cdnRemoteConfigProvider);
  }

  /**
   * Can run more than once on the same activity. Each run draws a fresh value from every provider
   * and overwrites all twenty-two fields.
   */
  @Override
  public void injectMembers(AppDevInfoActivity instance) {
    // Values are drawn in declaration order, one get per provider per call. If any get throws,
    // injection stops there. The fields after it keep their previous values, which are null on a
    // new activity.
    injectDownloadRepository(instance, downloadRepositoryProvider.get());
    injectAnnotationRepository(instance, annotationRepositoryProvider.get());
    injectLanguageRepository(instance, languageRepositoryProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectPrefs(instance, prefsProvider.get());
    injectRemoteConfig(instance, remoteConfigProvider.get());
    // Only the authentication manager comes from outside this app's own model and util packages.
    // Its setter behaves like all the others.
    injectAuthenticationManager(instance, authenticationManagerProvider.get());
    injectGlFeedbackUtil(instance, glFeedbackUtilProvider.get());
    injectFileUtil(instance, fileUtilProvider.get());
    injectUiUtil(instance, uiUtilProvider.get());
    injectDeviceUtil(instance, deviceUtilProvider.get());
    injectLdsStorageUtil(instance, ldsStorageUtilProvider.get());
    injectCatalogUtil(instance, catalogUtilProvider.get());
    injectCatalogRepository(instance, catalogRepositoryProvider.get());
    injectDownloadCatalogRepository(instance, downloadCatalogRepositoryProvider.get());
    injectScreensRepository(instance, screensRepositoryProvider.get());
    injectTipsRepository(instance, tipsRepositoryProvider.get());
    injectStudyPlanRepository(instance, studyPlanRepositoryProvider.get());
    injectDownloadedContentRepository(instance, downloadedContentRepositoryProvider.get());
    injectNetworkUtil(instance, networkUtilProvider.get());
    injectSearchRepository(instance, searchRepositoryProvider.get());
    // Last field set, so it is the one left unset when only its own provider throws.
    injectCdnRemoteConfig(instance, cdnRemoteConfigProvider.get());
  }

  /**
   * All twenty-two setters below follow one pattern. Each writes a single field with no null
   * check, so passing null clears that field and nothing else.
   */
  public static void injectDownloadRepository(AppDevInfoActivity instance,
      DownloadRepository downloadRepository) {
    // Direct field access means this field, like the others set here, cannot be private in
    // AppDevInfoActivity.
    instance.downloadRepository = downloadRepository;
  }

  public static void injectAnnotationRepository(AppDevInfoActivity instance,
      AnnotationRepository annotationRepository) {
    instance.annotationRepository = annotationRepository;
  }

  public static void injectLanguageRepository(AppDevInfoActivity instance,
      LanguageRepository languageRepository) {
    instance.languageRepository = languageRepository;
  }

  public static void injectAnalytics(AppDevInfoActivity instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectPrefs(AppDevInfoActivity instance, Prefs prefs) {
    instance.prefs = prefs;
  }

  public static void injectRemoteConfig(AppDevInfoActivity instance, RemoteConfig remoteConfig) {
    // Separate from cdnRemoteConfig below. The two config objects have different types and go to
    // different fields.
    instance.remoteConfig = remoteConfig;
  }

  public static void injectAuthenticationManager(AppDevInfoActivity instance,
      AuthenticationManager authenticationManager) {
    instance.authenticationManager = authenticationManager;
  }

  public static void injectGlFeedbackUtil(AppDevInfoActivity instance,
      GLFeedbackUtil glFeedbackUtil) {
    instance.glFeedbackUtil = glFeedbackUtil;
  }

  public static void injectFileUtil(AppDevInfoActivity instance, GLFileUtil fileUtil) {
    // The GLFileUtil value goes into the field named fileUtil; both the setter name and the field
    // name drop the type's prefix.
    instance.fileUtil = fileUtil;
  }

  public static void injectUiUtil(AppDevInfoActivity instance, LdsUiUtil uiUtil) {
    // Likewise LdsUiUtil goes into uiUtil and LdsDeviceUtil into deviceUtil, while LdsStorageUtil
    // keeps its prefix in ldsStorageUtil.
    instance.uiUtil = uiUtil;
  }

  public static void injectDeviceUtil(AppDevInfoActivity instance, LdsDeviceUtil deviceUtil) {
    instance.deviceUtil = deviceUtil;
  }

  public static void injectLdsStorageUtil(AppDevInfoActivity instance,
      LdsStorageUtil ldsStorageUtil) {
    // The setter and field names keep the Lds prefix, unlike the two setters just above. Callers
    // must use injectLdsStorageUtil, not injectStorageUtil.
    instance.ldsStorageUtil = ldsStorageUtil;
  }

  public static void injectCatalogUtil(AppDevInfoActivity instance, CatalogUtil catalogUtil) {
    instance.catalogUtil = catalogUtil;
  }

  public static void injectCatalogRepository(AppDevInfoActivity instance,
      CatalogRepository catalogRepository) {
    // CatalogRepository and DownloadCatalogRepository are distinct types with separate fields.
    // Setting one never affects the other.
    instance.catalogRepository = catalogRepository;
  }

  public static void injectDownloadCatalogRepository(AppDevInfoActivity instance,
      DownloadCatalogRepository downloadCatalogRepository) {
    instance.downloadCatalogRepository = downloadCatalogRepository;
  }

  public static void injectScreensRepository(AppDevInfoActivity instance,
      ScreensRepository screensRepository) {
    instance.screensRepository = screensRepository;
  }

  public static void injectTipsRepository(AppDevInfoActivity instance,
      TipsRepository tipsRepository) {
    instance.tipsRepository = tipsRepository;
  }

  public static void injectStudyPlanRepository(AppDevInfoActivity instance,
      StudyPlanRepository studyPlanRepository) {
    instance.studyPlanRepository = studyPlanRepository;
  }

  public static void injectDownloadedContentRepository(AppDevInfoActivity instance,
      DownloadedContentRepository downloadedContentRepository) {
    // DownloadedContentRepository is a separate type and field from the DownloadRepository set
    // first in injectMembers. They must not be interchanged.
    instance.downloadedContentRepository = downloadedContentRepository;
  }

  public static void injectNetworkUtil(AppDevInfoActivity instance, NetworkUtil networkUtil) {
    instance.networkUtil = networkUtil;
  }

  public static void injectSearchRepository(AppDevInfoActivity instance,
      SearchRepository searchRepository) {
    instance.searchRepository = searchRepository;
  }

  public static void injectCdnRemoteConfig(AppDevInfoActivity instance,
      CdnRemoteConfig cdnRemoteConfig) {
    // Final setter, matching the last parameter of the constructor and of create.
    instance.cdnRemoteConfig = cdnRemoteConfig;
  }
}

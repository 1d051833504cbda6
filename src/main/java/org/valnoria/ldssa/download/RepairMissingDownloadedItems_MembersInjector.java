/*
 * Fills the eleven dependency fields of a RepairMissingDownloadedItems instance after it has been
 * built, implementing Dagger's MembersInjector. One Provider per dependency is held from
 * construction. injectMembers asks each Provider for a value and hands it to the matching static
 * inject method, which writes that value straight into the instance's field. The static methods
 * can also be called on their own to set a single field. No value is checked for null here, so
 * whatever a Provider returns is stored as is.
 */
package org.valnoria.ldssa.download;

import android.app.Application;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.ldssa.model.db.gl.GlDatabaseWrapper;
import org.valnoria.ldssa.model.repository.CatalogRepository;
import org.valnoria.ldssa.model.repository.DownloadRepository;
import org.valnoria.ldssa.model.repository.language.LanguageRepository;
import org.valnoria.ldssa.util.ContentItemUpdateUtil;
import org.valnoria.ldssa.util.ContentItemUtil;
import org.valnoria.ldssa.util.GLFileUtil;
import org.valnoria.mobile.util.LdsTimeUtil;

/**
 * Holds only Providers, not values, so one injector can serve many instances, and each injection
 * asks the Providers again rather than reusing values from an earlier one.
 */
public final class RepairMissingDownloadedItems_MembersInjector implements MembersInjector<RepairMissingDownloadedItems> {
  private final Provider<Application> applicationProvider;

  private final Provider<GlDatabaseWrapper> glDatabaseWrapperProvider;

  private final Provider<LanguageRepository> languageRepositoryProvider;

  private final Provider<CatalogRepository> catalogRepositoryProvider;

  private final Provider<ContentItemUpdateUtil> contentItemUpdateUtilProvider;

  private final Provider<ContentItemUtil> contentItemUtilProvider;

  private final Provider<DownloadRepository> downloadRepositoryProvider;

  private final Provider<GLDownloadManager> downloadManagerProvider;

  private final Provider<GLFileUtil> fileUtilProvider;

  private final Provider<LdsTimeUtil> ldsTimeUtilProvider;

  private final Provider<FirebaseCrashlytics> crashlyticsProvider;

  /**
   * Stores the eleven Providers without calling them; nothing is resolved until injectMembers
   * runs.
   */
  public RepairMissingDownloadedItems_MembersInjector(
      Provider<Application> applicationProvider,
      Provider<GlDatabaseWrapper> glDatabaseWrapperProvider,
      Provider<LanguageRepository> languageRepositoryProvider,
      Provider<CatalogRepository> catalogRepositoryProvider,
      Provider<ContentItemUpdateUtil> contentItemUpdateUtilProvider,
      Provider<ContentItemUtil> contentItemUtilProvider,
      Provider<DownloadRepository> downloadRepositoryProvider,
      Provider<GLDownloadManager> downloadManagerProvider,
      Provider<GLFileUtil> fileUtilProvider, Provider<LdsTimeUtil> ldsTimeUtilProvider,
      Provider<FirebaseCrashlytics> crashlyticsProvider) {
    this.applicationProvider = applicationProvider;
    this.glDatabaseWrapperProvider = glDatabaseWrapperProvider;
    this.languageRepositoryProvider = languageRepositoryProvider;
    this.catalogRepositoryProvider = catalogRepositoryProvider;
    this.contentItemUpdateUtilProvider = contentItemUpdateUtilProvider;
    this.contentItemUtilProvider = contentItemUtilProvider;
    this.downloadRepositoryProvider = downloadRepositoryProvider;
    this.downloadManagerProvider = downloadManagerProvider;
    this.fileUtilProvider = fileUtilProvider;
    this.ldsTimeUtilProvider = ldsTimeUtilProvider;
    this.crashlyticsProvider = crashlyticsProvider;
  }

  /**
   * Static entry point that forwards its eleven Providers, in the same order, to the constructor.
   */
  public static MembersInjector<RepairMissingDownloadedItems> create(
      Provider<Application> applicationProvider,
      Provider<GlDatabaseWrapper> glDatabaseWrapperProvider,
      Provider<LanguageRepository> languageRepositoryProvider,
      Provider<CatalogRepository> catalogRepositoryProvider,
      Provider<ContentItemUpdateUtil> contentItemUpdateUtilProvider,
      Provider<ContentItemUtil> contentItemUtilProvider,
      Provider<DownloadRepository> downloadRepositoryProvider,
      Provider<GLDownloadManager> downloadManagerProvider,
      Provider<GLFileUtil> fileUtilProvider, Provider<LdsTimeUtil> ldsTimeUtilProvider,
      Provider<FirebaseCrashlytics> crashlyticsProvider) {
    return new RepairMissingDownloadedItems_MembersInjector(applicationProvider, glDatabaseWrapperProvider, languageRepositoryProvider, catalogRepositoryProvider, contentItemUpdateUtilProvider, contentItemUtilProvider, downloadRepositoryProvider, downloadManagerProvider, fileUtilProvider, ldsTimeUtilProvider, crashlyticsProvider);
  }

  /**
   * Sets every field in a fixed order and calls each Provider's get() once per call; if any get()
   * throws, the fields assigned before it stay set and the rest keep their previous values.
   */
  @Override
  public void injectMembers(RepairMissingDownloadedItems instance) {
    // Each value is written to the instance before the next Provider is asked.
    injectApplication(instance, applicationProvider.get());
    injectGlDatabaseWrapper(instance, glDatabaseWrapperProvider.get());
    injectLanguageRepository(instance, languageRepositoryProvider.get());
    injectCatalogRepository(instance, catalogRepositoryProvider.get());
    injectContentItemUpdateUtil(instance, contentItemUpdateUtilProvider.get());
    injectContentItemUtil(instance, contentItemUtilProvider.get());
    injectDownloadRepository(instance, downloadRepositoryProvider.get());
    injectDownloadManager(instance, downloadManagerProvider.get());
    injectFileUtil(instance, fileUtilProvider.get());
    injectLdsTimeUtil(instance, ldsTimeUtilProvider.get());
    injectCrashlytics(instance, crashlyticsProvider.get());
  }

  /**
   * Each static inject method assigns one field directly, so the target field must be visible from
   * this package and must not be final; calling it again simply overwrites the earlier value.
   */
  public static void injectApplication(RepairMissingDownloadedItems instance, Application application) {
    instance.application = application;
  }

  public static void injectGlDatabaseWrapper(RepairMissingDownloadedItems instance,
      GlDatabaseWrapper glDatabaseWrapper) {
    instance.glDatabaseWrapper = glDatabaseWrapper;
  }

  public static void injectLanguageRepository(RepairMissingDownloadedItems instance,
      LanguageRepository languageRepository) {
    instance.languageRepository = languageRepository;
  }

  public static void injectCatalogRepository(RepairMissingDownloadedItems instance,
      CatalogRepository catalogRepository) {
    instance.catalogRepository = catalogRepository;
  }

  public static void injectContentItemUpdateUtil(RepairMissingDownloadedItems instance,
      ContentItemUpdateUtil contentItemUpdateUtil) {
    instance.contentItemUpdateUtil = contentItemUpdateUtil;
  }

  public static void injectContentItemUtil(RepairMissingDownloadedItems instance,
      ContentItemUtil contentItemUtil) {
    instance.contentItemUtil = contentItemUtil;
  }

  public static void injectDownloadRepository(RepairMissingDownloadedItems instance,
      DownloadRepository downloadRepository) {
    instance.downloadRepository = downloadRepository;
  }

  public static void injectDownloadManager(RepairMissingDownloadedItems instance,
      GLDownloadManager downloadManager) {
    // The field is named downloadManager but is typed GLDownloadManager, not the platform
    // DownloadManager that AppModule supplies.
    instance.downloadManager = downloadManager;
  }

  public static void injectFileUtil(RepairMissingDownloadedItems instance, GLFileUtil fileUtil) {
    instance.fileUtil = fileUtil;
  }

  public static void injectLdsTimeUtil(RepairMissingDownloadedItems instance,
      LdsTimeUtil ldsTimeUtil) {
    instance.ldsTimeUtil = ldsTimeUtil;
  }

  public static void injectCrashlytics(RepairMissingDownloadedItems instance,
      FirebaseCrashlytics crashlytics) {
    // Crashlytics is last in injectMembers' order, so a failure in any earlier Provider leaves
    // this field at its previous value.
    instance.crashlytics = crashlytics;
  }
}

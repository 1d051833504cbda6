/*
 * Injects seven collaborators into an already-created DownloadedCatalogProcessor: intent helpers,
 * catalog and tips utilities, the download and annotation repositories, the download manager
 * helper and preferences. The providers are captured once, through create or the constructor.
 * injectMembers later resolves each one and passes the value to a public static setter that
 * assigns the field directly. Since those setters write instance fields, each target field must
 * remain accessible from this package; making one private or renaming it breaks compilation here.
 */
package org.valnoria.ldssa.download;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.valnoria.ldssa.intent.InternalIntents;
import org.valnoria.ldssa.model.prefs.Prefs;
import org.valnoria.ldssa.model.repository.AnnotationRepository;
import org.valnoria.ldssa.model.repository.DownloadRepository;
import org.valnoria.ldssa.util.CatalogUtil;
import org.valnoria.ldssa.util.TipsUtil;
import org.valnoria.mobile.download.DownloadManagerHelper;

public final class DownloadedCatalogProcessor_MembersInjector implements MembersInjector<DownloadedCatalogProcessor> {
  private final Provider<InternalIntents> internalIntentsProvider;

  private final Provider<CatalogUtil> catalogUtilProvider;

  private final Provider<TipsUtil> tipsUtilProvider;

  private final Provider<DownloadRepository> downloadRepositoryProvider;

  private final Provider<AnnotationRepository> annotationRepositoryProvider;

  private final Provider<DownloadManagerHelper> downloadManagerHelperProvider;

  private final Provider<Prefs> prefsProvider;

  /**
   * No argument is checked for null; a null provider surfaces as a NullPointerException only when
   * injectMembers reaches it.
   */
  public DownloadedCatalogProcessor_MembersInjector(
      Provider<InternalIntents> internalIntentsProvider,
      Provider<CatalogUtil> catalogUtilProvider, Provider<TipsUtil> tipsUtilProvider,
      Provider<DownloadRepository> downloadRepositoryProvider,
      Provider<AnnotationRepository> annotationRepositoryProvider,
      Provider<DownloadManagerHelper> downloadManagerHelperProvider, Provider<Prefs> prefsProvider) {
    this.internalIntentsProvider = internalIntentsProvider;
    this.catalogUtilProvider = catalogUtilProvider;
    this.tipsUtilProvider = tipsUtilProvider;
    this.downloadRepositoryProvider = downloadRepositoryProvider;
    this.annotationRepositoryProvider = annotationRepositoryProvider;
    this.downloadManagerHelperProvider = downloadManagerHelperProvider;
    this.prefsProvider = prefsProvider;
  }

  /**
   * Returns the injector typed as the MembersInjector interface, so callers depend only on
   * injectMembers and not on this concrete class.
   */
  public static MembersInjector<DownloadedCatalogProcessor> create(
      Provider<InternalIntents> internalIntentsProvider,
      Provider<CatalogUtil> catalogUtilProvider, Provider<TipsUtil> tipsUtilProvider,
      Provider<DownloadRepository> downloadRepositoryProvider,
      Provider<AnnotationRepository> annotationRepositoryProvider,
      Provider<DownloadManagerHelper> downloadManagerHelperProvider,
      Provider<Prefs> prefsProvider) {
    return new DownloadedCatalogProcessor_MembersInjector(internalIntentsProvider, catalogUtilProvider, tipsUtilProvider, downloadRepositoryProvider, annotationRepositoryProvider, downloadManagerHelperProvider, prefsProvider);
  }

  @Override
  public void injectMembers(DownloadedCatalogProcessor instance) {
    // Each provider is asked once per injectMembers call, in the order shown. If one throws, the
    // fields above it are already set and the ones below keep their prior values, so the processor
    // can be left partly filled.
    injectInternalIntents(instance, internalIntentsProvider.get());
    injectCatalogUtil(instance, catalogUtilProvider.get());
    injectTipsUtil(instance, tipsUtilProvider.get());
    injectDownloadRepository(instance, downloadRepositoryProvider.get());
    injectAnnotationRepository(instance, annotationRepositoryProvider.get());
    injectDownloadManagerHelper(instance, downloadManagerHelperProvider.get());
    injectPrefs(instance, prefsProvider.get());
  }

  /**
   * Each setter works on its own, for example to give a processor a specific InternalIntents
   * without a provider, and it overwrites whatever the field held before.
   */
  public static void injectInternalIntents(DownloadedCatalogProcessor instance,
      InternalIntents internalIntents) {
    instance.internalIntents = internalIntents;
  }

  public static void injectCatalogUtil(DownloadedCatalogProcessor instance,
      CatalogUtil catalogUtil) {
    instance.catalogUtil = catalogUtil;
  }

  public static void injectTipsUtil(DownloadedCatalogProcessor instance, TipsUtil tipsUtil) {
    instance.tipsUtil = tipsUtil;
  }

  public static void injectDownloadRepository(DownloadedCatalogProcessor instance,
      DownloadRepository downloadRepository) {
    instance.downloadRepository = downloadRepository;
  }

  public static void injectAnnotationRepository(DownloadedCatalogProcessor instance,
      AnnotationRepository annotationRepository) {
    instance.annotationRepository = annotationRepository;
  }

  public static void injectDownloadManagerHelper(DownloadedCatalogProcessor instance,
      DownloadManagerHelper downloadManagerHelper) {
    instance.downloadManagerHelper = downloadManagerHelper;
  }

  public static void injectPrefs(DownloadedCatalogProcessor instance, Prefs prefs) {
    instance.prefs = prefs;
  }
}

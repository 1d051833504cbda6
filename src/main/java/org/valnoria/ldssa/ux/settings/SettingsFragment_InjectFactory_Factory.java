/*
 * Supplies SettingsFragment_InjectFactory objects to the injection graph. It stores the fifteen
 * providers the fragment factory needs and, on each get, hands the same provider objects, not
 * values fetched from them, to a new SettingsFragment_InjectFactory, so nothing is resolved here;
 * resolution waits until that factory's create builds a fragment. create wraps the providers in
 * this class, while newInstance builds the fragment factory straight from providers and needs no
 * instance of this class.
 */
package org.valnoria.ldssa.ux.settings;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.valnoria.ldsaccount.okta.AuthenticationManager;
import org.valnoria.ldssa.auth.AccountUtil;
import org.valnoria.ldssa.download.GLDownloadManager;
import org.valnoria.ldssa.intent.ExternalIntents;
import org.valnoria.ldssa.intent.InternalIntents;
import org.valnoria.ldssa.model.db.search.SearchDatabaseRepository;
import org.valnoria.ldssa.model.prefs.Prefs;
import org.valnoria.ldssa.model.remoteconfig.RemoteConfig;
import org.valnoria.ldssa.model.repository.BadgeRepository;
import org.valnoria.ldssa.model.repository.DownloadRepository;
import org.valnoria.ldssa.model.repository.TipsRepository;
import org.valnoria.ldssa.model.repository.language.LanguageRepository;
import org.valnoria.ldssa.sync.annotation.AnnotationSync;
import org.valnoria.ldssa.ui.notification.AnnotationSyncNotification;
import org.valnoria.ldssa.ui.themes.ThemeManager;

public final class SettingsFragment_InjectFactory_Factory implements Factory<SettingsFragment_InjectFactory> {
  /**
   * Fields mirror the constructor parameters of SettingsFragment_InjectFactory in the same order,
   * each holding the provider for one dependency of the settings fragment.
   */
  private final Provider<AuthenticationManager> authenticationManagerProvider;

  private final Provider<AccountUtil> accountUtilProvider;

  private final Provider<Prefs> prefsProvider;

  private final Provider<RemoteConfig> remoteConfigProvider;

  private final Provider<InternalIntents> internalIntentsProvider;

  private final Provider<ExternalIntents> externalIntentsProvider;

  private final Provider<DownloadRepository> downloadRepositoryProvider;

  private final Provider<GLDownloadManager> downloadManagerProvider;

  private final Provider<AnnotationSync> annotationSyncProvider;

  private final Provider<TipsRepository> tipsRepositoryProvider;

  private final Provider<AnnotationSyncNotification> annotationSyncNotificationProvider;

  private final Provider<SearchDatabaseRepository> searchDatabaseRepositoryProvider;

  private final Provider<ThemeManager> themeManagerProvider;

  private final Provider<BadgeRepository> badgeRepositoryProvider;

  private final Provider<LanguageRepository> languageRepositoryProvider;

  /**
   * Stores each provider unchanged and calls none of them, so building this object never triggers
   * creation of any dependency.
   */
  public SettingsFragment_InjectFactory_Factory(
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<AccountUtil> accountUtilProvider, Provider<Prefs> prefsProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<InternalIntents> internalIntentsProvider,
      Provider<ExternalIntents> externalIntentsProvider,
      Provider<DownloadRepository> downloadRepositoryProvider,
      Provider<GLDownloadManager> downloadManagerProvider,
      Provider<AnnotationSync> annotationSyncProvider,
      Provider<TipsRepository> tipsRepositoryProvider,
      Provider<AnnotationSyncNotification> annotationSyncNotificationProvider,
      Provider<SearchDatabaseRepository> searchDatabaseRepositoryProvider,
      Provider<ThemeManager> themeManagerProvider, Provider<BadgeRepository> badgeRepositoryProvider,
      Provider<LanguageRepository> languageRepositoryProvider) {
    this.authenticationManagerProvider = authenticationManagerProvider;
    this.accountUtilProvider = accountUtilProvider;
    this.prefsProvider = prefsProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.internalIntentsProvider = internalIntentsProvider;
    this.externalIntentsProvider = externalIntentsProvider;
    this.downloadRepositoryProvider = downloadRepositoryProvider;
    this.downloadManagerProvider = downloadManagerProvider;
    this.annotationSyncProvider = annotationSyncProvider;
    this.tipsRepositoryProvider = tipsRepositoryProvider;
    this.annotationSyncNotificationProvider = annotationSyncNotificationProvider;
    this.searchDatabaseRepositoryProvider = searchDatabaseRepositoryProvider;
    this.themeManagerProvider = themeManagerProvider;
    this.badgeRepositoryProvider = badgeRepositoryProvider;
    this.languageRepositoryProvider = languageRepositoryProvider;
  }

  /**
   * Not cached: two calls yield two distinct fragment factories that share the same fifteen
   * provider objects.
   */
  @Override
  public SettingsFragment_InjectFactory get() {
    // Delegates to newInstance so instance and static construction share one path; the fifteen
    // arguments are positional and must follow newInstance's parameter order.
    return newInstance(authenticationManagerProvider, accountUtilProvider, prefsProvider, remoteConfigProvider, internalIntentsProvider, externalIntentsProvider, downloadRepositoryProvider, downloadManagerProvider, annotationSyncProvider, tipsRepositoryProvider, annotationSyncNotificationProvider, searchDatabaseRepositoryProvider, themeManagerProvider, badgeRepositoryProvider, languageRepositoryProvider);
  }

  /**
   * Static counterpart of the constructor that forwards its arguments in the same order; adding a
   * dependency means extending this signature, the constructor, the fields, get and newInstance
   * together so positions stay aligned.
   */
  public static SettingsFragment_InjectFactory_Factory create(
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<AccountUtil> accountUtilProvider, Provider<Prefs> prefsProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<InternalIntents> internalIntentsProvider,
      Provider<ExternalIntents> externalIntentsProvider,
      Provider<DownloadRepository> downloadRepositoryProvider,
      Provider<GLDownloadManager> downloadManagerProvider,
      Provider<AnnotationSync> annotationSyncProvider,
      Provider<TipsRepository> tipsRepositoryProvider,
      Provider<AnnotationSyncNotification> annotationSyncNotificationProvider,
      Provider<SearchDatabaseRepository> searchDatabaseRepositoryProvider,
      Provider<ThemeManager> themeManagerProvider, Provider<BadgeRepository> badgeRepositoryProvider,
      Provider<LanguageRepository> languageRepositoryProvider) {
    return new SettingsFragment_InjectFactory_Factory(authenticationManagerProvider, accountUtilProvider, prefsProvider, remoteConfigProvider, internalIntentsProvider, externalIntentsProvider, downloadRepositoryProvider, downloadManagerProvider, annotationSyncProvider, tipsRepositoryProvider, annotationSyncNotificationProvider, searchDatabaseRepositoryProvider, themeManagerProvider, badgeRepositoryProvider, languageRepositoryProvider);
  }

  /**
   * Builds the fragment factory directly from providers that the caller already holds; the
   * providers are passed through, not invoked. For example, if the prefs provider returns a new
   * object per call, two fragments made by the result receive two different Prefs objects.
   */
  public static SettingsFragment_InjectFactory newInstance(
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<AccountUtil> accountUtilProvider, Provider<Prefs> prefsProvider,
      Provider<RemoteConfig> remoteConfigProvider,
      Provider<InternalIntents> internalIntentsProvider,
      Provider<ExternalIntents> externalIntentsProvider,
      Provider<DownloadRepository> downloadRepositoryProvider,
      Provider<GLDownloadManager> downloadManagerProvider,
      Provider<AnnotationSync> annotationSyncProvider,
      Provider<TipsRepository> tipsRepositoryProvider,
      Provider<AnnotationSyncNotification> annotationSyncNotificationProvider,
      Provider<SearchDatabaseRepository> searchDatabaseRepositoryProvider,
      Provider<ThemeManager> themeManagerProvider, Provider<BadgeRepository> badgeRepositoryProvider,
      Provider<LanguageRepository> languageRepositoryProvider) {
    // Argument order here must match SettingsFragment_InjectFactory's constructor, whose fields
    // are later read in the order SettingsFragment's constructor expects.
    return new SettingsFragment_InjectFactory(authenticationManagerProvider, accountUtilProvider, prefsProvider, remoteConfigProvider, internalIntentsProvider, externalIntentsProvider, downloadRepositoryProvider, downloadManagerProvider, annotationSyncProvider, tipsRepositoryProvider, annotationSyncNotificationProvider, searchDatabaseRepositoryProvider, themeManagerProvider, badgeRepositoryProvider, languageRepositoryProvider);
  }
}

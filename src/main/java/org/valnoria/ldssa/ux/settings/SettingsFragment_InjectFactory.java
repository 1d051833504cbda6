/*
 * Creates SettingsFragment instances for the fragment injection library's FragmentInjectFactory,
 * supplying all fifteen of the fragment's dependencies through its constructor. The injection
 * graph builds this object from providers only, so no dependency is resolved until create runs.
 * Each create call then asks every provider for a value and passes the results positionally into a
 * new SettingsFragment.
 */
package org.valnoria.ldssa.ux.settings;

import androidx.fragment.app.Fragment;

import com.vikingsen.inject.fragment.FragmentInjectFactory;

import javax.inject.Inject;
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

public final class SettingsFragment_InjectFactory implements FragmentInjectFactory {
  /**
   * Held as providers, not values, for the life of this factory; every field is final and set once
   * in the constructor.
   */
  private final Provider<AuthenticationManager> authenticationManager;

  private final Provider<AccountUtil> accountUtil;

  private final Provider<Prefs> prefs;

  private final Provider<RemoteConfig> remoteConfig;

  private final Provider<InternalIntents> internalIntents;

  private final Provider<ExternalIntents> externalIntents;

  private final Provider<DownloadRepository> downloadRepository;

  private final Provider<GLDownloadManager> downloadManager;

  private final Provider<AnnotationSync> annotationSync;

  private final Provider<TipsRepository> tipsRepository;

  private final Provider<AnnotationSyncNotification> annotationSyncNotification;

  private final Provider<SearchDatabaseRepository> searchDatabaseRepository;

  private final Provider<ThemeManager> themeManager;

  private final Provider<BadgeRepository> badgeRepository;

  private final Provider<LanguageRepository> languageRepository;

  @Inject
  public SettingsFragment_InjectFactory(Provider<AuthenticationManager> authenticationManager,
      Provider<AccountUtil> accountUtil, Provider<Prefs> prefs,
      Provider<RemoteConfig> remoteConfig, Provider<InternalIntents> internalIntents,
      Provider<ExternalIntents> externalIntents, Provider<DownloadRepository> downloadRepository,
      Provider<GLDownloadManager> downloadManager, Provider<AnnotationSync> annotationSync,
      Provider<TipsRepository> tipsRepository,
      Provider<AnnotationSyncNotification> annotationSyncNotification,
      Provider<SearchDatabaseRepository> searchDatabaseRepository,
      Provider<ThemeManager> themeManager, Provider<BadgeRepository> badgeRepository,
      Provider<LanguageRepository> languageRepository) {
    this.authenticationManager = authenticationManager;
    this.accountUtil = accountUtil;
    this.prefs = prefs;
    this.remoteConfig = remoteConfig;
    this.internalIntents = internalIntents;
    this.externalIntents = externalIntents;
    this.downloadRepository = downloadRepository;
    this.downloadManager = downloadManager;
    this.annotationSync = annotationSync;
    this.tipsRepository = tipsRepository;
    this.annotationSyncNotification = annotationSyncNotification;
    this.searchDatabaseRepository = searchDatabaseRepository;
    this.themeManager = themeManager;
    this.badgeRepository = badgeRepository;
    this.languageRepository = languageRepository;
  }

  /**
   * Returns the base Fragment type the interface requires; the object returned is a new
   * SettingsFragment on every call.
   */
  @Override
  public Fragment create() {
    // Providers are called left to right in field order, and the arguments are positional, so
    // their order must follow SettingsFragment's constructor; if any provider throws, no fragment
    // is made and the providers after it are not called.
    return new SettingsFragment(authenticationManager.get(), accountUtil.get(), prefs.get(), remoteConfig.get(), internalIntents.get(), externalIntents.get(), downloadRepository.get(), downloadManager.get(), annotationSync.get(), tipsRepository.get(), annotationSyncNotification.get(), searchDatabaseRepository.get(), themeManager.get(), badgeRepository.get(), languageRepository.get());
  }
}

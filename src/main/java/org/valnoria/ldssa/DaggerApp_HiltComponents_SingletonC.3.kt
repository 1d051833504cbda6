package org.valnoria.ldssa

import android.net.ConnectivityManager

import androidx.compose.ui.text.font.AndroidFontLoader

import com.google.firebase.firestore.FirebaseFirestore

import dagger.internal.DelegateFactory
import dagger.internal.Provider

import io.ktor.util.StringValues
import io.reactivex.Observable

import kotlinx.coroutines.CoroutineScope

import org.valdaza.mobile.commons.network.NetworkUtil
import org.valnoria.ldssa.download.GLDownloadManager
import org.valnoria.ldssa.inject.AppModule
import org.valnoria.ldssa.inject.AppModule_ProvideGsonFactory
import org.valnoria.ldssa.intent.InternalIntents
import org.valnoria.ldssa.media.MediaManager
import org.valnoria.ldssa.model.firebase.FirebaseMobileServices
import org.valnoria.ldssa.model.remoteconfig.RemoteConfig
import org.valnoria.ldssa.model.repository.BadgeRepository
import org.valnoria.ldssa.model.repository.BannerRepository
import org.valnoria.ldssa.model.repository.ComeFollowMeCardRepository
import org.valnoria.ldssa.model.repository.DownloadRepository
import org.valnoria.ldssa.model.repository.HelpTipsRepository
import org.valnoria.ldssa.model.repository.UnitProgramRepository
import org.valnoria.ldssa.model.repository.VerseQuoteOfTheDayRepository
import org.valnoria.ldssa.model.repository.language.LanguageRepository
import org.valnoria.ldssa.model.webservice.ServiceModule
import org.valnoria.ldssa.model.webservice.aisearchassistant.AiSearchAssistantService
import org.valnoria.ldssa.model.webservice.image.ImageService
import org.valnoria.ldssa.receiver.DownloadManagerReceiver
import org.valnoria.ldssa.shared.analytics.Analytics
import org.valnoria.ldssa.shared.model.db.catalog.CatalogDatabaseRepository
import org.valnoria.ldssa.shared.model.db.unitprogram.UnitProgramDatabase
import org.valnoria.ldssa.shared.model.db.userdata.UserDataDatabase
import org.valnoria.ldssa.shared.model.repository.AnnotationRepository
import org.valnoria.ldssa.shared.model.repository.CatalogRepository
import org.valnoria.ldssa.shared.model.repository.ContentRepository
import org.valnoria.ldssa.shared.model.repository.DevSettingsRepository
import org.valnoria.ldssa.shared.model.repository.SettingsRepository
import org.valnoria.ldssa.shared.model.repository.StudyPlanRepository
import org.valnoria.ldssa.ui.notification.NotificationUtil
import org.valnoria.ldssa.ui.notification.alarm.BannerEventAlarmUtil
import org.valnoria.ldssa.ui.notification.alarm.DailyAlarmUtil
import org.valnoria.ldssa.ui.notification.alarm.StudyPlanAlarmUtil
import org.valnoria.ldssa.ui.notification.alarm.UnitProgramAlarmUtil
import org.valnoria.ldssa.ui.notification.receiver.BannerEventNotificationReceiver
import org.valnoria.ldssa.ui.notification.receiver.EldersQuorumAdminNotificationReceiver
import org.valnoria.ldssa.ui.notification.receiver.EldersQuorumMemberNotificationReceiver
import org.valnoria.ldssa.ui.notification.receiver.HymnsAdminNotificationReceiver
import org.valnoria.ldssa.ui.notification.receiver.PrayerStudyNotificationReceiver
import org.valnoria.ldssa.ui.notification.receiver.QuoteOfTheDayNotificationReceiver
import org.valnoria.ldssa.ui.notification.receiver.ReliefSocietyAdminNotificationReceiver
import org.valnoria.ldssa.ui.notification.receiver.ReliefSocietyMemberNotificationReceiver
import org.valnoria.ldssa.ui.notification.receiver.SleepTimerReceiver
import org.valnoria.ldssa.ui.notification.receiver.StudyPlansReminderNotificationReceiver
import org.valnoria.ldssa.ui.notification.receiver.TipOfTheWeekNotificationReceiver
import org.valnoria.ldssa.ui.notification.receiver.VerseOfTheDayNotificationReceiver
import org.valnoria.ldssa.ui.notification.ui.BannerEventNotification
import org.valnoria.ldssa.ui.notification.ui.EldersQuorumAdminNotification
import org.valnoria.ldssa.ui.notification.ui.EldersQuorumMemberNotification
import org.valnoria.ldssa.ui.notification.ui.HymnsAdminNotification
import org.valnoria.ldssa.ui.notification.ui.NewContentNotification
import org.valnoria.ldssa.ui.notification.ui.PrayerStudyNotification
import org.valnoria.ldssa.ui.notification.ui.ReliefSocietyAdminNotification
import org.valnoria.ldssa.ui.notification.ui.ReliefSocietyMemberNotification
import org.valnoria.ldssa.ui.notification.ui.StudyPlanNotification
import org.valnoria.ldssa.ui.notification.ui.TipOfTheWeekNotification
import org.valnoria.ldssa.ui.notification.ui.VerseQuoteOfTheDayNotification
import org.valnoria.ldssa.util.AnalyticsUtil
import org.valnoria.ldssa.util.MediaPlayerUtil
import org.valnoria.ldssa.util.MediaUtil
import org.valnoria.ldssa.util.SearchAssistantAccessUtil
import org.valnoria.ldssa.util.UriUtil
import org.valnoria.ldssa.ux.widget.comefollowme.ComeFollowMeWidgetReceiver
import org.valnoria.ldssa.ux.widget.quoteoftheday.QuoteOfTheDayWidgetReceiver
import org.valnoria.ldssa.work.WorkScheduler
import org.valnoria.media.model.repository.MediaLibraryPlayerRepository
import org.valnoria.mobile.download.DownloadManagerHelper

/**
 * Outer holder for the singleton component; everything it provides lives in the nested
 * SingletonCImpl.
 */
class DaggerApp_HiltComponents_SingletonC {
  /**
   * Singleton component. It holds one provider field per binding, and the module arguments stay
   * reachable as public fields. Construction is all-or-nothing: init either assigns every provider
   * or throws.
   */
  class SingletonCImpl(
    @JvmField val appModule: AppModule,
    @JvmField val applicationContextModule: AndroidFontLoader,
    @JvmField val databaseModule: AppModule,
    @JvmField val datastoreModule: AppModule,
    @JvmField val repositoryModule: AppModule,
    @JvmField val serviceModule: ServiceModule,
    @JvmField val syncModule: AppModule,
    @JvmField val useCaseModule: AppModule,
  ) : App_HiltComponents.SingletonC() {
    /**
     * Always the same object as the component. This initializer comes before the init block, so
     * the field is already set when the first provider is created with `this`.
     */
    @JvmField val singletonCImpl: SingletonCImpl = this

    /**
     * Every provider field is a val with no initializer, assigned exactly once in init. Because
     * they are typed Provider<*>, every get() result is cast with `as`. A provider that yields the
     * wrong type fails with ClassCastException at the call site, not at compile time.
     */
    @JvmField val providesCoroutineScopeProvider: Provider<*>

    @JvmField val networkUtilProvider: Provider<*>

    @JvmField val provideUserDataStoreProvider: Provider<*>

    @JvmField val provideUserPreferenceDataSourceProvider: Provider<*>

    @JvmField val provideDeviceDataStoreProvider: Provider<*>

    @JvmField val provideDevicePreferenceDataSourceProvider: Provider<*>

    @JvmField val provideAlarmManagerProvider: Provider<*>

    /**
     * Typed as DelegateFactory rather than Provider<*> because it is created empty and its target
     * is attached later in init. Code that needs the placeholder's delegate field uses this type.
     */
    @JvmField val provideSettingsRepositoryProvider: DelegateFactory<Any>

    @JvmField val systemAlarmReminderUtilsProvider: Provider<*>

    @JvmField val notificationUtilProvider: Provider<*>

    @JvmField val alarmUtilProvider: Provider<*>

    @JvmField val dailyAlarmUtilProvider: Provider<*>

    @JvmField val unitProgramAlarmUtilProvider: Provider<*>

    @JvmField val gLNetworkUtilProvider: Provider<*>

    @JvmField val internalIntentsProvider: Provider<*>

    @JvmField val provideAndroidDownloadManagerProvider: Provider<*>

    @JvmField val provideDownloadManagerHelperProvider: Provider<*>

    @JvmField val provideFilesystemProvider: Provider<*>

    @JvmField val provideGlDatabaseProvider: Provider<*>

    @JvmField val provideCatalogDatabaseRepositoryProvider: Provider<*>

    @JvmField val provideDownloadCatalogRepositoryProvider: Provider<*>

    @JvmField val provideCatalogRepositoryProvider: Provider<*>

    @JvmField val provideContentDatabaseRepositoryProvider: Provider<*>

    @JvmField val provideGetFilteredAudioVoiceTypesUseCaseProvider: Provider<*>

    @JvmField val provideContentRepositoryProvider: Provider<*>

    @JvmField val provideGLFileUtilProvider: Provider<*>

    @JvmField val downloadRepositoryProvider: Provider<*>

    @JvmField val provideDevDataStoreProvider: Provider<*>

    @JvmField val provideDevPreferenceDataSourceProvider: Provider<*>

    @JvmField val provideDevSettingsRepositoryProvider: Provider<*>

    @JvmField val workSchedulerProvider: Provider<*>

    @JvmField val provideSacredMusicDatabaseProvider: Provider<*>

    @JvmField val provideSacredMusicRepositoryProvider: Provider<*>

    @JvmField val provideCrashlyticsProvider: Provider<*>

    @JvmField val uriUtilProvider: Provider<*>

    @JvmField val gLDownloadManagerProvider: Provider<*>

    @JvmField val ldsDeviceUtilProvider: Provider<*>

    @JvmField val provideJsonProvider: Provider<*>

    @JvmField val remoteConfigProvider: Provider<*>

    @JvmField val externalIntentsProvider: Provider<*>

    @JvmField val provideUserDataDatabaseProvider: Provider<*>

    @JvmField val provideCitationUtilProvider: Provider<*>

    @JvmField val provideAnnotationRepositoryProvider: Provider<*>

    @JvmField val `provideAboutUtil$app_releaseProvider`: Provider<*>

    @JvmField val provideOauthPrefsProvider: Provider<*>

    @JvmField val authenticationManagerUtilProvider: Provider<*>

    @JvmField val provideOauthConfigurationProvider: Provider<*>

    @JvmField val provideAuthenticationManagerProvider: Provider<*>

    @JvmField val provideAnalyticsProvider: Provider<*>

    @JvmField val provideHelpTipsDatabaseRepositoryProvider: Provider<*>

    @JvmField val helpTipsRepositoryProvider: Provider<*>

    @JvmField val getStandardClientProvider: Provider<*>

    @JvmField val provideCatalogServiceProvider: Provider<*>

    @JvmField val languageRemoteDataSourceProvider: Provider<*>

    @JvmField val languageUtilProvider: Provider<*>

    @JvmField val provideLanguageDatabaseProvider: Provider<*>

    @JvmField val languageRepositoryProvider: Provider<*>

    @JvmField val mimeTypeUtilProvider: Provider<*>

    @JvmField val videoUtilProvider: Provider<*>

    @JvmField val mediaUtilProvider: Provider<*>

    @JvmField val contentParagraphUtilProvider: Provider<*>

    @JvmField val highlightUtilProvider: Provider<*>

    @JvmField val annotationUiUtilProvider: Provider<*>

    @JvmField val provideGLBitmapFileUtilProvider: Provider<*>

    @JvmField val shareUtilProvider: Provider<*>

    @JvmField val homeScreenRepositoryProvider: Provider<*>

    @JvmField val languageNotificationRepositoryProvider: Provider<*>

    @JvmField val provideStudyPlanCalculatorProvider: Provider<*>

    @JvmField val studyPlanAlarmUtilProvider: Provider<*>

    @JvmField val provideStudyPlanRepositoryProvider: Provider<*>

    @JvmField val provideCustomCollectionRepositoryProvider: Provider<*>

    @JvmField val historyRepositoryProvider: Provider<*>

    @JvmField val newContentNotificationProvider: Provider<*>

    @JvmField val screensRepositoryProvider: Provider<*>

    @JvmField val provideSearchDatabaseRepositoryProvider: Provider<*>

    @JvmField val provideVerseOfTheDayDatabaseProvider: Provider<*>

    @JvmField val provideQuoteOfTheDayDatabaseProvider: Provider<*>

    @JvmField val verseQuoteOfTheDayRepositoryProvider: Provider<*>

    @JvmField val getAuthenticatedClientProvider: Provider<*>

    @JvmField val provideRoleCatalogServiceProvider: Provider<*>

    @JvmField val catalogServiceUtilProvider: Provider<*>

    @JvmField val downloadUriBuilderProvider: Provider<*>

    @JvmField val getCdnServiceClientProvider: Provider<*>

    @JvmField val catalogAssetsUtilProvider: Provider<*>

    @JvmField val offlineSearchUtilProvider: Provider<*>

    @JvmField val restrictionsUtilProvider: Provider<*>

    @JvmField val gLConfigProvider: Provider<*>

    @JvmField val systemThemeManagerProvider: Provider<*>

    @JvmField val getAiSearchAssistantServiceClientProvider: Provider<*>

    @JvmField val provideAiSearchAssistantServiceProvider: Provider<*>

    @JvmField val aiSearchAssistantWorker_AssistedFactoryProvider: Provider<*>

    @JvmField val provideSearchServiceProvider: Provider<*>

    @JvmField val searchServiceUtilProvider: Provider<*>

    @JvmField val searchRepositoryProvider: Provider<*>

    @JvmField val analyticsSearchWorker_AssistedFactoryProvider: Provider<*>

    @JvmField val analyticsWorker_AssistedFactoryProvider: Provider<*>

    @JvmField val getAnnotationServiceClientProvider: Provider<*>

    @JvmField val provideAnnotationServiceProvider: Provider<*>

    @JvmField val ldsTimeUtilProvider: Provider<*>

    @JvmField val provideGsonProvider: Provider<*>

    @JvmField val provideAnnotationChangeProcessorProvider: Provider<*>

    @JvmField val provideAnnotationSyncProvider: Provider<*>

    @JvmField val annotationSyncWorker_AssistedFactoryProvider: Provider<*>

    @JvmField val catalogUpdateWorker_AssistedFactoryProvider: Provider<*>

    @JvmField val provideBannerServiceProvider: Provider<*>

    @JvmField val provideBannerDatabaseProvider: Provider<*>

    @JvmField val bannerSyncProvider: Provider<*>

    @JvmField val provideFeaturedStudyPlanServiceProvider: Provider<*>

    @JvmField val provideFeaturedStudyPlanDatabaseProvider: Provider<*>

    @JvmField val featuredStudyPlansSyncProvider: Provider<*>

    @JvmField val getMadServiceClientProvider: Provider<*>

    @JvmField val provideSearchTermServiceProvider: Provider<*>

    @JvmField val provideSearchTermsDatabaseProvider: Provider<*>

    @JvmField val searchTermSyncProvider: Provider<*>

    @JvmField val cdnDataSyncWorker_AssistedFactoryProvider: Provider<*>

    @JvmField val mediaHistoryRepositoryProvider: Provider<*>

    @JvmField val cleanupUpdateWorker_AssistedFactoryProvider: Provider<*>

    @JvmField val comeFollowMeCardRepositoryProvider: Provider<*>

    @JvmField val comeFollowMeSyncProvider: Provider<*>

    @JvmField val comeFollowMeSyncWorker_AssistedFactoryProvider: Provider<*>

    @JvmField val contentItemBulkDownloadWorker_AssistedFactoryProvider: Provider<*>

    @JvmField val getDailyStudyStreakServiceProvider: Provider<*>

    @JvmField val dailyStudyStreakSyncProvider: Provider<*>

    @JvmField val dailyStudyStreakSyncWorker_AssistedFactoryProvider: Provider<*>

    @JvmField val downloadedAudioProcessor_AssistedFactoryProvider: Provider<*>

    @JvmField val downloadedVideoProcessor_AssistedFactoryProvider: Provider<*>

    @JvmField val fontsUpdateUtilProvider: Provider<*>

    @JvmField val fontsUpdateWorker_AssistedFactoryProvider: Provider<*>

    @JvmField val downloadedContentRepositoryProvider: Provider<*>

    @JvmField val ftsIndexWorker_AssistedFactoryProvider: Provider<*>

    @JvmField val ftsRemovalWorker_AssistedFactoryProvider: Provider<*>

    @JvmField val ftsUnindexWorker_AssistedFactoryProvider: Provider<*>

    @JvmField val provideHelpTipsServiceProvider: Provider<*>

    @JvmField val helpTipsSyncProvider: Provider<*>

    @JvmField val helpTipsUpdateWorker_AssistedFactoryProvider: Provider<*>

    @JvmField val provideUnitProgramDatabaseProvider: Provider<*>

    @JvmField val getUnitProgramServiceProdProvider: Provider<*>

    @JvmField val getUnitProgramServiceStageProvider: Provider<*>

    @JvmField val environmentProvider: Provider<*>

    @JvmField val provideFirebaseMobileServicesProvider: Provider<*>

    @JvmField val provideAuthMobileServicesProvider: Provider<*>

    @JvmField val firebaseMobileServicesProvider: Provider<*>

    @JvmField val provideFirestoreMobileServicesProvider: Provider<*>

    @JvmField val imageAssetIdMigrationWorker_AssistedFactoryProvider: Provider<*>

    @JvmField val provideImageOfTheWeekDatabaseProvider: Provider<*>

    @JvmField val provideImageOfTheWeekServiceProvider: Provider<*>

    @JvmField val imageOfTheWeekSyncProvider: Provider<*>

    @JvmField val imageOfTheWeekUpdateWorker_AssistedFactoryProvider: Provider<*>

    @JvmField val languagesUpdateWorker_AssistedFactoryProvider: Provider<*>

    @JvmField val getMobileCdnServiceClientProvider: Provider<*>

    @JvmField val provideMobileCdnServiceProvider: Provider<*>

    @JvmField val provideSacredMusicSyncProvider: Provider<*>

    @JvmField val mobileCdnUpdateWorker_AssistedFactoryProvider: Provider<*>

    @JvmField val getPatriarchalBlessingServiceClientProvider: Provider<*>

    @JvmField val providePatriarchalBlessingServiceProvider: Provider<*>

    @JvmField val patriarchalBlessingRepositoryProvider: Provider<*>

    @JvmField val patriarchalBlessingUtilProvider: Provider<*>

    @JvmField val patriarchalBlessingSyncProvider: Provider<*>

    @JvmField val patriarchalBlessingUpdateWorker_AssistedFactoryProvider: Provider<*>

    @JvmField val providePlaylistRepositoryProvider: Provider<*>

    @JvmField val playlistSyncProvider: Provider<*>

    @JvmField val playlistSyncWorker_AssistedFactoryProvider: Provider<*>

    @JvmField val reminderAlarmWorker_AssistedFactoryProvider: Provider<*>

    @JvmField val remoteConfigSyncWorker_AssistedFactoryProvider: Provider<*>

    @JvmField val provideSharedWithMeRepositoryProvider: Provider<*>

    @JvmField val sharedWithMeSyncProvider: Provider<*>

    @JvmField val sharedWithMeSyncWorker_AssistedFactoryProvider: Provider<*>

    @JvmField val stylesUpdateUtilProvider: Provider<*>

    @JvmField val stylesUpdateWorker_AssistedFactoryProvider: Provider<*>

    @JvmField val unitProgramUtilProvider: Provider<*>

    @JvmField val unitProgramInfoSyncProvider: Provider<*>

    @JvmField val unitProgramSyncProcessorProvider: Provider<*>

    @JvmField val unitProgramSyncProvider: Provider<*>

    @JvmField val unitProgramUpdateWorker_AssistedFactoryProvider: Provider<*>

    @JvmField val provideUserServiceProvider: Provider<*>

    @JvmField val userPhotoAssetUtilProvider: Provider<*>

    @JvmField val userInfoSyncProvider: Provider<*>

    @JvmField val userInfoUpdateWorker_AssistedFactoryProvider: Provider<*>

    @JvmField val getVerseOfTheDayServiceProvider: Provider<*>

    @JvmField val verseQuoteOfTheDayUtilProvider: Provider<*>

    @JvmField val verseQuoteOfTheDayUpdateWorker_AssistedFactoryProvider: Provider<*>

    @JvmField val bannerEventAlarmUtilProvider: Provider<*>

    @JvmField val bannerFeatureNotificationProvider: Provider<*>

    @JvmField val mediaRepositoryProvider: Provider<*>

    @JvmField val generalConferenceUtilProvider: Provider<*>

    @JvmField val relatedVideoUtilProvider: Provider<*>

    @JvmField val contentRendererProvider: Provider<*>

    @JvmField val textToSpeechPlayerProvider: Provider<*>

    @JvmField val mediaManagerProvider: Provider<*>

    @JvmField val comeFollowMeUtilProvider: Provider<*>

    @JvmField val navigationUtilProvider: Provider<*>

    @JvmField val bannerUtilProvider: Provider<*>

    @JvmField val startupUtilProvider: Provider<*>

    @JvmField val bannerRepositoryProvider: Provider<*>

    @JvmField val bannerEventNotificationProvider: Provider<*>

    @JvmField val eldersQuorumAdminNotificationProvider: Provider<*>

    @JvmField val eldersQuorumMemberNotificationProvider: Provider<*>

    @JvmField val hymnsAdminNotificationProvider: Provider<*>

    @JvmField val prayerStudyNotificationProvider: Provider<*>

    @JvmField val verseQuoteOfTheDayNotificationProvider: Provider<*>

    @JvmField val reliefSocietyAdminNotificationProvider: Provider<*>

    @JvmField val reliefSocietyMemberNotificationProvider: Provider<*>

    @JvmField val mediaLibraryPreferenceDataSourceProvider: Provider<*>

    @JvmField val mediaLibraryPlayerRepositoryProvider: Provider<*>

    @JvmField val provideMediaPlayerUtilProvider: Provider<*>

    @JvmField val studyPlanNotificationProvider: Provider<*>

    @JvmField val tipOfTheWeekNotificationProvider: Provider<*>

    @JvmField val getImageServiceClientProvider: Provider<*>

    @JvmField val provideImageServiceProvider: Provider<*>

    @JvmField val ldsKeyboardUtilProvider: Provider<*>

    @JvmField val provideCastManagerProvider: Provider<*>

    @JvmField val ldsUiUtilProvider: Provider<*>

    @JvmField val contentJsInvokerProvider: Provider<*>

    @JvmField val provideAiSearchAssistantDatabaseProvider: Provider<*>

    @JvmField val aiSearchAssistantRepositoryProvider: Provider<*>

    @JvmField val annotatedStringUtilProvider: Provider<*>

    @JvmField val commonMenuProvider: Provider<*>

    @JvmField val ldsStorageUtilProvider: Provider<*>

    @JvmField val streaksRepositoryProvider: Provider<*>

    @JvmField val gLFeedbackUtilProvider: Provider<*>

    @JvmField val searchUtilProvider: Provider<*>

    @JvmField val playlistUtilProvider: Provider<*>

    @JvmField val navigationRepositoryProvider: Provider<*>

    @JvmField val studyPlanUtilProvider: Provider<*>

    @JvmField val sheetMusicTextUtilProvider: Provider<*>

    @JvmField val sheetMusicUtilProvider: Provider<*>

    @JvmField val relatedContentRepositoryProvider: Provider<*>

    @JvmField val refHtmlParserProvider: Provider<*>

    @JvmField val appFontsProvider: Provider<*>

    @JvmField val featuredStudyPlansRepositoryProvider: Provider<*>

    @JvmField val accountUtilProvider: Provider<*>

    @JvmField val continueReadingUtilProvider: Provider<*>

    @JvmField val imageOfTheWeekRepositoryProvider: Provider<*>

    @JvmField val devModeUtilProvider: Provider<*>

    @JvmField val mediaLibrarySleepTimerProvider: Provider<*>

    @JvmField val studyPlanUiUtilProvider: Provider<*>

    @JvmField val patriarchalBlessingContentRendererProvider: Provider<*>

    @JvmField val searchTermsRepositoryProvider: Provider<*>

    @JvmField val androidAutoMediaItemTreeProvider: Provider<*>

    init {
      // Each provider is built from `this` while fields further down are still unassigned. A val
      // read on the JVM before its assignment holds null. So nothing invoked during this block may
      // read a provider field that is assigned later. Reordering these lines can move a read ahead
      // of its assignment.
      providesCoroutineScopeProvider = StringValues._CC.m(this, 1)
      networkUtilProvider = StringValues._CC.m(this, 3)
      provideUserDataStoreProvider = StringValues._CC.m(this, 6)
      provideUserPreferenceDataSourceProvider = StringValues._CC.m(this, 5)
      provideDeviceDataStoreProvider = StringValues._CC.m(this, 8)
      provideDevicePreferenceDataSourceProvider = StringValues._CC.m(this, 7)
      provideAlarmManagerProvider = StringValues._CC.m(this, 11)
      // Creates an empty placeholder for the settings repository so other providers can be handed
      // it before the real provider exists. Dagger's DelegateFactory throws IllegalStateException
      // from get() while no delegate is set. The providers created between here and the binding
      // below may keep the placeholder, but they must not call get() on it during their own
      // construction.
      provideSettingsRepositoryProvider = DelegateFactory()
      // These providers are created while the settings placeholder is still unbound.
      systemAlarmReminderUtilsProvider = StringValues._CC.m(this, 12)
      notificationUtilProvider = StringValues._CC.m(this, 13)
      alarmUtilProvider = StringValues._CC.m(this, 10)
      dailyAlarmUtilProvider = StringValues._CC.m(this, 9)
      unitProgramAlarmUtilProvider = StringValues._CC.m(this, 14)
      // The settings delegate is bound only after the providers that depend on it exist
      val provideSettingsRepositoryProvider = this.provideSettingsRepositoryProvider
      // The real settings provider is created only after the providers above exist. It can
      // therefore be built with references to them, while they reach it through the placeholder.
      val provider = StringValues._CC.m(this, 4)
      // Binding is one-shot. A delegate that is already set means the placeholder was bound twice,
      // and construction aborts rather than silently replacing the target.
      if (provideSettingsRepositoryProvider.delegate != null) {
        throw IllegalStateException()
      }
      // From here on, get() on the placeholder forwards to this provider. After init finishes,
      // every caller in this class finds it bound.
      provideSettingsRepositoryProvider.delegate = provider
      // The remaining assignments run after the settings binding. Any of them may call get() on
      // the settings placeholder without hitting the unbound state.
      gLNetworkUtilProvider = StringValues._CC.m(this, 2)
      internalIntentsProvider = StringValues._CC.m(this, 0)
      provideAndroidDownloadManagerProvider = StringValues._CC.m(this, 16)
      provideDownloadManagerHelperProvider = StringValues._CC.m(this, 15)
      provideFilesystemProvider = StringValues._CC.m(this, 18)
      provideGlDatabaseProvider = StringValues._CC.m(this, 19)
      provideCatalogDatabaseRepositoryProvider = StringValues._CC.m(this, 21)
      provideDownloadCatalogRepositoryProvider = StringValues._CC.m(this, 22)
      provideCatalogRepositoryProvider = StringValues._CC.m(this, 20)
      provideContentDatabaseRepositoryProvider = StringValues._CC.m(this, 24)
      provideGetFilteredAudioVoiceTypesUseCaseProvider = StringValues._CC.m(this, 25)
      provideContentRepositoryProvider = StringValues._CC.m(this, 23)
      provideGLFileUtilProvider = StringValues._CC.m(this, 26)
      downloadRepositoryProvider = StringValues._CC.m(this, 17)
      provideDevDataStoreProvider = StringValues._CC.m(this, 31)
      provideDevPreferenceDataSourceProvider = StringValues._CC.m(this, 30)
      provideDevSettingsRepositoryProvider = StringValues._CC.m(this, 29)
      workSchedulerProvider = StringValues._CC.m(this, 28)
      provideSacredMusicDatabaseProvider = StringValues._CC.m(this, 34)
      provideSacredMusicRepositoryProvider = StringValues._CC.m(this, 33)
      provideCrashlyticsProvider = StringValues._CC.m(this, 35)
      uriUtilProvider = StringValues._CC.m(this, 32)
      gLDownloadManagerProvider = StringValues._CC.m(this, 27)
      ldsDeviceUtilProvider = StringValues._CC.m(this, 39)
      provideJsonProvider = StringValues._CC.m(this, 41)
      remoteConfigProvider = StringValues._CC.m(this, 40)
      externalIntentsProvider = StringValues._CC.m(this, 38)
      provideUserDataDatabaseProvider = StringValues._CC.m(this, 42)
      provideCitationUtilProvider = StringValues._CC.m(this, 43)
      provideAnnotationRepositoryProvider = StringValues._CC.m(this, 37)
      `provideAboutUtil$app_releaseProvider` = StringValues._CC.m(this, 45)
      provideOauthPrefsProvider = StringValues._CC.m(this, 49)
      authenticationManagerUtilProvider = StringValues._CC.m(this, 48)
      provideOauthConfigurationProvider = StringValues._CC.m(this, 47)
      provideAuthenticationManagerProvider = StringValues._CC.m(this, 46)
      provideAnalyticsProvider = StringValues._CC.m(this, 44)
      provideHelpTipsDatabaseRepositoryProvider = StringValues._CC.m(this, 51)
      helpTipsRepositoryProvider = StringValues._CC.m(this, 50)
      getStandardClientProvider = StringValues._CC.m(this, 55)
      provideCatalogServiceProvider = StringValues._CC.m(this, 54)
      languageRemoteDataSourceProvider = StringValues._CC.m(this, 53)
      languageUtilProvider = StringValues._CC.m(this, 56)
      provideLanguageDatabaseProvider = StringValues._CC.m(this, 57)
      languageRepositoryProvider = StringValues._CC.m(this, 52)
      mimeTypeUtilProvider = StringValues._CC.m(this, 59)
      videoUtilProvider = StringValues._CC.m(this, 60)
      mediaUtilProvider = StringValues._CC.m(this, 58)
      contentParagraphUtilProvider = StringValues._CC.m(this, 63)
      highlightUtilProvider = StringValues._CC.m(this, 62)
      annotationUiUtilProvider = StringValues._CC.m(this, 61)
      provideGLBitmapFileUtilProvider = StringValues._CC.m(this, 64)
      shareUtilProvider = StringValues._CC.m(this, 36)
      homeScreenRepositoryProvider = StringValues._CC.m(this, 65)
      languageNotificationRepositoryProvider = StringValues._CC.m(this, 66)
      provideStudyPlanCalculatorProvider = StringValues._CC.m(this, 68)
      studyPlanAlarmUtilProvider = StringValues._CC.m(this, 69)
      provideStudyPlanRepositoryProvider = StringValues._CC.m(this, 67)
      provideCustomCollectionRepositoryProvider = StringValues._CC.m(this, 70)
      historyRepositoryProvider = StringValues._CC.m(this, 71)
      newContentNotificationProvider = StringValues._CC.m(this, 73)
      screensRepositoryProvider = StringValues._CC.m(this, 74)
      provideSearchDatabaseRepositoryProvider = StringValues._CC.m(this, 75)
      provideVerseOfTheDayDatabaseProvider = StringValues._CC.m(this, 77)
      provideQuoteOfTheDayDatabaseProvider = StringValues._CC.m(this, 78)
      verseQuoteOfTheDayRepositoryProvider = StringValues._CC.m(this, 76)
      getAuthenticatedClientProvider = StringValues._CC.m(this, 81)
      provideRoleCatalogServiceProvider = StringValues._CC.m(this, 80)
      catalogServiceUtilProvider = StringValues._CC.m(this, 79)
      downloadUriBuilderProvider = StringValues._CC.m(this, 82)
      getCdnServiceClientProvider = StringValues._CC.m(this, 83)
      catalogAssetsUtilProvider = StringValues._CC.m(this, 72)
      offlineSearchUtilProvider = StringValues._CC.m(this, 84)
      restrictionsUtilProvider = StringValues._CC.m(this, 86)
      gLConfigProvider = StringValues._CC.m(this, 85)
      systemThemeManagerProvider = StringValues._CC.m(this, 87)
      getAiSearchAssistantServiceClientProvider = StringValues._CC.m(this, 90)
      provideAiSearchAssistantServiceProvider = StringValues._CC.m(this, 89)
      // Every field ending in _AssistedFactoryProvider is created with `m$1`, and every other
      // field with `m`. New assisted-factory fields follow the same pairing.
      aiSearchAssistantWorker_AssistedFactoryProvider = StringValues._CC.`m$1`(this, 88)
      provideSearchServiceProvider = StringValues._CC.m(this, 93)
      searchServiceUtilProvider = StringValues._CC.m(this, 94)
      searchRepositoryProvider = StringValues._CC.m(this, 92)
      analyticsSearchWorker_AssistedFactoryProvider = StringValues._CC.`m$1`(this, 91)
      analyticsWorker_AssistedFactoryProvider = StringValues._CC.`m$1`(this, 95)
      getAnnotationServiceClientProvider = StringValues._CC.m(this, 99)
      provideAnnotationServiceProvider = StringValues._CC.m(this, 98)
      ldsTimeUtilProvider = StringValues._CC.m(this, 101)
      provideGsonProvider = StringValues._CC.m(this, 102)
      provideAnnotationChangeProcessorProvider = StringValues._CC.m(this, 100)
      provideAnnotationSyncProvider = StringValues._CC.m(this, 97)
      annotationSyncWorker_AssistedFactoryProvider = StringValues._CC.`m$1`(this, 96)
      catalogUpdateWorker_AssistedFactoryProvider = StringValues._CC.`m$1`(this, 103)
      provideBannerServiceProvider = StringValues._CC.m(this, 106)
      provideBannerDatabaseProvider = StringValues._CC.m(this, 107)
      bannerSyncProvider = StringValues._CC.m(this, 105)
      provideFeaturedStudyPlanServiceProvider = StringValues._CC.m(this, 109)
      provideFeaturedStudyPlanDatabaseProvider = StringValues._CC.m(this, 110)
      featuredStudyPlansSyncProvider = StringValues._CC.m(this, 108)
      getMadServiceClientProvider = StringValues._CC.m(this, 113)
      provideSearchTermServiceProvider = StringValues._CC.m(this, 112)
      provideSearchTermsDatabaseProvider = StringValues._CC.m(this, 114)
      searchTermSyncProvider = StringValues._CC.m(this, 111)
      cdnDataSyncWorker_AssistedFactoryProvider = StringValues._CC.`m$1`(this, 104)
      mediaHistoryRepositoryProvider = StringValues._CC.m(this, 116)
      cleanupUpdateWorker_AssistedFactoryProvider = StringValues._CC.`m$1`(this, 115)
      comeFollowMeCardRepositoryProvider = StringValues._CC.m(this, 119)
      comeFollowMeSyncProvider = StringValues._CC.m(this, 118)
      comeFollowMeSyncWorker_AssistedFactoryProvider = StringValues._CC.`m$1`(this, 117)
      contentItemBulkDownloadWorker_AssistedFactoryProvider = StringValues._CC.`m$1`(this, 120)
      getDailyStudyStreakServiceProvider = StringValues._CC.m(this, 123)
      dailyStudyStreakSyncProvider = StringValues._CC.m(this, 122)
      dailyStudyStreakSyncWorker_AssistedFactoryProvider = StringValues._CC.`m$1`(this, 121)
      downloadedAudioProcessor_AssistedFactoryProvider = StringValues._CC.`m$1`(this, 124)
      downloadedVideoProcessor_AssistedFactoryProvider = StringValues._CC.`m$1`(this, 125)
      fontsUpdateUtilProvider = StringValues._CC.m(this, 127)
      fontsUpdateWorker_AssistedFactoryProvider = StringValues._CC.`m$1`(this, 126)
      downloadedContentRepositoryProvider = StringValues._CC.m(this, 129)
      ftsIndexWorker_AssistedFactoryProvider = StringValues._CC.`m$1`(this, 128)
      ftsRemovalWorker_AssistedFactoryProvider = StringValues._CC.`m$1`(this, 130)
      ftsUnindexWorker_AssistedFactoryProvider = StringValues._CC.`m$1`(this, 131)
      provideHelpTipsServiceProvider = StringValues._CC.m(this, 134)
      helpTipsSyncProvider = StringValues._CC.m(this, 133)
      helpTipsUpdateWorker_AssistedFactoryProvider = StringValues._CC.`m$1`(this, 132)
      provideUnitProgramDatabaseProvider = StringValues._CC.m(this, 136)
      getUnitProgramServiceProdProvider = StringValues._CC.m(this, 139)
      getUnitProgramServiceStageProvider = StringValues._CC.m(this, 140)
      environmentProvider = StringValues._CC.m(this, 138)
      provideFirebaseMobileServicesProvider = StringValues._CC.m(this, 142)
      provideAuthMobileServicesProvider = StringValues._CC.m(this, 141)
      firebaseMobileServicesProvider = StringValues._CC.m(this, 137)
      provideFirestoreMobileServicesProvider = StringValues._CC.m(this, 143)
      imageAssetIdMigrationWorker_AssistedFactoryProvider = StringValues._CC.`m$1`(this, 135)
      provideImageOfTheWeekDatabaseProvider = StringValues._CC.m(this, 146)
      provideImageOfTheWeekServiceProvider = StringValues._CC.m(this, 147)
      imageOfTheWeekSyncProvider = StringValues._CC.m(this, 145)
      imageOfTheWeekUpdateWorker_AssistedFactoryProvider = StringValues._CC.`m$1`(this, 144)
      languagesUpdateWorker_AssistedFactoryProvider = StringValues._CC.`m$1`(this, 148)
      getMobileCdnServiceClientProvider = StringValues._CC.m(this, 152)
      provideMobileCdnServiceProvider = StringValues._CC.m(this, 151)
      provideSacredMusicSyncProvider = StringValues._CC.m(this, 150)
      mobileCdnUpdateWorker_AssistedFactoryProvider = StringValues._CC.`m$1`(this, 149)
      getPatriarchalBlessingServiceClientProvider = StringValues._CC.m(this, 156)
      providePatriarchalBlessingServiceProvider = StringValues._CC.m(this, 155)
      patriarchalBlessingRepositoryProvider = StringValues._CC.m(this, 158)
      patriarchalBlessingUtilProvider = StringValues._CC.m(this, 157)
      patriarchalBlessingSyncProvider = StringValues._CC.m(this, 154)
      patriarchalBlessingUpdateWorker_AssistedFactoryProvider = StringValues._CC.`m$1`(this, 153)
      providePlaylistRepositoryProvider = StringValues._CC.m(this, 161)
      playlistSyncProvider = StringValues._CC.m(this, 160)
      playlistSyncWorker_AssistedFactoryProvider = StringValues._CC.`m$1`(this, 159)
      reminderAlarmWorker_AssistedFactoryProvider = StringValues._CC.`m$1`(this, 162)
      remoteConfigSyncWorker_AssistedFactoryProvider = StringValues._CC.`m$1`(this, 163)
      provideSharedWithMeRepositoryProvider = StringValues._CC.m(this, 166)
      sharedWithMeSyncProvider = StringValues._CC.m(this, 165)
      sharedWithMeSyncWorker_AssistedFactoryProvider = StringValues._CC.`m$1`(this, 164)
      stylesUpdateUtilProvider = StringValues._CC.m(this, 168)
      stylesUpdateWorker_AssistedFactoryProvider = StringValues._CC.`m$1`(this, 167)
      unitProgramUtilProvider = StringValues._CC.m(this, 171)
      unitProgramInfoSyncProvider = StringValues._CC.m(this, 170)
      unitProgramSyncProcessorProvider = StringValues._CC.m(this, 173)
      unitProgramSyncProvider = StringValues._CC.m(this, 172)
      unitProgramUpdateWorker_AssistedFactoryProvider = StringValues._CC.`m$1`(this, 169)
      provideUserServiceProvider = StringValues._CC.m(this, 176)
      userPhotoAssetUtilProvider = StringValues._CC.m(this, 177)
      userInfoSyncProvider = StringValues._CC.m(this, 175)
      userInfoUpdateWorker_AssistedFactoryProvider = StringValues._CC.`m$1`(this, 174)
      getVerseOfTheDayServiceProvider = StringValues._CC.m(this, 180)
      verseQuoteOfTheDayUtilProvider = StringValues._CC.m(this, 179)
      verseQuoteOfTheDayUpdateWorker_AssistedFactoryProvider = StringValues._CC.`m$1`(this, 178)
      bannerEventAlarmUtilProvider = StringValues._CC.m(this, 181)
      bannerFeatureNotificationProvider = StringValues._CC.m(this, 183)
      mediaRepositoryProvider = StringValues._CC.m(this, 186)
      generalConferenceUtilProvider = StringValues._CC.m(this, 189)
      relatedVideoUtilProvider = StringValues._CC.m(this, 190)
      contentRendererProvider = StringValues._CC.m(this, 188)
      textToSpeechPlayerProvider = StringValues._CC.m(this, 187)
      mediaManagerProvider = StringValues._CC.m(this, 185)
      comeFollowMeUtilProvider = StringValues._CC.m(this, 192)
      navigationUtilProvider = StringValues._CC.m(this, 191)
      bannerUtilProvider = StringValues._CC.m(this, 184)
      startupUtilProvider = StringValues._CC.m(this, 193)
      bannerRepositoryProvider = StringValues._CC.m(this, 182)
      bannerEventNotificationProvider = StringValues._CC.m(this, 194)
      eldersQuorumAdminNotificationProvider = StringValues._CC.m(this, 195)
      eldersQuorumMemberNotificationProvider = StringValues._CC.m(this, 196)
      hymnsAdminNotificationProvider = StringValues._CC.m(this, 197)
      prayerStudyNotificationProvider = StringValues._CC.m(this, 198)
      verseQuoteOfTheDayNotificationProvider = StringValues._CC.m(this, 199)
      reliefSocietyAdminNotificationProvider = StringValues._CC.m(this, 200)
      reliefSocietyMemberNotificationProvider = StringValues._CC.m(this, 201)
      mediaLibraryPreferenceDataSourceProvider = StringValues._CC.m(this, 203)
      mediaLibraryPlayerRepositoryProvider = StringValues._CC.m(this, 202)
      provideMediaPlayerUtilProvider = StringValues._CC.m(this, 204)
      studyPlanNotificationProvider = StringValues._CC.m(this, 205)
      tipOfTheWeekNotificationProvider = StringValues._CC.m(this, 206)
      getImageServiceClientProvider = StringValues._CC.m(this, 208)
      provideImageServiceProvider = StringValues._CC.m(this, 207)
      ldsKeyboardUtilProvider = StringValues._CC.m(this, 209)
      provideCastManagerProvider = StringValues._CC.m(this, 210)
      ldsUiUtilProvider = StringValues._CC.m(this, 211)
      contentJsInvokerProvider = StringValues._CC.m(this, 212)
      provideAiSearchAssistantDatabaseProvider = StringValues._CC.m(this, 214)
      aiSearchAssistantRepositoryProvider = StringValues._CC.m(this, 213)
      annotatedStringUtilProvider = StringValues._CC.m(this, 215)
      commonMenuProvider = StringValues._CC.m(this, 216)
      ldsStorageUtilProvider = StringValues._CC.m(this, 218)
      streaksRepositoryProvider = StringValues._CC.m(this, 219)
      gLFeedbackUtilProvider = StringValues._CC.m(this, 217)
      searchUtilProvider = StringValues._CC.m(this, 220)
      playlistUtilProvider = StringValues._CC.m(this, 221)
      navigationRepositoryProvider = StringValues._CC.m(this, 222)
      studyPlanUtilProvider = StringValues._CC.m(this, 223)
      sheetMusicTextUtilProvider = StringValues._CC.m(this, 224)
      sheetMusicUtilProvider = StringValues._CC.m(this, 225)
      relatedContentRepositoryProvider = StringValues._CC.m(this, 226)
      refHtmlParserProvider = StringValues._CC.m(this, 227)
      appFontsProvider = StringValues._CC.m(this, 228)
      featuredStudyPlansRepositoryProvider = StringValues._CC.m(this, 229)
      accountUtilProvider = StringValues._CC.m(this, 230)
      continueReadingUtilProvider = StringValues._CC.m(this, 231)
      imageOfTheWeekRepositoryProvider = StringValues._CC.m(this, 232)
      devModeUtilProvider = StringValues._CC.m(this, 233)
      mediaLibrarySleepTimerProvider = StringValues._CC.m(this, 234)
      studyPlanUiUtilProvider = StringValues._CC.m(this, 235)
      patriarchalBlessingContentRendererProvider = StringValues._CC.m(this, 236)
      searchTermsRepositoryProvider = StringValues._CC.m(this, 237)
      androidAutoMediaItemTreeProvider = StringValues._CC.m(this, 238)
    }

    /**
     * Not cached: each call constructs a new AnalyticsUtil. Only its constructor arguments come
     * from the component's providers. The IO dispatcher is fetched through a static call on each
     * invocation, because no provider field holds it.
     */
    fun analyticsUtil(): AnalyticsUtil = AnalyticsUtil(provideAnalyticsProvider.get() as
        Analytics, Observable.getApplication(applicationContextModule.context),
        provideAnnotationRepositoryProvider.get() as AnnotationRepository,
        provideCatalogRepositoryProvider.get() as CatalogRepository,
        provideContentRepositoryProvider.get() as ContentRepository,
        helpTipsRepositoryProvider.get() as HelpTipsRepository,
        languageRepositoryProvider.get() as LanguageRepository,
        mediaUtilProvider.get() as MediaUtil, networkUtilProvider.get() as NetworkUtil,
        uriUtilProvider.get() as UriUtil, AppModule_ProvideGsonFactory.providesIODispatcher(),
        providesCoroutineScopeProvider.get() as CoroutineScope)

    /**
     * Builds a new BadgeRepository on every call. It reads the settings provider, which is bound
     * by the time any method can run, because this method is only reachable after construction.
     */
    fun badgeRepository(): BadgeRepository = BadgeRepository(Observable.getApplication(applicationContextModule.context),
        provideUserDataDatabaseProvider.get() as UserDataDatabase,
        provideCatalogRepositoryProvider.get() as CatalogRepository,
        provideSettingsRepositoryProvider.get() as SettingsRepository,
        newContentNotificationProvider.get() as NewContentNotification,
        AppModule_ProvideGsonFactory.providesIODispatcher(),
        providesCoroutineScopeProvider.get() as CoroutineScope)

    /**
     * "connectivity" is the platform's connectivity service name. The non-null cast throws if the
     * lookup returns null. A new lookup runs on every call, since the result is not kept.
     */
    fun connectivityManager(): ConnectivityManager =
        applicationContextModule.context.getSystemService("connectivity") as ConnectivityManager

    /**
     * Builds a new SearchAssistantAccessUtil per call. It gets both the settings and dev-settings
     * repositories, plus the remote config and the assistant service, all through their providers.
     */
    fun searchAssistantAccessUtil(): SearchAssistantAccessUtil =
        SearchAssistantAccessUtil(remoteConfigProvider.get() as RemoteConfig,
        provideAiSearchAssistantServiceProvider.get() as AiSearchAssistantService,
        networkUtilProvider.get() as NetworkUtil, provideCatalogDatabaseRepositoryProvider.get()
        as CatalogDatabaseRepository, provideSettingsRepositoryProvider.get() as
        SettingsRepository, provideDevSettingsRepositoryProvider.get() as DevSettingsRepository,
        AppModule_ProvideGsonFactory.providesIODispatcher(), providesCoroutineScopeProvider.get()
        as CoroutineScope)

    /**
     * Not cached, so each caller gets its own UnitProgramRepository. The three admin receivers
     * that call it therefore each hold a separate instance. The member receivers never get one.
     */
    fun unitProgramRepository(): UnitProgramRepository =
        UnitProgramRepository(provideAnalyticsProvider.get() as Analytics,
        Observable.getApplication(applicationContextModule.context),
        provideUnitProgramDatabaseProvider.get() as UnitProgramDatabase,
        provideSettingsRepositoryProvider.get() as SettingsRepository,
        provideDevSettingsRepositoryProvider.get() as DevSettingsRepository,
        provideCatalogRepositoryProvider.get() as CatalogRepository,
        workSchedulerProvider.get() as WorkScheduler,
        firebaseMobileServicesProvider.get() as FirebaseMobileServices,
        unitProgramAlarmUtilProvider.get() as UnitProgramAlarmUtil,
        remoteConfigProvider.get() as RemoteConfig, uriUtilProvider.get() as UriUtil,
        provideFirestoreMobileServicesProvider.get() as FirebaseFirestore)

    /**
     * Writes every listed field on the receiver. Injecting the same receiver again replaces each
     * reference with whatever the providers return at that time. The receiver's fields are not set
     * until this method has run.
     */
    fun injectBannerEventNotificationReceiver(instance: BannerEventNotificationReceiver):
        Unit {
      // A provider of the wrong type fails here with ClassCastException, so one bad binding stops
      // the whole injection partway through. Fields assigned before the failing one keep their new
      // values.
      instance.bannerEventAlarmUtil = bannerEventAlarmUtilProvider.get() as BannerEventAlarmUtil
      instance.bannerRepository = bannerRepositoryProvider.get() as BannerRepository
      instance.notificationUtil = notificationUtilProvider.get() as NotificationUtil
      instance.bannerEventNotification = bannerEventNotificationProvider.get() as BannerEventNotification
      instance.appScope = providesCoroutineScopeProvider.get() as CoroutineScope
    }

    /**
     * Widget receiver. Unlike the notification receivers, it gets neither an IO dispatcher nor the
     * app coroutine scope from this method.
     */
    fun injectComeFollowMeWidgetReceiver(instance: ComeFollowMeWidgetReceiver): Unit {
      instance.comeFollowMeCardRepository = comeFollowMeCardRepositoryProvider.get() as ComeFollowMeCardRepository
      instance.settingsRepository = provideSettingsRepositoryProvider.get() as SettingsRepository
      instance.remoteConfig = remoteConfigProvider.get() as RemoteConfig
      instance.uriUtil = uriUtilProvider.get() as UriUtil
      instance.imageService = provideImageServiceProvider.get() as ImageService
    }

    /**
     * Injects download handling. The helper, the repository and the download manager are written
     * in this order, before the dispatcher and the scope.
     */
    fun injectDownloadManagerReceiver(instance: DownloadManagerReceiver): Unit {
      val intents = internalIntentsProvider.get() as InternalIntents
      instance.downloadManagerHelper = provideDownloadManagerHelperProvider.get() as DownloadManagerHelper
      instance.downloadRepository = downloadRepositoryProvider.get() as DownloadRepository
      instance.glDownloadManager = gLDownloadManagerProvider.get() as GLDownloadManager
      instance.ioDispatcher = AppModule_ProvideGsonFactory.providesIODispatcher()
      instance.appScope = providesCoroutineScopeProvider.get() as CoroutineScope
    }

    /**
     * Admin variant: besides the shared alarm, notification and scope fields, it also gets a newly
     * built UnitProgramRepository on every injection.
     */
    fun injectEldersQuorumAdminNotificationReceiver(instance:
        EldersQuorumAdminNotificationReceiver): Unit {
      instance.settingsRepository = provideSettingsRepositoryProvider.get() as SettingsRepository
      instance.unitProgramAlarmUtil = unitProgramAlarmUtilProvider.get() as UnitProgramAlarmUtil
      instance.eldersQuorumAdminNotification = eldersQuorumAdminNotificationProvider.get() as EldersQuorumAdminNotification
      instance.notificationUtil = notificationUtilProvider.get() as NotificationUtil
      // Calls unitProgramRepository() instead of a provider, so this receiver never shares its
      // repository with another receiver.
      instance.unitProgramRepository = unitProgramRepository()
      instance.ioDispatcher = AppModule_ProvideGsonFactory.providesIODispatcher()
      instance.appScope = providesCoroutineScopeProvider.get() as CoroutineScope
    }

    /**
     * Member variant: same fields as the admin receiver except the UnitProgramRepository, which is
     * never assigned here.
     */
    fun injectEldersQuorumMemberNotificationReceiver(instance:
        EldersQuorumMemberNotificationReceiver): Unit {
      instance.settingsRepository = provideSettingsRepositoryProvider.get() as SettingsRepository
      instance.unitProgramAlarmUtil = unitProgramAlarmUtilProvider.get() as UnitProgramAlarmUtil
      instance.eldersQuorumMemberNotification = eldersQuorumMemberNotificationProvider.get() as EldersQuorumMemberNotification
      instance.notificationUtil = notificationUtilProvider.get() as NotificationUtil
      instance.ioDispatcher = AppModule_ProvideGsonFactory.providesIODispatcher()
      instance.appScope = providesCoroutineScopeProvider.get() as CoroutineScope
    }

    /**
     * Same shape as the other admin receivers, including a fresh UnitProgramRepository on each
     * injection.
     */
    fun injectHymnsAdminNotificationReceiver(instance: HymnsAdminNotificationReceiver):
        Unit {
      instance.settingsRepository = provideSettingsRepositoryProvider.get() as SettingsRepository
      instance.unitProgramAlarmUtil = unitProgramAlarmUtilProvider.get() as UnitProgramAlarmUtil
      instance.hymnsAdminNotification = hymnsAdminNotificationProvider.get() as HymnsAdminNotification
      instance.notificationUtil = notificationUtilProvider.get() as NotificationUtil
      instance.unitProgramRepository = unitProgramRepository()
      instance.ioDispatcher = AppModule_ProvideGsonFactory.providesIODispatcher()
      instance.appScope = providesCoroutineScopeProvider.get() as CoroutineScope
    }

    /**
     * Uses the daily alarm utility rather than the unit-program one. Its settings, notification
     * and scope fields come from the same providers as the other receivers.
     */
    fun injectPrayerStudyNotificationReceiver(instance: PrayerStudyNotificationReceiver):
        Unit {
      instance.settingsRepository = provideSettingsRepositoryProvider.get() as SettingsRepository
      instance.dailyAlarmUtil = dailyAlarmUtilProvider.get() as DailyAlarmUtil
      instance.prayerStudyNotification = prayerStudyNotificationProvider.get() as PrayerStudyNotification
      instance.notificationUtil = notificationUtilProvider.get() as NotificationUtil
      instance.ioDispatcher = AppModule_ProvideGsonFactory.providesIODispatcher()
      instance.appScope = providesCoroutineScopeProvider.get() as CoroutineScope
    }

    /**
     * Takes its notification from the verse-quote provider, the same one the verse receiver below
     * uses. Both receivers therefore get whatever object that provider returns.
     */
    fun injectQuoteOfTheDayNotificationReceiver(instance:
        QuoteOfTheDayNotificationReceiver): Unit {
      instance.settingsRepository = provideSettingsRepositoryProvider.get() as SettingsRepository
      instance.dailyAlarmUtil = dailyAlarmUtilProvider.get() as DailyAlarmUtil
      instance.verseQuoteOfTheDayNotification = verseQuoteOfTheDayNotificationProvider.get() as VerseQuoteOfTheDayNotification
      instance.notificationUtil = notificationUtilProvider.get() as NotificationUtil
      instance.ioDispatcher = AppModule_ProvideGsonFactory.providesIODispatcher()
      instance.appScope = providesCoroutineScopeProvider.get() as CoroutineScope
    }

    /**
     * Widget receiver with no settings repository, dispatcher or scope. It only gets the
     * verse-quote and language repositories, the URI utility and the image service.
     */
    fun injectQuoteOfTheDayWidgetReceiver(instance: QuoteOfTheDayWidgetReceiver): Unit {
      instance.verseQuoteOfTheDayRepository = verseQuoteOfTheDayRepositoryProvider.get() as VerseQuoteOfTheDayRepository
      instance.languageRepository = languageRepositoryProvider.get() as LanguageRepository
      instance.uriUtil = uriUtilProvider.get() as UriUtil
      instance.imageService = provideImageServiceProvider.get() as ImageService
    }

    /**
     * Admin variant: it also receives a new UnitProgramRepository built by unitProgramRepository()
     * on every call.
     */
    fun injectReliefSocietyAdminNotificationReceiver(instance:
        ReliefSocietyAdminNotificationReceiver): Unit {
      instance.settingsRepository = provideSettingsRepositoryProvider.get() as SettingsRepository
      instance.unitProgramAlarmUtil = unitProgramAlarmUtilProvider.get() as UnitProgramAlarmUtil
      instance.reliefSocietyAdminNotification = reliefSocietyAdminNotificationProvider.get() as ReliefSocietyAdminNotification
      instance.notificationUtil = notificationUtilProvider.get() as NotificationUtil
      instance.unitProgramRepository = unitProgramRepository()
      instance.ioDispatcher = AppModule_ProvideGsonFactory.providesIODispatcher()
      instance.appScope = providesCoroutineScopeProvider.get() as CoroutineScope
    }

    /**
     * Member variant: no UnitProgramRepository is assigned, matching the other member receiver.
     */
    fun injectReliefSocietyMemberNotificationReceiver(instance:
        ReliefSocietyMemberNotificationReceiver): Unit {
      instance.settingsRepository = provideSettingsRepositoryProvider.get() as SettingsRepository
      instance.unitProgramAlarmUtil = unitProgramAlarmUtilProvider.get() as UnitProgramAlarmUtil
      instance.reliefSocietyMemberNotification = reliefSocietyMemberNotificationProvider.get() as ReliefSocietyMemberNotification
      instance.notificationUtil = notificationUtilProvider.get() as NotificationUtil
      instance.ioDispatcher = AppModule_ProvideGsonFactory.providesIODispatcher()
      instance.appScope = providesCoroutineScopeProvider.get() as CoroutineScope
    }

    /**
     * Only three receiver fields are written here: the media manager, the media player utility and
     * the scope.
     */
    fun injectSleepTimerReceiver(instance: SleepTimerReceiver): Unit {
      instance.mediaManager = mediaManagerProvider.get() as MediaManager
      val repository = mediaLibraryPlayerRepositoryProvider.get() as MediaLibraryPlayerRepository
      instance.mediaPlayerUtil = provideMediaPlayerUtilProvider.get() as MediaPlayerUtil
      instance.appScope = providesCoroutineScopeProvider.get() as CoroutineScope
    }

    /**
     * Study-plan receiver: it gets the study-plan repository and alarm utility, but no settings
     * repository.
     */
    fun injectStudyPlansReminderNotificationReceiver(instance:
        StudyPlansReminderNotificationReceiver): Unit {
      instance.studyPlanRepository = provideStudyPlanRepositoryProvider.get() as StudyPlanRepository
      instance.studyPlanAlarmUtil = studyPlanAlarmUtilProvider.get() as StudyPlanAlarmUtil
      instance.studyPlanNotification = studyPlanNotificationProvider.get() as StudyPlanNotification
      instance.notificationUtil = notificationUtilProvider.get() as NotificationUtil
      instance.ioDispatcher = AppModule_ProvideGsonFactory.providesIODispatcher()
      instance.appScope = providesCoroutineScopeProvider.get() as CoroutineScope
    }

    /**
     * The only notification receiver here that gets no settings repository. Anything it needs from
     * settings must come from its other fields.
     */
    fun injectTipOfTheWeekNotificationReceiver(instance:
        TipOfTheWeekNotificationReceiver): Unit {
      instance.dailyAlarmUtil = dailyAlarmUtilProvider.get() as DailyAlarmUtil
      instance.tipOfTheWeekNotification = tipOfTheWeekNotificationProvider.get() as TipOfTheWeekNotification
      instance.notificationUtil = notificationUtilProvider.get() as NotificationUtil
      instance.ioDispatcher = AppModule_ProvideGsonFactory.providesIODispatcher()
      instance.appScope = providesCoroutineScopeProvider.get() as CoroutineScope
    }

    /**
     * Shares the verse-quote notification provider with the quote receiver. It differs from the
     * quote receiver only in its type.
     */
    fun injectVerseOfTheDayNotificationReceiver(instance:
        VerseOfTheDayNotificationReceiver): Unit {
      instance.settingsRepository = provideSettingsRepositoryProvider.get() as SettingsRepository
      instance.dailyAlarmUtil = dailyAlarmUtilProvider.get() as DailyAlarmUtil
      instance.verseQuoteOfTheDayNotification = verseQuoteOfTheDayNotificationProvider.get() as VerseQuoteOfTheDayNotification
      instance.notificationUtil = notificationUtilProvider.get() as NotificationUtil
      instance.ioDispatcher = AppModule_ProvideGsonFactory.providesIODispatcher()
      instance.appScope = providesCoroutineScopeProvider.get() as CoroutineScope
    }
  }
}

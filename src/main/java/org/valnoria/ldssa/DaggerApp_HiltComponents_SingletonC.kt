package org.valnoria.ldssa

import android.app.ActivityManager
import android.app.AlarmManager
import android.app.DownloadManager
import android.content.Context
import android.content.RestrictionsManager
import androidx.paging.`Pager$flow$2`
import androidx.room.Room
import androidx.work.impl.StartStopTokensImpl
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson

import dagger.internal.DoubleCheck
import dagger.internal.Provider
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttpConfig
import io.ktor.client.engine.okhttp.OkHttpEngine
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.plugins.logging.Logging
import io.ktor.client.plugins.resources.Resources
import io.ktor.http.`CodecsKt$$ExternalSyntheticLambda1`
import io.ktor.util.asConverterFactory
import io.ktor.util.checkNotNullFromProvides
import io.ktor.websocket.Frame
import io.reactivex.Observable

import kotlin.coroutines.EmptyCoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient

import okio.FileSystem

import org.valdaza.mobile.commons.network.NetworkUtil
import org.valdaza.mobile.commons.util.LdsDeviceUtil
import org.valdaza.mobile.commons.util.LdsTimeUtil
import org.valnoria.ldsaccount.interceptor.AuthenticationInterceptor
import org.valnoria.ldsaccount.okta.AuthenticationManager
import org.valnoria.ldsaccount.okta.config.OauthConfiguration
import org.valnoria.ldsaccount.okta.prefs.OauthPrefs
import org.valnoria.ldssa.auth.AuthenticationManagerUtil
import org.valnoria.ldssa.download.DownloadUriBuilder
import org.valnoria.ldssa.download.GLDownloadManager
import org.valnoria.ldssa.inject.AppModuleCompanionLambda9
import org.valnoria.ldssa.inject.AppModule_ProvideGsonFactory
import org.valnoria.ldssa.inject.DatastoreModule_ProvideDevDataStoreFactory
import org.valnoria.ldssa.inject.RepositoryModuleProvideStudyPlanRepository4
import org.valnoria.ldssa.inject.SyncModuleLambda1
import org.valnoria.ldssa.inject.SyncModuleLambda2
import org.valnoria.ldssa.inject.SyncModuleLambda3
import org.valnoria.ldssa.inject.SyncModuleProvideAnnotationSync4
import org.valnoria.ldssa.intent.ExternalIntents
import org.valnoria.ldssa.intent.InternalIntents
import org.valnoria.ldssa.model.config.GLConfig
import org.valnoria.ldssa.model.remoteconfig.RemoteConfig
import org.valnoria.ldssa.model.repository.DownloadRepository
import org.valnoria.ldssa.model.repository.HelpTipsRepository
import org.valnoria.ldssa.model.repository.HistoryRepository
import org.valnoria.ldssa.model.repository.HomeScreenRepository
import org.valnoria.ldssa.model.repository.LanguageNotificationRepository
import org.valnoria.ldssa.model.repository.ScreensRepository
import org.valnoria.ldssa.model.repository.SearchRepository
import org.valnoria.ldssa.model.repository.VerseQuoteOfTheDayRepository
import org.valnoria.ldssa.model.repository.language.LanguageRemoteDataSource
import org.valnoria.ldssa.model.repository.language.LanguageRepository
import org.valnoria.ldssa.model.restictions.RestrictionsUtil
import org.valnoria.ldssa.model.webservice.ServiceModule
import org.valnoria.ldssa.model.webservice.ServiceModuleGetMadServiceClientServerType
import org.valnoria.ldssa.model.webservice.ServiceModuleLambda0
import org.valnoria.ldssa.model.webservice.ServiceModuleLambda12
import org.valnoria.ldssa.model.webservice.aisearchassistant.AiSearchAssistantService
import org.valnoria.ldssa.model.webservice.catalog.CatalogService
import org.valnoria.ldssa.model.webservice.catalog.CatalogServiceUtil
import org.valnoria.ldssa.model.webservice.catalog.RoleCatalogService
import org.valnoria.ldssa.model.webservice.search.SearchService
import org.valnoria.ldssa.model.webservice.search.SearchServiceUtil
import org.valnoria.ldssa.shared.analytics.Analytics
import org.valnoria.ldssa.shared.model.datastore.DevDataStore
import org.valnoria.ldssa.shared.model.datastore.DevPreferenceDataSource
import org.valnoria.ldssa.shared.model.datastore.DeviceDataStore
import org.valnoria.ldssa.shared.model.datastore.DevicePreferenceDataSource
import org.valnoria.ldssa.shared.model.datastore.UserDataStore
import org.valnoria.ldssa.shared.model.datastore.UserPreferenceDataSource
import org.valnoria.ldssa.shared.model.db.catalog.CatalogDatabaseRepository
import org.valnoria.ldssa.shared.model.db.content.ContentDatabaseRepository
import org.valnoria.ldssa.shared.model.db.gl.GlDatabase
import org.valnoria.ldssa.shared.model.db.gl.migration.GlDatabaseMigration2
import org.valnoria.ldssa.shared.model.db.helptips.HelpTipsDatabaseRepository
import org.valnoria.ldssa.shared.model.db.language.LanguageDatabase
import org.valnoria.ldssa.shared.model.db.quoteoftheday.QuoteOfTheDayDatabase
import org.valnoria.ldssa.shared.model.db.sacredmusic.SacredMusicDatabase
import org.valnoria.ldssa.shared.model.db.search.SearchDatabaseRepository
import org.valnoria.ldssa.shared.model.db.userdata.UserDataDatabase
import org.valnoria.ldssa.shared.model.db.verseoftheday.VerseOfTheDayDatabase
import org.valnoria.ldssa.shared.model.repository.AnnotationRepository
import org.valnoria.ldssa.shared.model.repository.CatalogRepository
import org.valnoria.ldssa.shared.model.repository.ContentRepository
import org.valnoria.ldssa.shared.model.repository.CustomCollectionRepository
import org.valnoria.ldssa.shared.model.repository.DevSettingsRepository
import org.valnoria.ldssa.shared.model.repository.DownloadCatalogRepository
import org.valnoria.ldssa.shared.model.repository.SacredMusicRepository
import org.valnoria.ldssa.shared.model.repository.SettingsRepository
import org.valnoria.ldssa.shared.model.repository.StudyPlanRepository
import org.valnoria.ldssa.shared.model.webservice.annotation.AnnotationService
import org.valnoria.ldssa.shared.sync.annotation.AnnotationChangeProcessor
import org.valnoria.ldssa.shared.sync.annotation.AnnotationSync
import org.valnoria.ldssa.shared.usecase.GetFilteredAudioVoiceTypesUseCase
import org.valnoria.ldssa.shared.util.CitationUtil
import org.valnoria.ldssa.shared.util.GLBitmapFileUtil
import org.valnoria.ldssa.shared.util.GLFileUtil
import org.valnoria.ldssa.shared.util.studyplan.StudyPlanCalculator
import org.valnoria.ldssa.ui.notification.NotificationUtil
import org.valnoria.ldssa.ui.notification.SystemAlarmReminderUtils
import org.valnoria.ldssa.ui.notification.alarm.AlarmUtil
import org.valnoria.ldssa.ui.notification.alarm.DailyAlarmUtil
import org.valnoria.ldssa.ui.notification.alarm.StudyPlanAlarmUtil
import org.valnoria.ldssa.ui.notification.alarm.UnitProgramAlarmUtil
import org.valnoria.ldssa.ui.notification.ui.NewContentNotification
import org.valnoria.ldssa.ui.theme.SystemThemeManager
import org.valnoria.ldssa.ui.web.ContentWebViewLambda30
import org.valnoria.ldssa.util.AnnotationUiUtil
import org.valnoria.ldssa.util.CatalogAssetsUtil
import org.valnoria.ldssa.util.ContentParagraphUtil
import org.valnoria.ldssa.util.GLNetworkUtil
import org.valnoria.ldssa.util.LanguageUtil
import org.valnoria.ldssa.util.MediaUtil
import org.valnoria.ldssa.util.MimeTypeUtil
import org.valnoria.ldssa.util.ShareUtil
import org.valnoria.ldssa.util.UriUtil
import org.valnoria.ldssa.util.VideoUtil
import org.valnoria.ldssa.util.annotations.HighlightUtil
import org.valnoria.ldssa.util.search.OfflineSearchUtil
import org.valnoria.ldssa.work.WorkScheduler
import org.valnoria.mobile.about.util.AboutUtil
import org.valnoria.mobile.download.DownloadManagerHelper

import retrofit2.Retrofit

@Suppress(
  "ArrayInDataClass",
  "EnumEntryName",
  "ClassName",
  "MemberVisibilityCanBePrivate",
  "FunctionName",
  "LocalVariableName"
)
/**
 * Holds the SwitchingProvider that builds singleton-scoped bindings on demand from an integer id.
 */
class DaggerApp_HiltComponents_SingletonC private constructor() {
  /**
   * One provider class serves many bindings. The id chosen at creation decides which object get0
   * builds, and every dependency is looked up again through singletonCImpl on each call.
   */
  class SwitchingProvider<T : Any> constructor(
    @JvmField val singletonCImpl: SingletonCImpl,
    @JvmField val id: Int
  ) : Provider<T> {
    /** Creates the binding for the ids 0 to 99. */
    fun get0(): Any {
      // Each id builds exactly one binding, and each dependency is read through the matching
      // provider field on singletonCImpl rather than constructed inline, so whatever scoping those
      // providers apply carries into every object built here. Any id outside 0 to 99 falls to the
      // else branch and throws AssertionError carrying the id. The casts after each get() are
      // unchecked at compile time: if a provider field is rewired to a different binding, the
      // failure shows up here as a ClassCastException the first time that id is requested.
      when (id) {
        0 -> return InternalIntents(singletonCImpl.providesCoroutineScopeProvider.get() as CoroutineScope, singletonCImpl.gLNetworkUtilProvider.get() as GLNetworkUtil)

        1 -> {
          // Dispatchers.Default is passed as the scope's dispatcher. checkNotNullFromProvides
          // throws if the value is null, so a scope is never created without one.
          val scheduler = Dispatchers.Default
          checkNotNullFromProvides(scheduler)
          return AppModule_ProvideGsonFactory.providesCoroutineScope(scheduler)
        }

        // GLNetworkUtil receives both the main dispatcher and the app-wide scope from id 1,
        // alongside NetworkUtil and SettingsRepository.
        2 -> return GLNetworkUtil(AppModule_ProvideGsonFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.networkUtilProvider.get() as NetworkUtil,
            singletonCImpl.provideSettingsRepositoryProvider.get() as SettingsRepository, AppModule_ProvideGsonFactory.providesMainDispatcher(),
            singletonCImpl.providesCoroutineScopeProvider.get() as CoroutineScope)

        3 -> return NetworkUtil(singletonCImpl.connectivityManager())

        // Building SettingsRepository pulls in the whole alarm chain (ids 9, 10, 11, 12, 13, 14)
        // before the repository itself exists. This only terminates because ids 12 and 13 take the
        // repository lazily.
        4 -> return DatastoreModule_ProvideDevDataStoreFactory.provideSettingsRepository(singletonCImpl.repositoryModule,
            singletonCImpl.provideUserPreferenceDataSourceProvider.get() as UserPreferenceDataSource,
            singletonCImpl.provideDevicePreferenceDataSourceProvider.get() as DevicePreferenceDataSource,
            singletonCImpl.dailyAlarmUtilProvider.get() as DailyAlarmUtil,
            singletonCImpl.unitProgramAlarmUtilProvider.get() as UnitProgramAlarmUtil,
            singletonCImpl.providesCoroutineScopeProvider.get() as CoroutineScope)

        5 -> return DatastoreModule_ProvideDevDataStoreFactory.provideUserPreferenceDataSource(singletonCImpl.datastoreModule, singletonCImpl.provideUserDataStoreProvider.get() as UserDataStore)

        6 -> return DatastoreModule_ProvideDevDataStoreFactory.provideUserDataStore(singletonCImpl.datastoreModule, AppModule_ProvideGsonFactory.provideApplication(singletonCImpl.applicationContextModule))

        7 -> return DatastoreModule_ProvideDevDataStoreFactory.provideDevicePreferenceDataSource(singletonCImpl.datastoreModule, singletonCImpl.provideDeviceDataStoreProvider.get() as DeviceDataStore)

        8 -> return DatastoreModule_ProvideDevDataStoreFactory.provideDeviceDataStore(singletonCImpl.datastoreModule, AppModule_ProvideGsonFactory.provideApplication(singletonCImpl.applicationContextModule))

        9 -> return DailyAlarmUtil(singletonCImpl.alarmUtilProvider.get() as AlarmUtil, singletonCImpl.providesCoroutineScopeProvider.get() as CoroutineScope)

        10 -> return AlarmUtil(AppModule_ProvideGsonFactory.provideApplication(singletonCImpl.applicationContextModule),
            singletonCImpl.provideAlarmManagerProvider.get() as AlarmManager, singletonCImpl.systemAlarmReminderUtilsProvider.get() as SystemAlarmReminderUtils,
            singletonCImpl.notificationUtilProvider.get() as NotificationUtil, AppModule_ProvideGsonFactory.providesIODispatcher(),
            singletonCImpl.providesCoroutineScopeProvider.get() as CoroutineScope)

        11 -> return AppModule_ProvideGsonFactory.provideAlarmManager(singletonCImpl.appModule, singletonCImpl.applicationContextModule.context)

        // SettingsRepository is passed through DoubleCheck.lazy, not get(). A direct get() would
        // recurse without end, because id 4 (SettingsRepository) needs DailyAlarmUtil (9) and
        // UnitProgramAlarmUtil (14), both need AlarmUtil (10), and AlarmUtil needs this object
        // (12) and NotificationUtil (13). The lazy wrapper resolves the repository only on its
        // first get(), after construction has finished.
        12 -> return SystemAlarmReminderUtils(AppModule_ProvideGsonFactory.provideApplication(singletonCImpl.applicationContextModule),
            DoubleCheck.lazy(singletonCImpl.provideSettingsRepositoryProvider))

        // Same cycle as id 12: 4 → 9 → 10 → 13 → 4. The lazy wrapper lets NotificationUtil be
        // built before SettingsRepository exists. Turning it into a plain get() reintroduces
        // unbounded recursion.
        13 -> return NotificationUtil(AppModule_ProvideGsonFactory.provideApplication(singletonCImpl.applicationContextModule),
            singletonCImpl.providesCoroutineScopeProvider.get() as CoroutineScope, DoubleCheck.lazy(singletonCImpl.provideSettingsRepositoryProvider))

        14 -> return UnitProgramAlarmUtil(singletonCImpl.alarmUtilProvider.get() as AlarmUtil, singletonCImpl.providesCoroutineScopeProvider.get() as CoroutineScope)

        15 -> return AppModule_ProvideGsonFactory.provideDownloadManagerHelper(singletonCImpl.appModule, singletonCImpl.provideAndroidDownloadManagerProvider.get() as DownloadManager)

        16 -> return AppModule_ProvideGsonFactory.provideAndroidDownloadManager(singletonCImpl.appModule, singletonCImpl.applicationContextModule.context)

        // DownloadRepository needs GlDatabase, CatalogRepository and ContentRepository. Its first
        // request therefore opens or creates those databases (ids 19 to 24) in argument order.
        17 -> return DownloadRepository(singletonCImpl.provideFilesystemProvider.get() as FileSystem, singletonCImpl.provideGlDatabaseProvider.get() as GlDatabase,
            singletonCImpl.provideCatalogRepositoryProvider.get() as CatalogRepository, singletonCImpl.provideContentRepositoryProvider.get() as ContentRepository,
            singletonCImpl.provideGLFileUtilProvider.get() as GLFileUtil)

        18 -> return AppModule_ProvideGsonFactory.provideFilesystem(singletonCImpl.appModule)

        19 -> return AppModule_ProvideGsonFactory.provideGlDatabase(singletonCImpl.databaseModule, AppModule_ProvideGsonFactory.provideApplication(singletonCImpl.applicationContextModule))

        20 -> return DatastoreModule_ProvideDevDataStoreFactory.provideCatalogRepository(singletonCImpl.repositoryModule, singletonCImpl.provideGlDatabaseProvider.get() as GlDatabase,
            singletonCImpl.provideCatalogDatabaseRepositoryProvider.get() as CatalogDatabaseRepository,
            singletonCImpl.provideDownloadCatalogRepositoryProvider.get() as DownloadCatalogRepository)

        21 -> return AppModule_ProvideGsonFactory.provideCatalogDatabaseRepository(singletonCImpl.databaseModule, singletonCImpl.provideFilesystemProvider.get() as FileSystem)

        22 -> return DatastoreModule_ProvideDevDataStoreFactory.provideDownloadCatalogRepository(singletonCImpl.repositoryModule, singletonCImpl.provideGlDatabaseProvider.get() as GlDatabase)

        23 -> return DatastoreModule_ProvideDevDataStoreFactory.provideContentRepository(singletonCImpl.repositoryModule,
            singletonCImpl.provideCatalogDatabaseRepositoryProvider.get() as CatalogDatabaseRepository,
            singletonCImpl.provideContentDatabaseRepositoryProvider.get() as ContentDatabaseRepository,
            singletonCImpl.provideGetFilteredAudioVoiceTypesUseCaseProvider.get() as GetFilteredAudioVoiceTypesUseCase)

        24 -> return AppModule_ProvideGsonFactory.provideContentDatabaseRepository(singletonCImpl.databaseModule, singletonCImpl.provideFilesystemProvider.get() as FileSystem)

        25 -> {
          val useCaseModule = singletonCImpl.useCaseModule
          val settingsRepository = singletonCImpl.provideSettingsRepositoryProvider.get() as SettingsRepository
          // Same null check as id 1. The use case is given Dispatchers.Default, not the IO
          // dispatcher used by most other bindings here.
          val scheduler = Dispatchers.Default
          checkNotNullFromProvides(scheduler)
          return DatastoreModule_ProvideDevDataStoreFactory.provideGetFilteredAudioVoiceTypesUseCase(useCaseModule, settingsRepository, scheduler)
        }

        26 -> return AppModule_ProvideGsonFactory.provideGLFileUtil(singletonCImpl.appModule, singletonCImpl.provideFilesystemProvider.get() as FileSystem)

        // GLDownloadManager has fifteen constructor dependencies, fetched left to right. That
        // includes WorkScheduler (28) and UriUtil (32), which in turn pull in
        // SacredMusicRepository and its database.
        27 -> return GLDownloadManager(AppModule_ProvideGsonFactory.provideApplication(singletonCImpl.applicationContextModule),
            singletonCImpl.provideFilesystemProvider.get() as FileSystem, singletonCImpl.workSchedulerProvider.get() as WorkScheduler,
            singletonCImpl.provideContentRepositoryProvider.get() as ContentRepository, singletonCImpl.provideDevSettingsRepositoryProvider.get() as DevSettingsRepository,
            singletonCImpl.downloadRepositoryProvider.get() as DownloadRepository, singletonCImpl.provideSettingsRepositoryProvider.get() as SettingsRepository,
            singletonCImpl.provideDownloadManagerHelperProvider.get() as DownloadManagerHelper, singletonCImpl.provideGLFileUtilProvider.get() as GLFileUtil,
            singletonCImpl.gLNetworkUtilProvider.get() as GLNetworkUtil, singletonCImpl.uriUtilProvider.get() as UriUtil,
            singletonCImpl.provideCrashlyticsProvider.get() as FirebaseCrashlytics, AppModule_ProvideGsonFactory.providesIODispatcher(),
            AppModule_ProvideGsonFactory.providesMainDispatcher(), singletonCImpl.providesCoroutineScopeProvider.get() as CoroutineScope)

        28 -> return WorkScheduler(AppModule_ProvideGsonFactory.provideApplication(singletonCImpl.applicationContextModule),
            singletonCImpl.provideSettingsRepositoryProvider.get() as SettingsRepository, singletonCImpl.provideDevSettingsRepositoryProvider.get() as DevSettingsRepository,
            singletonCImpl.providesCoroutineScopeProvider.get() as CoroutineScope)

        29 -> return DatastoreModule_ProvideDevDataStoreFactory.provideDevSettingsRepository(singletonCImpl.repositoryModule,
            singletonCImpl.provideDevPreferenceDataSourceProvider.get() as DevPreferenceDataSource, singletonCImpl.providesCoroutineScopeProvider.get() as CoroutineScope)

        30 -> return DatastoreModule_ProvideDevDataStoreFactory.provideDevPreferenceDataSource(singletonCImpl.datastoreModule, singletonCImpl.provideDevDataStoreProvider.get() as DevDataStore)

        31 -> return DatastoreModule_ProvideDevDataStoreFactory.provideDevDataStore(singletonCImpl.datastoreModule, AppModule_ProvideGsonFactory.provideApplication(singletonCImpl.applicationContextModule))

        32 -> return UriUtil(singletonCImpl.provideFilesystemProvider.get() as FileSystem, singletonCImpl.provideCatalogRepositoryProvider.get() as CatalogRepository,
            singletonCImpl.provideContentRepositoryProvider.get() as ContentRepository, singletonCImpl.provideSacredMusicRepositoryProvider.get() as SacredMusicRepository,
            singletonCImpl.provideCrashlyticsProvider.get() as FirebaseCrashlytics)

        33 -> return DatastoreModule_ProvideDevDataStoreFactory.provideSacredMusicRepository(singletonCImpl.repositoryModule, singletonCImpl.provideSacredMusicDatabaseProvider.get() as SacredMusicDatabase)

        34 -> return AppModule_ProvideGsonFactory.provideSacredMusicDatabase(singletonCImpl.databaseModule, AppModule_ProvideGsonFactory.provideApplication(singletonCImpl.applicationContextModule))

        // Returns the process-wide Crashlytics instance from the default FirebaseApp rather than
        // constructing one.
        35 -> return FirebaseCrashlytics.getInstance()

        36 -> return ShareUtil(singletonCImpl.provideFilesystemProvider.get() as FileSystem, singletonCImpl.provideAnnotationRepositoryProvider.get() as AnnotationRepository,
            singletonCImpl.provideContentRepositoryProvider.get() as ContentRepository, singletonCImpl.provideAnalyticsProvider.get() as Analytics,
            singletonCImpl.analyticsUtil(), singletonCImpl.annotationUiUtilProvider.get() as AnnotationUiUtil,
            singletonCImpl.provideGLBitmapFileUtilProvider.get() as GLBitmapFileUtil, singletonCImpl.provideGLFileUtilProvider.get() as GLFileUtil,
            singletonCImpl.uriUtilProvider.get() as UriUtil, AppModule_ProvideGsonFactory.providesIODispatcher(),
            singletonCImpl.providesCoroutineScopeProvider.get() as CoroutineScope)

        // AnnotationRepository needs ExternalIntents, which needs RemoteConfig (40). RemoteConfig
        // needs DevSettingsRepository (29), so the dev datastore is built before annotations can
        // be read.
        37 -> return DatastoreModule_ProvideDevDataStoreFactory.provideAnnotationRepository(singletonCImpl.repositoryModule,
            singletonCImpl.provideCatalogRepositoryProvider.get() as CatalogRepository, singletonCImpl.provideContentRepositoryProvider.get() as ContentRepository,
            singletonCImpl.provideDownloadCatalogRepositoryProvider.get() as DownloadCatalogRepository, singletonCImpl.workSchedulerProvider.get() as WorkScheduler,
            singletonCImpl.externalIntentsProvider.get() as ExternalIntents, singletonCImpl.provideUserDataDatabaseProvider.get() as UserDataDatabase,
            singletonCImpl.provideCitationUtilProvider.get() as CitationUtil)

        38 -> return ExternalIntents(AppModule_ProvideGsonFactory.provideApplication(singletonCImpl.applicationContextModule),
            singletonCImpl.ldsDeviceUtilProvider.get() as LdsDeviceUtil, singletonCImpl.applicationContextModule.context.packageManager,
            singletonCImpl.remoteConfigProvider.get() as RemoteConfig)

        39 -> return LdsDeviceUtil(AppModule_ProvideGsonFactory.provideApplication(singletonCImpl.applicationContextModule))

        40 -> return RemoteConfig(AppModule_ProvideGsonFactory.provideApplication(singletonCImpl.applicationContextModule),
            singletonCImpl.provideFilesystemProvider.get() as FileSystem, singletonCImpl.provideJsonProvider.get() as Json,
            singletonCImpl.provideDevSettingsRepositoryProvider.get() as DevSettingsRepository)

        41 -> return AppModule_ProvideGsonFactory.provideJson(singletonCImpl.appModule)

        42 -> return DatastoreModule_ProvideDevDataStoreFactory.provideUserDataDatabase(singletonCImpl.databaseModule, AppModule_ProvideGsonFactory.provideApplication(singletonCImpl.applicationContextModule))

        43 -> return AppModule_ProvideGsonFactory.provideCitationUtil(singletonCImpl.appModule, singletonCImpl.provideFilesystemProvider.get() as FileSystem,
            singletonCImpl.provideContentRepositoryProvider.get() as ContentRepository, singletonCImpl.provideCatalogRepositoryProvider.get() as CatalogRepository,
            singletonCImpl.provideUserDataDatabaseProvider.get() as UserDataDatabase)

        // Analytics depends on AuthenticationManager (46), which in turn needs OauthConfiguration
        // (47) and OauthPrefs (49). Requesting Analytics first therefore builds the authentication
        // chain.
        44 -> return AppModule_ProvideGsonFactory.provideAnalytics(singletonCImpl.appModule, AppModule_ProvideGsonFactory.provideApplication(singletonCImpl.applicationContextModule),
            singletonCImpl.providesCoroutineScopeProvider.get() as CoroutineScope, singletonCImpl.`provideAboutUtil$app_releaseProvider`.get() as AboutUtil,
            singletonCImpl.remoteConfigProvider.get() as RemoteConfig, singletonCImpl.ldsDeviceUtilProvider.get() as LdsDeviceUtil,
            singletonCImpl.provideAuthenticationManagerProvider.get() as AuthenticationManager, singletonCImpl.provideDevSettingsRepositoryProvider.get() as DevSettingsRepository)

        45 -> return AppModule_ProvideGsonFactory.`provideAboutUtil$app_release`(singletonCImpl.appModule, AppModule_ProvideGsonFactory.provideApplication(singletonCImpl.applicationContextModule))

        46 -> return AppModule_ProvideGsonFactory.provideAuthenticationManager(singletonCImpl.appModule, AppModule_ProvideGsonFactory.provideApplication(singletonCImpl.applicationContextModule),
            singletonCImpl.provideOauthConfigurationProvider.get() as OauthConfiguration, singletonCImpl.provideOauthPrefsProvider.get() as OauthPrefs)

        // OauthConfiguration is derived from AuthenticationManagerUtil (48). That util fetches
        // OauthPrefs through the same provider AuthenticationManager uses in id 46.
        47 -> return AppModule_ProvideGsonFactory.provideOauthConfiguration(singletonCImpl.appModule, singletonCImpl.authenticationManagerUtilProvider.get() as AuthenticationManagerUtil)

        48 -> return AuthenticationManagerUtil(AppModule_ProvideGsonFactory.provideApplication(singletonCImpl.applicationContextModule),
            singletonCImpl.provideUserPreferenceDataSourceProvider.get() as UserPreferenceDataSource,
            singletonCImpl.provideDevPreferenceDataSourceProvider.get() as DevPreferenceDataSource, singletonCImpl.provideOauthPrefsProvider.get() as OauthPrefs)

        49 -> return AppModule_ProvideGsonFactory.provideOauthPrefs(singletonCImpl.appModule, AppModule_ProvideGsonFactory.provideApplication(singletonCImpl.applicationContextModule))

        50 -> return HelpTipsRepository(singletonCImpl.provideHelpTipsDatabaseRepositoryProvider.get() as HelpTipsDatabaseRepository, singletonCImpl.remoteConfigProvider.get() as RemoteConfig)

        51 -> return HelpTipsDatabaseRepository(singletonCImpl.provideFilesystemProvider.get() as FileSystem)

        52 -> return LanguageRepository(singletonCImpl.provideCatalogDatabaseRepositoryProvider.get() as CatalogDatabaseRepository,
            singletonCImpl.provideSettingsRepositoryProvider.get() as SettingsRepository, singletonCImpl.provideDevPreferenceDataSourceProvider.get() as DevPreferenceDataSource,
            singletonCImpl.languageRemoteDataSourceProvider.get() as LanguageRemoteDataSource, singletonCImpl.languageUtilProvider.get() as LanguageUtil,
            singletonCImpl.networkUtilProvider.get() as NetworkUtil, singletonCImpl.provideLanguageDatabaseProvider.get() as LanguageDatabase)

        53 -> return LanguageRemoteDataSource(singletonCImpl.provideDevSettingsRepositoryProvider.get() as DevSettingsRepository, singletonCImpl.remoteConfigProvider.get() as RemoteConfig,
            singletonCImpl.provideCatalogServiceProvider.get() as CatalogService)

        // CatalogService uses the standard client from id 55, which carries no
        // AuthenticationInterceptor in the shown code. Catalog calls that need auth go through
        // RoleCatalogService (id 80).
        54 -> return DatastoreModule_ProvideDevDataStoreFactory.provideCatalogService(singletonCImpl.serviceModule, singletonCImpl.getStandardClientProvider.get() as OkHttpClient,
            singletonCImpl.provideJsonProvider.get() as Json)

        // The standard client is built from SettingsRepository, so requesting it also builds the
        // alarm chain behind id 4.
        55 -> return DatastoreModule_ProvideDevDataStoreFactory.getStandardClient(singletonCImpl.serviceModule, singletonCImpl.provideSettingsRepositoryProvider.get() as SettingsRepository)

        56 -> return LanguageUtil()

        57 -> {
          // Built inline rather than through a module method. The file is language.db in the app's
          // database directory, and getDatabasePath gives its absolute path.
          val context: Context = AppModule_ProvideGsonFactory.provideApplication(singletonCImpl.applicationContextModule)
          val absolutePath = context.getDatabasePath("language.db").absolutePath
          val builder = Room.databaseBuilder<LanguageDatabase>(context, absolutePath)
          // The same driver setup is used for the verse-of-the-day and quote-of-the-day databases
          // (ids 77 and 78).
          builder.setDriver(StartStopTokensImpl(4))
          // The migration is registered before build(). Room only applies migrations added to the
          // builder, so a migration added after build() would never run against an existing file.
          builder.addMigrations(GlDatabaseMigration2(1, 2, 19))
          return builder.build()
        }

        58 -> return MediaUtil(Observable.getApplication(singletonCImpl.applicationContextModule.context), singletonCImpl.provideFilesystemProvider.get() as FileSystem,
            singletonCImpl.provideCatalogRepositoryProvider.get() as CatalogRepository, singletonCImpl.provideContentDatabaseRepositoryProvider.get() as ContentDatabaseRepository,
            singletonCImpl.downloadRepositoryProvider.get() as DownloadRepository, singletonCImpl.languageRepositoryProvider.get() as LanguageRepository,
            singletonCImpl.provideSettingsRepositoryProvider.get() as SettingsRepository, singletonCImpl.provideGLFileUtilProvider.get() as GLFileUtil,
            singletonCImpl.mimeTypeUtilProvider.get() as MimeTypeUtil, singletonCImpl.networkUtilProvider.get() as NetworkUtil,
            singletonCImpl.uriUtilProvider.get() as UriUtil, singletonCImpl.videoUtilProvider.get() as VideoUtil, singletonCImpl.provideJsonProvider.get() as Json)

        59 -> return MimeTypeUtil(Observable.getApplication(singletonCImpl.applicationContextModule.context))

        60 -> return VideoUtil(singletonCImpl.provideJsonProvider.get() as Json)

        61 -> return AnnotationUiUtil(singletonCImpl.provideAnnotationRepositoryProvider.get() as AnnotationRepository,
            singletonCImpl.provideCatalogRepositoryProvider.get() as CatalogRepository, singletonCImpl.provideCitationUtilProvider.get() as CitationUtil,
            singletonCImpl.highlightUtilProvider.get() as HighlightUtil, singletonCImpl.provideFilesystemProvider.get() as FileSystem,
            AppModule_ProvideGsonFactory.providesIODispatcher(), singletonCImpl.providesCoroutineScopeProvider.get() as CoroutineScope)

        62 -> return HighlightUtil(Observable.getApplication(singletonCImpl.applicationContextModule.context),
            singletonCImpl.provideSettingsRepositoryProvider.get() as SettingsRepository, singletonCImpl.contentParagraphUtilProvider.get() as ContentParagraphUtil)

        63 -> return ContentParagraphUtil(singletonCImpl.provideContentRepositoryProvider.get() as ContentRepository)

        64 -> return GLBitmapFileUtil(singletonCImpl.provideFilesystemProvider.get() as FileSystem, singletonCImpl.provideGLFileUtilProvider.get() as GLFileUtil)

        65 -> return HomeScreenRepository(singletonCImpl.provideUserDataDatabaseProvider.get() as UserDataDatabase)

        66 -> return LanguageNotificationRepository(Observable.getApplication(singletonCImpl.applicationContextModule.context),
            singletonCImpl.provideCatalogRepositoryProvider.get() as CatalogRepository, singletonCImpl.languageRepositoryProvider.get() as LanguageRepository,
            singletonCImpl.provideUserDataDatabaseProvider.get() as UserDataDatabase)

        67 -> {
          val analytics = singletonCImpl.provideAnalyticsProvider.get() as Analytics
          val userDataDatabase = singletonCImpl.provideUserDataDatabaseProvider.get() as UserDataDatabase
          val catalogRepository = singletonCImpl.provideCatalogRepositoryProvider.get() as CatalogRepository
          val contentRepository = singletonCImpl.provideContentRepositoryProvider.get() as ContentRepository
          val homeScreenRepository = singletonCImpl.homeScreenRepositoryProvider.get() as HomeScreenRepository
          val studyPlanCalculator = singletonCImpl.provideStudyPlanCalculatorProvider.get() as StudyPlanCalculator
          val studyPlanAlarmUtil = singletonCImpl.studyPlanAlarmUtilProvider.get() as StudyPlanAlarmUtil
          val workScheduler = singletonCImpl.workSchedulerProvider.get() as WorkScheduler
          val citationUtil = singletonCImpl.provideCitationUtilProvider.get() as CitationUtil
          val ioDispatcher = AppModule_ProvideGsonFactory.providesIODispatcher()
          // StudyPlanRepository gets the app-wide scope, so work it launches there outlives any
          // single screen.
          val appScope = singletonCImpl.providesCoroutineScopeProvider.get() as CoroutineScope
          // Function objects are built from the WorkScheduler, StudyPlanAlarmUtil, CitationUtil
          // and HomeScreenRepository fetched above. Each one captures the instance resolved at
          // this moment, so those dependencies are obtained here, not when the functions are first
          // called.
          return StudyPlanRepository(analytics, userDataDatabase, catalogRepository, contentRepository, ioDispatcher, appScope, studyPlanCalculator,
              SyncModuleLambda1(workScheduler, 2), ContentWebViewLambda30(studyPlanAlarmUtil, 9), `CodecsKt$$ExternalSyntheticLambda1`(studyPlanAlarmUtil, 19),
              RepositoryModuleProvideStudyPlanRepository4(citationUtil, null), SyncModuleProvideAnnotationSync4(homeScreenRepository, null, 6))
        }

        68 -> return StudyPlanCalculator(singletonCImpl.provideContentRepositoryProvider.get() as ContentRepository)

        69 -> return StudyPlanAlarmUtil(singletonCImpl.alarmUtilProvider.get() as AlarmUtil, AppModule_ProvideGsonFactory.providesIODispatcher(),
            singletonCImpl.providesCoroutineScopeProvider.get() as CoroutineScope)

        70 -> {
          val userDataDatabase = singletonCImpl.provideUserDataDatabaseProvider.get() as UserDataDatabase
          val catalogRepository = singletonCImpl.provideCatalogRepositoryProvider.get() as CatalogRepository
          val workScheduler = singletonCImpl.workSchedulerProvider.get() as WorkScheduler
          // As in id 67, WorkScheduler is fetched now and captured in the function object passed
          // to the repository.
          return CustomCollectionRepository(userDataDatabase, catalogRepository, SyncModuleLambda1(workScheduler, 4))
        }

        71 -> return HistoryRepository(singletonCImpl.provideCatalogRepositoryProvider.get() as CatalogRepository,
            singletonCImpl.languageRepositoryProvider.get() as LanguageRepository, singletonCImpl.provideUserDataDatabaseProvider.get() as UserDataDatabase)

        // CatalogAssetsUtil has the widest dependency list in this method. Requesting it builds
        // most repositories, the CDN client (83) and the catalog service utilities, all before the
        // constructor runs.
        72 -> return CatalogAssetsUtil(Observable.getApplication(singletonCImpl.applicationContextModule.context),
            singletonCImpl.provideAnnotationRepositoryProvider.get() as AnnotationRepository, singletonCImpl.badgeRepository(),
            singletonCImpl.provideCatalogDatabaseRepositoryProvider.get() as CatalogDatabaseRepository, singletonCImpl.provideCatalogRepositoryProvider.get() as CatalogRepository,
            singletonCImpl.provideContentDatabaseRepositoryProvider.get() as ContentDatabaseRepository, singletonCImpl.provideContentRepositoryProvider.get() as ContentRepository,
            singletonCImpl.provideDevSettingsRepositoryProvider.get() as DevSettingsRepository,
            singletonCImpl.provideDownloadCatalogRepositoryProvider.get() as DownloadCatalogRepository, singletonCImpl.downloadRepositoryProvider.get() as DownloadRepository,
            singletonCImpl.languageNotificationRepositoryProvider.get() as LanguageNotificationRepository, singletonCImpl.languageRepositoryProvider.get() as LanguageRepository,
            singletonCImpl.screensRepositoryProvider.get() as ScreensRepository, singletonCImpl.provideSearchDatabaseRepositoryProvider.get() as SearchDatabaseRepository,
            singletonCImpl.provideSettingsRepositoryProvider.get() as SettingsRepository,
            singletonCImpl.verseQuoteOfTheDayRepositoryProvider.get() as VerseQuoteOfTheDayRepository, singletonCImpl.analyticsUtil(),
            singletonCImpl.catalogServiceUtilProvider.get() as CatalogServiceUtil, singletonCImpl.provideGLFileUtilProvider.get() as GLFileUtil,
            singletonCImpl.networkUtilProvider.get() as NetworkUtil, singletonCImpl.provideAuthenticationManagerProvider.get() as AuthenticationManager,
            singletonCImpl.provideCrashlyticsProvider.get() as FirebaseCrashlytics, singletonCImpl.downloadUriBuilderProvider.get() as DownloadUriBuilder,
            singletonCImpl.remoteConfigProvider.get() as RemoteConfig, singletonCImpl.workSchedulerProvider.get() as WorkScheduler,
            singletonCImpl.provideFilesystemProvider.get() as FileSystem, singletonCImpl.getCdnServiceClientProvider.get() as HttpClient,
            AppModule_ProvideGsonFactory.providesIODispatcher(), singletonCImpl.providesCoroutineScopeProvider.get() as CoroutineScope)

        73 -> return NewContentNotification(singletonCImpl.uriUtilProvider.get() as UriUtil, singletonCImpl.notificationUtilProvider.get() as NotificationUtil,
            singletonCImpl.analyticsUtil(), singletonCImpl.languageNotificationRepositoryProvider.get() as LanguageNotificationRepository,
            singletonCImpl.providesCoroutineScopeProvider.get() as CoroutineScope)

        74 -> return ScreensRepository(singletonCImpl.provideFilesystemProvider.get() as FileSystem,
            singletonCImpl.provideDevicePreferenceDataSourceProvider.get() as DevicePreferenceDataSource,
            singletonCImpl.applicationContextModule.context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager,
            singletonCImpl.provideUserDataDatabaseProvider.get() as UserDataDatabase, singletonCImpl.languageRepositoryProvider.get() as LanguageRepository,
            singletonCImpl.provideGLBitmapFileUtilProvider.get() as GLBitmapFileUtil, singletonCImpl.provideGLFileUtilProvider.get() as GLFileUtil,
            AppModule_ProvideGsonFactory.providesIODispatcher(), singletonCImpl.providesCoroutineScopeProvider.get() as CoroutineScope)

        75 -> return SearchDatabaseRepository(singletonCImpl.provideFilesystemProvider.get() as FileSystem)

        76 -> return VerseQuoteOfTheDayRepository(singletonCImpl.provideVerseOfTheDayDatabaseProvider.get() as VerseOfTheDayDatabase,
            singletonCImpl.provideQuoteOfTheDayDatabaseProvider.get() as QuoteOfTheDayDatabase)

        77 -> {
          val application: Context = Observable.getApplication(singletonCImpl.applicationContextModule.context)
          // Separate file from quoteoftheday.db (id 78). Both are combined in
          // VerseQuoteOfTheDayRepository (76). No migration is registered for this builder.
          val absolutePath = application.getDatabasePath("verseoftheday.db").absolutePath
          val builder = Room.databaseBuilder<VerseOfTheDayDatabase>(application, absolutePath)
          builder.setDriver(StartStopTokensImpl(4))
          return builder.build()
        }

        78 -> {
          val application: Context = Observable.getApplication(singletonCImpl.applicationContextModule.context)
          // No migration is registered here either.
          val absolutePath = application.getDatabasePath("quoteoftheday.db").absolutePath
          val builder = Room.databaseBuilder<QuoteOfTheDayDatabase>(application, absolutePath)
          builder.setDriver(StartStopTokensImpl(4))
          return builder.build()
        }

        79 -> return CatalogServiceUtil(singletonCImpl.provideDevSettingsRepositoryProvider.get() as DevSettingsRepository,
            singletonCImpl.remoteConfigProvider.get() as RemoteConfig, singletonCImpl.provideCatalogServiceProvider.get() as CatalogService,
            singletonCImpl.provideRoleCatalogServiceProvider.get() as RoleCatalogService, singletonCImpl.downloadRepositoryProvider.get() as DownloadRepository,
            singletonCImpl.provideCatalogRepositoryProvider.get() as CatalogRepository, singletonCImpl.provideAuthenticationManagerProvider.get() as AuthenticationManager,
            singletonCImpl.networkUtilProvider.get() as NetworkUtil)

        80 -> {
          val client = singletonCImpl.getAuthenticatedClientProvider.get() as OkHttpClient
          val remoteConfig = singletonCImpl.remoteConfigProvider.get() as RemoteConfig
          val json = singletonCImpl.provideJsonProvider.get() as Json
          // Unlike CatalogService (id 54), which is built on the standard client, this service
          // uses the client from id 81, so every call goes through AuthenticationInterceptor.
          val builder = Retrofit.Builder()
          // The base URL is read from RemoteConfig once, when this binding is created. The built
          // service keeps that URL even if the remote value changes later. Retrofit's baseUrl
          // throws IllegalArgumentException if the value is not a valid HTTP URL or has a path
          // that does not end in "/".
          builder.baseUrl(remoteConfig.getString("oauthRoleBaseContentBaseUrl"))
          builder.client(client)
          // The converter factory is registered for "application/json". Response bodies are parsed
          // by the kotlinx Json from id 41, not by Gson.
          builder.addConverterFactory(json.asConverterFactory("application/json".toMediaType()))
          return builder.build().create(RoleCatalogService::class.java)
        }

        81 -> {
          // This client is shared by RoleCatalogService (80) and SearchService (93).
          val authenticationManager = singletonCImpl.provideAuthenticationManagerProvider.get() as AuthenticationManager
          val settingsRepository = singletonCImpl.provideSettingsRepositoryProvider.get() as SettingsRepository
          val builder = OkHttpClient.Builder()
          // OkHttp runs application interceptors in the order they are added. The authentication
          // interceptor therefore sees each request before anything setupStandardHeader adds after
          // it.
          builder.addInterceptor(AuthenticationInterceptor(authenticationManager))
          // setupStandardHeader receives the builder itself and SettingsRepository, so any headers
          // it adds depend on settings state when this client is created.
          ServiceModule.setupStandardHeader(builder, settingsRepository)
          return builder.build()
        }

        82 -> return DownloadUriBuilder(singletonCImpl.provideCatalogRepositoryProvider.get() as CatalogRepository,
            singletonCImpl.provideDevSettingsRepositoryProvider.get() as DevSettingsRepository, singletonCImpl.remoteConfigProvider.get() as RemoteConfig)

        83 -> {
          val remoteConfig = singletonCImpl.remoteConfigProvider.get() as RemoteConfig
          val engine = OkHttpEngine(OkHttpConfig())
          // Plugins are installed in this order inside the config block: Logging, Resources,
          // ContentNegotiation, then the default request taken from RemoteConfig. This client has
          // no Okta auth plugin, unlike the clients from ids 90 and 99. It is passed to
          // CatalogAssetsUtil (72).
          return HttpClient(engine) {
            install(Logging, AppModuleCompanionLambda9(15))
            install(Resources)
            install(ContentNegotiation, AppModuleCompanionLambda9(16))
            defaultRequest(ServiceModuleLambda0(remoteConfig, 3))
          }
        }

        84 -> return OfflineSearchUtil(Observable.getApplication(singletonCImpl.applicationContextModule.context), singletonCImpl.provideFilesystemProvider.get() as FileSystem,
            singletonCImpl.workSchedulerProvider.get() as WorkScheduler, singletonCImpl.downloadRepositoryProvider.get() as DownloadRepository,
            singletonCImpl.provideSettingsRepositoryProvider.get() as SettingsRepository)

        // GLConfig reads device preferences, dev preferences and restrictions through three
        // separate providers. It holds no SettingsRepository.
        85 -> return GLConfig(singletonCImpl.provideDevicePreferenceDataSourceProvider.get() as DevicePreferenceDataSource,
            singletonCImpl.provideDevPreferenceDataSourceProvider.get() as DevPreferenceDataSource, singletonCImpl.restrictionsUtilProvider.get() as RestrictionsUtil)

        // Same non-null cast as id 74: a null RestrictionsManager throws here, at construction
        // time.
        86 -> return RestrictionsUtil(singletonCImpl.applicationContextModule.context.getSystemService(Context.RESTRICTIONS_SERVICE) as RestrictionsManager)

        87 -> return SystemThemeManager(singletonCImpl.provideSettingsRepositoryProvider.get() as SettingsRepository)

        // The factory holds this provider and an id. Its objects are created through it when the
        // factory is used, not when the factory is returned.
        88 -> return AssistedFactoryImpl(this, 0)

        89 -> return AiSearchAssistantService(singletonCImpl.getAiSearchAssistantServiceClientProvider.get() as HttpClient)

        90 -> {
          val authenticationManager = singletonCImpl.provideAuthenticationManagerProvider.get() as AuthenticationManager
          val remoteConfig = singletonCImpl.remoteConfigProvider.get() as RemoteConfig
          val engine = OkHttpEngine(OkHttpConfig())
          // Configuration is passed as a function object built with remoteConfig, not as an inline
          // block. Any base request settings it applies therefore come from the RemoteConfig
          // fetched just above.
          val client = HttpClient(engine, ServiceModuleLambda0(remoteConfig, 0))
          // The auth plugin is installed on the already-built client, so it applies to every
          // request made through the returned instance.
          Frame.`installOktaAuthPlugin$default`(client, authenticationManager, true)
          return client
        }

        // Same factory type as id 88 with a different id, so it produces a different binding.
        91 -> return AssistedFactoryImpl(this, 21)

        // SearchRepository holds both the local search database repository and the remote
        // SearchService (93). The latter triggers the blocking base URL lookup described there.
        92 -> return SearchRepository(singletonCImpl.provideCatalogDatabaseRepositoryProvider.get() as CatalogDatabaseRepository,
            singletonCImpl.provideContentDatabaseRepositoryProvider.get() as ContentDatabaseRepository, singletonCImpl.provideUserDataDatabaseProvider.get() as UserDataDatabase,
            singletonCImpl.provideSearchDatabaseRepositoryProvider.get() as SearchDatabaseRepository, singletonCImpl.provideGlDatabaseProvider.get() as GlDatabase,
            singletonCImpl.provideCatalogRepositoryProvider.get() as CatalogRepository, singletonCImpl.provideContentRepositoryProvider.get() as ContentRepository,
            singletonCImpl.provideDevicePreferenceDataSourceProvider.get() as DevicePreferenceDataSource,
            singletonCImpl.provideDevPreferenceDataSourceProvider.get() as DevPreferenceDataSource, singletonCImpl.networkUtilProvider.get() as NetworkUtil,
            singletonCImpl.provideSearchServiceProvider.get() as SearchService, singletonCImpl.searchServiceUtilProvider.get() as SearchServiceUtil,
            singletonCImpl.workSchedulerProvider.get() as WorkScheduler, singletonCImpl.provideFilesystemProvider.get() as FileSystem,
            AppModule_ProvideGsonFactory.providesIODispatcher(), singletonCImpl.providesCoroutineScopeProvider.get() as CoroutineScope)

        93 -> {
          val client = singletonCImpl.getAuthenticatedClientProvider.get() as OkHttpClient
          val devSettingsRepository = singletonCImpl.provideDevSettingsRepositoryProvider.get() as DevSettingsRepository
          val json = singletonCImpl.provideJsonProvider.get() as Json
          // newBuilder() makes a builder that starts from the authenticated client's settings and
          // shares its connection pool and dispatcher, so SearchService traffic reuses those
          // connections. The client's interceptors are copied too.
          val clientBuilder = client.newBuilder()
          // The base url depends on the server type selected in the dev settings
          val baseUrl = runBlocking(EmptyCoroutineContext, ServiceModuleGetMadServiceClientServerType(devSettingsRepository, null, 4)) as String
          // runBlocking suspends nothing. It blocks whichever thread asked for SearchService until
          // the server type has been read, because Retrofit needs a concrete base URL string
          // before build(). The cast to String fails if that call yields anything else.
          val builder = Retrofit.Builder()
          builder.baseUrl(baseUrl)
          builder.client(clientBuilder.build())
          // Responses are decoded with the shared kotlinx Json instance, the same one passed to
          // SearchRepository and other bindings. Changing its configuration in id 41 changes
          // parsing here too.
          builder.addConverterFactory(json.asConverterFactory("application/json".toMediaType()))
          return builder.build().create(SearchService::class.java)
        }

        // SearchServiceUtil shares the same SearchService instance that SearchRepository receives,
        // both taken from provideSearchServiceProvider.
        94 -> return SearchServiceUtil(singletonCImpl.provideSearchServiceProvider.get() as SearchService,
            singletonCImpl.provideDevSettingsRepositoryProvider.get() as DevSettingsRepository)

        95 -> return AssistedFactoryImpl(this, 23)

        96 -> return AssistedFactoryImpl(this, 24)

        97 -> {
          val fileSystem = singletonCImpl.provideFilesystemProvider.get() as FileSystem
          val settingsRepository = singletonCImpl.provideSettingsRepositoryProvider.get() as SettingsRepository
          val devSettingsRepository = singletonCImpl.provideDevSettingsRepositoryProvider.get() as DevSettingsRepository
          val annotationRepository = singletonCImpl.provideAnnotationRepositoryProvider.get() as AnnotationRepository
          val customCollectionRepository = singletonCImpl.provideCustomCollectionRepositoryProvider.get() as CustomCollectionRepository
          // StudyPlanRepository (67) and CustomCollectionRepository (70) already each hold a
          // WorkScheduler, so requesting AnnotationSync builds those repositories first if they do
          // not exist yet.
          val studyPlanRepository = singletonCImpl.provideStudyPlanRepositoryProvider.get() as StudyPlanRepository
          val userDataDatabase = singletonCImpl.provideUserDataDatabaseProvider.get() as UserDataDatabase
          val annotationService = singletonCImpl.provideAnnotationServiceProvider.get() as AnnotationService
          val annotationChangeProcessor = singletonCImpl.provideAnnotationChangeProcessorProvider.get() as AnnotationChangeProcessor
          val networkUtil = singletonCImpl.networkUtilProvider.get() as NetworkUtil
          val fileUtil = singletonCImpl.provideGLFileUtilProvider.get() as GLFileUtil
          val authenticationManager = singletonCImpl.provideAuthenticationManagerProvider.get() as AuthenticationManager
          val timeUtil = singletonCImpl.ldsTimeUtilProvider.get() as LdsTimeUtil
          val crashlytics = singletonCImpl.provideCrashlyticsProvider.get() as FirebaseCrashlytics
          val gson = singletonCImpl.provideGsonProvider.get() as Gson
          val json = singletonCImpl.provideJsonProvider.get() as Json
          val ioDispatcher = AppModule_ProvideGsonFactory.providesIODispatcher()
          val workScheduler = singletonCImpl.workSchedulerProvider.get() as WorkScheduler
          val remoteConfig = singletonCImpl.remoteConfigProvider.get() as RemoteConfig
          val externalIntents = singletonCImpl.externalIntentsProvider.get() as ExternalIntents
          // AnnotationSync receives both a Gson and a kotlinx Json instance. Several
          // collaborators, namely WorkScheduler, ExternalIntents, RemoteConfig,
          // AuthenticationManager and FirebaseCrashlytics, are handed over only inside function
          // objects built from the instances fetched above.
          return AnnotationSync(fileSystem, settingsRepository, devSettingsRepository, annotationRepository, customCollectionRepository, studyPlanRepository,
              userDataDatabase, annotationService, annotationChangeProcessor, networkUtil, fileUtil, timeUtil, ioDispatcher, gson, json,
              SyncModuleLambda1(workScheduler, 0), SyncModuleLambda2(externalIntents, 0), SyncModuleLambda3(remoteConfig, 0),
              SyncModuleProvideAnnotationSync4(authenticationManager, null, 0), `Pager$flow$2`(remoteConfig, null, 1),
              `CodecsKt$$ExternalSyntheticLambda1`(crashlytics, 21))
        }

        98 -> return AnnotationService(singletonCImpl.getAnnotationServiceClientProvider.get() as HttpClient)

        99 -> {
          val authenticationManager = singletonCImpl.provideAuthenticationManagerProvider.get() as AuthenticationManager
          val devSettingsRepository = singletonCImpl.provideDevSettingsRepositoryProvider.get() as DevSettingsRepository
          val engine = OkHttpEngine(OkHttpConfig())
          // Same plugin set as id 83, but the default request is built from DevSettingsRepository
          // instead of RemoteConfig. That ties this client's defaults to the dev settings, not to
          // remote values.
          val client = HttpClient(engine) {
            install(Logging, AppModuleCompanionLambda9(8))
            install(Resources)
            install(ContentNegotiation, AppModuleCompanionLambda9(9))
            defaultRequest(ServiceModuleLambda12(devSettingsRepository, 2))
          }
          // Auth is added after construction, as in id 90. The returned client is the one
          // AnnotationService (98) sends requests through.
          Frame.`installOktaAuthPlugin$default`(client, authenticationManager, true)
          return client
        }

        else -> throw AssertionError(id)
      }
    }
  }
}

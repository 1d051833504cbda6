package org.valnoria.ldssa

import com.google.firebase.FirebaseApp
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import dagger.internal.Provider
import io.grpc.okhttp.OkHttpFrameLogger
import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.`HttpClient$$ExternalSyntheticLambda1`
import io.ktor.client.engine.okhttp.OkHttpConfig
import io.ktor.client.engine.okhttp.OkHttpEngine
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.plugins.logging.Logging_2
import io.ktor.client.plugins.resources.Resources
import io.ktor.http.`CodecsKt$$ExternalSyntheticLambda1`
import io.ktor.util.asConverterFactory
import io.ktor.util.checkNotNullFromProvides
import io.ktor.websocket.Frame
import io.reactivex.Observable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okio.FileSystem
import org.valdaza.mobile.commons.network.NetworkUtil
import org.valdaza.mobile.commons.util.LdsTimeUtil
import org.valnoria.ldsaccount.okta.AuthenticationManager
import org.valnoria.ldssa.inject.`AppModule$Companion$$ExternalSyntheticLambda9`
import org.valnoria.ldssa.inject.AppModule_ProvideGsonFactory
import org.valnoria.ldssa.inject.DatastoreModule_ProvideDevDataStoreFactory
import org.valnoria.ldssa.inject.EnvironmentProvider
import org.valnoria.ldssa.inject.`RepositoryModule$providePlaylistRepository$2`
import org.valnoria.ldssa.inject.`SyncModule$$ExternalSyntheticLambda0`
import org.valnoria.ldssa.inject.`SyncModule$$ExternalSyntheticLambda1`
import org.valnoria.ldssa.intent.ExternalIntents
import org.valnoria.ldssa.intent.InternalIntents
import org.valnoria.ldssa.media.MediaManager
import org.valnoria.ldssa.media.texttospeech.TextToSpeechPlayer
import org.valnoria.ldssa.model.SharedWithMeRepository
import org.valnoria.ldssa.model.firebase.FirebaseMobileServices
import org.valnoria.ldssa.model.remoteconfig.RemoteConfig
import org.valnoria.ldssa.model.repository.BannerRepository
import org.valnoria.ldssa.model.repository.ComeFollowMeCardRepository
import org.valnoria.ldssa.model.repository.DownloadRepository
import org.valnoria.ldssa.model.repository.DownloadedContentRepository
import org.valnoria.ldssa.model.repository.HelpTipsRepository
import org.valnoria.ldssa.model.repository.HomeScreenRepository
import org.valnoria.ldssa.model.repository.MediaHistoryRepository
import org.valnoria.ldssa.model.repository.MediaRepository
import org.valnoria.ldssa.model.repository.PatriarchalBlessingRepository
import org.valnoria.ldssa.model.repository.PlaylistRepository
import org.valnoria.ldssa.model.repository.ScreensRepository
import org.valnoria.ldssa.model.repository.VerseQuoteOfTheDayRepository
import org.valnoria.ldssa.model.repository.language.LanguageRepository
import org.valnoria.ldssa.model.webservice.`ServiceModule$$ExternalSyntheticLambda0`
import org.valnoria.ldssa.model.webservice.`ServiceModule$$ExternalSyntheticLambda12`
import org.valnoria.ldssa.model.webservice.banner.BannerService
import org.valnoria.ldssa.model.webservice.catalog.CatalogServiceUtil
import org.valnoria.ldssa.model.webservice.dailystreak.DailyStudyStreakService
import org.valnoria.ldssa.model.webservice.featuredstudyplans.FeaturedStudyPlanService
import org.valnoria.ldssa.model.webservice.helptips.HelpTipsService
import org.valnoria.ldssa.model.webservice.imageoftheweek.ImageOfTheWeekService
import org.valnoria.ldssa.model.webservice.patriarchalblessing.PatriarchalBlessingService
import org.valnoria.ldssa.model.webservice.quote.VerseQuoteOfTheDayService
import org.valnoria.ldssa.model.webservice.searchterm.SearchTermService
import org.valnoria.ldssa.model.webservice.unitprogram.UnitProgramService
import org.valnoria.ldssa.model.webservice.user.UserService
import org.valnoria.ldssa.shared.analytics.Analytics
import org.valnoria.ldssa.shared.model.datastore.DevicePreferenceDataSource
import org.valnoria.ldssa.shared.model.db.banner.BannerDatabase
import org.valnoria.ldssa.shared.model.db.catalog.CatalogDatabaseRepository
import org.valnoria.ldssa.shared.model.db.content.ContentDatabaseRepository
import org.valnoria.ldssa.shared.model.db.featuredstudyplan.FeaturedStudyPlanDatabase
import org.valnoria.ldssa.shared.model.db.gl.GlDatabase
import org.valnoria.ldssa.shared.model.db.helptips.HelpTipsDatabaseRepository
import org.valnoria.ldssa.shared.model.db.imageoftheweek.ImageOfTheWeekDatabase
import org.valnoria.ldssa.shared.model.db.sacredmusic.SacredMusicDatabase
import org.valnoria.ldssa.shared.model.db.searchterms.SearchTermsDatabase
import org.valnoria.ldssa.shared.model.db.unitprogram.UnitProgramDatabase
import org.valnoria.ldssa.shared.model.db.userdata.UserDataDatabase
import org.valnoria.ldssa.shared.model.repository.AnnotationRepository
import org.valnoria.ldssa.shared.model.repository.CatalogRepository
import org.valnoria.ldssa.shared.model.repository.ContentRepository
import org.valnoria.ldssa.shared.model.repository.DevSettingsRepository
import org.valnoria.ldssa.shared.model.repository.DownloadCatalogRepository
import org.valnoria.ldssa.shared.model.repository.SacredMusicRepository
import org.valnoria.ldssa.shared.model.repository.SettingsRepository
import org.valnoria.ldssa.shared.model.repository.StudyPlanRepository
import org.valnoria.ldssa.shared.model.webservice.annotation.AnnotationService
import org.valnoria.ldssa.shared.model.webservice.mobilecdn.MobileCdnService
import org.valnoria.ldssa.shared.sync.sacredmusic.SacredMusicSync
import org.valnoria.ldssa.shared.usecase.GetFilteredAudioVoiceTypesUseCase
import org.valnoria.ldssa.shared.util.GLFileUtil
import org.valnoria.ldssa.sync.banner.BannerSync
import org.valnoria.ldssa.sync.comefollowme.ComeFollowMeSync
import org.valnoria.ldssa.sync.featuredstudyplans.FeaturedStudyPlansSync
import org.valnoria.ldssa.sync.imageoftheweek.ImageOfTheWeekSync
import org.valnoria.ldssa.sync.patriarchalblessing.PatriarchalBlessingSync
import org.valnoria.ldssa.sync.playlist.PlaylistSync
import org.valnoria.ldssa.sync.searchterm.SearchTermSync
import org.valnoria.ldssa.sync.sharedwithme.SharedWithMeSync
import org.valnoria.ldssa.sync.streak.DailyStudyStreakSync
import org.valnoria.ldssa.sync.tips.HelpTipsSync
import org.valnoria.ldssa.sync.unitprogram.UnitProgramInfoSync
import org.valnoria.ldssa.sync.unitprogram.UnitProgramSync
import org.valnoria.ldssa.sync.unitprogram.UnitProgramSyncProcessor
import org.valnoria.ldssa.sync.unitprogram.UnitProgramUtil
import org.valnoria.ldssa.sync.user.UserInfoSync
import org.valnoria.ldssa.ui.notification.NotificationUtil
import org.valnoria.ldssa.ui.notification.alarm.AlarmUtil
import org.valnoria.ldssa.ui.notification.alarm.BannerEventAlarmUtil
import org.valnoria.ldssa.ui.notification.ui.BannerEventNotification
import org.valnoria.ldssa.ui.notification.ui.BannerFeatureNotification
import org.valnoria.ldssa.ui.notification.ui.EldersQuorumAdminNotification
import org.valnoria.ldssa.ui.notification.ui.EldersQuorumMemberNotification
import org.valnoria.ldssa.ui.notification.ui.HymnsAdminNotification
import org.valnoria.ldssa.ui.notification.ui.PrayerStudyNotification
import org.valnoria.ldssa.ui.notification.ui.VerseQuoteOfTheDayNotification
import org.valnoria.ldssa.util.BannerUtil
import org.valnoria.ldssa.util.CastShareUtil
import org.valnoria.ldssa.util.CatalogAssetsUtil
import org.valnoria.ldssa.util.ComeFollowMeUtil
import org.valnoria.ldssa.util.ContentRenderer
import org.valnoria.ldssa.util.FontsUpdateUtil
import org.valnoria.ldssa.util.GLNetworkUtil
import org.valnoria.ldssa.util.GeneralConferenceUtil
import org.valnoria.ldssa.util.MediaUtil
import org.valnoria.ldssa.util.NavigationUtil
import org.valnoria.ldssa.util.PatriarchalBlessingUtil
import org.valnoria.ldssa.util.RelatedVideoUtil
import org.valnoria.ldssa.util.ShareUtil
import org.valnoria.ldssa.util.StartupUtil
import org.valnoria.ldssa.util.StylesUpdateUtil
import org.valnoria.ldssa.util.UriUtil
import org.valnoria.ldssa.util.UserPhotoAssetUtil
import org.valnoria.ldssa.util.VerseQuoteOfTheDayUtil
import org.valnoria.ldssa.work.WorkScheduler
import retrofit2.Retrofit

/**
 * Container for the singleton component. Everything it holds is reached through SingletonCImpl and
 * the SwitchingProvider nested in it.
 */
class DaggerApp_HiltComponents_SingletonC {
    /**
     * Holds the module instances (syncModule, serviceModule, databaseModule, appModule,
     * applicationContextModule) and the provider fields that SwitchingProvider reads. Every
     * dependency below is looked up on this object when its case runs, not when the
     * SwitchingProvider is constructed.
     */
    internal class SingletonCImpl {
        /**
         * Builds singleton bindings, selected by an integer id.
         */
        class SwitchingProvider<T>(
            @JvmField val singletonCImpl: org.valnoria.ldssa.DaggerApp_HiltComponents_SingletonC.SingletonCImpl,
            @JvmField val id: Int
        ) : Provider<T> {

            /**
             * Creates the binding for ids 100 to 199.
             */
            fun get1(): Any {
                // The id picks exactly one branch. Any id outside the listed cases reaches the
                // else branch and throws AssertionError carrying that id, so an id that does not
                // match this table fails on its first lookup instead of building the wrong object.
                // The result is typed Any, so whoever asked for a T only finds out the branch
                // returned something else when it uses the value.
                return when (id) {
                    100 -> {
                        // Each `.get() as X` fetches the dependency at the moment this case runs
                        // and casts it without a compile-time check. If a provider's binding ever
                        // changes type, the failure is a ClassCastException here at run time, not
                        // a build error. syncModule is passed first as the module receiver, even
                        // though the factory class name mentions a datastore.
                        DatastoreModule_ProvideDevDataStoreFactory.provideAnnotationChangeProcessor(
                            singletonCImpl.syncModule,
                            singletonCImpl.provideFilesystemProvider.get() as FileSystem,
                            singletonCImpl.provideGLFileUtilProvider.get() as GLFileUtil,
                            singletonCImpl.ldsTimeUtilProvider.get() as LdsTimeUtil,
                            singletonCImpl.provideCatalogRepositoryProvider.get() as CatalogRepository,
                            singletonCImpl.provideAnnotationRepositoryProvider.get() as AnnotationRepository,
                            singletonCImpl.provideGsonProvider.get() as Gson,
                            singletonCImpl.provideJsonProvider.get() as Json,
                            singletonCImpl.screensRepositoryProvider.get() as ScreensRepository
                        )
                    }
                    101 -> {
                        // Takes no arguments, so building it never triggers any other provider.
                        // Several cases below (BannerSync, FeaturedStudyPlansSync, SearchTermSync
                        // and others) read it back through ldsTimeUtilProvider.
                        LdsTimeUtil()
                    }
                    102 -> {
                        // Only appModule is needed. The resulting Gson is handed out through
                        // provideGsonProvider to cases 100, 160 and 165, which also receive a
                        // kotlinx Json, so both serializers must stay available.
                        AppModule_ProvideGsonFactory.provideGson(
                            singletonCImpl.appModule
                        )
                    }
                    103 -> {
                        // This case returns an object that captures this SwitchingProvider and the
                        // number 25 instead of building a dependency here. Each case of this form
                        // uses a different number, and the number is passed exactly as it stands.
                        `DaggerApp_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider$1`(this, 25)
                    }
                    104 -> {
                        // Same form as the case above, with the number 26.
                        `DaggerApp_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider$1`(this, 26)
                    }
                    105 -> {
                        // Building BannerSync first builds or fetches the banner service, the
                        // banner database, the device preferences, NetworkUtil, LdsTimeUtil and
                        // the app coroutine scope, so the first request can fan out into several
                        // other cases. Its dispatcher comes from providesIODispatcher() on every
                        // call rather than from a provider field.
                        BannerSync(
                            singletonCImpl.provideBannerServiceProvider.get() as BannerService,
                            singletonCImpl.provideBannerDatabaseProvider.get() as BannerDatabase,
                            singletonCImpl.provideDevicePreferenceDataSourceProvider.get() as DevicePreferenceDataSource,
                            singletonCImpl.networkUtilProvider.get() as NetworkUtil,
                            singletonCImpl.ldsTimeUtilProvider.get() as LdsTimeUtil,
                            singletonCImpl.providesCoroutineScopeProvider.get() as CoroutineScope,
                            AppModule_ProvideGsonFactory.providesIODispatcher()
                        )
                    }
                    106 -> {
                        // The banner service is built on the CDN HttpClient from
                        // getCdnServiceClientProvider, not on the authenticated OkHttpClient, and
                        // it also reads DevSettingsRepository.
                        DatastoreModule_ProvideDevDataStoreFactory.provideBannerService(
                            singletonCImpl.serviceModule,
                            singletonCImpl.getCdnServiceClientProvider.get() as HttpClient,
                            singletonCImpl.provideDevSettingsRepositoryProvider.get() as DevSettingsRepository
                        )
                    }
                    107 -> {
                        // Banner database construction needs only the Application. The Application
                        // is derived from applicationContextModule on each call rather than read
                        // from a provider.
                        AppModule_ProvideGsonFactory.provideBannerDatabase(
                            singletonCImpl.databaseModule,
                            AppModule_ProvideGsonFactory.provideApplication(
                                singletonCImpl.applicationContextModule
                            )
                        )
                    }
                    108 -> {
                        // Same dependency shape as BannerSync, with the featured-study-plan
                        // service and database in place of the banner ones. The IO dispatcher
                        // again comes from providesIODispatcher().
                        FeaturedStudyPlansSync(
                            singletonCImpl.provideFeaturedStudyPlanServiceProvider.get() as FeaturedStudyPlanService,
                            singletonCImpl.provideFeaturedStudyPlanDatabaseProvider.get() as FeaturedStudyPlanDatabase,
                            singletonCImpl.provideDevicePreferenceDataSourceProvider.get() as DevicePreferenceDataSource,
                            singletonCImpl.networkUtilProvider.get() as NetworkUtil,
                            singletonCImpl.ldsTimeUtilProvider.get() as LdsTimeUtil,
                            singletonCImpl.providesCoroutineScopeProvider.get() as CoroutineScope,
                            AppModule_ProvideGsonFactory.providesIODispatcher()
                        )
                    }
                    109 -> {
                        // Uses the CDN client and DevSettingsRepository, like the banner service
                        // in case 106.
                        DatastoreModule_ProvideDevDataStoreFactory.provideFeaturedStudyPlanService(
                            singletonCImpl.serviceModule,
                            singletonCImpl.getCdnServiceClientProvider.get() as HttpClient,
                            singletonCImpl.provideDevSettingsRepositoryProvider.get() as DevSettingsRepository
                        )
                    }
                    110 -> {
                        // Built from the Application only, the same way as the banner database.
                        AppModule_ProvideGsonFactory.provideFeaturedStudyPlanDatabase(
                            singletonCImpl.databaseModule,
                            AppModule_ProvideGsonFactory.provideApplication(
                                singletonCImpl.applicationContextModule
                            )
                        )
                    }
                    111 -> {
                        // Same shape as BannerSync, but its service (case 112) runs on the MAD
                        // client, not the CDN client.
                        SearchTermSync(
                            singletonCImpl.provideSearchTermServiceProvider.get() as SearchTermService,
                            singletonCImpl.provideSearchTermsDatabaseProvider.get() as SearchTermsDatabase,
                            singletonCImpl.provideDevicePreferenceDataSourceProvider.get() as DevicePreferenceDataSource,
                            singletonCImpl.networkUtilProvider.get() as NetworkUtil,
                            singletonCImpl.ldsTimeUtilProvider.get() as LdsTimeUtil,
                            singletonCImpl.providesCoroutineScopeProvider.get() as CoroutineScope,
                            AppModule_ProvideGsonFactory.providesIODispatcher()
                        )
                    }
                    112 -> {
                        // Unlike the CDN-backed services, this one takes only the MAD HttpClient
                        // and no DevSettingsRepository.
                        DatastoreModule_ProvideDevDataStoreFactory.provideSearchTermService(
                            singletonCImpl.serviceModule,
                            singletonCImpl.getMadServiceClientProvider.get() as HttpClient
                        )
                    }
                    113 -> {
                        // The MAD client needs AuthenticationManager, so every service built on it
                        // (search terms, help tips, image of the week) pulls in the authentication
                        // manager the first time it is created.
                        DatastoreModule_ProvideDevDataStoreFactory.getMadServiceClient(
                            singletonCImpl.serviceModule,
                            singletonCImpl.provideAuthenticationManagerProvider.get() as AuthenticationManager,
                            singletonCImpl.provideDevSettingsRepositoryProvider.get() as DevSettingsRepository
                        )
                    }
                    114 -> {
                        // Built from the Application only.
                        DatastoreModule_ProvideDevDataStoreFactory.provideSearchTermsDatabase(
                            singletonCImpl.databaseModule,
                            AppModule_ProvideGsonFactory.provideApplication(
                                singletonCImpl.applicationContextModule
                            )
                        )
                    }
                    115 -> {
                        // Returns an object capturing this provider and the number 27.
                        `DaggerApp_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider$1`(this, 27)
                    }
                    116 -> {
                        // The dispatcher comes from providesIODispatcher(), and the constructor
                        // takes it before the app coroutine scope. Keep that argument order if the
                        // signature changes.
                        MediaHistoryRepository(
                            singletonCImpl.provideSettingsRepositoryProvider.get() as SettingsRepository,
                            singletonCImpl.mediaUtilProvider.get() as MediaUtil,
                            singletonCImpl.provideUserDataDatabaseProvider.get() as UserDataDatabase,
                            AppModule_ProvideGsonFactory.providesIODispatcher(),
                            singletonCImpl.providesCoroutineScopeProvider.get() as CoroutineScope
                        )
                    }
                    117 -> {
                        // Returns an object capturing this provider and the number 28.
                        `DaggerApp_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider$1`(this, 28)
                    }
                    118 -> {
                        // ComeFollowMeSync receives the featured-study-plan service wrapped in
                        // `Hilt_App$1`, not the service itself. It also reads the GL database and
                        // several repositories, so building it can trigger a long chain of other
                        // cases.
                        ComeFollowMeSync(
                            singletonCImpl.remoteConfigProvider.get() as RemoteConfig,
                            singletonCImpl.provideCatalogRepositoryProvider.get() as CatalogRepository,
                            singletonCImpl.comeFollowMeCardRepositoryProvider.get() as ComeFollowMeCardRepository,
                            singletonCImpl.provideContentRepositoryProvider.get() as ContentRepository,
                            singletonCImpl.languageRepositoryProvider.get() as LanguageRepository,
                            singletonCImpl.catalogAssetsUtilProvider.get() as CatalogAssetsUtil,
                            `Hilt_App$1`(singletonCImpl.provideFeaturedStudyPlanServiceProvider.get() as FeaturedStudyPlanService),
                            singletonCImpl.networkUtilProvider.get() as NetworkUtil,
                            singletonCImpl.ldsTimeUtilProvider.get() as LdsTimeUtil,
                            singletonCImpl.uriUtilProvider.get() as UriUtil,
                            singletonCImpl.provideGlDatabaseProvider.get() as GlDatabase,
                            AppModule_ProvideGsonFactory.providesIODispatcher()
                        )
                    }
                    119 -> {
                        // Reads the device preferences, the GL database and the app coroutine
                        // scope. ComeFollowMeSync in case 118 obtains this repository through
                        // comeFollowMeCardRepositoryProvider.
                        ComeFollowMeCardRepository(
                            singletonCImpl.provideDevicePreferenceDataSourceProvider.get() as DevicePreferenceDataSource,
                            singletonCImpl.provideGlDatabaseProvider.get() as GlDatabase,
                            singletonCImpl.providesCoroutineScopeProvider.get() as CoroutineScope
                        )
                    }
                    120 -> {
                        // Returns an object capturing this provider and the number 29.
                        `DaggerApp_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider$1`(this, 29)
                    }
                    121 -> {
                        // Returns an object capturing this provider and the number 1.
                        `DaggerApp_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider$1`(this, 1)
                    }
                    122 -> {
                        // This sync receives AuthenticationManager directly. Its service (case
                        // 123) runs on the authenticated OkHttpClient, not on a Ktor HttpClient.
                        DailyStudyStreakSync(
                            singletonCImpl.getDailyStudyStreakServiceProvider.get() as DailyStudyStreakService,
                            singletonCImpl.networkUtilProvider.get() as NetworkUtil,
                            singletonCImpl.provideAuthenticationManagerProvider.get() as AuthenticationManager,
                            singletonCImpl.ldsTimeUtilProvider.get() as LdsTimeUtil,
                            singletonCImpl.provideUserDataDatabaseProvider.get() as UserDataDatabase,
                            AppModule_ProvideGsonFactory.providesIODispatcher()
                        )
                    }
                    123 -> {
                        // Built with Retrofit-style inputs: the authenticated OkHttpClient,
                        // RemoteConfig and Json, plus DevSettingsRepository.
                        DatastoreModule_ProvideDevDataStoreFactory.getDailyStudyStreakService(
                            singletonCImpl.serviceModule,
                            singletonCImpl.getAuthenticatedClientProvider.get() as OkHttpClient,
                            singletonCImpl.provideDevSettingsRepositoryProvider.get() as DevSettingsRepository,
                            singletonCImpl.remoteConfigProvider.get() as RemoteConfig,
                            singletonCImpl.provideJsonProvider.get() as Json
                        )
                    }
                    124 -> {
                        // Returns an object capturing this provider and the number 2.
                        `DaggerApp_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider$1`(this, 2)
                    }
                    125 -> {
                        // Returns an object capturing this provider and the number 3.
                        `DaggerApp_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider$1`(this, 3)
                    }
                    126 -> {
                        // Returns an object capturing this provider and the number 4.
                        `DaggerApp_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider$1`(this, 4)
                    }
                    127 -> {
                        // Takes the same eight dependencies in the same order as StylesUpdateUtil
                        // in case 168. Both read CatalogServiceUtil, RemoteConfig and the CDN
                        // client.
                        FontsUpdateUtil(
                            singletonCImpl.provideFilesystemProvider.get() as FileSystem,
                            singletonCImpl.provideSettingsRepositoryProvider.get() as SettingsRepository,
                            singletonCImpl.provideDevSettingsRepositoryProvider.get() as DevSettingsRepository,
                            singletonCImpl.provideGLFileUtilProvider.get() as GLFileUtil,
                            singletonCImpl.networkUtilProvider.get() as NetworkUtil,
                            singletonCImpl.catalogServiceUtilProvider.get() as CatalogServiceUtil,
                            singletonCImpl.remoteConfigProvider.get() as RemoteConfig,
                            singletonCImpl.getCdnServiceClientProvider.get() as HttpClient
                        )
                    }
                    128 -> {
                        // Returns an object capturing this provider and the number 5.
                        `DaggerApp_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider$1`(this, 5)
                    }
                    129 -> {
                        // Depends only on the GL database.
                        DownloadedContentRepository(
                            singletonCImpl.provideGlDatabaseProvider.get() as GlDatabase
                        )
                    }
                    130 -> {
                        // Returns an object capturing this provider and the number 6.
                        `DaggerApp_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider$1`(this, 6)
                    }
                    131 -> {
                        // Returns an object capturing this provider and the number 7.
                        `DaggerApp_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider$1`(this, 7)
                    }
                    132 -> {
                        // Returns an object capturing this provider and the number 8.
                        `DaggerApp_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider$1`(this, 8)
                    }
                    133 -> {
                        // Unlike the other syncs, this one reads LanguageRepository and a
                        // help-tips database repository instead of device preferences.
                        HelpTipsSync(
                            singletonCImpl.provideHelpTipsServiceProvider.get() as HelpTipsService,
                            singletonCImpl.provideHelpTipsDatabaseRepositoryProvider.get() as HelpTipsDatabaseRepository,
                            singletonCImpl.languageRepositoryProvider.get() as LanguageRepository,
                            singletonCImpl.networkUtilProvider.get() as NetworkUtil,
                            singletonCImpl.ldsTimeUtilProvider.get() as LdsTimeUtil,
                            singletonCImpl.providesCoroutineScopeProvider.get() as CoroutineScope,
                            AppModule_ProvideGsonFactory.providesIODispatcher()
                        )
                    }
                    134 -> {
                        // Built on the MAD client, so it depends on AuthenticationManager through
                        // case 113.
                        DatastoreModule_ProvideDevDataStoreFactory.provideHelpTipsService(
                            singletonCImpl.serviceModule,
                            singletonCImpl.getMadServiceClientProvider.get() as HttpClient
                        )
                    }
                    135 -> {
                        // Returns an object capturing this provider and the number 9.
                        `DaggerApp_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider$1`(this, 9)
                    }
                    136 -> {
                        // Built from the Application only. Cases 170, 172 and 173 all read this
                        // database back through provideUnitProgramDatabaseProvider.
                        DatastoreModule_ProvideDevDataStoreFactory.provideUnitProgramDatabase(
                            singletonCImpl.databaseModule,
                            AppModule_ProvideGsonFactory.provideApplication(
                                singletonCImpl.applicationContextModule
                            )
                        )
                    }
                    137 -> {
                        // The last argument is the FirebaseAuth from
                        // provideAuthMobileServicesProvider. Building this object therefore
                        // requires a FirebaseApp first, through case 141.
                        FirebaseMobileServices(
                            singletonCImpl.provideAuthenticationManagerProvider.get() as AuthenticationManager,
                            singletonCImpl.provideSettingsRepositoryProvider.get() as SettingsRepository,
                            singletonCImpl.environmentProvider.get() as EnvironmentProvider,
                            singletonCImpl.networkUtilProvider.get() as NetworkUtil,
                            singletonCImpl.provideAuthMobileServicesProvider.get() as FirebaseAuth
                        )
                    }
                    138 -> {
                        // Both the production and the stage unit-program services are built
                        // whenever EnvironmentProvider is built, even though both come from the
                        // same authenticated client, RemoteConfig and Json.
                        EnvironmentProvider(
                            singletonCImpl.provideDevSettingsRepositoryProvider.get() as DevSettingsRepository,
                            singletonCImpl.getUnitProgramServiceProdProvider.get() as UnitProgramService,
                            singletonCImpl.getUnitProgramServiceStageProvider.get() as UnitProgramService
                        )
                    }
                    139 -> {
                        // Takes the same inputs as the stage variant in case 140. Only the factory
                        // method differs.
                        DatastoreModule_ProvideDevDataStoreFactory.getUnitProgramServiceProd(
                            singletonCImpl.serviceModule,
                            singletonCImpl.getAuthenticatedClientProvider.get() as OkHttpClient,
                            singletonCImpl.remoteConfigProvider.get() as RemoteConfig,
                            singletonCImpl.provideJsonProvider.get() as Json
                        )
                    }
                    140 -> {
                        // Takes the same inputs as the production variant in case 139.
                        DatastoreModule_ProvideDevDataStoreFactory.getUnitProgramServiceStage(
                            singletonCImpl.serviceModule,
                            singletonCImpl.getAuthenticatedClientProvider.get() as OkHttpClient,
                            singletonCImpl.remoteConfigProvider.get() as RemoteConfig,
                            singletonCImpl.provideJsonProvider.get() as Json
                        )
                    }
                    141 -> {
                        // provideFirebaseMobileServicesProvider is cast to FirebaseApp here, not
                        // to the FirebaseMobileServices class built in case 137. FirebaseAuth
                        // cannot be created until that FirebaseApp exists.
                        AppModule_ProvideGsonFactory.provideAuthMobileServices(
                            singletonCImpl.appModule,
                            singletonCImpl.provideFirebaseMobileServicesProvider.get() as FirebaseApp
                        )
                    }
                    142 -> {
                        // Builds the FirebaseApp-typed value from the Application alone.
                        AppModule_ProvideGsonFactory.provideFirebaseMobileServices(
                            singletonCImpl.appModule,
                            AppModule_ProvideGsonFactory.provideApplication(
                                singletonCImpl.applicationContextModule
                            )
                        )
                    }
                    143 -> {
                        // Reads the same FirebaseApp-typed provider as the auth binding, so auth
                        // and the Firestore binding share whatever that provider returns.
                        AppModule_ProvideGsonFactory.provideFirestoreMobileServices(
                            singletonCImpl.appModule,
                            singletonCImpl.provideFirebaseMobileServicesProvider.get() as FirebaseApp
                        )
                    }
                    144 -> {
                        // Returns an object capturing this provider and the number 10.
                        `DaggerApp_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider$1`(this, 10)
                    }
                    145 -> {
                        // The database comes first and the service second here, the reverse of the
                        // other syncs. Keep this order when editing the constructor call.
                        ImageOfTheWeekSync(
                            singletonCImpl.provideImageOfTheWeekDatabaseProvider.get() as ImageOfTheWeekDatabase,
                            singletonCImpl.provideImageOfTheWeekServiceProvider.get() as ImageOfTheWeekService,
                            singletonCImpl.provideDevicePreferenceDataSourceProvider.get() as DevicePreferenceDataSource,
                            singletonCImpl.networkUtilProvider.get() as NetworkUtil,
                            singletonCImpl.ldsTimeUtilProvider.get() as LdsTimeUtil,
                            singletonCImpl.providesCoroutineScopeProvider.get() as CoroutineScope,
                            AppModule_ProvideGsonFactory.providesIODispatcher()
                        )
                    }
                    146 -> {
                        // Built from the Application only.
                        AppModule_ProvideGsonFactory.provideImageOfTheWeekDatabase(
                            singletonCImpl.databaseModule,
                            AppModule_ProvideGsonFactory.provideApplication(
                                singletonCImpl.applicationContextModule
                            )
                        )
                    }
                    147 -> {
                        // Constructed directly on the MAD client rather than through a module
                        // factory.
                        ImageOfTheWeekService(
                            singletonCImpl.getMadServiceClientProvider.get() as HttpClient
                        )
                    }
                    148 -> {
                        // Returns an object capturing this provider and the number 11.
                        `DaggerApp_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider$1`(this, 11)
                    }
                    149 -> {
                        // Returns an object capturing this provider and the number 12.
                        `DaggerApp_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider$1`(this, 12)
                    }
                    150 -> {
                        // Every dependency is fetched into a local variable before the constructor
                        // call, so the fetch order is fixed: service, database, preferences, then
                        // network.
                        val mobileCdnService = singletonCImpl.provideMobileCdnServiceProvider.get() as MobileCdnService
                        val sacredMusicDatabase = singletonCImpl.provideSacredMusicDatabaseProvider.get() as SacredMusicDatabase
                        val devicePreferenceDataSource = singletonCImpl.provideDevicePreferenceDataSourceProvider.get() as DevicePreferenceDataSource
                        val networkUtil = singletonCImpl.networkUtilProvider.get() as NetworkUtil
                        // This sync gets Dispatchers.Default, not the providesIODispatcher() value
                        // the other syncs receive. Switching it changes which thread pool its work
                        // runs on.
                        val defaultDispatcher = Dispatchers.Default
                        // The dispatcher goes through the not-null check before use, so this
                        // binding is never handed a null.
                        checkNotNullFromProvides(defaultDispatcher)
                        SacredMusicSync(
                            mobileCdnService,
                            sacredMusicDatabase,
                            devicePreferenceDataSource,
                            defaultDispatcher,
                            `SyncModule$$ExternalSyntheticLambda0`(networkUtil, 0)
                        )
                    }
                    151 -> {
                        // Built directly on the mobile-CDN HttpClient.
                        MobileCdnService(
                            singletonCImpl.getMobileCdnServiceClientProvider.get() as HttpClient
                        )
                    }
                    152 -> {
                        // Builds a new OkHttp engine and a new Ktor client on every call. Whether
                        // one instance is shared therefore depends on how the provider for this id
                        // is wrapped.
                        val remoteConfig = singletonCImpl.remoteConfigProvider.get() as RemoteConfig
                        val engineConfig = OkHttpConfig()
                        engineConfig.config = `HttpClient$$ExternalSyntheticLambda1`(24)
                        val engine = OkHttpEngine(engineConfig)
                        val clientConfig = HttpClientConfig<OkHttpConfig>()
                        // All plugins are installed into clientConfig before HttpClient is
                        // constructed. A plugin added to clientConfig after that line would not
                        // reach this client.
                        clientConfig.install(Logging_2, `AppModule$Companion$$ExternalSyntheticLambda9`(11))
                        clientConfig.install(Resources, `HttpClient$$ExternalSyntheticLambda1`(21))
                        clientConfig.install(ContentNegotiation, `AppModule$Companion$$ExternalSyntheticLambda9`(14))
                        // Default request settings for this client come from RemoteConfig. The
                        // client in case 156 takes them from DevSettingsRepository instead.
                        clientConfig.defaultRequest(`ServiceModule$$ExternalSyntheticLambda0`(remoteConfig, 2))
                        // The engine built a few lines up is passed in, together with the final
                        // flag as it stands.
                        HttpClient(engine, clientConfig, false)
                    }
                    153 -> {
                        `DaggerApp_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider$1`(this, 13)
                    }
                    154 -> {
                        PatriarchalBlessingSync(
                            singletonCImpl.providePatriarchalBlessingServiceProvider.get() as PatriarchalBlessingService,
                            singletonCImpl.provideUserDataDatabaseProvider.get() as UserDataDatabase,
                            singletonCImpl.patriarchalBlessingUtilProvider.get() as PatriarchalBlessingUtil,
                            singletonCImpl.ldsTimeUtilProvider.get() as LdsTimeUtil,
                            singletonCImpl.provideDevicePreferenceDataSourceProvider.get() as DevicePreferenceDataSource,
                            singletonCImpl.patriarchalBlessingRepositoryProvider.get() as PatriarchalBlessingRepository,
                            singletonCImpl.provideDevSettingsRepositoryProvider.get() as DevSettingsRepository,
                            singletonCImpl.providesCoroutineScopeProvider.get() as CoroutineScope,
                            AppModule_ProvideGsonFactory.providesIODispatcher()
                        )
                    }
                    155 -> {
                        PatriarchalBlessingService(
                            singletonCImpl.getPatriarchalBlessingServiceClientProvider.get() as HttpClient
                        )
                    }
                    156 -> {
                        // Same client shape as case 152, but with different logging and
                        // content-negotiation arguments and with default requests taken from
                        // DevSettingsRepository.
                        val authenticationManager = singletonCImpl.provideAuthenticationManagerProvider.get() as AuthenticationManager
                        val devSettingsRepository = singletonCImpl.provideDevSettingsRepositoryProvider.get() as DevSettingsRepository
                        val engineConfig = OkHttpConfig()
                        engineConfig.config = `HttpClient$$ExternalSyntheticLambda1`(24)
                        val engine = OkHttpEngine(engineConfig)
                        val clientConfig = HttpClientConfig<OkHttpConfig>()
                        clientConfig.install(Logging_2, `AppModule$Companion$$ExternalSyntheticLambda9`(4))
                        clientConfig.install(Resources, `HttpClient$$ExternalSyntheticLambda1`(21))
                        clientConfig.install(ContentNegotiation, `AppModule$Companion$$ExternalSyntheticLambda9`(5))
                        clientConfig.defaultRequest(`ServiceModule$$ExternalSyntheticLambda12`(devSettingsRepository, 0))
                        val client = HttpClient(engine, clientConfig, false)
                        // The auth plugin is installed on the finished client, after construction,
                        // unlike the other plugins. It needs the built client and
                        // authenticationManager.
                        Frame.`installOktaAuthPlugin$default`(client, authenticationManager, true)
                        // Returns the same client object the auth plugin was installed on.
                        client
                    }
                    157 -> {
                        // The unit-program repository comes from a method call on singletonCImpl,
                        // not a provider field. This util also reads both the PatriarchalBlessing
                        // client and the service built on it.
                        PatriarchalBlessingUtil(
                            singletonCImpl.provideFilesystemProvider.get() as FileSystem,
                            singletonCImpl.provideGLFileUtilProvider.get() as GLFileUtil,
                            singletonCImpl.provideDevSettingsRepositoryProvider.get() as DevSettingsRepository,
                            singletonCImpl.unitProgramRepository(),
                            singletonCImpl.remoteConfigProvider.get() as RemoteConfig,
                            singletonCImpl.getPatriarchalBlessingServiceClientProvider.get() as HttpClient,
                            singletonCImpl.providePatriarchalBlessingServiceProvider.get() as PatriarchalBlessingService,
                            singletonCImpl.patriarchalBlessingRepositoryProvider.get() as PatriarchalBlessingRepository,
                            singletonCImpl.provideAuthenticationManagerProvider.get() as AuthenticationManager,
                            singletonCImpl.networkUtilProvider.get() as NetworkUtil
                        )
                    }
                    158 -> {
                        // Needs HomeScreenRepository, so building it may trigger the home-screen
                        // chain.
                        PatriarchalBlessingRepository(
                            singletonCImpl.provideUserDataDatabaseProvider.get() as UserDataDatabase,
                            singletonCImpl.homeScreenRepositoryProvider.get() as HomeScreenRepository
                        )
                    }
                    159 -> {
                        // Returns an object capturing this provider and the number 14.
                        `DaggerApp_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider$1`(this, 14)
                    }
                    160 -> {
                        // Takes both Gson and Json, plus the annotation service and the user-data
                        // database. SharedWithMeSync in case 165 takes a superset of these
                        // arguments.
                        PlaylistSync(
                            singletonCImpl.provideFilesystemProvider.get() as FileSystem,
                            singletonCImpl.provideSettingsRepositoryProvider.get() as SettingsRepository,
                            singletonCImpl.provideDevSettingsRepositoryProvider.get() as DevSettingsRepository,
                            singletonCImpl.remoteConfigProvider.get() as RemoteConfig,
                            singletonCImpl.providePlaylistRepositoryProvider.get() as PlaylistRepository,
                            singletonCImpl.provideUserDataDatabaseProvider.get() as UserDataDatabase,
                            singletonCImpl.provideAnnotationServiceProvider.get() as AnnotationService,
                            singletonCImpl.networkUtilProvider.get() as NetworkUtil,
                            singletonCImpl.provideGLFileUtilProvider.get() as GLFileUtil,
                            singletonCImpl.ldsTimeUtilProvider.get() as LdsTimeUtil,
                            AppModule_ProvideGsonFactory.providesIODispatcher(),
                            singletonCImpl.provideGsonProvider.get() as Gson,
                            singletonCImpl.provideJsonProvider.get() as Json
                        )
                    }
                    161 -> {
                        // The Application is resolved once and shared by the suspend lambda below,
                        // which also captures fileSystem and the app scope.
                        val application = Observable.getApplication(singletonCImpl.applicationContextModule.context)
                        val fileSystem = singletonCImpl.provideFilesystemProvider.get() as FileSystem
                        val userDataDatabase = singletonCImpl.provideUserDataDatabaseProvider.get() as UserDataDatabase
                        val catalogRepository = singletonCImpl.provideCatalogRepositoryProvider.get() as CatalogRepository
                        val contentRepository = singletonCImpl.provideContentRepositoryProvider.get() as ContentRepository
                        val uriUtil = singletonCImpl.uriUtilProvider.get() as UriUtil
                        val analytics = singletonCImpl.provideAnalyticsProvider.get() as Analytics
                        val workScheduler = singletonCImpl.workSchedulerProvider.get() as WorkScheduler
                        val appScope = singletonCImpl.providesCoroutineScopeProvider.get() as CoroutineScope
                        // Instead of the WorkScheduler and FileSystem themselves, the repository
                        // receives three function objects. The second is built with null as its
                        // last argument.
                        PlaylistRepository(
                            analytics,
                            userDataDatabase,
                            catalogRepository,
                            contentRepository,
                            uriUtil,
                            `SyncModule$$ExternalSyntheticLambda1`(workScheduler, 3),
                            `RepositoryModule$providePlaylistRepository$2`(appScope, application, fileSystem, null),
                            `CodecsKt$$ExternalSyntheticLambda1`(fileSystem, 20)
                        )
                    }
                    162 -> {
                        // Returns an object capturing this provider and the number 15.
                        `DaggerApp_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider$1`(this, 15)
                    }
                    163 -> {
                        // Returns an object capturing this provider and the number 16.
                        `DaggerApp_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider$1`(this, 16)
                    }
                    164 -> {
                        // Returns an object capturing this provider and the number 17.
                        `DaggerApp_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider$1`(this, 17)
                    }
                    165 -> {
                        // Same argument list as PlaylistSync, with SharedWithMeRepository inserted
                        // after PlaylistRepository.
                        SharedWithMeSync(
                            singletonCImpl.provideFilesystemProvider.get() as FileSystem,
                            singletonCImpl.provideSettingsRepositoryProvider.get() as SettingsRepository,
                            singletonCImpl.provideDevSettingsRepositoryProvider.get() as DevSettingsRepository,
                            singletonCImpl.remoteConfigProvider.get() as RemoteConfig,
                            singletonCImpl.providePlaylistRepositoryProvider.get() as PlaylistRepository,
                            singletonCImpl.provideSharedWithMeRepositoryProvider.get() as SharedWithMeRepository,
                            singletonCImpl.provideUserDataDatabaseProvider.get() as UserDataDatabase,
                            singletonCImpl.provideAnnotationServiceProvider.get() as AnnotationService,
                            singletonCImpl.networkUtilProvider.get() as NetworkUtil,
                            singletonCImpl.provideGLFileUtilProvider.get() as GLFileUtil,
                            singletonCImpl.ldsTimeUtilProvider.get() as LdsTimeUtil,
                            AppModule_ProvideGsonFactory.providesIODispatcher(),
                            singletonCImpl.provideGsonProvider.get() as Gson,
                            singletonCImpl.provideJsonProvider.get() as Json
                        )
                    }
                    166 -> {
                        // Reads only the user-data database and the annotation service.
                        SharedWithMeRepository(
                            singletonCImpl.provideUserDataDatabaseProvider.get() as UserDataDatabase,
                            singletonCImpl.provideAnnotationServiceProvider.get() as AnnotationService
                        )
                    }
                    167 -> {
                        // Returns an object capturing this provider and the number 18.
                        `DaggerApp_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider$1`(this, 18)
                    }
                    168 -> {
                        // Takes the same dependencies in the same order as FontsUpdateUtil in case
                        // 127.
                        StylesUpdateUtil(
                            singletonCImpl.provideFilesystemProvider.get() as FileSystem,
                            singletonCImpl.provideSettingsRepositoryProvider.get() as SettingsRepository,
                            singletonCImpl.provideDevSettingsRepositoryProvider.get() as DevSettingsRepository,
                            singletonCImpl.provideGLFileUtilProvider.get() as GLFileUtil,
                            singletonCImpl.networkUtilProvider.get() as NetworkUtil,
                            singletonCImpl.catalogServiceUtilProvider.get() as CatalogServiceUtil,
                            singletonCImpl.remoteConfigProvider.get() as RemoteConfig,
                            singletonCImpl.getCdnServiceClientProvider.get() as HttpClient
                        )
                    }
                    169 -> {
                        // Returns an object capturing this provider and the number 19.
                        `DaggerApp_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider$1`(this, 19)
                    }
                    170 -> {
                        // Needs EnvironmentProvider, so building it also builds both the
                        // production and the stage unit-program services.
                        UnitProgramInfoSync(
                            Observable.getApplication(singletonCImpl.applicationContextModule.context),
                            singletonCImpl.unitProgramUtilProvider.get() as UnitProgramUtil,
                            singletonCImpl.provideSettingsRepositoryProvider.get() as SettingsRepository,
                            singletonCImpl.unitProgramRepository(),
                            singletonCImpl.provideDevSettingsRepositoryProvider.get() as DevSettingsRepository,
                            singletonCImpl.environmentProvider.get() as EnvironmentProvider,
                            singletonCImpl.networkUtilProvider.get() as NetworkUtil,
                            singletonCImpl.provideAuthenticationManagerProvider.get() as AuthenticationManager,
                            singletonCImpl.ldsTimeUtilProvider.get() as LdsTimeUtil,
                            singletonCImpl.provideUnitProgramDatabaseProvider.get() as UnitProgramDatabase,
                            AppModule_ProvideGsonFactory.providesIODispatcher()
                        )
                    }
                    171 -> {
                        // Depends only on the Application and DevSettingsRepository.
                        UnitProgramUtil(
                            Observable.getApplication(singletonCImpl.applicationContextModule.context),
                            singletonCImpl.provideDevSettingsRepositoryProvider.get() as DevSettingsRepository
                        )
                    }
                    172 -> {
                        // Receives the UnitProgramSyncProcessor from case 173. The two share the
                        // unit-program database and settings through the same providers.
                        UnitProgramSync(
                            singletonCImpl.provideFilesystemProvider.get() as FileSystem,
                            singletonCImpl.unitProgramUtilProvider.get() as UnitProgramUtil,
                            singletonCImpl.provideSettingsRepositoryProvider.get() as SettingsRepository,
                            singletonCImpl.provideDevSettingsRepositoryProvider.get() as DevSettingsRepository,
                            singletonCImpl.environmentProvider.get() as EnvironmentProvider,
                            singletonCImpl.networkUtilProvider.get() as NetworkUtil,
                            singletonCImpl.provideGLFileUtilProvider.get() as GLFileUtil,
                            singletonCImpl.provideAuthenticationManagerProvider.get() as AuthenticationManager,
                            singletonCImpl.ldsTimeUtilProvider.get() as LdsTimeUtil,
                            singletonCImpl.provideCrashlyticsProvider.get() as FirebaseCrashlytics,
                            singletonCImpl.provideUnitProgramDatabaseProvider.get() as UnitProgramDatabase,
                            singletonCImpl.unitProgramSyncProcessorProvider.get() as UnitProgramSyncProcessor,
                            AppModule_ProvideGsonFactory.providesIODispatcher()
                        )
                    }
                    173 -> {
                        // Does not depend on the sync, so the processor can be built before
                        // UnitProgramSync without a cycle.
                        UnitProgramSyncProcessor(
                            singletonCImpl.provideFilesystemProvider.get() as FileSystem,
                            singletonCImpl.provideGLFileUtilProvider.get() as GLFileUtil,
                            singletonCImpl.provideSettingsRepositoryProvider.get() as SettingsRepository,
                            singletonCImpl.provideUnitProgramDatabaseProvider.get() as UnitProgramDatabase
                        )
                    }
                    174 -> {
                        // Returns an object capturing this provider and the number 20.
                        `DaggerApp_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider$1`(this, 20)
                    }
                    175 -> {
                        // Its photo util (case 177) and its service (case 176) run on different
                        // HttpClient providers.
                        UserInfoSync(
                            singletonCImpl.provideAuthenticationManagerProvider.get() as AuthenticationManager,
                            singletonCImpl.provideUserServiceProvider.get() as UserService,
                            singletonCImpl.userPhotoAssetUtilProvider.get() as UserPhotoAssetUtil,
                            singletonCImpl.provideSettingsRepositoryProvider.get() as SettingsRepository,
                            singletonCImpl.networkUtilProvider.get() as NetworkUtil,
                            singletonCImpl.ldsTimeUtilProvider.get() as LdsTimeUtil,
                            singletonCImpl.provideFilesystemProvider.get() as FileSystem,
                            singletonCImpl.provideGLFileUtilProvider.get() as GLFileUtil,
                            singletonCImpl.providesCoroutineScopeProvider.get() as CoroutineScope,
                            AppModule_ProvideGsonFactory.providesIODispatcher()
                        )
                    }
                    176 -> {
                        // Built on the annotation-service HttpClient.
                        UserService(
                            singletonCImpl.getAnnotationServiceClientProvider.get() as HttpClient
                        )
                    }
                    177 -> {
                        // Downloads through the PatriarchalBlessing client from
                        // getPatriarchalBlessingServiceClientProvider.
                        UserPhotoAssetUtil(
                            singletonCImpl.provideFilesystemProvider.get() as FileSystem,
                            singletonCImpl.provideGLFileUtilProvider.get() as GLFileUtil,
                            singletonCImpl.provideDevSettingsRepositoryProvider.get() as DevSettingsRepository,
                            singletonCImpl.getPatriarchalBlessingServiceClientProvider.get() as HttpClient
                        )
                    }
                    178 -> {
                        // Returns an object capturing this provider and the number 22.
                        `DaggerApp_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider$1`(this, 22)
                    }
                    179 -> {
                        // The service comes from getVerseOfTheDayServiceProvider, a Retrofit
                        // service and not a Ktor one.
                        VerseQuoteOfTheDayUtil(
                            singletonCImpl.getVerseOfTheDayServiceProvider.get() as VerseQuoteOfTheDayService,
                            singletonCImpl.networkUtilProvider.get() as NetworkUtil,
                            singletonCImpl.verseQuoteOfTheDayRepositoryProvider.get() as VerseQuoteOfTheDayRepository
                        )
                    }
                    180 -> {
                        val client = singletonCImpl.getAuthenticatedClientProvider.get() as OkHttpClient
                        val json = singletonCImpl.provideJsonProvider.get() as Json
                        // newBuilder() copies the authenticated client's settings, including its
                        // interceptors, into a separate client. OkHttp shares the connection pool
                        // and dispatcher between the original and the copy.
                        val clientBuilder = client.newBuilder()
                        val retrofitBuilder = Retrofit.Builder()
                        // Retrofit rejects a base URL whose path does not end in '/', so any
                        // replacement value must keep the trailing slash.
                        retrofitBuilder.baseUrl("https://media-delivery.example/")
                        retrofitBuilder.callFactory(clientBuilder.build())
                        // Responses are decoded with the shared Json instance under the
                        // "application/json" media type.
                        retrofitBuilder.addConverterFactory(json.asConverterFactory("application/json".toMediaType()))
                        retrofitBuilder.build().create(VerseQuoteOfTheDayService::class.java)
                    }
                    181 -> {
                        // Needs AlarmUtil, Json and the app scope. BannerRepository in case 182
                        // reads it back through bannerEventAlarmUtilProvider.
                        BannerEventAlarmUtil(
                            singletonCImpl.alarmUtilProvider.get() as AlarmUtil,
                            singletonCImpl.provideDevSettingsRepositoryProvider.get() as DevSettingsRepository,
                            singletonCImpl.provideJsonProvider.get() as Json,
                            singletonCImpl.providesCoroutineScopeProvider.get() as CoroutineScope
                        )
                    }
                    182 -> {
                        // Pulls in BannerFeatureNotification, BannerUtil and StartupUtil, so
                        // creating it can trigger most of the cases from 181 to 193.
                        BannerRepository(
                            Observable.getApplication(singletonCImpl.applicationContextModule.context),
                            singletonCImpl.provideBannerDatabaseProvider.get() as BannerDatabase,
                            singletonCImpl.bannerEventAlarmUtilProvider.get() as BannerEventAlarmUtil,
                            singletonCImpl.languageRepositoryProvider.get() as LanguageRepository,
                            singletonCImpl.provideCatalogRepositoryProvider.get() as CatalogRepository,
                            singletonCImpl.bannerFeatureNotificationProvider.get() as BannerFeatureNotification,
                            singletonCImpl.provideGlDatabaseProvider.get() as GlDatabase,
                            singletonCImpl.uriUtilProvider.get() as UriUtil,
                            singletonCImpl.bannerUtilProvider.get() as BannerUtil,
                            singletonCImpl.startupUtilProvider.get() as StartupUtil,
                            AppModule_ProvideGsonFactory.providesIODispatcher(),
                            singletonCImpl.providesCoroutineScopeProvider.get() as CoroutineScope
                        )
                    }
                    183 -> {
                        // The analytics argument comes from singletonCImpl.analyticsUtil(), a
                        // method call rather than a provider field.
                        BannerFeatureNotification(
                            singletonCImpl.notificationUtilProvider.get() as NotificationUtil,
                            singletonCImpl.externalIntentsProvider.get() as ExternalIntents,
                            singletonCImpl.analyticsUtil(),
                            singletonCImpl.provideSettingsRepositoryProvider.get() as SettingsRepository
                        )
                    }
                    184 -> {
                        // Needs MediaManager, which in turn needs MediaRepository and
                        // TextToSpeechPlayer, so building BannerUtil can reach deep into the media
                        // chain.
                        BannerUtil(
                            singletonCImpl.provideAnalyticsProvider.get() as Analytics,
                            Observable.getApplication(singletonCImpl.applicationContextModule.context),
                            singletonCImpl.provideDevSettingsRepositoryProvider.get() as DevSettingsRepository,
                            singletonCImpl.externalIntentsProvider.get() as ExternalIntents,
                            singletonCImpl.internalIntentsProvider.get() as InternalIntents,
                            singletonCImpl.mediaManagerProvider.get() as MediaManager,
                            singletonCImpl.gLNetworkUtilProvider.get() as GLNetworkUtil,
                            singletonCImpl.mediaUtilProvider.get() as MediaUtil,
                            singletonCImpl.navigationUtilProvider.get() as NavigationUtil,
                            singletonCImpl.shareUtilProvider.get() as ShareUtil,
                            singletonCImpl.remoteConfigProvider.get() as RemoteConfig
                        )
                    }
                    185 -> {
                        // A new CastShareUtil is constructed inline on each call rather than
                        // fetched through a provider. This is the one media class here that gets
                        // the Main dispatcher without an IO one.
                        MediaManager(
                            Observable.getApplication(singletonCImpl.applicationContextModule.context),
                            CastShareUtil(Observable.getApplication(singletonCImpl.applicationContextModule.context)),
                            singletonCImpl.provideContentRepositoryProvider.get() as ContentRepository,
                            singletonCImpl.mediaHistoryRepositoryProvider.get() as MediaHistoryRepository,
                            singletonCImpl.mediaRepositoryProvider.get() as MediaRepository,
                            singletonCImpl.provideSettingsRepositoryProvider.get() as SettingsRepository,
                            singletonCImpl.provideStudyPlanRepositoryProvider.get() as StudyPlanRepository,
                            singletonCImpl.textToSpeechPlayerProvider.get() as TextToSpeechPlayer,
                            singletonCImpl.analyticsUtil(),
                            singletonCImpl.mediaUtilProvider.get() as MediaUtil,
                            AppModule_ProvideGsonFactory.providesMainDispatcher(),
                            singletonCImpl.providesCoroutineScopeProvider.get() as CoroutineScope
                        )
                    }
                    186 -> {
                        // The dependencies are fetched in the order they are listed before
                        // MediaRepository is constructed.
                        val glDatabase = singletonCImpl.provideGlDatabaseProvider.get() as GlDatabase
                        val fileSystem = singletonCImpl.provideFilesystemProvider.get() as FileSystem
                        val catalogRepository = singletonCImpl.provideCatalogRepositoryProvider.get() as CatalogRepository
                        val catalogDatabaseRepository = singletonCImpl.provideCatalogDatabaseRepositoryProvider.get() as CatalogDatabaseRepository
                        val contentDatabaseRepository = singletonCImpl.provideContentDatabaseRepositoryProvider.get() as ContentDatabaseRepository
                        val settingsRepository = singletonCImpl.provideSettingsRepositoryProvider.get() as SettingsRepository
                        val downloadRepository = singletonCImpl.downloadRepositoryProvider.get() as DownloadRepository
                        val mediaUtil = singletonCImpl.mediaUtilProvider.get() as MediaUtil
                        val networkUtil = singletonCImpl.networkUtilProvider.get() as NetworkUtil
                        val glFileUtil = singletonCImpl.provideGLFileUtilProvider.get() as GLFileUtil
                        val getFilteredAudioVoiceTypesUseCase = singletonCImpl.provideGetFilteredAudioVoiceTypesUseCaseProvider.get() as GetFilteredAudioVoiceTypesUseCase
                        val application = Observable.getApplication(singletonCImpl.applicationContextModule.context)
                        // Uses Dispatchers.Default, the same choice as case 150, and passes it
                        // through the not-null check first.
                        val defaultDispatcher = Dispatchers.Default
                        checkNotNullFromProvides(defaultDispatcher)
                        MediaRepository(
                            glDatabase,
                            fileSystem,
                            catalogRepository,
                            catalogDatabaseRepository,
                            contentDatabaseRepository,
                            settingsRepository,
                            downloadRepository,
                            mediaUtil,
                            networkUtil,
                            glFileUtil,
                            getFilteredAudioVoiceTypesUseCase,
                            OkHttpFrameLogger(application, defaultDispatcher)
                        )
                    }
                    187 -> {
                        // Takes both the IO and the Main dispatcher, IO first. Swapping them would
                        // still compile because both have the same type.
                        TextToSpeechPlayer(
                            Observable.getApplication(singletonCImpl.applicationContextModule.context),
                            singletonCImpl.contentRendererProvider.get() as ContentRenderer,
                            singletonCImpl.provideContentRepositoryProvider.get() as ContentRepository,
                            singletonCImpl.mediaRepositoryProvider.get() as MediaRepository,
                            singletonCImpl.provideSettingsRepositoryProvider.get() as SettingsRepository,
                            singletonCImpl.provideStudyPlanRepositoryProvider.get() as StudyPlanRepository,
                            singletonCImpl.analyticsUtil(),
                            singletonCImpl.mediaUtilProvider.get() as MediaUtil,
                            AppModule_ProvideGsonFactory.providesIODispatcher(),
                            AppModule_ProvideGsonFactory.providesMainDispatcher(),
                            singletonCImpl.providesCoroutineScopeProvider.get() as CoroutineScope
                        )
                    }
                    188 -> {
                        // Asset access comes straight from the context, not through a provider.
                        ContentRenderer(
                            Observable.getApplication(singletonCImpl.applicationContextModule.context),
                            singletonCImpl.provideFilesystemProvider.get() as FileSystem,
                            singletonCImpl.applicationContextModule.context.assets,
                            singletonCImpl.provideSettingsRepositoryProvider.get() as SettingsRepository,
                            singletonCImpl.provideDevSettingsRepositoryProvider.get() as DevSettingsRepository,
                            singletonCImpl.remoteConfigProvider.get() as RemoteConfig,
                            singletonCImpl.provideContentRepositoryProvider.get() as ContentRepository,
                            singletonCImpl.provideCatalogRepositoryProvider.get() as CatalogRepository,
                            singletonCImpl.provideGLFileUtilProvider.get() as GLFileUtil,
                            singletonCImpl.uriUtilProvider.get() as UriUtil,
                            singletonCImpl.generalConferenceUtilProvider.get() as GeneralConferenceUtil,
                            singletonCImpl.relatedVideoUtilProvider.get() as RelatedVideoUtil
                        )
                    }
                    189 -> {
                        // Reads the catalog, language and URI dependencies. Case 188 and case 195
                        // both fetch it through generalConferenceUtilProvider.
                        GeneralConferenceUtil(
                            Observable.getApplication(singletonCImpl.applicationContextModule.context),
                            singletonCImpl.provideCatalogRepositoryProvider.get() as CatalogRepository,
                            singletonCImpl.languageRepositoryProvider.get() as LanguageRepository,
                            singletonCImpl.uriUtilProvider.get() as UriUtil
                        )
                    }
                    190 -> {
                        // Depends only on ContentRepository.
                        RelatedVideoUtil(
                            singletonCImpl.provideContentRepositoryProvider.get() as ContentRepository
                        )
                    }
                    191 -> {
                        // The module is read once. Both the Application and the PackageManager
                        // passed below come from the same context.
                        val applicationContextModule = singletonCImpl.applicationContextModule
                        NavigationUtil(
                            singletonCImpl.provideAnalyticsProvider.get() as Analytics,
                            singletonCImpl.uriUtilProvider.get() as UriUtil,
                            singletonCImpl.provideAnnotationRepositoryProvider.get() as AnnotationRepository,
                            singletonCImpl.languageRepositoryProvider.get() as LanguageRepository,
                            singletonCImpl.screensRepositoryProvider.get() as ScreensRepository,
                            singletonCImpl.provideCatalogRepositoryProvider.get() as CatalogRepository,
                            singletonCImpl.provideContentRepositoryProvider.get() as ContentRepository,
                            singletonCImpl.provideSettingsRepositoryProvider.get() as SettingsRepository,
                            singletonCImpl.provideDownloadCatalogRepositoryProvider.get() as DownloadCatalogRepository,
                            singletonCImpl.helpTipsRepositoryProvider.get() as HelpTipsRepository,
                            singletonCImpl.comeFollowMeUtilProvider.get() as ComeFollowMeUtil,
                            singletonCImpl.catalogAssetsUtilProvider.get() as CatalogAssetsUtil,
                            Observable.getApplication(applicationContextModule.context),
                            singletonCImpl.externalIntentsProvider.get() as ExternalIntents,
                            applicationContextModule.context.packageManager,
                            singletonCImpl.provideSacredMusicRepositoryProvider.get() as SacredMusicRepository
                        )
                    }
                    192 -> {
                        // The last argument is the app coroutine scope.
                        ComeFollowMeUtil(
                            singletonCImpl.provideCatalogRepositoryProvider.get() as CatalogRepository,
                            singletonCImpl.remoteConfigProvider.get() as RemoteConfig,
                            singletonCImpl.provideDevicePreferenceDataSourceProvider.get() as DevicePreferenceDataSource,
                            singletonCImpl.uriUtilProvider.get() as UriUtil,
                            singletonCImpl.providesCoroutineScopeProvider.get() as CoroutineScope
                        )
                    }
                    193 -> {
                        // Depends on both update utils (cases 127 and 168), so building it also
                        // builds the CDN client that those two share.
                        StartupUtil(
                            singletonCImpl.networkUtilProvider.get() as NetworkUtil,
                            singletonCImpl.remoteConfigProvider.get() as RemoteConfig,
                            singletonCImpl.provideSettingsRepositoryProvider.get() as SettingsRepository,
                            singletonCImpl.languageRepositoryProvider.get() as LanguageRepository,
                            singletonCImpl.provideCatalogRepositoryProvider.get() as CatalogRepository,
                            singletonCImpl.catalogAssetsUtilProvider.get() as CatalogAssetsUtil,
                            singletonCImpl.stylesUpdateUtilProvider.get() as StylesUpdateUtil,
                            singletonCImpl.fontsUpdateUtilProvider.get() as FontsUpdateUtil,
                            singletonCImpl.screensRepositoryProvider.get() as ScreensRepository,
                            singletonCImpl.homeScreenRepositoryProvider.get() as HomeScreenRepository,
                            singletonCImpl.provideDevicePreferenceDataSourceProvider.get() as DevicePreferenceDataSource
                        )
                    }
                    194 -> {
                        // Same argument shape as BannerFeatureNotification, with BannerUtil in
                        // place of ExternalIntents.
                        BannerEventNotification(
                            singletonCImpl.bannerUtilProvider.get() as BannerUtil,
                            singletonCImpl.notificationUtilProvider.get() as NotificationUtil,
                            singletonCImpl.analyticsUtil(),
                            singletonCImpl.provideSettingsRepositoryProvider.get() as SettingsRepository
                        )
                    }
                    195 -> {
                        // Gets the unit-program repository through a method call, like cases 196
                        // and 197.
                        EldersQuorumAdminNotification(
                            singletonCImpl.uriUtilProvider.get() as UriUtil,
                            singletonCImpl.notificationUtilProvider.get() as NotificationUtil,
                            singletonCImpl.analyticsUtil(),
                            singletonCImpl.provideSettingsRepositoryProvider.get() as SettingsRepository,
                            singletonCImpl.languageRepositoryProvider.get() as LanguageRepository,
                            singletonCImpl.generalConferenceUtilProvider.get() as GeneralConferenceUtil,
                            singletonCImpl.unitProgramRepository(),
                            singletonCImpl.providesCoroutineScopeProvider.get() as CoroutineScope
                        )
                    }
                    196 -> {
                        // Takes a subset of the Admin variant's arguments: there is no language
                        // repository and no GeneralConferenceUtil.
                        EldersQuorumMemberNotification(
                            singletonCImpl.uriUtilProvider.get() as UriUtil,
                            singletonCImpl.notificationUtilProvider.get() as NotificationUtil,
                            singletonCImpl.analyticsUtil(),
                            singletonCImpl.provideSettingsRepositoryProvider.get() as SettingsRepository,
                            singletonCImpl.unitProgramRepository(),
                            singletonCImpl.providesCoroutineScopeProvider.get() as CoroutineScope
                        )
                    }
                    197 -> {
                        // Needs the catalog and language repositories in addition to the
                        // unit-program repository.
                        HymnsAdminNotification(
                            singletonCImpl.uriUtilProvider.get() as UriUtil,
                            singletonCImpl.notificationUtilProvider.get() as NotificationUtil,
                            singletonCImpl.analyticsUtil(),
                            singletonCImpl.provideSettingsRepositoryProvider.get() as SettingsRepository,
                            singletonCImpl.provideCatalogRepositoryProvider.get() as CatalogRepository,
                            singletonCImpl.languageRepositoryProvider.get() as LanguageRepository,
                            singletonCImpl.unitProgramRepository(),
                            singletonCImpl.providesCoroutineScopeProvider.get() as CoroutineScope
                        )
                    }
                    198 -> {
                        // The smallest notification: URI, notification, analytics, settings and
                        // scope only.
                        PrayerStudyNotification(
                            singletonCImpl.uriUtilProvider.get() as UriUtil,
                            singletonCImpl.notificationUtilProvider.get() as NotificationUtil,
                            singletonCImpl.analyticsUtil(),
                            singletonCImpl.provideSettingsRepositoryProvider.get() as SettingsRepository,
                            singletonCImpl.providesCoroutineScopeProvider.get() as CoroutineScope
                        )
                    }
                    199 -> {
                        // The repository comes first here. The other notifications start with
                        // UriUtil, so reordering by habit would pass arguments in the wrong
                        // positions.
                        VerseQuoteOfTheDayNotification(
                            singletonCImpl.verseQuoteOfTheDayRepositoryProvider.get() as VerseQuoteOfTheDayRepository,
                            singletonCImpl.uriUtilProvider.get() as UriUtil,
                            singletonCImpl.notificationUtilProvider.get() as NotificationUtil,
                            singletonCImpl.languageRepositoryProvider.get() as LanguageRepository,
                            singletonCImpl.analyticsUtil(),
                            singletonCImpl.provideSettingsRepositoryProvider.get() as SettingsRepository,
                            singletonCImpl.providesCoroutineScopeProvider.get() as CoroutineScope
                        )
                    }
                    else -> throw AssertionError(id)
                }
            }
        }
    }
}

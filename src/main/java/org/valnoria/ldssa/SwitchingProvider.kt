package org.valnoria.ldssa

import android.view.WindowManager
import android.view.inputmethod.InputMethodManager

import androidx.room.Room
import androidx.work.impl.StartStopTokensImpl

import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.GoogleApiAvailabilityLight
import dagger.internal.Provider

import io.grpc.okhttp.OkHttpFrameLogger
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttpConfig
import io.ktor.client.engine.okhttp.OkHttpEngine
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logging
import io.ktor.client.plugins.resources.Resources
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.serialization.kotlinx.json.json
import io.reactivex.Observable

import kotlinx.serialization.json.Json

import org.valdaza.mobile.commons.util.LdsKeyboardUtil
import org.valdaza.mobile.commons.util.LdsStorageUtil
import org.valnoria.ldssa.auth.AccountUtil
import org.valnoria.ldssa.inject.AppModule_ProvideGsonFactory
import org.valnoria.ldssa.media.library.androidauto.AndroidAutoMediaItemTree
import org.valnoria.ldssa.model.repository.AiSearchAssistantRepository
import org.valnoria.ldssa.model.repository.FeaturedStudyPlansRepository
import org.valnoria.ldssa.model.repository.ImageOfTheWeekRepository
import org.valnoria.ldssa.model.repository.NavigationRepository
import org.valnoria.ldssa.model.repository.RelatedContentRepository
import org.valnoria.ldssa.model.repository.SearchTermsRepository
import org.valnoria.ldssa.model.repository.StreaksRepository
import org.valnoria.ldssa.model.webservice.image.ImageService
import org.valnoria.ldssa.search.SearchUtil
import org.valnoria.ldssa.shared.model.db.aisearchassistant.AiSearchAssistantDatabase
import org.valnoria.ldssa.ui.menu.CommonMenu
import org.valnoria.ldssa.ui.notification.ui.ReliefSocietyAdminNotification
import org.valnoria.ldssa.ui.notification.ui.ReliefSocietyMemberNotification
import org.valnoria.ldssa.ui.notification.ui.StudyPlanNotification
import org.valnoria.ldssa.ui.notification.ui.TipOfTheWeekNotification
import org.valnoria.ldssa.ui.theme.AppFonts
import org.valnoria.ldssa.ui.web.ContentJsInvoker
import org.valnoria.ldssa.util.AnnotatedStringUtil
import org.valnoria.ldssa.util.ContinueReadingUtil
import org.valnoria.ldssa.util.DevModeUtil
import org.valnoria.ldssa.util.GLFeedbackUtil
import org.valnoria.ldssa.util.MediaPlayerUtil
import org.valnoria.ldssa.util.PatriarchalBlessingContentRenderer
import org.valnoria.ldssa.util.PlaylistUtil
import org.valnoria.ldssa.util.RefHtmlParser
import org.valnoria.ldssa.util.SheetMusicTextUtil
import org.valnoria.ldssa.util.SheetMusicUtil
import org.valnoria.ldssa.util.StudyPlanUiUtil
import org.valnoria.ldssa.util.StudyPlanUtil
import org.valnoria.media.cast.CastManager
import org.valnoria.media.model.datastore.MediaLibraryPreferenceDataSource
import org.valnoria.media.model.repository.MediaLibraryPlayerRepository
import org.valnoria.media.sleeptimer.MediaLibrarySleepTimer
import org.valnoria.mobile.ui.util.LdsUiUtil

/**
 * Provider keyed by an integer id. get() does not cache: each call for ids 200–238 constructs a
 * new object. That includes a new HttpClient, engine and Room database for 208 and 214.
 */
class `DaggerApp_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider`(
    @JvmField val singletonCImpl: `DaggerApp_HiltComponents_SingletonC$SingletonCImpl`,
    @JvmField val id: Int
) : Provider<Any> {

    /**
     * Routes an id to the method that builds it: 0–99 go to get0(), 100–199 to get1(), and 200–238
     * are built inline below. Integer division truncates toward zero, so a negative id from -1 to
     * -99 also gives group 0 and reaches get0(), while -100 or lower throws.
     */
    override fun get(): Any {
        val id = this.id
        // Providers are split into blocks of 100 ids; ids below 200 are served by get0() and get1()
        val group = id / 100
        if (group != 0) {
            if (group != 1) {
                if (group != 2) {
                    // Any group other than 0, 1 or 2 has no builder. For example, 350 / 100 = 3
                    // throws here with the id as the message, before any when branch is tried.
                    throw AssertionError(id)
                }
                val singletonCImpl = this.singletonCImpl
                // Only 200–238 are mapped. 239–299 reach the else branch and throw. An id of 300
                // or more never gets this far, so a new binding must keep its id below 300 or gain
                // its own group check above.
                return when (id) {
                    // Every constructor argument here is positional, so the order must match the
                    // constructor's parameters exactly. Reordering two arguments of the same type
                    // would compile and silently swap them. Each .get() is resolved at the moment
                    // this instance is built.
                    200 -> // org.valnoria.ldssa.ui.notification.ui.ReliefSocietyAdminNotification
                        ReliefSocietyAdminNotification(
                            singletonCImpl.uriUtilProvider.get(),
                            singletonCImpl.notificationUtilProvider.get(),
                            singletonCImpl.analyticsUtil(),
                            singletonCImpl.provideSettingsRepositoryProvider.get(),
                            singletonCImpl.languageRepositoryProvider.get(),
                            singletonCImpl.generalConferenceUtilProvider.get(),
                            singletonCImpl.unitProgramRepository(),
                            singletonCImpl.providesCoroutineScopeProvider.get()
                        )

                    // Takes the same leading dependencies as the admin notification but not the
                    // language repository or the general conference util.
                    201 -> // org.valnoria.ldssa.ui.notification.ui.ReliefSocietyMemberNotification
                        ReliefSocietyMemberNotification(
                            singletonCImpl.uriUtilProvider.get(),
                            singletonCImpl.notificationUtilProvider.get(),
                            singletonCImpl.analyticsUtil(),
                            singletonCImpl.provideSettingsRepositoryProvider.get(),
                            singletonCImpl.unitProgramRepository(),
                            singletonCImpl.providesCoroutineScopeProvider.get()
                        )

                    202 -> // org.valnoria.media.model.repository.MediaLibraryPlayerRepository
                        MediaLibraryPlayerRepository(singletonCImpl.mediaLibraryPreferenceDataSourceProvider.get())

                    // The data source takes the Application rather than the raw context.
                    203 -> // org.valnoria.media.model.datastore.MediaLibraryPreferenceDataSource
                        MediaLibraryPreferenceDataSource(Observable.getApplication(singletonCImpl.applicationContextModule.context))

                    204 -> // org.valnoria.ldssa.util.MediaPlayerUtil
                        MediaPlayerUtil(singletonCImpl.mediaLibraryPlayerRepositoryProvider.get())

                    // Also depends on the study plan alarm util, so building this instance builds
                    // that provider's object too.
                    205 -> // org.valnoria.ldssa.ui.notification.ui.StudyPlanNotification
                        StudyPlanNotification(
                            singletonCImpl.uriUtilProvider.get(),
                            singletonCImpl.notificationUtilProvider.get(),
                            singletonCImpl.provideStudyPlanRepositoryProvider.get(),
                            singletonCImpl.studyPlanAlarmUtilProvider.get(),
                            singletonCImpl.analyticsUtil(),
                            singletonCImpl.providesCoroutineScopeProvider.get()
                        )

                    206 -> // org.valnoria.ldssa.ui.notification.ui.TipOfTheWeekNotification
                        TipOfTheWeekNotification(
                            singletonCImpl.uriUtilProvider.get(),
                            singletonCImpl.notificationUtilProvider.get(),
                            singletonCImpl.analyticsUtil(),
                            singletonCImpl.provideSettingsRepositoryProvider.get(),
                            singletonCImpl.languageRepositoryProvider.get(),
                            singletonCImpl.helpTipsRepositoryProvider.get(),
                            singletonCImpl.providesCoroutineScopeProvider.get()
                        )

                    207 -> // org.valnoria.ldssa.model.webservice.image.ImageService
                        ImageService(singletonCImpl.getImageServiceClientProvider.get())

                    // Runs the client configuration block once, at construction. Plugins cannot be
                    // added to this instance afterwards.
                    208 -> { // io.ktor.client.HttpClient
                        // A fresh engine is created on each call, so clients from separate get()
                        // calls do not share a connection pool.
                        val engine = OkHttpEngine(OkHttpConfig())
                        HttpClient(engine) {
                            install(Logging) {
                                // INFO logs request and response lines but not bodies.
                                level = LogLevel.INFO
                            }
                            // Resources allows requests to be built from annotated resource
                            // classes instead of raw URL strings.
                            install(Resources)
                            install(ContentNegotiation) {
                                // With ignoreUnknownKeys, response fields that have no matching
                                // property are dropped instead of failing deserialization. This
                                // lets the server add fields without breaking parsing.
                                json(Json { ignoreUnknownKeys = true })
                            }
                            defaultRequest {
                                // Every request made with this client defaults to a JSON
                                // Content-Type unless the request sets its own.
                                contentType(ContentType.Application.Json)
                            }
                        }
                    }

                    209 -> // org.valdaza.mobile.commons.util.LdsKeyboardUtil
                        LdsKeyboardUtil(singletonCImpl.applicationContextModule.context.getSystemService("input_method") as InputMethodManager)

                    // Built on every get(). getSharedInstance returns the process-wide
                    // CastContext, so separate CastManager objects end up holding the same
                    // context.
                    210 -> { // org.valnoria.media.cast.CastManager
                        val context = singletonCImpl.applicationContextModule.context
                        val castManager = CastManager()
                        // A result of 0 is ConnectionResult.SUCCESS. When Play Services is missing
                        // or out of date, neither castContext nor castEnabled is assigned here, so
                        // both keep whatever CastManager starts with.
                        if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(
                                context,
                                GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE
                            ) == 0
                        ) {
                            // getSharedInstance can throw, for example when the cast framework
                            // cannot start. The catch keeps get() returning a usable CastManager
                            // with casting turned off instead of failing injection.
                            try {
                                castManager.castContext = CastContext.getSharedInstance(context)
                                // This is set only after castContext has been assigned, so
                                // castEnabled being true here implies castContext is set.
                                castManager.castEnabled = true
                            } catch (e: Exception) {
                                castManager.castEnabled = false
                            }
                        }
                        // Returned whether or not casting could be enabled, so callers must check
                        // castEnabled before using castContext.
                        castManager
                    }

                    211 -> { // org.valnoria.mobile.ui.util.LdsUiUtil
                        val context = singletonCImpl.applicationContextModule.context
                        val windowManager = context.getSystemService("window") as WindowManager
                        val inputMethodManager = context.getSystemService("input_method") as InputMethodManager
                        val ldsUiUtil = LdsUiUtil()
                        ldsUiUtil.displayDensity = -1.0f
                        ldsUiUtil
                    }

                    212 -> { // org.valnoria.ldssa.ui.web.ContentJsInvoker
                        val invoker = ContentJsInvoker()
                        Json { ignoreUnknownKeys = true }
                        invoker
                    }

                    // Receives the same AI search assistant database as AccountUtil, via
                    // provideAiSearchAssistantDatabaseProvider.
                    213 -> // org.valnoria.ldssa.model.repository.AiSearchAssistantRepository
                        AiSearchAssistantRepository(
                            Observable.getApplication(singletonCImpl.applicationContextModule.context),
                            singletonCImpl.provideAiSearchAssistantDatabaseProvider.get(),
                            singletonCImpl.provideCatalogRepositoryProvider.get(),
                            singletonCImpl.provideSettingsRepositoryProvider.get(),
                            singletonCImpl.languageRepositoryProvider.get(),
                            singletonCImpl.provideAiSearchAssistantServiceProvider.get(),
                            AppModule_ProvideGsonFactory.providesIODispatcher(),
                            singletonCImpl.providesCoroutineScopeProvider.get()
                        )

                    214 -> { // org.valnoria.ldssa.shared.model.db.aisearchassistant.AiSearchAssistantDatabase
                        val application = Observable.getApplication(singletonCImpl.applicationContextModule.context)
                        // The file name is kept exactly as written. Changing its spelling would
                        // point Room at a different file, and existing data in the old one would
                        // no longer be opened. getDatabasePath gives an absolute path under the
                        // app's database directory, and that path is passed as the name.
                        val absolutePath = application.getDatabasePath("aisearchassitant.db").absolutePath
                        // The Room builder is typed to AiSearchAssistantDatabase. A schema or
                        // entity change there needs a matching migration, or opening the existing
                        // file fails.
                        Room.databaseBuilder<AiSearchAssistantDatabase>(application, absolutePath)
                            .setDriver(StartStopTokensImpl(4))
                            .build()
                    }

                    215 -> // org.valnoria.ldssa.util.AnnotatedStringUtil
                        AnnotatedStringUtil(
                            Observable.getApplication(singletonCImpl.applicationContextModule.context),
                            singletonCImpl.provideCatalogRepositoryProvider.get(),
                            singletonCImpl.provideContentRepositoryProvider.get(),
                            singletonCImpl.provideDownloadCatalogRepositoryProvider.get(),
                            singletonCImpl.languageRepositoryProvider.get(),
                            singletonCImpl.provideSettingsRepositoryProvider.get(),
                            singletonCImpl.catalogAssetsUtilProvider.get(),
                            singletonCImpl.provideCitationUtilProvider.get(),
                            singletonCImpl.highlightUtilProvider.get(),
                            AppModule_ProvideGsonFactory.providesIODispatcher()
                        )

                    216 -> // org.valnoria.ldssa.ui.menu.CommonMenu
                        CommonMenu(singletonCImpl.analyticsUtil(), singletonCImpl.annotationUiUtilProvider.get())

                    217 -> // org.valnoria.ldssa.util.GLFeedbackUtil
                        GLFeedbackUtil(
                            Observable.getApplication(singletonCImpl.applicationContextModule.context),
                            singletonCImpl.provideFilesystemProvider.get(),
                            singletonCImpl.provideSettingsRepositoryProvider.get(),
                            singletonCImpl.provideAuthenticationManagerProvider.get(),
                            singletonCImpl.authenticationManagerUtilProvider.get(),
                            singletonCImpl.provideOauthConfigurationProvider.get(),
                            singletonCImpl.languageRepositoryProvider.get(),
                            singletonCImpl.downloadRepositoryProvider.get(),
                            singletonCImpl.downloadedContentRepositoryProvider.get(),
                            singletonCImpl.provideGLFileUtilProvider.get(),
                            singletonCImpl.provideCatalogRepositoryProvider.get(),
                            singletonCImpl.provideAnnotationRepositoryProvider.get(),
                            singletonCImpl.provideCustomCollectionRepositoryProvider.get(),
                            singletonCImpl.provideStudyPlanRepositoryProvider.get(),
                            singletonCImpl.screensRepositoryProvider.get(),
                            singletonCImpl.ldsStorageUtilProvider.get(),
                            singletonCImpl.provideDownloadCatalogRepositoryProvider.get(),
                            singletonCImpl.unitProgramRepository(),
                            singletonCImpl.homeScreenRepositoryProvider.get(),
                            singletonCImpl.historyRepositoryProvider.get(),
                            singletonCImpl.streaksRepositoryProvider.get(),
                            singletonCImpl.patriarchalBlessingRepositoryProvider.get(),
                            singletonCImpl.provideOauthPrefsProvider.get(),
                            singletonCImpl.remoteConfigProvider.get()
                        )

                    218 -> // org.valdaza.mobile.commons.util.LdsStorageUtil
                        LdsStorageUtil()

                    // Shares provideUserDataDatabaseProvider with StudyPlanUtil,
                    // ContinueReadingUtil and AccountUtil.
                    219 -> // org.valnoria.ldssa.model.repository.StreaksRepository
                        StreaksRepository(singletonCImpl.provideUserDataDatabaseProvider.get(), singletonCImpl.workSchedulerProvider.get())

                    220 -> // org.valnoria.ldssa.search.SearchUtil
                        SearchUtil(
                            Observable.getApplication(singletonCImpl.applicationContextModule.context),
                            singletonCImpl.searchRepositoryProvider.get(),
                            singletonCImpl.provideCatalogRepositoryProvider.get(),
                            singletonCImpl.provideContentRepositoryProvider.get(),
                            singletonCImpl.historyRepositoryProvider.get(),
                            singletonCImpl.searchAssistantAccessUtil(),
                            singletonCImpl.remoteConfigProvider.get()
                        )

                    221 -> // org.valnoria.ldssa.util.PlaylistUtil
                        PlaylistUtil(
                            singletonCImpl.provideAnalyticsProvider.get(),
                            singletonCImpl.providePlaylistRepositoryProvider.get(),
                            singletonCImpl.provideCatalogRepositoryProvider.get(),
                            singletonCImpl.downloadRepositoryProvider.get(),
                            Hilt_App.DependencyHolder(singletonCImpl.mediaRepositoryProvider.get()),
                            singletonCImpl.mediaManagerProvider.get(),
                            singletonCImpl.catalogAssetsUtilProvider.get(),
                            singletonCImpl.networkUtilProvider.get()
                        )

                    222 -> // org.valnoria.ldssa.model.repository.NavigationRepository
                        NavigationRepository(
                            Observable.getApplication(singletonCImpl.applicationContextModule.context),
                            singletonCImpl.provideCatalogRepositoryProvider.get(),
                            singletonCImpl.provideCatalogDatabaseRepositoryProvider.get(),
                            singletonCImpl.provideContentDatabaseRepositoryProvider.get(),
                            singletonCImpl.navigationUtilProvider.get()
                        )

                    // The featured study plan service is wrapped in Hilt_App.DependencyHolder here
                    // rather than passed directly.
                    223 -> // org.valnoria.ldssa.util.StudyPlanUtil
                        StudyPlanUtil(
                            Observable.getApplication(singletonCImpl.applicationContextModule.context),
                            singletonCImpl.provideCitationUtilProvider.get(),
                            singletonCImpl.analyticsUtil(),
                            singletonCImpl.provideUserDataDatabaseProvider.get(),
                            singletonCImpl.catalogAssetsUtilProvider.get(),
                            singletonCImpl.provideCatalogRepositoryProvider.get(),
                            singletonCImpl.provideContentRepositoryProvider.get(),
                            singletonCImpl.provideStudyPlanCalculatorProvider.get(),
                            Hilt_App.DependencyHolder(singletonCImpl.provideFeaturedStudyPlanServiceProvider.get()),
                            singletonCImpl.provideStudyPlanRepositoryProvider.get(),
                            singletonCImpl.workSchedulerProvider.get(),
                            singletonCImpl.uriUtilProvider.get()
                        )

                    224 -> // org.valnoria.ldssa.util.SheetMusicTextUtil
                        SheetMusicTextUtil()

                    225 -> // org.valnoria.ldssa.util.SheetMusicUtil
                        SheetMusicUtil(singletonCImpl.provideCatalogRepositoryProvider.get(), singletonCImpl.provideContentRepositoryProvider.get())

                    226 -> // org.valnoria.ldssa.model.repository.RelatedContentRepository
                        RelatedContentRepository(
                            singletonCImpl.provideCatalogDatabaseRepositoryProvider.get(),
                            singletonCImpl.provideContentDatabaseRepositoryProvider.get(),
                            singletonCImpl.uriUtilProvider.get()
                        )

                    227 -> // org.valnoria.ldssa.util.RefHtmlParser
                        RefHtmlParser()

                    228 -> // org.valnoria.ldssa.ui.theme.AppFonts
                        AppFonts(singletonCImpl.provideGLFileUtilProvider.get())

                    229 -> // org.valnoria.ldssa.model.repository.FeaturedStudyPlansRepository
                        FeaturedStudyPlansRepository(singletonCImpl.provideFeaturedStudyPlanDatabaseProvider.get())

                    230 -> // org.valnoria.ldssa.auth.AccountUtil
                        AccountUtil(
                            Observable.getApplication(singletonCImpl.applicationContextModule.context),
                            singletonCImpl.provideAuthenticationManagerProvider.get(),
                            singletonCImpl.provideOauthConfigurationProvider.get(),
                            singletonCImpl.provideUserDataDatabaseProvider.get(),
                            singletonCImpl.provideAiSearchAssistantDatabaseProvider.get(),
                            singletonCImpl.provideUnitProgramDatabaseProvider.get(),
                            singletonCImpl.provideSettingsRepositoryProvider.get(),
                            singletonCImpl.provideAnnotationRepositoryProvider.get(),
                            singletonCImpl.providePlaylistRepositoryProvider.get(),
                            singletonCImpl.homeScreenRepositoryProvider.get(),
                            singletonCImpl.catalogAssetsUtilProvider.get(),
                            singletonCImpl.provideAnnotationSyncProvider.get(),
                            singletonCImpl.workSchedulerProvider.get(),
                            singletonCImpl.patriarchalBlessingUtilProvider.get(),
                            singletonCImpl.userPhotoAssetUtilProvider.get(),
                            singletonCImpl.provideAnalyticsProvider.get(),
                            AppModule_ProvideGsonFactory.providesIODispatcher(),
                            singletonCImpl.providesCoroutineScopeProvider.get()
                        )

                    231 -> // org.valnoria.ldssa.util.ContinueReadingUtil
                        ContinueReadingUtil(
                            singletonCImpl.provideUserDataDatabaseProvider.get(),
                            singletonCImpl.provideCatalogRepositoryProvider.get(),
                            singletonCImpl.historyRepositoryProvider.get(),
                            singletonCImpl.provideAnnotationRepositoryProvider.get(),
                            singletonCImpl.navigationUtilProvider.get(),
                            singletonCImpl.provideDevicePreferenceDataSourceProvider.get(),
                            singletonCImpl.providesCoroutineScopeProvider.get()
                        )

                    232 -> // org.valnoria.ldssa.model.repository.ImageOfTheWeekRepository
                        ImageOfTheWeekRepository(
                            singletonCImpl.provideImageOfTheWeekDatabaseProvider.get(),
                            singletonCImpl.provideContentRepositoryProvider.get(),
                            singletonCImpl.annotatedStringUtilProvider.get(),
                            singletonCImpl.catalogAssetsUtilProvider.get(),
                            singletonCImpl.provideCitationUtilProvider.get(),
                            singletonCImpl.uriUtilProvider.get()
                        )

                    233 -> // org.valnoria.ldssa.util.DevModeUtil
                        DevModeUtil(
                            Observable.getApplication(singletonCImpl.applicationContextModule.context),
                            singletonCImpl.provideDevPreferenceDataSourceProvider.get(),
                            AppModule_ProvideGsonFactory.providesIODispatcher(),
                            singletonCImpl.providesCoroutineScopeProvider.get()
                        )

                    234 -> // org.valnoria.media.sleeptimer.MediaLibrarySleepTimer
                        MediaLibrarySleepTimer(
                            Observable.getApplication(singletonCImpl.applicationContextModule.context),
                            singletonCImpl.mediaLibraryPlayerRepositoryProvider.get()
                        )

                    235 -> // org.valnoria.ldssa.util.StudyPlanUiUtil
                        StudyPlanUiUtil(
                            Observable.getApplication(singletonCImpl.applicationContextModule.context),
                            singletonCImpl.provideStudyPlanRepositoryProvider.get(),
                            singletonCImpl.studyPlanUtilProvider.get()
                        )

                    // Takes the asset manager straight from the application context, alongside the
                    // filesystem provider.
                    236 -> // org.valnoria.ldssa.util.PatriarchalBlessingContentRenderer
                        PatriarchalBlessingContentRenderer(
                            Observable.getApplication(singletonCImpl.applicationContextModule.context),
                            singletonCImpl.provideFilesystemProvider.get(),
                            singletonCImpl.applicationContextModule.context.assets,
                            singletonCImpl.patriarchalBlessingRepositoryProvider.get()
                        )

                    237 -> // org.valnoria.ldssa.model.repository.SearchTermsRepository
                        SearchTermsRepository(singletonCImpl.provideSearchTermsDatabaseProvider.get())

                    238 -> // org.valnoria.ldssa.media.library.androidauto.AndroidAutoMediaItemTree
                        AndroidAutoMediaItemTree(
                            singletonCImpl.provideAnalyticsProvider.get(),
                            singletonCImpl.analyticsUtil(),
                            Observable.getApplication(singletonCImpl.applicationContextModule.context),
                            singletonCImpl.provideAnnotationRepositoryProvider.get(),
                            singletonCImpl.provideCatalogRepositoryProvider.get(),
                            singletonCImpl.comeFollowMeCardRepositoryProvider.get(),
                            singletonCImpl.provideContentRepositoryProvider.get(),
                            singletonCImpl.historyRepositoryProvider.get(),
                            singletonCImpl.mediaHistoryRepositoryProvider.get(),
                            singletonCImpl.mediaRepositoryProvider.get(),
                            singletonCImpl.screensRepositoryProvider.get(),
                            singletonCImpl.provideStudyPlanRepositoryProvider.get(),
                            singletonCImpl.studyPlanUiUtilProvider.get(),
                            singletonCImpl.providePlaylistRepositoryProvider.get(),
                            singletonCImpl.catalogAssetsUtilProvider.get(),
                            singletonCImpl.generalConferenceUtilProvider.get(),
                            singletonCImpl.mediaUtilProvider.get(),
                            singletonCImpl.startupUtilProvider.get(),
                            singletonCImpl.uriUtilProvider.get(),
                            singletonCImpl.remoteConfigProvider.get(),
                            singletonCImpl.provideFilesystemProvider.get(),
                            OkHttpFrameLogger(singletonCImpl.mediaRepositoryProvider.get(), singletonCImpl.mediaUtilProvider.get()),
                            Hilt_App.DependencyHolder(singletonCImpl.mediaRepositoryProvider.get()),
                            AppModule_ProvideGsonFactory.providesIODispatcher(),
                            singletonCImpl.providesCoroutineScopeProvider.get()
                        )

                    else -> throw AssertionError(id)
                }
            }
            // Ids 100–199.
            return get1()
        }
        // Ids 0–99, plus the small negative ids that also divide to group 0.
        return get0()
    }
}

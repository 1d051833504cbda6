/*
 * Assembles the application's singleton object graph for Dagger Hilt. SingletonCImpl keeps one
 * provider field per binding and fills them in init from integer ids. It serves the entry points,
 * the WorkManager worker factory and the receiver inject methods by calling get() on those fields
 * and casting each result. SwitchingProvider maps each id to the code that builds that binding and
 * pulls every dependency back through the component's fields, so one request can set off a chain
 * of other cases. Worker bindings return SwitchingProvider$1, whose integer key goes to
 * AppWorkerFactories, and FragmentCImpl and ViewCImpl attach fragment, view and service injection
 * to the same component.
 */
package org.valnoria.ldssa

import org.valnoria.ldssa.startup.AppUpgrade
import dagger.hilt.android.internal.builders.ServiceComponentBuilder
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import com.google.common.collect.ImmutableSet
import com.google.common.collect.ImmutableMap
import androidx.hilt.work.HiltWorkerFactory
import androidx.hilt.work.AppWorkerFactories
import androidx.hilt.work.WorkerAssistedFactory
import androidx.hilt.work.WorkerFactoryModule_ProvideFactoryFactory
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import android.app.ActivityManager
import android.app.AlarmManager
import android.app.DownloadManager
import android.content.Context
import android.content.RestrictionsManager
import android.net.ConnectivityManager
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import dagger.hilt.android.internal.modules.ApplicationContextModule
import androidx.room.Room
import androidx.sqlite.driver.bundled.BundledSQLiteDriver
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.GoogleApiAvailabilityLight
import com.google.firebase.FirebaseApp
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.firestore.FirebaseFirestore
import com.google.gson.Gson
import dagger.internal.DelegateFactory
import dagger.internal.DoubleCheck
import dagger.internal.Provider
import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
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
import io.ktor.util.`StringValues$_CC`
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import dagger.internal.Preconditions.checkNotNullFromProvides
import io.ktor.websocket.installOktaAuthPlugin
import dagger.hilt.android.internal.Contexts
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
import org.valdaza.mobile.commons.util.LdsKeyboardUtil
import org.valdaza.mobile.commons.util.LdsStorageUtil
import org.valdaza.mobile.commons.util.LdsTimeUtil
import org.valnoria.ldsaccount.interceptor.AuthenticationInterceptor
import org.valnoria.ldsaccount.okta.AuthenticationManager
import org.valnoria.ldsaccount.okta.config.OauthConfiguration
import org.valnoria.ldsaccount.okta.prefs.OauthPrefs
import org.valnoria.ldssa.auth.AccountUtil
import org.valnoria.ldssa.auth.AuthenticationManagerUtil
import org.valnoria.ldssa.download.DownloadUriBuilder
import org.valnoria.ldssa.domain.GetAudioTypeSelectionItemsUseCase
import org.valnoria.ldssa.download.GLDownloadManager
import org.valnoria.ldssa.inject.AppModule
import org.valnoria.ldssa.inject.AppModuleCompanionLambda9
import org.valnoria.ldssa.inject.AppModule_ProvideGsonFactory
import org.valnoria.ldssa.inject.DatastoreModule_ProvideDevDataStoreFactory
import org.valnoria.ldssa.inject.EnvironmentProvider
import org.valnoria.ldssa.inject.RepositoryModuleProvideStudyPlanRepository4
import org.valnoria.ldssa.inject.SyncModuleLambda1
import org.valnoria.ldssa.inject.SyncModuleProvideAnnotationSync4
import org.valnoria.ldssa.inject.`AppModule$Companion$$ExternalSyntheticLambda9`
import org.valnoria.ldssa.inject.`RepositoryModule$providePlaylistRepository$2`
import org.valnoria.ldssa.inject.`SyncModule$$ExternalSyntheticLambda1`
import org.valnoria.ldssa.intent.ExternalIntents
import org.valnoria.ldssa.intent.InternalIntents
import org.valnoria.ldssa.media.MediaManager
import org.valnoria.ldssa.media.library.androidauto.AndroidAutoMediaItemTree
import org.valnoria.ldssa.media.texttospeech.TextToSpeechPlayer
import org.valnoria.ldssa.model.SharedWithMeRepository
import org.valnoria.ldssa.model.config.GLConfig
import org.valnoria.ldssa.model.firebase.FirebaseMobileServices
import org.valnoria.ldssa.model.remoteconfig.RemoteConfig
import org.valnoria.ldssa.model.repository.AiSearchAssistantRepository
import org.valnoria.ldssa.model.repository.BadgeRepository
import org.valnoria.ldssa.model.repository.BannerRepository
import org.valnoria.ldssa.model.repository.ComeFollowMeCardRepository
import org.valnoria.ldssa.model.repository.DownloadRepository
import org.valnoria.ldssa.model.repository.DownloadedContentRepository
import org.valnoria.ldssa.model.repository.FeaturedStudyPlansRepository
import org.valnoria.ldssa.model.repository.HelpTipsRepository
import org.valnoria.ldssa.model.repository.HistoryRepository
import org.valnoria.ldssa.model.repository.HomeScreenRepository
import org.valnoria.ldssa.model.repository.ImageOfTheWeekRepository
import org.valnoria.ldssa.model.repository.LanguageNotificationRepository
import org.valnoria.ldssa.model.repository.MediaHistoryRepository
import org.valnoria.ldssa.model.repository.MediaRepository
import org.valnoria.ldssa.model.repository.NavigationRepository
import org.valnoria.ldssa.model.repository.PatriarchalBlessingRepository
import org.valnoria.ldssa.model.repository.PlaylistRepository
import org.valnoria.ldssa.model.repository.RelatedContentRepository
import org.valnoria.ldssa.model.repository.ScreensRepository
import org.valnoria.ldssa.model.repository.SearchRepository
import org.valnoria.ldssa.model.repository.SearchTermsRepository
import org.valnoria.ldssa.model.repository.StreaksRepository
import org.valnoria.ldssa.model.repository.UnitProgramRepository
import org.valnoria.ldssa.model.repository.VerseQuoteOfTheDayRepository
import org.valnoria.ldssa.model.repository.language.LanguageRemoteDataSource
import org.valnoria.ldssa.model.repository.language.LanguageRepository
import org.valnoria.ldssa.model.restictions.RestrictionsUtil
import org.valnoria.ldssa.model.webservice.ServiceModule
import org.valnoria.ldssa.model.webservice.ServiceModuleGetMadServiceClientServerType
import org.valnoria.ldssa.model.webservice.ServiceModuleLambda0
import org.valnoria.ldssa.model.webservice.ServiceModuleLambda12
import org.valnoria.ldssa.model.webservice.`ServiceModule$$ExternalSyntheticLambda0`
import org.valnoria.ldssa.model.webservice.`ServiceModule$$ExternalSyntheticLambda12`
import org.valnoria.ldssa.model.webservice.ServerTypeKey
import org.valnoria.ldssa.model.webservice.aisearchassistant.AiSearchAssistantService
import org.valnoria.ldssa.model.webservice.banner.BannerService
import org.valnoria.ldssa.model.webservice.catalog.CatalogService
import org.valnoria.ldssa.model.webservice.catalog.CatalogServiceUtil
import org.valnoria.ldssa.model.webservice.catalog.RoleCatalogService
import org.valnoria.ldssa.model.webservice.dailystreak.DailyStudyStreakService
import org.valnoria.ldssa.model.webservice.featuredstudyplans.FeaturedStudyPlanService
import org.valnoria.ldssa.model.webservice.helptips.HelpTipsService
import org.valnoria.ldssa.model.webservice.image.ImageService
import org.valnoria.ldssa.model.webservice.imageoftheweek.ImageOfTheWeekService
import org.valnoria.ldssa.model.webservice.patriarchalblessing.PatriarchalBlessingService
import org.valnoria.ldssa.model.webservice.quote.VerseQuoteOfTheDayService
import org.valnoria.ldssa.model.webservice.search.SearchService
import org.valnoria.ldssa.model.webservice.search.SearchServiceUtil
import org.valnoria.ldssa.model.webservice.searchterm.SearchTermService
import org.valnoria.ldssa.model.webservice.unitprogram.UnitProgramService
import org.valnoria.ldssa.model.webservice.user.UserService
import org.valnoria.ldssa.receiver.DownloadManagerReceiver
import org.valnoria.ldssa.receiver.ShareIntentReceiver
import org.valnoria.ldssa.search.SearchUtil
import org.valnoria.ldssa.shared.analytics.Analytics
import org.valnoria.ldssa.shared.model.datastore.DevDataStore
import org.valnoria.ldssa.shared.model.datastore.DevPreferenceDataSource
import org.valnoria.ldssa.shared.model.datastore.DeviceDataStore
import org.valnoria.ldssa.shared.model.datastore.DevicePreferenceDataSource
import org.valnoria.ldssa.shared.model.datastore.UserDataStore
import org.valnoria.ldssa.shared.model.datastore.UserPreferenceDataSource
import org.valnoria.ldssa.shared.model.db.aisearchassistant.AiSearchAssistantDatabase
import org.valnoria.ldssa.shared.model.db.banner.BannerDatabase
import org.valnoria.ldssa.shared.model.db.catalog.CatalogDatabaseRepository
import org.valnoria.ldssa.shared.model.db.content.ContentDatabaseRepository
import org.valnoria.ldssa.shared.model.db.featuredstudyplan.FeaturedStudyPlanDatabase
import org.valnoria.ldssa.shared.model.db.gl.GlDatabase
import org.valnoria.ldssa.shared.model.db.gl.migration.GlDatabaseMigration2
import org.valnoria.ldssa.shared.model.db.helptips.HelpTipsDatabaseRepository
import org.valnoria.ldssa.shared.model.db.imageoftheweek.ImageOfTheWeekDatabase
import org.valnoria.ldssa.shared.model.db.language.LanguageDatabase
import org.valnoria.ldssa.shared.model.db.quoteoftheday.QuoteOfTheDayDatabase
import org.valnoria.ldssa.shared.model.db.sacredmusic.SacredMusicDatabase
import org.valnoria.ldssa.shared.model.db.search.SearchDatabaseRepository
import org.valnoria.ldssa.shared.model.db.searchterms.SearchTermsDatabase
import org.valnoria.ldssa.shared.model.db.unitprogram.UnitProgramDatabase
import org.valnoria.ldssa.shared.model.db.userdata.UserDataDatabase
import org.valnoria.ldssa.shared.model.db.verseoftheday.VerseOfTheDayDatabase
import org.valnoria.ldssa.shared.model.domain.type.service.MadServerType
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
import org.valnoria.ldssa.shared.model.webservice.mobilecdn.MobileCdnService
import org.valnoria.ldssa.shared.sync.annotation.AnnotationChangeProcessor
import org.valnoria.ldssa.shared.sync.annotation.AnnotationSync
import org.valnoria.ldssa.shared.sync.sacredmusic.SacredMusicSync
import org.valnoria.ldssa.shared.usecase.GetFilteredAudioVoiceTypesUseCase
import org.valnoria.ldssa.shared.util.CitationUtil
import org.valnoria.ldssa.shared.util.GLBitmapFileUtil
import org.valnoria.ldssa.shared.util.GLFileUtil
import org.valnoria.ldssa.shared.util.studyplan.StudyPlanCalculator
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
import org.valnoria.ldssa.ui.menu.CommonMenu
import org.valnoria.ldssa.ui.notification.NotificationUtil
import org.valnoria.ldssa.ui.notification.SystemAlarmReminderUtils
import org.valnoria.ldssa.ui.notification.alarm.AlarmUtil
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
import org.valnoria.ldssa.ui.notification.ui.BannerFeatureNotification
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
import org.valnoria.ldssa.ui.theme.AppFonts
import org.valnoria.ldssa.ui.theme.SystemThemeManager
import org.valnoria.ldssa.ui.web.ContentJsInvoker
import org.valnoria.ldssa.util.AnalyticsUtil
import org.valnoria.ldssa.util.AnnotatedStringUtil
import org.valnoria.ldssa.util.AnnotationUiUtil
import org.valnoria.ldssa.util.BannerUtil
import org.valnoria.ldssa.util.CastShareUtil
import org.valnoria.ldssa.util.CatalogAssetsUtil
import org.valnoria.ldssa.util.ComeFollowMeUtil
import org.valnoria.ldssa.util.ContentParagraphUtil
import org.valnoria.ldssa.util.ContentRenderer
import org.valnoria.ldssa.util.ContinueReadingUtil
import org.valnoria.ldssa.util.DevModeUtil
import org.valnoria.ldssa.util.FontsUpdateUtil
import org.valnoria.ldssa.util.GLFeedbackUtil
import org.valnoria.ldssa.util.GLNetworkUtil
import org.valnoria.ldssa.util.ImageUtil
import org.valnoria.ldssa.util.GeneralConferenceUtil
import org.valnoria.ldssa.util.LanguageUtil
import org.valnoria.ldssa.util.MediaPlayerUtil
import org.valnoria.ldssa.util.MediaUtil
import org.valnoria.ldssa.util.MimeTypeUtil
import org.valnoria.ldssa.util.NavigationUtil
import org.valnoria.ldssa.util.PatriarchalBlessingContentRenderer
import org.valnoria.ldssa.util.PatriarchalBlessingUtil
import org.valnoria.ldssa.util.PlaylistUtil
import org.valnoria.ldssa.util.RefHtmlParser
import org.valnoria.ldssa.util.RelatedVideoUtil
import org.valnoria.ldssa.util.SearchAssistantAccessUtil
import org.valnoria.ldssa.util.ShareUtil
import org.valnoria.ldssa.util.SheetMusicTextUtil
import org.valnoria.ldssa.util.SheetMusicUtil
import org.valnoria.ldssa.util.StartupUtil
import org.valnoria.ldssa.util.StudyPlanUiUtil
import org.valnoria.ldssa.util.StudyPlanUtil
import org.valnoria.ldssa.util.StylesUpdateUtil
import org.valnoria.ldssa.util.UriUtil
import org.valnoria.ldssa.util.UserPhotoAssetUtil
import org.valnoria.ldssa.util.VerseQuoteOfTheDayUtil
import org.valnoria.ldssa.util.VideoUtil
import org.valnoria.ldssa.util.annotations.HighlightUtil
import org.valnoria.ldssa.util.search.OfflineSearchUtil
import org.valnoria.ldssa.ux.main.GetMediaItemsUseCase
import org.valnoria.ldssa.ux.widget.bookmarks.BookmarkWidgetReceiver
import org.valnoria.ldssa.ux.widget.comefollowme.ComeFollowMeWidgetReceiver
import org.valnoria.ldssa.ux.widget.quoteoftheday.QuoteOfTheDayWidgetReceiver
import org.valnoria.ldssa.ux.widget.verseoftheday.VerseOfTheDayWidgetReceiver
import org.valnoria.ldssa.work.WorkScheduler
import org.valnoria.media.cast.CastManager
import org.valnoria.media.model.datastore.MediaLibraryPreferenceDataSource
import org.valnoria.media.model.repository.MediaLibraryPlayerRepository
import org.valnoria.media.sleeptimer.MediaLibrarySleepTimer
import org.valnoria.mobile.about.util.AboutUtil
import org.valnoria.mobile.download.DownloadManagerHelper
import org.valnoria.mobile.ui.util.LdsUiUtil
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import android.os.Build
import org.valnoria.pds.model.webservice.PdsEnvironment
import org.valnoria.pds.model.webservice.push.PushService
import org.valnoria.pds.prefs.PdsSyncPrefs
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.internal.GeneratedComponent
import org.valnoria.ldssa.ux.about.AboutFragment_GeneratedInjector
import org.valnoria.ldssa.ux.about.annotationdevinfo.AnnotationDevInfoFragment_GeneratedInjector
import org.valnoria.ldssa.ux.about.appdetails.AppDetailsFragment_GeneratedInjector
import org.valnoria.ldssa.ux.about.appdevinfo.AppDevInfoFragment_GeneratedInjector
import org.valnoria.ldssa.ux.about.feedback.SendFeedbackFragment_GeneratedInjector
import org.valnoria.ldssa.ux.aisearchassistant.AiSearchAssistantFragment_GeneratedInjector
import org.valnoria.ldssa.ux.aisearchassistant.history.AiSearchAssistantHistoryFragment_GeneratedInjector
import org.valnoria.ldssa.ux.annotations.allannotations.AllAnnotationsFragment_GeneratedInjector
import org.valnoria.ldssa.ux.annotations.folders.FoldersFragment_GeneratedInjector
import org.valnoria.ldssa.ux.annotations.folders.items.FolderItemsFragment_GeneratedInjector
import org.valnoria.ldssa.ux.annotations.folders.items.reorder.FolderItemsReorderFragment_GeneratedInjector
import org.valnoria.ldssa.ux.annotations.note.NoteFragment_GeneratedInjector
import org.valnoria.ldssa.ux.annotations.singleannotation.SingleAnnotationFragment_GeneratedInjector
import org.valnoria.ldssa.ux.annotations.tags.TagsFragment_GeneratedInjector
import org.valnoria.ldssa.ux.annotations.tags.items.TagItemsFragment_GeneratedInjector
import org.valnoria.ldssa.ux.annotations.tags.items.reorder.TagItemsReorderFragment_GeneratedInjector
import org.valnoria.ldssa.ux.catalog.CatalogFragment_GeneratedInjector
import org.valnoria.ldssa.ux.catalog.browsecompose.library.catalog.CatalogBrowserComposeCatalogFragment_GeneratedInjector
import org.valnoria.ldssa.ux.catalog.browsecompose.library.content.CatalogBrowserComposeContentFragment_GeneratedInjector
import org.valnoria.ldssa.ux.catalog.browsecompose.library.customcollection.CatalogBrowserComposeCustomCollectionFragment_GeneratedInjector
import org.valnoria.ldssa.ux.catalog.browsecompose.search.CatalogBrowserComposeSearchFragment_GeneratedInjector
import org.valnoria.ldssa.ux.catalog.conference.conferencesubdirectory.ConferenceSubdirectoryFragment_GeneratedInjector
import org.valnoria.ldssa.ux.comefollowmeitems.ComeFollowMeItemsFragment_GeneratedInjector
import org.valnoria.ldssa.ux.content.ContentDirectoryFragment_GeneratedInjector
import org.valnoria.ldssa.ux.content.directory.topiccategory.categorysubdirectory.ContentCategorySubdirectoryFragment_GeneratedInjector
import org.valnoria.ldssa.ux.content.directory.topiccategory.topicsubdirectory.ContentTopicSubdirectoryFragment_GeneratedInjector
import org.valnoria.ldssa.ux.content.item.ContentFragment_GeneratedInjector
import org.valnoria.ldssa.ux.content.item.accompanist.MusicAccompanistFragment_GeneratedInjector
import org.valnoria.ldssa.ux.content.item.source.ContentSourceFragment_GeneratedInjector
import org.valnoria.ldssa.ux.customcollection.collections.CustomCollectionsFragment_GeneratedInjector
import org.valnoria.ldssa.ux.customcollection.items.CustomCollectionDirectoryFragment_GeneratedInjector
import org.valnoria.ldssa.ux.customcollection.selectcollection.SelectCustomCollectionFragment_GeneratedInjector
import org.valnoria.ldssa.ux.downloadedmedia.DownloadedMediaFragment_GeneratedInjector
import org.valnoria.ldssa.ux.downloadedmedia.items.DownloadedMediaItemsFragment_GeneratedInjector
import org.valnoria.ldssa.ux.helptips.HelpTipsFragment_GeneratedInjector
import org.valnoria.ldssa.ux.helptips.helptipspager.HelpTipPagerFragment_GeneratedInjector
import org.valnoria.ldssa.ux.helptips.helptipssearch.HelpSearchFragment_GeneratedInjector
import org.valnoria.ldssa.ux.home.HomeFragment_GeneratedInjector
import org.valnoria.ldssa.ux.home.homeedit.HomeEditFragment_GeneratedInjector
import org.valnoria.ldssa.ux.image.ImageViewerFragment_GeneratedInjector
import org.valnoria.ldssa.ux.imageoftheweek.imageoftheweekdetails.ImageOfTheWeekDetailsFragment_GeneratedInjector
import org.valnoria.ldssa.ux.imageoftheweek.recentimages.RecentImagesFragment_GeneratedInjector
import org.valnoria.ldssa.ux.imageoftheweek.shareimage.ShareImageFragment_GeneratedInjector
import org.valnoria.ldssa.ux.language.LanguageSelectionFragment_GeneratedInjector
import org.valnoria.ldssa.ux.link.CreateLinkFragment_GeneratedInjector
import org.valnoria.ldssa.ux.locations.bookmarks.BookmarksFragment_GeneratedInjector
import org.valnoria.ldssa.ux.locations.history.HistoryFragment_GeneratedInjector
import org.valnoria.ldssa.ux.locations.screens.ScreensFragment_GeneratedInjector
import org.valnoria.ldssa.ux.patriarchalblessing.patriarchalblessinglist.PatriarchalBlessingListFragment_GeneratedInjector
import org.valnoria.ldssa.ux.patriarchalblessing.pdfviewer.PatriarchalBlessingPdfViewerFragment_GeneratedInjector
import org.valnoria.ldssa.ux.patriarchalblessing.textviewer.PatriarchalBlessingTextViewerFragment_GeneratedInjector
import org.valnoria.ldssa.ux.playlist.editplaylist.EditPlaylistFragment_GeneratedInjector
import org.valnoria.ldssa.ux.playlist.playlist.PlaylistFragment_GeneratedInjector
import org.valnoria.ldssa.ux.playlist.playlistpreview.PlaylistPreviewFragment_GeneratedInjector
import org.valnoria.ldssa.ux.playlist.playlists.PlaylistsFragment_GeneratedInjector
import org.valnoria.ldssa.ux.search.SearchMainFragment_GeneratedInjector
import org.valnoria.ldssa.ux.settings.SettingsFragment_GeneratedInjector
import org.valnoria.ldssa.ux.settings.audio.AudioSettingsFragment_GeneratedInjector
import org.valnoria.ldssa.ux.settings.dev.DevAnnotationSettingsFragment_GeneratedInjector
import org.valnoria.ldssa.ux.settings.dev.DevAuthenticationSettingsFragment_GeneratedInjector
import org.valnoria.ldssa.ux.settings.dev.DevBannerSettingsFragment_GeneratedInjector
import org.valnoria.ldssa.ux.settings.dev.DevComeFollowMeSettingsFragment_GeneratedInjector
import org.valnoria.ldssa.ux.settings.dev.DevContentSettingsFragment_GeneratedInjector
import org.valnoria.ldssa.ux.settings.dev.DevEnvironmentSettingsFragment_GeneratedInjector
import org.valnoria.ldssa.ux.settings.dev.DevImageOfTheWeekSettingsFragment_GeneratedInjector
import org.valnoria.ldssa.ux.settings.dev.DevImagesSettingsFragment_GeneratedInjector
import org.valnoria.ldssa.ux.settings.dev.DevLiteOtherSettingsFragment_GeneratedInjector
import org.valnoria.ldssa.ux.settings.dev.DevNoteEditorSettingsFragment_GeneratedInjector
import org.valnoria.ldssa.ux.settings.dev.DevNotificationSettingsFragment_GeneratedInjector
import org.valnoria.ldssa.ux.settings.dev.DevOtherSettingsFragment_GeneratedInjector
import org.valnoria.ldssa.ux.settings.dev.DevPreviewsSettingsFragment_GeneratedInjector
import org.valnoria.ldssa.ux.settings.dev.DevSearchSettingsFragment_GeneratedInjector
import org.valnoria.ldssa.ux.settings.dev.DevUnitProgramSettingsFragment_GeneratedInjector
import org.valnoria.ldssa.ux.settings.dev.DevVersionsSettingsFragment_GeneratedInjector
import org.valnoria.ldssa.ux.settings.notifications.NotificationsFragment_GeneratedInjector
import org.valnoria.ldssa.ux.settings.notifications.newcontent.NewContentFragment_GeneratedInjector
import org.valnoria.ldssa.ux.studyplans.featuredstudyplans.FeaturedStudyPlansFragment_GeneratedInjector
import org.valnoria.ldssa.ux.studyplans.featuredstudyplans.featuredstudyplandetails.FeaturedStudyPlanDetailsFragment_GeneratedInjector
import org.valnoria.ldssa.ux.studyplans.items.StudyPlanItemsFragment_GeneratedInjector
import org.valnoria.ldssa.ux.studyplans.plans.StudyPlansFragment_GeneratedInjector
import org.valnoria.ldssa.ux.studyplans.wizard.StudyPlanWizardFragment_GeneratedInjector
import org.valnoria.ldssa.ux.studyplans.wizard.reminder.StudyPlanWizardReminderFragment_GeneratedInjector
import org.valnoria.ldssa.ux.studyplans.wizard.schedule.StudyPlanWizardScheduleFragment_GeneratedInjector
import org.valnoria.ldssa.ux.studyplans.wizard.summary.StudyPlanWizardSummaryFragment_GeneratedInjector
import org.valnoria.ldssa.ux.unitprogram.eldersquorumandreliefsocietylessonviewall.EldersQuorumAndReliefSocietyLessonViewAllFragment_GeneratedInjector
import org.valnoria.ldssa.ux.unitprogram.eldersquorumandreliefsocietylessonviewsingleweek.EldersQuorumAndReliefSocietyLessonViewSingleWeekFragment_GeneratedInjector
import org.valnoria.ldssa.ux.unitprogram.eqrslessonadmin.EQRSLessonAdminFragment_GeneratedInjector
import org.valnoria.ldssa.ux.unitprogram.eqrslessonadmin.eqrslessonbrowseradmin.EQRSLessonAdminBrowserFragment_GeneratedInjector
import org.valnoria.ldssa.ux.unitprogram.sacramentmeetinghymnsviewall.SacramentMeetingHymnsViewAllFragment_GeneratedInjector
import org.valnoria.ldssa.ux.unitprogram.sacramentmeetingmusicselection.SacramentMeetingMusicAdminFragment_GeneratedInjector
import org.valnoria.ldssa.ux.unitprogram.sacramentmeetingmusicselection.sacramentmeetingmusicsourceselection.SacramentMeetingMusicSourceSelectionFragment_GeneratedInjector
import org.valnoria.ldssa.ux.unitprogram.sacramentmeetingmusicselection.topic.SacramentMeetingMusicTopicFragment_GeneratedInjector
import dagger.hilt.android.components.ServiceComponent
import dagger.hilt.android.components.ViewComponent
import org.valnoria.ldssa.media.library.MediaPlayerService_GeneratedInjector
import org.valnoria.ldssa.ui.web.AnnotationContentWebView_GeneratedInjector
import org.valnoria.ldssa.ui.web.ContentWebView_GeneratedInjector
import org.valnoria.ldssa.ui.web.LinkContentWebView_GeneratedInjector

/**
 * A Kotlin annotation applies only to the declaration that follows it, here the empty
 * DaggerApp_HiltComponents_SingletonC class. The component, provider and factory classes further
 * down get no suppression from it. Each string names an IDE inspection whose warning is silenced,
 * such as the one for underscores in class names.
 */
@Suppress(
  "ArrayInDataClass",
  "EnumEntryName",
  "ClassName",
  "MemberVisibilityCanBePrivate",
  "FunctionName",
  "LocalVariableName"
)
/**
 * Has only a private constructor and no members, so nothing outside it can create an instance. All
 * state lives in SingletonCImpl and the classes after it.
 */
class DaggerApp_HiltComponents_SingletonC private constructor() {
}

/**
 * Holds every singleton binding as a field and implements the application component's entry points
 * and receiver injectors. The eight module objects are stored as given. databaseModule,
 * datastoreModule, repositoryModule, syncModule and useCaseModule are all typed AppModule, and
 * each is passed as the first argument to the factory methods that need a module receiver, as in
 * cases 4, 19 and 100.
 */
class `DaggerApp_HiltComponents_SingletonC$SingletonCImpl`(
  @JvmField val appModule: AppModule,
  @JvmField val applicationContextModule: ApplicationContextModule,
  @JvmField val databaseModule: AppModule,
  @JvmField val datastoreModule: AppModule,
  @JvmField val repositoryModule: AppModule,
  @JvmField val serviceModule: ServiceModule,
  @JvmField val syncModule: AppModule,
  @JvmField val useCaseModule: AppModule,
) : `App_HiltComponents$SingletonC`() {
  /**
   * A reference to this same object, stored as a field. It carries no state of its own.
   */
  @JvmField val singletonCImpl: `DaggerApp_HiltComponents_SingletonC$SingletonCImpl` = this

  /**
   * Provider for id 1, the application CoroutineScope built on Dispatchers.Default. Many
   * repositories, syncs, notifications and receivers below receive it as their appScope, so work
   * launched on it belongs to the application rather than to any screen or broadcast.
   */
  @JvmField val providesCoroutineScopeProvider: Provider<*>

  /**
   * Provider for id 3. Case 3 builds NetworkUtil on the ConnectivityManager that
   * connectivityManager() looks up, and a large share of the syncs and repositories read it.
   */
  @JvmField val networkUtilProvider: Provider<*>

  /**
   * Provider for id 6, the user data store. Case 5 wraps it in the user preference data source,
   * which SettingsRepository (4) and AuthenticationManagerUtil (48) read.
   */
  @JvmField val provideUserDataStoreProvider: Provider<*>

  @JvmField val provideUserPreferenceDataSourceProvider: Provider<*>

  @JvmField val provideDeviceDataStoreProvider: Provider<*>

  @JvmField val provideDevicePreferenceDataSourceProvider: Provider<*>

  /**
   * Provider for id 11, the AlarmManager. AlarmUtil (10) is its only reader here, and the daily,
   * unit-program, study-plan and banner alarm utils (9, 14, 69, 181) all reach it through
   * AlarmUtil.
   */
  @JvmField val provideAlarmManagerProvider: Provider<*>

  /**
   * The only field typed DelegateFactory instead of Provider<*>. It starts empty in init and is
   * then bound to the provider for id 4. That lets ids 12 and 13 hold a lazy handle on
   * SettingsRepository, while id 4 itself depends on them through DailyAlarmUtil (9),
   * UnitProgramAlarmUtil (14) and AlarmUtil (10). Every other reader calls get() on it after init
   * has bound it.
   */
  @JvmField val provideSettingsRepositoryProvider: DelegateFactory<Any>

  /**
   * Provider for id 12. Case 12 hands SystemAlarmReminderUtils a DoubleCheck.lazy around the
   * settings placeholder instead of a SettingsRepository.
   */
  @JvmField val systemAlarmReminderUtilsProvider: Provider<*>

  /**
   * Provider for id 13, NotificationUtil. It also gets a lazy settings handle, and it is injected
   * into every notification receiver and passed to every notification class (73, 183, 194–201,
   * 205, 206).
   */
  @JvmField val notificationUtilProvider: Provider<*>

  /**
   * Provider for id 10, AlarmUtil. Cases 9, 14, 69 and 181 each wrap it in a more specific alarm
   * helper.
   */
  @JvmField val alarmUtilProvider: Provider<*>

  @JvmField val dailyAlarmUtilProvider: Provider<*>

  @JvmField val unitProgramAlarmUtilProvider: Provider<*>

  /**
   * Provider for id 2. GLNetworkUtil combines NetworkUtil with SettingsRepository and the main
   * dispatcher. InternalIntents (0), GLDownloadManager (27) and BannerUtil (184) read it.
   */
  @JvmField val gLNetworkUtilProvider: Provider<*>

  /**
   * Provider for id 0, InternalIntents, built from the app scope and GLNetworkUtil. BannerUtil
   * (184) and the download receiver request it.
   */
  @JvmField val internalIntentsProvider: Provider<*>

  /**
   * Provider for id 16, the platform DownloadManager. Case 15 builds DownloadManagerHelper on it.
   */
  @JvmField val provideAndroidDownloadManagerProvider: Provider<*>

  @JvmField val provideDownloadManagerHelperProvider: Provider<*>

  /**
   * Provider for id 18, the okio FileSystem. It is the most widely shared dependency here: the
   * catalog and content database repositories, RemoteConfig, GLFileUtil and most syncs read files
   * through it.
   */
  @JvmField val provideFilesystemProvider: Provider<*>

  /**
   * Provider for id 19, the main GL Room database. DownloadRepository, the catalog repositories,
   * SearchRepository, MediaRepository, ComeFollowMe classes and BannerRepository all take it.
   */
  @JvmField val provideGlDatabaseProvider: Provider<*>

  @JvmField val provideCatalogDatabaseRepositoryProvider: Provider<*>

  @JvmField val provideDownloadCatalogRepositoryProvider: Provider<*>

  @JvmField val provideCatalogRepositoryProvider: Provider<*>

  @JvmField val provideContentDatabaseRepositoryProvider: Provider<*>

  @JvmField val provideGetFilteredAudioVoiceTypesUseCaseProvider: Provider<*>

  @JvmField val provideContentRepositoryProvider: Provider<*>

  @JvmField val provideGLFileUtilProvider: Provider<*>

  /**
   * Provider for id 17, DownloadRepository. Its first request walks ids 18, 19, 20, 23 and 26, as
   * traced at case 17.
   */
  @JvmField val downloadRepositoryProvider: Provider<*>

  @JvmField val provideDevDataStoreProvider: Provider<*>

  @JvmField val provideDevPreferenceDataSourceProvider: Provider<*>

  @JvmField val provideDevSettingsRepositoryProvider: Provider<*>

  /**
   * Provider for id 28, WorkScheduler. It is built from settings, developer settings and the app
   * scope, and repositories such as StudyPlanRepository, CustomCollectionRepository and
   * PlaylistRepository wrap it in callback objects.
   */
  @JvmField val workSchedulerProvider: Provider<*>

  @JvmField val provideSacredMusicDatabaseProvider: Provider<*>

  @JvmField val provideSacredMusicRepositoryProvider: Provider<*>

  /**
   * Provider for id 35. Case 35 returns FirebaseCrashlytics.getInstance() directly, so the
   * instance comes from the default FirebaseApp.
   */
  @JvmField val provideCrashlyticsProvider: Provider<*>

  /**
   * Provider for id 32, UriUtil. It needs the file system, the catalog, content and sacred music
   * repositories and Crashlytics, and nearly every notification class reads it.
   */
  @JvmField val uriUtilProvider: Provider<*>

  /**
   * Provider for id 27, GLDownloadManager. Only injectDownloadManagerReceiver requests it here.
   */
  @JvmField val gLDownloadManagerProvider: Provider<*>

  @JvmField val ldsDeviceUtilProvider: Provider<*>

  /**
   * Provider for id 41, the kotlinx Json instance from AppModule. RemoteConfig, VideoUtil,
   * MediaUtil and the Retrofit converters in cases 80, 93 and 180 decode with it.
   */
  @JvmField val provideJsonProvider: Provider<*>

  /**
   * Provider for id 40, RemoteConfig. Many entry points, services and utils read it, and case 80
   * reads a base URL from it.
   */
  @JvmField val remoteConfigProvider: Provider<*>

  @JvmField val externalIntentsProvider: Provider<*>

  @JvmField val provideUserDataDatabaseProvider: Provider<*>

  @JvmField val provideCitationUtilProvider: Provider<*>

  /**
   * Provider for id 37, AnnotationRepository. It is built by a
   * DatastoreModule_ProvideDevDataStoreFactory method from catalog, content, download-catalog and
   * user-data sources, plus WorkScheduler, ExternalIntents and CitationUtil.
   */
  @JvmField val provideAnnotationRepositoryProvider: Provider<*>

  /**
   * Provider for id 45. The backquoted name is kept as written; aboutUtil() and Analytics (44)
   * both read it.
   */
  @JvmField val `provideAboutUtil$app_releaseProvider`: Provider<*>

  @JvmField val provideOauthPrefsProvider: Provider<*>

  @JvmField val authenticationManagerUtilProvider: Provider<*>

  @JvmField val provideOauthConfigurationProvider: Provider<*>

  /**
   * Provider for id 46, AuthenticationManager. The authenticated OkHttp client (81), the auth
   * plugins on the Ktor clients (90, 99, 156), the sync classes and AccountUtil all take it.
   */
  @JvmField val provideAuthenticationManagerProvider: Provider<*>

  /**
   * Provider for id 44, Analytics. Building it requires AboutUtil, RemoteConfig, LdsDeviceUtil,
   * AuthenticationManager and developer settings.
   */
  @JvmField val provideAnalyticsProvider: Provider<*>

  @JvmField val provideHelpTipsDatabaseRepositoryProvider: Provider<*>

  @JvmField val helpTipsRepositoryProvider: Provider<*>

  /**
   * Provider for id 55, the standard OkHttp client that getStandardClient builds from
   * SettingsRepository. CatalogService (54) is its only user here.
   */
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

  /**
   * Provider for id 81, the OkHttp client carrying AuthenticationInterceptor. Services built on
   * it: 80, 93, 123, 139, 140, 180 and 240.
   */
  @JvmField val getAuthenticatedClientProvider: Provider<*>

  @JvmField val provideRoleCatalogServiceProvider: Provider<*>

  @JvmField val catalogServiceUtilProvider: Provider<*>

  @JvmField val downloadUriBuilderProvider: Provider<*>

  /**
   * Provider for id 83, the Ktor CDN client. CatalogAssetsUtil (72), BannerService (106),
   * FeaturedStudyPlanService (109), FontsUpdateUtil (127) and StylesUpdateUtil (168) take it.
   */
  @JvmField val getCdnServiceClientProvider: Provider<*>

  @JvmField val catalogAssetsUtilProvider: Provider<*>

  @JvmField val offlineSearchUtilProvider: Provider<*>

  @JvmField val restrictionsUtilProvider: Provider<*>

  /**
   * Provider for id 85, GLConfig. It is built from the device and developer preference sources and
   * RestrictionsUtil (86), and the gLConfig entry point returns it.
   */
  @JvmField val gLConfigProvider: Provider<*>

  @JvmField val systemThemeManagerProvider: Provider<*>

  /**
   * Provider for id 90, the Ktor client for the AI search assistant. The auth plugin is installed
   * on it after construction.
   */
  @JvmField val getAiSearchAssistantServiceClientProvider: Provider<*>

  @JvmField val provideAiSearchAssistantServiceProvider: Provider<*>

  /**
   * First of the 31 worker assisted-factory fields. Each one is keyed in workerFactory's map by
   * the worker's class name, and its case returns a SwitchingProvider$1 with its own integer key.
   */
  @JvmField val aiSearchAssistantWorker_AssistedFactoryProvider: Provider<*>

  @JvmField val provideSearchServiceProvider: Provider<*>

  @JvmField val searchServiceUtilProvider: Provider<*>

  @JvmField val searchRepositoryProvider: Provider<*>

  @JvmField val analyticsSearchWorker_AssistedFactoryProvider: Provider<*>

  @JvmField val analyticsWorker_AssistedFactoryProvider: Provider<*>

  /**
   * Provider for id 99, the Ktor client behind AnnotationService (98) and UserService (176). It
   * gets the auth plugin and developer-settings-based default requests.
   */
  @JvmField val getAnnotationServiceClientProvider: Provider<*>

  @JvmField val provideAnnotationServiceProvider: Provider<*>

  @JvmField val ldsTimeUtilProvider: Provider<*>

  /**
   * Provider for id 102, Gson from AppModule. The annotation change processor (100),
   * AnnotationSync, PlaylistSync, SharedWithMeSync and the push service's converter (240) use it.
   */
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

  /**
   * Provider for id 113, built by getMadServiceClient from AuthenticationManager and developer
   * settings. The search-term (112), help-tips (134) and image-of-the-week (147) services share
   * it.
   */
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

  /**
   * Provider for id 138. EnvironmentProvider holds both the prod (139) and stage (140)
   * UnitProgramService objects together with developer settings.
   */
  @JvmField val environmentProvider: Provider<*>

  /**
   * Provider for id 142, the FirebaseApp. Both FirebaseAuth (141) and Firestore (143) are built
   * from it.
   */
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

  /**
   * Provider for id 152, the Ktor client behind MobileCdnService (151), which SacredMusicSync
   * (150) uses.
   */
  @JvmField val getMobileCdnServiceClientProvider: Provider<*>

  @JvmField val provideMobileCdnServiceProvider: Provider<*>

  @JvmField val provideSacredMusicSyncProvider: Provider<*>

  @JvmField val mobileCdnUpdateWorker_AssistedFactoryProvider: Provider<*>

  /**
   * Provider for id 156, the authenticated Ktor client for patriarchal blessing data. Cases 155,
   * 157 and 177 take it directly.
   */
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

  /**
   * Provider for id 208, the Ktor client whose default request targets the image base URL from
   * BuildConfig. ImageService (207) wraps it.
   */
  @JvmField val getImageServiceClientProvider: Provider<*>

  @JvmField val provideImageServiceProvider: Provider<*>

  @JvmField val ldsKeyboardUtilProvider: Provider<*>

  @JvmField val provideCastManagerProvider: Provider<*>

  @JvmField val ldsUiUtilProvider: Provider<*>

  /**
   * Provider for id 212; its case takes nothing from the graph.
   */
  @JvmField val contentJsInvokerProvider: Provider<*>

  /**
   * Provider for id 214, the AI search assistant Room database. AiSearchAssistantRepository (213)
   * and AccountUtil (230) read it.
   */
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

  @JvmField val pushAppRegistrationWorker_AssistedFactoryProvider: Provider<*>

  /**
   * Provider for id 240, the Retrofit PushService on the authenticated client, with Gson
   * conversion.
   */
  @JvmField val providePushServiceProvider: Provider<*>

  /**
   * Provider for id 241. PdsSyncPrefs is built from build-time version strings and the device's OS
   * release.
   */
  @JvmField val providePdsSyncPrefsProvider: Provider<*>

  /**
   * Every provider field receives the result of `StringValues$_CC`.m, or `m$1`, called with this
   * component and an id. Each id equals the case number in SwitchingProvider that builds that
   * binding: networkUtilProvider gets 3, and case 3 in get0 builds NetworkUtil. `m$1` is used for
   * exactly the 31 worker assisted-factory fields, whose cases return SwitchingProvider$1.
   * Assignments run in dependency order, not id order: id 6 comes before id 5, which reads it.
   */
  init {
    // Id 1 is assigned first. Case 1 reads no other field, and many later cases read this scope.
    providesCoroutineScopeProvider = `StringValues$_CC`.m(this, 1)
    // Id 3 is set long before id 2 (the GLNetworkUtil field further down), and case 2 reads
    // networkUtilProvider.
    networkUtilProvider = `StringValues$_CC`.m(this, 3)
    // Each data store precedes the preference source built on it: 6 before 5 here, and 8 before 7
    // in the next pair.
    provideUserDataStoreProvider = `StringValues$_CC`.m(this, 6)
    provideUserPreferenceDataSourceProvider = `StringValues$_CC`.m(this, 5)
    provideDeviceDataStoreProvider = `StringValues$_CC`.m(this, 8)
    provideDevicePreferenceDataSourceProvider = `StringValues$_CC`.m(this, 7)
    // After the AlarmManager (11) comes the settings placeholder, then the alarm chain: 12 and 13
    // take settings lazily, 10 combines 11, 12 and 13, and 9 and 14 each wrap 10.
    provideAlarmManagerProvider = `StringValues$_CC`.m(this, 11)
    // Created empty, so the field is non-null before any provider in the alarm chain exists. A
    // get() on id 12 or 13 at any later time finds an object to wrap in DoubleCheck.lazy.
    provideSettingsRepositoryProvider = DelegateFactory()
    systemAlarmReminderUtilsProvider = `StringValues$_CC`.m(this, 12)
    notificationUtilProvider = `StringValues$_CC`.m(this, 13)
    // AlarmUtil (10) is assigned after its three inputs 11, 12 and 13, and before the two wrappers
    // 9 and 14 that read it.
    alarmUtilProvider = `StringValues$_CC`.m(this, 10)
    dailyAlarmUtilProvider = `StringValues$_CC`.m(this, 9)
    // UnitProgramAlarmUtil (14) completes the set that case 4 needs: both preference sources (5,
    // 7), both alarm utils (9, 14) and the scope (1).
    unitProgramAlarmUtilProvider = `StringValues$_CC`.m(this, 14)
    // The settings delegate is bound only after the providers that depend on it exist
    val provideSettingsRepositoryProvider = this.provideSettingsRepositoryProvider
    // The real provider for id 4, SettingsRepository. It stays in a local: after the binding
    // below, every reader reaches it through the placeholder field, and no other field refers to
    // it.
    val provider = `StringValues$_CC`.m(this, 4)
    // Binding is one-shot. A delegate that is already set means the placeholder was bound twice,
    // and construction aborts (IllegalStateException) rather than silently replacing the target.
    // From here on, get() on the placeholder forwards to this provider. After init finishes,
    // every caller in this class finds it bound.
    DelegateFactory.setDelegate(provideSettingsRepositoryProvider, provider)
    // GLNetworkUtil (2) and InternalIntents (0) follow the settings binding. Case 2 reads settings
    // with a plain get() rather than a lazy handle, and case 0 reads case 2.
    gLNetworkUtilProvider = `StringValues$_CC`.m(this, 2)
    internalIntentsProvider = `StringValues$_CC`.m(this, 0)
    // Download chain: the Android DownloadManager (16) feeds DownloadManagerHelper (15). Then come
    // the file system (18), the GL database (19), the catalog repositories (21, 22, 20) and the
    // content repositories (24, 25, 23), all leading up to DownloadRepository (17).
    provideAndroidDownloadManagerProvider = `StringValues$_CC`.m(this, 16)
    provideDownloadManagerHelperProvider = `StringValues$_CC`.m(this, 15)
    provideFilesystemProvider = `StringValues$_CC`.m(this, 18)
    provideGlDatabaseProvider = `StringValues$_CC`.m(this, 19)
    provideCatalogDatabaseRepositoryProvider = `StringValues$_CC`.m(this, 21)
    provideDownloadCatalogRepositoryProvider = `StringValues$_CC`.m(this, 22)
    provideCatalogRepositoryProvider = `StringValues$_CC`.m(this, 20)
    provideContentDatabaseRepositoryProvider = `StringValues$_CC`.m(this, 24)
    // Id 25 comes before the content repository (23) that case 23 passes it to. Case 25 itself
    // reads settings, which is already bound at this point.
    provideGetFilteredAudioVoiceTypesUseCaseProvider = `StringValues$_CC`.m(this, 25)
    provideContentRepositoryProvider = `StringValues$_CC`.m(this, 23)
    provideGLFileUtilProvider = `StringValues$_CC`.m(this, 26)
    downloadRepositoryProvider = `StringValues$_CC`.m(this, 17)
    // The developer-settings chain 31, 30, 29 comes before WorkScheduler (28), which case 28
    // builds from settings and developer settings.
    provideDevDataStoreProvider = `StringValues$_CC`.m(this, 31)
    provideDevPreferenceDataSourceProvider = `StringValues$_CC`.m(this, 30)
    provideDevSettingsRepositoryProvider = `StringValues$_CC`.m(this, 29)
    workSchedulerProvider = `StringValues$_CC`.m(this, 28)
    // The sacred music database and repository (34, 33) and Crashlytics (35) come before UriUtil
    // (32), the last dependency assigned before GLDownloadManager (27).
    provideSacredMusicDatabaseProvider = `StringValues$_CC`.m(this, 34)
    provideSacredMusicRepositoryProvider = `StringValues$_CC`.m(this, 33)
    provideCrashlyticsProvider = `StringValues$_CC`.m(this, 35)
    uriUtilProvider = `StringValues$_CC`.m(this, 32)
    gLDownloadManagerProvider = `StringValues$_CC`.m(this, 27)
    // RemoteConfig (40) needs the Json instance (41) and developer settings. ExternalIntents (38)
    // needs LdsDeviceUtil (39) and RemoteConfig.
    ldsDeviceUtilProvider = `StringValues$_CC`.m(this, 39)
    provideJsonProvider = `StringValues$_CC`.m(this, 41)
    remoteConfigProvider = `StringValues$_CC`.m(this, 40)
    externalIntentsProvider = `StringValues$_CC`.m(this, 38)
    // The annotation repository (37) follows the user-data database (42) and CitationUtil (43)
    // that case 37 reads.
    provideUserDataDatabaseProvider = `StringValues$_CC`.m(this, 42)
    provideCitationUtilProvider = `StringValues$_CC`.m(this, 43)
    provideAnnotationRepositoryProvider = `StringValues$_CC`.m(this, 37)
    // Auth chain in dependency order: OauthPrefs (49), AuthenticationManagerUtil (48),
    // OauthConfiguration (47), AuthenticationManager (46). Analytics (44) comes last because case
    // 44 needs AboutUtil (45) and the manager.
    `provideAboutUtil$app_releaseProvider` = `StringValues$_CC`.m(this, 45)
    provideOauthPrefsProvider = `StringValues$_CC`.m(this, 49)
    authenticationManagerUtilProvider = `StringValues$_CC`.m(this, 48)
    provideOauthConfigurationProvider = `StringValues$_CC`.m(this, 47)
    provideAuthenticationManagerProvider = `StringValues$_CC`.m(this, 46)
    provideAnalyticsProvider = `StringValues$_CC`.m(this, 44)
    provideHelpTipsDatabaseRepositoryProvider = `StringValues$_CC`.m(this, 51)
    helpTipsRepositoryProvider = `StringValues$_CC`.m(this, 50)
    // The standard OkHttp client (55) leads to CatalogService (54), then the remote language
    // source (53), then LanguageRepository (52), with LanguageUtil (56) and the language Room
    // database (57) in between.
    getStandardClientProvider = `StringValues$_CC`.m(this, 55)
    provideCatalogServiceProvider = `StringValues$_CC`.m(this, 54)
    languageRemoteDataSourceProvider = `StringValues$_CC`.m(this, 53)
    languageUtilProvider = `StringValues$_CC`.m(this, 56)
    provideLanguageDatabaseProvider = `StringValues$_CC`.m(this, 57)
    languageRepositoryProvider = `StringValues$_CC`.m(this, 52)
    mimeTypeUtilProvider = `StringValues$_CC`.m(this, 59)
    videoUtilProvider = `StringValues$_CC`.m(this, 60)
    // MediaUtil (58) follows MimeTypeUtil (59) and VideoUtil (60). It also needs
    // DownloadRepository, LanguageRepository and UriUtil, all assigned above.
    mediaUtilProvider = `StringValues$_CC`.m(this, 58)
    contentParagraphUtilProvider = `StringValues$_CC`.m(this, 63)
    highlightUtilProvider = `StringValues$_CC`.m(this, 62)
    annotationUiUtilProvider = `StringValues$_CC`.m(this, 61)
    provideGLBitmapFileUtilProvider = `StringValues$_CC`.m(this, 64)
    // ShareUtil (36) is assigned only after AnnotationUiUtil (61) and GLBitmapFileUtil (64), which
    // case 36 reads.
    shareUtilProvider = `StringValues$_CC`.m(this, 36)
    homeScreenRepositoryProvider = `StringValues$_CC`.m(this, 65)
    languageNotificationRepositoryProvider = `StringValues$_CC`.m(this, 66)
    provideStudyPlanCalculatorProvider = `StringValues$_CC`.m(this, 68)
    studyPlanAlarmUtilProvider = `StringValues$_CC`.m(this, 69)
    // StudyPlanRepository (67) follows the calculator (68) and StudyPlanAlarmUtil (69) that case
    // 67 passes in.
    provideStudyPlanRepositoryProvider = `StringValues$_CC`.m(this, 67)
    provideCustomCollectionRepositoryProvider = `StringValues$_CC`.m(this, 70)
    historyRepositoryProvider = `StringValues$_CC`.m(this, 71)
    newContentNotificationProvider = `StringValues$_CC`.m(this, 73)
    screensRepositoryProvider = `StringValues$_CC`.m(this, 74)
    provideSearchDatabaseRepositoryProvider = `StringValues$_CC`.m(this, 75)
    provideVerseOfTheDayDatabaseProvider = `StringValues$_CC`.m(this, 77)
    provideQuoteOfTheDayDatabaseProvider = `StringValues$_CC`.m(this, 78)
    verseQuoteOfTheDayRepositoryProvider = `StringValues$_CC`.m(this, 76)
    // The authenticated OkHttp client (81) leads to RoleCatalogService (80), then
    // CatalogServiceUtil (79).
    getAuthenticatedClientProvider = `StringValues$_CC`.m(this, 81)
    provideRoleCatalogServiceProvider = `StringValues$_CC`.m(this, 80)
    catalogServiceUtilProvider = `StringValues$_CC`.m(this, 79)
    downloadUriBuilderProvider = `StringValues$_CC`.m(this, 82)
    getCdnServiceClientProvider = `StringValues$_CC`.m(this, 83)
    // CatalogAssetsUtil (72) comes after its long list of inputs, the last two being
    // DownloadUriBuilder (82) and the CDN client (83).
    catalogAssetsUtilProvider = `StringValues$_CC`.m(this, 72)
    offlineSearchUtilProvider = `StringValues$_CC`.m(this, 84)
    restrictionsUtilProvider = `StringValues$_CC`.m(this, 86)
    gLConfigProvider = `StringValues$_CC`.m(this, 85)
    systemThemeManagerProvider = `StringValues$_CC`.m(this, 87)
    getAiSearchAssistantServiceClientProvider = `StringValues$_CC`.m(this, 90)
    provideAiSearchAssistantServiceProvider = `StringValues$_CC`.m(this, 89)
    // AiSearchAssistantWorker's factory (88) follows the AI search service (89) and its Ktor
    // client (90).
    aiSearchAssistantWorker_AssistedFactoryProvider = `StringValues$_CC`.`m$1`(this, 88)
    provideSearchServiceProvider = `StringValues$_CC`.m(this, 93)
    searchServiceUtilProvider = `StringValues$_CC`.m(this, 94)
    // SearchRepository (92) follows SearchService (93) and SearchServiceUtil (94). Case 93 runs a
    // blocking call when it builds the service.
    searchRepositoryProvider = `StringValues$_CC`.m(this, 92)
    analyticsSearchWorker_AssistedFactoryProvider = `StringValues$_CC`.`m$1`(this, 91)
    analyticsWorker_AssistedFactoryProvider = `StringValues$_CC`.`m$1`(this, 95)
    getAnnotationServiceClientProvider = `StringValues$_CC`.m(this, 99)
    provideAnnotationServiceProvider = `StringValues$_CC`.m(this, 98)
    ldsTimeUtilProvider = `StringValues$_CC`.m(this, 101)
    provideGsonProvider = `StringValues$_CC`.m(this, 102)
    provideAnnotationChangeProcessorProvider = `StringValues$_CC`.m(this, 100)
    // AnnotationSync (97) follows the annotation service (98), its client (99), LdsTimeUtil (101),
    // Gson (102) and the change processor (100).
    provideAnnotationSyncProvider = `StringValues$_CC`.m(this, 97)
    annotationSyncWorker_AssistedFactoryProvider = `StringValues$_CC`.`m$1`(this, 96)
    catalogUpdateWorker_AssistedFactoryProvider = `StringValues$_CC`.`m$1`(this, 103)
    provideBannerServiceProvider = `StringValues$_CC`.m(this, 106)
    provideBannerDatabaseProvider = `StringValues$_CC`.m(this, 107)
    // BannerSync (105) follows BannerService (106) and BannerDatabase (107); the
    // featured-study-plan (108–110) and search-term (111–114) groups repeat that
    // sync/service/database pattern.
    bannerSyncProvider = `StringValues$_CC`.m(this, 105)
    provideFeaturedStudyPlanServiceProvider = `StringValues$_CC`.m(this, 109)
    provideFeaturedStudyPlanDatabaseProvider = `StringValues$_CC`.m(this, 110)
    featuredStudyPlansSyncProvider = `StringValues$_CC`.m(this, 108)
    getMadServiceClientProvider = `StringValues$_CC`.m(this, 113)
    provideSearchTermServiceProvider = `StringValues$_CC`.m(this, 112)
    provideSearchTermsDatabaseProvider = `StringValues$_CC`.m(this, 114)
    searchTermSyncProvider = `StringValues$_CC`.m(this, 111)
    cdnDataSyncWorker_AssistedFactoryProvider = `StringValues$_CC`.`m$1`(this, 104)
    mediaHistoryRepositoryProvider = `StringValues$_CC`.m(this, 116)
    cleanupUpdateWorker_AssistedFactoryProvider = `StringValues$_CC`.`m$1`(this, 115)
    comeFollowMeCardRepositoryProvider = `StringValues$_CC`.m(this, 119)
    comeFollowMeSyncProvider = `StringValues$_CC`.m(this, 118)
    comeFollowMeSyncWorker_AssistedFactoryProvider = `StringValues$_CC`.`m$1`(this, 117)
    contentItemBulkDownloadWorker_AssistedFactoryProvider = `StringValues$_CC`.`m$1`(this, 120)
    getDailyStudyStreakServiceProvider = `StringValues$_CC`.m(this, 123)
    // DailyStudyStreakSync (122) follows its service (123), which case 123 builds on the
    // authenticated OkHttp client.
    dailyStudyStreakSyncProvider = `StringValues$_CC`.m(this, 122)
    dailyStudyStreakSyncWorker_AssistedFactoryProvider = `StringValues$_CC`.`m$1`(this, 121)
    downloadedAudioProcessor_AssistedFactoryProvider = `StringValues$_CC`.`m$1`(this, 124)
    downloadedVideoProcessor_AssistedFactoryProvider = `StringValues$_CC`.`m$1`(this, 125)
    fontsUpdateUtilProvider = `StringValues$_CC`.m(this, 127)
    fontsUpdateWorker_AssistedFactoryProvider = `StringValues$_CC`.`m$1`(this, 126)
    downloadedContentRepositoryProvider = `StringValues$_CC`.m(this, 129)
    ftsIndexWorker_AssistedFactoryProvider = `StringValues$_CC`.`m$1`(this, 128)
    ftsRemovalWorker_AssistedFactoryProvider = `StringValues$_CC`.`m$1`(this, 130)
    ftsUnindexWorker_AssistedFactoryProvider = `StringValues$_CC`.`m$1`(this, 131)
    provideHelpTipsServiceProvider = `StringValues$_CC`.m(this, 134)
    helpTipsSyncProvider = `StringValues$_CC`.m(this, 133)
    helpTipsUpdateWorker_AssistedFactoryProvider = `StringValues$_CC`.`m$1`(this, 132)
    provideUnitProgramDatabaseProvider = `StringValues$_CC`.m(this, 136)
    getUnitProgramServiceProdProvider = `StringValues$_CC`.m(this, 139)
    getUnitProgramServiceStageProvider = `StringValues$_CC`.m(this, 140)
    // EnvironmentProvider (138) takes both UnitProgramService builds, prod (139) and stage (140),
    // assigned just above.
    environmentProvider = `StringValues$_CC`.m(this, 138)
    provideFirebaseMobileServicesProvider = `StringValues$_CC`.m(this, 142)
    provideAuthMobileServicesProvider = `StringValues$_CC`.m(this, 141)
    // FirebaseMobileServices (137) reads FirebaseAuth (141), which case 141 builds from the
    // FirebaseApp (142) assigned first.
    firebaseMobileServicesProvider = `StringValues$_CC`.m(this, 137)
    provideFirestoreMobileServicesProvider = `StringValues$_CC`.m(this, 143)
    imageAssetIdMigrationWorker_AssistedFactoryProvider = `StringValues$_CC`.`m$1`(this, 135)
    provideImageOfTheWeekDatabaseProvider = `StringValues$_CC`.m(this, 146)
    provideImageOfTheWeekServiceProvider = `StringValues$_CC`.m(this, 147)
    imageOfTheWeekSyncProvider = `StringValues$_CC`.m(this, 145)
    imageOfTheWeekUpdateWorker_AssistedFactoryProvider = `StringValues$_CC`.`m$1`(this, 144)
    languagesUpdateWorker_AssistedFactoryProvider = `StringValues$_CC`.`m$1`(this, 148)
    getMobileCdnServiceClientProvider = `StringValues$_CC`.m(this, 152)
    provideMobileCdnServiceProvider = `StringValues$_CC`.m(this, 151)
    // SacredMusicSync (150) follows MobileCdnService (151) and its Ktor client (152).
    provideSacredMusicSyncProvider = `StringValues$_CC`.m(this, 150)
    mobileCdnUpdateWorker_AssistedFactoryProvider = `StringValues$_CC`.`m$1`(this, 149)
    getPatriarchalBlessingServiceClientProvider = `StringValues$_CC`.m(this, 156)
    providePatriarchalBlessingServiceProvider = `StringValues$_CC`.m(this, 155)
    patriarchalBlessingRepositoryProvider = `StringValues$_CC`.m(this, 158)
    patriarchalBlessingUtilProvider = `StringValues$_CC`.m(this, 157)
    // PatriarchalBlessingSync (154) follows the service (155), its client (156), the repository
    // (158) and PatriarchalBlessingUtil (157).
    patriarchalBlessingSyncProvider = `StringValues$_CC`.m(this, 154)
    patriarchalBlessingUpdateWorker_AssistedFactoryProvider = `StringValues$_CC`.`m$1`(this, 153)
    providePlaylistRepositoryProvider = `StringValues$_CC`.m(this, 161)
    playlistSyncProvider = `StringValues$_CC`.m(this, 160)
    playlistSyncWorker_AssistedFactoryProvider = `StringValues$_CC`.`m$1`(this, 159)
    reminderAlarmWorker_AssistedFactoryProvider = `StringValues$_CC`.`m$1`(this, 162)
    remoteConfigSyncWorker_AssistedFactoryProvider = `StringValues$_CC`.`m$1`(this, 163)
    provideSharedWithMeRepositoryProvider = `StringValues$_CC`.m(this, 166)
    sharedWithMeSyncProvider = `StringValues$_CC`.m(this, 165)
    sharedWithMeSyncWorker_AssistedFactoryProvider = `StringValues$_CC`.`m$1`(this, 164)
    stylesUpdateUtilProvider = `StringValues$_CC`.m(this, 168)
    stylesUpdateWorker_AssistedFactoryProvider = `StringValues$_CC`.`m$1`(this, 167)
    unitProgramUtilProvider = `StringValues$_CC`.m(this, 171)
    unitProgramInfoSyncProvider = `StringValues$_CC`.m(this, 170)
    unitProgramSyncProcessorProvider = `StringValues$_CC`.m(this, 173)
    // UnitProgramSync (172) follows UnitProgramUtil (171), UnitProgramInfoSync (170) and
    // UnitProgramSyncProcessor (173).
    unitProgramSyncProvider = `StringValues$_CC`.m(this, 172)
    unitProgramUpdateWorker_AssistedFactoryProvider = `StringValues$_CC`.`m$1`(this, 169)
    provideUserServiceProvider = `StringValues$_CC`.m(this, 176)
    userPhotoAssetUtilProvider = `StringValues$_CC`.m(this, 177)
    userInfoSyncProvider = `StringValues$_CC`.m(this, 175)
    userInfoUpdateWorker_AssistedFactoryProvider = `StringValues$_CC`.`m$1`(this, 174)
    getVerseOfTheDayServiceProvider = `StringValues$_CC`.m(this, 180)
    verseQuoteOfTheDayUtilProvider = `StringValues$_CC`.m(this, 179)
    verseQuoteOfTheDayUpdateWorker_AssistedFactoryProvider = `StringValues$_CC`.`m$1`(this, 178)
    bannerEventAlarmUtilProvider = `StringValues$_CC`.m(this, 181)
    bannerFeatureNotificationProvider = `StringValues$_CC`.m(this, 183)
    // MediaRepository (186) is assigned before ContentRenderer (188) and its helpers 189 and 190,
    // before TextToSpeechPlayer (187), and before MediaManager (185), which takes both 186 and
    // 187.
    mediaRepositoryProvider = `StringValues$_CC`.m(this, 186)
    generalConferenceUtilProvider = `StringValues$_CC`.m(this, 189)
    relatedVideoUtilProvider = `StringValues$_CC`.m(this, 190)
    contentRendererProvider = `StringValues$_CC`.m(this, 188)
    textToSpeechPlayerProvider = `StringValues$_CC`.m(this, 187)
    mediaManagerProvider = `StringValues$_CC`.m(this, 185)
    comeFollowMeUtilProvider = `StringValues$_CC`.m(this, 192)
    navigationUtilProvider = `StringValues$_CC`.m(this, 191)
    bannerUtilProvider = `StringValues$_CC`.m(this, 184)
    startupUtilProvider = `StringValues$_CC`.m(this, 193)
    // BannerRepository (182) comes after everything case 182 reads, including BannerEventAlarmUtil
    // (181), BannerFeatureNotification (183), BannerUtil (184) and StartupUtil (193).
    bannerRepositoryProvider = `StringValues$_CC`.m(this, 182)
    bannerEventNotificationProvider = `StringValues$_CC`.m(this, 194)
    eldersQuorumAdminNotificationProvider = `StringValues$_CC`.m(this, 195)
    eldersQuorumMemberNotificationProvider = `StringValues$_CC`.m(this, 196)
    hymnsAdminNotificationProvider = `StringValues$_CC`.m(this, 197)
    prayerStudyNotificationProvider = `StringValues$_CC`.m(this, 198)
    verseQuoteOfTheDayNotificationProvider = `StringValues$_CC`.m(this, 199)
    reliefSocietyAdminNotificationProvider = `StringValues$_CC`.m(this, 200)
    reliefSocietyMemberNotificationProvider = `StringValues$_CC`.m(this, 201)
    mediaLibraryPreferenceDataSourceProvider = `StringValues$_CC`.m(this, 203)
    // MediaLibraryPlayerRepository (202) follows its preference data source (203). MediaPlayerUtil
    // (204) and MediaLibrarySleepTimer (234) both read 202.
    mediaLibraryPlayerRepositoryProvider = `StringValues$_CC`.m(this, 202)
    provideMediaPlayerUtilProvider = `StringValues$_CC`.m(this, 204)
    studyPlanNotificationProvider = `StringValues$_CC`.m(this, 205)
    tipOfTheWeekNotificationProvider = `StringValues$_CC`.m(this, 206)
    getImageServiceClientProvider = `StringValues$_CC`.m(this, 208)
    provideImageServiceProvider = `StringValues$_CC`.m(this, 207)
    ldsKeyboardUtilProvider = `StringValues$_CC`.m(this, 209)
    provideCastManagerProvider = `StringValues$_CC`.m(this, 210)
    ldsUiUtilProvider = `StringValues$_CC`.m(this, 211)
    contentJsInvokerProvider = `StringValues$_CC`.m(this, 212)
    provideAiSearchAssistantDatabaseProvider = `StringValues$_CC`.m(this, 214)
    aiSearchAssistantRepositoryProvider = `StringValues$_CC`.m(this, 213)
    annotatedStringUtilProvider = `StringValues$_CC`.m(this, 215)
    commonMenuProvider = `StringValues$_CC`.m(this, 216)
    ldsStorageUtilProvider = `StringValues$_CC`.m(this, 218)
    streaksRepositoryProvider = `StringValues$_CC`.m(this, 219)
    gLFeedbackUtilProvider = `StringValues$_CC`.m(this, 217)
    searchUtilProvider = `StringValues$_CC`.m(this, 220)
    playlistUtilProvider = `StringValues$_CC`.m(this, 221)
    navigationRepositoryProvider = `StringValues$_CC`.m(this, 222)
    studyPlanUtilProvider = `StringValues$_CC`.m(this, 223)
    sheetMusicTextUtilProvider = `StringValues$_CC`.m(this, 224)
    sheetMusicUtilProvider = `StringValues$_CC`.m(this, 225)
    relatedContentRepositoryProvider = `StringValues$_CC`.m(this, 226)
    refHtmlParserProvider = `StringValues$_CC`.m(this, 227)
    appFontsProvider = `StringValues$_CC`.m(this, 228)
    featuredStudyPlansRepositoryProvider = `StringValues$_CC`.m(this, 229)
    accountUtilProvider = `StringValues$_CC`.m(this, 230)
    continueReadingUtilProvider = `StringValues$_CC`.m(this, 231)
    imageOfTheWeekRepositoryProvider = `StringValues$_CC`.m(this, 232)
    devModeUtilProvider = `StringValues$_CC`.m(this, 233)
    mediaLibrarySleepTimerProvider = `StringValues$_CC`.m(this, 234)
    studyPlanUiUtilProvider = `StringValues$_CC`.m(this, 235)
    patriarchalBlessingContentRendererProvider = `StringValues$_CC`.m(this, 236)
    searchTermsRepositoryProvider = `StringValues$_CC`.m(this, 237)
    androidAutoMediaItemTreeProvider = `StringValues$_CC`.m(this, 238)
    providePushServiceProvider = `StringValues$_CC`.m(this, 240)
    providePdsSyncPrefsProvider = `StringValues$_CC`.m(this, 241)
    // The last field assigned is the push worker factory (239), after the push service (240) and
    // PdsSyncPrefs (241) it sits next to.
    pushAppRegistrationWorker_AssistedFactoryProvider = `StringValues$_CC`.`m$1`(this, 239)
  }

  /**
   * Returns an empty set: this component adds no value to that flag set, so Hilt keeps its own
   * default behaviour.
   */
  override fun getDisableFragmentGetContextFix(): Set<Boolean> = ImmutableSet.of()

  /**
   * Each call returns a new builder that holds this component, from which an activity-retained
   * component can be built.
   */
  override fun retainedComponentBuilder(): ActivityRetainedComponentBuilder =
      `DaggerApp_HiltComponents_SingletonC$ActivityRetainedCBuilder`(this)

  /**
   * Each call returns a new service-component builder that holds this component.
   */
  override fun serviceComponentBuilder(): ServiceComponentBuilder =
      `DaggerApp_HiltComponents_SingletonC$ServiceCBuilder`(this)

  /**
   * Each read builds a new AppUpgrade from sixteen graph objects plus the IO dispatcher, so two
   * reads yield two AppUpgrade objects. The inputs come through their provider fields, so sharing
   * depends on those providers. One read can set off CatalogAssetsUtil's whole chain (case 72) as
   * well as the auth chain.
   */
  override val appUpgrade: AppUpgrade
    get() = AppUpgrade(Contexts.getApplication(applicationContextModule.context),
        provideGlDatabaseProvider.get() as GlDatabase,
        provideAnnotationRepositoryProvider.get() as AnnotationRepository,
        homeScreenRepositoryProvider.get() as HomeScreenRepository,
        languageNotificationRepositoryProvider.get() as LanguageNotificationRepository,
        provideSearchDatabaseRepositoryProvider.get() as SearchDatabaseRepository,
        provideStudyPlanRepositoryProvider.get() as StudyPlanRepository,
        provideCustomCollectionRepositoryProvider.get() as CustomCollectionRepository,
        historyRepositoryProvider.get() as HistoryRepository,
        provideSettingsRepositoryProvider.get() as SettingsRepository,
        catalogAssetsUtilProvider.get() as CatalogAssetsUtil, provideGLFileUtilProvider.get() as GLFileUtil,
        remoteConfigProvider.get() as RemoteConfig, workSchedulerProvider.get() as WorkScheduler,
        provideCrashlyticsProvider.get() as FirebaseCrashlytics,
        provideAuthenticationManagerProvider.get() as AuthenticationManager,
        AppModule_ProvideGsonFactory.providesIODispatcher())

  /**
   * Served from provider 45, whose case builds AboutUtil from the application. Analytics (44)
   * receives the same provider's result.
   */
  override fun aboutUtil(): AboutUtil = `provideAboutUtil$app_releaseProvider`.get() as AboutUtil

  /**
   * Entry point for RemoteConfig (provider 40), cast from the untyped provider result.
   */
  override val remoteConfig: RemoteConfig
    get() = remoteConfigProvider.get() as RemoteConfig

  /**
   * Entry point for GLConfig (provider 85). The first request also builds RestrictionsUtil (86)
   * through the restrictions system service.
   */
  override val gLConfig: GLConfig
    get() = gLConfigProvider.get() as GLConfig

  /**
   * Entry point for SystemThemeManager (provider 87), which case 87 builds from SettingsRepository
   * alone.
   */
  override val systemThemeManager: SystemThemeManager
    get() = systemThemeManagerProvider.get() as SystemThemeManager

  /**
   * WorkManager's factory: the assisted factory of each Hilt worker, by worker class name.
   */
  override val workerFactory: HiltWorkerFactory
    get() = WorkerFactoryModule_ProvideFactoryFactory.provideFactory(
        ImmutableMap.builderWithExpectedSize<String, Provider<*>>(31)
          .put("org.valnoria.ldssa.work.AiSearchAssistantWorker", aiSearchAssistantWorker_AssistedFactoryProvider)
          .put("org.valnoria.ldssa.work.AnalyticsSearchWorker", analyticsSearchWorker_AssistedFactoryProvider)
          .put("org.valnoria.ldssa.work.AnalyticsWorker", analyticsWorker_AssistedFactoryProvider)
          .put("org.valnoria.ldssa.work.AnnotationSyncWorker", annotationSyncWorker_AssistedFactoryProvider)
          .put("org.valnoria.ldssa.work.CatalogUpdateWorker", catalogUpdateWorker_AssistedFactoryProvider)
          .put("org.valnoria.ldssa.work.CdnDataSyncWorker", cdnDataSyncWorker_AssistedFactoryProvider)
          .put("org.valnoria.ldssa.work.CleanupUpdateWorker", cleanupUpdateWorker_AssistedFactoryProvider)
          .put("org.valnoria.ldssa.work.ComeFollowMeSyncWorker", comeFollowMeSyncWorker_AssistedFactoryProvider)
          .put("org.valnoria.ldssa.work.ContentItemBulkDownloadWorker", contentItemBulkDownloadWorker_AssistedFactoryProvider)
          .put("org.valnoria.ldssa.work.DailyStudyStreakSyncWorker", dailyStudyStreakSyncWorker_AssistedFactoryProvider)
          .put("org.valnoria.ldssa.download.DownloadedAudioProcessor", downloadedAudioProcessor_AssistedFactoryProvider)
          .put("org.valnoria.ldssa.download.DownloadedVideoProcessor", downloadedVideoProcessor_AssistedFactoryProvider)
          .put("org.valnoria.ldssa.work.FontsUpdateWorker", fontsUpdateWorker_AssistedFactoryProvider)
          .put("org.valnoria.ldssa.work.FtsIndexWorker", ftsIndexWorker_AssistedFactoryProvider)
          .put("org.valnoria.ldssa.work.FtsRemovalWorker", ftsRemovalWorker_AssistedFactoryProvider)
          .put("org.valnoria.ldssa.work.FtsUnindexWorker", ftsUnindexWorker_AssistedFactoryProvider)
          .put("org.valnoria.ldssa.work.HelpTipsUpdateWorker", helpTipsUpdateWorker_AssistedFactoryProvider)
          .put("org.valnoria.ldssa.work.ImageAssetIdMigrationWorker", imageAssetIdMigrationWorker_AssistedFactoryProvider)
          .put("org.valnoria.ldssa.work.ImageOfTheWeekUpdateWorker", imageOfTheWeekUpdateWorker_AssistedFactoryProvider)
          .put("org.valnoria.ldssa.work.LanguagesUpdateWorker", languagesUpdateWorker_AssistedFactoryProvider)
          .put("org.valnoria.ldssa.work.MobileCdnUpdateWorker", mobileCdnUpdateWorker_AssistedFactoryProvider)
          .put("org.valnoria.ldssa.work.PatriarchalBlessingUpdateWorker", patriarchalBlessingUpdateWorker_AssistedFactoryProvider)
          .put("org.valnoria.ldssa.work.PlaylistSyncWorker", playlistSyncWorker_AssistedFactoryProvider)
          .put("org.valnoria.ldssa.work.PushAppRegistrationWorker", pushAppRegistrationWorker_AssistedFactoryProvider)
          .put("org.valnoria.ldssa.work.ReminderAlarmWorker", reminderAlarmWorker_AssistedFactoryProvider)
          .put("org.valnoria.ldssa.work.RemoteConfigSyncWorker", remoteConfigSyncWorker_AssistedFactoryProvider)
          .put("org.valnoria.ldssa.work.SharedWithMeSyncWorker", sharedWithMeSyncWorker_AssistedFactoryProvider)
          .put("org.valnoria.ldssa.work.StylesUpdateWorker", stylesUpdateWorker_AssistedFactoryProvider)
          .put("org.valnoria.ldssa.work.UnitProgramUpdateWorker", unitProgramUpdateWorker_AssistedFactoryProvider)
          .put("org.valnoria.ldssa.work.UserInfoUpdateWorker", userInfoUpdateWorker_AssistedFactoryProvider)
          .put("org.valnoria.ldssa.work.VerseQuoteOfTheDayUpdateWorker", verseQuoteOfTheDayUpdateWorker_AssistedFactoryProvider)
          .buildOrThrow() as Map<String, javax.inject.Provider<WorkerAssistedFactory<out ListenableWorker>>>)

  /**
   * Entry point for AnnotationRepository (provider 37).
   */
  override fun annotationRepository(): AnnotationRepository =
      provideAnnotationRepositoryProvider.get() as AnnotationRepository

  /**
   * Builds a new AnalyticsUtil on every call and does not store it. Each caller, such as cases 36,
   * 72, 200, 205 and 216, therefore gets its own instance, built from whatever ten provider fields
   * return, plus the application and the IO dispatcher.
   */
  fun analyticsUtil(): AnalyticsUtil = AnalyticsUtil(provideAnalyticsProvider.get() as
      Analytics, Contexts.getApplication(applicationContextModule.context),
      provideAnnotationRepositoryProvider.get() as AnnotationRepository,
      provideCatalogRepositoryProvider.get() as CatalogRepository,
      provideContentRepositoryProvider.get() as ContentRepository,
      helpTipsRepositoryProvider.get() as HelpTipsRepository,
      languageRepositoryProvider.get() as LanguageRepository,
      mediaUtilProvider.get() as MediaUtil, networkUtilProvider.get() as NetworkUtil,
      uriUtilProvider.get() as UriUtil, AppModule_ProvideGsonFactory.providesIODispatcher(),
      providesCoroutineScopeProvider.get() as CoroutineScope)

  /**
   * Builds a new BadgeRepository on every call. Case 72 is its only caller here, and it requests
   * NewContentNotification (73), which itself calls analyticsUtil().
   */
  fun badgeRepository(): BadgeRepository = BadgeRepository(Contexts.getApplication(applicationContextModule.context),
      provideUserDataDatabaseProvider.get() as UserDataDatabase,
      provideCatalogRepositoryProvider.get() as CatalogRepository,
      provideSettingsRepositoryProvider.get() as SettingsRepository,
      newContentNotificationProvider.get() as NewContentNotification,
      AppModule_ProvideGsonFactory.providesIODispatcher(),
      providesCoroutineScopeProvider.get() as CoroutineScope)

  /**
   * Looks the service up by the name "connectivity", the value of Context.CONNECTIVITY_SERVICE, on
   * each call. A null result fails the non-null cast and throws.
   */
  fun connectivityManager(): ConnectivityManager =
      applicationContextModule.context.getSystemService("connectivity") as ConnectivityManager

  /**
   * Builds a new SearchAssistantAccessUtil on every call; case 220 (SearchUtil) calls it. Its AI
   * search service comes from case 89, whose client (90) carries the auth plugin.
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
   * Builds a new UnitProgramRepository on every call. The three admin receivers and cases 157,
   * 170, 195, 196, 197, 200, 201 and 217 therefore each get a separate repository. Reaching it
   * also builds FirebaseMobileServices (137), EnvironmentProvider's two services (139, 140) and
   * Firestore (143).
   */
  fun unitProgramRepository(): UnitProgramRepository =
      UnitProgramRepository(provideAnalyticsProvider.get() as Analytics,
      Contexts.getApplication(applicationContextModule.context),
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
   * Fills the receiver's fields one by one from the providers. The first call can set off
   * BannerRepository's chain (182), which includes BannerUtil, MediaManager and StartupUtil.
   */
  override fun injectBannerEventNotificationReceiver(instance: BannerEventNotificationReceiver):
      Unit {
    instance.bannerEventAlarmUtil = bannerEventAlarmUtilProvider.get() as BannerEventAlarmUtil
    // BannerRepository (182) and the BannerEventAlarmUtil set just before it both come from the
    // same provider fields, so they agree on whatever sharing those providers give.
    instance.bannerRepository = bannerRepositoryProvider.get() as BannerRepository
    instance.notificationUtil = notificationUtilProvider.get() as NotificationUtil
    instance.bannerEventNotification = bannerEventNotificationProvider.get() as BannerEventNotification
    // appScope is the single application scope from case 1, not a scope owned by this receiver.
    instance.appScope = providesCoroutineScopeProvider.get() as CoroutineScope
  }

  /**
   * The bookmark widget receiver has no injected fields; Hilt still calls this method.
   */
  override fun injectBookmarkWidgetReceiver(instance: BookmarkWidgetReceiver): Unit {
  }

  /**
   * ImageService comes from case 207, whose Ktor client (208) sends requests under the image base
   * URL set in its default request.
   */
  override fun injectComeFollowMeWidgetReceiver(instance: ComeFollowMeWidgetReceiver): Unit {
    instance.comeFollowMeCardRepository = comeFollowMeCardRepositoryProvider.get() as ComeFollowMeCardRepository
    // The widget reads settings through the placeholder bound in init, which forwards to provider
    // 4.
    instance.settingsRepository = provideSettingsRepositoryProvider.get() as SettingsRepository
    instance.remoteConfig = remoteConfigProvider.get() as RemoteConfig
    instance.uriUtil = uriUtilProvider.get() as UriUtil
    instance.imageService = provideImageServiceProvider.get() as ImageService
  }

  /**
   * Fills the download receiver's fields. The IO dispatcher is not a provider field: it comes from
   * the static providesIODispatcher() call.
   */
  override fun injectDownloadManagerReceiver(instance: DownloadManagerReceiver): Unit {
    val intents = internalIntentsProvider.get() as InternalIntents
    instance.downloadManagerHelper = provideDownloadManagerHelperProvider.get() as DownloadManagerHelper
    instance.downloadRepository = downloadRepositoryProvider.get() as DownloadRepository
    // Requesting GLDownloadManager runs case 27. That case pulls in WorkScheduler, UriUtil, the
    // sacred music database and, when first asked for, CatalogAssetsUtil.
    instance.glDownloadManager = gLDownloadManagerProvider.get() as GLDownloadManager
    instance.ioDispatcher = AppModule_ProvideGsonFactory.providesIODispatcher()
    instance.appScope = providesCoroutineScopeProvider.get() as CoroutineScope
  }

  /**
   * Fills the same fields as the member receiver, plus unitProgramRepository, which is a fresh
   * UnitProgramRepository on each injection.
   */
  override fun injectEldersQuorumAdminNotificationReceiver(instance:
      EldersQuorumAdminNotificationReceiver): Unit {
    instance.settingsRepository = provideSettingsRepositoryProvider.get() as SettingsRepository
    instance.unitProgramAlarmUtil = unitProgramAlarmUtilProvider.get() as UnitProgramAlarmUtil
    // EldersQuorumAdminNotification (195) builds its own UnitProgramRepository, separate from the
    // one injected into this receiver two lines later.
    instance.eldersQuorumAdminNotification = eldersQuorumAdminNotificationProvider.get() as EldersQuorumAdminNotification
    instance.notificationUtil = notificationUtilProvider.get() as NotificationUtil
    instance.unitProgramRepository = unitProgramRepository()
    instance.ioDispatcher = AppModule_ProvideGsonFactory.providesIODispatcher()
    instance.appScope = providesCoroutineScopeProvider.get() as CoroutineScope
  }

  /**
   * Unlike the admin variant, this receiver gets no UnitProgramRepository; only its notification
   * (196) receives one.
   */
  override fun injectEldersQuorumMemberNotificationReceiver(instance:
      EldersQuorumMemberNotificationReceiver): Unit {
    instance.settingsRepository = provideSettingsRepositoryProvider.get() as SettingsRepository
    instance.unitProgramAlarmUtil = unitProgramAlarmUtilProvider.get() as UnitProgramAlarmUtil
    instance.eldersQuorumMemberNotification = eldersQuorumMemberNotificationProvider.get() as EldersQuorumMemberNotification
    instance.notificationUtil = notificationUtilProvider.get() as NotificationUtil
    instance.ioDispatcher = AppModule_ProvideGsonFactory.providesIODispatcher()
    instance.appScope = providesCoroutineScopeProvider.get() as CoroutineScope
  }

  /**
   * Same pattern as the other admin receivers. HymnsAdminNotification (197) additionally reads
   * CatalogRepository and LanguageRepository.
   */
  override fun injectHymnsAdminNotificationReceiver(instance: HymnsAdminNotificationReceiver):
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
   * Uses DailyAlarmUtil (9) rather than the unit-program alarm util. Both wrap AlarmUtil (10).
   */
  override fun injectPrayerStudyNotificationReceiver(instance: PrayerStudyNotificationReceiver):
      Unit {
    instance.settingsRepository = provideSettingsRepositoryProvider.get() as SettingsRepository
    instance.dailyAlarmUtil = dailyAlarmUtilProvider.get() as DailyAlarmUtil
    instance.prayerStudyNotification = prayerStudyNotificationProvider.get() as PrayerStudyNotification
    instance.notificationUtil = notificationUtilProvider.get() as NotificationUtil
    instance.ioDispatcher = AppModule_ProvideGsonFactory.providesIODispatcher()
    instance.appScope = providesCoroutineScopeProvider.get() as CoroutineScope
  }

  /**
   * Receives VerseQuoteOfTheDayNotification (199), the same binding the verse-of-the-day receiver
   * gets.
   */
  override fun injectQuoteOfTheDayNotificationReceiver(instance:
      QuoteOfTheDayNotificationReceiver): Unit {
    instance.settingsRepository = provideSettingsRepositoryProvider.get() as SettingsRepository
    instance.dailyAlarmUtil = dailyAlarmUtilProvider.get() as DailyAlarmUtil
    instance.verseQuoteOfTheDayNotification = verseQuoteOfTheDayNotificationProvider.get() as VerseQuoteOfTheDayNotification
    instance.notificationUtil = notificationUtilProvider.get() as NotificationUtil
    instance.ioDispatcher = AppModule_ProvideGsonFactory.providesIODispatcher()
    instance.appScope = providesCoroutineScopeProvider.get() as CoroutineScope
  }

  /**
   * Unlike the verse widget receiver, this one also receives ImageService (207).
   */
  override fun injectQuoteOfTheDayWidgetReceiver(instance: QuoteOfTheDayWidgetReceiver): Unit {
    instance.verseQuoteOfTheDayRepository = verseQuoteOfTheDayRepositoryProvider.get() as VerseQuoteOfTheDayRepository
    instance.languageRepository = languageRepositoryProvider.get() as LanguageRepository
    instance.uriUtil = uriUtilProvider.get() as UriUtil
    instance.imageService = provideImageServiceProvider.get() as ImageService
  }

  /**
   * Same field set as the other admin receivers, with a fresh UnitProgramRepository.
   */
  override fun injectReliefSocietyAdminNotificationReceiver(instance:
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
   * Member variant: no UnitProgramRepository is injected into the receiver itself.
   */
  override fun injectReliefSocietyMemberNotificationReceiver(instance:
      ReliefSocietyMemberNotificationReceiver): Unit {
    instance.settingsRepository = provideSettingsRepositoryProvider.get() as SettingsRepository
    instance.unitProgramAlarmUtil = unitProgramAlarmUtilProvider.get() as UnitProgramAlarmUtil
    instance.reliefSocietyMemberNotification = reliefSocietyMemberNotificationProvider.get() as ReliefSocietyMemberNotification
    instance.notificationUtil = notificationUtilProvider.get() as NotificationUtil
    instance.ioDispatcher = AppModule_ProvideGsonFactory.providesIODispatcher()
    instance.appScope = providesCoroutineScopeProvider.get() as CoroutineScope
  }

  /**
   * Only ShareUtil (36) is injected. Requesting it builds AnnotationUiUtil, GLBitmapFileUtil and a
   * new AnalyticsUtil inside case 36.
   */
  override fun injectShareIntentReceiver(instance: ShareIntentReceiver): Unit {
    instance.shareUtil = shareUtilProvider.get() as ShareUtil
  }

  /**
   * Sets MediaManager, MediaPlayerUtil and the app scope on the sleep timer receiver.
   */
  override fun injectSleepTimerReceiver(instance: SleepTimerReceiver): Unit {
    // MediaManager (185) reaches TextToSpeechPlayer (187) and MediaRepository (186), the heaviest
    // part of the media graph.
    instance.mediaManager = mediaManagerProvider.get() as MediaManager
    val repository = mediaLibraryPlayerRepositoryProvider.get() as MediaLibraryPlayerRepository
    // MediaPlayerUtil (204) is built on MediaLibraryPlayerRepository (202), which reads
    // MediaLibraryPreferenceDataSource (203).
    instance.mediaPlayerUtil = provideMediaPlayerUtilProvider.get() as MediaPlayerUtil
    instance.appScope = providesCoroutineScopeProvider.get() as CoroutineScope
  }

  /**
   * The receiver and StudyPlanNotification (205) each receive StudyPlanRepository and
   * StudyPlanAlarmUtil from the same provider fields, 67 and 69.
   */
  override fun injectStudyPlansReminderNotificationReceiver(instance:
      StudyPlansReminderNotificationReceiver): Unit {
    instance.studyPlanRepository = provideStudyPlanRepositoryProvider.get() as StudyPlanRepository
    instance.studyPlanAlarmUtil = studyPlanAlarmUtilProvider.get() as StudyPlanAlarmUtil
    instance.studyPlanNotification = studyPlanNotificationProvider.get() as StudyPlanNotification
    instance.notificationUtil = notificationUtilProvider.get() as NotificationUtil
    instance.ioDispatcher = AppModule_ProvideGsonFactory.providesIODispatcher()
    instance.appScope = providesCoroutineScopeProvider.get() as CoroutineScope
  }

  /**
   * No settingsRepository is injected here; TipOfTheWeekNotification (206) receives settings
   * itself.
   */
  override fun injectTipOfTheWeekNotificationReceiver(instance:
      TipOfTheWeekNotificationReceiver): Unit {
    instance.dailyAlarmUtil = dailyAlarmUtilProvider.get() as DailyAlarmUtil
    instance.tipOfTheWeekNotification = tipOfTheWeekNotificationProvider.get() as TipOfTheWeekNotification
    instance.notificationUtil = notificationUtilProvider.get() as NotificationUtil
    instance.ioDispatcher = AppModule_ProvideGsonFactory.providesIODispatcher()
    instance.appScope = providesCoroutineScopeProvider.get() as CoroutineScope
  }

  /**
   * Shares the verse/quote notification binding (199) with the quote-of-the-day receiver, but this
   * one is set up with DailyAlarmUtil and settings of its own.
   */
  override fun injectVerseOfTheDayNotificationReceiver(instance:
      VerseOfTheDayNotificationReceiver): Unit {
    instance.settingsRepository = provideSettingsRepositoryProvider.get() as SettingsRepository
    instance.dailyAlarmUtil = dailyAlarmUtilProvider.get() as DailyAlarmUtil
    instance.verseQuoteOfTheDayNotification = verseQuoteOfTheDayNotificationProvider.get() as VerseQuoteOfTheDayNotification
    instance.notificationUtil = notificationUtilProvider.get() as NotificationUtil
    instance.ioDispatcher = AppModule_ProvideGsonFactory.providesIODispatcher()
    instance.appScope = providesCoroutineScopeProvider.get() as CoroutineScope
  }

  /**
   * Same as the quote widget receiver, minus ImageService.
   */
  override fun injectVerseOfTheDayWidgetReceiver(instance: VerseOfTheDayWidgetReceiver): Unit {
    instance.verseQuoteOfTheDayRepository = verseQuoteOfTheDayRepositoryProvider.get() as VerseQuoteOfTheDayRepository
    instance.languageRepository = languageRepositoryProvider.get() as LanguageRepository
    instance.uriUtil = uriUtilProvider.get() as UriUtil
  }
}

/**
 * Provider keyed by an integer id. get() does not cache: each call for ids 200–241 constructs a
 * new object. That includes a new HttpClient, engine and Room database for 208 and 214.
 */
class `DaggerApp_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider`(
    @JvmField val singletonCImpl: `DaggerApp_HiltComponents_SingletonC$SingletonCImpl`,
    @JvmField val id: Int
) : Provider<Any> {

    /**
     * Routes an id to the method that builds it: 0–99 go to get0(), 100–199 to get1(), and 200–241
     * are built inline below. Integer division truncates toward zero, so a negative id from -1 to
     * -99 also gives group 0 and reaches get0(), while -100 or lower throws.
     */
    override fun get(): Any {
        // Local copy of the id, read by the group test below and by the inline when for ids
        // 200–241.
        val id = this.id
        // Providers are split into blocks of 100 ids; ids below 200 are served by get0() and get1()
        val group = id / 100
        // Group 0 skips this whole block and returns get0() at the end. For example, id 42 gives
        // 42 / 100 = 0.
        if (group != 0) {
            // Group 1 skips the inner block and returns get1(). For example, id 157 gives 157 /
            // 100 = 1 and reaches the PatriarchalBlessingUtil case.
            if (group != 1) {
                // Only group 2 gets past this check. For example, id 241 gives 2 and builds
                // PdsSyncPrefs inline, while id 250 also gives 2 but falls to the else branch.
                if (group != 2) {
                    // AssertionError(Any) uses the id as its message, so a stack trace shows which
                    // binding was asked for.
                    throw AssertionError(id)
                }
                // Local alias used by every inline case below.
                val singletonCImpl = this.singletonCImpl
                // Only 200–241 are mapped. 242–299 reach the else branch and throw. An id of 300
                // or more never gets this far, so a new binding must keep its id below 300 or gain
                // its own group check above.
                return when (id) {
                    // Takes the same eight kinds of input as EldersQuorumAdminNotification (195),
                    // including LanguageRepository, GeneralConferenceUtil, a new AnalyticsUtil and
                    // a new UnitProgramRepository.
                    200 -> // org.valnoria.ldssa.ui.notification.ui.ReliefSocietyAdminNotification
                        ReliefSocietyAdminNotification(
                            singletonCImpl.uriUtilProvider.get() as UriUtil,
                            singletonCImpl.notificationUtilProvider.get() as NotificationUtil,
                            singletonCImpl.analyticsUtil(),
                            singletonCImpl.provideSettingsRepositoryProvider.get() as SettingsRepository,
                            singletonCImpl.languageRepositoryProvider.get() as LanguageRepository,
                            singletonCImpl.generalConferenceUtilProvider.get() as GeneralConferenceUtil,
                            singletonCImpl.unitProgramRepository(),
                            singletonCImpl.providesCoroutineScopeProvider.get() as CoroutineScope
                        )

                    // Member variant: no LanguageRepository or GeneralConferenceUtil, the same as
                    // 196 for the other group.
                    201 -> // org.valnoria.ldssa.ui.notification.ui.ReliefSocietyMemberNotification
                        ReliefSocietyMemberNotification(
                            singletonCImpl.uriUtilProvider.get() as UriUtil,
                            singletonCImpl.notificationUtilProvider.get() as NotificationUtil,
                            singletonCImpl.analyticsUtil(),
                            singletonCImpl.provideSettingsRepositoryProvider.get() as SettingsRepository,
                            singletonCImpl.unitProgramRepository(),
                            singletonCImpl.providesCoroutineScopeProvider.get() as CoroutineScope
                        )

                    // Wraps the preference data source from 203; MediaPlayerUtil (204) and
                    // MediaLibrarySleepTimer (234) both read this repository.
                    202 -> // org.valnoria.media.model.repository.MediaLibraryPlayerRepository
                        MediaLibraryPlayerRepository(singletonCImpl.mediaLibraryPreferenceDataSourceProvider.get() as MediaLibraryPreferenceDataSource)

                    // Takes the Application resolved by Contexts.getApplication, not the module's
                    // raw context.
                    203 -> // org.valnoria.media.model.datastore.MediaLibraryPreferenceDataSource
                        MediaLibraryPreferenceDataSource(Contexts.getApplication(singletonCImpl.applicationContextModule.context))

                    // Built only on MediaLibraryPlayerRepository (202). The sleep timer receiver
                    // is its only reader here.
                    204 -> // org.valnoria.ldssa.util.MediaPlayerUtil
                        MediaPlayerUtil(singletonCImpl.mediaLibraryPlayerRepositoryProvider.get() as MediaLibraryPlayerRepository)

                    // Reads StudyPlanRepository (67) and StudyPlanAlarmUtil (69), the same
                    // provider fields the study plan reminder receiver gets, plus a new
                    // AnalyticsUtil.
                    205 -> // org.valnoria.ldssa.ui.notification.ui.StudyPlanNotification
                        StudyPlanNotification(
                            singletonCImpl.uriUtilProvider.get() as UriUtil,
                            singletonCImpl.notificationUtilProvider.get() as NotificationUtil,
                            singletonCImpl.provideStudyPlanRepositoryProvider.get() as StudyPlanRepository,
                            singletonCImpl.studyPlanAlarmUtilProvider.get() as StudyPlanAlarmUtil,
                            singletonCImpl.analyticsUtil(),
                            singletonCImpl.providesCoroutineScopeProvider.get() as CoroutineScope
                        )

                    // Also reads HelpTipsRepository (50), which is built from the help-tips
                    // database repository (51) and RemoteConfig.
                    206 -> // org.valnoria.ldssa.ui.notification.ui.TipOfTheWeekNotification
                        TipOfTheWeekNotification(
                            singletonCImpl.uriUtilProvider.get() as UriUtil,
                            singletonCImpl.notificationUtilProvider.get() as NotificationUtil,
                            singletonCImpl.analyticsUtil(),
                            singletonCImpl.provideSettingsRepositoryProvider.get() as SettingsRepository,
                            singletonCImpl.languageRepositoryProvider.get() as LanguageRepository,
                            singletonCImpl.helpTipsRepositoryProvider.get() as HelpTipsRepository,
                            singletonCImpl.providesCoroutineScopeProvider.get() as CoroutineScope
                        )

                    // ImageService over the dedicated Ktor client from case 208. Both widget
                    // receivers and ComeFollowMe's widget get it.
                    207 -> // org.valnoria.ldssa.model.webservice.image.ImageService
                        ImageService(singletonCImpl.getImageServiceClientProvider.get() as HttpClient)

                    // Builds a Ktor client on an OkHttpEngine made here from a default
                    // OkHttpConfig with no preconfigured OkHttpClient. The authenticated
                    // interceptor of case 81 is not part of it.
                    208 -> { // io.ktor.client.HttpClient
                        val engine = OkHttpEngine(OkHttpConfig())
                        HttpClient(engine) {
                            // Ktor's INFO level logs the request method, URL and response status,
                            // but not headers or bodies.
                            install(Logging) {
                                level = LogLevel.INFO
                            }
                            // Resources lets callers describe requests with @Resource-annotated
                            // classes; their paths resolve against the default URL set below.
                            install(Resources)
                            // With ignoreUnknownKeys, a response field that the model class lacks
                            // is skipped instead of failing decoding.
                            install(ContentNegotiation) {
                                json(Json { ignoreUnknownKeys = true })
                            }
                            // defaultRequest applies to every request from this client. The
                            // appended "/" makes a relative path resolve beneath the base path
                            // instead of replacing its last segment, so a change to the constant
                            // must not drop it.
                            defaultRequest {
                                // The image server's info.json: {base}/{imageAssetId}/info.json
                                url(org.valdaza.mobile.commons.image.BuildConfig.IMAGE_BASE_URL + "/")
                                // Sets Content-Type application/json on requests by default.
                                contentType(ContentType.Application.Json)
                            }
                        }
                    }

                    // Looks up the service by the name "input_method", the value of
                    // Context.INPUT_METHOD_SERVICE. A null result fails the cast and the provider
                    // throws.
                    209 -> // org.valdaza.mobile.commons.util.LdsKeyboardUtil
                        LdsKeyboardUtil(singletonCImpl.applicationContextModule.context.getSystemService("input_method") as InputMethodManager)

                    // CastManager is returned in every branch. Its cast fields are set only when
                    // Google Play services is usable and the shared CastContext loads.
                    210 -> { // org.valnoria.media.cast.CastManager
                        val context = singletonCImpl.applicationContextModule.context
                        val castManager = CastManager()
                        // isGooglePlayServicesAvailable returns ConnectionResult.SUCCESS, whose
                        // value is 0, when services are present and at least the given version.
                        // Any other code skips the block, and castContext and castEnabled keep
                        // CastManager's own defaults.
                        if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(
                                context,
                                GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE
                            ) == 0
                        ) {
                            // CastContext.getSharedInstance may throw. Catching Exception here
                            // turns casting off instead of failing this provider and everything
                            // that requests CastManager.
                            try {
                                castManager.castContext = CastContext.getSharedInstance(context)
                                castManager.castEnabled = true
                            } catch (e: Exception) {
                                // On this path castContext is never assigned; only the flag
                                // records the failure.
                                castManager.castEnabled = false
                            }
                        }
                        castManager
                    }

                    // Returns a new LdsUiUtil whose displayDensity is set to -1.0f before anything
                    // uses it.
                    211 -> { // org.valnoria.mobile.ui.util.LdsUiUtil
                        val context = singletonCImpl.applicationContextModule.context
                        // Both system-service lookups need a non-null result; a null from
                        // getSystemService fails the non-null cast and this case throws before
                        // LdsUiUtil is created.
                        val windowManager = context.getSystemService("window") as WindowManager
                        val inputMethodManager = context.getSystemService("input_method") as InputMethodManager
                        val ldsUiUtil = LdsUiUtil()
                        ldsUiUtil.displayDensity = -1.0f
                        ldsUiUtil
                    }

                    // ContentJsInvoker is created with no constructor arguments, so nothing from
                    // the graph reaches it through this case.
                    212 -> { // org.valnoria.ldssa.ui.web.ContentJsInvoker
                        val invoker = ContentJsInvoker()
                        Json { ignoreUnknownKeys = true }
                        invoker
                    }

                    // Needs the AI search database (214) and service (89). Building the service
                    // builds its own Ktor client (90) with the auth plugin.
                    213 -> // org.valnoria.ldssa.model.repository.AiSearchAssistantRepository
                        AiSearchAssistantRepository(
                            Contexts.getApplication(singletonCImpl.applicationContextModule.context),
                            singletonCImpl.provideAiSearchAssistantDatabaseProvider.get() as AiSearchAssistantDatabase,
                            singletonCImpl.provideCatalogRepositoryProvider.get() as CatalogRepository,
                            singletonCImpl.provideSettingsRepositoryProvider.get() as SettingsRepository,
                            singletonCImpl.languageRepositoryProvider.get() as LanguageRepository,
                            singletonCImpl.provideAiSearchAssistantServiceProvider.get() as AiSearchAssistantService,
                            AppModule_ProvideGsonFactory.providesIODispatcher(),
                            singletonCImpl.providesCoroutineScopeProvider.get() as CoroutineScope
                        )

                    // Opens the AI search Room database with the bundled SQLite driver instead of
                    // the platform one. The file name must stay exactly as written: a different
                    // name points Room at a new, empty file and leaves existing data behind.
                    214 -> { // org.valnoria.ldssa.shared.model.db.aisearchassistant.AiSearchAssistantDatabase
                        val application = Contexts.getApplication(singletonCImpl.applicationContextModule.context)
                        // getDatabasePath resolves the name inside the app's private databases
                        // directory, and the absolute path gives Room the full file location.
                        val absolutePath = application.getDatabasePath("aisearchassitant.db").absolutePath
                        Room.databaseBuilder<AiSearchAssistantDatabase>(application, absolutePath)
                            .setDriver(BundledSQLiteDriver())
                            .build()
                    }

                    // Ten arguments. HighlightUtil (62) brings in ContentParagraphUtil (63), and
                    // CatalogAssetsUtil (72) brings in its own long chain.
                    215 -> // org.valnoria.ldssa.util.AnnotatedStringUtil
                        AnnotatedStringUtil(
                            Contexts.getApplication(singletonCImpl.applicationContextModule.context),
                            singletonCImpl.provideCatalogRepositoryProvider.get() as CatalogRepository,
                            singletonCImpl.provideContentRepositoryProvider.get() as ContentRepository,
                            singletonCImpl.provideDownloadCatalogRepositoryProvider.get() as DownloadCatalogRepository,
                            singletonCImpl.languageRepositoryProvider.get() as LanguageRepository,
                            singletonCImpl.provideSettingsRepositoryProvider.get() as SettingsRepository,
                            singletonCImpl.catalogAssetsUtilProvider.get() as CatalogAssetsUtil,
                            singletonCImpl.provideCitationUtilProvider.get() as CitationUtil,
                            singletonCImpl.highlightUtilProvider.get() as HighlightUtil,
                            AppModule_ProvideGsonFactory.providesIODispatcher()
                        )

                    // CommonMenu gets a new AnalyticsUtil and AnnotationUiUtil (61), which itself
                    // reads the annotation repository, citation and highlight utils.
                    216 -> // org.valnoria.ldssa.ui.menu.CommonMenu
                        CommonMenu(singletonCImpl.analyticsUtil(), singletonCImpl.annotationUiUtilProvider.get() as AnnotationUiUtil)

                    // GLFeedbackUtil takes 24 arguments spanning account, download, content and
                    // user-data sources. Requesting it can set off many cases, including a new
                    // UnitProgramRepository, StreaksRepository (219) and
                    // PatriarchalBlessingRepository (158).
                    217 -> // org.valnoria.ldssa.util.GLFeedbackUtil
                        GLFeedbackUtil(
                            Contexts.getApplication(singletonCImpl.applicationContextModule.context),
                            singletonCImpl.provideFilesystemProvider.get() as FileSystem,
                            singletonCImpl.provideSettingsRepositoryProvider.get() as SettingsRepository,
                            singletonCImpl.provideAuthenticationManagerProvider.get() as AuthenticationManager,
                            singletonCImpl.authenticationManagerUtilProvider.get() as AuthenticationManagerUtil,
                            singletonCImpl.provideOauthConfigurationProvider.get() as OauthConfiguration,
                            singletonCImpl.languageRepositoryProvider.get() as LanguageRepository,
                            singletonCImpl.downloadRepositoryProvider.get() as DownloadRepository,
                            singletonCImpl.downloadedContentRepositoryProvider.get() as DownloadedContentRepository,
                            singletonCImpl.provideGLFileUtilProvider.get() as GLFileUtil,
                            singletonCImpl.provideCatalogRepositoryProvider.get() as CatalogRepository,
                            singletonCImpl.provideAnnotationRepositoryProvider.get() as AnnotationRepository,
                            singletonCImpl.provideCustomCollectionRepositoryProvider.get() as CustomCollectionRepository,
                            singletonCImpl.provideStudyPlanRepositoryProvider.get() as StudyPlanRepository,
                            singletonCImpl.screensRepositoryProvider.get() as ScreensRepository,
                            singletonCImpl.ldsStorageUtilProvider.get() as LdsStorageUtil,
                            singletonCImpl.provideDownloadCatalogRepositoryProvider.get() as DownloadCatalogRepository,
                            singletonCImpl.unitProgramRepository(),
                            singletonCImpl.homeScreenRepositoryProvider.get() as HomeScreenRepository,
                            singletonCImpl.historyRepositoryProvider.get() as HistoryRepository,
                            singletonCImpl.streaksRepositoryProvider.get() as StreaksRepository,
                            singletonCImpl.patriarchalBlessingRepositoryProvider.get() as PatriarchalBlessingRepository,
                            singletonCImpl.provideOauthPrefsProvider.get() as OauthPrefs,
                            singletonCImpl.remoteConfigProvider.get() as RemoteConfig
                        )

                    // LdsStorageUtil takes no arguments.
                    218 -> // org.valdaza.mobile.commons.util.LdsStorageUtil
                        LdsStorageUtil()

                    // StreaksRepository reads the user-data database (42) and WorkScheduler (28).
                    219 -> // org.valnoria.ldssa.model.repository.StreaksRepository
                        StreaksRepository(singletonCImpl.provideUserDataDatabaseProvider.get() as UserDataDatabase, singletonCImpl.workSchedulerProvider.get() as WorkScheduler)

                    // Requests SearchRepository (92), whose SearchService (93) blocks on
                    // runBlocking to get its base URL whenever case 93 runs. A first request on
                    // the main thread waits for that block.
                    220 -> // org.valnoria.ldssa.search.SearchUtil
                        SearchUtil(
                            Contexts.getApplication(singletonCImpl.applicationContextModule.context),
                            singletonCImpl.searchRepositoryProvider.get() as SearchRepository,
                            singletonCImpl.provideCatalogRepositoryProvider.get() as CatalogRepository,
                            singletonCImpl.provideContentRepositoryProvider.get() as ContentRepository,
                            singletonCImpl.historyRepositoryProvider.get() as HistoryRepository,
                            singletonCImpl.searchAssistantAccessUtil(),
                            singletonCImpl.remoteConfigProvider.get() as RemoteConfig
                        )

                    // GetPlaylistMediaItemsUseCase is constructed here around MediaRepository
                    // rather than taken from a provider, so each PlaylistUtil gets its own use
                    // case.
                    221 -> // org.valnoria.ldssa.util.PlaylistUtil
                        PlaylistUtil(
                            singletonCImpl.provideAnalyticsProvider.get() as Analytics,
                            singletonCImpl.providePlaylistRepositoryProvider.get() as PlaylistRepository,
                            singletonCImpl.provideCatalogRepositoryProvider.get() as CatalogRepository,
                            singletonCImpl.downloadRepositoryProvider.get() as DownloadRepository,
                            GetPlaylistMediaItemsUseCase(singletonCImpl.mediaRepositoryProvider.get() as MediaRepository),
                            singletonCImpl.mediaManagerProvider.get() as MediaManager,
                            singletonCImpl.catalogAssetsUtilProvider.get() as CatalogAssetsUtil,
                            singletonCImpl.networkUtilProvider.get() as NetworkUtil
                        )

                    // NavigationRepository combines both catalog sources, the content database
                    // repository and NavigationUtil (191); NavigationUtil has sixteen inputs of
                    // its own.
                    222 -> // org.valnoria.ldssa.model.repository.NavigationRepository
                        NavigationRepository(
                            Contexts.getApplication(singletonCImpl.applicationContextModule.context),
                            singletonCImpl.provideCatalogRepositoryProvider.get() as CatalogRepository,
                            singletonCImpl.provideCatalogDatabaseRepositoryProvider.get() as CatalogDatabaseRepository,
                            singletonCImpl.provideContentDatabaseRepositoryProvider.get() as ContentDatabaseRepository,
                            singletonCImpl.navigationUtilProvider.get() as NavigationUtil
                        )

                    // The featured study plan service is wrapped in FeaturedStudyPlanServiceUtil here
                    // rather than passed directly.
                    223 -> // org.valnoria.ldssa.util.StudyPlanUtil
                        StudyPlanUtil(
                            Contexts.getApplication(singletonCImpl.applicationContextModule.context),
                            singletonCImpl.provideCitationUtilProvider.get() as CitationUtil,
                            singletonCImpl.analyticsUtil(),
                            singletonCImpl.provideUserDataDatabaseProvider.get() as UserDataDatabase,
                            singletonCImpl.catalogAssetsUtilProvider.get() as CatalogAssetsUtil,
                            singletonCImpl.provideCatalogRepositoryProvider.get() as CatalogRepository,
                            singletonCImpl.provideContentRepositoryProvider.get() as ContentRepository,
                            singletonCImpl.provideStudyPlanCalculatorProvider.get() as StudyPlanCalculator,
                            FeaturedStudyPlanServiceUtil(singletonCImpl.provideFeaturedStudyPlanServiceProvider.get() as FeaturedStudyPlanService),
                            singletonCImpl.provideStudyPlanRepositoryProvider.get() as StudyPlanRepository,
                            singletonCImpl.workSchedulerProvider.get() as WorkScheduler,
                            singletonCImpl.uriUtilProvider.get() as UriUtil
                        )

                    // SheetMusicTextUtil takes no arguments.
                    224 -> // org.valnoria.ldssa.util.SheetMusicTextUtil
                        SheetMusicTextUtil()

                    // SheetMusicUtil reads only the catalog and content repositories.
                    225 -> // org.valnoria.ldssa.util.SheetMusicUtil
                        SheetMusicUtil(singletonCImpl.provideCatalogRepositoryProvider.get() as CatalogRepository, singletonCImpl.provideContentRepositoryProvider.get() as ContentRepository)

                    // RelatedContentRepository reads the two database repositories (21, 24)
                    // directly rather than the repositories built on them.
                    226 -> // org.valnoria.ldssa.model.repository.RelatedContentRepository
                        RelatedContentRepository(
                            singletonCImpl.provideCatalogDatabaseRepositoryProvider.get() as CatalogDatabaseRepository,
                            singletonCImpl.provideContentDatabaseRepositoryProvider.get() as ContentDatabaseRepository,
                            singletonCImpl.uriUtilProvider.get() as UriUtil
                        )

                    // RefHtmlParser takes no arguments.
                    227 -> // org.valnoria.ldssa.util.RefHtmlParser
                        RefHtmlParser()

                    // AppFonts reads only GLFileUtil (26), which case 26 builds on the file
                    // system.
                    228 -> // org.valnoria.ldssa.ui.theme.AppFonts
                        AppFonts(singletonCImpl.provideGLFileUtilProvider.get() as GLFileUtil)

                    // Shares the featured study plan database (110) with FeaturedStudyPlansSync
                    // (108).
                    229 -> // org.valnoria.ldssa.model.repository.FeaturedStudyPlansRepository
                        FeaturedStudyPlansRepository(singletonCImpl.provideFeaturedStudyPlanDatabaseProvider.get() as FeaturedStudyPlanDatabase)

                    // AccountUtil receives the user-data, AI search and unit-program databases
                    // together with repositories and syncs built on them, including AnnotationSync
                    // (97). Building it can therefore build the annotation Ktor client (99) and
                    // the patriarchal blessing chain (156, 157).
                    230 -> // org.valnoria.ldssa.auth.AccountUtil
                        AccountUtil(
                            Contexts.getApplication(singletonCImpl.applicationContextModule.context),
                            singletonCImpl.provideAuthenticationManagerProvider.get() as AuthenticationManager,
                            singletonCImpl.provideOauthConfigurationProvider.get() as OauthConfiguration,
                            singletonCImpl.provideUserDataDatabaseProvider.get() as UserDataDatabase,
                            singletonCImpl.provideAiSearchAssistantDatabaseProvider.get() as AiSearchAssistantDatabase,
                            singletonCImpl.provideUnitProgramDatabaseProvider.get() as UnitProgramDatabase,
                            singletonCImpl.provideSettingsRepositoryProvider.get() as SettingsRepository,
                            singletonCImpl.provideAnnotationRepositoryProvider.get() as AnnotationRepository,
                            singletonCImpl.providePlaylistRepositoryProvider.get() as PlaylistRepository,
                            singletonCImpl.homeScreenRepositoryProvider.get() as HomeScreenRepository,
                            singletonCImpl.catalogAssetsUtilProvider.get() as CatalogAssetsUtil,
                            singletonCImpl.provideAnnotationSyncProvider.get() as AnnotationSync,
                            singletonCImpl.workSchedulerProvider.get() as WorkScheduler,
                            singletonCImpl.patriarchalBlessingUtilProvider.get() as PatriarchalBlessingUtil,
                            singletonCImpl.userPhotoAssetUtilProvider.get() as UserPhotoAssetUtil,
                            singletonCImpl.provideAnalyticsProvider.get() as Analytics,
                            AppModule_ProvideGsonFactory.providesIODispatcher(),
                            singletonCImpl.providesCoroutineScopeProvider.get() as CoroutineScope
                        )

                    // ContinueReadingUtil reads the user-data database directly alongside
                    // HistoryRepository and AnnotationRepository, which also read it.
                    231 -> // org.valnoria.ldssa.util.ContinueReadingUtil
                        ContinueReadingUtil(
                            singletonCImpl.provideUserDataDatabaseProvider.get() as UserDataDatabase,
                            singletonCImpl.provideCatalogRepositoryProvider.get() as CatalogRepository,
                            singletonCImpl.historyRepositoryProvider.get() as HistoryRepository,
                            singletonCImpl.provideAnnotationRepositoryProvider.get() as AnnotationRepository,
                            singletonCImpl.navigationUtilProvider.get() as NavigationUtil,
                            singletonCImpl.provideDevicePreferenceDataSourceProvider.get() as DevicePreferenceDataSource,
                            singletonCImpl.providesCoroutineScopeProvider.get() as CoroutineScope
                        )

                    // Reads AnnotatedStringUtil (215), so building it can also build CitationUtil,
                    // HighlightUtil and CatalogAssetsUtil.
                    232 -> // org.valnoria.ldssa.model.repository.ImageOfTheWeekRepository
                        ImageOfTheWeekRepository(
                            singletonCImpl.provideImageOfTheWeekDatabaseProvider.get() as ImageOfTheWeekDatabase,
                            singletonCImpl.provideContentRepositoryProvider.get() as ContentRepository,
                            singletonCImpl.annotatedStringUtilProvider.get() as AnnotatedStringUtil,
                            singletonCImpl.catalogAssetsUtilProvider.get() as CatalogAssetsUtil,
                            singletonCImpl.provideCitationUtilProvider.get() as CitationUtil,
                            singletonCImpl.uriUtilProvider.get() as UriUtil
                        )

                    // DevModeUtil reads only the developer preference source (30), the IO
                    // dispatcher and the app scope.
                    233 -> // org.valnoria.ldssa.util.DevModeUtil
                        DevModeUtil(
                            Contexts.getApplication(singletonCImpl.applicationContextModule.context),
                            singletonCImpl.provideDevPreferenceDataSourceProvider.get() as DevPreferenceDataSource,
                            AppModule_ProvideGsonFactory.providesIODispatcher(),
                            singletonCImpl.providesCoroutineScopeProvider.get() as CoroutineScope
                        )

                    // Shares MediaLibraryPlayerRepository (202) with MediaPlayerUtil (204) through
                    // the same provider field.
                    234 -> // org.valnoria.media.sleeptimer.MediaLibrarySleepTimer
                        MediaLibrarySleepTimer(
                            Contexts.getApplication(singletonCImpl.applicationContextModule.context),
                            singletonCImpl.mediaLibraryPlayerRepositoryProvider.get() as MediaLibraryPlayerRepository
                        )

                    // StudyPlanUiUtil reads StudyPlanUtil (223), which in turn holds the featured
                    // study plan service.
                    235 -> // org.valnoria.ldssa.util.StudyPlanUiUtil
                        StudyPlanUiUtil(
                            Contexts.getApplication(singletonCImpl.applicationContextModule.context),
                            singletonCImpl.provideStudyPlanRepositoryProvider.get() as StudyPlanRepository,
                            singletonCImpl.studyPlanUtilProvider.get() as StudyPlanUtil
                        )

                    // The AssetManager comes straight from the module's context rather than from a
                    // provider, next to the okio file system and PatriarchalBlessingRepository.
                    236 -> // org.valnoria.ldssa.util.PatriarchalBlessingContentRenderer
                        PatriarchalBlessingContentRenderer(
                            Contexts.getApplication(singletonCImpl.applicationContextModule.context),
                            singletonCImpl.provideFilesystemProvider.get() as FileSystem,
                            singletonCImpl.applicationContextModule.context.assets,
                            singletonCImpl.patriarchalBlessingRepositoryProvider.get() as PatriarchalBlessingRepository
                        )

                    // SearchTermsRepository shares the search-terms database (114) with
                    // SearchTermSync (111).
                    237 -> // org.valnoria.ldssa.model.repository.SearchTermsRepository
                        SearchTermsRepository(singletonCImpl.provideSearchTermsDatabaseProvider.get() as SearchTermsDatabase)

                    // Takes 25 arguments. mediaRepositoryProvider.get() is called three times and
                    // mediaUtilProvider.get() twice in this one construction; the two use cases
                    // built inline receive the same objects only if those providers cache.
                    238 -> // org.valnoria.ldssa.media.library.androidauto.AndroidAutoMediaItemTree
                        AndroidAutoMediaItemTree(
                            singletonCImpl.provideAnalyticsProvider.get() as Analytics,
                            singletonCImpl.analyticsUtil(),
                            Contexts.getApplication(singletonCImpl.applicationContextModule.context),
                            singletonCImpl.provideAnnotationRepositoryProvider.get() as AnnotationRepository,
                            singletonCImpl.provideCatalogRepositoryProvider.get() as CatalogRepository,
                            singletonCImpl.comeFollowMeCardRepositoryProvider.get() as ComeFollowMeCardRepository,
                            singletonCImpl.provideContentRepositoryProvider.get() as ContentRepository,
                            singletonCImpl.historyRepositoryProvider.get() as HistoryRepository,
                            singletonCImpl.mediaHistoryRepositoryProvider.get() as MediaHistoryRepository,
                            singletonCImpl.mediaRepositoryProvider.get() as MediaRepository,
                            singletonCImpl.screensRepositoryProvider.get() as ScreensRepository,
                            singletonCImpl.provideStudyPlanRepositoryProvider.get() as StudyPlanRepository,
                            singletonCImpl.studyPlanUiUtilProvider.get() as StudyPlanUiUtil,
                            singletonCImpl.providePlaylistRepositoryProvider.get() as PlaylistRepository,
                            singletonCImpl.catalogAssetsUtilProvider.get() as CatalogAssetsUtil,
                            singletonCImpl.generalConferenceUtilProvider.get() as GeneralConferenceUtil,
                            singletonCImpl.mediaUtilProvider.get() as MediaUtil,
                            singletonCImpl.startupUtilProvider.get() as StartupUtil,
                            singletonCImpl.uriUtilProvider.get() as UriUtil,
                            singletonCImpl.remoteConfigProvider.get() as RemoteConfig,
                            singletonCImpl.provideFilesystemProvider.get() as FileSystem,
                            GetMediaItemsUseCase(singletonCImpl.mediaRepositoryProvider.get() as MediaRepository, singletonCImpl.mediaUtilProvider.get() as MediaUtil),
                            GetPlaylistMediaItemsUseCase(singletonCImpl.mediaRepositoryProvider.get() as MediaRepository),
                            AppModule_ProvideGsonFactory.providesIODispatcher(),
                            singletonCImpl.providesCoroutineScopeProvider.get() as CoroutineScope
                        )

                    // Push registration worker factory with key 30, the highest key in use. Keys 0
                    // to 30 each go to exactly one SwitchingProvider$1 here, matching the 31
                    // entries in workerFactory's map.
                    239 -> `DaggerApp_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider$1`(this, 30)

                    // The push registration service, on the authenticated client like SearchService (93).
                    240 -> Retrofit.Builder()
                        .baseUrl(PdsEnvironment.PROD.pushBaseUrl + "/")
                        .client(singletonCImpl.getAuthenticatedClientProvider.get() as OkHttpClient)
                        .addConverterFactory(GsonConverterFactory.create(singletonCImpl.provideGsonProvider.get() as Gson))
                        .build()
                        .create(PushService::class.java)

                    // PdsSyncPrefs is built from the app's BuildConfig version name and user-agent
                    // name and the device's Build.VERSION.RELEASE, all read when this case runs.
                    241 -> PdsSyncPrefs(BuildConfig.VERSION_NAME, BuildConfig.USER_AGENT_APP_NAME, Build.VERSION.RELEASE)

                    else -> throw AssertionError(id)
                }
            }
            // Reached for ids 100–199.
            return get1()
        }
        // Reached for ids 0–99 and for the negative ids that also give group 0.
        return get0()
    }

    /** Creates the binding for the ids 0 to 99. */
    fun get0(): Any {
      // Every case returns directly. An id with no case, including any negative id routed here,
      // hits the else branch and throws AssertionError.
      when (id) {
        // InternalIntents reads the app scope (1) and GLNetworkUtil (2), which in turn needs
        // NetworkUtil and SettingsRepository.
        0 -> return InternalIntents(singletonCImpl.providesCoroutineScopeProvider.get() as CoroutineScope, singletonCImpl.gLNetworkUtilProvider.get() as GLNetworkUtil)

        // The app scope: Dispatchers.Default goes to providesCoroutineScope. The null check cannot
        // fail, since Dispatchers.Default is a non-null Kotlin property.
        1 -> {
          val scheduler = Dispatchers.Default
          checkNotNullFromProvides(scheduler)
          return AppModule_ProvideGsonFactory.providesCoroutineScope(scheduler)
        }

        // GLNetworkUtil gets NetworkUtil (3) and SettingsRepository through plain get() calls. Any
        // request that comes after init finds the settings placeholder already bound, and the main
        // dispatcher comes from providesMainDispatcher().
        2 -> return GLNetworkUtil(AppModule_ProvideGsonFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.networkUtilProvider.get() as NetworkUtil,
            singletonCImpl.provideSettingsRepositoryProvider.get() as SettingsRepository, AppModule_ProvideGsonFactory.providesMainDispatcher(),
            singletonCImpl.providesCoroutineScopeProvider.get() as CoroutineScope)

        // Calls connectivityManager(), which fetches the system service anew each time this case
        // runs.
        3 -> return NetworkUtil(singletonCImpl.connectivityManager())

        // The target of the settings DelegateFactory. It reads both preference sources and both
        // alarm utils. Those utils reach NotificationUtil and SystemAlarmReminderUtils, which get
        // only a Lazy over the placeholder, so constructing them does not call back into this
        // case.
        4 -> return DatastoreModule_ProvideDevDataStoreFactory.provideSettingsRepository(singletonCImpl.repositoryModule,
            singletonCImpl.provideUserPreferenceDataSourceProvider.get() as UserPreferenceDataSource,
            singletonCImpl.provideDevicePreferenceDataSourceProvider.get() as DevicePreferenceDataSource,
            singletonCImpl.dailyAlarmUtilProvider.get() as DailyAlarmUtil,
            singletonCImpl.unitProgramAlarmUtilProvider.get() as UnitProgramAlarmUtil,
            singletonCImpl.providesCoroutineScopeProvider.get() as CoroutineScope)

        // Preference sources wrap their data stores: 5 reads 6 here, and 7 reads 8 below, each
        // with datastoreModule as the module argument.
        5 -> return DatastoreModule_ProvideDevDataStoreFactory.provideUserPreferenceDataSource(singletonCImpl.datastoreModule, singletonCImpl.provideUserDataStoreProvider.get() as UserDataStore)

        // The user data store is built from the application returned by provideApplication and is
        // not wrapped in anything else here.
        6 -> return DatastoreModule_ProvideDevDataStoreFactory.provideUserDataStore(singletonCImpl.datastoreModule, AppModule_ProvideGsonFactory.provideApplication(singletonCImpl.applicationContextModule))

        7 -> return DatastoreModule_ProvideDevDataStoreFactory.provideDevicePreferenceDataSource(singletonCImpl.datastoreModule, singletonCImpl.provideDeviceDataStoreProvider.get() as DeviceDataStore)

        // The device data store mirrors the user one in case 6, with the same module and
        // application inputs.
        8 -> return DatastoreModule_ProvideDevDataStoreFactory.provideDeviceDataStore(singletonCImpl.datastoreModule, AppModule_ProvideGsonFactory.provideApplication(singletonCImpl.applicationContextModule))

        // DailyAlarmUtil and UnitProgramAlarmUtil (14) both wrap AlarmUtil (10) with the app
        // scope.
        9 -> return DailyAlarmUtil(singletonCImpl.alarmUtilProvider.get() as AlarmUtil, singletonCImpl.providesCoroutineScopeProvider.get() as CoroutineScope)

        // AlarmUtil combines the AlarmManager (11), SystemAlarmReminderUtils (12) and
        // NotificationUtil (13), plus the IO dispatcher and the app scope.
        10 -> return AlarmUtil(AppModule_ProvideGsonFactory.provideApplication(singletonCImpl.applicationContextModule),
            singletonCImpl.provideAlarmManagerProvider.get() as AlarmManager, singletonCImpl.systemAlarmReminderUtilsProvider.get() as SystemAlarmReminderUtils,
            singletonCImpl.notificationUtilProvider.get() as NotificationUtil, AppModule_ProvideGsonFactory.providesIODispatcher(),
            singletonCImpl.providesCoroutineScopeProvider.get() as CoroutineScope)

        // Uses the module's raw context, not provideApplication.
        11 -> return AppModule_ProvideGsonFactory.provideAlarmManager(singletonCImpl.appModule, singletonCImpl.applicationContextModule.context)

        // DoubleCheck.lazy returns a Lazy that calls the placeholder's get() only on its own first
        // get() and keeps that result. This breaks the cycle settings (4), daily alarm util (9),
        // alarm util (10), this case.
        12 -> return SystemAlarmReminderUtils(AppModule_ProvideGsonFactory.provideApplication(singletonCImpl.applicationContextModule),
            DoubleCheck.lazy<SettingsRepository>(singletonCImpl.provideSettingsRepositoryProvider as Provider<SettingsRepository>))

        // The same lazy pattern as case 12. NotificationUtil also takes the app scope directly.
        13 -> return NotificationUtil(AppModule_ProvideGsonFactory.provideApplication(singletonCImpl.applicationContextModule),
            singletonCImpl.providesCoroutineScopeProvider.get() as CoroutineScope, DoubleCheck.lazy<SettingsRepository>(singletonCImpl.provideSettingsRepositoryProvider as Provider<SettingsRepository>))

        // Same shape as case 9 but a different class; case 4 requests both.
        14 -> return UnitProgramAlarmUtil(singletonCImpl.alarmUtilProvider.get() as AlarmUtil, singletonCImpl.providesCoroutineScopeProvider.get() as CoroutineScope)

        // DownloadManagerHelper wraps the platform DownloadManager from case 16.
        15 -> return AppModule_ProvideGsonFactory.provideDownloadManagerHelper(singletonCImpl.appModule, singletonCImpl.provideAndroidDownloadManagerProvider.get() as DownloadManager)

        // Gets the DownloadManager through appModule from the raw context.
        16 -> return AppModule_ProvideGsonFactory.provideAndroidDownloadManager(singletonCImpl.appModule, singletonCImpl.applicationContextModule.context)

        // A first request for id 17 walks 18 (file system), then 19 (GL database), then 20
        // (catalog repository, which asks 19, 21 and 22), then 23 (content repository, which asks
        // 21, 24 and 25, and 25 asks settings), then 26 (GLFileUtil on 18).
        17 -> return DownloadRepository(singletonCImpl.provideFilesystemProvider.get() as FileSystem, singletonCImpl.provideGlDatabaseProvider.get() as GlDatabase,
            singletonCImpl.provideCatalogRepositoryProvider.get() as CatalogRepository, singletonCImpl.provideContentRepositoryProvider.get() as ContentRepository,
            singletonCImpl.provideGLFileUtilProvider.get() as GLFileUtil)

        // The okio FileSystem comes from appModule with no other input.
        18 -> return AppModule_ProvideGsonFactory.provideFilesystem(singletonCImpl.appModule)

        // The GL Room database is built through databaseModule from the application context.
        19 -> return AppModule_ProvideGsonFactory.provideGlDatabase(singletonCImpl.databaseModule, AppModule_ProvideGsonFactory.provideApplication(singletonCImpl.applicationContextModule))

        // The catalog repository combines the GL database with the catalog and download-catalog
        // repositories (21, 22).
        20 -> return DatastoreModule_ProvideDevDataStoreFactory.provideCatalogRepository(singletonCImpl.repositoryModule, singletonCImpl.provideGlDatabaseProvider.get() as GlDatabase,
            singletonCImpl.provideCatalogDatabaseRepositoryProvider.get() as CatalogDatabaseRepository,
            singletonCImpl.provideDownloadCatalogRepositoryProvider.get() as DownloadCatalogRepository)

        // The catalog database repository is built from the file system alone, not from a Room
        // database; case 24 does the same for content.
        21 -> return AppModule_ProvideGsonFactory.provideCatalogDatabaseRepository(singletonCImpl.databaseModule, singletonCImpl.provideFilesystemProvider.get() as FileSystem)

        // The download-catalog repository reads only the GL database.
        22 -> return DatastoreModule_ProvideDevDataStoreFactory.provideDownloadCatalogRepository(singletonCImpl.repositoryModule, singletonCImpl.provideGlDatabaseProvider.get() as GlDatabase)

        // The content repository reads both database repositories and the filtered-audio use case
        // (25).
        23 -> return DatastoreModule_ProvideDevDataStoreFactory.provideContentRepository(singletonCImpl.repositoryModule,
            singletonCImpl.provideCatalogDatabaseRepositoryProvider.get() as CatalogDatabaseRepository,
            singletonCImpl.provideContentDatabaseRepositoryProvider.get() as ContentDatabaseRepository,
            singletonCImpl.provideGetFilteredAudioVoiceTypesUseCaseProvider.get() as GetFilteredAudioVoiceTypesUseCase)

        24 -> return AppModule_ProvideGsonFactory.provideContentDatabaseRepository(singletonCImpl.databaseModule, singletonCImpl.provideFilesystemProvider.get() as FileSystem)

        // The use case is built from settings and Dispatchers.Default through useCaseModule. The
        // null check cannot fail, for the same reason as in case 1.
        25 -> {
          val useCaseModule = singletonCImpl.useCaseModule
          val settingsRepository = singletonCImpl.provideSettingsRepositoryProvider.get() as SettingsRepository
          val scheduler = Dispatchers.Default
          checkNotNullFromProvides(scheduler)
          return DatastoreModule_ProvideDevDataStoreFactory.provideGetFilteredAudioVoiceTypesUseCase(useCaseModule, settingsRepository, scheduler)
        }

        // GLFileUtil is built on the file system through appModule and is read by many cases that
        // touch files.
        26 -> return AppModule_ProvideGsonFactory.provideGLFileUtil(singletonCImpl.appModule, singletonCImpl.provideFilesystemProvider.get() as FileSystem)

        // GLDownloadManager has sixteen constructor dependencies, fetched left to right (the last,
        // CatalogAssetsUtil, is passed as its provider and built only when first asked for). That
        // includes WorkScheduler (28) and UriUtil (32), which in turn pull in
        // SacredMusicRepository and its database.
        27 -> return GLDownloadManager(AppModule_ProvideGsonFactory.provideApplication(singletonCImpl.applicationContextModule),
            singletonCImpl.provideFilesystemProvider.get() as FileSystem, singletonCImpl.workSchedulerProvider.get() as WorkScheduler,
            singletonCImpl.provideContentRepositoryProvider.get() as ContentRepository, singletonCImpl.provideDevSettingsRepositoryProvider.get() as DevSettingsRepository,
            singletonCImpl.downloadRepositoryProvider.get() as DownloadRepository, singletonCImpl.provideSettingsRepositoryProvider.get() as SettingsRepository,
            singletonCImpl.provideDownloadManagerHelperProvider.get() as DownloadManagerHelper, singletonCImpl.provideGLFileUtilProvider.get() as GLFileUtil,
            singletonCImpl.gLNetworkUtilProvider.get() as GLNetworkUtil, singletonCImpl.uriUtilProvider.get() as UriUtil,
            singletonCImpl.provideCrashlyticsProvider.get() as FirebaseCrashlytics, AppModule_ProvideGsonFactory.providesIODispatcher(),
            AppModule_ProvideGsonFactory.providesMainDispatcher(), singletonCImpl.providesCoroutineScopeProvider.get() as CoroutineScope,
            singletonCImpl.catalogAssetsUtilProvider as Provider<CatalogAssetsUtil>)

        // WorkScheduler reads settings and developer settings, so it waits on the settings binding
        // and the developer-settings chain 29–31.
        28 -> return WorkScheduler(AppModule_ProvideGsonFactory.provideApplication(singletonCImpl.applicationContextModule),
            singletonCImpl.provideSettingsRepositoryProvider.get() as SettingsRepository, singletonCImpl.provideDevSettingsRepositoryProvider.get() as DevSettingsRepository,
            singletonCImpl.providesCoroutineScopeProvider.get() as CoroutineScope)

        // Developer settings wrap the developer preference source (30) with the app scope.
        29 -> return DatastoreModule_ProvideDevDataStoreFactory.provideDevSettingsRepository(singletonCImpl.repositoryModule,
            singletonCImpl.provideDevPreferenceDataSourceProvider.get() as DevPreferenceDataSource, singletonCImpl.providesCoroutineScopeProvider.get() as CoroutineScope)

        // The developer preference source wraps the developer data store (31), built through
        // datastoreModule.
        30 -> return DatastoreModule_ProvideDevDataStoreFactory.provideDevPreferenceDataSource(singletonCImpl.datastoreModule, singletonCImpl.provideDevDataStoreProvider.get() as DevDataStore)

        31 -> return DatastoreModule_ProvideDevDataStoreFactory.provideDevDataStore(singletonCImpl.datastoreModule, AppModule_ProvideGsonFactory.provideApplication(singletonCImpl.applicationContextModule))

        // UriUtil reads the sacred music repository (33) and Crashlytics (35) besides the file
        // system and the catalog and content repositories.
        32 -> return UriUtil(singletonCImpl.provideFilesystemProvider.get() as FileSystem, singletonCImpl.provideCatalogRepositoryProvider.get() as CatalogRepository,
            singletonCImpl.provideContentRepositoryProvider.get() as ContentRepository, singletonCImpl.provideSacredMusicRepositoryProvider.get() as SacredMusicRepository,
            singletonCImpl.provideCrashlyticsProvider.get() as FirebaseCrashlytics)

        // The sacred music repository wraps its own Room database (34).
        33 -> return DatastoreModule_ProvideDevDataStoreFactory.provideSacredMusicRepository(singletonCImpl.repositoryModule, singletonCImpl.provideSacredMusicDatabaseProvider.get() as SacredMusicDatabase)

        // The sacred music database is built through databaseModule from the application context.
        34 -> return AppModule_ProvideGsonFactory.provideSacredMusicDatabase(singletonCImpl.databaseModule, AppModule_ProvideGsonFactory.provideApplication(singletonCImpl.applicationContextModule))

        // Takes Crashlytics from the default FirebaseApp. getInstance throws IllegalStateException
        // if that app has not been initialised when this runs.
        35 -> return FirebaseCrashlytics.getInstance()

        // ShareUtil takes eleven arguments, including both Analytics (44) and a new AnalyticsUtil.
        36 -> return ShareUtil(singletonCImpl.provideFilesystemProvider.get() as FileSystem, singletonCImpl.provideAnnotationRepositoryProvider.get() as AnnotationRepository,
            singletonCImpl.provideContentRepositoryProvider.get() as ContentRepository, singletonCImpl.provideAnalyticsProvider.get() as Analytics,
            singletonCImpl.analyticsUtil(), singletonCImpl.annotationUiUtilProvider.get() as AnnotationUiUtil,
            singletonCImpl.provideGLBitmapFileUtilProvider.get() as GLBitmapFileUtil, singletonCImpl.provideGLFileUtilProvider.get() as GLFileUtil,
            singletonCImpl.uriUtilProvider.get() as UriUtil, AppModule_ProvideGsonFactory.providesIODispatcher(),
            singletonCImpl.providesCoroutineScopeProvider.get() as CoroutineScope)

        // Reads WorkScheduler and ExternalIntents. ExternalIntents (38) needs RemoteConfig (40),
        // so building the annotation repository also builds RemoteConfig's Json and developer
        // settings.
        37 -> return DatastoreModule_ProvideDevDataStoreFactory.provideAnnotationRepository(singletonCImpl.repositoryModule,
            singletonCImpl.provideCatalogRepositoryProvider.get() as CatalogRepository, singletonCImpl.provideContentRepositoryProvider.get() as ContentRepository,
            singletonCImpl.provideDownloadCatalogRepositoryProvider.get() as DownloadCatalogRepository, singletonCImpl.workSchedulerProvider.get() as WorkScheduler,
            singletonCImpl.externalIntentsProvider.get() as ExternalIntents, singletonCImpl.provideUserDataDatabaseProvider.get() as UserDataDatabase,
            singletonCImpl.provideCitationUtilProvider.get() as CitationUtil)

        // PackageManager comes from the raw module context, next to LdsDeviceUtil and
        // RemoteConfig.
        38 -> return ExternalIntents(AppModule_ProvideGsonFactory.provideApplication(singletonCImpl.applicationContextModule),
            singletonCImpl.ldsDeviceUtilProvider.get() as LdsDeviceUtil, singletonCImpl.applicationContextModule.context.packageManager,
            singletonCImpl.remoteConfigProvider.get() as RemoteConfig)

        // LdsDeviceUtil reads only the application.
        39 -> return LdsDeviceUtil(AppModule_ProvideGsonFactory.provideApplication(singletonCImpl.applicationContextModule))

        // RemoteConfig reads the okio file system and decodes with the Json from case 41. It also
        // reads developer settings.
        40 -> return RemoteConfig(AppModule_ProvideGsonFactory.provideApplication(singletonCImpl.applicationContextModule),
            singletonCImpl.provideFilesystemProvider.get() as FileSystem, singletonCImpl.provideJsonProvider.get() as Json,
            singletonCImpl.provideDevSettingsRepositoryProvider.get() as DevSettingsRepository)

        // The Json instance comes from appModule with no other input.
        41 -> return AppModule_ProvideGsonFactory.provideJson(singletonCImpl.appModule)

        // The user-data Room database is built by a DatastoreModule_ProvideDevDataStoreFactory
        // method with databaseModule as its module.
        42 -> return DatastoreModule_ProvideDevDataStoreFactory.provideUserDataDatabase(singletonCImpl.databaseModule, AppModule_ProvideGsonFactory.provideApplication(singletonCImpl.applicationContextModule))

        // CitationUtil is built through appModule and reads the file system, the content and
        // catalog repositories, and the user-data database.
        43 -> return AppModule_ProvideGsonFactory.provideCitationUtil(singletonCImpl.appModule, singletonCImpl.provideFilesystemProvider.get() as FileSystem,
            singletonCImpl.provideContentRepositoryProvider.get() as ContentRepository, singletonCImpl.provideCatalogRepositoryProvider.get() as CatalogRepository,
            singletonCImpl.provideUserDataDatabaseProvider.get() as UserDataDatabase)

        // Analytics needs AuthenticationManager (46), so building it runs the OAuth chain 49, 48,
        // 47, 46 first.
        44 -> return AppModule_ProvideGsonFactory.provideAnalytics(singletonCImpl.appModule, AppModule_ProvideGsonFactory.provideApplication(singletonCImpl.applicationContextModule),
            singletonCImpl.providesCoroutineScopeProvider.get() as CoroutineScope, singletonCImpl.`provideAboutUtil$app_releaseProvider`.get() as AboutUtil,
            singletonCImpl.remoteConfigProvider.get() as RemoteConfig, singletonCImpl.ldsDeviceUtilProvider.get() as LdsDeviceUtil,
            singletonCImpl.provideAuthenticationManagerProvider.get() as AuthenticationManager, singletonCImpl.provideDevSettingsRepositoryProvider.get() as DevSettingsRepository)

        // AboutUtil is built through appModule from the application. The backquoted method name is
        // used as written.
        45 -> return AppModule_ProvideGsonFactory.`provideAboutUtil$app_release`(singletonCImpl.appModule, AppModule_ProvideGsonFactory.provideApplication(singletonCImpl.applicationContextModule))

        // AuthenticationManager takes the configuration (47) and the prefs (49). The configuration
        // needs AuthenticationManagerUtil (48), which also reads the prefs, so provider 49 is
        // asked twice during one build of this case.
        46 -> return AppModule_ProvideGsonFactory.provideAuthenticationManager(singletonCImpl.appModule, AppModule_ProvideGsonFactory.provideApplication(singletonCImpl.applicationContextModule),
            singletonCImpl.provideOauthConfigurationProvider.get() as OauthConfiguration, singletonCImpl.provideOauthPrefsProvider.get() as OauthPrefs)

        // OauthConfiguration is built through appModule from AuthenticationManagerUtil (48).
        47 -> return AppModule_ProvideGsonFactory.provideOauthConfiguration(singletonCImpl.appModule, singletonCImpl.authenticationManagerUtilProvider.get() as AuthenticationManagerUtil)

        // AuthenticationManagerUtil reads the user and developer preference sources as well as
        // OauthPrefs.
        48 -> return AuthenticationManagerUtil(AppModule_ProvideGsonFactory.provideApplication(singletonCImpl.applicationContextModule),
            singletonCImpl.provideUserPreferenceDataSourceProvider.get() as UserPreferenceDataSource,
            singletonCImpl.provideDevPreferenceDataSourceProvider.get() as DevPreferenceDataSource, singletonCImpl.provideOauthPrefsProvider.get() as OauthPrefs)

        // OauthPrefs is built through appModule from the application.
        49 -> return AppModule_ProvideGsonFactory.provideOauthPrefs(singletonCImpl.appModule, AppModule_ProvideGsonFactory.provideApplication(singletonCImpl.applicationContextModule))

        // HelpTipsRepository reads the help-tips database repository (51) and RemoteConfig.
        50 -> return HelpTipsRepository(singletonCImpl.provideHelpTipsDatabaseRepositoryProvider.get() as HelpTipsDatabaseRepository, singletonCImpl.remoteConfigProvider.get() as RemoteConfig)

        // The help-tips database repository is built from the file system alone.
        51 -> return HelpTipsDatabaseRepository(singletonCImpl.provideFilesystemProvider.get() as FileSystem)

        // LanguageRepository takes seven inputs, including the remote source (53), which reaches
        // the standard OkHttp client through CatalogService (54).
        52 -> return LanguageRepository(singletonCImpl.provideCatalogDatabaseRepositoryProvider.get() as CatalogDatabaseRepository,
            singletonCImpl.provideSettingsRepositoryProvider.get() as SettingsRepository, singletonCImpl.provideDevPreferenceDataSourceProvider.get() as DevPreferenceDataSource,
            singletonCImpl.languageRemoteDataSourceProvider.get() as LanguageRemoteDataSource, singletonCImpl.languageUtilProvider.get() as LanguageUtil,
            singletonCImpl.networkUtilProvider.get() as NetworkUtil, singletonCImpl.provideLanguageDatabaseProvider.get() as LanguageDatabase)

        // The remote language source reads developer settings and RemoteConfig alongside
        // CatalogService.
        53 -> return LanguageRemoteDataSource(singletonCImpl.provideDevSettingsRepositoryProvider.get() as DevSettingsRepository, singletonCImpl.remoteConfigProvider.get() as RemoteConfig,
            singletonCImpl.provideCatalogServiceProvider.get() as CatalogService)

        // CatalogService is built on the standard client (55) with the shared Json (41).
        54 -> return DatastoreModule_ProvideDevDataStoreFactory.provideCatalogService(singletonCImpl.serviceModule, singletonCImpl.getStandardClientProvider.get() as OkHttpClient,
            singletonCImpl.provideJsonProvider.get() as Json)

        // The standard OkHttp client is built by getStandardClient from SettingsRepository;
        // CatalogService (54) uses it.
        55 -> return DatastoreModule_ProvideDevDataStoreFactory.getStandardClient(singletonCImpl.serviceModule, singletonCImpl.provideSettingsRepositoryProvider.get() as SettingsRepository)

        // LanguageUtil takes no arguments.
        56 -> return LanguageUtil()

        // Opens language.db with the bundled SQLite driver and one registered migration object.
        57 -> {
          val context: Context = AppModule_ProvideGsonFactory.provideApplication(singletonCImpl.applicationContextModule)
          // The file name fixes which file Room opens, so it must not change without a plan for
          // the existing file.
          val absolutePath = context.getDatabasePath("language.db").absolutePath
          val builder = Room.databaseBuilder<LanguageDatabase>(context, absolutePath)
          builder.setDriver(BundledSQLiteDriver())
          // This builder sets no destructive fallback, so Room refuses to open an older file
          // unless a registered migration covers its version. The three integers go to
          // GlDatabaseMigration2 exactly as written.
          builder.addMigrations(GlDatabaseMigration2(1, 2, 19))
          return builder.build()
        }

        // MediaUtil takes thirteen arguments, including DownloadRepository, LanguageRepository,
        // UriUtil, MimeTypeUtil (59) and VideoUtil (60).
        58 -> return MediaUtil(Contexts.getApplication(singletonCImpl.applicationContextModule.context), singletonCImpl.provideFilesystemProvider.get() as FileSystem,
            singletonCImpl.provideCatalogRepositoryProvider.get() as CatalogRepository, singletonCImpl.provideContentDatabaseRepositoryProvider.get() as ContentDatabaseRepository,
            singletonCImpl.downloadRepositoryProvider.get() as DownloadRepository, singletonCImpl.languageRepositoryProvider.get() as LanguageRepository,
            singletonCImpl.provideSettingsRepositoryProvider.get() as SettingsRepository, singletonCImpl.provideGLFileUtilProvider.get() as GLFileUtil,
            singletonCImpl.mimeTypeUtilProvider.get() as MimeTypeUtil, singletonCImpl.networkUtilProvider.get() as NetworkUtil,
            singletonCImpl.uriUtilProvider.get() as UriUtil, singletonCImpl.videoUtilProvider.get() as VideoUtil, singletonCImpl.provideJsonProvider.get() as Json)

        // MimeTypeUtil reads only the application.
        59 -> return MimeTypeUtil(Contexts.getApplication(singletonCImpl.applicationContextModule.context))

        // VideoUtil reads only the shared Json instance (41).
        60 -> return VideoUtil(singletonCImpl.provideJsonProvider.get() as Json)

        // AnnotationUiUtil combines the annotation and catalog repositories with CitationUtil,
        // HighlightUtil and the file system.
        61 -> return AnnotationUiUtil(singletonCImpl.provideAnnotationRepositoryProvider.get() as AnnotationRepository,
            singletonCImpl.provideCatalogRepositoryProvider.get() as CatalogRepository, singletonCImpl.provideCitationUtilProvider.get() as CitationUtil,
            singletonCImpl.highlightUtilProvider.get() as HighlightUtil, singletonCImpl.provideFilesystemProvider.get() as FileSystem,
            AppModule_ProvideGsonFactory.providesIODispatcher(), singletonCImpl.providesCoroutineScopeProvider.get() as CoroutineScope)

        // HighlightUtil reads settings and ContentParagraphUtil (63), which reads only the content
        // repository.
        62 -> return HighlightUtil(Contexts.getApplication(singletonCImpl.applicationContextModule.context),
            singletonCImpl.provideSettingsRepositoryProvider.get() as SettingsRepository, singletonCImpl.contentParagraphUtilProvider.get() as ContentParagraphUtil)

        63 -> return ContentParagraphUtil(singletonCImpl.provideContentRepositoryProvider.get() as ContentRepository)

        // GLBitmapFileUtil builds on the file system and GLFileUtil; ShareUtil and
        // ScreensRepository take it.
        64 -> return GLBitmapFileUtil(singletonCImpl.provideFilesystemProvider.get() as FileSystem, singletonCImpl.provideGLFileUtilProvider.get() as GLFileUtil)

        // HomeScreenRepository reads only the user-data database (42).
        65 -> return HomeScreenRepository(singletonCImpl.provideUserDataDatabaseProvider.get() as UserDataDatabase)

        // LanguageNotificationRepository reads the catalog and language repositories and the
        // user-data database.
        66 -> return LanguageNotificationRepository(Contexts.getApplication(singletonCImpl.applicationContextModule.context),
            singletonCImpl.provideCatalogRepositoryProvider.get() as CatalogRepository, singletonCImpl.languageRepositoryProvider.get() as LanguageRepository,
            singletonCImpl.provideUserDataDatabaseProvider.get() as UserDataDatabase)

        // Dependencies are fetched into locals first, in the order shown, and then passed in the
        // constructor's own order, which differs: ioDispatcher and appScope come before
        // studyPlanCalculator.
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
          val appScope = singletonCImpl.providesCoroutineScopeProvider.get() as CoroutineScope
          // The two alarm callbacks are bound references to this one StudyPlanAlarmUtil. The other
          // three callback objects are built from workScheduler, citationUtil and
          // homeScreenRepository with the integer and null arguments shown.
          return StudyPlanRepository(analytics, userDataDatabase, catalogRepository, contentRepository, ioDispatcher, appScope, studyPlanCalculator,
              SyncModuleLambda1(workScheduler, 2), studyPlanAlarmUtil::createAlarm, studyPlanAlarmUtil::cancelAlarm,
              RepositoryModuleProvideStudyPlanRepository4(citationUtil, null), SyncModuleProvideAnnotationSync4(homeScreenRepository, null, 6))
        }

        // StudyPlanCalculator reads only the content repository.
        68 -> return StudyPlanCalculator(singletonCImpl.provideContentRepositoryProvider.get() as ContentRepository)

        // StudyPlanAlarmUtil wraps AlarmUtil (10) with the IO dispatcher and the app scope.
        69 -> return StudyPlanAlarmUtil(singletonCImpl.alarmUtilProvider.get() as AlarmUtil, AppModule_ProvideGsonFactory.providesIODispatcher(),
            singletonCImpl.providesCoroutineScopeProvider.get() as CoroutineScope)

        70 -> {
          val userDataDatabase = singletonCImpl.provideUserDataDatabaseProvider.get() as UserDataDatabase
          val catalogRepository = singletonCImpl.provideCatalogRepositoryProvider.get() as CatalogRepository
          val workScheduler = singletonCImpl.workSchedulerProvider.get() as WorkScheduler
          // The third argument is built from WorkScheduler with the integer 4. Case 67 passes 2 to
          // the same class, and AnnotationSync (97) passes 0.
          return CustomCollectionRepository(userDataDatabase, catalogRepository, SyncModuleLambda1(workScheduler, 4))
        }

        // HistoryRepository reads the catalog and language repositories and the user-data
        // database.
        71 -> return HistoryRepository(singletonCImpl.provideCatalogRepositoryProvider.get() as CatalogRepository,
            singletonCImpl.languageRepositoryProvider.get() as LanguageRepository, singletonCImpl.provideUserDataDatabaseProvider.get() as UserDataDatabase)

        // CatalogAssetsUtil takes 29 arguments. badgeRepository() and analyticsUtil() are each
        // called once here, so every CatalogAssetsUtil built gets its own BadgeRepository and
        // AnalyticsUtil, and the CDN Ktor client (83) is requested as well.
        72 -> return CatalogAssetsUtil(Contexts.getApplication(singletonCImpl.applicationContextModule.context),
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

        // NewContentNotification gets a new AnalyticsUtil and reads LanguageNotificationRepository
        // (66). BadgeRepository requests it.
        73 -> return NewContentNotification(singletonCImpl.uriUtilProvider.get() as UriUtil, singletonCImpl.notificationUtilProvider.get() as NotificationUtil,
            singletonCImpl.analyticsUtil(), singletonCImpl.languageNotificationRepositoryProvider.get() as LanguageNotificationRepository,
            singletonCImpl.providesCoroutineScopeProvider.get() as CoroutineScope)

        // The ActivityManager is looked up with Context.ACTIVITY_SERVICE each time this case runs,
        // next to eight graph inputs.
        74 -> return ScreensRepository(singletonCImpl.provideFilesystemProvider.get() as FileSystem,
            singletonCImpl.provideDevicePreferenceDataSourceProvider.get() as DevicePreferenceDataSource,
            singletonCImpl.applicationContextModule.context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager,
            singletonCImpl.provideUserDataDatabaseProvider.get() as UserDataDatabase, singletonCImpl.languageRepositoryProvider.get() as LanguageRepository,
            singletonCImpl.provideGLBitmapFileUtilProvider.get() as GLBitmapFileUtil, singletonCImpl.provideGLFileUtilProvider.get() as GLFileUtil,
            AppModule_ProvideGsonFactory.providesIODispatcher(), singletonCImpl.providesCoroutineScopeProvider.get() as CoroutineScope)

        // The search database repository is built from the file system alone.
        75 -> return SearchDatabaseRepository(singletonCImpl.provideFilesystemProvider.get() as FileSystem)

        // Combines two separate Room databases, 77 and 78, in one repository.
        76 -> return VerseQuoteOfTheDayRepository(singletonCImpl.provideVerseOfTheDayDatabaseProvider.get() as VerseOfTheDayDatabase,
            singletonCImpl.provideQuoteOfTheDayDatabaseProvider.get() as QuoteOfTheDayDatabase)

        // Opens verseoftheday.db with the bundled driver and no migrations. The file name must
        // stay fixed for existing data to be found.
        77 -> {
          val application: Context = Contexts.getApplication(singletonCImpl.applicationContextModule.context)
          val absolutePath = application.getDatabasePath("verseoftheday.db").absolutePath
          val builder = Room.databaseBuilder<VerseOfTheDayDatabase>(application, absolutePath)
          builder.setDriver(BundledSQLiteDriver())
          return builder.build()
        }

        // Same pattern as case 77 for quoteoftheday.db.
        78 -> {
          val application: Context = Contexts.getApplication(singletonCImpl.applicationContextModule.context)
          val absolutePath = application.getDatabasePath("quoteoftheday.db").absolutePath
          val builder = Room.databaseBuilder<QuoteOfTheDayDatabase>(application, absolutePath)
          builder.setDriver(BundledSQLiteDriver())
          return builder.build()
        }

        // CatalogServiceUtil holds both the plain CatalogService (54) and the authenticated
        // RoleCatalogService (80), plus AuthenticationManager and NetworkUtil.
        79 -> return CatalogServiceUtil(singletonCImpl.provideDevSettingsRepositoryProvider.get() as DevSettingsRepository,
            singletonCImpl.remoteConfigProvider.get() as RemoteConfig, singletonCImpl.provideCatalogServiceProvider.get() as CatalogService,
            singletonCImpl.provideRoleCatalogServiceProvider.get() as RoleCatalogService, singletonCImpl.downloadRepositoryProvider.get() as DownloadRepository,
            singletonCImpl.provideCatalogRepositoryProvider.get() as CatalogRepository, singletonCImpl.provideAuthenticationManagerProvider.get() as AuthenticationManager,
            singletonCImpl.networkUtilProvider.get() as NetworkUtil)

        // The base URL is read from remote config when this case runs. Retrofit.baseUrl throws
        // IllegalArgumentException if the value is not a valid http(s) URL or its path does not
        // end in "/". A later remote config change does not affect a service already built.
        80 -> {
          val client = singletonCImpl.getAuthenticatedClientProvider.get() as OkHttpClient
          val remoteConfig = singletonCImpl.remoteConfigProvider.get() as RemoteConfig
          val json = singletonCImpl.provideJsonProvider.get() as Json
          val builder = Retrofit.Builder()
          builder.baseUrl(remoteConfig.getString("oauthRoleBaseContentBaseUrl"))
          builder.client(client)
          // The converter decodes with the shared Json (41) under the media type application/json.
          builder.addConverterFactory(json.asConverterFactory("application/json".toMediaType()))
          return builder.build().create(RoleCatalogService::class.java)
        }

        // Builds the authenticated OkHttp client: an AuthenticationInterceptor over
        // AuthenticationManager, then the standard headers from settings.
        81 -> {
          val authenticationManager = singletonCImpl.provideAuthenticationManagerProvider.get() as AuthenticationManager
          val settingsRepository = singletonCImpl.provideSettingsRepositoryProvider.get() as SettingsRepository
          val builder = OkHttpClient.Builder()
          // Added first. OkHttp runs application interceptors in the order they were added, so
          // this one sees each request before any interceptor that setupStandardHeader adds.
          builder.addInterceptor(AuthenticationInterceptor(authenticationManager))
          ServiceModule.setupStandardHeader(builder, settingsRepository)
          // Each service built on this client (80, 93, 123, 139, 140, 180, 240) sends its requests
          // through AuthenticationInterceptor.
          return builder.build()
        }

        // DownloadUriBuilder reads the catalog repository, developer settings and RemoteConfig.
        82 -> return DownloadUriBuilder(singletonCImpl.provideCatalogRepositoryProvider.get() as CatalogRepository,
            singletonCImpl.provideDevSettingsRepositoryProvider.get() as DevSettingsRepository, singletonCImpl.remoteConfigProvider.get() as RemoteConfig)

        // Builds the CDN Ktor client. Logging, content negotiation and the default request come
        // from function objects built with the integers 15, 16 and 3, the last one also holding
        // RemoteConfig.
        83 -> {
          val remoteConfig = singletonCImpl.remoteConfigProvider.get() as RemoteConfig
          val engine = OkHttpEngine(OkHttpConfig())
          return HttpClient(engine) {
            install(Logging, AppModuleCompanionLambda9(15))
            install(Resources)
            install(ContentNegotiation, AppModuleCompanionLambda9(16))
            defaultRequest(ServiceModuleLambda0(remoteConfig, 3))
          }
        }

        // OfflineSearchUtil reads the file system, WorkScheduler, DownloadRepository and settings.
        84 -> return OfflineSearchUtil(Contexts.getApplication(singletonCImpl.applicationContextModule.context), singletonCImpl.provideFilesystemProvider.get() as FileSystem,
            singletonCImpl.workSchedulerProvider.get() as WorkScheduler, singletonCImpl.downloadRepositoryProvider.get() as DownloadRepository,
            singletonCImpl.provideSettingsRepositoryProvider.get() as SettingsRepository)

        // GLConfig combines the device and developer preference sources with RestrictionsUtil.
        85 -> return GLConfig(singletonCImpl.provideDevicePreferenceDataSourceProvider.get() as DevicePreferenceDataSource,
            singletonCImpl.provideDevPreferenceDataSourceProvider.get() as DevPreferenceDataSource, singletonCImpl.restrictionsUtilProvider.get() as RestrictionsUtil)

        // Looks up Context.RESTRICTIONS_SERVICE; a null result fails the non-null cast and this
        // case throws.
        86 -> return RestrictionsUtil(singletonCImpl.applicationContextModule.context.getSystemService(Context.RESTRICTIONS_SERVICE) as RestrictionsManager)

        // SystemThemeManager reads only settings.
        87 -> return SystemThemeManager(singletonCImpl.provideSettingsRepositoryProvider.get() as SettingsRepository)

        // AiSearchAssistantWorker's factory, key 0.
        88 -> return `DaggerApp_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider$1`(this, 0)

        // The AI search service wraps the Ktor client from case 90.
        89 -> return AiSearchAssistantService(singletonCImpl.getAiSearchAssistantServiceClientProvider.get() as HttpClient)

        // Passes the configuration as a ServiceModuleLambda0 built with RemoteConfig and 0 instead
        // of a lambda literal, and applies the auth plugin to the finished client.
        90 -> {
          val authenticationManager = singletonCImpl.provideAuthenticationManagerProvider.get() as AuthenticationManager
          val remoteConfig = singletonCImpl.remoteConfigProvider.get() as RemoteConfig
          val engine = OkHttpEngine(OkHttpConfig())
          val client = HttpClient(engine, ServiceModuleLambda0(remoteConfig, 0))
          installOktaAuthPlugin(client, authenticationManager)
          return client
        }

        // AnalyticsSearchWorker's factory, key 21.
        91 -> return `DaggerApp_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider$1`(this, 21)

        // SearchRepository takes sixteen arguments, among them SearchService (93), whose build
        // blocks on runBlocking.
        92 -> return SearchRepository(singletonCImpl.provideCatalogDatabaseRepositoryProvider.get() as CatalogDatabaseRepository,
            singletonCImpl.provideContentDatabaseRepositoryProvider.get() as ContentDatabaseRepository, singletonCImpl.provideUserDataDatabaseProvider.get() as UserDataDatabase,
            singletonCImpl.provideSearchDatabaseRepositoryProvider.get() as SearchDatabaseRepository, singletonCImpl.provideGlDatabaseProvider.get() as GlDatabase,
            singletonCImpl.provideCatalogRepositoryProvider.get() as CatalogRepository, singletonCImpl.provideContentRepositoryProvider.get() as ContentRepository,
            singletonCImpl.provideDevicePreferenceDataSourceProvider.get() as DevicePreferenceDataSource,
            singletonCImpl.provideDevPreferenceDataSourceProvider.get() as DevPreferenceDataSource, singletonCImpl.networkUtilProvider.get() as NetworkUtil,
            singletonCImpl.provideSearchServiceProvider.get() as SearchService, singletonCImpl.searchServiceUtilProvider.get() as SearchServiceUtil,
            singletonCImpl.workSchedulerProvider.get() as WorkScheduler, singletonCImpl.provideFilesystemProvider.get() as FileSystem,
            AppModule_ProvideGsonFactory.providesIODispatcher(), singletonCImpl.providesCoroutineScopeProvider.get() as CoroutineScope)

        // Builds SearchService on the authenticated OkHttp client, with a base URL obtained while
        // the calling thread waits.
        93 -> {
          val client = singletonCImpl.getAuthenticatedClientProvider.get() as OkHttpClient
          val devSettingsRepository = singletonCImpl.provideDevSettingsRepositoryProvider.get() as DevSettingsRepository
          val json = singletonCImpl.provideJsonProvider.get() as Json
          // newBuilder starts from the authenticated client's configuration, interceptors
          // included. Nothing is changed before build(), so the resulting client behaves like case
          // 81's.
          val clientBuilder = client.newBuilder()
          // The base url depends on the server type selected in the dev settings
          val baseUrl = runBlocking(EmptyCoroutineContext, ServiceModuleGetMadServiceClientServerType(devSettingsRepository, null, 4)) as String
          // Retrofit.baseUrl throws IllegalArgumentException unless the string from runBlocking is
          // an absolute http(s) URL ending in "/". The cast just above throws ClassCastException
          // if the block returns anything but a String.
          val builder = Retrofit.Builder()
          builder.baseUrl(baseUrl)
          builder.client(clientBuilder.build())
          builder.addConverterFactory(json.asConverterFactory("application/json".toMediaType()))
          return builder.build().create(SearchService::class.java)
        }

        // SearchServiceUtil holds SearchService (93) together with developer settings.
        94 -> return SearchServiceUtil(singletonCImpl.provideSearchServiceProvider.get() as SearchService,
            singletonCImpl.provideDevSettingsRepositoryProvider.get() as DevSettingsRepository)

        // AnalyticsWorker's factory, key 23.
        95 -> return `DaggerApp_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider$1`(this, 23)

        // AnnotationSyncWorker's factory, key 24.
        96 -> return `DaggerApp_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider$1`(this, 24)

        // Twenty inputs are fetched into locals first, so AnnotationSync's callbacks can capture
        // remoteConfig, authenticationManager and crashlytics.
        97 -> {
          val fileSystem = singletonCImpl.provideFilesystemProvider.get() as FileSystem
          val settingsRepository = singletonCImpl.provideSettingsRepositoryProvider.get() as SettingsRepository
          val devSettingsRepository = singletonCImpl.provideDevSettingsRepositoryProvider.get() as DevSettingsRepository
          val annotationRepository = singletonCImpl.provideAnnotationRepositoryProvider.get() as AnnotationRepository
          val customCollectionRepository = singletonCImpl.provideCustomCollectionRepositoryProvider.get() as CustomCollectionRepository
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
          // Each lambda runs only when AnnotationSync calls it, so the sync flag and the minimum
          // SDK value are read fresh on every call. The token lambda does nothing when there is no
          // current account id or its token is still valid, and otherwise calls refresh.
          return AnnotationSync(fileSystem, settingsRepository, devSettingsRepository, annotationRepository, customCollectionRepository, studyPlanRepository,
              userDataDatabase, annotationService, annotationChangeProcessor, networkUtil, fileUtil, timeUtil, ioDispatcher, gson, json,
              SyncModuleLambda1(workScheduler, 0), externalIntents::updateBookmarkWidget, { remoteConfig.getBoolean("enableAnnotationSync") },
              { authenticationManager.getCurrentChurchAccountId()?.let { if (!authenticationManager.isAccessTokenValid(it)) authenticationManager.refresh(it) } },
              { remoteConfig.minSyncAndroidSdk },
              crashlytics::log)
        }

        // AnnotationService wraps the Ktor client from case 99; UserService (176) uses the same
        // client provider.
        98 -> return AnnotationService(singletonCImpl.getAnnotationServiceClientProvider.get() as HttpClient)

        // Builds the annotation Ktor client. The plugins are set in the config block, and the auth
        // plugin is applied after construction.
        99 -> {
          val authenticationManager = singletonCImpl.provideAuthenticationManagerProvider.get() as AuthenticationManager
          val devSettingsRepository = singletonCImpl.provideDevSettingsRepositoryProvider.get() as DevSettingsRepository
          val engine = OkHttpEngine(OkHttpConfig())
          val client = HttpClient(engine) {
            install(Logging, AppModuleCompanionLambda9(8))
            install(Resources)
            install(ContentNegotiation, AppModuleCompanionLambda9(9))
            // The default request comes from developer settings through ServiceModuleLambda12 with
            // 2. Case 156 passes ServerTypeKey.PATRIARCHAL_BLESSING.ordinal in the same position.
            defaultRequest(ServiceModuleLambda12(devSettingsRepository, 2))
          }
          installOktaAuthPlugin(client, authenticationManager)
          return client
        }

        else -> throw AssertionError(id)
      }
    }

        /**
         * Creates the binding for ids 100 to 199.
         */
        fun get1(): Any {
            // Same routing as get0, for ids 100–199. Each branch is a block whose last expression
            // is the result.
            return when (id) {
                100 -> {
                    // Built through syncModule from the file system, GLFileUtil, LdsTimeUtil, both
                    // JSON libraries and ScreensRepository.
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
                    // LdsTimeUtil takes no arguments. The sync classes in this range all read it.
                    LdsTimeUtil()
                }
                102 -> {
                    // Gson is built through appModule with no other input.
                    AppModule_ProvideGsonFactory.provideGson(
                        singletonCImpl.appModule
                    )
                }
                103 -> {
                    // CatalogUpdateWorker's factory, key 25.
                    `DaggerApp_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider$1`(this, 25)
                }
                104 -> {
                    // CdnDataSyncWorker's factory, key 26.
                    `DaggerApp_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider$1`(this, 26)
                }
                105 -> {
                    // BannerSync follows the shape that cases 108, 111 and 145 share: service,
                    // database, device preferences, network, time, scope and IO dispatcher.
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
                    // BannerService is built on the CDN client (83) and developer settings.
                    DatastoreModule_ProvideDevDataStoreFactory.provideBannerService(
                        singletonCImpl.serviceModule,
                        singletonCImpl.getCdnServiceClientProvider.get() as HttpClient,
                        singletonCImpl.provideDevSettingsRepositoryProvider.get() as DevSettingsRepository
                    )
                }
                107 -> {
                    // The banner Room database is built through databaseModule.
                    AppModule_ProvideGsonFactory.provideBannerDatabase(
                        singletonCImpl.databaseModule,
                        AppModule_ProvideGsonFactory.provideApplication(
                            singletonCImpl.applicationContextModule
                        )
                    )
                }
                108 -> {
                    // FeaturedStudyPlansSync shares its service (109) and database (110) with
                    // StudyPlanUtil and FeaturedStudyPlansRepository.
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
                    // The featured study plan service also uses the CDN client.
                    DatastoreModule_ProvideDevDataStoreFactory.provideFeaturedStudyPlanService(
                        singletonCImpl.serviceModule,
                        singletonCImpl.getCdnServiceClientProvider.get() as HttpClient,
                        singletonCImpl.provideDevSettingsRepositoryProvider.get() as DevSettingsRepository
                    )
                }
                110 -> {
                    AppModule_ProvideGsonFactory.provideFeaturedStudyPlanDatabase(
                        singletonCImpl.databaseModule,
                        AppModule_ProvideGsonFactory.provideApplication(
                            singletonCImpl.applicationContextModule
                        )
                    )
                }
                111 -> {
                    // SearchTermSync follows the same seven-argument shape as BannerSync.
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
                    // The search-term service is built on the client from case 113. Help tips
                    // (134) and image of the week (147) use that client too.
                    DatastoreModule_ProvideDevDataStoreFactory.provideSearchTermService(
                        singletonCImpl.serviceModule,
                        singletonCImpl.getMadServiceClientProvider.get() as HttpClient
                    )
                }
                113 -> {
                    // Built by getMadServiceClient from AuthenticationManager and developer
                    // settings.
                    DatastoreModule_ProvideDevDataStoreFactory.getMadServiceClient(
                        singletonCImpl.serviceModule,
                        singletonCImpl.provideAuthenticationManagerProvider.get() as AuthenticationManager,
                        singletonCImpl.provideDevSettingsRepositoryProvider.get() as DevSettingsRepository
                    )
                }
                114 -> {
                    // The search-terms database is built by a
                    // DatastoreModule_ProvideDevDataStoreFactory method with databaseModule.
                    DatastoreModule_ProvideDevDataStoreFactory.provideSearchTermsDatabase(
                        singletonCImpl.databaseModule,
                        AppModule_ProvideGsonFactory.provideApplication(
                            singletonCImpl.applicationContextModule
                        )
                    )
                }
                115 -> {
                    // CleanupUpdateWorker's factory, key 27.
                    `DaggerApp_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider$1`(this, 27)
                }
                116 -> {
                    // MediaHistoryRepository reads MediaUtil (58), so building it can build the
                    // whole MediaUtil chain.
                    MediaHistoryRepository(
                        singletonCImpl.provideSettingsRepositoryProvider.get() as SettingsRepository,
                        singletonCImpl.mediaUtilProvider.get() as MediaUtil,
                        singletonCImpl.provideUserDataDatabaseProvider.get() as UserDataDatabase,
                        AppModule_ProvideGsonFactory.providesIODispatcher(),
                        singletonCImpl.providesCoroutineScopeProvider.get() as CoroutineScope
                    )
                }
                117 -> {
                    // ComeFollowMeSyncWorker's factory, key 28.
                    `DaggerApp_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider$1`(this, 28)
                }
                118 -> {
                    // ComeFollowMeSync receives the featured-study-plan service wrapped in
                    // FeaturedStudyPlanServiceUtil, not the service itself. It also reads the GL database and
                    // several repositories, so building it can trigger a long chain of other
                    // cases.
                    ComeFollowMeSync(
                        singletonCImpl.remoteConfigProvider.get() as RemoteConfig,
                        singletonCImpl.provideCatalogRepositoryProvider.get() as CatalogRepository,
                        singletonCImpl.comeFollowMeCardRepositoryProvider.get() as ComeFollowMeCardRepository,
                        singletonCImpl.provideContentRepositoryProvider.get() as ContentRepository,
                        singletonCImpl.languageRepositoryProvider.get() as LanguageRepository,
                        singletonCImpl.catalogAssetsUtilProvider.get() as CatalogAssetsUtil,
                        FeaturedStudyPlanServiceUtil(singletonCImpl.provideFeaturedStudyPlanServiceProvider.get() as FeaturedStudyPlanService),
                        singletonCImpl.networkUtilProvider.get() as NetworkUtil,
                        singletonCImpl.ldsTimeUtilProvider.get() as LdsTimeUtil,
                        singletonCImpl.uriUtilProvider.get() as UriUtil,
                        singletonCImpl.provideGlDatabaseProvider.get() as GlDatabase,
                        AppModule_ProvideGsonFactory.providesIODispatcher()
                    )
                }
                119 -> {
                    // ComeFollowMeCardRepository reads device preferences and the GL database
                    // directly.
                    ComeFollowMeCardRepository(
                        singletonCImpl.provideDevicePreferenceDataSourceProvider.get() as DevicePreferenceDataSource,
                        singletonCImpl.provideGlDatabaseProvider.get() as GlDatabase,
                        singletonCImpl.providesCoroutineScopeProvider.get() as CoroutineScope
                    )
                }
                120 -> {
                    // ContentItemBulkDownloadWorker's factory, key 29.
                    `DaggerApp_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider$1`(this, 29)
                }
                121 -> {
                    // DailyStudyStreakSyncWorker's factory, key 1.
                    `DaggerApp_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider$1`(this, 1)
                }
                122 -> {
                    // DailyStudyStreakSync has no app scope argument, unlike the syncs built in
                    // 105, 108 and 111.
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
                    // The streak service is built from the authenticated OkHttp client, developer
                    // settings, RemoteConfig and Json.
                    DatastoreModule_ProvideDevDataStoreFactory.getDailyStudyStreakService(
                        singletonCImpl.serviceModule,
                        singletonCImpl.getAuthenticatedClientProvider.get() as OkHttpClient,
                        singletonCImpl.provideDevSettingsRepositoryProvider.get() as DevSettingsRepository,
                        singletonCImpl.remoteConfigProvider.get() as RemoteConfig,
                        singletonCImpl.provideJsonProvider.get() as Json
                    )
                }
                124 -> {
                    // DownloadedAudioProcessor's factory, key 2. It is keyed under a
                    // download-package class name in workerFactory.
                    `DaggerApp_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider$1`(this, 2)
                }
                125 -> {
                    // DownloadedVideoProcessor's factory, key 3.
                    `DaggerApp_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider$1`(this, 3)
                }
                126 -> {
                    // FontsUpdateWorker's factory, key 4.
                    `DaggerApp_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider$1`(this, 4)
                }
                127 -> {
                    // Takes the same argument types in the same order as StylesUpdateUtil (168),
                    // including the CDN Ktor client.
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
                    // FtsIndexWorker's factory, key 5.
                    `DaggerApp_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider$1`(this, 5)
                }
                129 -> {
                    // DownloadedContentRepository reads only the GL database.
                    DownloadedContentRepository(
                        singletonCImpl.provideGlDatabaseProvider.get() as GlDatabase
                    )
                }
                130 -> {
                    // FtsRemovalWorker's factory, key 6.
                    `DaggerApp_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider$1`(this, 6)
                }
                131 -> {
                    // FtsUnindexWorker's factory, key 7.
                    `DaggerApp_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider$1`(this, 7)
                }
                132 -> {
                    // HelpTipsUpdateWorker's factory, key 8.
                    `DaggerApp_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider$1`(this, 8)
                }
                133 -> {
                    // HelpTipsSync uses LanguageRepository instead of the device preference source
                    // that the other syncs take.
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
                    // The help-tips service is built on the client from case 113.
                    DatastoreModule_ProvideDevDataStoreFactory.provideHelpTipsService(
                        singletonCImpl.serviceModule,
                        singletonCImpl.getMadServiceClientProvider.get() as HttpClient
                    )
                }
                135 -> {
                    // ImageAssetIdMigrationWorker's factory, key 9.
                    `DaggerApp_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider$1`(this, 9)
                }
                136 -> {
                    // The unit-program Room database is built by a
                    // DatastoreModule_ProvideDevDataStoreFactory method.
                    DatastoreModule_ProvideDevDataStoreFactory.provideUnitProgramDatabase(
                        singletonCImpl.databaseModule,
                        AppModule_ProvideGsonFactory.provideApplication(
                            singletonCImpl.applicationContextModule
                        )
                    )
                }
                137 -> {
                    // FirebaseMobileServices reads EnvironmentProvider (138), so building it also
                    // builds both UnitProgramService objects.
                    FirebaseMobileServices(
                        singletonCImpl.provideAuthenticationManagerProvider.get() as AuthenticationManager,
                        singletonCImpl.provideSettingsRepositoryProvider.get() as SettingsRepository,
                        singletonCImpl.environmentProvider.get() as EnvironmentProvider,
                        singletonCImpl.networkUtilProvider.get() as NetworkUtil,
                        singletonCImpl.provideAuthMobileServicesProvider.get() as FirebaseAuth
                    )
                }
                138 -> {
                    // Both the prod (139) and stage (140) services are built before
                    // EnvironmentProvider, whatever the developer settings select.
                    EnvironmentProvider(
                        singletonCImpl.provideDevSettingsRepositoryProvider.get() as DevSettingsRepository,
                        singletonCImpl.getUnitProgramServiceProdProvider.get() as UnitProgramService,
                        singletonCImpl.getUnitProgramServiceStageProvider.get() as UnitProgramService
                    )
                }
                139 -> {
                    // The prod unit-program service is built from the authenticated client,
                    // RemoteConfig and Json.
                    DatastoreModule_ProvideDevDataStoreFactory.getUnitProgramServiceProd(
                        singletonCImpl.serviceModule,
                        singletonCImpl.getAuthenticatedClientProvider.get() as OkHttpClient,
                        singletonCImpl.remoteConfigProvider.get() as RemoteConfig,
                        singletonCImpl.provideJsonProvider.get() as Json
                    )
                }
                140 -> {
                    // Same inputs as case 139; only the factory method differs.
                    DatastoreModule_ProvideDevDataStoreFactory.getUnitProgramServiceStage(
                        singletonCImpl.serviceModule,
                        singletonCImpl.getAuthenticatedClientProvider.get() as OkHttpClient,
                        singletonCImpl.remoteConfigProvider.get() as RemoteConfig,
                        singletonCImpl.provideJsonProvider.get() as Json
                    )
                }
                141 -> {
                    // FirebaseAuth is built from the FirebaseApp of case 142.
                    AppModule_ProvideGsonFactory.provideAuthMobileServices(
                        singletonCImpl.appModule,
                        singletonCImpl.provideFirebaseMobileServicesProvider.get() as FirebaseApp
                    )
                }
                142 -> {
                    // The FirebaseApp is built through appModule from the application.
                    AppModule_ProvideGsonFactory.provideFirebaseMobileServices(
                        singletonCImpl.appModule,
                        AppModule_ProvideGsonFactory.provideApplication(
                            singletonCImpl.applicationContextModule
                        )
                    )
                }
                143 -> {
                    // Firestore is built from the same FirebaseApp provider as case 141.
                    AppModule_ProvideGsonFactory.provideFirestoreMobileServices(
                        singletonCImpl.appModule,
                        singletonCImpl.provideFirebaseMobileServicesProvider.get() as FirebaseApp
                    )
                }
                144 -> {
                    // ImageOfTheWeekUpdateWorker's factory, key 10.
                    `DaggerApp_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider$1`(this, 10)
                }
                145 -> {
                    // ImageOfTheWeekSync takes the database before the service, the reverse of
                    // BannerSync's first two arguments.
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
                    // The image-of-the-week database is built through databaseModule.
                    AppModule_ProvideGsonFactory.provideImageOfTheWeekDatabase(
                        singletonCImpl.databaseModule,
                        AppModule_ProvideGsonFactory.provideApplication(
                            singletonCImpl.applicationContextModule
                        )
                    )
                }
                147 -> {
                    // Built directly on the client from case 113, with no module method involved.
                    ImageOfTheWeekService(
                        singletonCImpl.getMadServiceClientProvider.get() as HttpClient
                    )
                }
                148 -> {
                    // LanguagesUpdateWorker's factory, key 11.
                    `DaggerApp_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider$1`(this, 11)
                }
                149 -> {
                    // MobileCdnUpdateWorker's factory, key 12.
                    `DaggerApp_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider$1`(this, 12)
                }
                150 -> {
                    val mobileCdnService = singletonCImpl.provideMobileCdnServiceProvider.get() as MobileCdnService
                    val sacredMusicDatabase = singletonCImpl.provideSacredMusicDatabaseProvider.get() as SacredMusicDatabase
                    val devicePreferenceDataSource = singletonCImpl.provideDevicePreferenceDataSourceProvider.get() as DevicePreferenceDataSource
                    val networkUtil = singletonCImpl.networkUtilProvider.get() as NetworkUtil
                    val defaultDispatcher = Dispatchers.Default
                    checkNotNullFromProvides(defaultDispatcher)
                    // SacredMusicSync gets Dispatchers.Default instead of the IO dispatcher. Its
                    // connectivity check is a lambda over NetworkUtil that runs each time the sync
                    // calls it.
                    SacredMusicSync(
                        mobileCdnService,
                        sacredMusicDatabase,
                        devicePreferenceDataSource,
                        defaultDispatcher,
                        { networkUtil.isConnected() }
                    )
                }
                151 -> {
                    // MobileCdnService wraps the Ktor client from case 152.
                    MobileCdnService(
                        singletonCImpl.getMobileCdnServiceClientProvider.get() as HttpClient
                    )
                }
                152 -> {
                    val remoteConfig = singletonCImpl.remoteConfigProvider.get() as RemoteConfig
                    val engine = OkHttpEngine(OkHttpConfig())
                    // All plugins are installed in the config block, before the client is
                    // constructed. A plugin added after construction would not reach this client.
                    HttpClient(engine) {
                      // Logging and content negotiation are configured through function objects
                      // built with 11 and 14; cases 83, 99 and 156 follow the same pattern with
                      // other integers.
                      install(Logging, `AppModule$Companion$$ExternalSyntheticLambda9`(11))
                      install(Resources)
                      install(ContentNegotiation, `AppModule$Companion$$ExternalSyntheticLambda9`(14))
                      // The default request is built from RemoteConfig with 2, the way case 83
                      // uses 3.
                      defaultRequest(`ServiceModule$$ExternalSyntheticLambda0`(remoteConfig, 2))
                    }
                }
                153 -> {
                    // PatriarchalBlessingUpdateWorker's factory, key 13.
                    `DaggerApp_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider$1`(this, 13)
                }
                154 -> {
                    // PatriarchalBlessingSync reads PatriarchalBlessingUtil (157), which builds a
                    // new UnitProgramRepository.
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
                    // The service wraps the Ktor client from case 156.
                    PatriarchalBlessingService(
                        singletonCImpl.getPatriarchalBlessingServiceClientProvider.get() as HttpClient
                    )
                }
                156 -> {
                    // Same client shape as case 152, but with different logging and
                    // content-negotiation arguments and with default requests to the patriarchal
                    // blessing server that DevSettingsRepository names.
                    val authenticationManager = singletonCImpl.provideAuthenticationManagerProvider.get() as AuthenticationManager
                    val devSettingsRepository = singletonCImpl.provideDevSettingsRepositoryProvider.get() as DevSettingsRepository
                    val engine = OkHttpEngine(OkHttpConfig())
                    // The plugins go in the config block. The auth plugin below is applied to the
                    // built client.
                    val client = HttpClient(engine) {
                      install(Logging, `AppModule$Companion$$ExternalSyntheticLambda9`(4))
                      install(Resources)
                      install(ContentNegotiation, `AppModule$Companion$$ExternalSyntheticLambda9`(5))
                      defaultRequest(`ServiceModule$$ExternalSyntheticLambda12`(devSettingsRepository, ServerTypeKey.PATRIARCHAL_BLESSING.ordinal))
                    }
                    // The client is returned only after the auth plugin has been applied.
                    installOktaAuthPlugin(client, authenticationManager)
                    client
                }
                157 -> {
                    // Takes both the raw Ktor client (156) and the service built on it (155), each
                    // from its own provider field, plus a new UnitProgramRepository.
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
                    // PatriarchalBlessingRepository reads the user-data database and
                    // HomeScreenRepository.
                    PatriarchalBlessingRepository(
                        singletonCImpl.provideUserDataDatabaseProvider.get() as UserDataDatabase,
                        singletonCImpl.homeScreenRepositoryProvider.get() as HomeScreenRepository
                    )
                }
                159 -> {
                    // PlaylistSyncWorker's factory, key 14.
                    `DaggerApp_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider$1`(this, 14)
                }
                160 -> {
                    // Same argument list as SharedWithMeSync (165), except that 165 also takes
                    // SharedWithMeRepository.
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
                    val application = Contexts.getApplication(singletonCImpl.applicationContextModule.context)
                    val fileSystem = singletonCImpl.provideFilesystemProvider.get() as FileSystem
                    val userDataDatabase = singletonCImpl.provideUserDataDatabaseProvider.get() as UserDataDatabase
                    val catalogRepository = singletonCImpl.provideCatalogRepositoryProvider.get() as CatalogRepository
                    val contentRepository = singletonCImpl.provideContentRepositoryProvider.get() as ContentRepository
                    val uriUtil = singletonCImpl.uriUtilProvider.get() as UriUtil
                    val analytics = singletonCImpl.provideAnalyticsProvider.get() as Analytics
                    val workScheduler = singletonCImpl.workSchedulerProvider.get() as WorkScheduler
                    val appScope = singletonCImpl.providesCoroutineScopeProvider.get() as CoroutineScope
                    // The work callback is built from WorkScheduler with 3. The second object
                    // captures appScope, the application and the file system. The last lambda
                    // deletes a playlist's bitmap file, and okio's delete does not throw for a
                    // missing file by default.
                    PlaylistRepository(
                        analytics,
                        userDataDatabase,
                        catalogRepository,
                        contentRepository,
                        uriUtil,
                        `SyncModule$$ExternalSyntheticLambda1`(workScheduler, 3),
                        `RepositoryModule$providePlaylistRepository$2`(appScope, application, fileSystem, null),
                        { playlistId -> fileSystem.delete(ImageUtil.getPlaylistBitmapFile(fileSystem, playlistId)) }
                    )
                }
                162 -> {
                    // ReminderAlarmWorker's factory, key 15.
                    `DaggerApp_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider$1`(this, 15)
                }
                163 -> {
                    // RemoteConfigSyncWorker's factory, key 16.
                    `DaggerApp_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider$1`(this, 16)
                }
                164 -> {
                    // SharedWithMeSyncWorker's factory, key 17.
                    `DaggerApp_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider$1`(this, 17)
                }
                165 -> {
                    // SharedWithMeSync shares PlaylistRepository (161) and AnnotationService (98)
                    // with PlaylistSync.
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
                    // SharedWithMeRepository reads the user-data database and AnnotationService.
                    SharedWithMeRepository(
                        singletonCImpl.provideUserDataDatabaseProvider.get() as UserDataDatabase,
                        singletonCImpl.provideAnnotationServiceProvider.get() as AnnotationService
                    )
                }
                167 -> {
                    // StylesUpdateWorker's factory, key 18.
                    `DaggerApp_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider$1`(this, 18)
                }
                168 -> {
                    // Identical inputs to FontsUpdateUtil (127).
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
                    // UnitProgramUpdateWorker's factory, key 19.
                    `DaggerApp_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider$1`(this, 19)
                }
                170 -> {
                    // UnitProgramInfoSync gets a new UnitProgramRepository and EnvironmentProvider
                    // (138) along with the unit-program database.
                    UnitProgramInfoSync(
                        Contexts.getApplication(singletonCImpl.applicationContextModule.context),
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
                    // UnitProgramUtil reads the application and developer settings.
                    UnitProgramUtil(
                        Contexts.getApplication(singletonCImpl.applicationContextModule.context),
                        singletonCImpl.provideDevSettingsRepositoryProvider.get() as DevSettingsRepository
                    )
                }
                172 -> {
                    // UnitProgramSync takes thirteen inputs, including UnitProgramSyncProcessor
                    // (173), which shares the unit-program database with it.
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
                    // The processor reads the file system, GLFileUtil, settings and the
                    // unit-program database.
                    UnitProgramSyncProcessor(
                        singletonCImpl.provideFilesystemProvider.get() as FileSystem,
                        singletonCImpl.provideGLFileUtilProvider.get() as GLFileUtil,
                        singletonCImpl.provideSettingsRepositoryProvider.get() as SettingsRepository,
                        singletonCImpl.provideUnitProgramDatabaseProvider.get() as UnitProgramDatabase
                    )
                }
                174 -> {
                    // UserInfoUpdateWorker's factory, key 20.
                    `DaggerApp_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider$1`(this, 20)
                }
                175 -> {
                    // UserInfoSync reads UserService (176) and UserPhotoAssetUtil (177), which use
                    // different Ktor clients (99 and 156).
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
                    // UserService uses the annotation Ktor client (99), not a client of its own.
                    UserService(
                        singletonCImpl.getAnnotationServiceClientProvider.get() as HttpClient
                    )
                }
                177 -> {
                    // UserPhotoAssetUtil takes the Ktor client from case 156.
                    UserPhotoAssetUtil(
                        singletonCImpl.provideFilesystemProvider.get() as FileSystem,
                        singletonCImpl.provideGLFileUtilProvider.get() as GLFileUtil,
                        singletonCImpl.provideDevSettingsRepositoryProvider.get() as DevSettingsRepository,
                        singletonCImpl.getPatriarchalBlessingServiceClientProvider.get() as HttpClient
                    )
                }
                178 -> {
                    // VerseQuoteOfTheDayUpdateWorker's factory, key 22.
                    `DaggerApp_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider$1`(this, 22)
                }
                179 -> {
                    // VerseQuoteOfTheDayUtil reads the Retrofit service (180), NetworkUtil and the
                    // verse/quote repository (76).
                    VerseQuoteOfTheDayUtil(
                        singletonCImpl.getVerseOfTheDayServiceProvider.get() as VerseQuoteOfTheDayService,
                        singletonCImpl.networkUtilProvider.get() as NetworkUtil,
                        singletonCImpl.verseQuoteOfTheDayRepositoryProvider.get() as VerseQuoteOfTheDayRepository
                    )
                }
                180 -> {
                    // Builds the verse/quote service on the authenticated OkHttp client with the
                    // shared Json.
                    val client = singletonCImpl.getAuthenticatedClientProvider.get() as OkHttpClient
                    val json = singletonCImpl.provideJsonProvider.get() as Json
                    val clientBuilder = client.newBuilder()
                    val retrofitBuilder = Retrofit.Builder()
                    // The base URL is the constant MadServerType.PROD.baseUrl, not one derived
                    // from DevSettingsRepository as in case 93.
                    retrofitBuilder.baseUrl(MadServerType.PROD.baseUrl)
                    // Retrofit.Builder.client(OkHttpClient) calls callFactory, so this is
                    // equivalent to passing the client there.
                    retrofitBuilder.callFactory(clientBuilder.build())
                    retrofitBuilder.addConverterFactory(json.asConverterFactory("application/json".toMediaType()))
                    retrofitBuilder.build().create(VerseQuoteOfTheDayService::class.java)
                }
                181 -> {
                    // BannerEventAlarmUtil wraps AlarmUtil (10) and reads developer settings and
                    // Json.
                    BannerEventAlarmUtil(
                        singletonCImpl.alarmUtilProvider.get() as AlarmUtil,
                        singletonCImpl.provideDevSettingsRepositoryProvider.get() as DevSettingsRepository,
                        singletonCImpl.provideJsonProvider.get() as Json,
                        singletonCImpl.providesCoroutineScopeProvider.get() as CoroutineScope
                    )
                }
                182 -> {
                    // BannerRepository takes twelve inputs. BannerUtil (184) and StartupUtil (193)
                    // bring in most of the graph.
                    BannerRepository(
                        Contexts.getApplication(singletonCImpl.applicationContextModule.context),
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
                    // BannerFeatureNotification gets a new AnalyticsUtil and ExternalIntents.
                    BannerFeatureNotification(
                        singletonCImpl.notificationUtilProvider.get() as NotificationUtil,
                        singletonCImpl.externalIntentsProvider.get() as ExternalIntents,
                        singletonCImpl.analyticsUtil(),
                        singletonCImpl.provideSettingsRepositoryProvider.get() as SettingsRepository
                    )
                }
                184 -> {
                    // BannerUtil reaches MediaManager (185), NavigationUtil (191) and ShareUtil
                    // (36), three of the larger chains here.
                    BannerUtil(
                        singletonCImpl.provideAnalyticsProvider.get() as Analytics,
                        Contexts.getApplication(singletonCImpl.applicationContextModule.context),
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
                    // CastShareUtil is built inline around the Application each time this case
                    // runs. MediaManager also needs TextToSpeechPlayer (187) and a new
                    // AnalyticsUtil.
                    MediaManager(
                        Contexts.getApplication(singletonCImpl.applicationContextModule.context),
                        CastShareUtil(Contexts.getApplication(singletonCImpl.applicationContextModule.context)),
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
                    // Twelve inputs are fetched into locals before MediaRepository is built, and
                    // Dispatchers.Default is checked for null the same way as in case 1.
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
                    val application = Contexts.getApplication(singletonCImpl.applicationContextModule.context)
                    val defaultDispatcher = Dispatchers.Default
                    checkNotNullFromProvides(defaultDispatcher)
                    // GetAudioTypeSelectionItemsUseCase is created inline from the Application and
                    // Dispatchers.Default, not taken from a provider.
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
                        GetAudioTypeSelectionItemsUseCase(application, defaultDispatcher)
                    )
                }
                187 -> {
                    // TextToSpeechPlayer takes both the IO and main dispatchers, and
                    // ContentRenderer (188).
                    TextToSpeechPlayer(
                        Contexts.getApplication(singletonCImpl.applicationContextModule.context),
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
                    // ContentRenderer takes the AssetManager from the module context,
                    // GeneralConferenceUtil (189) and RelatedVideoUtil (190).
                    ContentRenderer(
                        Contexts.getApplication(singletonCImpl.applicationContextModule.context),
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
                    // GeneralConferenceUtil reads the catalog and language repositories and
                    // UriUtil.
                    GeneralConferenceUtil(
                        Contexts.getApplication(singletonCImpl.applicationContextModule.context),
                        singletonCImpl.provideCatalogRepositoryProvider.get() as CatalogRepository,
                        singletonCImpl.languageRepositoryProvider.get() as LanguageRepository,
                        singletonCImpl.uriUtilProvider.get() as UriUtil
                    )
                }
                190 -> {
                    // RelatedVideoUtil reads only the content repository.
                    RelatedVideoUtil(
                        singletonCImpl.provideContentRepositoryProvider.get() as ContentRepository
                    )
                }
                191 -> {
                    // The module is read once into a local and then used for both the Application
                    // and the PackageManager arguments.
                    val applicationContextModule = singletonCImpl.applicationContextModule
                    // NavigationUtil takes sixteen inputs, including ComeFollowMeUtil (192),
                    // CatalogAssetsUtil (72) and the sacred music repository.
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
                        Contexts.getApplication(applicationContextModule.context),
                        singletonCImpl.externalIntentsProvider.get() as ExternalIntents,
                        applicationContextModule.context.packageManager,
                        singletonCImpl.provideSacredMusicRepositoryProvider.get() as SacredMusicRepository
                    )
                }
                192 -> {
                    // ComeFollowMeUtil reads the catalog repository, RemoteConfig, device
                    // preferences, UriUtil and the app scope.
                    ComeFollowMeUtil(
                        singletonCImpl.provideCatalogRepositoryProvider.get() as CatalogRepository,
                        singletonCImpl.remoteConfigProvider.get() as RemoteConfig,
                        singletonCImpl.provideDevicePreferenceDataSourceProvider.get() as DevicePreferenceDataSource,
                        singletonCImpl.uriUtilProvider.get() as UriUtil,
                        singletonCImpl.providesCoroutineScopeProvider.get() as CoroutineScope
                    )
                }
                193 -> {
                    // StartupUtil reads StylesUpdateUtil (168) and FontsUpdateUtil (127), both of
                    // which use the CDN client and CatalogServiceUtil.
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
                    // BannerEventNotification reads BannerUtil (184) instead of UriUtil.
                    BannerEventNotification(
                        singletonCImpl.bannerUtilProvider.get() as BannerUtil,
                        singletonCImpl.notificationUtilProvider.get() as NotificationUtil,
                        singletonCImpl.analyticsUtil(),
                        singletonCImpl.provideSettingsRepositoryProvider.get() as SettingsRepository
                    )
                }
                195 -> {
                    // Same inputs as ReliefSocietyAdminNotification (200), with a new
                    // UnitProgramRepository.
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
                    // Same six inputs as the ReliefSocietyMember variant (201).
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
                    // HymnsAdminNotification reads the catalog repository in place of
                    // GeneralConferenceUtil.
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
                    // PrayerStudyNotification takes only the five common inputs: UriUtil,
                    // NotificationUtil, AnalyticsUtil, settings and the app scope.
                    PrayerStudyNotification(
                        singletonCImpl.uriUtilProvider.get() as UriUtil,
                        singletonCImpl.notificationUtilProvider.get() as NotificationUtil,
                        singletonCImpl.analyticsUtil(),
                        singletonCImpl.provideSettingsRepositoryProvider.get() as SettingsRepository,
                        singletonCImpl.providesCoroutineScopeProvider.get() as CoroutineScope
                    )
                }
                199 -> {
                    // VerseQuoteOfTheDayNotification reads the verse/quote repository (76) first;
                    // both the verse and quote receivers receive it.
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

/**
 * The assisted factory of a Hilt worker: pairs a switching provider with the integer key it was
 * created for, which picks the worker that AppWorkerFactories builds.
 */
class `DaggerApp_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider$1`(
  provider: `DaggerApp_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider`,
  classId: Int
) : WorkerAssistedFactory<ListenableWorker> {
  /**
   * Holds the integer key given by the case that created this factory; keys 0 to 30 are in use.
   */
  @JvmField val `$r8$classId`: Int = classId
  /**
   * The switching provider that created this factory. Through its singletonCImpl, the component's
   * provider fields are reachable from here.
   */
  @JvmField val `this$0`: `DaggerApp_HiltComponents_SingletonC$SingletonCImpl$SwitchingProvider` = provider

  /**
   * Passes this factory itself to AppWorkerFactories.createWorker, so the worker built depends on
   * the stored key and provider. WorkManager supplies the context and parameters for each run.
   */
  override fun create(appContext: Context, workerParameters: WorkerParameters): ListenableWorker =
      AppWorkerFactories.createWorker(this, appContext, workerParameters)
}

/**
 * Fragment-level component for the fragments whose injector interfaces it implements. Its only
 * member here forwards the view-model factory lookup to the activity component.
 */
class `DaggerApp_HiltComponents_SingletonC$FragmentCImpl`(
  @JvmField val singletonCImpl: `DaggerApp_HiltComponents_SingletonC$SingletonCImpl`,
  activityRetainedCImpl: `DaggerApp_HiltComponents_SingletonC$ActivityRetainedCImpl`,
  @JvmField val activityCImpl: `DaggerApp_HiltComponents_SingletonC$ActivityCImpl`
) : AboutFragment_GeneratedInjector,
    AnnotationDevInfoFragment_GeneratedInjector,
    AppDetailsFragment_GeneratedInjector,
    AppDevInfoFragment_GeneratedInjector,
    SendFeedbackFragment_GeneratedInjector,
    AiSearchAssistantFragment_GeneratedInjector,
    AiSearchAssistantHistoryFragment_GeneratedInjector,
    AllAnnotationsFragment_GeneratedInjector,
    FoldersFragment_GeneratedInjector,
    FolderItemsFragment_GeneratedInjector,
    FolderItemsReorderFragment_GeneratedInjector,
    NoteFragment_GeneratedInjector,
    SingleAnnotationFragment_GeneratedInjector,
    TagsFragment_GeneratedInjector,
    TagItemsFragment_GeneratedInjector,
    TagItemsReorderFragment_GeneratedInjector,
    CatalogFragment_GeneratedInjector,
    CatalogBrowserComposeCatalogFragment_GeneratedInjector,
    CatalogBrowserComposeContentFragment_GeneratedInjector,
    CatalogBrowserComposeCustomCollectionFragment_GeneratedInjector,
    CatalogBrowserComposeSearchFragment_GeneratedInjector,
    ConferenceSubdirectoryFragment_GeneratedInjector,
    ComeFollowMeItemsFragment_GeneratedInjector,
    ContentDirectoryFragment_GeneratedInjector,
    ContentCategorySubdirectoryFragment_GeneratedInjector,
    ContentTopicSubdirectoryFragment_GeneratedInjector,
    ContentFragment_GeneratedInjector,
    MusicAccompanistFragment_GeneratedInjector,
    ContentSourceFragment_GeneratedInjector,
    CustomCollectionsFragment_GeneratedInjector,
    CustomCollectionDirectoryFragment_GeneratedInjector,
    SelectCustomCollectionFragment_GeneratedInjector,
    DownloadedMediaFragment_GeneratedInjector,
    DownloadedMediaItemsFragment_GeneratedInjector,
    HelpTipsFragment_GeneratedInjector,
    HelpTipPagerFragment_GeneratedInjector,
    HelpSearchFragment_GeneratedInjector,
    HomeFragment_GeneratedInjector,
    HomeEditFragment_GeneratedInjector,
    ImageViewerFragment_GeneratedInjector,
    ImageOfTheWeekDetailsFragment_GeneratedInjector,
    RecentImagesFragment_GeneratedInjector,
    ShareImageFragment_GeneratedInjector,
    LanguageSelectionFragment_GeneratedInjector,
    CreateLinkFragment_GeneratedInjector,
    BookmarksFragment_GeneratedInjector,
    HistoryFragment_GeneratedInjector,
    ScreensFragment_GeneratedInjector,
    PatriarchalBlessingListFragment_GeneratedInjector,
    PatriarchalBlessingPdfViewerFragment_GeneratedInjector,
    PatriarchalBlessingTextViewerFragment_GeneratedInjector,
    EditPlaylistFragment_GeneratedInjector,
    PlaylistFragment_GeneratedInjector,
    PlaylistPreviewFragment_GeneratedInjector,
    PlaylistsFragment_GeneratedInjector,
    SearchMainFragment_GeneratedInjector,
    SettingsFragment_GeneratedInjector,
    AudioSettingsFragment_GeneratedInjector,
    DevAnnotationSettingsFragment_GeneratedInjector,
    DevAuthenticationSettingsFragment_GeneratedInjector,
    DevBannerSettingsFragment_GeneratedInjector,
    DevComeFollowMeSettingsFragment_GeneratedInjector,
    DevContentSettingsFragment_GeneratedInjector,
    DevEnvironmentSettingsFragment_GeneratedInjector,
    DevImageOfTheWeekSettingsFragment_GeneratedInjector,
    DevImagesSettingsFragment_GeneratedInjector,
    DevLiteOtherSettingsFragment_GeneratedInjector,
    DevNoteEditorSettingsFragment_GeneratedInjector,
    DevNotificationSettingsFragment_GeneratedInjector,
    DevOtherSettingsFragment_GeneratedInjector,
    DevPreviewsSettingsFragment_GeneratedInjector,
    DevSearchSettingsFragment_GeneratedInjector,
    DevUnitProgramSettingsFragment_GeneratedInjector,
    DevVersionsSettingsFragment_GeneratedInjector,
    NotificationsFragment_GeneratedInjector,
    NewContentFragment_GeneratedInjector,
    FeaturedStudyPlansFragment_GeneratedInjector,
    FeaturedStudyPlanDetailsFragment_GeneratedInjector,
    StudyPlanItemsFragment_GeneratedInjector,
    StudyPlansFragment_GeneratedInjector,
    StudyPlanWizardFragment_GeneratedInjector,
    StudyPlanWizardReminderFragment_GeneratedInjector,
    StudyPlanWizardScheduleFragment_GeneratedInjector,
    StudyPlanWizardSummaryFragment_GeneratedInjector,
    EldersQuorumAndReliefSocietyLessonViewAllFragment_GeneratedInjector,
    EldersQuorumAndReliefSocietyLessonViewSingleWeekFragment_GeneratedInjector,
    EQRSLessonAdminFragment_GeneratedInjector,
    EQRSLessonAdminBrowserFragment_GeneratedInjector,
    SacramentMeetingHymnsViewAllFragment_GeneratedInjector,
    SacramentMeetingMusicAdminFragment_GeneratedInjector,
    SacramentMeetingMusicSourceSelectionFragment_GeneratedInjector,
    SacramentMeetingMusicTopicFragment_GeneratedInjector,
    DefaultViewModelFactories.FragmentEntryPoint,
    GeneratedComponent,
    FragmentComponent {
  // Returns the activity component's InternalFactoryFactory, so fragments use the same view-model
  // factory as their activity.
  override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory =
      activityCImpl.getHiltInternalFactoryFactory()
}

/**
 * One class serves as both view and service component. It implements the injectors for
 * MediaPlayerService and the three web views and keeps only the singleton component.
 */
class `DaggerApp_HiltComponents_SingletonC$ViewCImpl`(
  @JvmField val singletonCImpl: `DaggerApp_HiltComponents_SingletonC$SingletonCImpl`
) : MediaPlayerService_GeneratedInjector,
    AnnotationContentWebView_GeneratedInjector,
    ContentWebView_GeneratedInjector,
    LinkContentWebView_GeneratedInjector,
    GeneratedComponent,
    ViewComponent,
    ServiceComponent

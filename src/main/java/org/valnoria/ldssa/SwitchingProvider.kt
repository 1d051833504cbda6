/*
 * Turns an integer id into a ready view model for the Hilt view model component. get() sends ids 0
 * to 99 to get0(), builds ids 100 to 104 inline, and for ids 105 to 110 returns an object that
 * keeps this provider in its this$0 field. Nothing is cached in this class: every call looks up
 * constructor arguments again. Shared services come from singletonCImpl providers or helper
 * methods, and per-view-model pieces such as use cases, pdfUtil and savedStateHandle come from
 * viewModelCImpl. The factory objects read the same two components only when their create runs,
 * and add the caller's arguments to the injected services.
 */
package org.valnoria.ldssa

import androidx.lifecycle.ViewModel
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import dagger.internal.Provider
import io.ktor.client.HttpClient
import dagger.hilt.android.internal.Contexts
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.serialization.json.Json
import okio.FileSystem
import org.valdaza.mobile.commons.network.NetworkUtil
import org.valdaza.mobile.commons.util.LdsDeviceUtil
import org.valdaza.mobile.commons.util.LdsStorageUtil
import org.valnoria.ldsaccount.okta.AuthenticationManager
import org.valnoria.ldsaccount.okta.config.OauthConfiguration
import org.valnoria.ldsaccount.okta.prefs.OauthPrefs
import org.valnoria.ldssa.auth.AccountUtil
import org.valnoria.ldssa.auth.AuthenticationManagerUtil
import org.valnoria.ldssa.download.GLDownloadManager
import org.valnoria.ldssa.inject.AppModule_ProvideGsonFactory
import org.valnoria.ldssa.inject.EnvironmentProvider
import org.valnoria.ldssa.intent.ExternalIntents
import org.valnoria.ldssa.intent.InternalIntents
import org.valnoria.ldssa.media.MediaManager
import org.valnoria.ldssa.model.SharedWithMeRepository
import org.valnoria.ldssa.model.remoteconfig.RemoteConfig
import org.valnoria.ldssa.model.repository.BannerRepository
import org.valnoria.ldssa.model.repository.DownloadRepository
import org.valnoria.ldssa.model.repository.DownloadedContentRepository
import org.valnoria.ldssa.model.repository.FeaturedStudyPlansRepository
import org.valnoria.ldssa.model.repository.HistoryRepository
import org.valnoria.ldssa.model.repository.HomeScreenRepository
import org.valnoria.ldssa.model.repository.LanguageNotificationRepository
import org.valnoria.ldssa.model.repository.MediaRepository
import org.valnoria.ldssa.model.repository.NavigationRepository
import org.valnoria.ldssa.model.repository.PatriarchalBlessingRepository
import org.valnoria.ldssa.model.repository.PlaylistRepository
import org.valnoria.ldssa.model.repository.RelatedContentRepository
import org.valnoria.ldssa.model.repository.ScreensRepository
import org.valnoria.ldssa.model.repository.SearchRepository
import org.valnoria.ldssa.model.repository.SearchTermsRepository
import org.valnoria.ldssa.model.repository.StreaksRepository
import org.valnoria.ldssa.model.repository.language.LanguageRepository
import org.valnoria.ldssa.model.webservice.dailystreak.DailyStudyStreakService
import org.valnoria.ldssa.model.webservice.image.ImageService
import org.valnoria.ldssa.search.SearchUtil
import org.valnoria.ldssa.shared.analytics.Analytics
import org.valnoria.ldssa.shared.model.datastore.DevicePreferenceDataSource
import org.valnoria.ldssa.shared.model.db.content.ContentDatabaseRepository
import org.valnoria.ldssa.shared.model.db.gl.GlDatabase
import org.valnoria.ldssa.shared.model.db.userdata.UserDataDatabase
import org.valnoria.ldssa.shared.model.repository.AnnotationRepository
import org.valnoria.ldssa.shared.model.repository.CatalogRepository
import org.valnoria.ldssa.shared.model.repository.ContentRepository
import org.valnoria.ldssa.shared.model.repository.CustomCollectionRepository
import org.valnoria.ldssa.shared.model.repository.DevSettingsRepository
import org.valnoria.ldssa.shared.model.repository.DownloadCatalogRepository
import org.valnoria.ldssa.shared.model.repository.SettingsRepository
import org.valnoria.ldssa.shared.model.repository.StudyPlanRepository
import org.valnoria.ldssa.shared.util.CitationUtil
import org.valnoria.ldssa.shared.util.GLFileUtil
import org.valnoria.ldssa.ui.compose.dialog.LinkDialogViewModel
import org.valnoria.ldssa.ui.menu.CommonMenu
import org.valnoria.ldssa.ui.notification.SystemAlarmReminderUtils
import org.valnoria.ldssa.ui.notification.ui.BannerEventNotification
import org.valnoria.ldssa.ui.notification.ui.BannerFeatureNotification
import org.valnoria.ldssa.ui.notification.ui.EldersQuorumAdminNotification
import org.valnoria.ldssa.ui.notification.ui.EldersQuorumMemberNotification
import org.valnoria.ldssa.ui.notification.ui.HymnsAdminNotification
import org.valnoria.ldssa.ui.notification.ui.NewContentNotification
import org.valnoria.ldssa.ui.notification.ui.PrayerStudyNotification
import org.valnoria.ldssa.ui.notification.ui.ReliefSocietyAdminNotification
import org.valnoria.ldssa.ui.notification.ui.ReliefSocietyMemberNotification
import org.valnoria.ldssa.ui.notification.ui.TipOfTheWeekNotification
import org.valnoria.ldssa.ui.notification.ui.VerseQuoteOfTheDayNotification
import org.valnoria.ldssa.ui.theme.AppFonts
import org.valnoria.ldssa.ui.theme.SystemThemeManager
import org.valnoria.ldssa.util.AnnotatedStringUtil
import org.valnoria.ldssa.util.AnnotationUiUtil
import org.valnoria.ldssa.util.BannerUtil
import org.valnoria.ldssa.util.CastShareUtil
import org.valnoria.ldssa.util.CatalogAssetsUtil
import org.valnoria.ldssa.util.ComeFollowMeUtil
import org.valnoria.ldssa.util.ContentRenderer
import org.valnoria.ldssa.ux.content.item.musicxml.ContentItemMusicXmlViewModel
import org.valnoria.ldssa.ux.content.item.musicxml.ContentItemMusicXmlViewModelData
import org.valnoria.ldssa.util.DevModeUtil
import org.valnoria.ldssa.util.GLFeedbackUtil
import org.valnoria.ldssa.util.GLNetworkUtil
import org.valnoria.ldssa.util.GeneralConferenceUtil
import org.valnoria.ldssa.util.MediaUtil
import org.valnoria.ldssa.util.NavigationUtil
import org.valnoria.ldssa.util.PatriarchalBlessingUtil
import org.valnoria.ldssa.util.PlaylistUtil
import org.valnoria.ldssa.util.ShareUtil
import org.valnoria.ldssa.util.SheetMusicTextUtil
import org.valnoria.ldssa.util.SheetMusicUtil
import org.valnoria.ldssa.util.StartupUtil
import org.valnoria.ldssa.util.StudyPlanUiUtil
import org.valnoria.ldssa.util.StudyPlanUtil
import org.valnoria.ldssa.util.UriUtil
import org.valnoria.ldssa.ux.about.AboutViewModel
import org.valnoria.ldssa.ux.about.annotationdevinfo.AnnotationDevInfoViewModel
import org.valnoria.ldssa.ux.about.appdetails.AppDetailsViewModel
import org.valnoria.ldssa.ux.about.appdevinfo.AppDevInfoViewModel
import org.valnoria.ldssa.ux.about.feedback.SendFeedbackViewModel
import org.valnoria.ldssa.ux.aisearchassistant.AiSearchAssistantViewModel
import org.valnoria.ldssa.ux.aisearchassistant.history.AiSearchAssistantHistoryViewModel
import org.valnoria.ldssa.ux.annotations.aidannotation.web.AidAnnotationItemContentViewerViewModel
import org.valnoria.ldssa.ux.annotations.allannotations.AllAnnotationsViewModel
import org.valnoria.ldssa.ux.annotations.folders.FoldersViewModel
import org.valnoria.ldssa.ux.annotations.folders.items.FolderItemsViewModel
import org.valnoria.ldssa.ux.annotations.folders.items.reorder.FolderItemsReorderViewModel
import org.valnoria.ldssa.ux.annotations.note.NoteEditorScreenViewModel
import org.valnoria.ldssa.ux.annotations.singleannotation.SingleAnnotationViewModel
import org.valnoria.ldssa.ux.annotations.tags.TagsViewModel
import org.valnoria.ldssa.ux.annotations.tags.items.TagItemsViewModel
import org.valnoria.ldssa.ux.annotations.tags.items.reorder.TagItemsReorderViewModel
import org.valnoria.ldssa.ux.catalog.CatalogViewModel
import org.valnoria.ldssa.ux.catalog.browsecompose.NavResultViewModel
import org.valnoria.ldssa.ux.catalog.browsecompose.library.catalog.CatalogBrowserComposeCatalogViewModel
import org.valnoria.ldssa.ux.catalog.browsecompose.library.content.CatalogBrowserComposeContentViewModel
import org.valnoria.ldssa.ux.catalog.browsecompose.library.customcollection.CatalogBrowserComposeCustomCollectionViewModel
import org.valnoria.ldssa.ux.catalog.browsecompose.search.CatalogBrowserComposeSearchViewModel
import org.valnoria.ldssa.ux.catalog.conference.conferencesubdirectory.ConferenceSubdirectoryViewModel
import org.valnoria.ldssa.ux.catalog.conference.speakerdirectory.SpeakerCatalogSubdirectoryViewModel
import org.valnoria.ldssa.ux.catalog.conference.topicdirectory.TopicCatalogSubdirectoryViewModel
import org.valnoria.ldssa.ux.catalog.directory.CatalogDirectoryViewModel
import org.valnoria.ldssa.ux.comefollowmeitems.ComeFollowMeItemsViewModel
import org.valnoria.ldssa.ux.content.ContentDirectoryViewModel
import org.valnoria.ldssa.ux.content.directory.ContentDirectoryItemsViewModel
import org.valnoria.ldssa.ux.content.directory.category.ContentDirectoryCategoryChildViewModel
import org.valnoria.ldssa.ux.content.directory.music.ContentDirectoryMusic123ViewModel
import org.valnoria.ldssa.ux.content.directory.music.ContentDirectoryMusicAbcViewModel
import org.valnoria.ldssa.ux.content.directory.music.ContentDirectoryMusicChildViewModel
import org.valnoria.ldssa.ux.content.directory.topiccategory.ContentDirectoryTopicCategoryViewModel
import org.valnoria.ldssa.ux.content.directory.topiccategory.categorysubdirectory.ContentCategorySubdirectoryViewModel
import org.valnoria.ldssa.ux.content.directory.topiccategory.topicsubdirectory.ContentTopicSubdirectoryViewModel
import org.valnoria.ldssa.ux.content.item.ContentViewModel
import org.valnoria.ldssa.ux.content.item.web.ContentViewerViewModel
import org.valnoria.ldssa.ux.content.item.web.ContentViewerViewModelAssistedData
import org.valnoria.mobile.ui.util.LdsUiUtil
import org.valnoria.mobile.download.DownloadManagerHelper
import org.valnoria.ldssa.util.VideoUtil
import org.valnoria.ldssa.shared.model.domain.SubitemId
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.ItemId
import org.valnoria.ldssa.ux.content.item.pdf.ContentItemPdfViewModel
import org.valnoria.ldssa.shared.model.domain.AnnotationId
import org.valnoria.ldssa.shared.model.domain.FolderId
import org.valnoria.ldssa.ui.noteeditordialog.NoteEditorDialogViewModel
import org.valnoria.ldssa.ui.noteeditordialog.NoteEditorDialogViewModelData
import org.valnoria.ldssa.ux.content.item.accompanist.MusicAccompanistViewModel
import org.valnoria.ldssa.ux.content.item.source.ContentSourceViewModel
import org.valnoria.ldssa.ux.customcollection.collections.CustomCollectionsViewModel
import org.valnoria.ldssa.ux.customcollection.items.CustomCollectionDirectoryViewModel
import org.valnoria.ldssa.ux.customcollection.selectcollection.SelectCustomCollectionViewModel
import org.valnoria.ldssa.ux.downloadedmedia.DownloadedMediaViewModel
import org.valnoria.ldssa.ux.downloadedmedia.items.DownloadedMediaItemsViewModel
import org.valnoria.ldssa.ux.helptips.HelpViewModel
import org.valnoria.ldssa.ux.helptips.helptipspager.HelpTipPagerViewModel
import org.valnoria.ldssa.ux.helptips.helptipssearch.HelpSearchViewModel
import org.valnoria.ldssa.ux.home.HomeViewModel
import org.valnoria.ldssa.ux.home.homeedit.HomeEditViewModel
import org.valnoria.ldssa.ux.image.ImageViewerViewModel
import org.valnoria.ldssa.ux.imageoftheweek.imageoftheweekdetails.ImageOfTheWeekDetailsViewModel
import org.valnoria.ldssa.ux.imageoftheweek.recentimages.RecentImagesViewModel
import org.valnoria.ldssa.ux.imageoftheweek.shareimage.ShareImageViewModel
import org.valnoria.ldssa.ux.language.LanguageSelectionViewModel
import org.valnoria.ldssa.ux.locations.bookmarks.BookmarksViewModel
import org.valnoria.ldssa.ux.locations.history.HistoryViewModel
import org.valnoria.ldssa.ux.locations.screens.ScreensViewModel
import org.valnoria.ldssa.ux.main.MainViewModel
import org.valnoria.ldssa.ux.patriarchalblessing.patriarchalblessinglist.PatriarchalBlessingListViewModel
import org.valnoria.ldssa.ux.patriarchalblessing.pdfviewer.PatriarchalBlessingPdfViewerViewModel
import org.valnoria.ldssa.ux.patriarchalblessing.textviewer.PatriarchalBlessingTextViewerViewModel
import org.valnoria.ldssa.ux.playlist.editplaylist.EditPlaylistViewModel
import org.valnoria.ldssa.ux.playlist.playlist.PlaylistViewModel
import org.valnoria.ldssa.ux.playlist.playlistpreview.PlaylistPreviewViewModel
import org.valnoria.ldssa.ux.playlist.playlists.PlaylistsViewModel
import org.valnoria.ldssa.ux.search.SearchViewModel
import org.valnoria.ldssa.ux.settings.SettingsViewModel
import org.valnoria.ldssa.ux.settings.audio.AudioSettingsViewModel
import org.valnoria.ldssa.ux.settings.dev.DevAnnotationSettingsViewModel
import org.valnoria.ldssa.ux.settings.dev.DevAuthenticationSettingsViewModel
import org.valnoria.ldssa.ux.settings.dev.DevBannerSettingsViewModel
import org.valnoria.ldssa.ux.settings.dev.DevComeFollowMeSettingsViewModel
import org.valnoria.ldssa.ux.settings.dev.DevContentSettingsViewModel
import org.valnoria.ldssa.ux.settings.dev.DevEnvironmentSettingsViewModel
import org.valnoria.ldssa.ux.settings.dev.DevImageOfTheWeekSettingsViewModel
import org.valnoria.ldssa.ux.settings.dev.DevImagesSettingsViewModel
import org.valnoria.ldssa.ux.settings.dev.DevLiteOtherSettingsViewModel
import org.valnoria.ldssa.ux.settings.dev.DevNoteEditorSettingsViewModel
import org.valnoria.ldssa.ux.settings.dev.DevNotificationSettingsViewModel
import org.valnoria.ldssa.ux.settings.dev.DevOtherSettingsViewModel
import org.valnoria.ldssa.ux.settings.dev.DevPreviewsSettingsViewModel
import org.valnoria.ldssa.ux.settings.dev.DevSearchSettingsViewModel
import org.valnoria.ldssa.ux.settings.dev.DevUnitProgramSettingsViewModel
import org.valnoria.ldssa.ux.settings.dev.DevVersionsSettingsViewModel
import org.valnoria.ldssa.ux.settings.notifications.NotificationsViewModel
import org.valnoria.ldssa.ux.settings.notifications.newcontent.NewContentViewModel
import org.valnoria.ldssa.ux.studyplans.featuredstudyplans.FeaturedStudyPlansViewModel
import org.valnoria.ldssa.ux.studyplans.featuredstudyplans.featuredstudyplandetails.FeaturedStudyPlanDetailsViewModel
import org.valnoria.ldssa.ux.studyplans.items.StudyPlanItemsViewModel
import org.valnoria.ldssa.ux.studyplans.plans.StudyPlansViewModel
import org.valnoria.ldssa.ux.studyplans.plans.completedplans.MyCompletedPlansChildViewModel
import org.valnoria.ldssa.ux.studyplans.plans.mystudyplans.MyStudyPlansChildViewModel
import org.valnoria.ldssa.ux.studyplans.wizard.StudyPlanWizardViewModel
import org.valnoria.ldssa.ux.unitprogram.eldersquorumandreliefsocietylessonviewall.EldersQuorumAndReliefSocietyLessonViewAllViewModel
import org.valnoria.ldssa.ux.unitprogram.eldersquorumandreliefsocietylessonviewsingleweek.EldersQuorumAndReliefSocietyLessonViewSingleViewModel
import org.valnoria.ldssa.ux.unitprogram.eqrslessonadmin.EQRSLessonAdminViewModel
import org.valnoria.ldssa.ux.unitprogram.eqrslessonadmin.eqrslessonbrowseradmin.EQRSLessonAdminBrowserViewModel
import org.valnoria.ldssa.ux.unitprogram.eqrslessonadmin.eqrslessonbrowseradmin.other.EQRSLessonAdminBrowserOtherItemsScreenViewModel
import org.valnoria.ldssa.ux.unitprogram.sacramentmeetinghymnsviewall.SacramentMeetingHymnsViewAllViewModel
import org.valnoria.ldssa.ux.unitprogram.sacramentmeetingmusicselection.SacramentMeetingMusicAdminViewModel
import org.valnoria.ldssa.ux.unitprogram.sacramentmeetingmusicselection.sacramentmeetingmusicsourceselection.SacramentMeetingMusicSourceSelectionViewModel
import org.valnoria.ldssa.ux.unitprogram.sacramentmeetingmusicselection.topic.SacramentMeetingMusicTopicViewModel
import org.valnoria.ldssa.ux.video.VideoPlayerViewModel
import org.valnoria.ldssa.work.WorkScheduler
import org.valnoria.media.cast.CastManager
import org.valnoria.mobile.about.util.AboutUtil

/**
 * Holds the two component objects that every branch reads and the id that picks the branch. The id
 * never changes after construction, so one provider instance always builds the same type, or
 * always throws. The factory classes below reach singletonCImpl and viewModelCImpl through these
 * public properties. Nothing here checks that T matches the type the id builds.
 */
class `DaggerApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider`<T>(
    val singletonCImpl: `DaggerApp_HiltComponents_SingletonC$SingletonCImpl`,
    val viewModelCImpl: `DaggerApp_HiltComponents_SingletonC$ViewModelCImpl`,
    val id: Int,
) : Provider<T> {
    /**
     * T is erased at run time, so each `as T` below is an unchecked cast that cannot fail inside
     * this method. If a caller holds a provider whose id builds some other type, the
     * ClassCastException appears where the caller first uses the result as T. The annotation only
     * silences the warning about these casts.
     */
    @Suppress("UNCHECKED_CAST")
    override fun get(): T {
        // Ids below 100 are served by get0(); the rest are handled here.
        return when (id / 100) {
            // Integer division truncates toward zero, so ids 0 to 99 land here, and so do -1 to
            // -99. For example, id 42 gives 42 / 100 = 0 and yields DevOtherSettingsViewModel from
            // get0(). Id -5 also gives 0, but get0() has no branch for it and throws
            // AssertionError(-5). The ViewModel that get0() returns is cast unchecked to T.
            0 -> get0() as T

            // Ids 100 to 199 reach this inner when, but only 100 to 110 have branches. Id 150, for
            // example, computes 150 / 100 = 1 and then falls to the inner else, throwing
            // AssertionError(150). Ids of 200 and above never enter this block; they hit the outer
            // else instead.
            1 -> when (id) {
                // Id 100 takes exactly the same arguments as id 101. The Application comes from
                // Contexts.getApplication on the module's context, not from
                // AppModule_ProvideGsonFactory.provideApplication as in most get0() branches. The
                // shared coroutine scope is passed as externalScope. Each provider value is cast
                // to its declared type, so a provider that hands back another type throws
                // ClassCastException during construction.
                100 -> TagItemsReorderViewModel(
                    application = Contexts.getApplication(singletonCImpl.applicationContextModule.context),
                    annotationRepository = singletonCImpl.provideAnnotationRepositoryProvider.get() as AnnotationRepository,
                    screensRepository = singletonCImpl.screensRepositoryProvider.get() as ScreensRepository,
                    settingsRepository = singletonCImpl.provideSettingsRepositoryProvider.get() as SettingsRepository,
                    analyticsUtil = singletonCImpl.analyticsUtil(),
                    annotatedStringUtil = singletonCImpl.annotatedStringUtilProvider.get() as AnnotatedStringUtil,
                    commonMenu = singletonCImpl.commonMenuProvider.get() as CommonMenu,
                    ioDispatcher = AppModule_ProvideGsonFactory.providesIODispatcher(),
                    externalScope = singletonCImpl.providesCoroutineScopeProvider.get() as CoroutineScope,
                    savedStateHandle = viewModelCImpl.savedStateHandle,
                ) as T

                // TagItemsViewModel takes the same dependency set as id 100. Compared with the
                // folder screens at ids 57 and 58, which take identical services, two things
                // differ. Here the Application comes from Contexts.getApplication, and the scope
                // parameter is called externalScope instead of appScope.
                101 -> TagItemsViewModel(
                    application = Contexts.getApplication(singletonCImpl.applicationContextModule.context),
                    annotationRepository = singletonCImpl.provideAnnotationRepositoryProvider.get() as AnnotationRepository,
                    screensRepository = singletonCImpl.screensRepositoryProvider.get() as ScreensRepository,
                    settingsRepository = singletonCImpl.provideSettingsRepositoryProvider.get() as SettingsRepository,
                    analyticsUtil = singletonCImpl.analyticsUtil(),
                    annotatedStringUtil = singletonCImpl.annotatedStringUtilProvider.get() as AnnotatedStringUtil,
                    commonMenu = singletonCImpl.commonMenuProvider.get() as CommonMenu,
                    ioDispatcher = AppModule_ProvideGsonFactory.providesIODispatcher(),
                    externalScope = singletonCImpl.providesCoroutineScopeProvider.get() as CoroutineScope,
                    savedStateHandle = viewModelCImpl.savedStateHandle,
                ) as T

                // TagsViewModel drops analyticsUtil and annotatedStringUtil from the set the tag
                // item screens get, and adds the WorkScheduler. Its parameter is named appScope,
                // but it gets the value of the same providesCoroutineScopeProvider that other
                // branches pass as externalScope. Its savedStateHandle is the one viewModelCImpl
                // holds.
                102 -> TagsViewModel(
                    application = Contexts.getApplication(singletonCImpl.applicationContextModule.context),
                    annotationRepository = singletonCImpl.provideAnnotationRepositoryProvider.get() as AnnotationRepository,
                    screensRepository = singletonCImpl.screensRepositoryProvider.get() as ScreensRepository,
                    settingsRepository = singletonCImpl.provideSettingsRepositoryProvider.get() as SettingsRepository,
                    commonMenu = singletonCImpl.commonMenuProvider.get() as CommonMenu,
                    workScheduler = singletonCImpl.workSchedulerProvider.get() as WorkScheduler,
                    ioDispatcher = AppModule_ProvideGsonFactory.providesIODispatcher(),
                    appScope = singletonCImpl.providesCoroutineScopeProvider.get() as CoroutineScope,
                    savedStateHandle = viewModelCImpl.savedStateHandle,
                ) as T

                // This view model needs only the catalog repository and the saved state handle, so
                // no Application, dispatcher or scope is looked up for it. Because every argument
                // is named, a new constructor parameter must be added here by name before this
                // branch compiles again.
                103 -> TopicCatalogSubdirectoryViewModel(
                    catalogRepository = singletonCImpl.provideCatalogRepositoryProvider.get() as CatalogRepository,
                    savedStateHandle = viewModelCImpl.savedStateHandle,
                ) as T

                // This is the only branch in the 100 to 104 block that passes no savedStateHandle,
                // so VideoPlayerViewModel cannot read state from a handle supplied here. It gets
                // Json from provideJsonProvider, the same provider ContentViewModel uses at id 28,
                // plus the cast manager and the shared scope as appScope.
                104 -> VideoPlayerViewModel(
                    mediaManager = singletonCImpl.mediaManagerProvider.get() as MediaManager,
                    analytics = singletonCImpl.provideAnalyticsProvider.get() as Analytics,
                    contentRepository = singletonCImpl.provideContentRepositoryProvider.get() as ContentRepository,
                    castManager = singletonCImpl.provideCastManagerProvider.get() as CastManager,
                    json = singletonCImpl.provideJsonProvider.get() as Json,
                    ioDispatcher = AppModule_ProvideGsonFactory.providesIODispatcher(),
                    appScope = singletonCImpl.providesCoroutineScopeProvider.get() as CoroutineScope,
                ) as T

                // A new factory object is created on each request.
                105 -> `DaggerApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider$1`(this) as T

                // The $2 instance receives this provider, so the ContentItemPdfViewModel it builds
                // later draws its services from this provider's singletonCImpl and viewModelCImpl.
                // The locale, item and subitem values come from the arguments to create, not from
                // either component.
                106 -> `DaggerApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider$2`(this) as T

                // The $3 instance keeps this provider until create is called. Its create packs two
                // subitem ids into ContentViewerViewModelAssistedData; the second id is nullable.
                // It resolves every service from this provider's components at that moment, not
                // when the factory is returned here.
                107 -> `DaggerApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider$3`(this) as T

                // Returns a $4 bound to this provider through its this$0 field. As with the other
                // branches, the cast to T is unchecked, so the caller decides what the value is
                // used as.
                108 -> `DaggerApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider$4`(this) as T

                // The $5 instance builds NoteEditorDialogViewModel from two nullable ids and
                // viewModelCImpl's note editor use case. That is the same viewModelCImpl method
                // that id 76 uses for NoteEditorScreenViewModel. The $5 factory reads none of
                // singletonCImpl's services.
                109 -> `DaggerApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider$5`(this) as T

                // Id 110 is the highest id with a branch; it returns a $6 that holds this provider
                // in this$0. Ids 111 to 199 throw from the inner else below.
                110 -> `DaggerApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider$6`(this) as T

                else -> throw AssertionError(id)
            }

            else -> throw AssertionError(id)
        }
    }

    /**
     * Serves ids 0 to 99 and returns the common ViewModel supertype, so get() needs only one cast.
     * Across get0() and get(), ids 0 to 104 follow the ASCII order of the view models' simple
     * class names. Every branch calls a constructor, so each call builds a fresh view model.
     * Services arrive through singletonCImpl providers cast to their types, or through helper
     * methods such as analyticsUtil(), badgeRepository() and unitProgramRepository().
     * Per-view-model use cases come from viewModelCImpl.
     */
    fun get0(): ViewModel {
        // The id is matched exactly. The else at the end throws AssertionError carrying the id for
        // any value outside 0 to 99. get() can pass such a value here only when the id is from -99
        // to -1.
        return when (id) {
            // AboutViewModel needs only the developer settings repository. It gets no Application,
            // dispatcher, scope or savedStateHandle.
            0 -> AboutViewModel(
                devSettingsRepository = singletonCImpl.provideDevSettingsRepositoryProvider.get() as DevSettingsRepository,
            )

            // The history screen's constructor takes a single use case, built by viewModelCImpl
            // for this view model, and no saved state handle. Any data it shows must therefore
            // come through that use case.
            1 -> AiSearchAssistantHistoryViewModel(
                aiSearchAssistantHistoryUiStateUseCase = viewModelCImpl.getAiSearchAssistantHistoryUiStateUseCase(),
            )

            // Same shape as id 1, except that the savedStateHandle is added. The assistant screen
            // therefore receives the handle that the history screen at id 1 does not.
            2 -> AiSearchAssistantViewModel(
                aiSearchAssistantUiStateUseCase = viewModelCImpl.getAiSearchAssistantUiStateUseCase(),
                savedStateHandle = viewModelCImpl.savedStateHandle,
            )

            // The use case from getAidAnnotationItemContentViewerUiStateUseCase() goes to the
            // parameter named builder. That single argument is all this view model receives; there
            // is no saved state handle.
            3 -> AidAnnotationItemContentViewerViewModel(
                builder = viewModelCImpl.getAidAnnotationItemContentViewerUiStateUseCase(),
            )

            // Gets its Application through AppModule_ProvideGsonFactory.provideApplication, the
            // form most get0() branches use. It receives both the Analytics object and the
            // analyticsUtil() helper, along with the share utility. It has no savedStateHandle, so
            // nothing is restored for it from a handle passed here.
            4 -> AllAnnotationsViewModel(
                application = AppModule_ProvideGsonFactory.provideApplication(
                    singletonCImpl.applicationContextModule,
                ),
                annotationRepository = singletonCImpl.provideAnnotationRepositoryProvider.get() as AnnotationRepository,
                downloadCatalogRepository = singletonCImpl.provideDownloadCatalogRepositoryProvider.get() as DownloadCatalogRepository,
                downloadRepository = singletonCImpl.downloadRepositoryProvider.get() as DownloadRepository,
                screensRepository = singletonCImpl.screensRepositoryProvider.get() as ScreensRepository,
                settingsRepository = singletonCImpl.provideSettingsRepositoryProvider.get() as SettingsRepository,
                analytics = singletonCImpl.provideAnalyticsProvider.get() as Analytics,
                analyticsUtil = singletonCImpl.analyticsUtil(),
                annotatedStringUtil = singletonCImpl.annotatedStringUtilProvider.get() as AnnotatedStringUtil,
                commonMenu = singletonCImpl.commonMenuProvider.get() as CommonMenu,
                shareUtil = singletonCImpl.shareUtilProvider.get() as ShareUtil,
                ioDispatcher = AppModule_ProvideGsonFactory.providesIODispatcher(),
                appScope = singletonCImpl.providesCoroutineScopeProvider.get() as CoroutineScope,
            )

            // The handle is listed before the use case, but the arguments are named, so the order
            // here does not have to match the constructor's declaration.
            5 -> AnnotationDevInfoViewModel(
                savedStateHandle = viewModelCImpl.savedStateHandle,
                annotationDevInfoUiStateUseCase = viewModelCImpl.getAnnotationDevInfoUiStateUseCase(),
            )

            // Only the app details use case from viewModelCImpl is passed; the view model gets no
            // repositories of its own.
            6 -> AppDetailsViewModel(
                appDetailsUiStateUseCase = viewModelCImpl.getAppDetailsUiStateUseCase(),
            )

            // Takes both the IO and the main dispatcher, the Okio FileSystem, the OAuth
            // configuration and prefs, the authentication manager with its util, and a long list
            // of repositories. unitProgramRepository comes from a singletonCImpl method call
            // rather than a provider field. No savedStateHandle or scope is passed.
            7 -> AppDevInfoViewModel(
                application = AppModule_ProvideGsonFactory.provideApplication(
                    singletonCImpl.applicationContextModule,
                ),
                fileSystem = singletonCImpl.provideFilesystemProvider.get() as FileSystem,
                downloadRepository = singletonCImpl.downloadRepositoryProvider.get() as DownloadRepository,
                annotationRepository = singletonCImpl.provideAnnotationRepositoryProvider.get() as AnnotationRepository,
                languageRepository = singletonCImpl.languageRepositoryProvider.get() as LanguageRepository,
                settingsRepository = singletonCImpl.provideSettingsRepositoryProvider.get() as SettingsRepository,
                devicePreferenceDataSource = singletonCImpl.provideDevicePreferenceDataSourceProvider.get() as DevicePreferenceDataSource,
                devSettingsRepository = singletonCImpl.provideDevSettingsRepositoryProvider.get() as DevSettingsRepository,
                remoteConfig = singletonCImpl.remoteConfigProvider.get() as RemoteConfig,
                authenticationManager = singletonCImpl.provideAuthenticationManagerProvider.get() as AuthenticationManager,
                authenticationManagerUtil = singletonCImpl.authenticationManagerUtilProvider.get() as AuthenticationManagerUtil,
                oauthConfiguration = singletonCImpl.provideOauthConfigurationProvider.get() as OauthConfiguration,
                gLFeedbackUtil = singletonCImpl.gLFeedbackUtilProvider.get() as GLFeedbackUtil,
                provideGLFileUtil = singletonCImpl.provideGLFileUtilProvider.get() as GLFileUtil,
                ldsDeviceUtil = singletonCImpl.ldsDeviceUtilProvider.get() as LdsDeviceUtil,
                ldsStorageUtil = singletonCImpl.ldsStorageUtilProvider.get() as LdsStorageUtil,
                catalogRepository = singletonCImpl.provideCatalogRepositoryProvider.get() as CatalogRepository,
                downloadCatalogRepository = singletonCImpl.provideDownloadCatalogRepositoryProvider.get() as DownloadCatalogRepository,
                screensRepository = singletonCImpl.screensRepositoryProvider.get() as ScreensRepository,
                customCollectionRepository = singletonCImpl.provideCustomCollectionRepositoryProvider.get() as CustomCollectionRepository,
                studyPlanRepository = singletonCImpl.provideStudyPlanRepositoryProvider.get() as StudyPlanRepository,
                downloadedContentRepository = singletonCImpl.downloadedContentRepositoryProvider.get() as DownloadedContentRepository,
                networkUtil = singletonCImpl.networkUtilProvider.get() as NetworkUtil,
                searchRepository = singletonCImpl.searchRepositoryProvider.get() as SearchRepository,
                unitProgramRepository = singletonCImpl.unitProgramRepository(),
                patriarchalBlessingRepository = singletonCImpl.patriarchalBlessingRepositoryProvider.get() as PatriarchalBlessingRepository,
                oauthPrefs = singletonCImpl.provideOauthPrefsProvider.get() as OauthPrefs,
                ioDispatcher = AppModule_ProvideGsonFactory.providesIODispatcher(),
                mainDispatcher = AppModule_ProvideGsonFactory.providesMainDispatcher(),
            )

            // AudioSettingsViewModel is one of the few branches that take both the IO and main
            // dispatchers together with the shared scope as externalScope. The media items use
            // case comes from viewModelCImpl, while the media manager and media util come from
            // singletonCImpl providers.
            8 -> AudioSettingsViewModel(
                analytics = singletonCImpl.provideAnalyticsProvider.get() as Analytics,
                application = AppModule_ProvideGsonFactory.provideApplication(
                    singletonCImpl.applicationContextModule,
                ),
                settingsRepository = singletonCImpl.provideSettingsRepositoryProvider.get() as SettingsRepository,
                mediaManager = singletonCImpl.mediaManagerProvider.get() as MediaManager,
                externalIntents = singletonCImpl.externalIntentsProvider.get() as ExternalIntents,
                analyticsUtil = singletonCImpl.analyticsUtil(),
                mediaUtil = singletonCImpl.mediaUtilProvider.get() as MediaUtil,
                mediaItemsUseCase = viewModelCImpl.getMediaItemsUseCase(),
                ioDispatcher = AppModule_ProvideGsonFactory.providesIODispatcher(),
                mainDispatcher = AppModule_ProvideGsonFactory.providesMainDispatcher(),
                externalScope = singletonCImpl.providesCoroutineScopeProvider.get() as CoroutineScope,
            )

            // The bookmarks screen gets the use case and the saved state handle from
            // viewModelCImpl, and the shared scope as externalScope. It receives no dispatcher.
            9 -> BookmarksViewModel(
                bookmarksUiStateUseCase = viewModelCImpl.getBookmarksUiStateUseCase(),
                savedStateHandle = viewModelCImpl.savedStateHandle,
                externalScope = singletonCImpl.providesCoroutineScopeProvider.get() as CoroutineScope,
            )

            // CatalogBrowserComposeCatalogViewModel takes neither an Application nor a dispatcher.
            // It gets analytics, three repositories, the catalog assets util and the saved state
            // handle.
            10 -> CatalogBrowserComposeCatalogViewModel(
                analytics = singletonCImpl.provideAnalyticsProvider.get() as Analytics,
                catalogRepository = singletonCImpl.provideCatalogRepositoryProvider.get() as CatalogRepository,
                customCollectionRepository = singletonCImpl.provideCustomCollectionRepositoryProvider.get() as CustomCollectionRepository,
                settingsRepository = singletonCImpl.provideSettingsRepositoryProvider.get() as SettingsRepository,
                catalogAssetsUtil = singletonCImpl.catalogAssetsUtilProvider.get() as CatalogAssetsUtil,
                savedStateHandle = viewModelCImpl.savedStateHandle,
            )

            // The content use case is passed under the parameter name useCase. Id 50 calls the
            // same viewModelCImpl method for its catalogBrowserComposeContentUiStateUseCase.
            11 -> CatalogBrowserComposeContentViewModel(
                useCase = viewModelCImpl.getCatalogBrowserComposeContentUiStateUseCase(),
                savedStateHandle = viewModelCImpl.savedStateHandle,
            )

            // The custom collection browser gets three repositories and the handle, and no
            // Application, dispatcher or scope.
            12 -> CatalogBrowserComposeCustomCollectionViewModel(
                customCollectionRepository = singletonCImpl.provideCustomCollectionRepositoryProvider.get() as CustomCollectionRepository,
                settingsRepository = singletonCImpl.provideSettingsRepositoryProvider.get() as SettingsRepository,
                catalogRepository = singletonCImpl.provideCatalogRepositoryProvider.get() as CatalogRepository,
                savedStateHandle = viewModelCImpl.savedStateHandle,
            )

            // Two playlist use cases come from viewModelCImpl: one turns an audio playlist item
            // into a media item, the other fetches the audio playlist item. The remaining search,
            // media, playlist and config services come from singletonCImpl. No dispatcher or scope
            // is passed.
            13 -> CatalogBrowserComposeSearchViewModel(
                catalogRepository = singletonCImpl.provideCatalogRepositoryProvider.get() as CatalogRepository,
                downloadCatalogRepository = singletonCImpl.provideDownloadCatalogRepositoryProvider.get() as DownloadCatalogRepository,
                historyRepository = singletonCImpl.historyRepositoryProvider.get() as HistoryRepository,
                languageRepository = singletonCImpl.languageRepositoryProvider.get() as LanguageRepository,
                playlistRepository = singletonCImpl.providePlaylistRepositoryProvider.get() as PlaylistRepository,
                searchUtil = singletonCImpl.searchUtilProvider.get() as SearchUtil,
                mediaManager = singletonCImpl.mediaManagerProvider.get() as MediaManager,
                mediaRepository = singletonCImpl.mediaRepositoryProvider.get() as MediaRepository,
                settingsRepository = singletonCImpl.provideSettingsRepositoryProvider.get() as SettingsRepository,
                contentRepository = singletonCImpl.provideContentRepositoryProvider.get() as ContentRepository,
                getMediaItemFromAudioPlaylistItemUseCase = viewModelCImpl.getMediaItemFromAudioPlaylistItemUseCase(),
                getAudioPlaylistItemUseCase = viewModelCImpl.getAudioPlaylistItemUseCase(),
                playlistUtil = singletonCImpl.playlistUtilProvider.get() as PlaylistUtil,
                uriUtil = singletonCImpl.uriUtilProvider.get() as UriUtil,
                remoteConfig = singletonCImpl.remoteConfigProvider.get() as RemoteConfig,
                savedStateHandle = viewModelCImpl.savedStateHandle,
            )

            // pdfUtil comes from viewModelCImpl.pdfUtil(), a view-model-level helper, unlike the
            // share and URI utilities taken from singletonCImpl. Id 28 obtains pdfUtil the same
            // way. The banner repository and banner util are also passed here.
            14 -> CatalogDirectoryViewModel(
                application = AppModule_ProvideGsonFactory.provideApplication(
                    singletonCImpl.applicationContextModule,
                ),
                catalogAssetsUtil = singletonCImpl.catalogAssetsUtilProvider.get() as CatalogAssetsUtil,
                bannerRepository = singletonCImpl.bannerRepositoryProvider.get() as BannerRepository,
                catalogRepository = singletonCImpl.provideCatalogRepositoryProvider.get() as CatalogRepository,
                customCollectionRepository = singletonCImpl.provideCustomCollectionRepositoryProvider.get() as CustomCollectionRepository,
                settingsRepository = singletonCImpl.provideSettingsRepositoryProvider.get() as SettingsRepository,
                languageRepository = singletonCImpl.languageRepositoryProvider.get() as LanguageRepository,
                devSettingsRepository = singletonCImpl.provideDevSettingsRepositoryProvider.get() as DevSettingsRepository,
                bannerUtil = singletonCImpl.bannerUtilProvider.get() as BannerUtil,
                shareUtil = singletonCImpl.shareUtilProvider.get() as ShareUtil,
                uriUtil = singletonCImpl.uriUtilProvider.get() as UriUtil,
                pdfUtil = viewModelCImpl.pdfUtil(),
                ioDispatcher = AppModule_ProvideGsonFactory.providesIODispatcher(),
                appScope = singletonCImpl.providesCoroutineScopeProvider.get() as CoroutineScope,
                savedStateHandle = viewModelCImpl.savedStateHandle,
            )

            // CatalogViewModel receives the navigation repository and the WorkScheduler alongside
            // the catalog services. The shared coroutine scope is passed as appScope.
            15 -> CatalogViewModel(
                application = AppModule_ProvideGsonFactory.provideApplication(
                    singletonCImpl.applicationContextModule,
                ),
                commonMenu = singletonCImpl.commonMenuProvider.get() as CommonMenu,
                catalogRepository = singletonCImpl.provideCatalogRepositoryProvider.get() as CatalogRepository,
                navigationRepository = singletonCImpl.navigationRepositoryProvider.get() as NavigationRepository,
                screensRepository = singletonCImpl.screensRepositoryProvider.get() as ScreensRepository,
                settingsRepository = singletonCImpl.provideSettingsRepositoryProvider.get() as SettingsRepository,
                catalogAssetsUtil = singletonCImpl.catalogAssetsUtilProvider.get() as CatalogAssetsUtil,
                workScheduler = singletonCImpl.workSchedulerProvider.get() as WorkScheduler,
                analyticsUtil = singletonCImpl.analyticsUtil(),
                shareUtil = singletonCImpl.shareUtilProvider.get() as ShareUtil,
                ioDispatcher = AppModule_ProvideGsonFactory.providesIODispatcher(),
                appScope = singletonCImpl.providesCoroutineScopeProvider.get() as CoroutineScope,
                savedStateHandle = viewModelCImpl.savedStateHandle,
            )

            // Only the screens repository comes from singletonCImpl. The item list state comes
            // through the use case that viewModelCImpl builds.
            16 -> ComeFollowMeItemsViewModel(
                screensRepository = singletonCImpl.screensRepositoryProvider.get() as ScreensRepository,
                getComeFollowMeItemsUiStateUseCase = viewModelCImpl.getComeFollowMeItemsUiStateUseCase(),
                ioDispatcher = AppModule_ProvideGsonFactory.providesIODispatcher(),
                externalScope = singletonCImpl.providesCoroutineScopeProvider.get() as CoroutineScope,
                savedStateHandle = viewModelCImpl.savedStateHandle,
            )

            // The IO dispatcher is passed under the parameter name dispatcher. The conference
            // items use case comes from viewModelCImpl, and the menu, share and URI utilities come
            // from singletonCImpl.
            17 -> ConferenceSubdirectoryViewModel(
                application = AppModule_ProvideGsonFactory.provideApplication(
                    singletonCImpl.applicationContextModule,
                ),
                catalogRepository = singletonCImpl.provideCatalogRepositoryProvider.get() as CatalogRepository,
                navigationRepository = singletonCImpl.navigationRepositoryProvider.get() as NavigationRepository,
                analyticsUtil = singletonCImpl.analyticsUtil(),
                commonMenu = singletonCImpl.commonMenuProvider.get() as CommonMenu,
                shareUtil = singletonCImpl.shareUtilProvider.get() as ShareUtil,
                uriUtil = singletonCImpl.uriUtilProvider.get() as UriUtil,
                getConferenceSubdirectoryItemsUseCase = viewModelCImpl.getConferenceSubdirectoryItemsUseCase(),
                dispatcher = AppModule_ProvideGsonFactory.providesIODispatcher(),
                savedStateHandle = viewModelCImpl.savedStateHandle,
            )

            // Only a use case and the saved state handle are passed; the category subdirectory
            // gets no repositories directly.
            18 -> ContentCategorySubdirectoryViewModel(
                contentCategorySubdirectoryUiStateUseCase = viewModelCImpl.getContentCategorySubdirectoryUiStateUseCase(),
                savedStateHandle = viewModelCImpl.savedStateHandle,
            )

            // Takes the settings repository and the remote config and nothing else, with no saved
            // state handle.
            19 -> ContentDirectoryCategoryChildViewModel(
                settingsRepository = singletonCImpl.provideSettingsRepositoryProvider.get() as SettingsRepository,
                remoteConfig = singletonCImpl.remoteConfigProvider.get() as RemoteConfig,
            )

            // ContentDirectoryItemsViewModel gets no Application, dispatcher or scope. It gets the
            // WorkScheduler along with the content, download and settings repositories.
            20 -> ContentDirectoryItemsViewModel(
                contentRepository = singletonCImpl.provideContentRepositoryProvider.get() as ContentRepository,
                downloadRepository = singletonCImpl.downloadRepositoryProvider.get() as DownloadRepository,
                settingsRepository = singletonCImpl.provideSettingsRepositoryProvider.get() as SettingsRepository,
                uriUtil = singletonCImpl.uriUtilProvider.get() as UriUtil,
                workScheduler = singletonCImpl.workSchedulerProvider.get() as WorkScheduler,
                savedStateHandle = viewModelCImpl.savedStateHandle,
            )

            // Id 21 and id 22 take the same eight arguments in a different order. Because the
            // arguments are named, that difference has no effect.
            21 -> ContentDirectoryMusic123ViewModel(
                contentRepository = singletonCImpl.provideContentRepositoryProvider.get() as ContentRepository,
                catalogRepository = singletonCImpl.provideCatalogRepositoryProvider.get() as CatalogRepository,
                settingsRepository = singletonCImpl.provideSettingsRepositoryProvider.get() as SettingsRepository,
                downloadRepository = singletonCImpl.downloadRepositoryProvider.get() as DownloadRepository,
                uriUtil = singletonCImpl.uriUtilProvider.get() as UriUtil,
                mediaManager = singletonCImpl.mediaManagerProvider.get() as MediaManager,
                analyticsUtil = singletonCImpl.analyticsUtil(),
                savedStateHandle = viewModelCImpl.savedStateHandle,
            )

            // Same dependency set as id 21, passed to the alphabetical music directory instead of
            // the numbered one.
            22 -> ContentDirectoryMusicAbcViewModel(
                contentRepository = singletonCImpl.provideContentRepositoryProvider.get() as ContentRepository,
                catalogRepository = singletonCImpl.provideCatalogRepositoryProvider.get() as CatalogRepository,
                mediaManager = singletonCImpl.mediaManagerProvider.get() as MediaManager,
                settingsRepository = singletonCImpl.provideSettingsRepositoryProvider.get() as SettingsRepository,
                downloadRepository = singletonCImpl.downloadRepositoryProvider.get() as DownloadRepository,
                uriUtil = singletonCImpl.uriUtilProvider.get() as UriUtil,
                analyticsUtil = singletonCImpl.analyticsUtil(),
                savedStateHandle = viewModelCImpl.savedStateHandle,
            )

            // The music child view model depends only on the settings repository.
            23 -> ContentDirectoryMusicChildViewModel(
                settingsRepository = singletonCImpl.provideSettingsRepositoryProvider.get() as SettingsRepository,
            )

            // The topic category use case is passed to the parameter named data.
            24 -> ContentDirectoryTopicCategoryViewModel(
                data = viewModelCImpl.getContentDirectoryTopicCategoryUiStateUseCase(),
                savedStateHandle = viewModelCImpl.savedStateHandle,
            )

            // badgeRepository() and searchAssistantAccessUtil() are method calls on
            // singletonCImpl, not provider lookups. The download manager comes from
            // gLDownloadManagerProvider and is cast to GLDownloadManager.
            25 -> ContentDirectoryViewModel(
                application = AppModule_ProvideGsonFactory.provideApplication(
                    singletonCImpl.applicationContextModule,
                ),
                downloadManager = singletonCImpl.gLDownloadManagerProvider.get() as GLDownloadManager,
                commonMenu = singletonCImpl.commonMenuProvider.get() as CommonMenu,
                badgeRepository = singletonCImpl.badgeRepository(),
                catalogRepository = singletonCImpl.provideCatalogRepositoryProvider.get() as CatalogRepository,
                contentRepository = singletonCImpl.provideContentRepositoryProvider.get() as ContentRepository,
                navigationRepository = singletonCImpl.navigationRepositoryProvider.get() as NavigationRepository,
                screensRepository = singletonCImpl.screensRepositoryProvider.get() as ScreensRepository,
                settingsRepository = singletonCImpl.provideSettingsRepositoryProvider.get() as SettingsRepository,
                workScheduler = singletonCImpl.workSchedulerProvider.get() as WorkScheduler,
                analyticsUtil = singletonCImpl.analyticsUtil(),
                catalogAssetsUtil = singletonCImpl.catalogAssetsUtilProvider.get() as CatalogAssetsUtil,
                searchAssistantAccessUtil = singletonCImpl.searchAssistantAccessUtil(),
                shareUtil = singletonCImpl.shareUtilProvider.get() as ShareUtil,
                uriUtil = singletonCImpl.uriUtilProvider.get() as UriUtil,
                ioDispatcher = AppModule_ProvideGsonFactory.providesIODispatcher(),
                appScope = singletonCImpl.providesCoroutineScopeProvider.get() as CoroutineScope,
                savedStateHandle = viewModelCImpl.savedStateHandle,
            )

            // ContentSourceViewModel takes the Application, the content repository, the IO
            // dispatcher and the handle, and no scope.
            26 -> ContentSourceViewModel(
                application = AppModule_ProvideGsonFactory.provideApplication(
                    singletonCImpl.applicationContextModule,
                ),
                contentRepository = singletonCImpl.provideContentRepositoryProvider.get() as ContentRepository,
                ioDispatcher = AppModule_ProvideGsonFactory.providesIODispatcher(),
                savedStateHandle = viewModelCImpl.savedStateHandle,
            )

            // This view model gets both the media repository and the media manager, plus the
            // navigation and screens repositories. The shared scope is passed as appScope.
            27 -> ContentTopicSubdirectoryViewModel(
                commonMenu = singletonCImpl.commonMenuProvider.get() as CommonMenu,
                analyticsUtil = singletonCImpl.analyticsUtil(),
                contentRepository = singletonCImpl.provideContentRepositoryProvider.get() as ContentRepository,
                catalogRepository = singletonCImpl.provideCatalogRepositoryProvider.get() as CatalogRepository,
                mediaRepository = singletonCImpl.mediaRepositoryProvider.get() as MediaRepository,
                mediaManager = singletonCImpl.mediaManagerProvider.get() as MediaManager,
                navigationRepository = singletonCImpl.navigationRepositoryProvider.get() as NavigationRepository,
                screensRepository = singletonCImpl.screensRepositoryProvider.get() as ScreensRepository,
                workScheduler = singletonCImpl.workSchedulerProvider.get() as WorkScheduler,
                settingsRepository = singletonCImpl.provideSettingsRepositoryProvider.get() as SettingsRepository,
                ioDispatcher = AppModule_ProvideGsonFactory.providesIODispatcher(),
                appScope = singletonCImpl.providesCoroutineScopeProvider.get() as CoroutineScope,
                savedStateHandle = viewModelCImpl.savedStateHandle,
            )

            // ContentViewModel takes the longest argument list in this class. Seven sidebar use
            // cases and two media use cases come from viewModelCImpl, and pdfUtil comes from
            // viewModelCImpl.pdfUtil(). getSidebarFullRelatedContentUiStateUseCase is filled from
            // getSidebarRelatedContentUiStateUseCase(), and
            // getSidebarRelateUriContentUiStateUseCase from getSidebarUriContentUiStateUseCase().
            // CastShareUtil is constructed directly on each call, so every ContentViewModel gets
            // its own instance.
            28 -> ContentViewModel(
                analytics = singletonCImpl.provideAnalyticsProvider.get() as Analytics,
                application = AppModule_ProvideGsonFactory.provideApplication(
                    singletonCImpl.applicationContextModule,
                ),
                commonMenu = singletonCImpl.commonMenuProvider.get() as CommonMenu,
                annotationRepository = singletonCImpl.provideAnnotationRepositoryProvider.get() as AnnotationRepository,
                catalogRepository = singletonCImpl.provideCatalogRepositoryProvider.get() as CatalogRepository,
                contentRepository = singletonCImpl.provideContentRepositoryProvider.get() as ContentRepository,
                historyRepository = singletonCImpl.historyRepositoryProvider.get() as HistoryRepository,
                navigationRepository = singletonCImpl.navigationRepositoryProvider.get() as NavigationRepository,
                screensRepository = singletonCImpl.screensRepositoryProvider.get() as ScreensRepository,
                settingsRepository = singletonCImpl.provideSettingsRepositoryProvider.get() as SettingsRepository,
                devSettingsRepository = singletonCImpl.provideDevSettingsRepositoryProvider.get() as DevSettingsRepository,
                studyPlanRepository = singletonCImpl.provideStudyPlanRepositoryProvider.get() as StudyPlanRepository,
                mediaManager = singletonCImpl.mediaManagerProvider.get() as MediaManager,
                downloadManager = singletonCImpl.gLDownloadManagerProvider.get() as GLDownloadManager,
                annotationUiUtil = singletonCImpl.annotationUiUtilProvider.get() as AnnotationUiUtil,
                analyticsUtil = singletonCImpl.analyticsUtil(),
                catalogAssetsUtil = singletonCImpl.catalogAssetsUtilProvider.get() as CatalogAssetsUtil,
                mediaUtil = singletonCImpl.mediaUtilProvider.get() as MediaUtil,
                navigationUtil = singletonCImpl.navigationUtilProvider.get() as NavigationUtil,
                shareUtil = singletonCImpl.shareUtilProvider.get() as ShareUtil,
                sheetMusicTextUtil = singletonCImpl.sheetMusicTextUtilProvider.get() as SheetMusicTextUtil,
                sheetMusicUtil = singletonCImpl.sheetMusicUtilProvider.get() as SheetMusicUtil,
                json = singletonCImpl.provideJsonProvider.get() as Json,
                internalIntents = singletonCImpl.internalIntentsProvider.get() as InternalIntents,
                externalIntents = singletonCImpl.externalIntentsProvider.get() as ExternalIntents,
                workScheduler = singletonCImpl.workSchedulerProvider.get() as WorkScheduler,
                pdfUtil = viewModelCImpl.pdfUtil(),
                uriUtil = singletonCImpl.uriUtilProvider.get() as UriUtil,
                fileUtil = singletonCImpl.provideGLFileUtilProvider.get() as GLFileUtil,
                relatedContentRepository = singletonCImpl.relatedContentRepositoryProvider.get() as RelatedContentRepository,
                getMediaItemsUseCase = viewModelCImpl.getMediaItemsUseCase(),
                getStudyPlanMediaItemsUseCase = viewModelCImpl.getStudyPlanMediaItemsUseCase(),
                getSidebarAnnotationUiStateUseCase = viewModelCImpl.getSidebarAnnotationUiStateUseCase(),
                getSidebarAssociatedImageUiStateUseCase = viewModelCImpl.getSidebarAssociatedImageUiStateUseCase(),
                getSidebarAssociatedVideoUiStateUseCase = viewModelCImpl.getSidebarAssociatedVideoUiStateUseCase(),
                getSidebarFullRelatedContentUiStateUseCase = viewModelCImpl.getSidebarRelatedContentUiStateUseCase(),
                getSidebarRelatedContentItemUiStateUseCase = viewModelCImpl.getSidebarRelatedContentItemUiStateUseCase(),
                getSidebarRelateUriContentUiStateUseCase = viewModelCImpl.getSidebarUriContentUiStateUseCase(),
                appFonts = singletonCImpl.appFontsProvider.get() as AppFonts,
                searchAssistantAccessUtil = singletonCImpl.searchAssistantAccessUtil(),
                castShareUtil = CastShareUtil(
                    Contexts.getApplication(singletonCImpl.applicationContextModule.context),
                ),
                ioDispatcher = AppModule_ProvideGsonFactory.providesIODispatcher(),
                appScope = singletonCImpl.providesCoroutineScopeProvider.get() as CoroutineScope,
                savedStateHandle = viewModelCImpl.savedStateHandle,
            )

            // The WorkScheduler is passed here under the parameter name scheduler. The shared
            // scope goes to externalScope, and the handle comes from viewModelCImpl.
            29 -> CustomCollectionDirectoryViewModel(
                application = AppModule_ProvideGsonFactory.provideApplication(
                    singletonCImpl.applicationContextModule,
                ),
                commonMenu = singletonCImpl.commonMenuProvider.get() as CommonMenu,
                customCollectionRepository = singletonCImpl.provideCustomCollectionRepositoryProvider.get() as CustomCollectionRepository,
                downloadRepository = singletonCImpl.downloadRepositoryProvider.get() as DownloadRepository,
                screensRepository = singletonCImpl.screensRepositoryProvider.get() as ScreensRepository,
                catalogAssetsUtil = singletonCImpl.catalogAssetsUtilProvider.get() as CatalogAssetsUtil,
                shareUtil = singletonCImpl.shareUtilProvider.get() as ShareUtil,
                uriUtil = singletonCImpl.uriUtilProvider.get() as UriUtil,
                scheduler = singletonCImpl.workSchedulerProvider.get() as WorkScheduler,
                analyticsUtil = singletonCImpl.analyticsUtil(),
                settingsRepository = singletonCImpl.provideSettingsRepositoryProvider.get() as SettingsRepository,
                ioDispatcher = AppModule_ProvideGsonFactory.providesIODispatcher(),
                externalScope = singletonCImpl.providesCoroutineScopeProvider.get() as CoroutineScope,
                savedStateHandle = viewModelCImpl.savedStateHandle,
            )

            // The custom collection repository is passed to the parameter named
            // customCollectionsRepository. There is no saved state handle for this screen.
            30 -> CustomCollectionsViewModel(
                application = AppModule_ProvideGsonFactory.provideApplication(
                    singletonCImpl.applicationContextModule,
                ),
                screensRepository = singletonCImpl.screensRepositoryProvider.get() as ScreensRepository,
                customCollectionsRepository = singletonCImpl.provideCustomCollectionRepositoryProvider.get() as CustomCollectionRepository,
                catalogAssetsUtil = singletonCImpl.catalogAssetsUtilProvider.get() as CatalogAssetsUtil,
                ioDispatcher = AppModule_ProvideGsonFactory.providesIODispatcher(),
                externalScope = singletonCImpl.providesCoroutineScopeProvider.get() as CoroutineScope,
                settingsRepository = singletonCImpl.provideSettingsRepositoryProvider.get() as SettingsRepository,
            )

            // The developer annotation settings get both the user and developer settings
            // repositories and the scheduler, but no dispatcher.
            31 -> DevAnnotationSettingsViewModel(
                application = AppModule_ProvideGsonFactory.provideApplication(
                    singletonCImpl.applicationContextModule,
                ),
                settingsRepository = singletonCImpl.provideSettingsRepositoryProvider.get() as SettingsRepository,
                devSettingsRepository = singletonCImpl.provideDevSettingsRepositoryProvider.get() as DevSettingsRepository,
                annotationRepository = singletonCImpl.provideAnnotationRepositoryProvider.get() as AnnotationRepository,
                scheduler = singletonCImpl.workSchedulerProvider.get() as WorkScheduler,
            )

            // Only the authentication manager is passed to the developer authentication settings.
            32 -> DevAuthenticationSettingsViewModel(
                authenticationManager = singletonCImpl.provideAuthenticationManagerProvider.get() as AuthenticationManager,
            )

            // The banner developer settings get the scheduler and the developer settings
            // repository.
            33 -> DevBannerSettingsViewModel(
                scheduler = singletonCImpl.workSchedulerProvider.get() as WorkScheduler,
                devSettingsRepository = singletonCImpl.provideDevSettingsRepositoryProvider.get() as DevSettingsRepository,
            )

            // The developer settings repository is the only dependency of this view model.
            34 -> DevComeFollowMeSettingsViewModel(
                devSettingsRepository = singletonCImpl.provideDevSettingsRepositoryProvider.get() as DevSettingsRepository,
            )

            // Takes the Application, both settings repositories, the catalog assets util and the
            // shared scope as externalScope. It gets no dispatcher.
            35 -> DevContentSettingsViewModel(
                application = AppModule_ProvideGsonFactory.provideApplication(
                    singletonCImpl.applicationContextModule,
                ),
                settingsRepository = singletonCImpl.provideSettingsRepositoryProvider.get() as SettingsRepository,
                devSettingsRepository = singletonCImpl.provideDevSettingsRepositoryProvider.get() as DevSettingsRepository,
                catalogAssetsUtil = singletonCImpl.catalogAssetsUtilProvider.get() as CatalogAssetsUtil,
                externalScope = singletonCImpl.providesCoroutineScopeProvider.get() as CoroutineScope,
            )

            // The developer environment settings get the download manager and scheduler, together
            // with the IO dispatcher and the shared scope.
            36 -> DevEnvironmentSettingsViewModel(
                devSettingsRepository = singletonCImpl.provideDevSettingsRepositoryProvider.get() as DevSettingsRepository,
                downloadManager = singletonCImpl.gLDownloadManagerProvider.get() as GLDownloadManager,
                scheduler = singletonCImpl.workSchedulerProvider.get() as WorkScheduler,
                ioDispatcher = AppModule_ProvideGsonFactory.providesIODispatcher(),
                externalScope = singletonCImpl.providesCoroutineScopeProvider.get() as CoroutineScope,
            )

            // The developer settings repository is the only dependency of this view model.
            37 -> DevImageOfTheWeekSettingsViewModel(
                devSettingsRepository = singletonCImpl.provideDevSettingsRepositoryProvider.get() as DevSettingsRepository,
            )

            // The developer image settings receive only the ImageService from
            // provideImageServiceProvider.
            38 -> DevImagesSettingsViewModel(
                imageService = singletonCImpl.provideImageServiceProvider.get() as ImageService,
            )

            // Depends only on the user settings repository, not on the developer one.
            39 -> DevLiteOtherSettingsViewModel(
                settingsRepository = singletonCImpl.provideSettingsRepositoryProvider.get() as SettingsRepository,
            )

            // Depends only on the developer settings repository.
            40 -> DevNoteEditorSettingsViewModel(
                devSettingsRepository = singletonCImpl.provideDevSettingsRepositoryProvider.get() as DevSettingsRepository,
            )

            // Each of the eleven notification objects comes from its own singletonCImpl provider
            // and is cast to its class. Catalog, language and banner repositories, the scheduler
            // and the shared scope are also passed.
            41 -> DevNotificationSettingsViewModel(
                application = AppModule_ProvideGsonFactory.provideApplication(
                    singletonCImpl.applicationContextModule,
                ),
                verseQuoteOfTheDayNotification = singletonCImpl.verseQuoteOfTheDayNotificationProvider.get() as VerseQuoteOfTheDayNotification,
                prayerStudyNotification = singletonCImpl.prayerStudyNotificationProvider.get() as PrayerStudyNotification,
                newContentNotification = singletonCImpl.newContentNotificationProvider.get() as NewContentNotification,
                hymnsAdminNotification = singletonCImpl.hymnsAdminNotificationProvider.get() as HymnsAdminNotification,
                eldersQuorumAdminNotification = singletonCImpl.eldersQuorumAdminNotificationProvider.get() as EldersQuorumAdminNotification,
                reliefSocietyAdminNotification = singletonCImpl.reliefSocietyAdminNotificationProvider.get() as ReliefSocietyAdminNotification,
                eldersQuorumMemberNotification = singletonCImpl.eldersQuorumMemberNotificationProvider.get() as EldersQuorumMemberNotification,
                reliefSocietyMemberNotification = singletonCImpl.reliefSocietyMemberNotificationProvider.get() as ReliefSocietyMemberNotification,
                bannerEventNotification = singletonCImpl.bannerEventNotificationProvider.get() as BannerEventNotification,
                bannerFeatureNotification = singletonCImpl.bannerFeatureNotificationProvider.get() as BannerFeatureNotification,
                tipOfTheWeekNotification = singletonCImpl.tipOfTheWeekNotificationProvider.get() as TipOfTheWeekNotification,
                catalogRepository = singletonCImpl.provideCatalogRepositoryProvider.get() as CatalogRepository,
                languageRepository = singletonCImpl.languageRepositoryProvider.get() as LanguageRepository,
                bannerRepository = singletonCImpl.bannerRepositoryProvider.get() as BannerRepository,
                scheduler = singletonCImpl.workSchedulerProvider.get() as WorkScheduler,
                externalScope = singletonCImpl.providesCoroutineScopeProvider.get() as CoroutineScope,
            )

            // sharedWithMeRepository, the daily study streak service and badgeRepository() are all
            // passed here. searchAssistantAccessUtil() is a method call, as at id 25.
            42 -> DevOtherSettingsViewModel(
                application = AppModule_ProvideGsonFactory.provideApplication(
                    singletonCImpl.applicationContextModule,
                ),
                settingsRepository = singletonCImpl.provideSettingsRepositoryProvider.get() as SettingsRepository,
                devSettingsRepository = singletonCImpl.provideDevSettingsRepositoryProvider.get() as DevSettingsRepository,
                screensRepository = singletonCImpl.screensRepositoryProvider.get() as ScreensRepository,
                sharedWithMeRepository = singletonCImpl.provideSharedWithMeRepositoryProvider.get() as SharedWithMeRepository,
                badgeRepository = singletonCImpl.badgeRepository(),
                dailyStudyStreakService = singletonCImpl.getDailyStudyStreakServiceProvider.get() as DailyStudyStreakService,
                scheduler = singletonCImpl.workSchedulerProvider.get() as WorkScheduler,
                searchAssistantAccessUtil = singletonCImpl.searchAssistantAccessUtil(),
            )

            // The HttpClient comes from getCdnServiceClientProvider. The GL file util is passed to
            // the parameter named provideGLFileUtil, and the user data database is passed directly
            // rather than through a repository.
            43 -> DevPreviewsSettingsViewModel(
                devSettingsRepository = singletonCImpl.provideDevSettingsRepositoryProvider.get() as DevSettingsRepository,
                userDataDatabase = singletonCImpl.provideUserDataDatabaseProvider.get() as UserDataDatabase,
                scheduler = singletonCImpl.workSchedulerProvider.get() as WorkScheduler,
                fileSystem = singletonCImpl.provideFilesystemProvider.get() as FileSystem,
                provideGLFileUtil = singletonCImpl.provideGLFileUtilProvider.get() as GLFileUtil,
                patriarchalBlessingUtil = singletonCImpl.patriarchalBlessingUtilProvider.get() as PatriarchalBlessingUtil,
                httpClient = singletonCImpl.getCdnServiceClientProvider.get() as HttpClient,
            )

            // Depends only on the developer settings repository.
            44 -> DevSearchSettingsViewModel(
                devSettingsRepository = singletonCImpl.provideDevSettingsRepositoryProvider.get() as DevSettingsRepository,
            )

            // Takes FirebaseFirestore from provideFirestoreMobileServicesProvider and FirebaseAuth
            // from provideAuthMobileServicesProvider. The value of environmentProvider is cast to
            // EnvironmentProvider, and unitProgramRepository() is a method call.
            45 -> DevUnitProgramSettingsViewModel(
                application = AppModule_ProvideGsonFactory.provideApplication(
                    singletonCImpl.applicationContextModule,
                ),
                scheduler = singletonCImpl.workSchedulerProvider.get() as WorkScheduler,
                devSettingsRepository = singletonCImpl.provideDevSettingsRepositoryProvider.get() as DevSettingsRepository,
                settingsRepository = singletonCImpl.provideSettingsRepositoryProvider.get() as SettingsRepository,
                unitProgramRepository = singletonCImpl.unitProgramRepository(),
                environmentProvider = singletonCImpl.environmentProvider.get() as EnvironmentProvider,
                firestore = singletonCImpl.provideFirestoreMobileServicesProvider.get() as FirebaseFirestore,
                firebaseAuth = singletonCImpl.provideAuthMobileServicesProvider.get() as FirebaseAuth,
                ioDispatcher = AppModule_ProvideGsonFactory.providesIODispatcher(),
                externalScope = singletonCImpl.providesCoroutineScopeProvider.get() as CoroutineScope,
            )

            // Receives both databases directly: the content database repository and the GlDatabase
            // from provideGlDatabaseProvider. It also gets the IO dispatcher and the shared scope.
            46 -> DevVersionsSettingsViewModel(
                settingsRepository = singletonCImpl.provideSettingsRepositoryProvider.get() as SettingsRepository,
                devSettingsRepository = singletonCImpl.provideDevSettingsRepositoryProvider.get() as DevSettingsRepository,
                contentDatabaseRepository = singletonCImpl.provideContentDatabaseRepositoryProvider.get() as ContentDatabaseRepository,
                glDatabase = singletonCImpl.provideGlDatabaseProvider.get() as GlDatabase,
                catalogAssetsUtil = singletonCImpl.catalogAssetsUtilProvider.get() as CatalogAssetsUtil,
                ioDispatcher = AppModule_ProvideGsonFactory.providesIODispatcher(),
                externalScope = singletonCImpl.providesCoroutineScopeProvider.get() as CoroutineScope,
            )

            // The downloaded media items use case comes from viewModelCImpl. The media manager,
            // media util and internal intents come from singletonCImpl.
            47 -> DownloadedMediaItemsViewModel(
                application = AppModule_ProvideGsonFactory.provideApplication(
                    singletonCImpl.applicationContextModule,
                ),
                settingsRepository = singletonCImpl.provideSettingsRepositoryProvider.get() as SettingsRepository,
                downloadRepository = singletonCImpl.downloadRepositoryProvider.get() as DownloadRepository,
                contentRepository = singletonCImpl.provideContentRepositoryProvider.get() as ContentRepository,
                mediaManager = singletonCImpl.mediaManagerProvider.get() as MediaManager,
                mediaUtil = singletonCImpl.mediaUtilProvider.get() as MediaUtil,
                internalIntents = singletonCImpl.internalIntentsProvider.get() as InternalIntents,
                getDownloadedMediaItemsUseCase = viewModelCImpl.getDownloadedMediaItemsUseCase(),
                ioDispatcher = AppModule_ProvideGsonFactory.providesIODispatcher(),
                externalScope = singletonCImpl.providesCoroutineScopeProvider.get() as CoroutineScope,
                savedStateHandle = viewModelCImpl.savedStateHandle,
            )

            // The downloaded media overview gets only its use case.
            48 -> DownloadedMediaViewModel(
                getDownloadedMediaUiStateUseCase = viewModelCImpl.getDownloadedMediaUiStateUseCase(),
            )

            // The handle is listed first, which has no effect because the arguments are named.
            49 -> EQRSLessonAdminBrowserOtherItemsScreenViewModel(
                savedStateHandle = viewModelCImpl.savedStateHandle,
                getEQRSLessonAdminOtherItemsUiStateUseCase = viewModelCImpl.getEQRSLessonAdminOtherItemsUiStateUseCase(),
            )

            // Two use cases come from viewModelCImpl. The first comes from the same method that id
            // 11 uses.
            50 -> EQRSLessonAdminBrowserViewModel(
                catalogBrowserComposeContentUiStateUseCase = viewModelCImpl.getCatalogBrowserComposeContentUiStateUseCase(),
                eqrsLessonAdminBrowserUiStateUseCase = viewModelCImpl.getEQRSLessonAdminBrowserUiStateUseCase(),
                savedStateHandle = viewModelCImpl.savedStateHandle,
            )

            // The general conference util comes from a provider. unitProgramRepository() is a
            // method call, as in every branch that passes it.
            51 -> EQRSLessonAdminViewModel(
                application = AppModule_ProvideGsonFactory.provideApplication(
                    singletonCImpl.applicationContextModule,
                ),
                generalConferenceUtil = singletonCImpl.generalConferenceUtilProvider.get() as GeneralConferenceUtil,
                catalogRepository = singletonCImpl.provideCatalogRepositoryProvider.get() as CatalogRepository,
                contentRepository = singletonCImpl.provideContentRepositoryProvider.get() as ContentRepository,
                languageRepository = singletonCImpl.languageRepositoryProvider.get() as LanguageRepository,
                unitProgramRepository = singletonCImpl.unitProgramRepository(),
                uriUtil = singletonCImpl.uriUtilProvider.get() as UriUtil,
                savedStateHandle = viewModelCImpl.savedStateHandle,
            )

            // The playlist editor gets only its use case and the handle.
            52 -> EditPlaylistViewModel(
                editPlaylistUiStateUseCase = viewModelCImpl.getEditPlaylistUiStateUseCase(),
                savedStateHandle = viewModelCImpl.savedStateHandle,
            )

            // The view-all lesson screen gets the general conference util. The single-week screen
            // at id 54 does not.
            53 -> EldersQuorumAndReliefSocietyLessonViewAllViewModel(
                application = AppModule_ProvideGsonFactory.provideApplication(
                    singletonCImpl.applicationContextModule,
                ),
                unitProgramRepository = singletonCImpl.unitProgramRepository(),
                navigationUtil = singletonCImpl.navigationUtilProvider.get() as NavigationUtil,
                generalConferenceUtil = singletonCImpl.generalConferenceUtilProvider.get() as GeneralConferenceUtil,
                savedStateHandle = viewModelCImpl.savedStateHandle,
            )

            // Same as id 53 without the general conference util.
            54 -> EldersQuorumAndReliefSocietyLessonViewSingleViewModel(
                application = AppModule_ProvideGsonFactory.provideApplication(
                    singletonCImpl.applicationContextModule,
                ),
                unitProgramRepository = singletonCImpl.unitProgramRepository(),
                navigationUtil = singletonCImpl.navigationUtilProvider.get() as NavigationUtil,
                savedStateHandle = viewModelCImpl.savedStateHandle,
            )

            // A FeaturedStudyPlansRepository is passed to the parameter named
            // getFeaturedStudyPlansRepository. The network util and study plan util also come from
            // singletonCImpl.
            55 -> FeaturedStudyPlanDetailsViewModel(
                analytics = singletonCImpl.provideAnalyticsProvider.get() as Analytics,
                catalogRepository = singletonCImpl.provideCatalogRepositoryProvider.get() as CatalogRepository,
                getFeaturedStudyPlansRepository = singletonCImpl.featuredStudyPlansRepositoryProvider.get() as FeaturedStudyPlansRepository,
                studyPlanUtil = singletonCImpl.studyPlanUtilProvider.get() as StudyPlanUtil,
                networkUtil = singletonCImpl.networkUtilProvider.get() as NetworkUtil,
                uriUtil = singletonCImpl.uriUtilProvider.get() as UriUtil,
                savedStateHandle = viewModelCImpl.savedStateHandle,
            )

            // The featured plans list gets its use case and the handle.
            56 -> FeaturedStudyPlansViewModel(
                getFeaturedStudyPlansUiStateUseCase = viewModelCImpl.getFeaturedStudyPlansUiStateUseCase(),
                savedStateHandle = viewModelCImpl.savedStateHandle,
            )

            // Identical services to id 100. Here the Application comes from provideApplication and
            // the scope is named appScope.
            57 -> FolderItemsReorderViewModel(
                application = AppModule_ProvideGsonFactory.provideApplication(
                    singletonCImpl.applicationContextModule,
                ),
                annotationRepository = singletonCImpl.provideAnnotationRepositoryProvider.get() as AnnotationRepository,
                screensRepository = singletonCImpl.screensRepositoryProvider.get() as ScreensRepository,
                settingsRepository = singletonCImpl.provideSettingsRepositoryProvider.get() as SettingsRepository,
                analyticsUtil = singletonCImpl.analyticsUtil(),
                annotatedStringUtil = singletonCImpl.annotatedStringUtilProvider.get() as AnnotatedStringUtil,
                commonMenu = singletonCImpl.commonMenuProvider.get() as CommonMenu,
                ioDispatcher = AppModule_ProvideGsonFactory.providesIODispatcher(),
                appScope = singletonCImpl.providesCoroutineScopeProvider.get() as CoroutineScope,
                savedStateHandle = viewModelCImpl.savedStateHandle,
            )

            // Identical services to id 101, with the same two differences as id 57.
            58 -> FolderItemsViewModel(
                application = AppModule_ProvideGsonFactory.provideApplication(
                    singletonCImpl.applicationContextModule,
                ),
                annotationRepository = singletonCImpl.provideAnnotationRepositoryProvider.get() as AnnotationRepository,
                screensRepository = singletonCImpl.screensRepositoryProvider.get() as ScreensRepository,
                settingsRepository = singletonCImpl.provideSettingsRepositoryProvider.get() as SettingsRepository,
                analyticsUtil = singletonCImpl.analyticsUtil(),
                annotatedStringUtil = singletonCImpl.annotatedStringUtilProvider.get() as AnnotatedStringUtil,
                commonMenu = singletonCImpl.commonMenuProvider.get() as CommonMenu,
                ioDispatcher = AppModule_ProvideGsonFactory.providesIODispatcher(),
                appScope = singletonCImpl.providesCoroutineScopeProvider.get() as CoroutineScope,
                savedStateHandle = viewModelCImpl.savedStateHandle,
            )

            // FoldersViewModel takes Analytics and the WorkScheduler. It gets neither
            // analyticsUtil nor annotatedStringUtil.
            59 -> FoldersViewModel(
                analytics = singletonCImpl.provideAnalyticsProvider.get() as Analytics,
                annotationRepository = singletonCImpl.provideAnnotationRepositoryProvider.get() as AnnotationRepository,
                application = AppModule_ProvideGsonFactory.provideApplication(
                    singletonCImpl.applicationContextModule,
                ),
                screensRepository = singletonCImpl.screensRepositoryProvider.get() as ScreensRepository,
                settingsRepository = singletonCImpl.provideSettingsRepositoryProvider.get() as SettingsRepository,
                commonMenu = singletonCImpl.commonMenuProvider.get() as CommonMenu,
                workScheduler = singletonCImpl.workSchedulerProvider.get() as WorkScheduler,
                ioDispatcher = AppModule_ProvideGsonFactory.providesIODispatcher(),
                appScope = singletonCImpl.providesCoroutineScopeProvider.get() as CoroutineScope,
                savedStateHandle = viewModelCImpl.savedStateHandle,
            )

            // The help search screen gets only its use case and the handle.
            60 -> HelpSearchViewModel(
                helpSearchUiStateUseCase = viewModelCImpl.getHelpSearchUiStateUseCase(),
                savedStateHandle = viewModelCImpl.savedStateHandle,
            )

            // The help tip pager gets only its use case and the handle.
            61 -> HelpTipPagerViewModel(
                helpTipPagerUiStateUseCase = viewModelCImpl.getHelpTipPagerUiStateUseCase(),
                savedStateHandle = viewModelCImpl.savedStateHandle,
            )

            // HelpViewModel gets GLNetworkUtil from gLNetworkUtilProvider and both intent helpers.
            // It has no handle or dispatcher.
            62 -> HelpViewModel(
                application = AppModule_ProvideGsonFactory.provideApplication(
                    singletonCImpl.applicationContextModule,
                ),
                languageRepository = singletonCImpl.languageRepositoryProvider.get() as LanguageRepository,
                mediaManager = singletonCImpl.mediaManagerProvider.get() as MediaManager,
                gLNetworkUtil = singletonCImpl.gLNetworkUtilProvider.get() as GLNetworkUtil,
                mediaUtil = singletonCImpl.mediaUtilProvider.get() as MediaUtil,
                externalIntents = singletonCImpl.externalIntentsProvider.get() as ExternalIntents,
                internalIntents = singletonCImpl.internalIntentsProvider.get() as InternalIntents,
                helpUiStateUseCase = viewModelCImpl.getHelpUiStateUseCase(),
            )

            // HistoryViewModel receives its use case and the shared scope as externalScope, with
            // no handle.
            63 -> HistoryViewModel(
                historyUiStateUseCase = viewModelCImpl.getHistoryUiStateUseCase(),
                externalScope = singletonCImpl.providesCoroutineScopeProvider.get() as CoroutineScope,
            )

            // HomeEditViewModel gets the home screen repository and the patriarchal blessing util.
            // The shared scope is passed as appScope.
            64 -> HomeEditViewModel(
                analytics = singletonCImpl.provideAnalyticsProvider.get() as Analytics,
                analyticsUtil = singletonCImpl.analyticsUtil(),
                homeScreenRepository = singletonCImpl.homeScreenRepositoryProvider.get() as HomeScreenRepository,
                devSettingsRepository = singletonCImpl.provideDevSettingsRepositoryProvider.get() as DevSettingsRepository,
                unitProgramRepository = singletonCImpl.unitProgramRepository(),
                patriarchalBlessingUtil = singletonCImpl.patriarchalBlessingUtilProvider.get() as PatriarchalBlessingUtil,
                ioDispatcher = AppModule_ProvideGsonFactory.providesIODispatcher(),
                appScope = singletonCImpl.providesCoroutineScopeProvider.get() as CoroutineScope,
            )

            // The startup util comes from startupUtilProvider, and the home state comes through
            // the use case from viewModelCImpl.
            65 -> HomeViewModel(
                application = AppModule_ProvideGsonFactory.provideApplication(
                    singletonCImpl.applicationContextModule,
                ),
                languageRepository = singletonCImpl.languageRepositoryProvider.get() as LanguageRepository,
                screensRepository = singletonCImpl.screensRepositoryProvider.get() as ScreensRepository,
                settingsRepository = singletonCImpl.provideSettingsRepositoryProvider.get() as SettingsRepository,
                catalogAssetsUtil = singletonCImpl.catalogAssetsUtilProvider.get() as CatalogAssetsUtil,
                startupUtil = singletonCImpl.startupUtilProvider.get() as StartupUtil,
                getHomeUiStateUseCase = viewModelCImpl.getHomeUiStateUseCase(),
                ioDispatcher = AppModule_ProvideGsonFactory.providesIODispatcher(),
                externalScope = singletonCImpl.providesCoroutineScopeProvider.get() as CoroutineScope,
            )

            // The image of the week details screen gets its use case and the handle.
            66 -> ImageOfTheWeekDetailsViewModel(
                imageOfTheWeekDetailsUiStateUseCase = viewModelCImpl.getImageOfTheWeekDetailsUiStateUseCase(),
                savedStateHandle = viewModelCImpl.savedStateHandle,
            )

            // The image viewer gets the handle first and then its use case; the order has no
            // effect because the arguments are named.
            67 -> ImageViewerViewModel(
                savedStateHandle = viewModelCImpl.savedStateHandle,
                imageViewerUiStateUseCase = viewModelCImpl.getImageViewerUiStateUseCase(),
            )

            // LanguageSelectionViewModel gets both catalog repositories, the navigation and
            // network utils, and the shared scope, but no dispatcher.
            68 -> LanguageSelectionViewModel(
                catalogRepository = singletonCImpl.provideCatalogRepositoryProvider.get() as CatalogRepository,
                downloadCatalogRepository = singletonCImpl.provideDownloadCatalogRepositoryProvider.get() as DownloadCatalogRepository,
                languageRepository = singletonCImpl.languageRepositoryProvider.get() as LanguageRepository,
                screensRepository = singletonCImpl.screensRepositoryProvider.get() as ScreensRepository,
                navigationUtil = singletonCImpl.navigationUtilProvider.get() as NavigationUtil,
                networkUtil = singletonCImpl.networkUtilProvider.get() as NetworkUtil,
                catalogAssetsUtil = singletonCImpl.catalogAssetsUtilProvider.get() as CatalogAssetsUtil,
                externalScope = singletonCImpl.providesCoroutineScopeProvider.get() as CoroutineScope,
                savedStateHandle = viewModelCImpl.savedStateHandle,
            )

            // LinkDialogViewModel gets the citation util and the content renderer along with
            // search and history services. It has no dispatcher, scope or handle.
            69 -> LinkDialogViewModel(
                application = AppModule_ProvideGsonFactory.provideApplication(
                    singletonCImpl.applicationContextModule,
                ),
                annotationRepository = singletonCImpl.provideAnnotationRepositoryProvider.get() as AnnotationRepository,
                catalogRepository = singletonCImpl.provideCatalogRepositoryProvider.get() as CatalogRepository,
                contentRepository = singletonCImpl.provideContentRepositoryProvider.get() as ContentRepository,
                downloadCatalogRepository = singletonCImpl.provideDownloadCatalogRepositoryProvider.get() as DownloadCatalogRepository,
                historyRepository = singletonCImpl.historyRepositoryProvider.get() as HistoryRepository,
                languageRepository = singletonCImpl.languageRepositoryProvider.get() as LanguageRepository,
                searchRepository = singletonCImpl.searchRepositoryProvider.get() as SearchRepository,
                catalogAssetsUtil = singletonCImpl.catalogAssetsUtilProvider.get() as CatalogAssetsUtil,
                citationUtil = singletonCImpl.provideCitationUtilProvider.get() as CitationUtil,
                contentRenderer = singletonCImpl.contentRendererProvider.get() as ContentRenderer,
                searchUtil = singletonCImpl.searchUtilProvider.get() as SearchUtil,
            )

            // The about util comes from a provider whose name contains dollar signs, so it has to
            // be written in backticks. MainViewModel gets both dispatchers, the anchored media
            // player use case and the media items use case.
            70 -> MainViewModel(
                aboutUtil = singletonCImpl.`provideAboutUtil$app_releaseProvider`.get() as AboutUtil,
                analytics = singletonCImpl.provideAnalyticsProvider.get() as Analytics,
                analyticsUtil = singletonCImpl.analyticsUtil(),
                application = AppModule_ProvideGsonFactory.provideApplication(
                    singletonCImpl.applicationContextModule,
                ),
                catalogRepository = singletonCImpl.provideCatalogRepositoryProvider.get() as CatalogRepository,
                devModeUtil = singletonCImpl.devModeUtilProvider.get() as DevModeUtil,
                languageRepository = singletonCImpl.languageRepositoryProvider.get() as LanguageRepository,
                mediaRepository = singletonCImpl.mediaRepositoryProvider.get() as MediaRepository,
                screensRepository = singletonCImpl.screensRepositoryProvider.get() as ScreensRepository,
                settingsRepository = singletonCImpl.provideSettingsRepositoryProvider.get() as SettingsRepository,
                streaksRepository = singletonCImpl.streaksRepositoryProvider.get() as StreaksRepository,
                mediaUtil = singletonCImpl.mediaUtilProvider.get() as MediaUtil,
                navigationUtil = singletonCImpl.navigationUtilProvider.get() as NavigationUtil,
                networkUtil = singletonCImpl.networkUtilProvider.get() as NetworkUtil,
                shareUtil = singletonCImpl.shareUtilProvider.get() as ShareUtil,
                startupUtil = singletonCImpl.startupUtilProvider.get() as StartupUtil,
                scheduler = singletonCImpl.workSchedulerProvider.get() as WorkScheduler,
                downloadManager = singletonCImpl.gLDownloadManagerProvider.get() as GLDownloadManager,
                mediaManager = singletonCImpl.mediaManagerProvider.get() as MediaManager,
                externalIntents = singletonCImpl.externalIntentsProvider.get() as ExternalIntents,
                getAnchoredMediaPlayerUiStateUseCase = viewModelCImpl.getAnchoredMediaPlayerUiStateUseCase(),
                getMediaItemsUseCase = viewModelCImpl.getMediaItemsUseCase(),
                ioDispatcher = AppModule_ProvideGsonFactory.providesIODispatcher(),
                mainDispatcher = AppModule_ProvideGsonFactory.providesMainDispatcher(),
                externalScope = singletonCImpl.providesCoroutineScopeProvider.get() as CoroutineScope,
                savedStateHandle = viewModelCImpl.savedStateHandle,
            )

            // The use case goes to the parameter named useCase.
            71 -> MusicAccompanistViewModel(
                useCase = viewModelCImpl.getMusicAccompanistUiStateUseCase(),
                savedStateHandle = viewModelCImpl.savedStateHandle,
            )

            // The IO dispatcher is passed as iODispatcher. The study plan UI util and the alarm
            // reminder utils come from singletonCImpl.
            72 -> MyCompletedPlansChildViewModel(
                studyPlanRepository = singletonCImpl.provideStudyPlanRepositoryProvider.get() as StudyPlanRepository,
                studyPlanUiUtil = singletonCImpl.studyPlanUiUtilProvider.get() as StudyPlanUiUtil,
                systemAlarmReminderUtils = singletonCImpl.systemAlarmReminderUtilsProvider.get() as SystemAlarmReminderUtils,
                scheduler = singletonCImpl.workSchedulerProvider.get() as WorkScheduler,
                iODispatcher = AppModule_ProvideGsonFactory.providesIODispatcher(),
                externalScope = singletonCImpl.providesCoroutineScopeProvider.get() as CoroutineScope,
                savedStateHandle = viewModelCImpl.savedStateHandle,
            )

            // Same set as id 72, plus Analytics and the Come Follow Me util.
            73 -> MyStudyPlansChildViewModel(
                analytics = singletonCImpl.provideAnalyticsProvider.get() as Analytics,
                studyPlanRepository = singletonCImpl.provideStudyPlanRepositoryProvider.get() as StudyPlanRepository,
                studyPlanUiUtil = singletonCImpl.studyPlanUiUtilProvider.get() as StudyPlanUiUtil,
                comeFollowMeUtil = singletonCImpl.comeFollowMeUtilProvider.get() as ComeFollowMeUtil,
                systemAlarmReminderUtils = singletonCImpl.systemAlarmReminderUtilsProvider.get() as SystemAlarmReminderUtils,
                scheduler = singletonCImpl.workSchedulerProvider.get() as WorkScheduler,
                iODispatcher = AppModule_ProvideGsonFactory.providesIODispatcher(),
                externalScope = singletonCImpl.providesCoroutineScopeProvider.get() as CoroutineScope,
                savedStateHandle = viewModelCImpl.savedStateHandle,
            )

            // NavResultViewModel takes no arguments, so each call returns a new instance with
            // nothing injected.
            74 -> NavResultViewModel()

            // badgeRepository() is a method call. The IO dispatcher is passed as dispatcher.
            75 -> NewContentViewModel(
                application = AppModule_ProvideGsonFactory.provideApplication(
                    singletonCImpl.applicationContextModule,
                ),
                languageRepository = singletonCImpl.languageRepositoryProvider.get() as LanguageRepository,
                languageNotificationRepository = singletonCImpl.languageNotificationRepositoryProvider.get() as LanguageNotificationRepository,
                badgeRepository = singletonCImpl.badgeRepository(),
                dispatcher = AppModule_ProvideGsonFactory.providesIODispatcher(),
            )

            // The note editor use case goes to the parameter named util. $5 calls the same
            // viewModelCImpl method for the dialog variant.
            76 -> NoteEditorScreenViewModel(
                savedStateHandle = viewModelCImpl.savedStateHandle,
                util = viewModelCImpl.getNoteEditorUiStateUseCase(),
            )

            // NotificationsViewModel gets the IO dispatcher but no scope and no handle.
            77 -> NotificationsViewModel(
                application = AppModule_ProvideGsonFactory.provideApplication(
                    singletonCImpl.applicationContextModule,
                ),
                languageRepository = singletonCImpl.languageRepositoryProvider.get() as LanguageRepository,
                settingsRepository = singletonCImpl.provideSettingsRepositoryProvider.get() as SettingsRepository,
                unitProgramRepository = singletonCImpl.unitProgramRepository(),
                ioDispatcher = AppModule_ProvideGsonFactory.providesIODispatcher(),
            )

            // The handle is listed before the use case.
            78 -> PatriarchalBlessingListViewModel(
                savedStateHandle = viewModelCImpl.savedStateHandle,
                patriarchalBlessingListUiStateUseCase = viewModelCImpl.getPatriarchalBlessingListUiStateUseCase(),
            )

            // The PDF viewer also gets the patriarchal blessing util from singletonCImpl. The text
            // viewer at id 80 does not.
            79 -> PatriarchalBlessingPdfViewerViewModel(
                patriarchalBlessingPdfViewerUiStateUseCase = viewModelCImpl.getPatriarchalBlessingPdfViewerUiStateUseCase(),
                patriarchalBlessingUtil = singletonCImpl.patriarchalBlessingUtilProvider.get() as PatriarchalBlessingUtil,
                savedStateHandle = viewModelCImpl.savedStateHandle,
            )

            // Only the use case and the handle are passed.
            80 -> PatriarchalBlessingTextViewerViewModel(
                patriarchalBlessingTextViewerUiStateUseCase = viewModelCImpl.getPatriarchalBlessingTextViewerUiStateUseCase(),
                savedStateHandle = viewModelCImpl.savedStateHandle,
            )

            // The playlist preview gets its use case and the handle.
            81 -> PlaylistPreviewViewModel(
                playlistPreviewUiStateUseCase = viewModelCImpl.getPlaylistPreviewUiStateUseCase(),
                savedStateHandle = viewModelCImpl.savedStateHandle,
            )

            // The playlist screen gets its use case and the handle.
            82 -> PlaylistViewModel(
                playlistUiStateUseCase = viewModelCImpl.getPlaylistUiStateUseCase(),
                savedStateHandle = viewModelCImpl.savedStateHandle,
            )

            // The playlists list gets its use case and the handle.
            83 -> PlaylistsViewModel(
                playlistsUiStateUseCase = viewModelCImpl.getPlaylistsUiStateUseCase(),
                savedStateHandle = viewModelCImpl.savedStateHandle,
            )

            // The recent images screen gets only its use case, with no handle.
            84 -> RecentImagesViewModel(
                recentImagesUiStateUseCase = viewModelCImpl.getRecentImagesUiStateUseCase(),
            )

            // unitProgramRepository() and the navigation util are passed, with the Application
            // from provideApplication.
            85 -> SacramentMeetingHymnsViewAllViewModel(
                application = AppModule_ProvideGsonFactory.provideApplication(
                    singletonCImpl.applicationContextModule,
                ),
                unitProgramRepository = singletonCImpl.unitProgramRepository(),
                navigationUtil = singletonCImpl.navigationUtilProvider.get() as NavigationUtil,
                savedStateHandle = viewModelCImpl.savedStateHandle,
            )

            // Only the use case and the handle are passed.
            86 -> SacramentMeetingMusicAdminViewModel(
                getSacramentMeetingMusicAdminUiStateUseCase = viewModelCImpl.getSacramentMeetingMusicAdminUiStateUseCase(),
                savedStateHandle = viewModelCImpl.savedStateHandle,
            )

            // Only the use case and the handle are passed.
            87 -> SacramentMeetingMusicSourceSelectionViewModel(
                getSacramentMeetingMusicSourceSelectionUiStateUseCase = viewModelCImpl.getSacramentMeetingMusicSourceSelectionUiStateUseCase(),
                savedStateHandle = viewModelCImpl.savedStateHandle,
            )

            // The handle is listed before the use case.
            88 -> SacramentMeetingMusicTopicViewModel(
                savedStateHandle = viewModelCImpl.savedStateHandle,
                getSacramentMeetingMusicTopicUiStateUseCase = viewModelCImpl.getSacramentMeetingMusicTopicUiStateUseCase(),
            )

            // ScreensViewModel gets the internal intents and the shared scope, but no handle.
            89 -> ScreensViewModel(
                application = AppModule_ProvideGsonFactory.provideApplication(
                    singletonCImpl.applicationContextModule,
                ),
                screensUiStateUseCase = viewModelCImpl.getScreensUiStateUseCase(),
                internalIntents = singletonCImpl.internalIntentsProvider.get() as InternalIntents,
                externalScope = singletonCImpl.providesCoroutineScopeProvider.get() as CoroutineScope,
            )

            // SearchViewModel gets the search terms repository and the network util, along with
            // the catalog and content services.
            90 -> SearchViewModel(
                analytics = singletonCImpl.provideAnalyticsProvider.get() as Analytics,
                application = AppModule_ProvideGsonFactory.provideApplication(
                    singletonCImpl.applicationContextModule,
                ),
                catalogRepository = singletonCImpl.provideCatalogRepositoryProvider.get() as CatalogRepository,
                contentRepository = singletonCImpl.provideContentRepositoryProvider.get() as ContentRepository,
                searchRepository = singletonCImpl.searchRepositoryProvider.get() as SearchRepository,
                searchTermsRepository = singletonCImpl.searchTermsRepositoryProvider.get() as SearchTermsRepository,
                settingsRepository = singletonCImpl.provideSettingsRepositoryProvider.get() as SettingsRepository,
                catalogAssetsUtil = singletonCImpl.catalogAssetsUtilProvider.get() as CatalogAssetsUtil,
                searchUtil = singletonCImpl.searchUtilProvider.get() as SearchUtil,
                scheduler = singletonCImpl.workSchedulerProvider.get() as WorkScheduler,
                networkUtil = singletonCImpl.networkUtilProvider.get() as NetworkUtil,
                ioDispatcher = AppModule_ProvideGsonFactory.providesIODispatcher(),
                externalScope = singletonCImpl.providesCoroutineScopeProvider.get() as CoroutineScope,
                savedStateHandle = viewModelCImpl.savedStateHandle,
            )

            // SelectCustomCollectionViewModel gets two repositories, the IO dispatcher, the scope
            // and the handle.
            91 -> SelectCustomCollectionViewModel(
                application = AppModule_ProvideGsonFactory.provideApplication(
                    singletonCImpl.applicationContextModule,
                ),
                customCollectionRepository = singletonCImpl.provideCustomCollectionRepositoryProvider.get() as CustomCollectionRepository,
                settingsRepository = singletonCImpl.provideSettingsRepositoryProvider.get() as SettingsRepository,
                ioDispatcher = AppModule_ProvideGsonFactory.providesIODispatcher(),
                externalScope = singletonCImpl.providesCoroutineScopeProvider.get() as CoroutineScope,
                savedStateHandle = viewModelCImpl.savedStateHandle,
            )

            // The feedback screen gets its use case and the handle.
            92 -> SendFeedbackViewModel(
                sendFeedbackUiStateUseCase = viewModelCImpl.getSendFeedbackUiStateUseCase(),
                savedStateHandle = viewModelCImpl.savedStateHandle,
            )

            // SettingsViewModel gets the system theme manager and the account util. It receives
            // the IO dispatcher but no scope or handle.
            93 -> SettingsViewModel(
                application = AppModule_ProvideGsonFactory.provideApplication(
                    singletonCImpl.applicationContextModule,
                ),
                settingsRepository = singletonCImpl.provideSettingsRepositoryProvider.get() as SettingsRepository,
                systemThemeManager = singletonCImpl.systemThemeManagerProvider.get() as SystemThemeManager,
                devSettingsRepository = singletonCImpl.provideDevSettingsRepositoryProvider.get() as DevSettingsRepository,
                devModeUtil = singletonCImpl.devModeUtilProvider.get() as DevModeUtil,
                downloadRepository = singletonCImpl.downloadRepositoryProvider.get() as DownloadRepository,
                downloadManager = singletonCImpl.gLDownloadManagerProvider.get() as GLDownloadManager,
                scheduler = singletonCImpl.workSchedulerProvider.get() as WorkScheduler,
                accountUtil = singletonCImpl.accountUtilProvider.get() as AccountUtil,
                ioDispatcher = AppModule_ProvideGsonFactory.providesIODispatcher(),
            )

            // The share image screen gets its use case and the handle.
            94 -> ShareImageViewModel(
                shareImageUiStateUseCase = viewModelCImpl.getShareImageUiStateUseCase(),
                savedStateHandle = viewModelCImpl.savedStateHandle,
            )

            // SingleAnnotationViewModel gets no dispatcher or scope. It gets the catalog, download
            // and language repositories along with the annotation services.
            95 -> SingleAnnotationViewModel(
                application = AppModule_ProvideGsonFactory.provideApplication(
                    singletonCImpl.applicationContextModule,
                ),
                annotationRepository = singletonCImpl.provideAnnotationRepositoryProvider.get() as AnnotationRepository,
                catalogRepository = singletonCImpl.provideCatalogRepositoryProvider.get() as CatalogRepository,
                downloadCatalogRepository = singletonCImpl.provideDownloadCatalogRepositoryProvider.get() as DownloadCatalogRepository,
                downloadRepository = singletonCImpl.downloadRepositoryProvider.get() as DownloadRepository,
                languageRepository = singletonCImpl.languageRepositoryProvider.get() as LanguageRepository,
                settingsRepository = singletonCImpl.provideSettingsRepositoryProvider.get() as SettingsRepository,
                analyticsUtil = singletonCImpl.analyticsUtil(),
                annotatedStringUtil = singletonCImpl.annotatedStringUtilProvider.get() as AnnotatedStringUtil,
                catalogAssetsUtil = singletonCImpl.catalogAssetsUtilProvider.get() as CatalogAssetsUtil,
                savedStateHandle = viewModelCImpl.savedStateHandle,
            )

            // The speaker directory needs the Application and the catalog repository.
            96 -> SpeakerCatalogSubdirectoryViewModel(
                application = AppModule_ProvideGsonFactory.provideApplication(
                    singletonCImpl.applicationContextModule,
                ),
                catalogRepository = singletonCImpl.provideCatalogRepositoryProvider.get() as CatalogRepository,
                savedStateHandle = viewModelCImpl.savedStateHandle,
            )

            // StudyPlanItemsViewModel gets the study plan util, the Come Follow Me util and the
            // common menu, and the scope as externalScope.
            97 -> StudyPlanItemsViewModel(
                application = AppModule_ProvideGsonFactory.provideApplication(
                    singletonCImpl.applicationContextModule,
                ),
                analytics = singletonCImpl.provideAnalyticsProvider.get() as Analytics,
                analyticsUtil = singletonCImpl.analyticsUtil(),
                screensRepository = singletonCImpl.screensRepositoryProvider.get() as ScreensRepository,
                studyPlanRepository = singletonCImpl.provideStudyPlanRepositoryProvider.get() as StudyPlanRepository,
                studyPlanUtil = singletonCImpl.studyPlanUtilProvider.get() as StudyPlanUtil,
                comeFollowMeUtil = singletonCImpl.comeFollowMeUtilProvider.get() as ComeFollowMeUtil,
                commonMenu = singletonCImpl.commonMenuProvider.get() as CommonMenu,
                ioDispatcher = AppModule_ProvideGsonFactory.providesIODispatcher(),
                externalScope = singletonCImpl.providesCoroutineScopeProvider.get() as CoroutineScope,
                savedStateHandle = viewModelCImpl.savedStateHandle,
            )

            // The wizard gets the Application, its use case and the handle.
            98 -> StudyPlanWizardViewModel(
                application = AppModule_ProvideGsonFactory.provideApplication(
                    singletonCImpl.applicationContextModule,
                ),
                studyPlanWizardUiStateUseCase = viewModelCImpl.getStudyPlanWizardUiStateUseCase(),
                savedStateHandle = viewModelCImpl.savedStateHandle,
            )

            // Id 99 is the last id that get0() handles; id 100 never gets here, because 100 / 100
            // = 1 sends it to the inner when in get().
            99 -> StudyPlansViewModel(
                application = AppModule_ProvideGsonFactory.provideApplication(
                    singletonCImpl.applicationContextModule,
                ),
                commonMenu = singletonCImpl.commonMenuProvider.get() as CommonMenu,
                screensRepository = singletonCImpl.screensRepositoryProvider.get() as ScreensRepository,
                scheduler = singletonCImpl.workSchedulerProvider.get() as WorkScheduler,
                ioDispatcher = AppModule_ProvideGsonFactory.providesIODispatcher(),
                externalScope = singletonCImpl.providesCoroutineScopeProvider.get() as CoroutineScope,
                savedStateHandle = viewModelCImpl.savedStateHandle,
            )

            else -> throw AssertionError(id)
        }
    }
}

/**
 * The assisted factory of ContentItemMusicXmlViewModel: the creation callback given to hiltViewModel receives it
 * and builds the view model from the components reached through [this$0].
 */
class `DaggerApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider$1`(
  @JvmField val `this$0`: `DaggerApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider`<*>
) : ContentItemMusicXmlViewModel.Factory {
    /**
     * Builds ContentItemMusicXmlViewModel on each call, looking up every service from
     * singletonCImpl at that moment and passing the caller's data unchanged. The savedStateHandle
     * is read from the viewModelCImpl of the provider that made this factory.
     */
    override fun create(data: ContentItemMusicXmlViewModelData): ContentItemMusicXmlViewModel {
        // Kept in a local so the argument list below does not repeat the hop through this$0. The
        // handle is still reached through this$0.
        val singletonCImpl = `this$0`.singletonCImpl
        // data is the only value that comes from the caller. The IO dispatcher comes from
        // AppModule_ProvideGsonFactory.providesIODispatcher(), as it does in the provider's
        // branches.
        return ContentItemMusicXmlViewModel(
            application = AppModule_ProvideGsonFactory.provideApplication(singletonCImpl.applicationContextModule),
            fileSystem = singletonCImpl.provideFilesystemProvider.get() as FileSystem,
            fileUtil = singletonCImpl.provideGLFileUtilProvider.get() as GLFileUtil,
            contentRepository = singletonCImpl.provideContentRepositoryProvider.get() as ContentRepository,
            catalogAssetsUtil = singletonCImpl.catalogAssetsUtilProvider.get() as CatalogAssetsUtil,
            settingsRepository = singletonCImpl.provideSettingsRepositoryProvider.get() as SettingsRepository,
            sheetMusicTextUtil = singletonCImpl.sheetMusicTextUtilProvider.get() as SheetMusicTextUtil,
            contentRenderer = singletonCImpl.contentRendererProvider.get() as ContentRenderer,
            downloadRepository = singletonCImpl.downloadRepositoryProvider.get() as DownloadRepository,
            data = data,
            ioDispatcher = AppModule_ProvideGsonFactory.providesIODispatcher(),
            savedStateHandle = `this$0`.viewModelCImpl.savedStateHandle,
        )
    }
}

/**
 * The assisted factory of ContentItemPdfViewModel: the creation callback given to hiltViewModel receives it
 * and builds the view model from the components reached through [this$0].
 */
class `DaggerApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider$2`(
  @JvmField val `this$0`: `DaggerApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider`<*>
) : ContentItemPdfViewModel.Factory {
    /**
     * The caller supplies the three typed ids. Each is unwrapped through its value property, so
     * the view model receives raw values in localeAssisted, itemIdAssisted and subitemIdAssisted.
     */
    override fun create(locale: LocaleIso3, itemId: ItemId, subitemId: SubitemId): ContentItemPdfViewModel {
        // Cached locally for the six service lookups below; the handle still comes through
        // this$0.viewModelCImpl.
        val singletonCImpl = `this$0`.singletonCImpl
        // Unlike the music XML factory, this one passes no Application and no dispatcher. A
        // provider that yields the wrong type makes its cast throw ClassCastException inside
        // create.
        return ContentItemPdfViewModel(
            localeAssisted = locale.value,
            itemIdAssisted = itemId.value,
            subitemIdAssisted = subitemId.value,
            fileUtil = singletonCImpl.provideGLFileUtilProvider.get() as GLFileUtil,
            fileSystem = singletonCImpl.provideFilesystemProvider.get() as FileSystem,
            contentRepository = singletonCImpl.provideContentRepositoryProvider.get() as ContentRepository,
            catalogAssetsUtil = singletonCImpl.catalogAssetsUtilProvider.get() as CatalogAssetsUtil,
            settingsRepository = singletonCImpl.provideSettingsRepositoryProvider.get() as SettingsRepository,
            downloadRepository = singletonCImpl.downloadRepositoryProvider.get() as DownloadRepository,
            savedStateHandle = `this$0`.viewModelCImpl.savedStateHandle,
        )
    }
}

/**
 * The assisted factory of ContentViewerViewModel: the creation callback given to hiltViewModel receives it
 * and builds the view model from the components reached through [this$0].
 */
class `DaggerApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider$3`(
  @JvmField val `this$0`: `DaggerApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider`<*>
) : ContentViewerViewModel.Factory {
    /**
     * initialSubitemId may be null. It is kept as given, together with subitemId, in
     * ContentViewerViewModelAssistedData, which is the only way either value reaches the view
     * model.
     */
    override fun create(subitemId: SubitemId, initialSubitemId: SubitemId?): ContentViewerViewModel {
        // Cached locally because nearly every argument below comes from singletonCImpl.
        val singletonCImpl = `this$0`.singletonCImpl
        // Of all the constructions in this class, only this one passes Dispatchers.Default
        // directly. The IO and main dispatchers still come from AppModule_ProvideGsonFactory, so
        // replacing those two has no effect on the default one.
        return ContentViewerViewModel(
            analytics = singletonCImpl.provideAnalyticsProvider.get() as Analytics,
            application = AppModule_ProvideGsonFactory.provideApplication(singletonCImpl.applicationContextModule),
            annotationRepository = singletonCImpl.provideAnnotationRepositoryProvider.get() as AnnotationRepository,
            catalogRepository = singletonCImpl.provideCatalogRepositoryProvider.get() as CatalogRepository,
            contentRepository = singletonCImpl.provideContentRepositoryProvider.get() as ContentRepository,
            downloadRepository = singletonCImpl.downloadRepositoryProvider.get() as DownloadRepository,
            settingsRepository = singletonCImpl.provideSettingsRepositoryProvider.get() as SettingsRepository,
            studyPlanRepository = singletonCImpl.provideStudyPlanRepositoryProvider.get() as StudyPlanRepository,
            analyticsUtil = singletonCImpl.analyticsUtil(),
            ldsUiUtil = singletonCImpl.ldsUiUtilProvider.get() as LdsUiUtil,
            mediaUtil = singletonCImpl.mediaUtilProvider.get() as MediaUtil,
            networkUtil = singletonCImpl.networkUtilProvider.get() as NetworkUtil,
            uriUtil = singletonCImpl.uriUtilProvider.get() as UriUtil,
            videoUtil = singletonCImpl.videoUtilProvider.get() as VideoUtil,
            mediaManager = singletonCImpl.mediaManagerProvider.get() as MediaManager,
            contentRenderer = singletonCImpl.contentRendererProvider.get() as ContentRenderer,
            downloadManager = singletonCImpl.gLDownloadManagerProvider.get() as GLDownloadManager,
            downloadManagerHelper = singletonCImpl.provideDownloadManagerHelperProvider.get() as DownloadManagerHelper,
            internalIntents = singletonCImpl.internalIntentsProvider.get() as InternalIntents,
            assistedData = ContentViewerViewModelAssistedData(subitemId, initialSubitemId),
            ioDispatcher = AppModule_ProvideGsonFactory.providesIODispatcher(),
            defaultDispatcher = Dispatchers.Default,
            mainDispatcher = AppModule_ProvideGsonFactory.providesMainDispatcher(),
            appScope = singletonCImpl.providesCoroutineScopeProvider.get() as CoroutineScope,
            savedStateHandle = `this$0`.viewModelCImpl.savedStateHandle,
        )
    }
}

/**
 * The assisted factory of FolderSelectionDialogViewModel: the creation callback given to hiltViewModel receives it
 * and builds the view model from the components reached through [this$0].
 */
class `DaggerApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider$4`(
  @JvmField val `this$0`: `DaggerApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider`<*>
)

/**
 * The assisted factory of NoteEditorDialogViewModel: the creation callback given to hiltViewModel receives it
 * and builds the view model from the components reached through [this$0].
 */
class `DaggerApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider$5`(
  @JvmField val `this$0`: `DaggerApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider`<*>
) : NoteEditorDialogViewModel.Factory {
    /**
     * Reads no singletonCImpl service. On every call it wraps both nullable ids in
     * NoteEditorDialogViewModelData and asks viewModelCImpl for a note editor use case. A null for
     * either id is accepted by the signature and forwarded unchanged.
     */
    override fun create(annotationId: AnnotationId?, folderId: FolderId?): NoteEditorDialogViewModel =
        NoteEditorDialogViewModel(NoteEditorDialogViewModelData(annotationId, folderId), `this$0`.viewModelCImpl.getNoteEditorUiStateUseCase())
}

/**
 * The assisted factory of TagSelectionDialogViewModel: the creation callback given to hiltViewModel receives it
 * and builds the view model from the components reached through [this$0].
 */
class `DaggerApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider$6`(
  @JvmField val `this$0`: `DaggerApp_HiltComponents_SingletonC$ViewModelCImpl$SwitchingProvider`<*>
)

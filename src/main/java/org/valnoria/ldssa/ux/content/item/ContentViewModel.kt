/*
 * Drives the content reader screen. The item, the first subitem, the locale and an optional study
 * plan item come from the SavedStateHandle, and init builds the pager data from the content and
 * catalog repositories. The screen reads two bundles, ContentUiState and ContentSidebarUiState,
 * each a set of StateFlows plus callbacks. The callbacks update the MutableStateFlows held here,
 * write display settings to device preferences, or launch work in viewModelScope. The sidebar is
 * opened by openSidebar and filled by setting sidebarDrawerUiStateFlow to a state that a use case
 * builds. selectedSubitemIdFlow is the shared anchor read by the nav bar title, analytics, several
 * menu actions and several sidebar panels.
 */
package org.valnoria.ldssa.ux.content.item

import org.valnoria.ldssa.util.stateInDefault
import org.valnoria.ldssa.shared.model.domain.type.content.toContentTextSizeType
import org.valnoria.ldssa.ext.requireLocale
import org.valnoria.ldssa.ext.requireItemId
import org.valnoria.ldssa.ext.requireSubitemId
import org.valnoria.ldssa.shared.model.domain.type.analytics.AnalyticsDisplayOptionsBackground
import org.valnoria.ldssa.shared.model.domain.type.analytics.AnalyticsDisplayOptionsFontType
import org.valnoria.ldssa.shared.model.domain.type.analytics.AnalyticsDisplayOptionsSheetMusicDisplayType
import org.valnoria.ldssa.shared.model.domain.type.analytics.AnalyticsDisplayOptionsTextSize
import org.valnoria.ldssa.shared.model.domain.type.analytics.AnalyticsOverflowMenuItemType
import org.valnoria.ldssa.shared.model.webview.InlineVideoDto
import org.valnoria.ldssa.model.webview.content.dto.VideoSourceDto
import android.app.Application
import android.content.res.Configuration
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.FormatListBulleted
import androidx.compose.material.icons.outlined.Description
import androidx.compose.material.icons.outlined.FileDownload
import androidx.compose.material.icons.outlined.PlayArrow
import androidx.compose.material.icons.outlined.PlaylistAdd
import androidx.compose.material.icons.outlined.Print
import androidx.compose.material.icons.outlined.Search
import androidx.compose.material.icons.outlined.Share
import androidx.compose.material.icons.outlined.TextFields
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import org.valnoria.ldssa.ux.main.GetMediaItemsUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import androidx.compose.ui.res.stringResource
import kotlinx.serialization.json.Json
import org.valdaza.mobile.analytics.AnalyticEvent
import org.valdaza.mobile.analytics.AnalyticsScopeLevel
import org.valnoria.ldssa.R
import org.valnoria.ldssa.download.GLDownloadManager
import org.valnoria.ldssa.intent.ExternalIntents
import org.valnoria.ldssa.intent.InternalIntents
import org.valnoria.ldssa.media.MediaManager
import org.valnoria.ldssa.model.config.GLConfig
import org.valnoria.ldssa.model.repository.HistoryRepository
import org.valnoria.ldssa.model.repository.NavigationRepository
import org.valnoria.ldssa.model.repository.RelatedContentRepository
import org.valnoria.ldssa.model.repository.ScreensRepository
import org.valnoria.ldssa.shared.analytics.Analytics
import org.valnoria.ldssa.shared.model.datastore.ContentDisplayOptionsSettings
import org.valnoria.ldssa.shared.model.db.content.relatedcontentitem.RelatedContentItem
import org.valnoria.ldssa.shared.model.db.types.ContentType
import org.valnoria.ldssa.shared.model.domain.AnnotationId
import org.valnoria.ldssa.shared.model.domain.ItemId
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.StudyPlanItemId
import org.valnoria.ldssa.shared.model.domain.SubitemId
import org.valnoria.ldssa.shared.model.domain.content.ContentPagerData
import org.valnoria.ldssa.shared.model.domain.content.DisplayContentAsType
import org.valnoria.ldssa.shared.model.domain.content.sidebar.RelatedContent
import org.valnoria.ldssa.shared.model.domain.type.media.SheetMusicDisplayType
import org.valnoria.ldssa.shared.model.repository.AnnotationRepository
import org.valnoria.ldssa.shared.model.repository.CatalogRepository
import org.valnoria.ldssa.shared.model.repository.ContentRepository
import org.valnoria.ldssa.shared.model.repository.DevSettingsRepository
import org.valnoria.ldssa.shared.model.repository.SettingsRepository
import org.valnoria.ldssa.shared.model.repository.StudyPlanRepository
import org.valnoria.ldssa.shared.util.GLFileUtil
import org.valnoria.ldssa.ui.activity.NavBarInfo
import org.valnoria.ldssa.ui.menu.CommonMenu
import org.valnoria.ldssa.ui.noteeditordialog.NoteEditorDialogUiState
import org.valnoria.ldssa.ui.theme.AppFonts
import org.valnoria.ldssa.util.AnalyticsUtil
import org.valnoria.ldssa.util.AnnotationUiUtil
import org.valnoria.ldssa.util.CastShareUtil
import org.valnoria.ldssa.util.CatalogAssetsUtil
import org.valnoria.ldssa.util.MediaUtil
import org.valnoria.ldssa.util.NavigationUtil
import org.valnoria.ldssa.util.PdfUtil
import org.valnoria.ldssa.util.SearchAssistantAccessUtil
import org.valnoria.ldssa.util.ShareUtil
import org.valnoria.ldssa.util.SheetMusicTextUtil
import org.valnoria.ldssa.util.SheetMusicUtil
import org.valnoria.ldssa.util.UriUtil
import org.valnoria.ldssa.util.ext.removeHtml
import org.valnoria.ldssa.ux.content.item.sidebar.SidebarDrawerUiState
import okio.Path
import org.valnoria.ldssa.shared.model.datastore.ContentDisplayOptionsExtraSettings
import org.valnoria.ldssa.shared.model.datastore.MusicXmlDisplayOptionsSettings
import org.valnoria.ldssa.shared.model.datastore.PdfDisplayOptionsSettings
import org.valnoria.ldssa.shared.model.domain.ParagraphAid
import org.valnoria.ldssa.shared.model.domain.content.ContentTextDisplayOptionsData
import org.valnoria.ldssa.ui.compose.PrintData
import org.valnoria.mobile.navigation.NavAction
import org.valnoria.mobile.navigation.asNavRoute
import org.valnoria.ldssa.ux.search.SearchRoute
import org.valnoria.ldssa.shared.model.domain.type.content.toFontStyleType
import io.ktor.http.toAnalyticsContentBackground
import io.ktor.http.toAnalyticsSheetMusicDisplayType
import io.ktor.http.toAnalyticsTextSize
import org.valnoria.ldssa.ux.content.item.sidebar.relatedcontent.GetSidebarRelatedContentUiStateUseCase
import org.valnoria.ldssa.work.WorkScheduler
import org.valnoria.mobile.navigation.ViewModelNav
import org.valnoria.mobile.navigation.ViewModelNavImpl
import org.valnoria.mobile.ui.compose.flow.MutableEventStateFlow
import org.valnoria.mobile.ui.compose.material3.appbar.AppBarMenuItem
import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState
import org.valnoria.mobile.ui.compose.material3.dialog.MultiSelectDataItem
import org.valnoria.mobile.ui.compose.material3.dialog.MultiSelectDialogUiState
import org.valnoria.mobile.ui.compose.material3.dialog.dismissDialog
import org.valnoria.ldssa.model.repository.setRelatedContentAnnotationsFilterAsync
import org.valnoria.ldssa.model.repository.setRelatedContentFootnotesFilterAsync
import org.valnoria.ldssa.model.repository.setRelatedContentVideosFilterAsync
import org.valnoria.ldssa.model.repository.setRelatedContentImagesFilterAsync
import org.valnoria.ldssa.model.repository.setRelatedContentPublicationsFilterAsync
import org.valnoria.mobile.ui.compose.material3.displayoptions.type.ContentTextSizeType
import org.valnoria.ldssa.shared.model.db.types.ItemMediaType
import org.valnoria.ldssa.shared.model.domain.LocaleAndItemId
import org.valnoria.ldssa.shared.model.domain.content.DisplayContentTypeOptions
import org.valnoria.ldssa.shared.model.domain.content.SubitemDisplayData
import org.valnoria.ldssa.ux.content.item.web.ContentPrintType
import org.valnoria.ldssa.ux.annotations.AnnotationDialogs

/**
 * Result of getAnalyticsDisplayOptionsSettings. Font type and text size are null for PDF content,
 * and the sheet music display type is null for web content. The background and footnote fields are
 * filled in every branch.
 */
internal data class DisplayOptionsAnalyticsData(
    val backgroundUseSystem: Boolean,
    val showFootnotes: Boolean,
    val analyticsDisplayOptionsBackground: AnalyticsDisplayOptionsBackground,
    val analyticsDisplayOptionsFontType: AnalyticsDisplayOptionsFontType?,
    val analyticsDisplayOptionsTextSize: AnalyticsDisplayOptionsTextSize?,
    val analyticsDisplayOptionsSheetMusicDisplayType: AnalyticsDisplayOptionsSheetMusicDisplayType?,
)

/**
 * Starts visible and SMALL. updateScrollPosition replaces the whole value as the page scrolls,
 * while showSearchMatchesLayout copies it and changes only visible, so the size set by the last
 * scroll update is kept.
 */
data class MediaFabState(
    val visible: Boolean = true,
    val sizeType: ContentViewModel.MediaFabType = ContentViewModel.MediaFabType.SMALL,
)

/**
 * Hilt supplies each constructor dependency. savedStateHandle carries the navigation arguments,
 * which the property initialisers below read once, when the ViewModel is created.
 */
@HiltViewModel
class ContentViewModel @Inject constructor(
    internal val analytics: Analytics,
    internal val application: Application,
    commonMenu: CommonMenu,
    private val annotationRepository: AnnotationRepository,
    internal val catalogRepository: CatalogRepository,
    internal val contentRepository: ContentRepository,
    internal val historyRepository: HistoryRepository,
    private val navigationRepository: NavigationRepository,
    internal val screensRepository: ScreensRepository,
    internal val settingsRepository: SettingsRepository,
    devSettingsRepository: DevSettingsRepository,
    private val studyPlanRepository: StudyPlanRepository,
    internal val mediaManager: MediaManager,
    private val downloadManager: GLDownloadManager,
    private val annotationUiUtil: AnnotationUiUtil,
    internal val analyticsUtil: AnalyticsUtil,
    private val catalogAssetsUtil: CatalogAssetsUtil,
    private val mediaUtil: MediaUtil,
    private val navigationUtil: NavigationUtil,
    internal val shareUtil: ShareUtil,
    private val sheetMusicTextUtil: SheetMusicTextUtil,
    internal val sheetMusicUtil: SheetMusicUtil,
    private val json: Json,
    private val internalIntents: InternalIntents,
    internal val externalIntents: ExternalIntents,
    internal val workScheduler: WorkScheduler,
    internal val pdfUtil: PdfUtil,
    private val uriUtil: UriUtil,
    internal val fileUtil: GLFileUtil,
    private val relatedContentRepository: RelatedContentRepository,
    private val getMediaItemsUseCase: GetMediaItemsUseCase,
    private val getStudyPlanMediaItemsUseCase: GetStudyPlanMediaItemsUseCase,
    private val getSidebarAnnotationUiStateUseCase: GetSidebarAnnotationUiStateUseCase,
    private val getSidebarAssociatedImageUiStateUseCase: GetSidebarAssociatedImageUiStateUseCase,
    private val getSidebarAssociatedVideoUiStateUseCase: GetSidebarAssociatedVideoUiStateUseCase,
    private val getSidebarFullRelatedContentUiStateUseCase: GetSidebarRelatedContentUiStateUseCase,
    private val getSidebarRelatedContentItemUiStateUseCase: GetSidebarRelatedContentItemUiStateUseCase,
    private val getSidebarRelateUriContentUiStateUseCase: GetSidebarUriContentUiStateUseCase,
    appFonts: AppFonts,
    internal val searchAssistantAccessUtil: SearchAssistantAccessUtil,
    internal val castShareUtil: CastShareUtil,
    internal val ioDispatcher: CoroutineDispatcher,
    internal val appScope: CoroutineScope,
    internal val savedStateHandle: SavedStateHandle,
) : ViewModel(), ViewModelNav by ViewModelNavImpl() {

    // Set by showSearchMatchesLayout for the selected page only. updateScrollPosition reads it so
    // that scrolling near the top does not bring the media FAB back while the matches bar is open.
    var currentScreenSearchMatchesVisible: Boolean = false
    // Set through the sidebar state's landscape callback. openSidebar stores the pinned-open
    // preference only while this is true.
    var isLandscape: Boolean = false
    // Holds the analytics job of the latest page selection, so setSelectedSubitemId can cancel it
    // when the selection changes again.
    internal var logContentAnalyticsJob: Job? = null
    internal var oldDisplayOptions: ContentDisplayOptionsSettings? = null

    // One slot for the whole screen: null means no dialog, and assigning a new state replaces
    // whatever dialog was shown. The note editor, the filters dialog and the dialogs built by the
    // sidebar use cases all write here.
    val dialogUiStateFlow = MutableStateFlow<DialogUiState<*>?>(null)

    // The item, initial subitem and locale come through the require helpers. The optional
    // arguments below fall back to 0 for the scroll position and to true for addToHistory when
    // absent.
    internal val itemId: ItemId = savedStateHandle.requireItemId()

    private val initialSubitemId: SubitemId = savedStateHandle.requireSubitemId("initialSubitemId")

    internal val locale: LocaleIso3 = savedStateHandle.requireLocale("locale")

    internal val scrollPosition: Int = savedStateHandle.get<Int>("scrollPosition") ?: 0

    internal val addToHistory = savedStateHandle.get<Boolean>("addToHistory") ?: true

    // Starts at the saved scroll position. updateScrollPosition and the sidebar's
    // subitem-and-position callback move it later.
    internal val currentScrollPositionFlow = MutableStateFlow(scrollPosition)

    // Computed once from the night-mode bits of the application configuration when the ViewModel
    // is built, then passed to the related-content and annotation sidebar use cases. Being a val,
    // it does not follow a later theme switch.
    private val darkTheme = application.resources?.configuration?.let { (it.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES } ?: false

    internal val topVisibleParagraphAidDataFlow = MutableStateFlow<ParagraphAid?>(null)

    // Used only to seed pagingEnabledFlow: opening the screen with a non-empty search text starts
    // with paging turned off.
    private val findOnPageText: String? = savedStateHandle.get<String>("findOnPageText")

    // Null when the argument is absent. In that case studyPlanItemFlow is empty and
    // getPlaylistItems takes the plain media path.
    internal val studyPlanItemId = savedStateHandle.get<String>("studyPlanItemId")?.let { StudyPlanItemId(it) }

    // Stays -1 until the UI reports a page position through updateLastPagePosition.
    internal var lastPagePosition: Int = -1

    // openFindOnPage sets this false and closeFindOnPage sets it back to true. Example: opening
    // with findOnPageText "faith" gives false, while null or "" gives true.
    val pagingEnabledFlow = MutableStateFlow(findOnPageText.isNullOrEmpty())
    // Holds the subitem whose page should show find-on-page, taken from the selection when it
    // opens; null while it is closed.
    val findOnPageRequestedFlow = MutableStateFlow<SubitemId?>(null)

    // A chapter video of the related content list, with its subitem, that the subitem's page plays (ContentViewer).
    val playVideoRequestedFlow = MutableStateFlow<Pair<SubitemId, InlineVideoDto>?>(null)

    // Starts closed in CONTENT mode. closeDisplayOptions keeps the last mode while marking it
    // closed, so onDisplayOptionsClosed learns which options panel was shown.
    internal val openDisplayOptionsFlow = MutableStateFlow(OpenDisplayOptionsData(false, DisplayOptionMode.CONTENT))

    // Holds what the sidebar drawer shows. Each openSidebar* method and
    // loadSidebarFullRelatedContentData replace it, and the sidebar's clear callback sets it back
    // to null.
    private val sidebarDrawerUiStateFlow = MutableStateFlow<SidebarDrawerUiState?>(null)

    // True while the sidebar is open. openSidebar sets it, and onSidebarClosed and the sidebar's
    // close callback reset it.
    internal val sidebarOpenCloseStatusFlow = MutableStateFlow(false)

    // Each settings emission is cast to ContentDisplayOptionsSettings and reduced to the four
    // fields the content pages draw with: text size, background, system-background flag and font.
    val contentDisplayOptionsFlow = settingsRepository.contentDisplaySettingsFlow.map {
        val settings = it as ContentDisplayOptionsSettings
        ContentTextDisplayOptionsData(settings.contentTextSizeType, settings.contentBackgroundType, settings.contentBackgroundUseSystem, settings.contentFontType)
    }

    // showFab writes these two together. ContentUiState exposes the FAB state flows below instead
    // of these.
    internal val _mediaFabVisibleFlow = MutableStateFlow(true)
    internal val _searchAssistantFabVisibleFlow = MutableStateFlow(false)
    val accompanistFabVisibleFlow = MutableStateFlow(false)
    val isFullscreenFlow = MutableStateFlow(false)
    // Exposed to the screen. updateScrollPosition rebuilds it and showSearchMatchesLayout adjusts
    // its visibility.
    internal val mediaFabStateFlow = MutableStateFlow(MediaFabState())
    // Starts with the defaults of SearchAssistantFabState: hidden, no tooltip, EXPANDED.
    internal val searchAssistantFabStateFlow = MutableStateFlow(SearchAssistantFabState())

    // Seeded with the initial subitem argument. The pager and the sidebar change it, and
    // loadContentPagerData reads its current value to place the pager.
    internal val selectedSubitemIdFlow = MutableStateFlow(initialSubitemId)
    // Plain getter for callbacks that need the current value rather than the flow.
    val selectedSubitemId: SubitemId get() = selectedSubitemIdFlow.value

    // True until the first setSelectedSubitemId call, so the first page is logged even when it is
    // already the selected one.
    internal var analyticSendFirstPage = true

    // The Print menu item sets this to EVERYTHING; null means no print is pending.
    val printNowFlow = MutableStateFlow<ContentPrintType?>(null)

    // Set true by the search assistant FAB and by the common overflow menu. While it is true,
    // updateScrollPosition gives the media FAB the SMALL size.
    internal val showSearchAssistantFlow = MutableStateFlow(false)
    internal val showSearchAssistantToolTipFlow = MutableStateFlow(false)

    internal val itemUriFlow = MutableStateFlow("")
    internal val categoryNameFlow = MutableStateFlow("")
    internal val languageNameInEnglishFlow = MutableStateFlow("")
    internal val itemContentTypeFlow = MutableStateFlow(ContentType.DEFAULT)

    // Null until the first loadContentPagerData run finishes. Until then
    // getAnalyticsDisplayOptionsSettings falls to its web settings branch.
    internal val _contentDataFlow = MutableStateFlow<ContentPagerData?>(null)

    // Set when the pager items have to be drawn again, e.g. after a download.
    internal val refreshPagerItemsFlow = MutableStateFlow<Unit?>(null)

    val printPdfFileFlow = MutableEventStateFlow<Path?>(null)

    internal val musicXmlScrollPositions = mutableMapOf<Int, Pair<Int, Int>>()

    // Written by loadCurrentTitleAndSubtitle. loadNavBarInfo may then blank the subtitle when it
    // equals the title.
    internal var currentTitleHtml: String = ""
    internal var currentSubtitleHtml: String = ""

    // Keyed by subitem so each page keeps its own last top paragraph.
    // onTopVisibleParagraphAidChanged writes the entry for whichever page is selected at that
    // moment.
    internal val topVisibleParagraphIdForBookmarksMap = mutableMapOf<SubitemId, ParagraphAid?>()

    // Without a study plan item argument this is an empty flow, so currentStudyPlanItemFlow stays
    // at its null initial value.
    private val studyPlanItemFlow =
        studyPlanItemId?.let { studyPlanRepository.userDataDatabase.studyPlanItemDao().findByIdFlow(it) } ?: emptyFlow()

    // Handed to the annotation sidebar use case.
    val printUiStateFlow = MutableStateFlow<PrintData?>(null)

    // flatMapLatest over a one-value flowOf turns each settings emission into exactly one font
    // family. The sidebar text panels receive it through stateInDefault, starting from null.
    private val fontFamilyFlow = settingsRepository.contentDisplaySettingsFlow.flatMapLatest { settings ->
        // Ordinal 0 selects the serif family and 1 the sans-serif family.
        flowOf(if ((settings as ContentDisplayOptionsSettings).contentFontType.toFontStyleType().ordinal == 0) appFonts.scriptureContentSerif else appFonts.scriptureContentSansSerif)
    }

    // Maps each stored text size preference to its font size for the sidebar panels. Those panels
    // start from a tablet-dependent size until this emits.
    private val textSizeFlow = settingsRepository.devicePreferenceDataSource.contentTextSizeTypePref.flow.flatMapLatest { textSizeType ->
        flowOf(textSizeType.toContentTextSizeType().fontSize)
    }

    // Built once, when the ViewModel is created, so the GLConfig flags and the injected menu items
    // are read only at that moment. Simple reader mode gets a display options icon plus the items
    // built from the find and share callbacks. Otherwise the full icon and overflow set is
    // assembled in list order.
    private val actionsMenuItems = buildList {
        if (GLConfig.simpleReaderMode) {
            add(
                AppBarMenuItem.Icon(
                    icon = Icons.Outlined.TextFields,
                    contentDescriptionResId = R.string.display_options,
                    onClick = { viewModelScope.launch { runOpenDisplayOptions() } },
                )
            )
            addAll(
                commonMenu.getSimpleReaderModeAppBarMenuOverflowItems(
                    { openFindOnPage() },
                    { viewModelScope.launch { shareUtil.shareContent(locale, itemId, selectedSubitemId) } },
                )
            )
        } else {
            // The callbacks are, in order: generic navigation, a search scoped to this item and
            // the selected subitem, and bookmarking.
            addAll(
                commonMenu.getAppBarMenuIconItems(
                    locale,
                    { navigate(it) },
                    { navigate(SearchRoute.createRoute(locale, contextItemId = itemId, contextSubitemId = selectedSubitemId).asNavRoute()) },
                    { viewModelScope.launch { onBookmarkClick() } },
                )
            )
            // Opens the sidebar with the full related content panel built from an empty list, then
            // logs the tap.
            add(
                AppBarMenuItem.OverflowMenuItem(
                    titleId = R.string.related_content,
                    icon = Icons.AutoMirrored.Outlined.FormatListBulleted,
                    onClick = {
                        openSidebar()
                        loadSidebarFullRelatedContentData(emptyList())
                        analyticsUtil.logOverflowMenuItemTapped(AnalyticsOverflowMenuItemType.RELATED_CONTENT)
                    },
                )
            )
            // Runs the same action as the find callback of simple reader mode.
            add(AppBarMenuItem.OverflowMenuItem(titleId = R.string.find_on_page, icon = Icons.Outlined.Search, onClick = { openFindOnPage() }))
            add(
                AppBarMenuItem.OverflowMenuItem(
                    titleId = R.string.display_options,
                    icon = Icons.Outlined.TextFields,
                    onClick = { viewModelScope.launch { runOpenDisplayOptions() } },
                )
            )
            add(
                AppBarMenuItem.OverflowMenuItem(
                    titleId = R.string.playlist_add_to,
                    icon = Icons.Outlined.PlaylistAdd,
                    onClick = { viewModelScope.launch { openPlaylistsOrShowSecureMessage() } },
                )
            )
            add(
                AppBarMenuItem.OverflowMenuItem(
                    titleId = R.string.share,
                    icon = Icons.Outlined.Share,
                    onClick = { viewModelScope.launch { shareUtil.shareContent(locale, itemId, selectedSubitemId) } },
                )
            )
            // Prints the whole content; the content page prints itself when printNowFlow is set.
            add(
                AppBarMenuItem.OverflowMenuItem(
                    titleId = R.string.print,
                    icon = Icons.Outlined.Print,
                    onClick = { printNowFlow.value = ContentPrintType.EVERYTHING },
                )
            )
            // Starts the same playback as the media FAB, but without the FAB's tap analytics.
            add(
                AppBarMenuItem.OverflowMenuItem(
                    titleId = R.string.play_audio,
                    icon = Icons.Outlined.PlayArrow,
                    onClick = { viewModelScope.launch { playItemsForAudio() } },
                )
            )
            // Only the locale and the item id are passed, not the selected subitem.
            add(
                AppBarMenuItem.OverflowMenuItem(
                    titleId = R.string.download_audio,
                    icon = Icons.Outlined.FileDownload,
                    onClick = { downloadManager.downloadAudio(locale, itemId) },
                )
            )
            add(AppBarMenuItem.OverflowDivider)
            // The common overflow items receive, in order: generic navigation, a callback that
            // shows the search assistant, and one that schedules annotation sync with no delay.
            addAll(
                commonMenu.getAppBarMenuOverflowItems(
                    { navigate(it) },
                    { showSearchAssistantFlow.value = true },
                    { workScheduler.scheduleAnnotationSync(WorkScheduler.Delay.NONE) },
                )
            )

            // Development builds also get a Dev Info item that navigates to the content source
            // route of the item and the selected subitem. For example, item "a1" and subitem "s2"
            // give "contentSource/a1/subitemId/s2".
            if (GLConfig.devMode) {
                add(
                    AppBarMenuItem.OverflowMenuItem(
                        text = { "Dev Info" },
                        icon = Icons.Outlined.Description,
                        onClick = { navigate("contentSource/${itemId.value}/subitemId/${selectedSubitemId.value}".asNavRoute()) },
                    )
                )
            }
        }
    }

    // Named arguments, so every value reaches the field of the same name.
    val contentUiState = ContentUiState(
        dialogUiStateFlow = dialogUiStateFlow,
        navBarInfoFlow = selectedSubitemIdFlow.map<SubitemId, NavBarInfo?> { loadNavBarInfo(it) }.stateInDefault(viewModelScope, null),
        appBarMenuItems = actionsMenuItems,
        currentScrollPositionFlow = currentScrollPositionFlow.asStateFlow(),
        pagingEnabledFlow = pagingEnabledFlow.asStateFlow(),
        findOnPageRequestedFlow = findOnPageRequestedFlow.asStateFlow(),
        openDisplayOptionsFlow = openDisplayOptionsFlow.asStateFlow(),
        sidebarOpenCloseStatusFlow = sidebarOpenCloseStatusFlow.asStateFlow(),
        contentDisplayOptionsFlow = contentDisplayOptionsFlow.stateInDefault(viewModelScope, null),
        contentDisplayOptionsExtraFlow = settingsRepository.devicePreferenceDataSource.displayOptionsExtraContentSettingsPref.flow.map { it as ContentDisplayOptionsExtraSettings? }.stateInDefault(viewModelScope, null),
        contentMusicXmlDisplayOptionsFlow = settingsRepository.devicePreferenceDataSource.displayOptionsMusicXmlSettingsPref.flow.map { it as MusicXmlDisplayOptionsSettings? }.stateInDefault(viewModelScope, null),
        contentPdfDisplayOptionsFlow = settingsRepository.devicePreferenceDataSource.displayOptionsPdfSettingsPref.flow.map { it as PdfDisplayOptionsSettings? }.stateInDefault(viewModelScope, null),
        isFullscreenFlow = isFullscreenFlow.asStateFlow(),
        sidebarScreenEventFlow = sidebarDrawerUiStateFlow.asStateFlow(),
        printPdfFileFlow = printPdfFileFlow,
        relatedContentAnnotationsFilterEnabledFlow = settingsRepository.devicePreferenceDataSource.relatedContentAnnotationsFilterEnabledPref.flow.stateInDefault(viewModelScope, true),
        relatedContentFootnotesFilterEnabledFlow = settingsRepository.devicePreferenceDataSource.relatedContentFootnotesFilterEnabledPref.flow.stateInDefault(viewModelScope, true),
        relatedContentVideosFilterEnabledFlow = settingsRepository.devicePreferenceDataSource.relatedContentVideosFilterEnabledPref.flow.stateInDefault(viewModelScope, true),
        relatedContentImagesFilterEnabledFlow = settingsRepository.devicePreferenceDataSource.relatedContentImagesFilterEnabledPref.flow.stateInDefault(viewModelScope, true),
        relatedContentPublicationsFilterEnabledFlow = settingsRepository.devicePreferenceDataSource.relatedContentPublicationsFilterEnabledPref.flow.stateInDefault(viewModelScope, true),
        showSheetMusicTabFlow = settingsRepository.devicePreferenceDataSource.showMusicAsSheetMusicPref.flow.stateInDefault(viewModelScope, false),
        contentPagerDataFlow = _contentDataFlow.asStateFlow(),
        mediaFabStateFlow = mediaFabStateFlow.asStateFlow(),
        searchAssistantFabStateFlow = searchAssistantFabStateFlow.asStateFlow(),
        selectedSubitemIdFlow = selectedSubitemIdFlow.asStateFlow(),
        currentMediaItemFlow = mediaManager.currentMediaItemFlow.asStateFlow(),
        refreshPagerItemsFlow = refreshPagerItemsFlow.asStateFlow(),
        sheetMusicDisplayTypeFlow = settingsRepository.devicePreferenceDataSource.contentSheetMusicDisplayTypePref.flow.stateInDefault(viewModelScope, null),
        currentStudyPlanItemFlow = studyPlanItemFlow.stateInDefault(viewModelScope, null),
        accompanistFabVisibleFlow = accompanistFabVisibleFlow.asStateFlow(),
        isScrollingUpFlow = MutableStateFlow(true).asStateFlow(),
        initialSubitemId = initialSubitemId,
        sidebarOpenWhenPinnedFlow = settingsRepository.devicePreferenceDataSource.sidebarOpenedWhenPinnedPref.flow.stateInDefault(viewModelScope, false),
        verticalRelatedContentEnabledDevSettingFlow = devSettingsRepository.verticalRelatedContentEnabledFlow.stateInDefault(viewModelScope, false),
        updateScrollPosition = { subitemId, position ->
            // Only the selected subitem's position is kept; the pager's neighbouring pages report theirs too.
            if (position != -1 && subitemId == selectedSubitemIdFlow.value) {
                // Example: position 3 with no matches bar shown gives a visible FAB, while
                // position 7 hides it. The FAB is SMALL while the search assistant is shown and
                // DEFAULT otherwise. A reported position of -1 is ignored.
                currentScrollPositionFlow.value = position
                // The media FAB shows only near the top and only while no search matches are visible.
                mediaFabStateFlow.value = MediaFabState(!currentScreenSearchMatchesVisible && position < 5, if (showSearchAssistantFlow.value) MediaFabType.SMALL else MediaFabType.DEFAULT)
            }
        },
        closeDisplayOptions = {
            val mode = openDisplayOptionsFlow.value.mode
            openDisplayOptionsFlow.value = OpenDisplayOptionsData(false, mode)
            viewModelScope.launch { onDisplayOptionsClosed(mode) }
        },
        onContentDisplayOptionChanged = { options ->
            viewModelScope.launch {
                // The four options are stored together as one ContentDisplayOptionsSettings value
                // in the device preferences.
                settingsRepository.devicePreferenceDataSource.displayOptionsContentSettingsPref.setValue(
                    ContentDisplayOptionsSettings(options.textSizeType, options.backgroundType, options.backgroundUseSystem, options.fontType)
                )
            }
        },
        onContentDisplayOptionExtraChanged = { options -> viewModelScope.launch { settingsRepository.devicePreferenceDataSource.displayOptionsExtraContentSettingsPref.setValue(options) } },
        onMusicXmlContentDisplayOptionChanged = { options ->
            viewModelScope.launch {
                // Sheet music settings carry five values, including the magnification and the
                // sheet music display type.
                settingsRepository.devicePreferenceDataSource.displayOptionsMusicXmlSettingsPref.setValue(
                    MusicXmlDisplayOptionsSettings(options.background, options.backgroundUseSystem, options.fontType, options.magnification, options.sheetMusicDisplayType)
                )
            }
        },
        onPdfContentDisplayOptionChanged = { options ->
            viewModelScope.launch {
                // PDF settings keep only the background, the system-background flag and the
                // display type.
                settingsRepository.devicePreferenceDataSource.displayOptionsPdfSettingsPref.setValue(
                    PdfDisplayOptionsSettings(options.background, options.backgroundUseSystem, options.sheetMusicDisplayType)
                )
            }
        },
        onRelatedContentFiltersClick = { onRelatedContentFiltersClick() },
        closeFindOnPage = {
            findOnPageRequestedFlow.value = null
            pagingEnabledFlow.value = true
        },
        onTopVisibleParagraphAidChanged = { paragraphAid ->
            // Each subitem keeps its own top paragraph for bookmarks; the flow carries only the latest.
            topVisibleParagraphIdForBookmarksMap[selectedSubitemIdFlow.value] = paragraphAid
            topVisibleParagraphAidDataFlow.value = paragraphAid
        },
        setSelectedSubitemId = { subitemId ->
            // The first page is logged even when unchanged; after that only a real change of
            // selection runs, and only the latest selection's analytics job stays active.
            if (analyticSendFirstPage || selectedSubitemIdFlow.value != subitemId) {
                analyticSendFirstPage = false
                selectedSubitemIdFlow.value = subitemId
                logContentAnalyticsJob?.cancel()
                logContentAnalyticsJob = viewModelScope.launch { logContentAnalyticsAfterBookmarkClick(subitemId) }
            }
        },
        saveScreenState = { screenId -> appScope.launch { saveScreen(screenId) } },
        toggleFullscreen = { isFullscreenFlow.value = !isFullscreenFlow.value },
        onSheetMusicTabSelected = { viewModelScope.launch { onLyricsTabSelected(true) } },
        onLyricsTabSelected = { viewModelScope.launch { onLyricsTabSelected(false) } },
        onMediaFabClick = {
            viewModelScope.launch {
                // The tap is logged first. The same playback as the Play audio menu item then
                // starts in the same coroutine.
                logAudioFabTapped()
                playItemsForAudio()
            }
        },
        onSearchAssistantFabClick = { showSearchAssistantFlow.value = true },
        showRelatedContent = { relatedContentList -> loadSidebarFullRelatedContentData(relatedContentList) },
        onAnnotationMarginIndicatorClick = { annotationId -> openSidebarAnnotation(annotationId) },
        onAssociatedImageMarginIndicatorClick = { associatedImage -> viewModelScope.launch { openSidebarAssociatedImage(associatedImage) } },
        onAssociatedTextMarginIndicatorClick = { associatedText -> onAssociatedTextClick(associatedText) },
        onAssociatedVideoMarginIndicatorClick = { associatedVideo -> viewModelScope.launch { openSidebarAssociatedVideo(associatedVideo) } },
        onRefClick = { ref -> ref?.let { viewModelScope.launch { openRelatedContentByRefId(it) } } },
        updateLastPagePosition = { position -> lastPagePosition = position },
        onContentSheetMusicDisplayTypeClick = { displayType ->
            viewModelScope.launch { settingsRepository.devicePreferenceDataSource.contentSheetMusicDisplayTypePref.setValue(displayType) }
            loadContentPagerData(false, displayType)
        },
        onSidebarClosed = { sidebarOpenCloseStatusFlow.value = false },
        showFab = { show -> viewModelScope.launch { updateFabVisibility(show) } },
        onLinkClick = { uri, title -> viewModelScope.launch { openSidebarUriContent(uri, title) } },
        onShowUri = { uri -> viewModelScope.launch { openSidebarUriContent(uri, "") } },
        onAccompanistModeClick = { viewModelScope.launch { logAccompanistModeViewed() } },
        onNavigateBack = { navigate(NavAction.Pop()) },
        showSearchMatchesLayout = { subitemId, visible ->
            // Only the selected page's matches bar counts, as for its scroll position: the FAB is hidden while the bar
            // shows and shown again (near the top) once it is closed.
            if (subitemId == selectedSubitemIdFlow.value) {
                // Example: closing the matches bar at scroll position 2 makes the FAB visible,
                // while at position 10 it stays hidden.
                currentScreenSearchMatchesVisible = visible
                mediaFabStateFlow.value = mediaFabStateFlow.value.copy(visible = !visible && currentScrollPositionFlow.value < 5)
            }
        },
        loadRelatedContentInSidebar = { openSidebar() },
        onHighlightPopupVisibleChange = { visible -> showFab(!visible) },
    )

    // The arguments are positional, so each lambda must stay in the place of the
    // ContentSidebarUiState parameter it is meant for.
    val contentSidebarUiState = ContentSidebarUiState(
        { uri, title -> viewModelScope.launch { openSidebarUriContent(uri, title) } },
        { annotationId -> openSidebarAnnotation(annotationId) },
        { associatedImage -> viewModelScope.launch { openSidebarAssociatedImage(associatedImage) } },
        { associatedVideo -> viewModelScope.launch { openSidebarAssociatedVideo(associatedVideo) } },
        { subitemId, _ -> selectedSubitemIdFlow.value = subitemId },
        { relatedContentItem -> viewModelScope.launch { openSidebarRelatedContentItem(relatedContentItem) } },
        { relatedContentList -> loadSidebarFullRelatedContentData(relatedContentList) },
        { onRelatedContentFiltersClick() },
        { sidebarOpenCloseStatusFlow.value = false },
        { sidebarDrawerUiStateFlow.value = null },
        { associatedText -> onAssociatedTextClick(associatedText) },
        { annotationId -> onNoteClick(annotationId) },
        { opened -> sidebarOpenCloseStatusFlow.value = opened },
        { route -> navigate(route) },
        { subitemId, position ->
            selectedSubitemIdFlow.value = subitemId
            // A subitem picked from the sidebar also moves the scroll position. The pager's
            // setSelectedSubitemId logs analytics instead and leaves the position alone.
            currentScrollPositionFlow.value = position
        },
        { aidData -> topVisibleParagraphAidDataFlow.value = aidData },
        { landscape -> isLandscape = landscape },
        { openSidebar() },
        { show -> showFab(show) },
    )

    // The sheet music display type preference is read once, with first(). Later choices reload the
    // pager through onContentSheetMusicDisplayTypeClick.
    init {
        viewModelScope.launch {
            loadContentPagerData(false, settingsRepository.devicePreferenceDataSource.contentSheetMusicDisplayTypePref.flow.first())
        }
    }

    // Picks the settings that match the selected page's display type: MusicXML, PDF, or the text
    // settings. The text settings also cover web content and the case where no pager data is
    // loaded yet. When pager data exists, the selected subitem must be in its list, since first
    // throws if none matches.
    internal suspend fun getAnalyticsDisplayOptionsSettings(): DisplayOptionsAnalyticsData {
        val displayContentAsType = _contentDataFlow.value?.let { contentPagerData ->
            contentPagerData.subitemDisplayDataList.first { it.subitemId == selectedSubitemIdFlow.value }.displayContentTypeOptions?.type
        }
        // The preference stores hiding, so it is inverted: hidden footnotes give showFootnotes
        // false.
        val showFootnotes = !settingsRepository.devicePreferenceDataSource.hideFootnotesPref.flow.first()

        return when (displayContentAsType) {
            DisplayContentAsType.MUSICXML -> {
                val settings = settingsRepository.devicePreferenceDataSource.displayOptionsMusicXmlSettingsPref.flow.first() as MusicXmlDisplayOptionsSettings
                val background = settings.sheetMusicBackgroundType.toAnalyticsContentBackground()
                // Ordinal 0 maps to SERIF and 1 to SANS_SERIF. Any other ordinal throws
                // NoWhenBranchMatchedException.
                val fontType = when (settings.sheetMusicFontType.toFontStyleType().ordinal) {
                    0 -> AnalyticsDisplayOptionsFontType.SERIF
                    1 -> AnalyticsDisplayOptionsFontType.SANS_SERIF
                    else -> throw NoWhenBranchMatchedException()
                }
                // The magnification is turned into an extra size type. Ordinals 0 to 6 map to XS
                // through XXXL, so for example ordinal 2 gives M; any other ordinal throws.
                val textSize = when (SheetMusicTextUtil.getExtraSheetMusicTextSizeType(settings.sheetMusicXmlMagnification).ordinal) {
                    0 -> AnalyticsDisplayOptionsTextSize.XS
                    1 -> AnalyticsDisplayOptionsTextSize.S
                    2 -> AnalyticsDisplayOptionsTextSize.M
                    3 -> AnalyticsDisplayOptionsTextSize.L
                    4 -> AnalyticsDisplayOptionsTextSize.XL
                    5 -> AnalyticsDisplayOptionsTextSize.XXL
                    6 -> AnalyticsDisplayOptionsTextSize.XXXL
                    else -> throw NoWhenBranchMatchedException()
                }
                DisplayOptionsAnalyticsData(
                    settings.sheetMusicBackgroundUseSystem,
                    showFootnotes,
                    background,
                    fontType,
                    textSize,
                    settings.sheetMusicDisplayType.toAnalyticsSheetMusicDisplayType(),
                )
            }
            // PDF settings hold no font or text size, so those fields stay null.
            DisplayContentAsType.PDF -> {
                val settings = settingsRepository.devicePreferenceDataSource.displayOptionsPdfSettingsPref.flow.first() as PdfDisplayOptionsSettings
                DisplayOptionsAnalyticsData(
                    settings.contentBackgroundUseSystem,
                    showFootnotes,
                    settings.contentBackgroundType.toAnalyticsContentBackground(),
                    null,
                    null,
                    settings.sheetMusicDisplayType.toAnalyticsSheetMusicDisplayType(),
                )
            }
            else -> {
                // Web content reports its text size through the content text size type, and the
                // sheet music type stays null.
                val settings = settingsRepository.contentDisplaySettingsFlow.first() as ContentDisplayOptionsSettings
                val background = settings.contentBackgroundType.toAnalyticsContentBackground()
                val fontType = when (settings.contentFontType.toFontStyleType().ordinal) {
                    0 -> AnalyticsDisplayOptionsFontType.SERIF
                    1 -> AnalyticsDisplayOptionsFontType.SANS_SERIF
                    else -> throw NoWhenBranchMatchedException()
                }
                DisplayOptionsAnalyticsData(
                    settings.contentBackgroundUseSystem,
                    showFootnotes,
                    background,
                    fontType,
                    settings.contentTextSizeType.toContentTextSizeType().toAnalyticsTextSize(),
                    null,
                )
            }
        }
    }

    // With a study plan item, the plan id is looked up first. When one is found, it is stored on
    // mediaManager as the active study plan and the study plan use case builds the list. A missing
    // item, or an item with no stored plan, takes the plain media use case.
    internal suspend fun getPlaylistItems() = run {
        val subitemId = selectedSubitemIdFlow.value
        val studyPlanId = studyPlanItemId?.let {
            studyPlanRepository.userDataDatabase.studyPlanDao().findStudyPlanIdByStudyPlanItemId(it)
        }

        if (studyPlanId != null) {
            mediaManager.activeStudyPlanId = studyPlanId
            getStudyPlanMediaItemsUseCase(locale, itemId, subitemId, studyPlanId)
        } else {
            getMediaItemsUseCase(locale, itemId, subitemId)
        }
    }

    // This call overwrites currentTitleHtml and currentSubtitleHtml as a side effect. The UI title
    // callback reads those same fields, so whichever writes last wins.
    private suspend fun loadNavBarInfo(subitemId: SubitemId): NavBarInfo {
        // The trail is fetched before the titles load, but the filter below runs afterwards, so it
        // compares against this subitem's freshly loaded title.
        val trail = navigationRepository.getTrailForContent(locale, itemId, subitemId)
        loadCurrentTitleAndSubtitle(subitemId)

        // the current title is shown on its own, so leave it out of the trail
        val filteredTrail = trail.filter { it.title != currentTitleHtml }
        // Example: title "Genesis 1" and subtitle "Genesis 1" leave the subtitle empty, so the
        // same text is not shown twice.
        if (currentTitleHtml == currentSubtitleHtml) {
            currentSubtitleHtml = ""
        }

        // HTML is stripped only here, so the comparisons above use the raw HTML strings.
        return NavBarInfo(currentTitleHtml.removeHtml(), currentSubtitleHtml.removeHtml(), filteredTrail)
    }

    // Opens the sidebar first, then builds the image panel for the currently selected subitem.
    // Annotation links inside the panel open the annotation panel in its place.
    private suspend fun openSidebarAssociatedImage(associatedImage: RelatedContent.AssociatedImage) {
        openSidebar()

        sidebarDrawerUiStateFlow.value = SidebarDrawerUiState.AssociatedImage(
            getSidebarAssociatedImageUiStateUseCase(
                itemId,
                selectedSubitemIdFlow.value,
                associatedImage.id,
                dialogUiStateFlow,
                { annotationId -> openSidebarAnnotation(annotationId) },
                viewModelScope,
                { navigate(it) },
            )
        )
    }

    // Uses the video's own subitem rather than the selection. The panel's play action starts
    // playback in mediaManager by video id.
    private suspend fun openSidebarAssociatedVideo(associatedVideo: RelatedContent.AssociatedVideo) {
        openSidebar()

        sidebarDrawerUiStateFlow.value = SidebarDrawerUiState.AssociatedVideo(
            getSidebarAssociatedVideoUiStateUseCase(
                itemId,
                associatedVideo.subitemId,
                associatedVideo.id,
                { viewModelScope.launch { mediaManager.playVideo(associatedVideo.id) } },
                { navigate(it) },
            )
        )
    }

    // Also called from the full related content panel and the annotation panel. The starting font
    // size is L on tablets and M otherwise, until textSizeFlow emits. Each call passes new
    // stateInDefault flows, made in viewModelScope, for text size and font.
    internal suspend fun openSidebarRelatedContentItem(relatedContentItem: RelatedContentItem) {
        openSidebar()

        val fontSize = (if (application.resources.getBoolean(R.bool.tablet)) ContentTextSizeType.L else ContentTextSizeType.M).fontSize
        sidebarDrawerUiStateFlow.value = SidebarDrawerUiState.RelatedContentItem(
            getSidebarRelatedContentItemUiStateUseCase(
                locale,
                itemId,
                selectedSubitemIdFlow.value,
                relatedContentItem,
                dialogUiStateFlow,
                relatedContentItem.labelHtml.removeHtml(),
                relatedContentItem.contentHtml.trim(),
                textSizeFlow.stateInDefault(viewModelScope, fontSize),
                fontFamilyFlow.stateInDefault(viewModelScope, null),
                { navigate(it) },
            )
        )
    }

    // linkTitle is empty when the URI comes through onShowUri. Font sizing follows the same tablet
    // rule as openSidebarRelatedContentItem.
    private suspend fun openSidebarUriContent(uri: String, linkTitle: String) {
        openSidebar()

        val fontSize = (if (application.resources.getBoolean(R.bool.tablet)) ContentTextSizeType.L else ContentTextSizeType.M).fontSize
        sidebarDrawerUiStateFlow.value = SidebarDrawerUiState.UriContent(
            getSidebarRelateUriContentUiStateUseCase(
                locale,
                linkTitle,
                uri,
                dialogUiStateFlow,
                textSizeFlow.stateInDefault(viewModelScope, fontSize),
                fontFamilyFlow.stateInDefault(viewModelScope, null),
                { navigate(it) },
            )
        )
    }

    // Each call starts a new coroutine and does not cancel earlier ones. If calls overlap, the last
    // to finish sets the pager data. updateMediaData forces the pager to refresh its pages.
    fun loadContentPagerData(
        updateMediaData: Boolean,
        displayType: SheetMusicDisplayType?,
    ) = loadContentPagerData(displayType, updateMediaData)

    // The title comes from the content repository, then from the catalog, and is "" if neither has
    // one. The subtitle is the item's library title, or "" when the database or DAO lookup gives
    // null.
    suspend fun loadCurrentTitleAndSubtitle(subitemId: SubitemId) {
        val title = contentRepository.getSubitemTitle(itemId, subitemId)
            ?: catalogRepository.getSubitemTitleBySubitemId(locale, subitemId)
            ?: ""
        val subtitle = contentRepository.catalogDatabaseRepository.getDatabase(locale)?.libraryItemDao()?.findItemTitleByItemId(itemId) ?: ""

        currentTitleHtml = title
        currentSubtitleHtml = subtitle
    }

    // Passes flows rather than current values, so the panel follows later selection and paragraph
    // changes. Video clicks go through onRelatedContentVideoClick, which plays chapter videos in
    // the page instead of the sidebar.
    fun loadSidebarFullRelatedContentData(relatedContentList: List<RelatedContent>) {
        sidebarDrawerUiStateFlow.value = SidebarDrawerUiState.FullRelatedContent(
            getSidebarFullRelatedContentUiStateUseCase(
                dialogUiStateFlow = dialogUiStateFlow,
                locale = locale,
                itemId = itemId,
                selectedSubitemIdFlow = selectedSubitemIdFlow,
                relatedContentList = relatedContentList,
                topVisibleParagraphAidDataFlow = topVisibleParagraphAidDataFlow,
                darkTheme = darkTheme,
                viewModelScope = viewModelScope,
                onRelatedContentItemClick = { relatedContentItem -> viewModelScope.launch { openSidebarRelatedContentItem(relatedContentItem) } },
                onAssociatedImageClick = { associatedImage -> viewModelScope.launch { openSidebarAssociatedImage(associatedImage) } },
                onAssociatedVideoClick = { associatedVideo -> viewModelScope.launch { onRelatedContentVideoClick(associatedVideo) } },
                onAssociatedTextClick = { associatedText -> onAssociatedTextClick(associatedText) },
                onAnnotationClick = { annotationId -> openSidebarAnnotation(annotationId) },
            )
        )
    }

    // A chapter video (a related video item) is played by its page, as a tap on a video of the page
    // is; an associated video opens in the sidebar.
    private suspend fun onRelatedContentVideoClick(associatedVideo: RelatedContent.AssociatedVideo) {
        // If no related video item in that subitem matches the video id, the associated video
        // sidebar opens instead.
        val video = contentRepository.getAllRelatedVideoItems(itemId, associatedVideo.subitemId).firstOrNull { it.videoId == associatedVideo.id }
            ?: return openSidebarAssociatedVideo(associatedVideo)
        // Each stored source becomes a VideoSourceDto, with width, height and file size turned
        // into strings; a null number stays null.
        val sources = contentRepository.getAllRelatedVideoSourceItems(itemId, video.id).map {
            VideoSourceDto(it.mediaUrl, it.type, width = it.width?.toString(), height = it.height?.toString(), size = it.fileSize?.toString())
        }
        // No start or end time is given.
        playVideoRequestedFlow.value = video.subitemId to InlineVideoDto(video.videoId, video.title, sources = sources, startTime = null, endTime = null)
    }

    // A non-suspending entry point, so plain callbacks can hand off to openAssociatedText in
    // viewModelScope.
    fun onAssociatedTextClick(associatedText: RelatedContent.AssociatedText) {
        viewModelScope.launch { openAssociatedText(associatedText) }
    }

    // A null annotation id is passed through unchanged. All three callbacks simply clear the
    // dialog slot.
    fun onNoteClick(annotationId: AnnotationId?) {
        dialogUiStateFlow.value =
            NoteEditorDialogUiState(
                annotationId,
                null,
                { dialogUiStateFlow.value = null },
                { dialogUiStateFlow.value = null },
                { dialogUiStateFlow.value = null },
            )
    }

    // Opening the filters logs the event, marks the filters help tip as shown and offers the five
    // related content filters, those now enabled checked.
    fun onRelatedContentFiltersClick() {
        // Logged before the dialog is built, even if the user later cancels it.
        analytics.logAnalytic(AnalyticEvent("Related Content Filters Opened", AnalyticsScopeLevel.BUSINESS, null))
        viewModelScope.launch {
            settingsRepository.setRelatedContentFiltersHelpTipShown()
        }
        // Runs apart from the help-tip write, so the dialog does not wait for that write.
        viewModelScope.launch {
            val prefs = settingsRepository.devicePreferenceDataSource
            // Each filter is paired with its preference. The dialog's selected items are the
            // filters whose preference currently reads true.
            val allItems = listOf(
                MultiSelectDataItem(RelatedContentFilterType.ANNOTATIONS) { stringResource(R.string.annotations) } to prefs.relatedContentAnnotationsFilterEnabledPref,
                MultiSelectDataItem(RelatedContentFilterType.FOOTNOTES) { stringResource(R.string.footnotes) } to prefs.relatedContentFootnotesFilterEnabledPref,
                MultiSelectDataItem(RelatedContentFilterType.VIDEOS) { stringResource(R.string.videos) } to prefs.relatedContentVideosFilterEnabledPref,
                MultiSelectDataItem(RelatedContentFilterType.IMAGES) { stringResource(R.string.images) } to prefs.relatedContentImagesFilterEnabledPref,
                MultiSelectDataItem(RelatedContentFilterType.PUBLICATIONS) { stringResource(R.string.publications) } to prefs.relatedContentPublicationsFilterEnabledPref,
            )
            // Confirm saves the chosen filters through onRelatedContentFiltersSelected. Cancel and
            // an outside dismiss just close the dialog.
            dialogUiStateFlow.value = MultiSelectDialogUiState(
                allItems = allItems.map { it.first },
                selectedItems = allItems.filter { it.second.flow.first() }.map { it.first },
                title = { stringResource(R.string.rca_filters) },
                dismissButtonText = { stringResource(R.string.cancel) },
                onConfirm = { selectedItems -> onRelatedContentFiltersSelected(selectedItems.map { it.item }) },
                onDismiss = { dialogUiStateFlow.dismissDialog() },
                onDismissRequest = { dialogUiStateFlow.dismissDialog() },
            )
        }
    }

    // Each of the five filter settings is set from list membership, so an empty list turns all
    // five off.
    fun onRelatedContentFiltersSelected(filterTypeList: List<RelatedContentFilterType>) {
        // Example: selecting only VIDEOS and IMAGES writes false, false, true, true, false, in the
        // order annotations, footnotes, videos, images, publications.
        viewModelScope.launch {
            settingsRepository.setRelatedContentAnnotationsFilterAsync(filterTypeList.contains(RelatedContentFilterType.ANNOTATIONS))
            settingsRepository.setRelatedContentFootnotesFilterAsync(filterTypeList.contains(RelatedContentFilterType.FOOTNOTES))
            settingsRepository.setRelatedContentVideosFilterAsync(filterTypeList.contains(RelatedContentFilterType.VIDEOS))
            settingsRepository.setRelatedContentImagesFilterAsync(filterTypeList.contains(RelatedContentFilterType.IMAGES))
            settingsRepository.setRelatedContentPublicationsFilterAsync(filterTypeList.contains(RelatedContentFilterType.PUBLICATIONS))
        }
        // Runs at once, before the launched writes finish.
        dialogUiStateFlow.dismissDialog()
    }

    // The values the filters dialog offers and onRelatedContentFiltersSelected matches against.
    enum class RelatedContentFilterType {
        ANNOTATIONS,
        FOOTNOTES,
        VIDEOS,
        IMAGES,
        PUBLICATIONS,
    }

    // Targets the page selected at that moment and turns paging off while searching.
    fun openFindOnPage() {
        findOnPageRequestedFlow.value = selectedSubitemIdFlow.value
        pagingEnabledFlow.value = false
        analytics.logAnalytic(
            AnalyticEvent(
                "Find on Page Opened",
                AnalyticsScopeLevel.BUSINESS,
                mapOf("Search Source Type" to "Content"),
            )
        )
    }

    fun openSidebar() {
        if (isLandscape) {
            // In landscape, the sidebar is remembered as open when pinned. The write is launched
            // in settingsRepository.appScope rather than viewModelScope.
            settingsRepository.appScope.launch { settingsRepository.devicePreferenceDataSource.sidebarOpenedWhenPinnedPref.setValue(true) }
        }
        sidebarOpenCloseStatusFlow.value = true
    }

    // Builds the annotation panel for the selected subitem. Notes open the editor dialog, while
    // related items and associated texts open through the same handlers the page uses.
    fun openSidebarAnnotation(annotationId: AnnotationId) {
        openSidebar()

        sidebarDrawerUiStateFlow.value = SidebarDrawerUiState.Annotation(
            getSidebarAnnotationUiStateUseCase(
                printUiStateFlow,
                selectedSubitemIdFlow.value,
                annotationId,
                darkTheme,
                viewModelScope,
                { navigate(it) },
                { noteAnnotationId, _ -> onNoteClick(noteAnnotationId) },
                { relatedContentItem -> viewModelScope.launch { openSidebarRelatedContentItem(relatedContentItem) } },
                { associatedText -> onAssociatedTextClick(associatedText) },
            )
        )
    }

    // Sets the media and search assistant FAB visibility to the same value, in a coroutine on
    // ioDispatcher. onHighlightPopupVisibleChange and the sidebar state call it, so an open
    // highlight popup hides both.
    fun showFab(show: Boolean) = viewModelScope.launch(ioDispatcher) {
        _mediaFabVisibleFlow.value = show
        _searchAssistantFabVisibleFlow.value = show
    }


    // updateScrollPosition picks SMALL while the search assistant is shown.
    enum class MediaFabType { DEFAULT, SMALL }

    enum class SearchAssistantFabType { DEFAULT, EXPANDED }

    // Starts hidden, without a tooltip and EXPANDED.
    data class SearchAssistantFabState(val visible: Boolean = false, val showToolTip: Boolean = false, val sizeType: SearchAssistantFabType = SearchAssistantFabType.EXPANDED)

    // Does nothing for a null id or when annotationExists reports false. Otherwise the delete
    // prompt goes into the dialog slot.
    fun deleteAnnotation(annotationId: AnnotationId?) = viewModelScope.launch {
        if (annotationId == null) return@launch
        if (annotationRepository.annotationExists(annotationId)) {
            annotationUiUtil.promptDeleteAnnotation(dialogUiStateFlow, annotationId)
        }
    }

    private fun showAnnotationLinkDialog(annotationId: AnnotationId) = viewModelScope.launch {
        val localeIso3 = annotationRepository.getLocaleByAnnotationId(annotationId) ?: return@launch
        AnnotationDialogs.showLinkDialog(dialogUiStateFlow, localeIso3, annotationId)
    }

    // Reads the subitems, the pager position and the content type, decides how music is shown, and
    // then publishes one ContentPagerData.
    internal fun loadContentPagerData(
        sheetMusicDisplayType: SheetMusicDisplayType?,
        forceRefreshPager: Boolean
    ) = viewModelScope.launch {
        val subitemIds = contentRepository.getAllSubitemIds(itemId)
        // Uses the current selection, not the initial argument, so a reload after paging keeps the
        // page being read.
        val initialSubitemId = selectedSubitemIdFlow.value
        // If there is no subitem DAO for this item, or the subitem is not found, the position is 0.
        val initialPagerPosition = contentRepository.subitemDao(itemId)
            ?.getSubitemPositionById(initialSubitemId)
            ?: 0
        val localeIsoAndItem = LocaleAndItemId(itemId, locale)
        // A missing item DAO, or a missing content type, falls back to DEFAULT.
        val contentType = catalogRepository.itemDao(locale)?.findItemContentType(itemId) ?: ContentType.DEFAULT

        // Only MUSIC items consult the sheet-music preference (the one their sheet music and lyrics
        // tabs set). Every other type renders as web content without high-res streaming.
        val displayContentTypeOptions = when (contentType) {
            ContentType.MUSIC -> {
                // With sheet music turned off, the item shows as web text. Otherwise the catalog
                // picks the preferred music media type for the given display type, with PDF_ZIP
                // passed as the display content type.
                val userPreferShowMusic = settingsRepository.devicePreferenceDataSource.showMusicAsSheetMusicPref.flow.first()
                if (!userPreferShowMusic) {
                    DisplayContentTypeOptions(DisplayContentAsType.WEB, false)
                } else {
                    catalogRepository.getPreferredMusicDisplayMediaType(
                        localeAndItemId = localeIsoAndItem,
                        musicDisplayType = sheetMusicDisplayType,
                        displayContentType = ItemMediaType.PDF_ZIP
                    )
                }
            }

            else -> DisplayContentTypeOptions(DisplayContentAsType.WEB, false)
        }

        // Example: a MUSIC item with 0 MusicXML and 0 PDF entries is published as DEFAULT, while a
        // single PDF entry keeps it MUSIC. Other content types pass through unchanged.
        val musicXmlCount = catalogRepository.getCountByItemIdAndType(localeIsoAndItem, ItemMediaType.MUSIC_XML_ZIP)
        val sheetMusicCount = catalogRepository.getCountByItemIdAndType(localeIsoAndItem, ItemMediaType.PDF_ZIP)
        val foundSheetMusic = musicXmlCount > 0 || sheetMusicCount > 0
        val finalContentType = if (contentType == ContentType.MUSIC && !foundSheetMusic) ContentType.DEFAULT else contentType

        // Every subitem gets the same display options.
        val subitemDisplayDataList = subitemIds.map { subitemId ->
            SubitemDisplayData(itemId, locale, subitemId, displayContentTypeOptions)
        }
        // forceRefreshPager is passed through exactly as given.
        _contentDataFlow.value = ContentPagerData(
            localeIso3 = locale,
            itemId = itemId,
            contentType = finalContentType,
            subitemDisplayDataList = subitemDisplayDataList,
            initialPagerPosition = initialPagerPosition,
            forceRefreshPager = forceRefreshPager,
        )
    }
}

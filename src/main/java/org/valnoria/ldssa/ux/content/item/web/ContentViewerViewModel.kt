/*
 * Drives one page of the content viewer: at construction it reads the item, subitem and search
 * arguments from the saved state, builds the flows the screen observes, and starts loading the
 * page's HTML. The web view reports clicks, long presses, selections, highlight edits, scrolling
 * and video elements through callbacks bundled into uiState; these update the shared
 * MutableStateFlows and send WebViewEvent commands back through webViewEventChannel. A text
 * selection enters selection mode, which turns paging off and shows the annotation popup. The
 * popup's buttons first store the selection through saveSelection and then open notes, tags,
 * notebooks or links, and endSelectMode undoes selection mode.
 */
package org.valnoria.ldssa.ux.content.item.web

import org.valnoria.ldssa.ext.requireLocale
import org.valnoria.ldssa.ext.requireItemId
import org.valnoria.ldssa.ext.getDecodedString
import android.app.Application
import android.content.ClipData
import org.valnoria.ldssa.shared.model.db.content.topicsubitem.TopicSubitem
import org.valnoria.ldssa.shared.model.db.content.topic.Topic
import org.valnoria.ldssa.shared.model.webview.StudyPlanCalloutDataDto
import org.valnoria.ldssa.ux.content.item.onScrollChanged
import org.valnoria.ldssa.ux.content.item.showTopicsDirectory
import android.content.ClipboardManager
import android.content.Context
import org.valnoria.ldssa.shared.model.domain.annotation.HighlightColorAndStyle
import org.valnoria.ldssa.ui.compose.dialog.FolderSelectionDialogUiState
import org.valnoria.ldssa.ui.compose.dialog.TagSelectionDialogUiState
import org.valnoria.ldssa.ux.annotations.AnnotationDialogs
import org.valnoria.ldssa.ux.annotations.note.NoteRoute
import org.valnoria.ldssa.ux.helptips.HelpTipsRoute
import org.valnoria.ldssa.ux.search.SearchRoute
import org.valnoria.mobile.navigation.asNavRoute
import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState
import org.valnoria.mobile.ui.compose.material3.dialog.MessageDialogUiState
import org.valnoria.mobile.ui.compose.material3.dialog.dismissDialog
import android.content.Intent
import androidx.compose.ui.res.stringResource
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Description
import androidx.compose.material.icons.outlined.LocalOffer
import androidx.compose.material.icons.outlined.Search
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import co.touchlab.kermit.Logger
import androidx.compose.material.icons.outlined.Share
import androidx.compose.material.icons.outlined.ContentCopy
import androidx.compose.material.icons.outlined.HelpCenter
import io.reactivex.Observable
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.abs
import androidx.compose.material.icons.outlined.DeleteOutline
import org.valnoria.ldssa.util.stateInDefault
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.valdaza.mobile.commons.data.VideoAssetId
import org.valdaza.mobile.commons.network.NetworkUtil
import org.valnoria.ldssa.R
import org.valnoria.ldssa.coroutine.channel.ViewModelChannel
import org.valnoria.ldssa.download.GLDownloadManager
import org.valnoria.ldssa.download.InstallProgress
import org.valnoria.ldssa.download.InstallStatus
import org.valnoria.ldssa.intent.InternalIntents
import org.valnoria.ldssa.media.MediaManager
import org.valnoria.ldssa.model.repository.DownloadRepository
import org.valnoria.ldssa.shared.analytics.Analytics
import org.valnoria.ldssa.shared.model.db.userdata.annotation.Annotation
import org.valnoria.ldssa.shared.model.db.userdata.highlight.Highlight
import org.valnoria.ldssa.shared.model.db.userdata.studyplanitem.StudyPlanItem
import org.valnoria.ldssa.shared.model.domain.AnnotationId
import org.valnoria.ldssa.shared.model.domain.ItemId
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.ParagraphAid
import org.valnoria.ldssa.shared.model.domain.SubitemId
import org.valnoria.ldssa.shared.model.domain.type.annotation.HighlightColorType
import org.valnoria.ldssa.shared.model.domain.type.annotation.HighlightStyleType
import org.valnoria.ldssa.shared.model.repository.AnnotationRepository
import org.valnoria.ldssa.shared.model.repository.CatalogRepository
import org.valnoria.ldssa.shared.model.repository.ContentRepository
import org.valnoria.ldssa.shared.model.repository.SettingsRepository
import org.valnoria.ldssa.shared.model.repository.StudyPlanRepository
import org.valnoria.ldssa.shared.model.webview.InlineVideoDto
import org.valnoria.ldssa.shared.model.webview.WebAnnotationDataDto
import org.valnoria.ldssa.shared.model.webview.WebAnnotationDto
import org.valnoria.ldssa.shared.model.webview.WebAnnotationListDto
import org.valnoria.ldssa.shared.model.webview.WebHighlightDto
import org.valnoria.ldssa.shared.model.webview.WebTouchDto
import org.valnoria.ldssa.shared.model.webview.WebTouchSource
import org.valnoria.ldssa.ui.compose.dialog.ConflictSelectionDialogUiState
import org.valnoria.ldssa.ui.compose.dialog.ConflictSelectionListItem
import org.valnoria.ldssa.ui.compose.popup.AnnotationButtonInfo
import org.valnoria.ldssa.ui.compose.popup.AnnotationPopupUiState
import org.valnoria.ldssa.ui.web.ContentData
import org.valnoria.ldssa.ui.web.ContentWebViewModel
import org.valnoria.ldssa.util.AnalyticsUtil
import org.valnoria.ldssa.util.ContentRenderer
import org.valnoria.ldssa.util.MediaUtil
import org.valnoria.ldssa.util.UriUtil
import org.valnoria.ldssa.util.VideoUtil
import org.valnoria.ldssa.ux.content.item.video.VideoControlsUiState
import org.valnoria.mobile.download.DownloadManagerHelper
import org.valnoria.mobile.navigation.NavRoute
import org.valnoria.mobile.navigation.ViewModelNav
import org.valnoria.mobile.navigation.ViewModelNavImpl
import org.valnoria.mobile.ui.compose.material3.dialog.MenuOptionsDialogItem
import org.valnoria.mobile.ui.compose.material3.dialog.MenuOptionsDialogUiState
import org.valnoria.mobile.ui.util.LdsUiUtil
import androidx.compose.material.icons.outlined.Book
import unnamed.ContentViewerUiState
import androidx.compose.material.icons.outlined.Link
import org.valdaza.mobile.commons.data.ImageAssetId
import org.valnoria.ldssa.shared.model.domain.AssociatedTextId
import org.valnoria.ldssa.shared.model.webview.HighlightInfoDto


/**
 * Calls such as navigate(route, false) and navigate(intent, null, false) come from
 * ViewModelNavImpl through interface delegation. The page arguments come from two places: item,
 * locale and search data from savedStateHandle, and the subitem ids from assistedData.
 */
class ContentViewerViewModel(
    val analytics: Analytics,
    val application: Application,
    val annotationRepository: AnnotationRepository,
    val catalogRepository: CatalogRepository,
    val contentRepository: ContentRepository,
    val downloadRepository: DownloadRepository,
    val settingsRepository: SettingsRepository,
    val studyPlanRepository: StudyPlanRepository,
    val analyticsUtil: AnalyticsUtil,
    val ldsUiUtil: LdsUiUtil,
    val mediaUtil: MediaUtil,
    val networkUtil: NetworkUtil,
    val uriUtil: UriUtil,
    val videoUtil: VideoUtil,
    val mediaManager: MediaManager,
    val contentRenderer: ContentRenderer,
    val downloadManager: GLDownloadManager,
    val downloadManagerHelper: DownloadManagerHelper,
    val internalIntents: InternalIntents,
    assistedData: ContentViewerViewModelAssistedData,
    val ioDispatcher: CoroutineDispatcher,
    val defaultDispatcher: CoroutineDispatcher,
    val mainDispatcher: CoroutineDispatcher,
    val appScope: CoroutineScope,
    val savedStateHandle: SavedStateHandle,
) : ContentWebViewModel(), ViewModelNav by ViewModelNavImpl() {
    /**
     * The assisted factory that hiltViewModel hands to the creation callback: one view model per
     * subitem page, built with the page's subitem and the subitem the viewer opened with.
     */
    interface Factory {
        fun create(subitemId: SubitemId, initialSubitemId: SubitemId?): ContentViewerViewModel
    }

    var isScrollingJob: Job? = null
    var itemUri: String? = null
    /**
     * Index of the current search match. Together with totalMarkCount, it is written by the
     * uiState callback that reports match positions and read by updateSearchMatchPositionText.
     */
    var markCurrentPosition = 0
    /**
     * The last study plan item handed to the overlay callback; it is compared against new items so
     * that the same item is not processed twice.
     */
    var studyPlanItemForOverlay: StudyPlanItem? = null
    var totalMarkCount = 0

    /**
     * Carries WebViewEvent commands from this view model to the web view; uiState exposes it to
     * the screen.
     */
    val webViewEventChannel = ViewModelChannel(this)
    val locale: LocaleIso3 = savedStateHandle.requireLocale("locale")
    val itemId: ItemId = savedStateHandle.requireItemId()
    val subitemId: SubitemId = assistedData.subitemId
    internal val initialSubitemId = assistedData.initialSubitemId
    /**
     * Optional paragraph to scroll to on open, wrapped as a ParagraphAid when the argument is
     * present and left null otherwise.
     */
    var scrollToParagraphAid: ParagraphAid? = savedStateHandle.get<String>("scrollToParagraphAid")?.let { ParagraphAid(it) }
    /**
     * Falls back to 0, the top of the page, when no scroll position was passed.
     */
    val scrollToPosition: Int = savedStateHandle["scrollPosition"] ?: 0
    val markParagraphAids: List<String>? = savedStateHandle.get<ArrayList<String>>("markParagraphAids")
    val findOnPageText: String? = savedStateHandle.getDecodedString("findOnPageText")
    /**
     * The three search-match arguments apply only to the subitem the viewer opened with;
     * loadContentViewerData drops them for any other page.
     */
    val searchMatchSqliteOffsets: String? =
        savedStateHandle.getDecodedString("searchMatchSqliteOffsets")
    val searchMatchOnlineOffsets: List<*>? = savedStateHandle["searchMatchOnlineOffsets"]
    val searchMatchSqliteExactPhrase: Boolean = savedStateHandle["searchMatchSqliteExactPhrase"] ?: false
    /**
     * Replaced as a whole when a study plan item's paragraph range has been looked up; it stays
     * empty until then.
     */
    var markStudyParagraphAids: List<ParagraphAid> = emptyList()
    var subitemUri = ""

    /**
     * Holds the subitem's document version. It starts at 0, and loadContentViewerData overwrites
     * it; saveSelection stamps annotations with its current value.
     */
    val contentDocVersionFlow = MutableStateFlow(0)
    /**
     * True while a text selection is active. Both transitions use compareAndSet, so endSelectMode
     * runs its reset only once per selection.
     */
    private val inSelectionMode = AtomicBoolean(false)

    /**
     * The annotation the popup acts on. It is either a new, unsaved annotation built from a web
     * selection or an existing one loaded from the repository.
     */
    internal val selectedAnnotationDataFlow = MutableStateFlow<SelectedAnnotationData?>(null)

    /**
     * Holds whichever dialog state the screen should show, of any dialog type; null means no
     * dialog. Every dismiss callback in this class sets it back to null.
     */
    internal val dialogUiStateFlow = MutableStateFlow<Any?>(null)
    /**
     * Visibility and position of the annotation popup; HighlightPopupData() with no arguments is
     * the hidden state.
     */
    internal val highlightPopupVisibleFlow = MutableStateFlow(HighlightPopupData())
    val showFindOnPageFlow = MutableStateFlow(false)
    /**
     * Null until the screen reports its theme. Web content settings are withheld until then
     * because the combine below filters out nulls.
     */
    internal val isSystemInDarkThemeFlow = MutableStateFlow<Boolean?>(null)
    /**
     * Turned off while text is selected and turned back on when selection mode ends.
     */
    val pagingEnabledFlow = MutableStateFlow(true)
    val associatedContentMarginDataFlow = MutableStateFlow<List<Any>>(emptyList())
    val topVisibleParagraphAidDataStateFlow = MutableStateFlow<ParagraphAidData?>(null)
    /**
     * Seeded with the find-on-page text from the navigation arguments, then replaced by the
     * screen's text callback.
     */
    val findOnPageTextFlow = MutableStateFlow(findOnPageText)
    val findOnPageDataFlow = MutableStateFlow(FindOnPageData(0, 0))
    internal val showSearchMatchesLayoutFlow = MutableStateFlow<SearchMatchesData?>(null)
    internal val currentScrollPositionFlow = MutableStateFlow(0)
    /**
     * The last subitem id the screen reported as selected; null until the first report.
     */
    val selectedSubitemIdFlow = MutableStateFlow<SubitemId?>(null)

    /**
     * The rendered page, null until showContent receives it.
     */
    internal val contentDataFlow = MutableStateFlow<ContentData?>(null)

    /**
     * Per-video progress flows keyed by asset id. setInstallProgress only updates ids that already
     * have an entry here.
     */
    private val installProgressMap = mutableMapOf<VideoAssetId, MutableStateFlow<InstallProgress>>()

    val annotationPopupUiState: AnnotationPopupUiState
    val uiState: ContentViewerUiState
    val videoControlsUiState: VideoControlsUiState

    init {
        val contentDisplaySettingsFlow = settingsRepository.contentDisplaySettingsFlow
        val webViewTextFlow = MutableStateFlow("")
        // Recomputed whenever the display settings or the theme change. The result is null until
        // both sources have produced a value.
        val webContentSettingsFlow =
            combine(contentDisplaySettingsFlow, isSystemInDarkThemeFlow.filterNotNull()) { contentDisplaySettings, isSystemInDarkTheme ->
                createWebContentSettings(contentDisplaySettings, isSystemInDarkTheme)
            }.stateInDefault(viewModelScope, null)

        val studyPlanOverlayFlow = MutableStateFlow<StudyPlanItem?>(null)
        // The overlay's dismiss callback clears the item, which hides the study plan overlay; the
        // Come Follow Me overlay below uses the same pattern.
        val studyPlanOverlayUiState = StudyPlanOverlayUiState(studyPlanOverlayFlow) { studyPlanOverlayFlow.value = null }
        val comeFollowMeOverlayFlow = MutableStateFlow<Any?>(null)
        val comeFollowMeOverlayUiState = ComeFollowMeOverlayUiState(comeFollowMeOverlayFlow) { comeFollowMeOverlayFlow.value = null }

        // Annotation popup
        val highlightPopupVisibleStateFlow = highlightPopupVisibleFlow.asStateFlow()
        val selectedAnnotationStateFlow = selectedAnnotationDataFlow.asStateFlow()
        val contentDocVersion = contentDocVersionFlow.value
        // These four lambdas are handed to the popup actions so that the actions can navigate, end
        // the selection and show dialogs without direct access to this object.
        val onShowIntent: (Intent) -> Unit = { navigate(it, null, false) }
        val onEndSelectMode: () -> Unit = { endSelectMode() }
        val onNavigateRoute: (NavRoute) -> Unit = { navigate(it, false) }
        val onShowDialog: (Any?) -> Unit = { dialogUiStateFlow.value = it }

        val popupSettingsRepository = settingsRepository
        @Suppress("UNCHECKED_CAST")
        val recentHighlightsExpandedFlow =
            (popupSettingsRepository.userPreferenceDataSource.recentHighlightsExpandedPref.flow as Flow<Boolean>)
                .stateInDefault(viewModelScope, false)
        // Each change to the recent-highlights preference triggers a fresh getRecentHighlights
        // call, and only the colors are kept, in stored order.
        val recentHighlightsFlow =
            popupSettingsRepository.devicePreferenceDataSource.recentHighlightsPref.flow
                .map { popupSettingsRepository.getRecentHighlights().map { it.color } }
                .stateInDefault(viewModelScope, emptyList())
        // The first recent color becomes the default. For example, recent colors [BLUE, GREEN]
        // give BLUE, and an empty list gives HIGHLIGHT_DEFAULT_COLOR, which is YELLOW.
        val defaultHighlightColorFlow =
            recentHighlightsFlow
                .mapLatest { recentHighlights -> recentHighlights.firstOrNull() ?: HIGHLIGHT_DEFAULT_COLOR }
                .stateInDefault(viewModelScope, HIGHLIGHT_DEFAULT_COLOR)

        val popupContext = application
        // Each fixed button reads selectedAnnotationStateFlow.value when it is clicked, not when
        // it is built, so it always acts on the current selection.
        val addNoteButtonFlow = MutableStateFlow(
            AnnotationButtonInfo(Icons.Outlined.Description, {}, popupContext.getString(R.string.add_note)) {
                showNoteEditor(selectedAnnotationStateFlow.value, contentDocVersion, onNavigateRoute)
            }
        )
        val addTagButtonFlow = MutableStateFlow(
            AnnotationButtonInfo(Icons.Outlined.LocalOffer, {}, popupContext.getString(R.string.add_tag_hint)) {
                showTagEditor(selectedAnnotationStateFlow.value, contentDocVersion, onNavigateRoute)
            }
        )
        val addToNotebookButtonFlow = MutableStateFlow(
            AnnotationButtonInfo(Icons.Outlined.Book, {}, popupContext.getString(R.string.add_to_notebook)) {
                showNotebookSelection(selectedAnnotationStateFlow.value, contentDocVersion, onNavigateRoute)
            }
        )
        val addLinkButtonFlow = MutableStateFlow(
            AnnotationButtonInfo(Icons.Outlined.Link, {}, popupContext.getString(R.string.add_link)) {
                showLinkEditor(selectedAnnotationStateFlow.value, contentDocVersion, onNavigateRoute)
            }
        )
        // Copying leaves nothing else to do in the popup, so selection mode ends right after the
        // text reaches the clipboard.
        val copyButtonFlow = MutableStateFlow(
            AnnotationButtonInfo(Icons.Outlined.ContentCopy, {}, popupContext.getString(R.string.copy)) {
                copySelectedText(selectedAnnotationStateFlow.value)
                onEndSelectMode()
            }
        )
        val shareButtonFlow = MutableStateFlow(
            AnnotationButtonInfo(Icons.Outlined.Share, {}, popupContext.getString(R.string.share)) {
                shareSelection(selectedAnnotationStateFlow.value, onShowIntent, onEndSelectMode, onShowDialog)
            }
        )
        val searchButtonFlow = MutableStateFlow(
            AnnotationButtonInfo(Icons.Outlined.Search, {}, popupContext.getString(R.string.search)) {
                searchSelection(selectedAnnotationStateFlow.value, onShowIntent, onEndSelectMode, onShowDialog)
            }
        )
        // Rebuilt on every selection change, so the second lambda reports whether a selection
        // exists. The initial value, used before the first emission, reads the selection when
        // clicked instead.
        val helpButtonFlow =
            selectedAnnotationStateFlow
                .mapLatest { selectedAnnotationData ->
                    AnnotationButtonInfo(Icons.Outlined.HelpCenter, { selectedAnnotationData != null }, null) {
                        showAnnotationHelp(selectedAnnotationData, onShowIntent, onEndSelectMode, onShowDialog)
                    }
                }
                .stateInDefault(
                    viewModelScope,
                    AnnotationButtonInfo(Icons.Outlined.HelpCenter, {}, null) {
                        showAnnotationHelp(selectedAnnotationStateFlow.value, onShowIntent, onEndSelectMode, onShowDialog)
                    },
                )
        // Built the same way as the help button; the delete action only asks for confirmation, and
        // nothing is deleted until the dialog is confirmed.
        val deleteButtonFlow =
            selectedAnnotationStateFlow
                .mapLatest { selectedAnnotationData ->
                    AnnotationButtonInfo(Icons.Outlined.DeleteOutline, { selectedAnnotationData != null }, null) {
                        confirmDeleteSelection(selectedAnnotationData, onShowIntent, onEndSelectMode)
                    }
                }
                .stateInDefault(
                    viewModelScope,
                    AnnotationButtonInfo(Icons.Outlined.DeleteOutline, {}, null) {
                        confirmDeleteSelection(selectedAnnotationStateFlow.value, onShowIntent, onEndSelectMode)
                    },
                )

        // The arguments are positional and their order must match AnnotationPopupUiState's
        // constructor. Each color or style action reads the selection at the moment it is invoked.
        annotationPopupUiState = AnnotationPopupUiState(
            showFindOnPageFlow,
            highlightPopupVisibleStateFlow,
            selectedAnnotationStateFlow,
            recentHighlightsExpandedFlow,
            recentHighlightsFlow,
            defaultHighlightColorFlow,
            addNoteButtonFlow.asStateFlow(),
            addTagButtonFlow.asStateFlow(),
            addToNotebookButtonFlow.asStateFlow(),
            addLinkButtonFlow.asStateFlow(),
            copyButtonFlow.asStateFlow(),
            shareButtonFlow.asStateFlow(),
            searchButtonFlow.asStateFlow(),
            helpButtonFlow,
            deleteButtonFlow,
            { color: HighlightColorType -> highlightSelection(selectedAnnotationStateFlow.value, color, contentDocVersion, onNavigateRoute) },
            { style: HighlightStyleType -> highlightSelectionStyle(selectedAnnotationStateFlow.value, style, contentDocVersion, onNavigateRoute) },
            { expanded: Boolean -> setRecentHighlightsExpanded(expanded) },
            { color: HighlightColorType -> applyRecentHighlight(selectedAnnotationStateFlow.value, color, contentDocVersion, onNavigateRoute) },
            { eraseSelection(selectedAnnotationStateFlow.value, contentDocVersion, onNavigateRoute) },
        )

        // The positional arguments must line up with ContentViewerUiState's parameters. The method
        // references and lambdas after the flows are the callbacks through which the screen and
        // web view report back to this view model.
        uiState = ContentViewerUiState(
            dialogUiStateFlow,
            webViewEventChannel,
            MutableStateFlow(null),
            MutableStateFlow(scrollToPosition),
            MutableStateFlow(null).asStateFlow(),
            findOnPageTextFlow.asStateFlow(),
            MutableStateFlow(emptyList<String>()).asStateFlow(),
            MutableStateFlow(0).asStateFlow(),
            MutableStateFlow(0).asStateFlow(),
            MutableStateFlow("").asStateFlow(),
            MutableStateFlow("").asStateFlow(),
            MutableStateFlow(subitemUri),
            MutableStateFlow(""),
            MutableStateFlow(""),
            contentDocVersionFlow.asStateFlow(),
            MutableStateFlow(false),
            MutableStateFlow(false),
            showSearchMatchesLayoutFlow.asStateFlow(),
            currentScrollPositionFlow.asStateFlow(),
            selectedAnnotationDataFlow.asStateFlow(),
            annotationRepository.getContentWebViewAnnotationsFlow(itemId, subitemId).stateInDefault(viewModelScope, emptyList()),
            highlightPopupVisibleFlow.asStateFlow(),
            pagingEnabledFlow.asStateFlow(),
            associatedContentMarginDataFlow.asStateFlow(),
            webViewTextFlow.asStateFlow(),
            webContentSettingsFlow,
            contentDisplaySettingsFlow.stateInDefault(viewModelScope, null),
            topVisibleParagraphAidDataStateFlow.asStateFlow(),
            findOnPageDataFlow.asStateFlow(),
            studyPlanOverlayUiState,
            comeFollowMeOverlayUiState,
            ::onWebViewSingleClick,
            ::onWebViewLongClick,
            ::onWebSelectionChangeDataReceived,
            ::onWebViewHighlightUpdate,
            {},
            { location: Float -> viewModelScope.launch { runShowStudyPlanOverlay(location) } },
            { touchDto: WebTouchDto, isScrolling: Boolean -> handleLinkClick(touchDto, isScrolling) },
            { endSelectMode() },
            { updateSearchMatchPositionText() },
            { dialogUiStateFlow.value = null },
            ContentViewerViewModelLambda2(this, 0),
            ContentViewerViewModelLambda2(this, 6),
            ContentViewerViewModelLambda2(this, 9),
            ::onVideoElementInfoReceived,
            ::setHighlightPopupVisible,
            ::setSelectedAnnotationData,
            { showFindOnPageFlow.value = true },
            { showFindOnPageFlow.value = false },
            { text: String? -> findOnPageTextFlow.value = text },
            { pagingEnabledFlow.value = true },
            { currentPosition: Int, markCount: Int ->
                markCurrentPosition = currentPosition
                totalMarkCount = markCount
                updateSearchMatchPositionText()
            },
            showFindOnPageFlow.asStateFlow(),
            { isSystemInDarkTheme: Boolean -> isSystemInDarkThemeFlow.value = isSystemInDarkTheme },
            { topVisibleParagraphAidData: Any? -> topVisibleParagraphAidDataStateFlow.value = topVisibleParagraphAidData as ParagraphAidData? },
            { findOnPageData: FindOnPageData -> findOnPageDataFlow.value = findOnPageData },
            { scrollPosition: Int -> currentScrollPositionFlow.value = scrollPosition },
            { marginData: List<Any> -> associatedContentMarginDataFlow.value = marginData },
            { selectedSubitemId: SubitemId? -> selectedSubitemIdFlow.value = selectedSubitemId },
            { setHighlightPopupVisible(HighlightPopupData()) },
            { topic: Topic -> viewModelScope.launch { showTopicsDirectory(topic) } },
            { calloutData: StudyPlanCalloutDataDto -> scrollToStudyPlanCallout(calloutData, ldsUiUtil.getDeviceDisplayDensity(application)) },
            // The same item twice does nothing. The item is set at once, before the page's rendering step reads it;
            // its paragraphs from its start to its end paragraph are then the study marks.
            { item: StudyPlanItem ->
                if (studyPlanItemForOverlay != item) {
                    studyPlanItemForOverlay = item
                    viewModelScope.launch {
                        val bookId = item.bookId
                        val startParagraphAid = item.startParagraphAid
                        val endParagraphAid = item.endParagraphAid
                        // If the book id or either end of the range is missing, the earlier marks
                        // are left in place.
                        if (bookId != null && startParagraphAid != null && endParagraphAid != null) {
                            markStudyParagraphAids = contentRepository.getAllParagraphAidsBetweenBySubItemId(bookId, item.docId, startParagraphAid, endParagraphAid)
                        }
                    }
                }
            },
        )

        // Both progress flows start as DOWNLOAD_DOES_NOT_EXIST with 0 and -1, before any real
        // progress is known.
        val installStatus = InstallStatus.DOWNLOAD_DOES_NOT_EXIST
        videoControlsUiState = VideoControlsUiState(
            MutableStateFlow(InstallProgress(installStatus, 0, -1)).asStateFlow(),
            MutableStateFlow(InstallProgress(installStatus, 0, -1)).asStateFlow(),
            { videoAssetId: VideoAssetId, installProgress: InstallProgress -> setInstallProgress(videoAssetId, installProgress) },
            { video: InlineVideoDto -> playVideo(video) },
            { video: InlineVideoDto -> downloadVideo(video) },
            { videoAssetId: VideoAssetId -> deleteVideoDownload(videoAssetId) },
            { videoAssetId: VideoAssetId -> cancelVideoDownload(videoAssetId) },
        )

        // Loading runs last, after every flow and state above exists. The rendered ContentData
        // then goes to showContent.
        viewModelScope.launch { showContent(loadContentViewerData()) }
    }

    val scrolledToRequestedPosition = AtomicBoolean(false)

    /**
     * Builds one WebAnnotationDto per id, in the order given. Each id costs a display-type lookup
     * and a highlight query. The annotation's color and style are taken from its first highlight;
     * an annotation with no highlights gets null for both and an empty highlight list.
     */
    internal suspend fun createDtoAnnotationListFromAnnotationIds(annotationIds: List<AnnotationId>): WebAnnotationListDto {
        val webAnnotationListDto = WebAnnotationListDto()
        annotationIds.forEach { annotationId ->
            val displayType = annotationRepository.getAnnotationDisplayTypeByAnnotationId(annotationId)
            val highlights = annotationRepository.userDataDatabase.highlightDao().findByAnnotationId(annotationId)
            val firstHighlight = highlights.firstOrNull()
            webAnnotationListDto.annotations.add(
                WebAnnotationDto(
                    annotationId.value,
                    displayType,
                    firstHighlight?.color,
                    firstHighlight?.style,
                    highlights.mapTo(ArrayList()) { highlight ->
                        WebHighlightDto(
                            highlight.paragraphAid,
                            highlight.offsetStart,
                            highlight.offsetEnd,
                            highlight.color,
                            highlight.style,
                        )
                    },
                )
            )
        }
        return webAnnotationListDto
    }

    /**
     * Also has side effects: it sets subitemUri, itemUri and the document version before
     * rendering, so anything that reads them should wait for this load.
     */
    internal suspend fun loadContentViewerData(): ContentData {
        // A missing URI becomes an empty string rather than null.
        subitemUri = contentRepository.getSubitemUri(itemId, subitemId) ?: ""
        // Title, category and language name are looked up but not kept
        contentRepository.getSubitemTitle(itemId, subitemId)
        itemUri = contentRepository.getItemUri(itemId) ?: ""
        contentRepository.getCategoryName(itemId)
        contentRepository.getLanguageNameInEnglish(itemId)
        // The version is 0 when either the subitem DAO or the subitem's record is missing.
        contentDocVersionFlow.value = contentRepository.subitemDao(itemId)?.findDocVersionById(subitemId) ?: 0

        // Search matches only apply to the subitem that was originally opened
        val isInitialSubitem = subitemId == initialSubitemId
        // Example: the viewer opens on subitem A with search offsets, and the user pages to B. B's
        // view model has subitemId B and initialSubitemId A, so B renders with null offsets, no
        // online offsets and exact phrase false.
        return contentRenderer.generateDefaultHtmlText(
            application,
            itemId,
            subitemId,
            subitemUri,
            if (isInitialSubitem) searchMatchSqliteOffsets else null,
            if (isInitialSubitem) searchMatchSqliteExactPhrase else false,
            if (isInitialSubitem) searchMatchOnlineOffsets?.toList() else null,
        )
    }

    /**
     * Launched in appScope on the IO dispatcher, so the deletion carries on even if this view
     * model is cleared.
     */
    fun deleteAnnotation(annotation: Annotation): Job =
        appScope.launch(ioDispatcher) {
            annotationRepository.deleteAnnotation(annotation.id)
        }

    fun endSelectMode() {
        // Only the call that flips the flag from true to false resets anything. The reset of the
        // popup, the selection and paging happens later, inside a launched coroutine.
        if (inSelectionMode.compareAndSet(true, false)) {
            viewModelScope.launch {
                setHighlightPopupVisible(HighlightPopupData())
                setSelectedAnnotationData(null)
                pagingEnabledFlow.value = true
            }
        }
    }

    /**
     * Wraps the suspending onLinkClick in a coroutine so that plain callbacks and dialog items can
     * call it.
     */
    fun handleLinkClick(touchDto: WebTouchDto, isScrolling: Boolean): Job =
        viewModelScope.launch {
            onLinkClick(touchDto, isScrolling)
        }

    /**
     * Videos without an id are dropped before they are stored in inlineVideos and sent. The event
     * receives its own ArrayList copy of the filtered list.
     */
    fun onVideoElementInfoReceived(videos: List<InlineVideoDto>) {
        val videosWithIds = videos.filter { it.videoId != null }
        inlineVideos = videosWithIds
        webViewEventChannel.sendAsync(WebViewEvent.ShowVideoControls(ArrayList(videosWithIds)))
    }

    /**
     * A tap while the popup is open only ends the selection. Otherwise, tapped highlights together
     * with a link, or with a reference on a page that has no footnotes, open a dialog to choose
     * between them. Highlights alone are selected, and anything else goes to onClick.
     */
    fun onWebViewSingleClick(touchDto: WebTouchDto) {
        if (highlightPopupVisibleFlow.value.visible) {
            endSelectMode()
            return
        }

        val highlights = touchDto.highlights
        val hasAnnotations = highlights.isNotEmpty()
        // Waits on the calling thread for the footnote lookup, because the branch below depends on
        // its result.
        val hasFootnote = runBlocking { contentRepository.hasFootnotes(itemId, subitemId) }
        // Example: a tap on a reference that is also highlighted opens the choice dialog when the
        // page has no footnotes; when it has footnotes, the highlights are selected directly.
        if (hasAnnotations && (touchDto.touchSource == WebTouchSource.LINK ||
                        (touchDto.touchSource == WebTouchSource.REF && !hasFootnote))) {

            val titleRes = if (touchDto.touchSource == WebTouchSource.LINK) R.string.select_link
            else R.string.select_footnote

            dialogUiStateFlow.value = ConflictSelectionDialogUiState(
                ContentViewerViewModelLambda35(touchDto, 0),
                listOf(
                    ConflictSelectionListItem(
                        { stringResource(titleRes) },
                        { handleLinkClick(touchDto, false) },
                    ),
                    ConflictSelectionListItem(
                        { stringResource(R.string.select_annotations) },
                        { viewModelScope.launch { selectAnnotations(highlights) } },
                    ),
                ),
                { dialogUiStateFlow.value = null },
            )
        }
        else if (hasAnnotations)
            viewModelScope.launch {
                selectAnnotations(highlights)
            }
        else viewModelScope.launch {
            onClick(webTouchDto = touchDto)
        }
    }

    /**
     * A long press counts only if it lands close to the last touch point. A link then shows the
     * audio menu, and anything else asks the web view for a text selection.
     */
    fun onWebViewLongClick(touchDto: WebTouchDto) {
        val deviceDisplayDensity = ldsUiUtil.getDeviceDisplayDensity(application)

        // Scale the touched point by the display density
        val webX = touchDto.x * deviceDisplayDensity
        val webY = touchDto.y * deviceDisplayDensity
        // Example: at density 2.5 the threshold is 20. A press at (10, 40) scales to (25, 100);
        // with a last touch at (30, 95), both deltas are 5, so the press is accepted.
        val threshold = deviceDisplayDensity * 8f

        // Get the previous relative 'start' touch point and find the delta
        val startX = lastTouchPoint.x
        val startY = lastTouchPoint.y
        val deltaX = abs(startX - webX)
        val deltaY = abs(startY - webY)

        Logger.d { "viewX: $startX //  viewY: $startY" }
        Logger.d { "webX: $webX // webY: $webY" }
        Logger.d { "deltaX: $deltaX // deltaY: $deltaY, // threshold: $threshold" }
        // Movement beyond the threshold in either direction is treated as a drag, and nothing
        // happens.
        if (deltaX > threshold || deltaY > threshold) {
            return
        }

        // After the link menu is shown and selection mode ends, no selection is requested.
        if (touchDto.touchSource == WebTouchSource.LINK) {
            dialogUiStateFlow.value =
                MenuOptionsDialogUiState(
                    { touchDto.text },
                    null,
                    listOf(
                        MenuOptionsDialogItem(
                            { stringResource(R.string.play_audio) },
                            { handleLinkClick(touchDto, true) },
                        ),
                        MenuOptionsDialogItem(
                            { stringResource(R.string.add_audio_playlist) },
                            { onAddAudioPlaylistClick(mediaId = null) },
                        ),
                    ),
                    onDismissRequest = { dialogUiStateFlow.value = null },
                )

            endSelectMode()
            return
        }

        // What the web view selects is reported back later through
        // onWebSelectionChangeDataReceived.
        viewModelScope.launch {
            requestSelection()
        }
    }

    /**
     * Ignored when the update has no annotation id or when nothing is selected. Otherwise the
     * selected annotation takes the web view's highlights, and the change is saved only if they
     * differ.
     */
    fun onWebViewHighlightUpdate(annotationDataDto: WebAnnotationDataDto) {
        val annotationId = annotationDataDto.annotationId ?: return

        selectedAnnotationDataFlow.value?.also { selectedAnnotationData ->
            val selectedAnnotation = selectedAnnotationData.annotation

            val originalHighlights = selectedAnnotation.highlights
            val newHighlights =
                annotationDataDto.highlights.map {
                    Highlight(
                        annotationId = annotationId,
                        paragraphAid = it.aid,
                        offsetStart = it.startOffset,
                        offsetEnd = it.endOffset,
                        color = it.color,
                        style = it.style,
                    )
                }

            // Unchanged only when every highlight matches the new one at the same position
            val highlightsChanged =
                originalHighlights.size != newHighlights.size ||
                    originalHighlights.withIndex().any { (index, highlight) ->
                        val other = newHighlights[index]
                        !(highlight === other ||
                            (highlight.paragraphAid == other.paragraphAid &&
                                highlight.offsetStart == other.offsetStart &&
                                highlight.offsetEnd == other.offsetEnd &&
                                highlight.color == other.color &&
                                highlight.style == other.style))
                    }

            // The selected annotation's highlight list is replaced in place even when nothing
            // changed, so the popup always mirrors what the web view reports.
            selectedAnnotation.highlights.clear()
            selectedAnnotation.highlights.addAll(newHighlights)

            if (highlightsChanged) {
                viewModelScope.launch {
                    // Only an actual change reaches the repository, which keeps repeated identical
                    // updates from writing again.
                    annotationRepository.updateAnnotationHighlights(annotationId, selectedAnnotation)
                }
            }

            // The selection is published again, carrying the new selected text and the current
            // time.
            setSelectedAnnotationData(
                SelectedAnnotationData(
                    annotation = selectedAnnotation,
                    selectedText = annotationDataDto.selectedText,
                    update = System.currentTimeMillis(),
                )
            )
        }
    }

    /**
     * An empty report ends selection mode. A report with no annotation id starts a new, unsaved
     * annotation. Every non-empty report then enters selection mode, turns paging off and shows
     * the popup at the selection's bounds.
     */
    fun onWebSelectionChangeDataReceived(annotationDataDto: WebAnnotationDataDto) {
        val newSelectedText = annotationDataDto.selectedText
        val boundingRect = annotationDataDto.boundingRect
        val annotationId = annotationDataDto.annotationId
        // All three must be absent or blank: the web view's way of saying the selection is gone.
        if (annotationId == null && boundingRect == null && newSelectedText.isBlank()) {
            endSelectMode()
            return
        }

        // An existing annotation keeps its current selection data. Only new selections build a
        // fresh Annotation, whose highlights all point at the new annotation's id.
        if (annotationId == null) {
            val annotation =
                Annotation(
                    device = "android",
                    source = "Android Gospel Library | App: ${Observable.versionName} | OS: ${Observable.osVersion}",
                    docId = subitemId,
                    locale = locale,
                )
            val newHighlights =
                annotationDataDto.highlights
                    .map {
                        Highlight(
                            annotationId = annotation.id,
                            paragraphAid = it.aid,
                            offsetStart = it.startOffset,
                            offsetEnd = it.endOffset,
                            color = it.color,
                            style = it.style,
                        )
                    }
            annotation.highlights.addAll(newHighlights)
            setSelectedAnnotationData(SelectedAnnotationData(annotation, newSelectedText, System.currentTimeMillis()))
        }

        // A missing bounding rectangle places the popup at zero on every edge. The top and bottom
        // values are passed twice.
        val selectionModeData =
            SelectionModeData(
                boundingRect?.left?.toInt() ?: 0,
                boundingRect?.top?.toInt() ?: 0,
                boundingRect?.right?.toInt() ?: 0,
                boundingRect?.bottom?.toInt() ?: 0,
                boundingRect?.top?.toInt() ?: 0,
                boundingRect?.bottom?.toInt() ?: 0,
            )

        // The result is ignored; this only makes sure the flag is true, so that the next
        // endSelectMode will reset.
        inSelectionMode.compareAndSet(false, true)
        pagingEnabledFlow.value = false
        setHighlightPopupVisible(HighlightPopupData(true, selectionModeData))
    }

    fun setHighlightPopupVisible(highlightPopupData: HighlightPopupData) {
        highlightPopupVisibleFlow.value = highlightPopupData
    }

    /**
     * Progress for a video with no entry in installProgressMap is dropped.
     */
    fun setInstallProgress(videoAssetId: VideoAssetId, installProgress: InstallProgress) {
        installProgressMap[videoAssetId]?.value = installProgress
    }

    fun setSelectedAnnotationData(selectedAnnotationData: SelectedAnnotationData?) {
        selectedAnnotationDataFlow.value = selectedAnnotationData
    }

    fun updateSearchMatchPositionText() {
        // Pairs the match index with the total, for example position 3 of 12 matches.
        showSearchMatchesLayoutFlow.value = SearchMatchesData(markCurrentPosition, totalMarkCount)
    }

    /**
     * Saves the selected annotation with the given color and style. A new annotation saved with
     * no color takes the most recent highlight style. The saved annotation is published again as
     * the selection, and a chosen color goes to the recent highlights.
     */
    private suspend fun saveSelection(
        selectedAnnotationData: SelectedAnnotationData?,
        highlightColorAndStyle: HighlightColorAndStyle?,
        contentDocVersion: Int,
    ): Annotation? {
        // With no selection there is nothing to store, and the method returns null. Every caller
        // then stops.
        val annotation = selectedAnnotationData?.annotation ?: return null
        // The existence check decides the fallback when no color is given. An existing annotation
        // keeps its colors, while a new one takes the first recent highlight; with no recent
        // highlights, no color is set.
        val isUpdate = annotationRepository.annotationExists(annotation.id)
        val colorAndStyle = highlightColorAndStyle
            ?: if (isUpdate) null else settingsRepository.getRecentHighlights().firstOrNull()
        annotation.docId = subitemId
        // The version comes from the flow as loadContentViewerData left it, not from the
        // contentDocVersion parameter.
        annotation.contentVersion = contentDocVersionFlow.value
        colorAndStyle?.let { annotation.setAllHighlightColors(it.color, it.style.annotationStyle) }
        annotationRepository.saveAnnotation(locale, annotation, true)
        setSelectedAnnotationData(SelectedAnnotationData(annotation, selectedAnnotationData.selectedText, System.currentTimeMillis()))
        // Only an explicitly chosen color and style are recorded as recent; the fallback applied
        // to a new annotation is not.
        if (highlightColorAndStyle != null) {
            appScope.launch { settingsRepository.saveRecentHighlight(highlightColorAndStyle) }
        }
        return annotation
    }

    /**
     * Clear and selection are no highlight colors: picking one of them highlights in the default
     * color.
     */
    private fun highlightColorOrDefault(color: HighlightColorType): HighlightColorType =
        if (color == HighlightColorType.CLEAR || color == HighlightColorType.SELECTION) HIGHLIGHT_DEFAULT_COLOR else color

    /**
     * A typed view of the same dialogUiStateFlow, so calling dismissDialog on it clears the dialog
     * that uiState shows.
     */
    @Suppress("UNCHECKED_CAST")
    private val annotationDialogUiStateFlow: MutableStateFlow<DialogUiState<*>?>
        get() = dialogUiStateFlow as MutableStateFlow<DialogUiState<*>?>

    /**
     * The note screen needs a stored annotation id, so the selection is saved first. Selection
     * mode ends before navigating.
     */
    fun showNoteEditor(selectedAnnotationData: SelectedAnnotationData?, contentDocVersion: Int, onNavigateRoute: (NavRoute) -> Unit) {
        viewModelScope.launch {
            val annotation = saveSelection(selectedAnnotationData, null, contentDocVersion) ?: return@launch
            endSelectMode()
            onNavigateRoute(NoteRoute.createRoute(annotation.id).asNavRoute())
        }
    }

    fun showTagEditor(selectedAnnotationData: SelectedAnnotationData?, contentDocVersion: Int, onNavigateRoute: (NavRoute) -> Unit) {
        viewModelScope.launch {
            val annotation = saveSelection(selectedAnnotationData, null, contentDocVersion) ?: return@launch
            // All three dialog callbacks only dismiss the dialog; the annotation is already saved
            // with its id.
            dialogUiStateFlow.value = TagSelectionDialogUiState(
                annotation.id,
                { annotationDialogUiStateFlow.dismissDialog() },
                { annotationDialogUiStateFlow.dismissDialog() },
                { annotationDialogUiStateFlow.dismissDialog() },
            )
        }
    }

    fun showNotebookSelection(selectedAnnotationData: SelectedAnnotationData?, contentDocVersion: Int, onNavigateRoute: (NavRoute) -> Unit) {
        viewModelScope.launch {
            val annotation = saveSelection(selectedAnnotationData, null, contentDocVersion) ?: return@launch
            dialogUiStateFlow.value = FolderSelectionDialogUiState(
                annotation.id,
                { annotationDialogUiStateFlow.dismissDialog() },
                { annotationDialogUiStateFlow.dismissDialog() },
                { annotationDialogUiStateFlow.dismissDialog() },
            )
        }
    }

    fun showLinkEditor(selectedAnnotationData: SelectedAnnotationData?, contentDocVersion: Int, onNavigateRoute: (NavRoute) -> Unit) {
        viewModelScope.launch {
            val annotation = saveSelection(selectedAnnotationData, null, contentDocVersion) ?: return@launch
            // The link dialog gets the saved id and the selected text, and it is shown through the
            // same dialog flow.
            AnnotationDialogs.showLinkDialog(annotationDialogUiStateFlow, locale, annotation.id, selectedAnnotationData?.selectedText)
        }
    }

    fun copySelectedText(selectedAnnotationData: SelectedAnnotationData?) {
        // Without selected text, the clipboard is left untouched. The clip is plain text without a
        // label.
        val selectedText = selectedAnnotationData?.selectedText ?: return
        val clipboardManager = application.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboardManager.setPrimaryClip(ClipData.newPlainText(null, selectedText))
    }

    fun shareSelection(
        selectedAnnotationData: SelectedAnnotationData?,
        onShowIntent: (Intent) -> Unit,
        onEndSelectMode: () -> Unit,
        onShowDialog: (Any?) -> Unit,
    ) {
        val selectedText = selectedAnnotationData?.selectedText ?: return
        // A plain-text ACTION_SEND intent, wrapped in a chooser without a title. Selection mode
        // ends before the chooser is shown.
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, selectedText)
        }
        onEndSelectMode()
        onShowIntent(Intent.createChooser(intent, null))
    }

    fun searchSelection(
        selectedAnnotationData: SelectedAnnotationData?,
        onShowIntent: (Intent) -> Unit,
        onEndSelectMode: () -> Unit,
        onShowDialog: (Any?) -> Unit,
    ) {
        val selectedText = selectedAnnotationData?.selectedText ?: return
        onEndSelectMode()
        navigate(
            SearchRoute.createRoute(
                locale = locale,
                searchText = selectedText.trim(),
                fromHighlightMenu = true,
                contextItemId = itemId,
                contextSubitemId = subitemId,
            ).asNavRoute(),
            false,
        )
    }

    fun showAnnotationHelp(
        selectedAnnotationData: SelectedAnnotationData?,
        onShowIntent: (Intent) -> Unit,
        onEndSelectMode: () -> Unit,
        onShowDialog: (Any?) -> Unit,
    ) {
        // Ends the selection and opens the help tips, whatever the selection holds.
        onEndSelectMode()
        navigate(HelpTipsRoute.createRoute(), false)
    }

    /**
     * Asks before deleting. An annotation that was never saved only has its selection ended.
     */
    fun confirmDeleteSelection(selectedAnnotationData: SelectedAnnotationData?, onShowIntent: (Intent) -> Unit, onEndSelectMode: () -> Unit) {
        // With no selection, no dialog opens.
        val annotation = selectedAnnotationData?.annotation ?: return
        dialogUiStateFlow.value = MessageDialogUiState(
            title = { stringResource(R.string.delete_annotation_title) },
            text = { stringResource(R.string.delete_annotation_message) },
            confirmButtonText = { stringResource(R.string.delete) },
            onConfirm = {
                annotationDialogUiStateFlow.dismissDialog()
                onEndSelectMode()
                deleteAnnotation(annotation)
            },
            onDismiss = { annotationDialogUiStateFlow.dismissDialog() },
            onDismissRequest = { annotationDialogUiStateFlow.dismissDialog() },
        )
    }

    fun highlightSelection(selectedAnnotationData: SelectedAnnotationData?, color: HighlightColorType, contentDocVersion: Int, onNavigateRoute: (NavRoute) -> Unit) {
        viewModelScope.launch {
            // Colored highlights from the popup always use FILL; a CLEAR or SELECTION pick becomes
            // YELLOW through highlightColorOrDefault.
            saveSelection(selectedAnnotationData, HighlightColorAndStyle(highlightColorOrDefault(color), HighlightStyleType.FILL), contentDocVersion)
        }
    }

    /**
     * Keeps the color of the selected highlights and changes only how they are drawn.
     */
    fun highlightSelectionStyle(selectedAnnotationData: SelectedAnnotationData?, style: HighlightStyleType, contentDocVersion: Int, onNavigateRoute: (NavRoute) -> Unit) {
        // The stored color of the first highlight is looked up as a HighlightColorType. Example:
        // no highlights, or a stored CLEAR, both give YELLOW with the requested style.
        val color = selectedAnnotationData?.annotation?.highlights?.firstOrNull()?.color?.let { HighlightColorType[it] }
            ?.let { highlightColorOrDefault(it) } ?: HIGHLIGHT_DEFAULT_COLOR
        viewModelScope.launch {
            saveSelection(selectedAnnotationData, HighlightColorAndStyle(color, style), contentDocVersion)
        }
    }

    /**
     * Converts the callout bounds to device pixels, keeping a start margin of at least 18.
     */
    fun scrollToStudyPlanCallout(calloutData: StudyPlanCalloutDataDto, density: Float) {
        val topPx = (calloutData.topPx * density).toInt()
        // Example: at density 2, topPx 100 and bottomPx 150 give top 200 and height 100.
        val heightPx = (calloutData.bottomPx * density).toInt() - topPx
        // Example: at density 2, leftPx 30 gives (30 - 18) × 2 = 24, while leftPx 20 gives 4,
        // raised to 18.
        val leftPx = ((calloutData.leftPx - 18) * density).toInt().coerceAtLeast(18)
        webViewEventChannel.sendAsync(WebViewEvent.ShowStudyPlanCallout(topPx, heightPx, leftPx))
    }

    /**
     * The page reports that it has rendered: the viewer goes to the place it was opened at.
     */
    override fun onWebViewRenderingFinished() {
        viewModelScope.launch(block = ContentViewerViewModelPlayVideoLambda(4, this))
    }

    /**
     * The web view reports each scroll offset here.
     */
    fun onWebViewScrolled(scrollPosition: Int) {
        // Hands each offset to the onScrollChanged extension, running in viewModelScope.
        onScrollChanged(viewModelScope, scrollPosition)
    }

    /**
     * One tapped annotation is selected and shown as selected in the web view; several are offered
     * together in one event.
     */
    internal suspend fun selectAnnotations(highlights: List<String>) {
        // An empty list does nothing. A single id that is not found in the repository does nothing
        // either.
        val annotationIds = highlights.map { AnnotationId(it) }
        if (annotationIds.size == 1) {
            annotationRepository.getFullAnnotationByAnnotationId(annotationIds[0])?.let { annotation ->
                setSelectedAnnotationData(SelectedAnnotationData(annotation, "", System.currentTimeMillis()))
                webViewEventChannel.sendAsync(WebViewEvent.ActivateHighlight(annotation))
            }
        } else if (annotationIds.size > 1) {
            webViewEventChannel.sendAsync(
                WebViewEvent.OnClickMultipleMarginIndicators(createDtoAnnotationListFromAnnotationIds(annotationIds), emptyList())
            )
        }
    }

    fun setRecentHighlightsExpanded(expanded: Boolean) {
        viewModelScope.launch {
            // Written to the user preference. The popup's expanded state follows through
            // recentHighlightsExpandedFlow.
            settingsRepository.userPreferenceDataSource.recentHighlightsExpandedPref.setValue(expanded)
        }
    }

    /**
     * A recent highlight is applied with the style it was last used with.
     */
    fun applyRecentHighlight(selectedAnnotationData: SelectedAnnotationData?, color: HighlightColorType, contentDocVersion: Int, onNavigateRoute: (NavRoute) -> Unit) {
        viewModelScope.launch {
            // Example: if the recent list holds BLUE with UNDERLINE, picking BLUE applies
            // underline; a color that is not in the list gets FILL.
            val colorAndStyle = settingsRepository.getRecentHighlights().firstOrNull { it.color == color }
                ?: HighlightColorAndStyle(color, HIGHLIGHT_DEFAULT_STYLE)
            saveSelection(selectedAnnotationData, colorAndStyle, contentDocVersion)
        }
    }

    /**
     * Clearing always uses the fill style.
     */
    fun eraseSelection(selectedAnnotationData: SelectedAnnotationData?, contentDocVersion: Int, onNavigateRoute: (NavRoute) -> Unit) {
        viewModelScope.launch {
            // CLEAR is passed as it is, without going through highlightColorOrDefault, so here it
            // removes color instead of becoming YELLOW.
            saveSelection(selectedAnnotationData, HighlightColorAndStyle(HighlightColorType.CLEAR, HighlightStyleType.FILL), contentDocVersion)
        }
    }

    companion object {
        /**
         * Exposed as static fields for Java callers. The fallback for popup colors, for the
         * default recent color and for styles missing from the recent list.
         */
        @JvmField val HIGHLIGHT_DEFAULT_COLOR = HighlightColorType.YELLOW
        @JvmField val HIGHLIGHT_DEFAULT_STYLE = HighlightStyleType.FILL
    }

    /**
     * Identifies the paragraph at the top of the visible page by item, subitem and paragraph, plus
     * an index, as reported by the screen.
     */
    data class ParagraphAidData(
        val itemId: ItemId,
        val subitemId: SubitemId,
        val paragraphAid: ParagraphAid,
        val startIndex: Int,
    )

    /**
     * Commands sent from this view model to the web view through webViewEventChannel; the web
     * view's handling of each event is not in this class.
     */
    sealed class WebViewEvent {
        data object DetermineStudyPlanOverlayPosition : WebViewEvent()

        data class FindTextInWebView(val findOnPageText: String) : WebViewEvent()

        data class MarkParagraphByAids(val aids: List<String>?) : WebViewEvent() {
            // forLink is always false for this event
            override fun hashCode(): Int = 38347 + (aids?.hashCode() ?: 0)

            override fun toString(): String = "MarkParagraphByAids(forLink=false, aids=$aids)"
        }

        data class MarkStudyParagraphs(val paragraphAids: List<ParagraphAid>) : WebViewEvent()

        data class OnClickMultipleMarginIndicators(
            val annotationProperties: WebAnnotationListDto,
            val associatedContent: List<HighlightInfoDto>,
        ) : WebViewEvent()

        data class OnLinkClick(
            val title: String,
            val originUri: String,
            val referenceUri: String,
            val locale: LocaleIso3,
        ) : WebViewEvent()

        data class OnRefClick(val refId: String) : WebViewEvent()

        data class OnTopVisiblePositionAidChanged(val paragraphAid: ContentViewerViewModel.ParagraphAidData) : WebViewEvent()

        data object PromptVideoUnavailable : WebViewEvent()

        data object RemoveAllParagraphMarks : WebViewEvent()

        data object RemoveAllSearchMatchesMarks : WebViewEvent()

        data object RemoveSelectionHighlight : WebViewEvent()

        data object RequestStudyPlanCalloutData : WebViewEvent()

        data class ScrollToParagraph(val paragraphId: String) : WebViewEvent()

        data class ScrollToParagraphByAid(val scrollToParagraphAid: ParagraphAid, val markParagraphAids: List<String>?) : WebViewEvent()

        data class ScrollToPosition(val position: Int) : WebViewEvent()

        data class ScrollToSearchMatch(val position: Int) : WebViewEvent()

        data class ShowAllTopics(val topics: List<TopicSubitem>) : WebViewEvent()

        data class ShowAnnotationInSidebar(val annotationId: AnnotationId, val subitemId: SubitemId) : WebViewEvent()

        data class ShowAssociatedImageInSidebar(val itemId: ItemId, val subitemId: SubitemId, val imageAssetId: ImageAssetId) : WebViewEvent()

        data class ShowAssociatedTextMarginIndicatorSnippetInSidebar(
            val locale: LocaleIso3,
            val itemId: ItemId,
            val subitemId: SubitemId,
            val highlightInfoDto: HighlightInfoDto,
            val id: AssociatedTextId,
        ) : WebViewEvent()

        data class ShowAssociatedVideoInSidebar(
            val locale: LocaleIso3,
            val itemId: ItemId,
            val subitemId: SubitemId,
            val videoId: VideoAssetId,
        ) : WebViewEvent()

        data class ShowFindOnPageLayout(val visible: Boolean = false) : WebViewEvent()

        data class ShowImage(val imageId: ImageAssetId) : WebViewEvent()

        data object ShowMediaPlayerHeightLayout : WebViewEvent()

        data object ShowNextFindOnPageMark : WebViewEvent()

        data object ShowPreviousFindOnPageMark : WebViewEvent()

        data class ShowStudyPlanCallout(val top: Int, val height: Int, val left: Int) : WebViewEvent()

        data class ShowStudyPlanOverlay(
            val primaryText: String,
            val secondaryText: String?,
            val completed: Boolean,
            val location: Int,
        ) : WebViewEvent()

        data class ShowUri(val uri: String) : WebViewEvent()

        data class ShowVideoControls(val inlineVideoDto: ArrayList<*>) : WebViewEvent()

        data object ToggleFullscreen : WebViewEvent()

        data object WebViewRendered : WebViewEvent()

        /**
         * Equality and the hash depend only on the annotation, so two events for equal annotations
         * compare equal.
         */
        class ActivateHighlight(val annotation: Annotation?) : WebViewEvent(){
            override fun equals(other: Any?): Boolean {
                if (this === other) {
                    return true
                }
                if (other !is ActivateHighlight) {
                    return false
                }
                return annotation == other.annotation
            }

            override fun hashCode(): Int {
                return annotation?.hashCode() ?: 0
            }

            override fun toString(): String {
                return "ActivateHighlight(annotation=$annotation)"
            }
        }

        object ClearFindOnPageMatches : WebViewEvent() {
            override fun equals(other: Any?): Boolean {
                // Any instance of this type counts as equal, consistent with the fixed hash code.
                return this === other || other is ClearFindOnPageMatches;
            }

            override fun hashCode(): Int {
                return -1156646002;
            }

            override fun toString(): String {
                return "ClearFindOnPageMatches";
            }
        }
    }
}

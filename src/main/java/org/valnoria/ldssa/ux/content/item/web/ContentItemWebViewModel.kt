/*
 * Drives the web view that shows one content subitem. It reads navigation arguments from
 * SavedStateHandle and groups its MutableStateFlows into ContentItemWebUiState and
 * AnnotationPopupUiState. It turns web view callbacks (taps, long clicks, highlight data, scroll
 * and render notices) into state changes and one-shot Event messages sent through _eventChannel.
 * Selecting a highlight is the central path: onWebViewHighlightDataReceived records rect data in
 * annotationPropertiesMap, builds or updates the selected Annotation, saves it when its highlights
 * change and places the handles. Single clicks hit-test against that map, and endSelectMode undoes
 * the selection state. inSelectionMode, selectedAnnotationDataFlow and annotationPropertiesMap are
 * shared by all these callbacks and have to change together.
 */
package org.valnoria.ldssa.ux.content.item.web

import org.valnoria.ldssa.ext.requireLocale
import org.valnoria.ldssa.ext.requireItemId
import org.valnoria.ldssa.ext.requireSubitemId
import org.valnoria.ldssa.ext.getDecodedString
import android.app.Application
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Book
import androidx.compose.material.icons.outlined.ContentCopy
import androidx.compose.material.icons.outlined.DeleteOutline
import androidx.compose.material.icons.outlined.Description
import androidx.compose.material.icons.outlined.HelpCenter
import androidx.compose.material.icons.outlined.Link
import androidx.compose.material.icons.outlined.LocalOffer
import androidx.compose.material.icons.outlined.Search
import androidx.compose.material.icons.outlined.Share
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import co.touchlab.kermit.Logger
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.abs
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.valnoria.ldssa.R
import org.valnoria.ldssa.analytics.Analytic
import org.valnoria.ldssa.analytics.AnalyticsAnnotationChangeType
import org.valnoria.ldssa.analytics.AnalyticsAnnotationHighlightItemType
import org.valnoria.ldssa.analytics.AnalyticsAnnotationType
import org.valnoria.ldssa.download.GLDownloadManager
import org.valnoria.ldssa.media.MediaManager
import org.valnoria.ldssa.model.config.GLConfig
import org.valnoria.ldssa.model.db.types.AnnotationStatusType
import org.valnoria.ldssa.model.db.types.ContentType
import org.valnoria.ldssa.model.db.userdata.annotation.Annotation
import org.valnoria.ldssa.model.db.userdata.highlight.Highlight
import org.valnoria.ldssa.model.db.userdata.studyplanitem.StudyPlanItem
import org.valnoria.ldssa.model.domain.inlinevalue.AnnotationId
import org.valnoria.ldssa.model.domain.inlinevalue.ParagraphAid
import org.valnoria.ldssa.model.prefs.model.HighlightColorAndStyle
import org.valnoria.ldssa.model.repository.AnnotationRepository
import org.valnoria.ldssa.model.repository.CatalogRepository
import org.valnoria.ldssa.model.repository.ComeFollowMeItem
import org.valnoria.ldssa.model.repository.ContentRepository
import org.valnoria.ldssa.model.repository.DownloadRepository
import org.valnoria.ldssa.model.repository.SettingsRepository
import org.valnoria.ldssa.model.repository.StudyPlanRepository
import org.valnoria.ldssa.model.webview.content.dto.InlineVideoDto
import org.valnoria.ldssa.model.webview.content.dto.WebAnnotationDto
import org.valnoria.ldssa.model.webview.content.dto.WebAnnotationListDto
import org.valnoria.ldssa.model.webview.content.dto.WebAnnotationPropertiesDto
import org.valnoria.ldssa.model.webview.content.dto.WebHighlightDto
import org.valnoria.ldssa.model.webview.content.dto.WebTouchDto
import org.valnoria.ldssa.model.webview.content.dto.WebTouchSource
import org.valnoria.ldssa.ui.compose.popup.AnnotationButtonInfo
import org.valnoria.ldssa.ui.compose.popup.AnnotationPopupUiState
import org.valnoria.ldssa.ui.web.ContentWebViewModel
import org.valnoria.ldssa.util.AnalyticsUtil
import org.valnoria.ldssa.util.CitationUtil
import org.valnoria.ldssa.util.ContentRenderer
import org.valnoria.ldssa.util.HighlightColorType
import org.valnoria.ldssa.util.MediaUtil
import org.valnoria.ldssa.util.UriUtil
import org.valnoria.ldssa.util.VideoUtil
import org.valnoria.ldssa.util.annotations.HighlightUtil
import org.valnoria.mobile.coroutine.channel.ViewModelChannel
import org.valnoria.mobile.download.DownloadManagerHelper
import org.valnoria.mobile.ext.stateInDefault
import org.valnoria.mobile.navigation.ViewModelNav
import org.valnoria.mobile.navigation.ViewModelNavImpl
import org.valnoria.mobile.network.NetworkUtil
import org.valnoria.mobile.ui.util.LdsUiUtil

/**
 * View model for one web-rendered content page. Besides viewModelScope it takes appScope and
 * explicit dispatchers, and saveSelectedColorAndStyle uses appScope so that a preference write is
 * not cancelled when this view model is cleared.
 */
class ContentItemWebViewModel(
    internal val application: Application,
    internal val annotationRepository: AnnotationRepository,
    internal val catalogRepository: CatalogRepository,
    internal val contentRepository: ContentRepository,
    internal val downloadRepository: DownloadRepository,
    internal val settingsRepository: SettingsRepository,
    internal val studyPlanRepository: StudyPlanRepository,
    internal val analyticsUtil: AnalyticsUtil,
    internal val citationUtil: CitationUtil,
    internal val highlightUtil: HighlightUtil,
    internal val mediaManager: MediaManager,
    internal val mediaUtil: MediaUtil,
    internal val networkUtil: NetworkUtil,
    internal val uiUtil: LdsUiUtil,
    internal val uriUtil: UriUtil,
    internal val videoUtil: VideoUtil,
    internal val contentRenderer: ContentRenderer,
    internal val downloadManager: GLDownloadManager,
    private val downloadManagerHelper: DownloadManagerHelper,
    internal val ioDispatcher: CoroutineDispatcher,
    internal val defaultDispatcher: CoroutineDispatcher,
    internal val mainDispatcher: CoroutineDispatcher,
    internal val appScope: CoroutineScope,
    private val savedStateHandle: SavedStateHandle,
) : ContentWebViewModel(), ViewModelNav by ViewModelNavImpl() {

    /**
     * Every one-shot request to the fragment and web view goes through this channel. Callers
     * mostly use sendAsync, so non-suspending web view callbacks can send as well; eventChannel
     * below is the same instance under a public name.
     */
    internal val _eventChannel = ViewModelChannel<Event>(this)
    val eventChannel: ViewModelChannel<Event> = _eventChannel

    /**
     * locale, itemId and subitemId come from the require* extensions, so they are read once at
     * construction. subitemId also keys the annotation query in uiState and the study plan match
     * in createStudyPlanOverlay.
     */
    val locale = savedStateHandle.requireLocale("locale")
    internal val itemId = savedStateHandle.requireItemId()
    val subitemId = savedStateHandle.requireSubitemId("subitemId")
    /**
     * Mutable because createStudyPlanOverlay replaces it with the study plan's start paragraph;
     * onWebViewRenderingFinished reads whatever value it holds when rendering finishes.
     */
    internal var scrollToParagraphAid: ParagraphAid? = savedStateHandle.get<String>("scrollToParagraphAid")?.let { ParagraphAid(it) }
    /**
     * Falls back to 0 when no scroll position was passed, and is sent together with
     * scrollToParagraphAid in ScrollToRequestedPosition.
     */
    internal val scrollToPosition = savedStateHandle.get<Int>("scrollToPosition") ?: 0
    /**
     * Null, not empty, when the argument is absent.
     */
    internal val markParagraphAids = savedStateHandle.get<ArrayList<String>>("markParagraphAids")?.map { ParagraphAid(it) }
    /**
     * Only seeds findOnPageTextFlow at construction; assigning this var later does not update that
     * flow.
     */
    internal var findOnPageText: String? = savedStateHandle.getDecodedString("findOnPageText")
    internal val searchMatchSqliteOffsets = savedStateHandle.getDecodedString("searchMatchSqliteOffsets")
    internal val searchMatchOnlineOffsets = savedStateHandle.get<Array<String>>("searchMatchOnlineOffsets")
    /**
     * Treated as false when the argument is absent.
     */
    internal val searchMatchSqliteExactPhrase = savedStateHandle.get<Boolean>("searchMatchSqliteExactPhrase") ?: false

    /**
     * Both lateinit values must be assigned before they are read, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    override lateinit var contentType: ContentType
    lateinit var itemUri: String
    var contentDocVersion = 0
    /**
     * createStudyPlanOverlay sends mark events only when this list is not empty.
     */
    internal var markStudyParagraphAids: List<ParagraphAid> = emptyList()
    /**
     * While this is null, createStudyPlanOverlay and studyPlanCompleteClick do nothing.
     */
    var studyPlanItemForOverlay: StudyPlanItem? = null
    var comeFollowMeItemForOverlay: ComeFollowMeItem? = null
    var postRedisplayHighlightPopupJob: Job? = null

    var subitemUri = ""
    /**
     * Set in onWebViewHighlightDataReceived and cleared only through compareAndSet in
     * endSelectMode, so the selection cleanup runs once per selection even when several callbacks
     * end it.
     */
    private val inSelectionMode = AtomicBoolean(false)

    /**
     * Null means nothing is selected. Each change rebuilds defineButtonInfoFlow and
     * removeButtonInfoFlow, so their click handlers act on the latest selection.
     */
    internal val selectedAnnotationDataFlow = MutableStateFlow<SelectedAnnotationData?>(null)
    /**
     * Holds the visibility flag plus the selection geometry the popup is placed from.
     * onHighlightHandleMove hides the popup but keeps the geometry.
     */
    internal val highlightPopupVisibleFlow = MutableStateFlow(HighlightPopupData(false, null))
    /**
     * Null hides the selection handles; a SelectionModeData value shows them at its coordinates.
     */
    internal val selectHandlesVisibleFlow = MutableStateFlow<SelectionModeData?>(null)
    /**
     * Turned off while a selection is active and back on in endSelectMode.
     */
    internal val pagingEnabledFlow = MutableStateFlow(true)
    internal val associatedContentMarginDataFlow = MutableStateFlow(emptyList<AssociatedContentMarginData>())
    /**
     * Stays -1 until the first onScrollChanged call.
     */
    internal val currentScrollPositionFlow = MutableStateFlow(-1)

    /**
     * Latest properties and rects reported by the web view for each annotation id.
     * onWebViewSingleClick hit-tests against them, and entries are dropped when an annotation is
     * deleted or an unsaved selection is discarded.
     */
    internal val annotationPropertiesMap: HashMap<AnnotationId, WebAnnotationPropertiesDto> = HashMap()

    /**
     * Filled by updateSearchMatchPositionText with text like "3 of 5" for the marked-text
     * navigator.
     */
    private val markTextPositionFlow = MutableStateFlow("")
    internal var totalMarkCount = 0
    /**
     * Zero-based index into the marks; the displayed position adds 1.
     */
    internal var markCurrentPosition = 0

    /**
     * transformLatest turns each display-settings emission into Unit, so collectors get a plain
     * "re-render" signal. The value is null until settings first emit.
     */
    val contentDataFlow = settingsRepository.contentDisplaySettingsFlow.transformLatest { emit(Unit) }.stateInDefault(viewModelScope, null)
    val topVisibleParagraphAidDataStateFlow = MutableStateFlow<String?>(null)

    val findOnPageTextFlow = MutableStateFlow(findOnPageText)
    /**
     * Starts at zero matches with position zero until a find-on-page search reports results.
     */
    val findOnPageDataFlow = MutableStateFlow(FindOnPageData(0, 0))

    /**
     * Bundles the flows the content screen collects. The mutable flows are shared by reference, so
     * updates made here reach the UI directly.
     */
    val uiState: ContentItemWebUiState = ContentItemWebUiState(
        selectedAnnotationDataFlow = selectedAnnotationDataFlow,
        currentScrollPositionFlow = currentScrollPositionFlow,
        annotationsFlow = if (GLConfig.simpleReaderMode) {
            // In simple reader mode no annotations are loaded, so annotationsFlow stays at its
            // empty initial list.
            emptyFlow()
        } else {
            // Only ACTIVE annotations belonging to this subitem are observed.
            annotationRepository.annotationDao().findAllByDocIdAndStatus(subitemId, AnnotationStatusType.ACTIVE)
        }.stateInDefault(viewModelScope, emptyList()),
        highlightPopupVisibleFlow = highlightPopupVisibleFlow,
        selectHandlesVisibleFlow = selectHandlesVisibleFlow,
        pagingEnabledFlow = pagingEnabledFlow,
        associatedContentMarginDataFlow = associatedContentMarginDataFlow,
        markTextPositionFlow = markTextPositionFlow,
        contentDataFlow = contentDataFlow,
        contentDisplaySettingsFlow = settingsRepository.contentDisplaySettingsFlow.stateInDefault(viewModelScope, null),
        topVisibleParagraphAidDataStateFlow = topVisibleParagraphAidDataStateFlow,
        findOnPageTextFlow = findOnPageTextFlow,
        findOnPageDataFlow = findOnPageDataFlow,
    )

    private val recentHighlightsExpandedFlow = settingsRepository.userPreferenceDataSource.recentHighlightsExpandedPref.flow.stateInDefault(viewModelScope, false)
    private val recentHighlightsFlow = settingsRepository.devicePreferenceDataSource.recentHighlightsPref.flow.stateInDefault(viewModelScope, emptyList())
    /**
     * Picks the most recent highlight color that is not CLEAR. For example, recent [CLEAR, BLUE,
     * YELLOW] gives BLUE, while [] or [CLEAR] falls back to HIGHLIGHT_DEFAULT_COLOR.
     */
    private val recentNonTransparentHighlightFlow = recentHighlightsFlow.mapLatest { recentHighlights ->
        recentHighlights.firstOrNull { it.color != HighlightColorType.CLEAR }?.color ?: HIGHLIGHT_DEFAULT_COLOR
    }.stateInDefault(viewModelScope, HIGHLIGHT_DEFAULT_COLOR)

    /**
     * The note, tag, add-to, link, copy, share and search buttons have fixed labels and icons.
     * Each click only sends its Event for the fragment to handle.
     */
    private val noteButtonInfoFlow = MutableStateFlow(
        AnnotationButtonInfo(Icons.Outlined.Description, {}, application.getString(R.string.note), { _eventChannel.sendAsync(Event.ShowNote) })
    )
    private val tagButtonInfoFlow = MutableStateFlow(
        AnnotationButtonInfo(Icons.Outlined.LocalOffer, {}, application.getString(R.string.tag), { _eventChannel.sendAsync(Event.ShowTags) })
    )
    private val addToButtonInfoFlow = MutableStateFlow(
        AnnotationButtonInfo(Icons.Outlined.Book, {}, application.getString(R.string.add_to), { _eventChannel.sendAsync(Event.ShowAddTo) })
    )
    private val linkButtonInfoFlow = MutableStateFlow(
        AnnotationButtonInfo(Icons.Outlined.Link, {}, application.getString(R.string.link), { _eventChannel.sendAsync(Event.ShowLinks) })
    )
    private val copyButtonInfoFlow = MutableStateFlow(
        AnnotationButtonInfo(Icons.Outlined.ContentCopy, {}, application.getString(R.string.copy), { _eventChannel.sendAsync(Event.CopyText) })
    )
    private val shareButtonInfoFlow = MutableStateFlow(
        AnnotationButtonInfo(Icons.Outlined.Share, {}, application.getString(R.string.share), { _eventChannel.sendAsync(Event.ShareText) })
    )
    private val searchButtonInfoFlow = MutableStateFlow(
        AnnotationButtonInfo(Icons.Outlined.Search, {}, application.getString(R.string.search), { _eventChannel.sendAsync(Event.SearchText) })
    )
    /**
     * Rebuilt on every selection change so the click carries the current SelectedAnnotationData.
     * The initial value sends Define with null.
     */
    private val defineButtonInfoFlow = selectedAnnotationDataFlow.mapLatest { selectedAnnotationData ->
        AnnotationButtonInfo(Icons.Outlined.HelpCenter, {}, onClick = { _eventChannel.sendAsync(Event.Define(selectedAnnotationData)) })
    }.stateInDefault(
        viewModelScope,
        AnnotationButtonInfo(Icons.Outlined.HelpCenter, {}, onClick = { _eventChannel.sendAsync(Event.Define(null)) }),
    )
    /**
     * Whether the annotation exists in the database is checked once, when the selection changes,
     * not when the button is clicked. The click deletes only if it was saved at that check, then
     * ends select mode in every case.
     */
    private val removeButtonInfoFlow = selectedAnnotationDataFlow.mapLatest { selectedAnnotationData ->
        val annotationSaved = selectedAnnotationExistsInDatabase()
        AnnotationButtonInfo(Icons.Outlined.DeleteOutline, {}, onClick = {
            if (annotationSaved) {
                viewModelScope.launch { deleteAnnotation(selectedAnnotationData?.annotation) }
            }
            endSelectMode()
        })
    }.stateInDefault(
        viewModelScope,
        AnnotationButtonInfo(Icons.Outlined.DeleteOutline, {}, onClick = { endSelectMode() }),
    )

    /**
     * Arguments are positional, so their order has to match the AnnotationPopupUiState
     * constructor. The lambdas route palette picks, analytics, dismissal and menu toggles back
     * into this view model or onto the event channel.
     */
    val annotationPopupUiState: AnnotationPopupUiState = AnnotationPopupUiState(
        highlightPopupVisibleFlow,
        selectedAnnotationDataFlow,
        currentScrollPositionFlow,
        recentHighlightsExpandedFlow,
        recentHighlightsFlow,
        recentNonTransparentHighlightFlow,
        { colorAndStyle: HighlightColorAndStyle -> saveSelectedColorAndStyle(colorAndStyle) },
        { type: AnalyticsAnnotationHighlightItemType -> logChangedAnalytic(type) },
        { endSelectMode() },
        { _eventChannel.sendAsync(Event.ToggleRecentHighlights) },
        { _eventChannel.sendAsync(Event.ShowCustomHighlightPicker) },
        noteButtonInfoFlow,
        tagButtonInfoFlow,
        addToButtonInfoFlow,
        linkButtonInfoFlow,
        copyButtonInfoFlow,
        shareButtonInfoFlow,
        searchButtonInfoFlow,
        defineButtonInfoFlow,
        removeButtonInfoFlow,
    )

    /**
     * Makes sure the requested scroll is sent only once for this view model, even if the web view
     * reports rendering finished several times.
     */
    internal val scrolledToRequestedPosition = AtomicBoolean(false)

    /**
     * For each annotation, two repository lookups fetch its display type and its highlights. The
     * annotation-level color and style are taken from the first highlight, and offsets are turned
     * into strings for the web side. An annotation with no highlights gets null color and style
     * and an empty highlight list; an empty input returns an empty WebAnnotationListDto.
     */
    internal suspend fun createDtoAnnotationListFromAnnotationProperties(annotationPropertiesList: List<WebAnnotationPropertiesDto>): WebAnnotationListDto {
        val webAnnotationListDto = WebAnnotationListDto()
        for (annotationProperties in annotationPropertiesList) {
            val annotationId = annotationProperties.annotationId
            val displayType = annotationRepository.getAnnotationDisplayTypeByAnnotationId(annotationId)
            val highlights = annotationRepository.highlightDao().findAllByAnnotationId(annotationId)
            val firstHighlight = highlights.firstOrNull()
            val webHighlights = highlights.map { highlight ->
                WebHighlightDto(
                    highlight.paragraphAid,
                    highlight.offsetStart.toString(),
                    highlight.offsetEnd.toString(),
                    highlight.color,
                    highlight.style,
                )
            }
            webAnnotationListDto.annotations.add(
                WebAnnotationDto(annotationId, displayType, false, firstHighlight?.color, firstHighlight?.style, webHighlights)
            )
        }
        return webAnnotationListDto
    }

    /**
     * Acts only when the overlay's study plan item belongs to this subitem. It sets the start
     * paragraph as the scroll target and asks the fragment to mark the study paragraphs, refresh
     * mark positions and redraw the overlay.
     */
    internal fun createStudyPlanOverlay() {
        val studyPlanItemForOverlay = studyPlanItemForOverlay ?: return
        if (studyPlanItemForOverlay.docId == subitemId) {
            scrollToParagraphAid = studyPlanItemForOverlay.startParagraphAid
            if (markStudyParagraphAids.isNotEmpty()) {
                _eventChannel.sendAsync(Event.MarkStudyParagraphs(markStudyParagraphAids))
                _eventChannel.sendAsync(Event.UpdateMarkPositions)
            }
            _eventChannel.sendAsync(Event.UpdateStudyPlanOverlay)
        }
    }

    /**
     * Clears the web view divs, the cached properties and the matching selection first, so an
     * annotation that was never saved still disappears from the page. The repository delete and
     * the DELETE analytic happen only when the annotation exists in the database. A null
     * annotation does nothing.
     */
    internal suspend fun deleteAnnotation(annotation: Annotation?) {
        annotation ?: return
        val annotationId = annotation.id
        annotationPropertiesMap.remove(annotationId)
        _eventChannel.sendAsync(Event.RemoveAnnotationDivs(annotationId))
        if (selectedAnnotationDataFlow.value?.annotation?.id == annotationId) {
            selectedAnnotationDataFlow.value = null
        }

        if (!annotationRepository.annotationDao().findAnnotationExists(annotationId)) {
            return
        }
        annotationRepository.deleteAnnotation(annotationId)
        logAnalytics(annotation, AnalyticsAnnotationChangeType.DELETE)
    }

    /**
     * Applies the most recent palette color and style to every highlight of the annotation. With
     * no recent highlight the annotation is left unchanged.
     */
    internal suspend fun markAnnotationWithRecentStyle(annotation: Annotation) {
        val recentHighlight = settingsRepository.getRecentHighlights().firstOrNull() ?: return
        annotation.setAllHighlightColors(recentHighlight.color, recentHighlight.style.annotationStyle)
    }

    /**
     * Selecting from a tap has no selected text, so an empty string is stored in its place.
     */
    private fun selectHighlight(annotation: Annotation) {
        selectedAnnotationDataFlow.value = SelectedAnnotationData(annotation, "")
        _eventChannel.sendAsync(Event.ShowAnnotationInWebview(annotation))
    }

    /**
     * Returns false when nothing is selected, without querying the database.
     */
    internal suspend fun selectedAnnotationExistsInDatabase(): Boolean {
        val selectedAnnotationData = selectedAnnotationDataFlow.value ?: return false
        return annotationRepository.annotationDao().findAnnotationExists(selectedAnnotationData.annotation.id)
    }

    /**
     * runBlocking blocks the calling thread for the existence query. An unsaved annotation, such
     * as a fresh text selection, is fully removed from the page, while a saved one only loses its
     * selected state.
     */
    private fun unselectCurrentSelectedAnnotation() {
        val selectedAnnotationId = selectedAnnotationDataFlow.value?.annotation?.id ?: return
        val annotationSaved = runBlocking { annotationRepository.annotationDao().findAnnotationExists(selectedAnnotationId) }
        if (!annotationSaved) {
            annotationPropertiesMap.remove(selectedAnnotationId)
            _eventChannel.sendAsync(Event.RemoveAnnotationDivs(selectedAnnotationId))
        }
        selectedAnnotationDataFlow.value = null
    }

    override fun isInSelectMode() = inSelectionMode.get()

    /**
     * compareAndSet lets only the first caller run the cleanup. The coroutine removes an unsaved
     * selected annotation from the page, then resets selection, handles, popup and paging
     * together.
     */
    fun endSelectMode() {
        if (inSelectionMode.compareAndSet(true, false)) {
            viewModelScope.launch {
                val selectedAnnotation = selectedAnnotationDataFlow.value?.annotation
                if (selectedAnnotation != null && !selectedAnnotationExistsInDatabase()) {
                    annotationPropertiesMap.remove(selectedAnnotation.id)
                    _eventChannel.sendAsync(Event.RemoveAnnotationDivs(selectedAnnotation.id))
                }
                selectedAnnotationDataFlow.value = null
                selectHandlesVisibleFlow.value = null
                highlightPopupVisibleFlow.value = HighlightPopupData(false, null)
                pagingEnabledFlow.value = true
            }
        }
    }

    fun handleLinkTapped(webTouchDto: WebTouchDto, fromSingleClickConflict: Boolean) {
        viewModelScope.launch {
            _eventChannel.sendAsync(Event.HandleLink(webTouchDto, fromSingleClickConflict))
        }
    }

    /**
     * Only the MARK annotation type is logged, and nothing is logged when the annotation lacks a
     * locale or doc id.
     */
    fun logAnalytics(annotation: Annotation, type: AnalyticsAnnotationChangeType) {
        val locale = annotation.locale
        val docId = annotation.docId
        if (locale != null && docId != null) {
            analyticsUtil.logContentAnnotatedSubItem(locale, docId, AnalyticsAnnotationType.MARK, type)
        }
    }

    fun logChangedAnalytic(type: AnalyticsAnnotationHighlightItemType) {
        analyticsUtil.logAnalytic(
            Analytic.Annotation.HighlightPaletteSelection,
            hashMapOf("Annotation Highlight Item Type" to type.value),
        )
    }

    /**
     * copy keeps the selection geometry, so the popup can be shown again at the same place later.
     */
    override fun onHighlightHandleMove() {
        highlightPopupVisibleFlow.value = highlightPopupVisibleFlow.value.copy(show = false)
    }

    /**
     * The study plan overlay waits until images and videos are measured, so the overlay position
     * reflects final layout.
     */
    override fun onImagesAndVideosMeasuredAndRendered() {
        viewModelScope.launch { createStudyPlanOverlay() }
    }

    override fun onScrollChanged(scrollY: Int) {
        currentScrollPositionFlow.value = scrollY
    }

    override fun onTopVisiblePositionAidChanged(topVisiblePositionAid: ParagraphAid?) {
        viewModelScope.launch { topVisibleParagraphAidDataStateFlow.value = topVisiblePositionAid?.value }
    }

    /**
     * Videos without an id are dropped before they are stored in inlineVideos and sent to
     * ShowVideoControls.
     */
    override fun onVideoElementInfoReceived(videoElements: List<InlineVideoDto>) {
        val webViewNonNull = videoElements.filter { it.videoId != null }
        inlineVideos = webViewNonNull
        _eventChannel.sendAsync(Event.ShowVideoControls(webViewNonNull))
    }

    override fun onWebViewDoubleClick() {
        _eventChannel.sendAsync(Event.ToggleFullscreen)
    }

    /**
     * Handles each highlight report from the web view. The properties are always recorded, but
     * selection state changes only when showSelection is true.
     */
    override fun onWebViewHighlightDataReceived(
        annotationPropertiesDto: WebAnnotationPropertiesDto,
        selectedText: String?,
        showSelection: Boolean,
        topOffset: Int,
        handleWidth: Int,
    ) {
        val annotationId = annotationPropertiesDto.annotationId
        // Overwrites any earlier properties for this annotation, so hit-testing always uses the
        // latest rects.
        annotationPropertiesMap[annotationId] = annotationPropertiesDto
        if (showSelection) {
            // A different annotation than the selected one replaces the current selection
            val annotation = selectedAnnotationDataFlow.value?.annotation?.takeIf { it.id == annotationId } ?: run {
                unselectCurrentSelectedAnnotation()
                Annotation(id = annotationId)
            }
            // This is the annotation's own highlight list, captured before it is replaced so the
            // old and new contents can be compared.
            val highlights = annotation.highlights
            selectedAnnotationDataFlow.value = SelectedAnnotationData(annotation, selectedText)

            // The web view sends offsets as strings, which toInt parses and which throws
            // NumberFormatException if they are not integers.
            val newHighlights = annotationPropertiesDto.highlights.map { webHighlightDto ->
                Highlight(
                    annotationId = annotationId,
                    paragraphAid = webHighlightDto.aid,
                    offsetStart = webHighlightDto.startOffset.toInt(),
                    offsetEnd = webHighlightDto.endOffset.toInt(),
                    color = webHighlightDto.colorName,
                    style = webHighlightDto.style,
                )
            }
            // Counts as changed if the sizes differ or any pair differs in paragraph, offsets,
            // color or style. For example, old [(p1, 0, 5)] against new [(p1, 0, 7)] is changed.
            val highlightsChanged = highlights.size != newHighlights.size ||
                highlights.withIndex().any { (index, highlight) ->
                    val other = newHighlights[index]
                    highlight !== other && (
                        highlight.paragraphAid != other.paragraphAid ||
                            highlight.offsetStart != other.offsetStart ||
                            highlight.offsetEnd != other.offsetEnd ||
                            highlight.color != other.color ||
                            highlight.style != other.style
                        )
                }
            // The list is replaced in place, so the Annotation object already placed in
            // selectedAnnotationDataFlow sees the new highlights.
            highlights.clear()
            highlights.addAll(newHighlights)
            if (highlightsChanged) {
                // Saves only on change, and the recent palette style is applied just before
                // saving. When a recent highlight exists, the stored colors come from the palette,
                // not from the web view.
                viewModelScope.launch {
                    markAnnotationWithRecentStyle(annotation)
                    annotationRepository.saveAnnotation(annotation)
                }
            }

            // Compute the selection handle positions from the highlight rects
            val density = uiUtil.getDeviceDisplayDensity(application)
            // Across the rects, the start handle uses the left edge of the rect with the smallest
            // bottom and the end handle uses the right edge of the rect with the largest bottom,
            // with ties going to the later rect. top comes from the first rect and bottom from the
            // last one.
            var top = 0.0
            var startLeft: Double? = null
            var startBottom: Double? = null
            var maxHeight: Double? = null
            var endBottom: Double? = null
            var endRight: Double? = null
            var bottom = 0.0
            var firstRect = true
            for (rect in annotationPropertiesDto.rects) {
                bottom = rect.bottom
                val height = rect.height
                if (startBottom == null || bottom <= startBottom) {
                    startBottom = bottom
                    startLeft = rect.left
                }
                if (endBottom == null || bottom >= endBottom) {
                    endBottom = bottom
                    endRight = rect.right
                }
                if (maxHeight == null || maxHeight <= height) {
                    maxHeight = height
                }
                if (firstRect) {
                    top = rect.top
                    firstRect = false
                }
            }

            // Web rect values are multiplied by density, and handles are centered by subtracting
            // half their width. Each handle is lifted by 15% of the tallest rect plus topOffset.
            // Example with density 2, startLeft 10, handleWidth 40, startBottom 100, maxHeight 20
            // and topOffset 30: startX = 20 - 20 = 0 and startY = 200 - (6 + 30) = 164.
            val startX: Int
            val startY: Int
            if (startLeft != null && startBottom != null && maxHeight != null) {
                startX = (startLeft * density - handleWidth / 2f).toInt()
                startY = (startBottom * density - (maxHeight * 0.15f * density + topOffset)).toInt()
            } else {
                // With no rects, the handles fall back to the origin.
                startX = 0
                startY = 0
            }
            val endX: Int
            val endY: Int
            if (endRight != null && endBottom != null && maxHeight != null) {
                val handleOffset = maxHeight * 0.15f
                endX = (endRight * density - handleWidth / 2f).toInt()
                endY = (endBottom * density - (handleOffset * density + topOffset)).toInt()
            } else {
                endX = 0
                endY = 0
            }
            // The top and bottom of the selection are scaled by density like the handle
            // coordinates.
            val selectionModeData = SelectionModeData(startX, startY, endX, endY, (top * density).toInt(), (bottom * density).toInt())

            // Selection mode is entered before the state flows change, so isInSelectMode is
            // already true when the UI reacts to the handles and popup.
            inSelectionMode.compareAndSet(false, true)
            pagingEnabledFlow.value = false
            selectHandlesVisibleFlow.value = selectionModeData
            highlightPopupVisibleFlow.value = HighlightPopupData(true, selectionModeData)
        }
    }

    /**
     * The web view reports touch positions in web units, which are scaled by density to compare
     * with lastTouchPoint in view pixels. The allowed drift is 8 times density on each axis: with
     * density 3 the threshold is 24, so web (100, 50) becomes (300, 150) and a last touch at (310,
     * 140) is accepted.
     */
    override fun onWebViewLongClick(webTouchDto: WebTouchDto) {
        val density = uiUtil.getDeviceDisplayDensity(application)
        val newWebX = webTouchDto.x * density
        val newWebY = webTouchDto.y * density
        val longPressFudgeFactor = density * 8f

        // Ignore the long click when it is too far from the last touch point
        val viewX = lastTouchPoint.x
        val viewY = lastTouchPoint.y
        val xDist = abs(viewX - newWebX)
        val yDist = abs(viewY - newWebY)
        Logger.d { "viewX: $viewX //  viewY: $viewY" }
        Logger.d { "webX: $newWebX // webY: $newWebY" }
        Logger.d { "deltaX: $xDist // deltaY: $yDist, // threshold: $longPressFudgeFactor" }
        if (!(xDist <= longPressFudgeFactor && yDist <= longPressFudgeFactor)) {
            return
        }

        // A LONG_PRESS source prompts the long-press menu; every other source starts a text
        // selection.
        when (webTouchDto.touchSource) {
            WebTouchSource.LONG_PRESS -> {
                _eventChannel.sendAsync(Event.PromptLongPressMenu(webTouchDto))
            }

            else -> {
                viewModelScope.launch { _eventChannel.sendAsync(Event.StartSelection(webTouchDto)) }
            }
        }
    }

    override fun onWebViewRenderingFinished() {
        viewModelScope.launch {
            // compareAndSet makes the requested scroll happen only for the first finished
            // rendering.
            if (scrolledToRequestedPosition.compareAndSet(false, true)) {
                _eventChannel.sendAsync(Event.ScrollToRequestedPosition(scrollToParagraphAid, scrollToPosition))
            }
        }
    }

    /**
     * While a selection is active, a tap only ends select mode. Otherwise the tap is hit-tested
     * against every cached annotation rect: y is shifted by scrollY to document coordinates, x is
     * not, and inverse-link annotations are skipped.
     */
    override fun onWebViewSingleClick(webTouchDto: WebTouchDto, scrollY: Int) {
        if (inSelectionMode.get()) {
            endSelectMode()
        } else {
            val touchX = webTouchDto.x.toInt()
            val touchY = webTouchDto.y.toInt()
            val webViewNonNull = mutableListOf<WebAnnotationPropertiesDto>()
            annotationPropertiesMap.values.forEach { webAnnotationsProperties ->
                webAnnotationsProperties.rects.forEach { webRectDto ->
                    if (touchX >= webRectDto.left && touchX <= webRectDto.right &&
                        touchY + scrollY >= webRectDto.top && touchY + scrollY <= webRectDto.bottom
                    ) {
                        if (!webAnnotationsProperties.annotationId.isInverseLinkAnnotation()) {
                            webViewNonNull.add(webAnnotationsProperties)
                        }
                    }
                }
            }

            val highlightsTappedOn = webViewNonNull.isNotEmpty()
            // runBlocking reads the current display settings on the calling thread, and first()
            // waits until the settings flow emits.
            val hideFootnotes = runBlocking { settingsRepository.contentDisplaySettingsFlow.first().hideFootnotes }

            // A tap counts as a conflict only when it also lands on a link, or on a footnote ref
            // while footnotes are shown. Otherwise the highlight or plain text handling wins.
            if (highlightsTappedOn &&
                (
                        webTouchDto.touchSource == WebTouchSource.LINK ||
                                (webTouchDto.touchSource == WebTouchSource.REF && !hideFootnotes)
                        )
            ) {
                // Single click conflict when user taps on highlight that overlays footnote ref or hyperlink
                viewModelScope.launch {
                    // Ids not found in the database are dropped, so the conflict list may be
                    // shorter than the hit list.
                    val annotations = webViewNonNull.mapNotNull { annotationRepository.annotationDao().findById(it.annotationId) }
                    _eventChannel.sendAsync(Event.HandleSingleClickConflict(webTouchDto, ArrayList(annotations)))
                }
            } else if (highlightsTappedOn) {
                // Single tap on highlighted text only
                processSingleTapHighlight(webViewNonNull)
            } else {
                // Single tap on regular text
                processSingleTap(webTouchDto = webTouchDto)
            }
        }
    }

    /**
     * Only the first hit annotation is selected; if it is not in the database, the tap does
     * nothing.
     */
    private fun processSingleTapHighlight(annotationPropertiesList: List<WebAnnotationPropertiesDto>) {
        viewModelScope.launch {
            val annotation = annotationRepository.annotationDao().findById(annotationPropertiesList.first().annotationId) ?: return@launch
            selectHighlight(annotation)
        }
    }

    private fun processSingleTap(webTouchDto: WebTouchDto) {
        viewModelScope.launch { _eventChannel.sendAsync(Event.SingleTap(webTouchDto)) }
    }

    /**
     * A size change moves content, so marks and the study plan overlay are positioned again.
     */
    override fun onWebviewSizeChanged() {
        _eventChannel.sendAsync(Event.UpdateMarkPositions)
        _eventChannel.sendAsync(Event.UpdateStudyPlanOverlay)
    }

    /**
     * Runs on appScope with the IO dispatcher, so the recent-highlight write survives clearing of
     * this view model. The returned Job lets callers wait on it.
     */
    fun saveSelectedColorAndStyle(colorAndStyle: HighlightColorAndStyle) = appScope.launch(ioDispatcher) {
        settingsRepository.saveRecentHighlight(colorAndStyle)
    }

    /**
     * The item is read once here and marked complete in a coroutine; with no overlay item nothing
     * happens.
     */
    override fun studyPlanCompleteClick() {
        studyPlanItemForOverlay?.let { studyPlanItemForOverlay ->
            viewModelScope.launch { studyPlanRepository.markItemComplete(studyPlanItemForOverlay) }
        }
    }

    /**
     * The plural form is chosen by totalMarkCount and the position is shown one-based, so
     * totalMarkCount 5 with markCurrentPosition 2 formats 3 and 5. With no marks, the no-results
     * string is shown.
     */
    fun updateSearchMatchPositionText() {
        markTextPositionFlow.value = if (totalMarkCount > 0) {
            application.resources.getQuantityString(
                R.plurals.marked_text_position,
                totalMarkCount,
                markCurrentPosition + 1,
                totalMarkCount,
            )
        } else {
            application.getString(R.string.marked_text_position_no_results)
        }
    }

    companion object {
        /**
         * Used when no recent highlight has a visible color.
         */
        val HIGHLIGHT_DEFAULT_COLOR = HighlightColorType.YELLOW
    }

    /**
     * One-shot requests from the view model to the fragment and its web view.
     */
    sealed class Event {
        // Requests that carry no data.
        data object ClearAllMarks : Event()
        data object ClearMarkedParagraphs : Event()
        data object ClearText : Event()
        data object ClearTextSelection : Event()
        data object CopyText : Event()
        data object DetermineStudyPlanCalloutPosition : Event()
        data object EndScrollPositionUpdate : Event()
        data object EnsureStudyOverlayVisible : Event()
        data object FindNextInWebView : Event()
        data object FindPreviousInWebView : Event()
        data object PromptDeleteAnnotation : Event()
        data object RemoveAllAnnotationDivs : Event()
        data object SearchText : Event()
        data object ShareText : Event()
        data object ShowAddTo : Event()
        data object ShowCustomHighlightPicker : Event()
        data object ShowTags : Event()
        data object ShowVideoUnavailable : Event()
        data object ToggleRecentHighlights : Event()
        data object UpdateMarkPositions : Event()
        data object UpdateStudyPlanOverlay : Event()

        object ClearFindOnPageMatches : Event()

        class DetermineTopicChipGroupPosition(val isCurrentStudyPlan: Boolean) : Event()

        class EnterSelectModeFromLongPress(val x: Int, val y: Int) : Event()

        class FindTextInWebView(val findOnPageText: String) : Event()

        class HandleSingleClickConflict(
            val webTouchDto: WebTouchDto,
            val annotationsInTouchZone: ArrayList<Annotation>?,
        ) : Event()

        /**
         * The constructor list is exposed as a read-only, possibly null, List.
         */
        class MarkParagraphByAids(aids: ArrayList<String>?) : Event() {
            val aids: List<String>? = aids
        }

        class MarkStudyParagraphs(val paragraphAids: List<String>) : Event()

        class OnLinkClicked(
            val title: String,
            val originUri: String,
            val referenceUri: String,
            val locale: String,
        ) : Event()

        class OnMultipleHighlightsClicked(val webAnnotationListDto: WebAnnotationListDto) : Event()

        class OnMultipleMarginIndicatorsClicked(
            val annotationProperties: WebAnnotationListDto,
            val associatedContent: List<*>,
        ) : Event()

        /**
         * Only refId is kept as a property; the other constructor arguments are not stored.
         */
        class OnRefClicked(
            locale: String,
            itemId: String,
            subitemId: String,
            title: String,
            val refId: String,
        ) : Event()

        class PlayVideo(val isDownloaded: Boolean) : Event()

        class PromptDownloadVideo(
            val locale: String,
            val itemId: String,
            val subitemId: String,
            val url: String,
            val videoId: String,
            val title: String?,
            val promptContent: String,
        ) : Event()

        class PromptLongPressMenu(val webTouchDto: WebTouchDto) : Event()

        class RemoveAnnotationDivs(val annotationId: String) : Event()

        class ScrollToParagraph(val paragraphId: String?) : Event()

        class ScrollToParagraphByAid(
            val scrollToParagraphAid: String,
            val markParagraphAids: List<String>?,
        ) : Event()

        class ScrollToPosition(val position: Int) : Event()

        class ScrollToSearchMatch(val position: Int) : Event()

        class SetSelectedAnnotationIdOnHighlights(val annotationId: String) : Event()

        class ShowAllTopics(val topics: List<*>) : Event()

        class ShowAnnotationInSidebar(val annotationId: String, val subitemId: String) : Event()

        class ShowAnnotationInWebview(val annotation: Annotation?) : Event()

        class ShowAssociatedImageInSidebar(val itemId: String, val subitemId: String, val mediaId: String) : Event()

        /**
         * locale is a plain constructor parameter and is not stored; the same holds for
         * ShowAssociatedVideoInSidebar.
         */
        class ShowAssociatedTextInSidebar(locale: String, val itemId: String, val subitemId: String, val id: String) : Event()

        class ShowAssociatedVideoInSidebar(locale: String, val itemId: String, val subitemId: String, val videoId: String) : Event()

        class ShowDefine(val selectedAnnotationText: String?) : Event()

        /**
         * This is an ordinary class, not an object, so each instance is a distinct event with no
         * equality between instances.
         */
        class ShowFindOnPageLayout : Event()

        class ShowFolderSelection(val annotationId: String) : Event()

        class ShowHighlight(val annotation: Annotation) : Event()

        class ShowImage(val imageId: String) : Event()

        class ShowLinkInNewScreen(val uri: String) : Event()

        class ShowLinks(val locale: String, val annotationId: String) : Event()

        object ShowMediaPlayerHeightLayout : Event()
    }
}

/*
 * Drives one content page shown as HTML. Passing an item and subitem id to setContentData triggers
 * contentData, which loads metadata into lateinit fields and renders the HTML. The view then
 * reports back through the overridden callbacks: rendering finished, taps, highlight rectangles,
 * scroll position and study plan geometry. Each callback updates shared in-memory state, chiefly
 * the annotations list, annotationPropertiesMap, selectedAnnotation and the selection and mark
 * flags. It then answers the view by posting to one of the SingleLiveEvent fields declared at the
 * end, while annotation writes go through annotationRepository and video work through the
 * playlist, download manager and repositories.
 */
package org.valnoria.ldssa.ux.content.item

import android.app.Application
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.net.Uri
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.Transformations
import java.net.URI
import java.net.URISyntaxException
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.abs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.dbtools.android.room.RoomLiveData
import org.dbtools.android.room.tableChangeReferences
import org.jsoup.Jsoup
import org.jsoup.nodes.Document
import org.valnoria.ldssa.R
import org.valnoria.ldssa.analytics.Analytics
import org.valnoria.ldssa.download.GLDownloadManager
import org.valnoria.ldssa.download.InstallProgress
import org.valnoria.ldssa.media.exomedia.data.VideoItem
import org.valnoria.ldssa.media.exomedia.manager.PlaylistManager
import org.valnoria.ldssa.model.GLContentContext
import org.valnoria.ldssa.model.db.content.paragraphmetadata.ParagraphMetadata
import org.valnoria.ldssa.model.db.gl.GlDatabaseWrapper
import org.valnoria.ldssa.model.db.studyplan.studyplanelement.StudyPlanElement
import org.valnoria.ldssa.model.db.types.AnnotationDisplayType
import org.valnoria.ldssa.model.db.userdata.annotation.Annotation
import org.valnoria.ldssa.model.db.userdata.highlight.Highlight
import org.valnoria.ldssa.model.prefs.Prefs
import org.valnoria.ldssa.model.prefs.model.HighlightColorAndStyle
import org.valnoria.ldssa.model.repository.AnnotationRepository
import org.valnoria.ldssa.model.repository.ContentRepository
import org.valnoria.ldssa.model.repository.DownloadRepository
import org.valnoria.ldssa.model.repository.StudyPlanRepository
import org.valnoria.ldssa.model.webview.content.dto.DtoImage
import org.valnoria.ldssa.model.webview.content.dto.DtoParagraphAidPosition
import org.valnoria.ldssa.model.webview.content.dto.DtoWebAnnotation
import org.valnoria.ldssa.model.webview.content.dto.DtoWebAnnotationList
import org.valnoria.ldssa.model.webview.content.dto.DtoWebAnnotationProperties
import org.valnoria.ldssa.model.webview.content.dto.DtoWebTouch
import org.valnoria.ldssa.ui.web.ContentData
import org.valnoria.ldssa.ui.web.ContentViewModel
import org.valnoria.ldssa.ui.web.VideoElement
import org.valnoria.ldssa.util.AnalyticsUtil
import org.valnoria.ldssa.util.CitationUtil
import org.valnoria.ldssa.util.ContentItemUtil
import org.valnoria.ldssa.util.ContentRenderer
import org.valnoria.ldssa.util.HighlightColor
import org.valnoria.ldssa.util.HighlightStyle
import org.valnoria.ldssa.util.UriUtil
import org.valnoria.ldssa.util.VideoUtil
import org.valnoria.ldssa.util.annotations.AnnotationListUtil
import org.valnoria.mobile.ext.LdsFileUtil
import org.valnoria.mobile.livedata.AbsentLiveData
import org.valnoria.mobile.livedata.CoroutineComputableLiveData
import org.valnoria.mobile.livedata.SingleLiveEvent
import org.valnoria.mobile.ui.ext.toastLong
import org.valnoria.mobile.ui.util.LdsUiUtil
import org.valnoria.mobile.util.LdsNetworkUtil
import timber.log.Timber

class ContentItemViewModel(
    private val application: Application,
    private val annotationRepository: AnnotationRepository,
    private val contentRepository: ContentRepository,
    private val contentRenderer: ContentRenderer,
    internal val studyPlanRepository: StudyPlanRepository,
    private val downloadRepository: DownloadRepository,
    private val annotationListUtil: AnnotationListUtil,
    private val prefs: Prefs,
    private val uiUtil: LdsUiUtil,
    private val uriUtil: UriUtil,
    private val networkUtil: LdsNetworkUtil,
    private val citationUtil: CitationUtil,
    private val analyticsUtil: AnalyticsUtil,
    private val playlistManager: PlaylistManager,
    private val videoUtil: VideoUtil,
    private val downloadManager: GLDownloadManager,
    private val contentItemUtil: ContentItemUtil,
    private val glDatabaseWrapper: GlDatabaseWrapper,
) : ContentViewModel() {

    private lateinit var itemUri: String
    lateinit var subitemUri: String
        private set
    private lateinit var title: String
    internal lateinit var languageNameInEnglish: String
    private lateinit var categoryName: String
    private var contentDocVersion: Int = 0
    private var annotatingEnabled = true

    // Marked text
    private var totalMarkCount: Int = 0
    /**
     * Zero-based index into the marks. The label adds one to it, and Prev and Next wrap it around
     * totalMarkCount.
     */
    private var markCurrentPosition: Int = 0
    /**
     * Decides which events Prev, Next and Close fire. FIND_ON_PAGE hands navigation to the view's
     * own match events, and MARK_ELEMENT steps markCurrentPosition here. It is set in
     * onWebViewRenderingFinished from whichever open-time request applies.
     */
    private var markType = MarkType.FIND_ON_PAGE

    // paragraph aids
    private var scrollToParagraphAid: String = ""
    /**
     * Paragraph aids to mark when the page opens, set by setContentData. They are kept apart from
     * markStudyParagraphAids, which come from a study plan element in displayStudyPlan.
     */
    private var markParagraphAids: List<String> = emptyList()
    private var markStudyParagraphAids: List<String> = emptyList()
    /**
     * Passed to the HTML renderer on load. An empty string means no sqlite-offset marking, and a
     * non-empty value makes rendering finish by scrolling to the first mark.
     */
    private var markTextSqliteOffsets: String = ""
    private var markTextSqliteExactPhrase: Boolean = false
    private var findOnPageText: String = ""
    private var scrollToPosition: Int = 0
    /**
     * Makes sure the one-time scroll or mark request stored by setContentData is applied only on
     * the first rendering-finished callback. This class never sets it back to false, so later
     * renders only restore lastScrollPosition.
     */
    private val scrolledToRequestedPosition = AtomicBoolean(false)

    // Selection state
    private val inSelectionMode = AtomicBoolean(false)
    /**
     * Text of the current selection, set in onWebViewHighlightDataReceived. It is cleared to empty
     * when a highlight is selected by tap or the selected annotation is deleted. Copy, share,
     * search and define read it.
     */
    var selectedAnnotationText: String = ""
    private var annotations: MutableList<Annotation> = mutableListOf()
    /**
     * Latest geometry and highlight data per annotation uniqueId as reported by the view, used for
     * hit-testing taps. saveOrMarkAnnotation removes the empty-string key when a new record is
     * saved.
     */
    private val annotationPropertiesMap: MutableMap<String, DtoWebAnnotationProperties> = HashMap()

    // Study plan state
    private var studyPlanElementForOverlay: StudyPlanElement? = null

    // Data
    private var annotationsLiveData: LiveData<List<Annotation>>? = null
    /**
     * Label for the marked-text bar, bound through data binding and set only in
     * updateMarkTextPositionText.
     */
    val markTextPosition = ObservableField<String?>()

    // Article View Data
    private var viewMode: ContentItemViewMode = ContentItemViewMode.FULL

    // Navigation state
    internal var postRedisplayHighlightPopupJob: Job? = null
    /**
     * Scroll offset to restore. onWebViewRenderingFinished posts it on every render while it is
     * positive, before any one-time request.
     */
    var lastScrollPosition = 0

    /**
     * Current item and subitem pair. Each value assigned here makes contentData switch to a
     * freshly loaded LiveData, and null switches it to an absent one.
     */
    private val contentItemData = MutableLiveData<ItemSubitemData?>()
    /**
     * switchMap drops the previous load when the pair changes, so observers only receive content
     * for the latest ids.
     */
    val contentData: LiveData<ContentData> = Transformations.switchMap(contentItemData) {
        if (it == null) {
            AbsentLiveData.create()
        } else {
            loadContent(it.itemId, it.subitemId)
        }
    }

    /**
     * Read from the current pair, so it is null until setContentData has run.
     */
    val itemId: String?
        get() = contentItemData.value?.itemId

    val subitemId: String?
        get() = contentItemData.value?.subitemId

    /**
     * Copies each emitted list into the mutable annotations field, which selection and hit-testing
     * edit in place, then asks the view to draw them all. Null emissions are ignored and keep the
     * previous list.
     */
    private val annotationsObserver = Observer<List<Annotation>?> { annotations ->
        if (annotations != null) {
            this.annotations = annotations.toMutableList()
            showAllAnnotations.postValue(this.annotations)
        }
    }

    fun reloadAnnotations() {
        loadAnnotations()
    }

    /**
     * Needs the loaded subitem from contentData, so it does nothing until content has computed. It
     * runs on the main dispatcher because LiveData.observeForever must be called on the main
     * thread. It detaches the previous source first, so reloading never leaves two sources feeding
     * annotationsObserver.
     */
    private fun loadAnnotations() = launch(Dispatchers.Main) {
        contentData.value?.subitemId?.let { subitemId ->
            annotationsLiveData?.removeObserver(annotationsObserver)
            // Annotations are queried by the subitem id of the loaded content, not by the
            // requested pair.
            annotationsLiveData = annotationRepository.getContentAnnotations(subitemId)
            annotationsLiveData?.observeForever(annotationsObserver)
        }
    }

    val scrollPositionParagraphAidData = MutableLiveData<ParagraphAidData>()

    /**
     * Stores the open-time requests before publishing the ids. loadContent reads the sqlite
     * offsets and onWebViewRenderingFinished reads the rest, so these values must be in place
     * before the pair changes. Null offsets become the empty string, which means no marking.
     */
    fun setContentData(
        itemId: String,
        subitemId: String,
        markParagraphAids: List<String>,
        markTextSqliteOffsets: String?,
        markTextSqliteExactPhrase: Boolean,
        scrollToParagraphAid: String,
        findOnPageText: String,
        scrollToPosition: Int,
        viewMode: ContentItemViewMode,
    ) {
        this.markParagraphAids = markParagraphAids
        this.markTextSqliteOffsets = markTextSqliteOffsets ?: ""
        this.markTextSqliteExactPhrase = markTextSqliteExactPhrase
        this.scrollToParagraphAid = scrollToParagraphAid
        this.findOnPageText = findOnPageText
        this.scrollToPosition = scrollToPosition
        this.viewMode = viewMode

        val itemSubitemData = ItemSubitemData(itemId, subitemId)
        // Skips the assignment when the pair equals the current value under ItemSubitemData's
        // equality. The page is then not reloaded, although the new open-time values above are
        // still stored.
        if (contentItemData.value != itemSubitemData) {
            contentItemData.value = itemSubitemData
        }
    }

    override fun onHighlightHandleMove() {
        showHighlightPopupEvent.value = false
    }

    /**
     * Hands the scroll work to the Default dispatcher so the view callback returns at once.
     */
    override fun onScrollChanged(scrollY: Int) {
        launch(Dispatchers.Default) {
            onScrollChangedCoroutine(scrollY)
        }
    }

    /**
     * Looks up metadata for the paragraph now at the top and publishes the reading position. The
     * start index falls back to 0 when no metadata row exists, and nothing happens before an item
     * is set.
     */
    override fun onScrollPositionAidChanged(paragraphAid: String) {
        contentItemData.value?.also { itemSubitemId ->
            val paragraphMetaData: ParagraphMetadata? = contentRepository
                .getParagraphMetaData(itemSubitemId.itemId, itemSubitemId.subitemId, paragraphAid)
            scrollPositionParagraphAidData.postValue(
                ParagraphAidData(
                    itemId = itemSubitemId.itemId,
                    subitemId = itemSubitemId.subitemId,
                    paragraphAid = paragraphAid,
                    startIndex = paragraphMetaData?.startIndex ?: 0
                )
            )
        }
    }

    override fun onBottomOfLastParagraphReported(location: Int) {
        showStudyPlanOverlay(location)
    }

    override fun onStudyPlanOverlayPositionReported(location: Int) {
        showStudyPlanOverlay(location)
    }

    /**
     * Runs only while a study plan element is attached. The location from the view is scaled by
     * display density, so 120 at density 2.5 becomes 300. Both the bottom-of-last-paragraph
     * callback and the overlay-position callback land here.
     */
    private fun showStudyPlanOverlay(location: Int) = launch {
        studyPlanElementForOverlay?.also { studyPlanElement ->
            showStudyPlanOverlayEvent.postValue(
                StudyPlanOverlayData(
                    title = studyPlanElement.title.orEmpty(),
                    subtitle = studyPlanRepository.getOverlaySubtitle(studyPlanElement.id).orEmpty(),
                    completed = studyPlanElement.completed,
                    location = (location * uiUtil.getDeviceDisplayDensity(application)).toInt()
                )
            )
        }
    }

    /**
     * Turns three view values into device pixels. Index 0 is the callout's left edge, index 1 an x
     * made relative to that edge, and index 2 a y lowered by 10 before scaling. At density 2 with
     * [20, 50, 30] this gives left 40, triRightX 60 and triY 40; a y of 12 gives a raw 4, which is
     * clamped up to 10. The array must hold at least three values.
     */
    override fun onStudyPlanCalloutDataReported(calloutData: IntArray) {
        val density = uiUtil.getDeviceDisplayDensity(application)
        launch {
            val left = (calloutData[0] * density).toInt()
            val triRightX = (calloutData[1] * density).toInt() - left
            val triY = ((calloutData[2] - 10) * density).toInt()
                .let {
                    // clamp to a minimum of 10
                    if (it < 10) 10 else it
                }

            showStudyPlanCalloutEvent.postValue(
                StudyPlanCalloutData(
                    left = left,
                    triRightX = triRightX,
                    triY = triY
                )
            )
        }
    }

    /**
     * Ignored when no study plan element is attached. The work runs in GlobalScope, so it is not
     * cancelled when this view model is cleared.
     */
    override fun studyPlanCompleteClicked(complete: Boolean) {
        studyPlanElementForOverlay?.also { studyPlanElement ->
            GlobalScope.launch(Dispatchers.Default) {
                studyPlanCompleteClickedCoroutine(studyPlanElement)
            }
        }
    }

    /**
     * Ignored when no study plan element is attached.
     */
    override fun studyPlanNavigationClicked() {
        studyPlanElementForOverlay?.also { studyPlanElement ->
            launch {
                studyPlanNavigationClickedCoroutine(studyPlanElement)
            }
        }
    }

    /**
     * Applies the element only when it belongs to the subitem already loaded, and otherwise does
     * nothing. paragraphAids must not be empty because first() throws on an empty list. The scroll
     * event carries markParagraphAids from setContentData as its mark list, while the study plan
     * aids are marked through their own event.
     */
    fun displayStudyPlan(studyPlanElement: StudyPlanElement) = launch {
        if (studyPlanElement.subitemId == contentData.value?.subitemId) {
            studyPlanElementForOverlay = studyPlanElement
            scrollToParagraphAid = studyPlanElement.paragraphAids.first()
            markStudyParagraphAids = studyPlanElement.paragraphAids

            scrollToParagraphByAidEvent.postValue(Pair(scrollToParagraphAid, markParagraphAids))
            markStudyParagraphsEvent.postValue(markStudyParagraphAids)

            // Asks the view for callout geometry and overlay position. The answers come back
            // through onStudyPlanCalloutDataReported and onStudyPlanOverlayPositionReported.
            requestStudyPlanCalloutDataEvent.postCall()
            determineStudyPlanOverlayPositionEvent.postValue(studyPlanElementForOverlay)
        }
    }

    /**
     * Requests both study plan measurements again. When no element is attached, null is posted,
     * which the event type allows.
     */
    fun reloadStudyPlanOverlays() {
        requestStudyPlanCalloutDataEvent.postCall()
        determineStudyPlanOverlayPositionEvent.postValue(studyPlanElementForOverlay)
    }

    /**
     * The top-most paragraph lookup is launched on its own and may finish before or after the
     * HTML. The calculate block fills the lateinit metadata fields one after another before
     * rendering, so if any of them is initialised, the ones assigned before it are too. Missing
     * strings become empty and a missing version becomes 0.
     */
    private fun loadContent(itemId: String, subitemId: String): LiveData<ContentData> {
        loadDefaultTopMostParagraphAid(itemId, subitemId)
        return CoroutineComputableLiveData<ContentData>(calculate = {
            title = contentRepository.getSubitemTitle(itemId, subitemId).orEmpty()
            itemUri = contentRepository.getItemUri(itemId).orEmpty()
            subitemUri = contentRepository.getSubitemUri(itemId, subitemId).orEmpty()
            categoryName = contentRepository.getCategoryName(itemId).orEmpty()
            languageNameInEnglish = contentRepository.getLanguageNameInEnglish(itemId).orEmpty()
            contentDocVersion = contentRepository.getSubitemVersion(itemId, subitemId) ?: 0

            contentRenderer.generateDefaultHtmlText(itemId, subitemId, markTextSqliteOffsets, markTextSqliteExactPhrase)
        }).liveData
    }

    /**
     * Seeds topMostParagraphAid from the database, empty when there is none.
     * setParagraphAidLocations later replaces it with the first position the view reports.
     */
    private fun loadDefaultTopMostParagraphAid(itemId: String, subitemId: String) = launch {
        topMostParagraphAid = contentRepository.getContentTopMostAid(itemId, subitemId).orEmpty()
    }

    override fun isInSelectMode(): Boolean {
        return inSelectionMode.get()
    }

    /**
     * The start event fires only on the false-to-true transition, so repeated highlight reports
     * during a selection do not restart the selection UI. The handle positions are refreshed on
     * every call.
     */
    private fun startSelectMode(selectionModeData: SelectionModeData) {
        if (inSelectionMode.compareAndSet(false, true)) {
            onSelectionModeStartEvent.postValue(selectionModeData)
        }

        updateHighlightControlsEvent.postValue(selectionModeData)
    }

    /**
     * Acts only when selection mode was on, and then runs endSelectModeCoroutine. A second call is
     * a no-op.
     */
    private fun endSelectMode() {
        if (inSelectionMode.compareAndSet(true, false)) {
            launch {
                endSelectModeCoroutine()
            }
        }
    }

    /**
     * Acts only when selection mode was on. Unlike endSelectMode, it clears the selected
     * annotation and text directly and does not run endSelectModeCoroutine.
     */
    fun endSelectModeManually() {
        if (inSelectionMode.compareAndSet(true, false)) {
            selectedAnnotation = null
            selectedAnnotationText = ""
        }
    }

    /**
     * An id of 0 marks an annotation that has not been saved. The same test decides in the menu
     * actions whether a selection is discarded locally or a stored record is trashed.
     */
    fun isSelectedAnnotationNewRecord(): Boolean {
        val selectedAnnotation = selectedAnnotation ?: return false
        return selectedAnnotation.id == 0L
    }

    /**
     * Accepts a single word only: "grace" passes, while "grace abounds" and a blank string do not.
     */
    fun isSelectedAnnotationTextDefinable(): Boolean {
        return selectedAnnotationText.isNotBlank() && !selectedAnnotationText.contains(" ")
    }

    /**
     * Reloads the full annotation from the repository and stops if it no longer exists. The
     * selection is replaced only when it is the same annotation by uniqueId, and the in-memory
     * list always gets the fresh copy.
     */
    fun updateHighlight(annotationId: Long, selected: Boolean, showHighlightPopup: Boolean = true) = GlobalScope.launch(Dispatchers.Default) {
        val annotation = annotationRepository.getFullAnnotationByAnnotationId(annotationId) ?: return@launch
        if (selected) {
            val selectedAnnotation = selectedAnnotation
            if (selectedAnnotation != null && selectedAnnotation.uniqueId == annotation.uniqueId) {
                this@ContentItemViewModel.selectedAnnotation = annotation
                this@ContentItemViewModel.selectedAnnotationText = ""
            }
        }
        // Keeps the list in step with the database so later taps and redraws use the updated
        // highlights.
        annotationListUtil.replaceAnnotation(annotations, annotation)

        if (showHighlightPopup) {
            showHighlightEvent.postValue(annotation)
        }
    }

    /**
     * Applies only to the selected annotation with a matching id. It changes that object in memory
     * and asks the view to redraw it.
     */
    fun updateHighlightColorStyle(annotationId: Long, colorAndStyle: HighlightColorAndStyle) {
        val selectedAnnotation = selectedAnnotation ?: return
        if (annotationId != selectedAnnotation.id) {
            return
        }
        selectedAnnotation.setAllHighlightColors(colorAndStyle.color, colorAndStyle.style.annotationStyle)
        showHighlightEvent.postValue(selectedAnnotation)
    }

    /**
     * This and the menu actions below run in GlobalScope on the Default dispatcher, so their
     * repository writes continue even if the view model is cleared. Most of them first persist the
     * selection through saveOrMarkAnnotation and then post the annotation id.
     */
    fun onHighlightMarkClick() = GlobalScope.launch(Dispatchers.Default) {
        saveOrMarkAnnotation()
    }

    fun onHighlightStyleClick() = GlobalScope.launch(Dispatchers.Default) {
        this@ContentItemViewModel.selectedAnnotation?.also {
            showHighlightPaletteEvent.postValue(it)
        }
    }

    /**
     * The true flag separates this note request from inline notes, which post false.
     */
    fun onHighlightNoteClick() = GlobalScope.launch(Dispatchers.Default) {
        saveOrMarkAnnotation()
        selectedAnnotation?.also {
            showNoteEvent.postValue(it.id to true)
        }
    }

    fun onHighlightTagClick() = GlobalScope.launch(Dispatchers.Default) {
        saveOrMarkAnnotation()
        selectedAnnotation?.also {
            showTagSelectionEvent.postValue(it.id)
        }
    }

    fun onHighlightLinkClick() = GlobalScope.launch(Dispatchers.Default) {
        saveOrMarkAnnotation()
        selectedAnnotation?.also {
            showLinksEvent.postValue(it.id)
        }
    }

    /**
     * Copies the raw selected text with an empty clip label, ends selection mode and shows the
     * copied text in a long toast. No annotation is saved.
     */
    fun onHighlightCopyClick() {
        val clipboard = application.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("", selectedAnnotationText)
        clipboard.setPrimaryClip(clip)
        endSelectMode()

        application.toastLong(application.getString(R.string.copied_to_clipboard) + ": \n\n" + selectedAnnotationText)
    }

    fun onHighlightShareClick() = GlobalScope.launch(Dispatchers.Default) {
        selectedAnnotation?.also { annotation ->
            annotation.docId = subitemId
            val sharableUri = uriUtil.getSharableUri(annotation)
            val citation = citationUtil.createAnnotationCitationText(annotation)
            showShareDialogForContentSnippetEvent.postValue(
                ShareContentSnippetData(
                    itemId = itemId.orEmpty(),
                    subitemId = subitemId.orEmpty(),
                    uri = sharableUri,
                    citation = citation,
                    text = selectedAnnotationText
                )
            )
            // An unsaved selection is forgotten locally after the dialog is requested, so sharing
            // does not create a stored highlight.
            if (annotation.id == 0L) {
                deleteAnnotation(annotation)
                endSelectMode()
            }
        }
    }

    fun onHighlightAddToNotebookClick() = GlobalScope.launch(Dispatchers.Default) {
        saveOrMarkAnnotation()
        selectedAnnotation?.also {
            showNotebookSelectionEvent.postValue(it.id)
        }
    }

    /**
     * Searches the selected text in a context built from the current ids, with the numeric parts
     * left at 0. As with share and define, an unsaved selection is then discarded.
     */
    fun onHighlightSearchClick() = GlobalScope.launch(Dispatchers.Default) {
        val context = GLContentContext(0L, itemId.orEmpty(), 0L, subitemId.orEmpty())
        showSearchEvent.postValue(selectedAnnotationText to context)
        val selectedAnnotation = selectedAnnotation
        if (selectedAnnotation != null && selectedAnnotation.id == 0L) {
            deleteAnnotation(selectedAnnotation)
            endSelectMode()
        }
    }

    fun onHighlightDefineClick() = GlobalScope.launch(Dispatchers.Default) {
        showDefineEvent.postValue(selectedAnnotationText)
        val selectedAnnotation = selectedAnnotation
        if (selectedAnnotation != null && selectedAnnotation.id == 0L) {
            deleteAnnotation(selectedAnnotation)
            endSelectMode()
        }
    }

    /**
     * A highlight for which hasContent is true is deleted only after the user confirms, which
     * leads to deleteSelectedAnnotation. Otherwise it is deleted at once.
     */
    fun onHighlightDeleteClick() = GlobalScope.launch(Dispatchers.Default) {
        val selectedAnnotation = selectedAnnotation ?: return@launch
        if (selectedAnnotation.hasContent()) {
            promptDeleteSelectedAnnotationEvent.postCall()
        } else {
            deleteAnnotation(selectedAnnotation)
            endSelectMode()
        }
    }

    /**
     * Confirmation path for the delete prompt; does nothing if the selection was cleared in the
     * meantime.
     */
    fun deleteSelectedAnnotation() = GlobalScope.launch(Dispatchers.Default) {
        selectedAnnotation?.also {
            deleteAnnotation(it)
            endSelectMode()
        }
    }

    /**
     * Saves the selection and updates local state. For a new record (id 0) it first clears the
     * temporary selection highlight, drops the empty-key geometry and applies the most recent
     * highlight style. The CREATE or UPDATE analytics type depends on whether the uniqueId was
     * already in the list, not on the id.
     */
    private fun saveOrMarkAnnotation() {
        val selectedAnnotation = selectedAnnotation ?: return
        if (selectedAnnotation.id == 0L) {
            // clear the selection highlight for new records
            removeSelectionHighlightEvent.postCall()
            annotationPropertiesMap.remove("")

            markAnnotationWithRecentStyle(selectedAnnotation)
        }

        setSelectedAnnotationIdOnHighlightsEvent.postValue(selectedAnnotation.uniqueId)

        // Update list
        var isNew = true
        if (annotationListUtil.annotationExistsInList(annotations, selectedAnnotation.uniqueId)) {
            isNew = false
        } else {
            addAnnotation(selectedAnnotation)
        }

        // Set on every save so the record points at this subitem and at the content version it was
        // made against.
        selectedAnnotation.docId = subitemId
        selectedAnnotation.contentVersion = contentDocVersion

        // Save annotation to db
        annotationRepository.saveAnnotation(selectedAnnotation)

        logAnalytics(
            selectedAnnotation, if (isNew) {
                Analytics.ContentAnnotated.ChangeType.CREATE
            } else {
                Analytics.ContentAnnotated.ChangeType.UPDATE
            }
        )

        showHighlightEvent.postValue(selectedAnnotation)
    }

    /**
     * Sets all highlights colors and styles to the most recently selected hl options
     */
    private fun markAnnotationWithRecentStyle(annotation: Annotation) {
        val recentHighlights = prefs.recentHighlights

        // Takes the first entry, so the recent highlight list must not be empty.
        val colorStyle = recentHighlights[0]
        annotation.setAllHighlightColors(colorStyle.color, colorStyle.style.annotationStyle)
    }

    /**
     * Removes any entry with the same uniqueId first, so the list never holds two copies after an
     * add.
     */
    private fun addAnnotation(annotation: Annotation?) {
        if (annotation == null) return

        removeAnnotation(annotation)
        annotations.add(annotation)
    }

    /**
     * Does nothing when the uniqueId is not in the list.
     */
    private fun removeAnnotation(annotation: Annotation?) {
        if (annotation == null) return

        val annotationUniqueId = annotation.uniqueId
        if (!annotationListUtil.annotationExistsInList(annotations, annotationUniqueId)) {
            return
        }

        annotationListUtil.removeAnnotationFromListByUniqueId(annotations, annotationUniqueId)
    }

    /**
     * Removes the annotation from the list, from the geometry map and from the page. It clears the
     * selection when the selection is the same annotation. Only a stored id is trashed in the
     * repository with DELETE analytics; an unsaved selection is forgotten locally.
     */
    private fun deleteAnnotation(annotation: Annotation?) {
        if (annotation == null) return

        removeAnnotation(annotation)
        annotationPropertiesMap.remove(annotation.uniqueId)

        removeAnnotationDivsEvent.postValue(annotation.uniqueId)

        if (selectedAnnotation != null && selectedAnnotation!!.compare(annotation)) {
            selectedAnnotation = null
            selectedAnnotationText = ""
        }

        if (annotation.id != 0L) {
            annotationRepository.trashById(annotation.id)
            logAnalytics(annotation, Analytics.ContentAnnotated.ChangeType.DELETE)
        }
    }

    /**
     * Paragraph positions are requested and annotations loaded only here, because both need the
     * rendered page and the loaded subitem.
     */
    override fun onWebViewRenderingFinished() {
        requestParagraphAidPositionsEvent.postCall()
        loadAnnotations()

        if (lastScrollPosition > 0) {
            scrollToPositionEvent.postValue(lastScrollPosition)
        }

        // Only one request applies, chosen in this order: scroll to a paragraph aid, mark
        // paragraph aids, sqlite-offset marks, find on page, plain scroll position. A call with
        // both a paragraph aid and find text therefore only scrolls.
        if (scrolledToRequestedPosition.compareAndSet(false, true)) {
            when {
                scrollToParagraphAid.isNotBlank() -> scrollToParagraphByAidEvent.postValue(Pair(scrollToParagraphAid, markParagraphAids))
                markParagraphAids.isNotEmpty() -> markParagraphByAidsEvent.postValue(Pair(false, markParagraphAids))
                markTextSqliteOffsets.isNotEmpty() -> {
                    // show first mark in the instance we are in marked mode
                    scrollToMarkEvent.postValue(0)
                    // The mark count comes from the renderer's last HTML generation, and position
                    // 0 shows the first mark as number 1.
                    onShowMarkTextItemCount(currentPosition = 0, totalMarks = contentRenderer.markCount)
                    markType = MarkType.MARK_ELEMENT
                }
                findOnPageText.isNotEmpty() -> {
                    findTextInWebViewEvent.postValue(findOnPageText)
                    markType = MarkType.FIND_ON_PAGE
                }
                scrollToPosition > 0 -> scrollToPositionEvent.postValue(scrollToPosition)
            }
        }

        // The floating button is shown after every render; the sqlite-mark path above has already
        // queued hiding it through onShowMarkTextItemCount.
        showFabEvent.postValue(true)

        // With a study plan element attached, its paragraphs are marked and the callout requested
        // only when there are aids to mark. The overlay position is requested in either case.
        studyPlanElementForOverlay?.also { studyPlanElement ->
            if (markStudyParagraphAids.isNotEmpty()) {
                markStudyParagraphsEvent.postValue(markStudyParagraphAids)
                requestStudyPlanCalloutDataEvent.postCall()
            }
            determineStudyPlanOverlayPositionEvent.postValue(studyPlanElement)
        }
    }

    override fun onVideoElementInfoReceived(videos: List<VideoElement>) {
        showVideoControlsEvent.postValue(videos)
    }

    /**
     * Stores the counts, hides the floating button and shows the marked-text bar with the new
     * label.
     */
    fun onShowMarkTextItemCount(currentPosition: Int, totalMarks: Int) {
        totalMarkCount = totalMarks
        markCurrentPosition = currentPosition
        showFabEvent.postValue(false)
        showMarkedTextLayoutEvent.postValue(true)
        updateMarkTextPositionText()
    }

    /**
     * With 3 marks at position 0 the string resource receives 1 and 3. With no marks, the
     * no-results string is shown instead.
     */
    private fun updateMarkTextPositionText() {
        if (totalMarkCount > 0) {
            markTextPosition.set(application.getString(R.string.marked_text_position, markCurrentPosition + 1, totalMarkCount))
        } else {
            markTextPosition.set(application.getString(R.string.marked_text_position_no_results))
        }
    }

    /**
     * Clears whichever kind of mark is active and resets both counters. The floating button
     * returns only when lastScrollYPosition is 0.
     */
    fun onMarkTextCloseButtonClick() {
        showMarkTextLayoutEvent.value = false
        when (markType) {
            MarkType.FIND_ON_PAGE -> clearMatchesEvent.call()
            MarkType.MARK_ELEMENT -> removeAllMarksEvent.call()
        }
        totalMarkCount = 0
        markCurrentPosition = 0
        if (lastScrollYPosition == 0) {
            showFabEvent.value = true
        }
    }

    /**
     * For element marks the position wraps: from 0 with 3 marks it goes to 2. With 0 marks it
     * becomes -1, and the label shows no results.
     */
    fun onMarkTextPrevClick() {
        when (markType) {
            MarkType.FIND_ON_PAGE -> showPreviousMarkEvent.call()
            MarkType.MARK_ELEMENT -> {
                if (markCurrentPosition <= 0) {
                    markCurrentPosition = totalMarkCount - 1
                } else {
                    markCurrentPosition--
                }
                updateMarkTextPositionText()
                updateMarkElementTextPosition()
            }
        }
    }

    /**
     * From the last mark (index 2 of 3) it wraps to 0. With 0 marks the position stays 0.
     */
    fun onMarkTextNextClick() {
        when (markType) {
            MarkType.FIND_ON_PAGE -> showNextMarkEvent.call()
            MarkType.MARK_ELEMENT -> {
                if (markCurrentPosition >= totalMarkCount - 1) {
                    markCurrentPosition = 0
                } else {
                    markCurrentPosition++
                }
                updateMarkTextPositionText()
                updateMarkElementTextPosition()
            }
        }
    }

    /**
     * Asks the view to scroll to the mark at the current zero-based index.
     */
    private fun updateMarkElementTextPosition() {
        scrollToMarkEvent.value = markCurrentPosition
    }

    override fun onWebViewDoubleClick() {
        toggleFullScreenModeEvent.postCall()
    }

    /**
     * A tap during selection only ends the selection. Otherwise annotations under the tap are
     * gathered. If the tap is also on a link, or on a reference while footnotes are shown, the
     * view is asked to resolve the conflict. A tap on annotations alone selects one, and any other
     * tap goes to processSingleTap.
     */
    override fun onWebViewSingleClick(dtoWebTouch: DtoWebTouch, scrollYOffset: Int) {
        if (isInSelectMode()) {
            endSelectMode()
            return
        }

        val annotationsInTouchZone: List<DtoWebAnnotationProperties> =
            getAnnotationPropertiesForPosition(dtoWebTouch.x.toInt(), dtoWebTouch.y.toInt(), scrollYOffset)
        val handleHighlight = annotationsInTouchZone.isNotEmpty()

        if (handleHighlight &&
            (dtoWebTouch.touchSource == DtoWebTouch.WebTouchSource.LINK ||
                    (dtoWebTouch.touchSource == DtoWebTouch.WebTouchSource.REF && !prefs.hideFootnotes))
        ) {
            handleSingleTapConflict.postValue(dtoWebTouch to annotationsInTouchZone)
        } else if (handleHighlight) {
            processSingleTapHighlight(annotationsInTouchZone)
        } else {
            processSingleTap(dtoWebTouch)
        }
    }

    /**
     * Long presses are ignored when annotating is off or when the view's touch position does not
     * match the last touch on the view. A link opens the long-press menu, and any other target
     * hides the highlight popup and starts selection at the touch point.
     */
    override fun onWebViewLongClick(dtoWebTouch: DtoWebTouch) {
        if (!annotatingEnabled) {
            return
        }

        if (!isWebPositionSameAsScreenPosition(dtoWebTouch)) {
            return
        }

        if (dtoWebTouch.touchSource == DtoWebTouch.WebTouchSource.LINK) {
            promptLongPressMenuEvent.postValue(dtoWebTouch)
        } else {
            // Start selection mode
            showHighlightPopupEvent.postValue(false)

            enterSelectModeFromLongPressEvent.postValue(dtoWebTouch.x.toInt() to dtoWebTouch.y.toInt())
        }
    }

    /**
     * Routes by uri prefix in this order: music, the content scheme, the image authority, then
     * anything else as an external uri. A content link into the subitem already shown scrolls in
     * place and marks the paragraphs it names instead of navigating.
     */
    fun handleLinkTapped(dtoWebTouch: DtoWebTouch, newScreen: Boolean) = launch {
        val uri = dtoWebTouch.uri
        if (uri.startsWith(MUSIC_SCHEME)) {
            showLDSMusicEvent.postValue(uri)
        } else if (uri.startsWith(GL_SCHEME)) {
            if (isSameContent(subitemUri, uri)) {
                val scrollToParagraphAid = uriUtil.getScrollToParagraphAidFromUri(itemId.orEmpty(), subitemId.orEmpty(), uri)
                val paragraphAids: Set<String> = uriUtil.findAidsByUri(itemId.orEmpty(), subitemId.orEmpty(), uri, false, true)
                removeAllParagraphMarksEvent.postCall()
                scrollToParagraphByAidEvent.postValue(Pair(scrollToParagraphAid, paragraphAids.toList()))
            } else if (newScreen) {
                this@ContentItemViewModel.showLinkInNewScreenEvent.postValue(uri)
            } else {
                val originalText = dtoWebTouch.text.trim()
                gotoClickedLink(itemId, originalText, uri)
            }
        } else if (uri.startsWith(IMAGE_SCHEME_AUTHORITY)) {
            // Image links carry the image id in the id query parameter; a link without it is
            // ignored.
            val resourceId = Uri.parse(uri).getQueryParameter(ID_QUERY)
            if (resourceId != null) {
                showImage(resourceId)
            }
        } else {
            showUriEvent.postValue(uri)
        }
    }

    /**
     * Does nothing without an item id. The locale defaults to "eng" when the repository has none.
     */
    private fun gotoClickedLink(itemId: String?, title: String, uri: String) {
        itemId?.also {
            val locale = contentRepository.getLocale(itemId) ?: "eng"
            onLinkTappedEvent.postValue(ContentUriData(title, uri, locale))
        }
    }

    /**
     * Compares only the target's path with the current subitem uri; scheme, host, query and
     * fragment are ignored. For example, a target with path /a/b and fragment p3 matches subitem
     * uri /a/b. An unparseable target is logged and counts as different content.
     */
    private fun isSameContent(sourceUriText: String, targetUriText: String): Boolean {
        val targetUri = try {
            URI(targetUriText)
        } catch (e: URISyntaxException) {
            Timber.e(e, "Failed to parse uri [%s]", targetUriText)
            return false
        }
        val targetUriPath = targetUri.path
        return targetUriPath != null && sourceUriText == targetUriPath
    }

    /**
     * Both web coordinates are scaled by density, and each axis must lie within the scaled
     * threshold of lastTouchPoint. At density 3 the threshold is 24: web (100, 200) becomes (300,
     * 600), and a view point of (310, 590) passes with deltas of 10.
     */
    private fun isWebPositionSameAsScreenPosition(dtoWebTouch: DtoWebTouch): Boolean {
        // compare the web touch position with the last touch point on the view, within a threshold
        val density = uiUtil.getDeviceDisplayDensity(application)

        val webX = dtoWebTouch.x * density
        val webY = dtoWebTouch.y * density
        val deltaYMax = WEB_TAP_POSITION_THRESHOLD * density

        val viewX = lastTouchPoint.x
        val viewY = lastTouchPoint.y

        val deltaX = abs(viewX - webX)
        val deltaY = abs(viewY - webY)

        Timber.d("viewX: %f //  viewY: %f", viewX, viewY)
        Timber.d("webX: %f // webY: %f", webX, webY)
        Timber.d("deltaX: %f // deltaY: %f, // threshold: %f", deltaX, deltaY, deltaYMax)

        return deltaX <= deltaYMax && deltaY <= deltaYMax
    }

    /**
     * Handles a tap with no annotation under it, by touch source. Unknown sources are only logged.
     */
    fun processSingleTap(dtoWebTouch: DtoWebTouch) {
        when (dtoWebTouch.touchSource) {
            DtoWebTouch.WebTouchSource.LINK -> {
                handleLinkTapped(dtoWebTouch, false)
            }
            DtoWebTouch.WebTouchSource.REF -> {
                // Reference taps open the first id. They are dropped when footnotes are hidden or
                // the touch carries no id.
                if (dtoWebTouch.ids.isNotEmpty() && !prefs.hideFootnotes) {
                    onRefTappedEvent.postValue(
                        RefData(
                            itemId = itemId.orEmpty(),
                            subitemId = subitemId.orEmpty(),
                            title = dtoWebTouch.text,
                            refId = dtoWebTouch.ids[0]
                        )
                    )
                }
            }
            DtoWebTouch.WebTouchSource.STICKY -> {
                // margin indicator
                selectMarginIndicator(dtoWebTouch)
            }
            DtoWebTouch.WebTouchSource.IMAGE -> {
                if (dtoWebTouch.ids.isNotEmpty()) {
                    showImage(dtoWebTouch.ids[0])
                }
            }
            // The first id names a paragraph. With no note on it a new one is created, with one
            // note it is edited, and with several the user picks from a list.
            DtoWebTouch.WebTouchSource.INLINE_NOTE -> {
                if (dtoWebTouch.ids.isNotEmpty()) {
                    dtoWebTouch.ids[0].also { unclippedAid ->
                        if (unclippedAid.isBlank()) {
                            return
                        }

                        val annotationIds = annotationRepository.getAllInlineNoteAnnotationIds(unclippedAid)
                        when (annotationIds.size) {
                            0 -> {
                                recordNewInlineNote(unclippedAid)
                            }
                            1 -> {
                                editInlineNote(annotationIds.first())
                            }
                            else -> {
                                inlineNoteHighlightSelectionEvent.postValue(createDtoAnnotationList(annotationIds))
                            }
                        }
                    }
                }
            }
            else -> {
                Timber.w("Unhandled single tap event [" + dtoWebTouch.touchSource + "]")
            }
        }
    }

    /**
     * Builds the chooser list from reported geometry, fetching display type and highlights for
     * each uniqueId. Every entry is included, even one with no highlights.
     */
    private fun createDtoAnnotationListFromAnnotationProperties(annotationsPropertiesList: List<DtoWebAnnotationProperties>): DtoWebAnnotationList {
        val dtoAnnotations = DtoWebAnnotationList()

        for (annotationProperties in annotationsPropertiesList) {
            val annotationUniqueId = annotationProperties.uniqueId
            val annotationDisplayType: AnnotationDisplayType? = annotationRepository.getAnnotationDisplayTypeByAnnotationUniqueId(annotationUniqueId)

            val annotationHighlights: List<Highlight> = annotationRepository.getAllHighlightsByAnnotationUniqueId(annotationUniqueId)

            val dtoWebAnnotation = DtoWebAnnotation()
            dtoWebAnnotation.uniqueId = annotationUniqueId
            dtoWebAnnotation.displayType = annotationDisplayType
            dtoWebAnnotation.annotationHighlights = annotationHighlights
            dtoAnnotations.annotations.add(dtoWebAnnotation)
        }
        return dtoAnnotations
    }

    /**
     * Builds the chooser list from database ids, skipping any id that has no uniqueId or no
     * highlights.
     */
    private fun createDtoAnnotationList(annotationIds: List<Long>): DtoWebAnnotationList {
        val dtoAnnotations = DtoWebAnnotationList()

        for (annotationId in annotationIds) {
            val annotationUniqueId = annotationRepository.getUniqueIdByAnnotationId(annotationId)
            val annotationDisplayType: AnnotationDisplayType? = annotationRepository.getAnnotationDisplayTypeByAnnotationId(annotationId)

            val annotationHighlights: List<Highlight> = annotationRepository.getAllHighlightsByAnnotationId(annotationId)

            if (annotationUniqueId != null && annotationHighlights.isNotEmpty()) {
                val dtoWebAnnotation = DtoWebAnnotation()
                dtoWebAnnotation.uniqueId = annotationUniqueId
                dtoWebAnnotation.displayType = annotationDisplayType
                dtoWebAnnotation.annotationHighlights = annotationHighlights
                dtoAnnotations.annotations.add(dtoWebAnnotation)
            }
        }
        return dtoAnnotations
    }

    /**
     * Searches only the in-memory list, so nothing opens for an id that is not loaded there.
     */
    private fun editInlineNote(annotationId: Long) {
        val annotation = annotationListUtil.findAnnotationByAnnotationId(annotations, annotationId)
        annotation?.also {
            showNoteEvent.postValue(it.id to false)
        }
    }

    /**
     * A new inline note is an annotation with one clear, unstyled highlight on the paragraph. It
     * is saved before the note screen opens with its id.
     */
    private fun recordNewInlineNote(paragraphAid: String) = launch {
        // create clear highlight to wrap annotation
        val highlight = Highlight()
        highlight.color = HighlightColor.CLEAR.htmlName
        highlight.style = HighlightStyle.CLEAR.annotationStyle.stringValue
        highlight.paragraphAid = paragraphAid

        // Create annotation and add highlight
        val annotation = Annotation()
        annotation.docId = subitemId
        annotation.highlights = mutableListOf(highlight)

        annotationRepository.saveAnnotation(annotation)
        showNoteEvent.postValue(annotation.id to false)
    }

    /**
     * Returns the geometry entries whose uniqueId is in the given list, in map iteration order. An
     * empty list returns at once.
     */
    private fun getAnnotationPropertiesForUniqueIds(uniqueIds: List<String>): List<DtoWebAnnotationProperties> {
        val foundAnnotationProperties = mutableListOf<DtoWebAnnotationProperties>()
        if (uniqueIds.isEmpty()) {
            return foundAnnotationProperties
        }

        annotationPropertiesMap.values.forEach {
            uniqueIds.forEach { uniqueId ->
                if (uniqueId == it.uniqueId) {
                    foundAnnotationProperties.add(it)
                }
            }
        }

        return foundAnnotationProperties
    }

    fun processSingleTapHighlight(annotationsInTouchZone: List<DtoWebAnnotationProperties>) = launch {
        selectHighlight(annotationsInTouchZone)
    }

    /**
     * Exactly one match is selected directly, and several open a chooser and count as handled.
     * Null or empty input returns false.
     */
    private fun selectHighlight(annotationsInTouchZoneList: List<DtoWebAnnotationProperties>?): Boolean {
        if (annotationsInTouchZoneList?.size == 1) {
            return selectHighlight(annotationsInTouchZoneList[0].uniqueId)
        } else if (annotationsInTouchZoneList?.isNotEmpty() == true) {
            // Multiple Annotations tapped, prompt for one
            val dtoAnnotations: DtoWebAnnotationList = createDtoAnnotationListFromAnnotationProperties(annotationsInTouchZoneList)

            onMultipleHighlightsTappedEvent.postValue(dtoAnnotations)
            return true
        }
        return false
    }

    /**
     * @return true if an annotation was found
     */
    fun selectHighlight(uniqueId: String): Boolean {
        Timber.d("Highlight annotation [%s] clicked", uniqueId)

        // Selects the first annotation with this uniqueId and returns at once.
        annotations.forEach { annotation ->
            if (annotation.uniqueId == uniqueId) {
                selectHighlight(annotation)
                return true
            }
        }

        return false
    }

    /**
     * Puts the object into the list slot holding the same annotation by compare. It then makes the
     * object the selection with empty selected text and asks the view to show it selected. Null
     * ends selection mode instead.
     */
    private fun selectHighlight(annotation: Annotation?) {
        // Select highlight
        if (annotation != null) {
            for (i in annotations.indices) {
                if (annotations[i].compare(annotation)) {
                    annotations[i] = annotation
                    break
                }
            }
            selectedAnnotation = annotation
            selectedAnnotationText = ""

            showAnnotationInWebviewEvent.postValue(annotation to true)
        } else {
            endSelectMode()
        }
    }

    private fun selectMarginIndicator(dtoWebTouch: DtoWebTouch) {
        // The id is the annotation uniqueId
        val dtoAnnotationPropertiesList = getAnnotationPropertiesForUniqueIds(dtoWebTouch.ids)
        // One match opens the side bar when that annotation is in the list, several open a
        // chooser, and none does nothing.
        when {
            dtoAnnotationPropertiesList.size == 1 -> {
                val annotation = annotationListUtil.findAnnotationByUniqueId(annotations, dtoAnnotationPropertiesList[0].uniqueId)
                if (annotation != null) {
                    showAnnotationInSideBarEvent.postValue(annotation.id to subitemId.orEmpty())
                }
            }
            dtoAnnotationPropertiesList.size > 1 -> {
                val dtoAnnotations = createDtoAnnotationListFromAnnotationProperties(dtoAnnotationPropertiesList)
                onMultipleMarginIndicatorsTappedEvent.postValue(dtoAnnotations)
            }
        }
    }

    /**
     * Blank ids are ignored. An inverse-link uniqueId is first mapped to its counterpart's
     * uniqueId, and the id found for it is converted with getInverseAnnotationId before the side
     * bar opens.
     */
    fun onMarginIndicatorSelected(selectedUniqueId: String) = launch {
        if (selectedUniqueId.isBlank()) {
            return@launch
        }

        if (Annotation.isInverseLinkAnnotation(selectedUniqueId)) {
            annotationRepository.getAnnotationIdByUniqueId(Annotation.getInverseUniqueId(selectedUniqueId))?.also {
                val inverseAnnotationId: Long = Annotation.getInverseAnnotationId(it)
                showAnnotationInSideBarEvent.postValue(inverseAnnotationId to subitemId.orEmpty())
            }
        } else {
            annotationRepository.getAnnotationIdByUniqueId(selectedUniqueId)?.also {
                showAnnotationInSideBarEvent.postValue(it to subitemId.orEmpty())
            }
        }
    }

    /**
     * Called when the view reports a highlight's geometry. It always caches the geometry and
     * replaces the annotation's highlights with the reported ones. Only when selectAnnotation is
     * true does it make the annotation the selection, save it if it is stored and changed, and
     * compute handle positions for selection mode.
     */
    override fun onWebViewHighlightDataReceived(
        annotationProperties: DtoWebAnnotationProperties,
        selectedText: String,
        selectAnnotation: Boolean,
        contentWebViewTopPadding: Int,
        handleWidth: Int
    ) {
        annotationPropertiesMap[annotationProperties.uniqueId] = annotationProperties

        val density: Float = uiUtil.getDeviceDisplayDensity(application)

        val uniqueId = annotationProperties.uniqueId

        // An annotation not in the list becomes a new unsaved one. It takes the reported uniqueId
        // only when that is not empty.
        val annotation = annotationListUtil.findAnnotationByUniqueId(annotations, annotationProperties.uniqueId)
            ?: Annotation().also { anno ->
                if (uniqueId.isNotEmpty()) {
                    anno.uniqueId = uniqueId
                }
            }

        var highlightTopY: Double? = null
        var highlightTopX: Double? = null

        var highlightBottomY: Double? = null
        var highlightBottomX: Double? = null

        var highlightHeight: Double? = null

        var highlightTop = 0.0
        var highlightBottom = 0.0

        var firstTop = true
        val newHighlightList = mutableListOf<Highlight>()
        annotationProperties.highlights.forEach {
            Highlight().apply {
                it.applyToHighlight(this)
                newHighlightList.add(this)
            }
        }

        // only consider top-most and bottom-most rects
        for (rect in annotationProperties.rects) {
            // Top-most is the rect with the smallest bottom and bottom-most the one with the
            // largest, with later rects winning ties. highlightTop and highlightBottom instead
            // take the first rect's top and the last rect's bottom in list order.
            val rectBottom = rect.bottom
            val rectHeight = rect.height

            if (highlightTopY == null || rectBottom <= highlightTopY) {
                highlightTopY = rectBottom
                highlightTopX = rect.left
            }

            if (highlightBottomY == null || rectBottom >= highlightBottomY) {
                highlightBottomY = rectBottom
                highlightBottomX = rect.right
            }

            // tallest rect height, used for the y offset
            if (highlightHeight == null || highlightHeight <= rectHeight) {
                highlightHeight = rectHeight
            }

            if (firstTop) {
                highlightTop = rect.top
                firstTop = false
            }
            highlightBottom = rect.bottom
        }

        // Compared before the list is replaced, because afterwards the old highlights are gone.
        val highlightsChanged = highlightsChanged(annotation.highlights, newHighlightList)

        // Clear existing highlight list
        annotation.removeAllHighlights()
        annotation.highlights = newHighlightList

        if (selectAnnotation) {
            selectedAnnotation = annotation
            selectedAnnotationText = selectedText

            // Only stored annotations (positive id) whose locations or style changed are saved.
            // Unchanged reports and new selections cause no write.
            if ((annotation.id > 0) && highlightsChanged) { // annotation was modified, save it to DB
                annotationRepository.saveAnnotation(annotation)

                logAnalytics(annotation, Analytics.ContentAnnotated.ChangeType.UPDATE)
            }

            val highlightStartDocOffsetX: Int
            val highlightStartDocOffsetY: Int
            // The left handle is the top-most rect's bottom-left corner scaled by density, moved
            // up by the top padding plus 15 percent of the tallest rect and left by half the
            // handle width. At density 2 with bottom 100, left 30, height 20, padding 50 and
            // handle 40: y = 200 - (50 + 6) = 144 and x = 60 - 20 = 40. With no rects both are 0.
            if (highlightTopX != null && highlightTopY != null && highlightHeight != null) {
                // Doc X & Y
                // (Doc Pixel out of the webview * Density) - (top padding of webview + part of the highlight height)
                highlightStartDocOffsetY =
                    (highlightTopY * density - (
                        contentWebViewTopPadding + (highlightHeight * 0.15f * density)
                        )).toInt()
                highlightStartDocOffsetX = (highlightTopX * density - (handleWidth / 2f)).toInt()
            } else {
                highlightStartDocOffsetY = 0
                highlightStartDocOffsetX = 0
            }

            val highlightEndDocOffsetX: Int
            val highlightEndDocOffsetY: Int
            // The right handle uses the same formula on the bottom-most rect's bottom-right
            // corner.
            if (highlightBottomX != null && highlightBottomY != null && highlightHeight != null) {
                // Doc X & Y
                // (Doc Pixel out of the webview * Density) - (top padding of webview + part of the highlight height)
                highlightEndDocOffsetX = (highlightBottomX * density - (handleWidth / 2f)).toInt()
                highlightEndDocOffsetY =
                    (
                        highlightBottomY * density -
                            (
                                contentWebViewTopPadding + (highlightHeight * 0.15f * density)
                                )
                        ).toInt()
            } else {
                highlightEndDocOffsetX = 0
                highlightEndDocOffsetY = 0
            }

            // Vertical extent of the highlight in device pixels, sent along with the handle
            // positions.
            val highlightTopDocOffset = (highlightTop * density).toInt()
            val highlightBottomDocOffset = (highlightBottom * density).toInt()

            startSelectMode(
                SelectionModeData(
                    leftHandleX = highlightStartDocOffsetX,
                    leftHandleY = highlightStartDocOffsetY,
                    rightHandleX = highlightEndDocOffsetX,
                    rightHandleY = highlightEndDocOffsetY,
                    highlightTopY = highlightTopDocOffset,
                    highlightBottomY = highlightBottomDocOffset
                )
            )
        }
    }

    /**
     * The comparison depends on order: the same highlights in a different order count as changed.
     */
    private fun highlightsChanged(existingHighlights: List<Highlight>, newHighlights: List<Highlight>): Boolean {
        if (existingHighlights.size != newHighlights.size) {
            return true
        }

        existingHighlights.forEachIndexed { i, highlight ->
            val newHighlight = newHighlights[i]
            if (!highlight.sameLocationsAndStyle(newHighlight)) {
                return true
            }
        }

        return false
    }

    /**
     * The touch y is shifted by the scroll offset so it is tested in the same coordinates as the
     * stored rects. Inverse-link annotations are never returned.
     */
    private fun getAnnotationPropertiesForPosition(x: Int, y: Int, scrollYOffset: Int): List<DtoWebAnnotationProperties> {
        val foundAnnotationProperties = mutableListOf<DtoWebAnnotationProperties>()
        annotationPropertiesMap.values.forEach {
            for (rect in it.rects) {
                if (rect.inBounds(x, y + scrollYOffset)) {
                    // if this is an inverse-link, don't handle it here
                    if (!Annotation.isInverseLinkAnnotation(it.uniqueId)) {
                        foundAnnotationProperties.add(it)
                    }
                }
            }
        }
        return foundAnnotationProperties
    }

    /**
     * Appends to the stored positions rather than replacing them. When any arrive,
     * topMostParagraphAid moves to the first reported paragraph.
     */
    override fun setParagraphAidLocations(paragraphAidLocations: List<DtoParagraphAidPosition>) {
        this.paragraphAidLocations.addAll(paragraphAidLocations)

        if (paragraphAidLocations.isNotEmpty()) {
            topMostParagraphAid = paragraphAidLocations[0].paragraphAid
        }
    }

    /**
     * Passes the confirmed prompt data straight to the download manager.
     */
    fun downloadVideo(videoDownloadData: VideoDownloadData) {
        downloadManager.downloadVideo(
            videoDownloadData.itemId,
            videoDownloadData.subitemId,
            videoDownloadData.url,
            videoDownloadData.videoId,
            videoDownloadData.title
        )
    }

    /**
     * Finds the inline video with this id; both ids must be set. It posts a prompt whose content
     * is the subitem title with the download size on a second line. It stops at the first match
     * and logs when no download info exists.
     */
    fun promptDownloadVideo(videoId: String) = launch {
        inlineVideos.videos.forEach { video ->
            itemId?.also { itemId ->
                subitemId?.also { subitemId ->
                    if (video.videoId == videoId) {
                        val subitemTitle = contentRepository.getSubitemTitle(itemId, subitemId).orEmpty()
                        val downloadInfo = videoUtil.getVideoDownloadInfo(video)
                        if (downloadInfo == null) {
                            Timber.e("Failed to find video download url for itemId [$itemId] subItemId [$subitemId]")
                            return@launch
                        }
                        val promptContent = "$subitemTitle\n${LdsFileUtil.byteCountToDisplaySize(downloadInfo.size)}"
                        promptDownloadVideoEvent.postValue(VideoDownloadData(itemId, subitemId, downloadInfo.downloadUrl, videoId, subitemTitle, promptContent))
                        return@launch
                    }
                }
            }
        }
    }

    /**
     * Plays only when the video is downloaded or the network can be used. If the playlist already
     * holds this item and subitem and its current item is a video, playback resumes with that
     * current video id instead of startVideoId. Otherwise a new playlist is built.
     */
    fun playVideo(startVideoId: String?) = launch {
        if (startVideoId == null) {
            Timber.e("startVideoId == null")
            return@launch
        }

        val currentItem = playlistManager.currentItem
        var startPosition = 0

        val itemId = itemId ?: return@launch
        val subitemId = subitemId ?: return@launch

        if (!downloadRepository.isVideoDownloaded(startVideoId)) {
            if (!networkUsable()) {
                // not downloaded and we can't use the network, can't play the video
                return@launch
            }
        }

        val itemTitle = contentRepository.getTitleByItemId(itemId).orEmpty()

        // media type 2 is video
        if (playlistManager.id == itemId.hashCode() && playlistManager.subitemId == subitemId && currentItem != null && currentItem.mediaType == 2) {
            // Already playing this video, start where we left off
            (currentItem as VideoItem).dtoInlineVideo.videoId?.also {
                playVideoEvent.postValue(VideoPlaybackData(itemId, subitemId, it))
            }
        } else {
            // Build videoItems
            val videoItems = mutableListOf<VideoItem>()
            // Videos without sources are left out. Those with a blank title take the subitem
            // title, which is set on the video object itself.
            val itemImageRenditions = contentRepository.getItemImageRenditions(itemId).orEmpty()
            inlineVideos.videos.forEach {
                if (it.sources.isNotEmpty()) {
                    // If video has no title, use the subitem title
                    if (it.title.isBlank()) {
                        it.title = title
                    }
                    videoItems += VideoItem(it, itemImageRenditions, itemId, subitemId, itemTitle)
                }
            }

            if (videoItems.isEmpty()) {
                promptVideoUnavailableEvent.postCall()
                return@launch
            }

            // Find the startPosition of the video that the user selected
            if (startVideoId.isNotBlank()) {
                // This is the index of the first video with startVideoId in videoItems, or 0 if
                // absent. With ids [a, b, c] and start "b" it is 1.
                startPosition = videoItems.indexOfFirst {
                    startVideoId == it.dtoInlineVideo.videoId
                }.coerceAtLeast(0)
            }

            // Set up the playlist and notify the UI to start playback
            playlistManager.setParameters(videoItems, startPosition)
            // The id set here is what the resume check above compares against on the next call.
            playlistManager.setPlaylistId(itemId, subitemId)
            playVideoEvent.postValue(VideoPlaybackData(itemId, subitemId, startVideoId))
        }
    }

    /**
     * Nothing happens if the video is not recorded as downloaded.
     */
    fun removeVideo(videoId: String) = launch {
        val downloadedVideo = downloadRepository.getDownloadedVideo(videoId)
        downloadedVideo?.also {
            downloadRepository.deleteDownloadedVideo(it)
        }
    }

    /**
     * Cancels by the platform download id stored for the video.
     */
    fun cancelVideoDownload(videoId: String) = launch {
        downloadRepository.getAndroidDownloadIdByVideoId(videoId).also {
            downloadManager.cancelDownload(it)
        }
    }

    /**
     * Looks the image up among the page's inline images. Unknown ids and images without sources
     * are ignored.
     */
    private fun showImage(imageId: String) {
        val image = inlineImages.images.firstOrNull { imageId == it.id }

        if (image == null || image.sources.isEmpty()) {
            return
        } else {
            showImageEvent.postValue(image)
        }
    }

    /**
     * Prints from the HTML currently in contentData and always sets the body's data-scheme
     * attribute to default. The no-images form strips references, page breaks, video containers,
     * images and captions. The two-column form strips the same classes but keeps body images: it
     * removes only images inside the first header and lays the first body-block element out in two
     * justified columns.
     */
    fun getPrintHtml(printType: PrintType): String {
        val html = contentData.value?.content
        val doc: Document = Jsoup.parse(html)
        doc.select("body").attr("data-scheme", "default")
        when (printType) {
            PrintType.PRINT_TYPE_NORMAL -> {
                return doc.html()
            }
            PrintType.PRINT_TYPE_NO_IMAGES -> {
                arrayOf("reference", "short-reference", "page-break", "video_container").forEach { className ->
                    val byClass = doc.getElementsByClass(className)
                    byClass?.forEach {
                        it.remove()
                    }
                }

                arrayOf("img", "figcaption").forEach { className ->
                    val byClass = doc.getElementsByTag(className)
                    byClass?.forEach {
                        it.remove()
                    }
                }
                return doc.html()
            }
            PrintType.PRINT_TYPE_NORMAL_TWO_COLUMNS -> {
                arrayOf("reference", "short-reference", "page-break", "video_container").forEach { className ->
                    val byClass = doc.getElementsByClass(className)
                    byClass?.forEach {
                        it.remove()
                    }
                }
                val headerTag = doc.getElementsByTag("header")
                headerTag.first().getElementsByTag("img").remove()
                val body = doc.getElementsByClass("body-block").get(0)
                body.attr("style", "column-count:2; column-gap:2em; text-align: justify;")
                return doc.html()
            }
        }
    }

    /**
     * Shows the reason as a toast on the main dispatcher and returns false in two cases: there is
     * no connection, or isConnected(false) fails while the mobile-network limit preference is on.
     */
    private fun networkUsable(): Boolean {
        if (!networkUtil.isConnected()) {
            GlobalScope.launch(Dispatchers.Main) {
                application.toastLong(R.string.network_required)
            }
            return false
        } else if (!networkUtil.isConnected(false) && prefs.mobileNetworkLimited) {
            GlobalScope.launch(Dispatchers.Main) {
                application.toastLong(R.string.network_wifi_required)
            }
            return false
        }

        return true
    }

    /**
     * Creates the two per-video LiveData only once per video id, so repeated calls reuse them. The
     * installed flag is recomputed on Default whenever the downloaded_video table changes.
     */
    fun setupVideoControls(videoId: String) {
        // Get video install status livedata
        if (!videoInstallationProgressLiveDataMap.contains(videoId)) {
            val installStatusLiveData = contentItemUtil.getInstallStatusLiveData(itemId = itemId.orEmpty(), videoId = videoId)
            videoInstallationProgressLiveDataMap[videoId] = installStatusLiveData
        }

        if (!installedVideosLiveDataMap.contains(videoId)) {
            val isVideoInstalledLiveData = RoomLiveData.toLiveData<Boolean>(
                listOf(tableChangeReferences(glDatabaseWrapper.database, "downloaded_video")),
                Dispatchers.Default
            ) {
                downloadRepository.isVideoDownloaded(videoId)
            }
            installedVideosLiveDataMap[videoId] = isVideoInstalledLiveData
        }
    }

    /**
     * Skipped when the annotation has no docId. Every change is logged with the MARK annotation
     * type.
     */
    private fun logAnalytics(annotation: Annotation, changeType: Analytics.ContentAnnotated.ChangeType) {
        annotation.docId?.also { docVolumeId ->
            analyticsUtil.logContentAnnotated(docVolumeId, Analytics.ContentAnnotated.AnnotationType.MARK, changeType)
        }
    }

    /**
     * Logs only after an item is set and content has loaded. languageNameInEnglish is assigned
     * after title, itemUri, subitemUri and categoryName in loadContent, so once it is initialised
     * the others can be read too.
     */
    fun logContentItemFragmentAnalytics(scrollViewPercentage: Double) {
        if (!itemId.isNullOrBlank() && this::languageNameInEnglish.isInitialized) {
            analyticsUtil.logContentViewed(
                languageNameInEnglish,
                subitemUri,
                itemUri,
                Analytics.ContentViewed.ContentType.TEXT,
                title,
                categoryName,
                scrollViewPercentage.toString()
            )
        }
    }

    /**
     * Also requests study plan geometry again, since its pixel positions depend on the layout.
     */
    override fun onWebviewSizeChanged() {
        // Redisplay annotations after resizing.
        showAllAnnotations.postValue(annotations)
        reloadStudyPlanOverlays()
    }

    /**
     * observeForever is not tied to a lifecycle, so the observer must be removed here or the
     * repository LiveData keeps referring to this view model.
     */
    override fun onCleared() {
        annotationsLiveData?.removeObserver(annotationsObserver)
        super.onCleared()
    }

    /**
     * Selects between view-driven find-on-page navigation and stepping through rendered marks in
     * this class.
     */
    enum class MarkType {
        FIND_ON_PAGE,
        MARK_ELEMENT
    }

    /**
     * Reading position posted when the top paragraph changes. startIndex is 0 when no metadata
     * exists.
     */
    class ParagraphAidData(
        val itemId: String,
        val subitemId: String,
        val paragraphAid: String,
        val startIndex: Int
    )

    /**
     * Selection handle and highlight positions in device pixels, computed in
     * onWebViewHighlightDataReceived.
     */
    class SelectionModeData(
        val leftHandleX: Int,
        val leftHandleY: Int,
        val rightHandleX: Int,
        val rightHandleY: Int,
        val highlightTopY: Int,
        val highlightBottomY: Int
    )

    /**
     * Carries what downloadVideo needs, plus promptContent, the title-and-size text shown in the
     * confirmation.
     */
    class VideoDownloadData(
        val itemId: String,
        val subitemId: String,
        val url: String,
        val videoId: String,
        val title: String,
        val promptContent: String
    )

    /**
     * videoId is the video to start, or the current playlist video when resuming.
     */
    class VideoPlaybackData(
        val itemId: String,
        val subitemId: String,
        val videoId: String
    )

    class ShareContentSnippetData(
        val itemId: String,
        val subitemId: String,
        val uri: String,
        val citation: String,
        val text: String
    )

    /**
     * refId is the first id carried by the tapped reference.
     */
    class RefData(
        val itemId: String,
        val subitemId: String,
        val title: String,
        val refId: String
    )

    /**
     * locale is "eng" when the repository has none for the item.
     */
    class ContentUriData(
        val title: String,
        val uri: String,
        val locale: String
    )

    /**
     * The string prefixes are matched with startsWith in handleLinkTapped; ID_QUERY names the
     * image id parameter.
     */
    companion object {
        private const val ID_QUERY = "id"
        private const val IMAGE_SCHEME_AUTHORITY = "gl://image"
        const val MUSIC_SCHEME = "ldsmusic"
        private const val GL_SCHEME = "gospellibrary"

        /**
         * Tap threshold before scaling; it is multiplied by display density and applied to both
         * axes.
         */
        private const val WEB_TAP_POSITION_THRESHOLD = 8f
        private const val SCROLL_SCAN_DELAY: Long = 250
    }

    // Single Live Events
    // UI State
    val showFabEvent = SingleLiveEvent<Boolean>()
    val showMarkedTextLayoutEvent = SingleLiveEvent<Boolean>()
    /**
     * The start event fires once per selection, while the update event fires on every highlight
     * report during a selection.
     */
    var onSelectionModeStartEvent = SingleLiveEvent<SelectionModeData>()
    var updateHighlightControlsEvent = SingleLiveEvent<SelectionModeData>()
    val onSelectionModeEndEvent = SingleLiveEvent<Void>()
    val showAllAnnotations = SingleLiveEvent<List<Annotation>>()
    val showHighlightPaletteEvent = SingleLiveEvent<Annotation>()

    // Dialogs
    val showNoteEvent = SingleLiveEvent<Pair<Long, Boolean>>()
    val inlineNoteHighlightSelectionEvent = SingleLiveEvent<DtoWebAnnotationList>()
    val onMultipleMarginIndicatorsTappedEvent = SingleLiveEvent<DtoWebAnnotationList>()
    val onMultipleHighlightsTappedEvent = SingleLiveEvent<DtoWebAnnotationList>()
    val showTagSelectionEvent = SingleLiveEvent<Long>()
    val showLinksEvent = SingleLiveEvent<Long>()
    val showNotebookSelectionEvent = SingleLiveEvent<Long>()
    val showShareDialogForContentSnippetEvent = SingleLiveEvent<ShareContentSnippetData>()
    val showSearchEvent = SingleLiveEvent<Pair<String, GLContentContext>>()
    val showDefineEvent = SingleLiveEvent<String>()
    val promptDeleteSelectedAnnotationEvent = SingleLiveEvent<Void>()
    val removeSelectionHighlightEvent = SingleLiveEvent<Void>()
    val setSelectedAnnotationIdOnHighlightsEvent = SingleLiveEvent<String>()
    val showHighlightEvent = SingleLiveEvent<Annotation>()
    val removeAnnotationDivsEvent = SingleLiveEvent<String>()

    val scrollToPositionEvent = SingleLiveEvent<Int>()
    val scrollToMarkEvent = SingleLiveEvent<Int>()
    val findTextInWebViewEvent = SingleLiveEvent<String>()
    val promptLongPressMenuEvent = SingleLiveEvent<DtoWebTouch>()
    val showUriEvent = SingleLiveEvent<String>()
    val showImageEvent = SingleLiveEvent<DtoImage>()
    val showLDSMusicEvent = SingleLiveEvent<String>()
    val showLinkInNewScreenEvent = SingleLiveEvent<String>()
    val onLinkTappedEvent = SingleLiveEvent<ContentUriData>()
    val removeAllParagraphMarksEvent = SingleLiveEvent<Void>()
    val scrollToParagraphByAidEvent = SingleLiveEvent<Pair<String?, List<String>?>>()
    val showHighlightPopupEvent = SingleLiveEvent<Boolean>()
    val markParagraphByAidsEvent = SingleLiveEvent<Pair<Boolean, List<String?>?>>()
    val handleSingleTapConflict = SingleLiveEvent<Pair<DtoWebTouch, List<DtoWebAnnotationProperties>?>>()
    val enterSelectModeFromLongPressEvent = SingleLiveEvent<Pair<Int, Int>>()

    val requestAidFromTapPositionEvent = SingleLiveEvent<Pair<Int, Int>>()
    val requestParagraphAidPositionsEvent = SingleLiveEvent<Void>()

    val showAnnotationInSideBarEvent = SingleLiveEvent<Pair<Long, String?>>()
    val showAnnotationInWebviewEvent = SingleLiveEvent<Pair<Annotation?, Boolean>>()
    val showAnnotationsInWebviewEvent = SingleLiveEvent<List<Annotation>>()

    val toggleFullScreenModeEvent = SingleLiveEvent<Void>()
    val onRefTappedEvent = SingleLiveEvent<RefData>()
    val promptDownloadVideoEvent = SingleLiveEvent<VideoDownloadData>()
    val playVideoEvent = SingleLiveEvent<VideoPlaybackData>()
    val promptVideoUnavailableEvent = SingleLiveEvent<Void>()

    val showMarkTextLayoutEvent = SingleLiveEvent<Boolean>()
    val showNextMarkEvent = SingleLiveEvent<Void>()
    val showPreviousMarkEvent = SingleLiveEvent<Void>()
    val clearMatchesEvent = SingleLiveEvent<Void>()
    val removeAllMarksEvent = SingleLiveEvent<Void>()

    // Study plan
    val showStudyPlanOverlayEvent = SingleLiveEvent<StudyPlanOverlayData>()
    val showStudyPlanCalloutEvent = SingleLiveEvent<StudyPlanCalloutData>()
    val requestStudyPlanCalloutDataEvent = SingleLiveEvent<Void>()
    val markStudyParagraphsEvent = SingleLiveEvent<List<String>>()
    /**
     * Null is posted when reloadStudyPlanOverlays runs with no element attached.
     */
    val determineStudyPlanOverlayPositionEvent = SingleLiveEvent<StudyPlanElement?>()
    val navigateToStudyPlanEvent = SingleLiveEvent<String?>()

    // Video
    val videoInstallationProgressLiveDataMap: MutableMap<String, LiveData<InstallProgress>> = mutableMapOf()
    /**
     * Keyed by video id and filled once per id by setupVideoControls, like the install-progress
     * map above it.
     */
    val installedVideosLiveDataMap: MutableMap<String, LiveData<Boolean>> = mutableMapOf()
    val showVideoControlsEvent = SingleLiveEvent<List<VideoElement>>()
}

/*
 * Backs the reading screen's sidebar: public MutableStateFlows such as
 * currentSidebarScreenTypeFlow, currentSubitemIdFlow, refIdFlow and the asset, text and URI flows
 * are inputs set by callers and UI callbacks, and private derived flows turn them into highlight
 * paragraphs, related-content references, annotations, images, videos, associated text and URI
 * content. Each derived flow emits null until its inputs are set, and some also need a matching
 * screen type, so changing screens or clearing an id on back empties that screen's data. The
 * per-screen UI state objects bundle these flows with lambdas that write back into the same
 * MutableStateFlows, and that is how the user moves between sidebar screens. The three load
 * functions share one pattern: resolve a URI to item and subitem ids, pull the quoted paragraphs
 * as AnnotatedStrings, build a title and subtitle that depend on whether the item is installed,
 * then log a SidebarViewed analytic.
 */
package org.valnoria.ldssa.ux.content.item.sidebar

import org.valnoria.ldssa.ext.requireLocale
import org.valnoria.ldssa.ext.requireItemId
import android.app.Application
import android.content.res.Configuration
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.firebase.auth.zzaf
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import org.jsoup.Jsoup
import org.valnoria.ldssa.R
import org.valnoria.ldssa.analytics.Analytic.Content.SidebarViewed
import org.valnoria.ldssa.media.MediaManager
import org.valnoria.ldssa.model.datastore.ContentDisplayOptionsSettings
import org.valnoria.ldssa.model.db.content.relatedcontentitem.RelatedContentItem
import org.valnoria.ldssa.model.domain.content.RelatedContent.AssociatedText
import org.valnoria.ldssa.model.domain.inlinevalue.SubitemId
import org.valnoria.ldssa.model.repository.AnnotationRepository
import org.valnoria.ldssa.model.repository.CatalogRepository
import org.valnoria.ldssa.model.repository.ContentRepository
import org.valnoria.ldssa.model.repository.RelatedContentRepository
import org.valnoria.ldssa.model.repository.SettingsRepository
import org.valnoria.ldssa.model.repository.language.LanguageRepository
import org.valnoria.ldssa.ui.menu.CommonMenu
import org.valnoria.ldssa.ui.theme.AppFonts
import org.valnoria.ldssa.util.AnalyticsUtil
import org.valnoria.ldssa.util.AnnotatedStringUtil
import org.valnoria.ldssa.util.AnnotationUiUtil
import org.valnoria.ldssa.util.RefHtmlParser
import org.valnoria.ldssa.util.RefHtmlParser.ScriptureRef
import org.valnoria.ldssa.util.RefHtmlParser.UriType
import org.valnoria.ldssa.util.ShareUtil
import org.valnoria.ldssa.util.UriUtil
import org.valnoria.ldssa.ux.content.item.sidebar.annotation.SidebarAnnotationUiState
import org.valnoria.ldssa.ux.content.item.sidebar.associatedimage.SidebarAssociatedImageUiState
import org.valnoria.ldssa.ux.content.item.sidebar.associatedtext.SidebarAssociatedTextUiState
import org.valnoria.ldssa.ux.content.item.sidebar.associatedvideo.SidebarAssociatedVideoUiState
import org.valnoria.ldssa.ux.content.item.sidebar.relatedcontent.SidebarRelatedContentUiState
import org.valnoria.ldssa.ux.content.item.sidebar.relatedcontentitem.SidebarRelatedContentItemUiState
import org.valnoria.ldssa.ux.content.item.sidebar.uricontent.SidebarUriContentUiState
import org.valnoria.mobile.ext.stateInDefault
import org.valnoria.mobile.navigation.ViewModelNav
import org.valnoria.mobile.navigation.ViewModelNavImpl
import org.valnoria.mobile.ui.compose.material3.displayoptions.type.ContentTextSizeType

/**
 * The collaborators marked internal are visible to other code in the module. settingsRepository,
 * firebaseUser, appFonts and savedStateHandle are plain constructor parameters, not properties,
 * and the flow lambdas below capture firebaseUser and appFonts.
 */
class SidebarViewModel(
    internal val application: Application,
    internal val json: Json,
    internal val mediaManager: MediaManager,
    private val catalogRepository: CatalogRepository,
    internal val contentRepository: ContentRepository,
    settingsRepository: SettingsRepository,
    internal val annotationRepository: AnnotationRepository,
    internal val relatedContentRepository: RelatedContentRepository,
    internal val commonMenu: CommonMenu,
    internal val analyticsUtil: AnalyticsUtil,
    private val refHtmlParser: RefHtmlParser,
    private val languageRepository: LanguageRepository,
    internal val uriUtil: UriUtil,
    internal val annotationUiUtil: AnnotationUiUtil,
    internal val annotatedStringUtil: AnnotatedStringUtil,
    internal val shareUtil: ShareUtil,
    firebaseUser: zzaf?,
    appFonts: AppFonts,
    savedStateHandle: SavedStateHandle,
) : ViewModel(), ViewModelNav by ViewModelNavImpl() {

    /**
     * Both values are fixed for the life of the view model and serve as the current item and
     * language for every repository, URI and analytics lookup below.
     */
    val locale = savedStateHandle.requireLocale("locale")
    val itemId = savedStateHandle.requireItemId()

    /**
     * One dialog slot shared by the sidebar, related content, related content item and URI content
     * UI states; onDismissDialog clears it by writing null.
     */
    val dialogUiStateFlow = MutableStateFlow<DialogUiState?>(null)
    /**
     * Null until a caller picks a screen. highlightTransformFlow only yields data while this is
     * MAIN, relatedContentItemFlow only while it is RELATED_CONTENT_ITEM, and every onBack below
     * sets it to RELATED_CONTENT.
     */
    val currentSidebarScreenTypeFlow = MutableStateFlow<SidebarScreenType?>(null)
    /**
     * Set to true by sidebarUiState.closeSidebar; nothing in this class sets it back to false.
     */
    val closeSidebarFlow = MutableStateFlow(false)
    /**
     * The subitem open in the reader. It is combined into most derived flows, so changing it makes
     * them recompute even where its value is ignored.
     */
    val currentSubitemIdFlow = MutableStateFlow<SubitemId?>(null)
    /**
     * Raw highlights, each with a subitemId, id, bgAid and fgAid, which highlightTransformFlow
     * groups into HighlightParagraphData.
     */
    val highlightListFlow = MutableStateFlow<List<HighlightRange>>(emptyList())
    /**
     * Supplies the aid of the paragraph at the top of the reader; topVisibleFlow maps it to an
     * index into the highlight paragraphs.
     */
    val topVisibleParagraphAidDataFlow = MutableStateFlow<TopVisibleParagraphAidData?>(null)
    /**
     * Set to true by onLinkTapped. The associated-text and URI loaders copy its value at load
     * time, so loaded data keeps the value it had then.
     */
    val closeOnBackFlow = MutableStateFlow(false)

    /**
     * Read once at construction from the night-mode bits of the current configuration; a later
     * theme change does not update it, and it is false when resources or configuration are null.
     */
    private val darkTheme = application.resources?.configuration?.let {
        (it.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
    } ?: false

    /*
    * SIDEBAR
    */

    val sidebarUiState = SidebarUiState(
        dialogUiStateFlow = dialogUiStateFlow,
        currentSidebarScreenTypeFlow = currentSidebarScreenTypeFlow,
        closeSidebar = { closeSidebarFlow.value = true },
    )

    /**
     * Each new content-display setting switches to a fresh appFonts flow, cancelling the one built
     * for the previous setting.
     */
    private val contentDisplayFlow = settingsRepository.getContentDisplaySettingsFlow()
        .flatMapLatest { contentDisplaySettings ->
            appFonts.getContentDisplayFlow(
                contentDisplayOptionsOverride = contentDisplaySettings,
            )
        }
        .stateInDefault(viewModelScope, null)

    // Tablets start with a larger text size until the preference is loaded
    private val contentTextSizeFlow = settingsRepository.devicePreferenceDataSource.contentTextSizeTypePref.flow
        .flatMapLatest { contentTextSizeType ->
            flowOf(contentTextSizeType.fontSize)
        }
        .stateInDefault(
            viewModelScope,
            if (application.resources.getBoolean(R.bool.tablet)) ContentTextSizeType.L.fontSize else ContentTextSizeType.M.fontSize,
        )

    /**
     * Produces the highlight paragraphs for the main sidebar screen. Any change to the subitem,
     * screen type or highlight list rebuilds the whole list through flatMapLatest.
     */
    private val highlightTransformFlow = combine(
        currentSubitemIdFlow.map { it?.value },
        currentSidebarScreenTypeFlow,
        highlightListFlow,
    ) { subitemId, currentSidebarScreenType, highlightList ->
        Triple(subitemId, currentSidebarScreenType, highlightList)
    }.flatMapLatest { (subitemId, currentSidebarScreenType, highlightList) ->
        if (subitemId == null ||
            currentSidebarScreenType != SidebarScreenType.MAIN ||
            highlightList.isEmpty() ||
            highlightList.none { it.subitemId == subitemId }
        ) {
            // Null here makes highlightFlow null and makes topVisibleFlow fall back to index 0.
            return@flatMapLatest flowOf(null)
        }

        // Rebuilt from scratch on each upstream change; nothing is kept from the previous
        // emission.
        val paragraphs = arrayListOf<HighlightParagraphData>()
        // Without firebaseUser, each highlight becomes its own one-paragraph entry with startAid
        // equal to endAid, ordered by bgAid, and nothing is merged.
        if (firebaseUser == null) {
            highlightList
                .sortedBy { it.bgAid }
                .forEach {
                    val paragraphData = HighlightParagraphData(
                        bgAid = it.bgAid.toAndroidxAttrBgAid(darkTheme),
                        fgAid = it.fgAid.toAndroidxAttrFgAid(darkTheme),
                        startAid = it.id,
                        endAid = it.id,
                    )
                    paragraphs.add(paragraphData)
                }
        } else {
            // With firebaseUser, highlights ordered by id are merged into runs of consecutive
            // items with the same bgAid. For example ids p1, p2, p3 with bgAids yellow, yellow,
            // blue give two entries: yellow from p1 to p2, and blue from p3 to p3.
            var lastBgAid: String? = null
            var newHighlightParagraphData: HighlightParagraphData? = null
            highlightList
                .sortedBy { it.id }
                .forEach {
                    // The first element always opens a run because lastBgAid starts null; after
                    // that, a change of bgAid closes the current run and opens a new one.
                    if (lastBgAid == null || it.bgAid != lastBgAid) {
                        // Adds the run being closed; on the first element there is none yet, so
                        // nothing is added.
                        newHighlightParagraphData?.also { paragraphData ->
                            paragraphs.add(paragraphData)
                        }
                        newHighlightParagraphData = HighlightParagraphData(
                            bgAid = it.bgAid.toAndroidxAttrBgAid(darkTheme),
                            fgAid = it.fgAid.toAndroidxAttrFgAid(darkTheme),
                            startAid = it.id,
                            endAid = it.id,
                        )
                        lastBgAid = it.bgAid
                    } else {
                        // Extends the open run to this id. The non-null assertion holds because
                        // this branch needs lastBgAid to be non-null, and lastBgAid is only set in
                        // the same step that creates newHighlightParagraphData.
                        newHighlightParagraphData!!.apply {
                            endAid = it.id
                        }
                    }
                }
            // The loop only adds a run when the next one starts, so the final run must be added
            // here or it would be lost.
            newHighlightParagraphData?.also {
                paragraphs.add(it)
            }
        }
        // A single emission; new values only arrive when an upstream input changes.
        flowOf(paragraphs)
    }

    /**
     * Id of the tapped related-content entry, written by onRelatedContentTapped.
     */
    val refIdFlow = MutableStateFlow<String?>(null)

    /**
     * Loads the tapped related content item from the repository, but only while a subitem is open,
     * refId is not blank and the related-content-item screen is showing. Leaving that screen or
     * clearing refId cancels the repository flow and emits null.
     */
    private val relatedContentItemFlow = combine(
        currentSubitemIdFlow.map { it?.value },
        currentSidebarScreenTypeFlow,
        refIdFlow,
    ) { subitemId, currentSidebarScreenType, refId ->
        Triple(subitemId, currentSidebarScreenType, refId)
    }.flatMapLatest { (subitemId, currentSidebarScreenType, refId) ->
        if (subitemId == null ||
            refId.isNullOrBlank() ||
            currentSidebarScreenType != SidebarScreenType.RELATED_CONTENT_ITEM
        ) {
            return@flatMapLatest flowOf(null)
        }

        relatedContentRepository.getRelatedContentItemFlow(
            relatedContentId = refId,
            catalogItemId = itemId,
            languageCode = locale,
        )
    }.stateInDefault(viewModelScope, null)

    /**
     * Turns the loaded item's HTML into reference data by calling loadRelatedContentItemRefs again
     * whenever the subitem, item or screen type changes, and emits null when any of them is
     * missing or the screen does not match.
     */
    private val relatedContentItemRefsFlow = combine(
        currentSubitemIdFlow.map { it?.value },
        relatedContentItemFlow,
        currentSidebarScreenTypeFlow,
    ) { subitemId, relatedContentItem, currentSidebarScreenType ->
        if (subitemId == null ||
            relatedContentItem == null ||
            currentSidebarScreenType != SidebarScreenType.RELATED_CONTENT_ITEM
        ) {
            return@combine null
        }

        loadRelatedContentItemRefs(relatedContentItem)
    }.stateInDefault(viewModelScope, null)

    /**
     * The title and subtitle are taken straight from the loaded item and become null whenever the
     * item flow emits null.
     */
    private val relatedContentItemSubtitleFlow = relatedContentItemFlow
        .flatMapLatest { relatedContentItem ->
            flowOf(relatedContentItem?.subtitle)
        }
        .stateInDefault(viewModelScope, null)

    private val relatedContentItemTitleFlow = relatedContentItemFlow
        .flatMapLatest { relatedContentItem ->
            flowOf(relatedContentItem?.title)
        }
        .stateInDefault(viewModelScope, null)

    /*
    *  ANNOTATION ITEM
    */

    val subitemIdAnnotationIdFlow = MutableStateFlow<Pair<String, String>?>(null)

    /**
     * Passed to the annotation UI state as its print state; nothing in this class writes to it.
     */
    val printUiStateFlow = MutableStateFlow<PrintUiState?>(null)

    /**
     * The pair holds a subitem id first and an annotation id second, passed to the repository in
     * that order; a null pair, as set by the annotation onBack, cancels the lookup and emits null.
     */
    private val annotationFlow = subitemIdAnnotationIdFlow
        .flatMapLatest { subitemIdAnnotationId ->
            if (subitemIdAnnotationId == null) {
                return@flatMapLatest flowOf(null)
            }

            annotationRepository.getAndroidAnnotationFlow(subitemIdAnnotationId.first, subitemIdAnnotationId.second)
        }
        .stateInDefault(viewModelScope, null)

    /*
    * IMAGE
    */

    val imageAssetIdFlow = MutableStateFlow<String?>(null)

    /**
     * Builds an ImageDocument for the current item whenever an asset id is set. The subitem may be
     * null and is passed through as is, and a change of subitem rebuilds the document for the same
     * asset.
     */
    private val imageAssetFlow = currentSubitemIdFlow.combine(
        imageAssetIdFlow
    ) { subitemId, assetId ->
        assetId ?: return@combine null

        ImageDocument(
            itemId = itemId,
            subitemId = subitemId?.value,
            imageAssetId = assetId,
            darkTheme = darkTheme,
        )
    }.stateInDefault(viewModelScope, null)

    /*
    * VIDEO
    */

    val videoAssetIdFlow = MutableStateFlow<String?>(null)

    /**
     * Same shape as the image flow, with startPlaying set so playback begins as soon as the
     * document is shown; clearing videoAssetFlow through cancel emits null.
     */
    private val videoAssetFlow = currentSubitemIdFlow.combine(
        videoAssetIdFlow
    ) { subitemId, assetId ->
        assetId ?: return@combine null

        VideoDocument(
            itemId = itemId,
            subitemId = subitemId?.value,
            videoAssetId = assetId,
            startPlaying = true,
        )
    }.stateInDefault(viewModelScope, null)

    /*
    * ASSOCIATED TEXT
    */

    val associatedTextTitleFlow = MutableStateFlow("")
    /**
     * Holds the whole tapped AssociatedText, not just an id; loadAssociatedTextSnippetData reads
     * its uri.
     */
    val associatedTextIdFlow = MutableStateFlow<AssociatedText?>(null)

    /**
     * The subitem value is ignored, but a change of subitem still triggers a reload for the same
     * associated text.
     */
    private val associatedTextFlow = currentSubitemIdFlow.combine(
        associatedTextIdFlow
    ) { _, associatedText ->
        associatedText ?: return@combine null

        loadAssociatedTextSnippetData(associatedText)
    }.stateInDefault(viewModelScope, null)

    /*
    * URI CONTENT
    */

    val referenceUriFlow = MutableStateFlow<String?>(null)
    /**
     * Read by loadSidebarUriContentData while it loads, so it has to hold the tapped title before
     * referenceUriFlow is set, as onLinkTapped does.
     */
    val uriContentTitleFlow = MutableStateFlow("")

    /**
     * Loads URI content whenever a reference URI is set and reloads it when the subitem changes; a
     * null URI, as set by onBack, emits null.
     */
    private val uriContentFlow = currentSubitemIdFlow.combine(
        referenceUriFlow
    ) { _, referenceUri ->
        referenceUri ?: return@combine null

        loadSidebarUriContentData(referenceUri)
    }.stateInDefault(viewModelScope, null)

    /**
     * Maps the top visible paragraph to the index of the highlight paragraph that starts at it.
     * For example, with runs starting at p1, p4 and p9 and p4 on top, the result is 1.
     */
    private val topVisibleFlow = combine(
        topVisibleParagraphAidDataFlow,
        highlightTransformFlow,
    ) { topVisibleParagraphAidData, highlightParagraphs ->
        topVisibleParagraphAidData ?: return@combine 0
        // An aid that starts no run gives -1 from indexOfFirst, which is raised to 0, so the first
        // highlight paragraph is used.
        highlightParagraphs?.indexOfFirst { it.startAid == topVisibleParagraphAidData.aid }?.coerceAtLeast(0) ?: 0
    }.stateInDefault(viewModelScope, 0)

    /**
     * Shares one collection of the highlight computation, so the UI state that reads highlightFlow
     * does not rebuild the paragraphs again.
     */
    private val highlightFlow = highlightTransformFlow.stateInDefault(viewModelScope, null)

    /**
     * Raw display settings with a default instance before the first value arrives, unlike
     * contentDisplayFlow, which holds what appFonts derives from them and starts as null.
     */
    private val contentDisplaySettingsFlow = settingsRepository.getContentDisplaySettingsFlow().stateInDefault(viewModelScope, ContentDisplayOptionsSettings())

    private val sidebarPinnedFlow = settingsRepository.devicePreferenceDataSource.sidebarPinnedPref.flow.stateInDefault(viewModelScope, false)

    /**
     * True when at least one related-content filter is on, for example footnotes only; false only
     * when all five preferences are false.
     */
    private val relatedFiltersFlow = combine(
        settingsRepository.devicePreferenceDataSource.relatedContentAnnotationsFilterEnabledPref.flow,
        settingsRepository.devicePreferenceDataSource.relatedContentFootnotesFilterEnabledPref.flow,
        settingsRepository.devicePreferenceDataSource.relatedContentImagesFilterEnabledPref.flow,
        settingsRepository.devicePreferenceDataSource.relatedContentVideosFilterEnabledPref.flow,
        settingsRepository.devicePreferenceDataSource.relatedContentPublicationsFilterEnabledPref.flow,
    ) { annotations, footnotes, images, videos, publications ->
        annotations || footnotes || images || videos || publications
    }.stateInDefault(viewModelScope, false)

    /**
     * Each tap callback writes its data flow before the screen type. For refIdFlow this means
     * relatedContentItemFlow never sees RELATED_CONTENT_ITEM paired with the previous refId, and
     * for associated text the loader finds the new title already in associatedTextTitleFlow.
     */
    val relatedContentUiState: SidebarRelatedContentUiState = SidebarRelatedContentUiState(
        dialogUiStateFlow = dialogUiStateFlow,
        highlightFlow = highlightFlow,
        contentDisplayFlow = contentDisplaySettingsFlow,
        onRelatedContentTapped = { refId ->
            refIdFlow.value = refId
            currentSidebarScreenTypeFlow.value = SidebarScreenType.RELATED_CONTENT_ITEM
        },
        topVisibleFlow = topVisibleFlow,
        sidebarPinnedFlow = sidebarPinnedFlow,
        relatedFiltersFlow = relatedFiltersFlow,
        onLinkTapped = { title, originUri, referenceUri ->
            onLinkTapped(title, originUri, referenceUri)
        },
        onAssociatedTextTapped = { title, associatedText ->
            associatedTextTitleFlow.value = title
            associatedTextIdFlow.value = associatedText
            currentSidebarScreenTypeFlow.value = SidebarScreenType.ASSOCIATED_TEXT
        },
        onImageTapped = { assetId ->
            imageAssetIdFlow.value = assetId
            currentSidebarScreenTypeFlow.value = SidebarScreenType.IMAGE
        },
    )

    /**
     * The screen type shared as a StateFlow so the related-content-item UI can tell which screen
     * is showing.
     */
    private val currentScreenFlow = currentSidebarScreenTypeFlow.stateInDefault(viewModelScope, null)

    /**
     * onBack changes only the screen type and leaves refIdFlow as it is; the item flow still goes
     * to null because the screen no longer matches, and tapping the same entry again reloads it.
     */
    val sidebarRelatedContentItemUiState = SidebarRelatedContentItemUiState(
        dialogUiStateFlow = dialogUiStateFlow,
        titleFlow = relatedContentItemTitleFlow,
        subtitleFlow = relatedContentItemSubtitleFlow,
        relatedContentFlow = relatedContentItemRefsFlow,
        closeOnBackFlow = closeOnBackFlow,
        contentTextSizeFlow = contentTextSizeFlow,
        contentDisplayFlow = contentDisplayFlow,
        currentScreenFlow = currentScreenFlow,
        onBack = { currentSidebarScreenTypeFlow.value = SidebarScreenType.RELATED_CONTENT },
        onDismissDialog = { dialogUiStateFlow.value = null },
    )

    /**
     * Builds its own settings StateFlow instead of reusing contentDisplaySettingsFlow, so the
     * settings are collected a second time. onBack clears the annotation pair before changing the
     * screen, which cancels the annotation lookup.
     */
    val sidebarAnnotationUiState = SidebarAnnotationUiState(
        annotationFlow = annotationFlow,
        contentDisplayFlow = settingsRepository.getContentDisplaySettingsFlow().stateInDefault(viewModelScope, ContentDisplayOptionsSettings()),
        printUiState = printUiStateFlow,
        closeOnBackFlow = closeOnBackFlow,
        onBack = {
            subitemIdAnnotationIdFlow.value = null
            currentSidebarScreenTypeFlow.value = SidebarScreenType.RELATED_CONTENT
        },
        getPrintUiState = { annotation -> annotationUiUtil.getPrintUiState(annotation) },
        onAnnotationMenuSelect = { dialogUiState -> dialogUiStateFlow.value = dialogUiState },
        shareText = { text -> shareUtil.shareText(text) },
    )

    /**
     * onBack clears the asset id, so imageAssetFlow emits null before the related-content screen
     * returns.
     */
    val sidebarAssociatedImageUiState = SidebarAssociatedImageUiState(
        imageAssetFlow = imageAssetFlow,
        onBack = {
            imageAssetIdFlow.value = null
            currentSidebarScreenTypeFlow.value = SidebarScreenType.RELATED_CONTENT
        },
    )

    /**
     * onBack clears the associated text, so the snippet flow emits null; the title flow keeps its
     * last value until the next tap overwrites it.
     */
    val sidebarAssociatedTextUiState = SidebarAssociatedTextUiState(
        associatedTextFlow = associatedTextFlow,
        titleFlow = associatedTextTitleFlow,
        contentTextSizeFlow = contentTextSizeFlow,
        contentDisplayFlow = contentDisplayFlow,
        onBack = {
            associatedTextIdFlow.value = null
            currentSidebarScreenTypeFlow.value = SidebarScreenType.RELATED_CONTENT
        },
    )

    /**
     * cancel only clears the asset id and does not change the screen type.
     */
    val sidebarAssociatedVideoUiState = SidebarAssociatedVideoUiState(
        videoAssetFlow = videoAssetFlow,
        getMediaManager = { mediaManager },
        cancel = { videoAssetIdFlow.value = null },
    )

    /**
     * Links tapped inside URI content go through onLinkTapped again, replacing the shown URI and
     * title in place.
     */
    val sidebarUriContentUiState = SidebarUriContentUiState(
        dialogUiStateFlow = dialogUiStateFlow,
        titleFlow = uriContentTitleFlow,
        uriContentFlow = uriContentFlow,
        closeSidebarFlow = closeSidebarFlow,
        contentTextSizeFlow = contentTextSizeFlow,
        contentDisplayFlow = contentDisplayFlow,
        onLinkTapped = { title, originUri, referenceUri ->
            onLinkTapped(title, originUri, referenceUri)
        },
        onBack = {
            referenceUriFlow.value = null
            currentSidebarScreenTypeFlow.value = SidebarScreenType.RELATED_CONTENT
        },
    )

    /**
     * Everything the associated-text screen shows; associatedParagraphs holds the quoted
     * paragraphs already turned into AnnotatedStrings.
     */
    data class SidebarAssociatedTextSnippetData(
        val associatedText: AssociatedText,
        val language: String,
        val uri: String,
        val title: String,
        val subtitle: String?,
        val associatedParagraphs: List<AnnotatedString>,
        val closeOnBack: Boolean,
    )

    /**
     * When the URI does not resolve, ids are empty, installed is false, the title is the tapped
     * title and the subtitle is null.
     */
    private suspend fun loadAssociatedTextSnippetData(associatedText: AssociatedText): SidebarAssociatedTextSnippetData {
        val uriData = uriUtil.findItemIdSubitemIdByUri(locale, associatedText.uri)
        // Installation is checked only for a resolved URI; an unresolved one counts as not
        // installed.
        val installed = uriData?.let { contentRepository.isItemInstalled(uriData.itemId) } ?: false

        // Unresolved URIs still go through the paragraph lookup, with empty item and subitem ids,
        // and the content falls back to an empty string when nothing is stored.
        val associatedParagraphs = uriUtil.findAidsByUri(
            itemId = uriData?.itemId ?: "",
            subitemId = uriData?.subitemId ?: "",
            associatedTextUri = associatedText.uri,
            associatedParagraphs = false,
            hasQuotes = true,
        ).let { aidList ->
            val content = contentRepository.getContentBySubitemId(
                itemId = uriData?.itemId ?: "",
                subitemId = uriData?.subitemId ?: "",
            ) ?: ""
            // Cuts the HTML for each aid out of the subitem content, and the next call turns those
            // pieces into AnnotatedStrings with no highlights applied.
            val htmlStrings = AnnotatedStringUtil.getHtmlStringsForParagraphAids(
                paragraphAids = aidList,
                content = content,
                associatedParagraphs = true,
            )
            annotatedStringUtil.getAidAnnotatedStrings(
                htmlStrings = htmlStrings,
                highlightAids = emptyMap(),
            )
        }

        // For an installed item, the title is the subitem title plus, if present, whatever follows
        // the localized chapter-verse separator in the tapped title. For example, with separator S
        // and a tapped title of the form 3S16, the citation is 16 and the title is
        // citation_chapter_verse_separator_text filled with the subitem title and 16.
        val title = if (installed && uriData != null) {
            var _title = contentRepository.getSubitemTitle(uriData.itemId, uriData.subitemId) ?: ""
            val separator = languageRepository.getStringByLocale(R.string.citation_chapter_verse_separator, application, locale)
            val citation = associatedTextTitleFlow.value.let {
                // The contains check means the fallback argument of substringAfter is never used;
                // only the text after the first separator is kept.
                if (it.contains(separator)) it.substringAfter(separator, it) else ""
            }
            if (citation.isNotBlank()) _title = application.getString(R.string.citation_chapter_verse_separator_text, _title, citation)
            _title
        } else {
            // When the item is not installed or the URI did not resolve, the title is the one
            // passed in from the tap.
            associatedTextTitleFlow.value
        }

        // The subtitle comes from the installed content when possible, otherwise from the catalog,
        // which yields an empty string if the catalog database or DAO is missing; it is null only
        // for an unresolved URI.
        val subtitle = if (installed && uriData != null) {
            contentRepository.getTitleByItemId(uriData.itemId)
        } else if (uriData != null) {
            catalogRepository.catalogDatabase(locale)?.itemDao()?.findTitleById(uriData.itemId) ?: ""
        } else {
            null
        }

        // Logs a SidebarViewed event only if the URI resolves and its subitem has a URI.
        logAnalyticForSidebarUriContentItem(associatedText.uri)

        // closeOnBack is a snapshot taken now; later changes to closeOnBackFlow do not reach this
        // data.
        return SidebarAssociatedTextSnippetData(
            associatedText = associatedText,
            language = locale,
            uri = associatedText.uri,
            title = title,
            subtitle = subtitle,
            associatedParagraphs = associatedParagraphs,
            closeOnBack = closeOnBackFlow.value,
        )
    }

    /**
     * referenceUri and uri are both filled from the same ScriptureRef uri.
     */
    data class ReferenceData(
        val title: String,
        val referenceUri: String,
        val subtitle: String?,
        val uriType: UriType,
        val uri: String,
        val associatedParagraphs: List<AnnotatedString>,
    )

    /**
     * closeOnBack is always true when built by loadRelatedContentItemRefs.
     */
    data class SideBarRelatedContentItemRefs(
        val locale: String,
        val references: List<ReferenceData>,
        val closeOnBack: Boolean,
    )

    /**
     * Collects every link from the item's HTML, then resolves each one into ReferenceData using
     * the same title, subtitle and paragraph rules as the associated-text loader, but with the
     * link text as the tapped title.
     */
    internal suspend fun loadRelatedContentItemRefs(
        relatedContentItem: RelatedContentItem
    ): SideBarRelatedContentItemRefs {
        val referenceDataList = arrayListOf<ScriptureRef>()
        /**
         * A period or semicolon directly after a closing </a> tag is removed before parsing.
         */
        val doc = Jsoup.parse(relatedContentItem.contentHtml.replace("</a>.", "</a>").replace("</a>;", "</a>"))

        /**
         * Each scripture-ref element is removed once recorded, so the final pass over <a> tags
         * does not list it a second time as an external web link.
         */
        doc.getElementsByClass("scripture-ref").forEach { element ->
            val title = element.text()
            val uri = element.attr("href")
            referenceDataList.add(ScriptureRef(title, uri, UriType.CONTENT))
            element.remove()
        }

        /**
         * Cross references are also treated as content links and removed for the same reason.
         */
        doc.getElementsByClass("cross-ref").forEach { element ->
            val title = element.text()
            val uri = element.attr("href")
            referenceDataList.add(ScriptureRef(title, uri, UriType.CONTENT))
            element.remove()
        }

        /**
         * Whatever anchors are left count as external web links. The list is grouped rather than
         * in document order: all scripture-ref links first, then cross-ref links, then the rest.
         */
        doc.getElementsByTag("a")
            .forEach { element ->
                val title = element.text()
                // Jsoup returns an empty string for a missing href, so an anchor without one still
                // becomes an entry with an empty uri.
                val uri = element.attributes().get("href")
                referenceDataList.add(ScriptureRef(title, uri, UriType.EXTERNAL_WEB))
            }

        /**
         * References are resolved one after another, and each one makes several suspending
         * repository lookups.
         */
        val references = referenceDataList.map { scriptureRef ->
            val uriData = uriUtil.findItemIdSubitemIdByUri(locale, scriptureRef.uri)
            val installed = uriData?.let { contentRepository.isItemInstalled(uriData.itemId) } ?: false

            val associatedParagraphs = uriUtil.findAidsByUri(
                itemId = uriData?.itemId ?: "",
                subitemId = uriData?.subitemId ?: "",
                associatedTextUri = scriptureRef.uri,
                associatedParagraphs = false,
                hasQuotes = true,
            ).let { aidList ->
                val content = contentRepository.getContentBySubitemId(
                    itemId = uriData?.itemId ?: "",
                    subitemId = uriData?.subitemId ?: "",
                )
                val htmlStrings = AnnotatedStringUtil.getHtmlStringsForParagraphAids(
                    paragraphAids = aidList,
                    content = content ?: "",
                    associatedParagraphs = true,
                )
                annotatedStringUtil.getAidAnnotatedStrings(
                    htmlStrings = htmlStrings,
                    highlightAids = emptyMap(),
                )
            }

            // Same citation rule as the associated-text loader, using the link text as the source
            // of the verse part.
            val title = if (installed && uriData != null) {
                var _title = contentRepository.getSubitemTitle(uriData.itemId, uriData.subitemId) ?: ""
                val separator = languageRepository.getStringByLocale(R.string.citation_chapter_verse_separator, application, locale)
                val citation = scriptureRef.title.let {
                    if (it.contains(separator)) it.substringAfter(separator, it) else ""
                }
                if (citation.isNotBlank()) _title = application.getString(R.string.citation_chapter_verse_separator_text, _title, citation)
                _title
            } else {
                scriptureRef.title
            }

            val subtitle = if (installed && uriData != null) {
                contentRepository.getTitleByItemId(uriData.itemId)
            } else if (uriData != null) {
                // A resolved but uninstalled item falls back to its catalog title, or an empty
                // string if the catalog database or DAO is missing.
                catalogRepository.catalogDatabase(locale)?.itemDao()?.findTitleById(uriData.itemId) ?: ""
            } else {
                null
            }

            ReferenceData(
                title = title,
                referenceUri = scriptureRef.uri,
                subtitle = subtitle,
                uriType = scriptureRef.uriType,
                uri = scriptureRef.uri,
                associatedParagraphs = associatedParagraphs,
            )
        }

        /**
         * Logs one SidebarViewed event for each reference that resolves, and only while a subitem
         * is open.
         */
        logAnalyticForSidebarContentItem(references)

        /**
         * closeOnBack is fixed to true here instead of being read from closeOnBackFlow.
         */
        return SideBarRelatedContentItemRefs(
            locale = locale,
            references = references,
            closeOnBack = true,
        )
    }

    /**
     * Same fields as the associated-text snippet data minus the AssociatedText itself.
     */
    data class SidebarUriContentData(
        val language: String,
        val uri: String,
        val title: String,
        val subtitle: String?,
        val associatedParagraphs: List<AnnotatedString>,
        val closeOnBack: Boolean,
    )

    /**
     * Follows the same steps as loadAssociatedTextSnippetData, taking the tapped title from
     * uriContentTitleFlow instead of associatedTextTitleFlow.
     */
    private suspend fun loadSidebarUriContentData(uri: String): SidebarUriContentData {
        val uriData = uriUtil.findItemIdSubitemIdByUri(locale, uri)
        val installed = uriData?.let { contentRepository.isItemInstalled(uriData.itemId) } ?: false

        val associatedParagraphs = uriUtil.findAidsByUri(
            itemId = uriData?.itemId ?: "",
            subitemId = uriData?.subitemId ?: "",
            associatedTextUri = uri,
            associatedParagraphs = false,
            hasQuotes = true,
        ).let { aidList ->
            val content = contentRepository.getContentBySubitemId(
                itemId = uriData?.itemId ?: "",
                subitemId = uriData?.subitemId ?: "",
            ) ?: ""
            val htmlStrings = AnnotatedStringUtil.getHtmlStringsForParagraphAids(
                paragraphAids = aidList,
                content = content,
                associatedParagraphs = true,
            )
            annotatedStringUtil.getAidAnnotatedStrings(
                htmlStrings = htmlStrings,
                highlightAids = emptyMap(),
            )
        }

        /**
         * Reads uriContentTitleFlow at load time, so the title set by onLinkTapped before the URI
         * is the one used.
         */
        val finalTitle = if (installed && uriData != null) {
            var _finalTitle = contentRepository.getSubitemTitle(uriData.itemId, uriData.subitemId) ?: ""
            val separator = languageRepository.getStringByLocale(R.string.citation_chapter_verse_separator, application, locale)
            val citation = uriContentTitleFlow.value.let {
                if (it.contains(separator)) it.substringAfter(separator, it) else ""
            }
            if (citation.isNotBlank()) _finalTitle = application.getString(R.string.citation_chapter_verse_separator_text, _finalTitle, citation)
            _finalTitle
        } else {
            uriContentTitleFlow.value
        }

        val subtitle = if (installed && uriData != null) {
            contentRepository.getTitleByItemId(uriData.itemId)
        } else if (uriData != null) {
            catalogRepository.catalogDatabase(locale)?.itemDao()?.findTitleById(uriData.itemId) ?: ""
        } else {
            null
        }

        /**
         * Logs a SidebarViewed event resolved from the URI, separate from the event onLinkTapped
         * already logged with the raw URIs.
         */
        logAnalyticForSidebarUriContentItem(uri)

        return SidebarUriContentData(
            language = locale,
            uri = uri,
            title = finalTitle,
            subtitle = subtitle,
            associatedParagraphs = associatedParagraphs,
            closeOnBack = closeOnBackFlow.value,
        )
    }

    /**
     * Logs nothing when no subitem is open. Otherwise, each reference whose URI resolves and whose
     * target subitem has a URI is logged against the current subitem's URI, or an empty string if
     * that lookup returns null.
     */
    suspend fun logAnalyticForSidebarContentItem(
        referenceItems: List<ReferenceData>,
    ) {
        referenceItems.forEach { item ->
            val uriData = uriUtil.findItemIdSubitemIdByUri(locale, item.referenceUri)
            val subitemId = currentSubitemIdFlow.value?.value
            if (uriData != null && subitemId != null) {
                val sourceUri = contentRepository.getSubitemUri(itemId, subitemId) ?: ""
                contentRepository.getSubitemUri(uriData.itemId, uriData.subitemId)?.let { referencedUri ->
                    analyticsUtil.logAnalytic(SidebarViewed, SidebarViewed.createAttributes(sourceUri, referencedUri))
                }
            }
        }
    }

    /**
     * Unlike the list version, this still logs when no subitem is open, using an empty source URI.
     */
    suspend fun logAnalyticForSidebarUriContentItem(uri: String) {
        uriUtil.findItemIdSubitemIdByUri(locale, uri)?.let { uriData ->
            val sourceUri = currentSubitemIdFlow.value?.value?.let { contentRepository.getSubitemUri(itemId, it) } ?: ""
            contentRepository.getSubitemUri(uriData.itemId, uriData.subitemId)?.let { referencedUri ->
                analyticsUtil.logAnalytic(SidebarViewed, SidebarViewed.createAttributes(sourceUri, referencedUri))
            }
        }
    }

    /**
     * Full content URIs are ignored here and leave all state unchanged. Other links set the title
     * before the URI, switch to the URI content screen, turn on closeOnBack and log a
     * SidebarViewed event with the raw origin and reference URIs.
     */
    fun onLinkTapped(title: String, originUri: String, referenceUri: String) {
        if (!uriUtil.isFullContentUri(referenceUri)) {
            uriContentTitleFlow.value = title
            referenceUriFlow.value = referenceUri
            currentSidebarScreenTypeFlow.value = SidebarScreenType.URI_CONTENT
            closeOnBackFlow.value = true
            viewModelScope.launch {
                analyticsUtil.logAnalytic(SidebarViewed, SidebarViewed.createAttributes(originUri, referenceUri))
            }
        }
    }
}

/*
 * Bundles everything a content viewer screen reads and every action it can send back into one
 * immutable value. State is exposed as read-only StateFlows, so a collector always has a current
 * value at hand. One-shot web view events come through a ReceiveChannel instead, so each event is
 * taken by a single receiver rather than replayed. Because StateFlow offers no setter, changes
 * travel outward only through the function-typed properties, such as scroll, find-on-page,
 * annotation and highlight-popup updates. The study plan and Come Follow Me overlays carry their
 * own nested UI state objects.
 */
package unnamed

import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldssa.shared.model.db.content.topic.Topic
import org.valnoria.ldssa.shared.model.db.userdata.studyplanitem.StudyPlanItem
import org.valnoria.ldssa.shared.model.domain.SubitemId
import org.valnoria.ldssa.shared.model.webview.InlineVideoDto
import org.valnoria.ldssa.shared.model.webview.StudyPlanCalloutDataDto
import org.valnoria.ldssa.shared.model.webview.WebAnnotationDataDto
import org.valnoria.ldssa.shared.model.webview.WebTouchDto
import org.valnoria.ldssa.ux.content.item.web.ComeFollowMeOverlayUiState
import org.valnoria.ldssa.ux.content.item.web.FindOnPageData
import org.valnoria.ldssa.ux.content.item.web.HighlightPopupData
import org.valnoria.ldssa.ux.content.item.web.SearchMatchesData
import org.valnoria.ldssa.ux.content.item.web.SelectedAnnotationData
import org.valnoria.ldssa.ux.content.item.web.StudyPlanOverlayUiState

/**
 * As a data class, its equality and copy cover every property, including the lambdas. Lambdas
 * compare by reference, so two instances built with freshly created lambdas are never equal even
 * when all the flows match. Several flows are star-projected or typed Any, so readers get Any?
 * values and must cast them themselves. markParagraphAidsFlow is nullable while
 * studyParagraphAidsFlow is not, so on the first, null and an empty list are separate states.
 * onShowFindOnPageItemCountData and onLinkClick take positional arguments whose order callers must
 * keep.
 */
public data class ContentViewerUiState(
    val dialogUiStateFlow: StateFlow<Any?>,
    val webViewEventChannel: ReceiveChannel<*>,
    val scrollToParagraphAidFlow: StateFlow<*>,
    val scrollToPositionFlow: StateFlow<Int>,
    val markParagraphAidsFlow: StateFlow<List<String>?>,
    val findOnPageTextFlow: StateFlow<String?>,
    val studyParagraphAidsFlow: StateFlow<List<String>>,
    val totalMarkCountFlow: StateFlow<Int>,
    val markCurrentPositionFlow: StateFlow<Int>,
    val titleFlow: StateFlow<String?>,
    val itemUriFlow: StateFlow<String?>,
    val subitemUriFlow: StateFlow<String?>,
    val categoryNameFlow: StateFlow<String?>,
    val languageNameInEnglishFlow: StateFlow<String?>,
    val contentDocVersionFlow: StateFlow<Int>,
    val selectModeFlow: StateFlow<Boolean>,
    val scrolledToRequestedPositionFlow: StateFlow<Boolean>,
    val showSearchMatchesLayoutFlow: StateFlow<SearchMatchesData?>,
    val currentScrollPositionFlow: StateFlow<Int>,
    val selectedAnnotationDataFlow: StateFlow<SelectedAnnotationData?>,
    val annotationsFlow: StateFlow<List<*>>,
    val highlightPopupVisibleFlow: StateFlow<HighlightPopupData>,
    val pagingEnabledFlow: StateFlow<Boolean>,
    val associatedContentMarginDataFlow: StateFlow<List<Any>>,
    val markTextPositionFlow: StateFlow<String>,
    val contentViewerDataFlow: StateFlow<*>,
    val contentDisplaySettingsFlow: StateFlow<*>,
    val topVisibleParagraphAidDataFlow: StateFlow<Any?>,
    val findOnPageDataFlow: StateFlow<FindOnPageData>,
    val studyPlanOverlayUiState: StudyPlanOverlayUiState,
    val comeFollowMeOverlayUiState: ComeFollowMeOverlayUiState,
    val onWebViewSingleClick: (WebTouchDto) -> Unit,
    val onWebViewLongClick: (WebTouchDto) -> Unit,
    val onWebSelectionChangeDataReceived: (WebAnnotationDataDto) -> Unit,
    val onWebViewHighlightUpdate: (WebAnnotationDataDto) -> Unit,
    val onWebViewDoubleClick: () -> Unit,
    val onStudyPlanOverlayPositionReported: (Float) -> Unit,
    val onLinkClick: (WebTouchDto, Boolean) -> Unit,
    val endSelectMode: () -> Unit,
    val updateSearchMatchPositionText: () -> Unit,
    val dismissDialog: () -> Unit,
    val onSearchMatchesCloseButtonClick: () -> Unit,
    val onSearchMatchesPrevClick: () -> Unit,
    val onSearchMatchesNextClick: () -> Unit,
    val onVideoElementInfoReceived: (List<InlineVideoDto>) -> Unit,
    val setHighlightPopupVisible: (HighlightPopupData) -> Unit,
    val setSelectedAnnotationData: (SelectedAnnotationData?) -> Unit,
    val showFindOnPage: () -> Unit,
    val closeFindOnPage: () -> Unit,
    val onFindOnPageTextChanged: (String?) -> Unit,
    val enablePaging: () -> Unit,
    val onShowFindOnPageItemCountData: (Int, Int) -> Unit,
    val showFindOnPageFlow: StateFlow<Boolean>,
    val isSystemInDarkTheme: (Boolean) -> Unit,
    val setTopVisibleParagraphAidData: (Any?) -> Unit,
    val setFindOnPageData: (FindOnPageData) -> Unit,
    val setCurrentScrollPosition: (Int) -> Unit,
    val setAssociatedContentMarginData: (List<Any>) -> Unit,
    val setSelectedSubitemId: (SubitemId?) -> Unit,
    val hideHighlightPopup: () -> Unit,
    val showTopicsDirectory: (Topic) -> Unit,
    val onStudyPlanCalloutDataReported: (StudyPlanCalloutDataDto) -> Unit,
    val displayStudyPlan: (StudyPlanItem) -> Unit,
)

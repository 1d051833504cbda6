package unnamed

import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldssa.ux.content.item.web.ComeFollowMeOverlayUiState
import org.valnoria.ldssa.ux.content.item.web.StudyPlanOverlayUiState

/**
 * Bundles the viewer's read-only state and its callbacks into one value. Data-class equality
 * compares the flow, channel and lambda references, not the values they currently hold, so two
 * instances are equal only when they share those same objects. Each StateFlow keeps its latest
 * value for every collector and skips an update equal to the current one. The ReceiveChannel
 * instead hands each event to a single receiver, so only one collector should read it. Flows typed
 * with * give their values as Any?, so readers must cast them.
 */
public data class ContentViewerUiState(
    val dialogUiStateFlow: StateFlow<*>,
    val webViewEventChannel: ReceiveChannel<*>,
    val scrollToParagraphAidFlow: StateFlow<*>,
    val scrollToPositionFlow: StateFlow<*>,
    val markParagraphAidsFlow: StateFlow<List<String>>,
    val findOnPageTextFlow: StateFlow<String?>,
    val studyParagraphAidsFlow: StateFlow<List<String>>,
    val totalMarkCountFlow: StateFlow<Int>,
    val markCurrentPositionFlow: StateFlow<Int>,
    val titleFlow: StateFlow<String?>,
    val itemUriFlow: StateFlow<String?>,
    val subitemUriFlow: StateFlow<String?>,
    val categoryNameFlow: StateFlow<String?>,
    val languageNameInEnglishFlow: StateFlow<String?>,
    val contentDocVersionFlow: StateFlow<String?>,
    val selectModeFlow: StateFlow<*>,
    val scrolledToRequestedPositionFlow: StateFlow<Boolean>,
    val showSearchMatchesLayoutFlow: StateFlow<Boolean>,
    val currentScrollPositionFlow: StateFlow<Int>,
    val selectedAnnotationDataFlow: StateFlow<*>,
    val annotationsFlow: StateFlow<List<*>>,
    val highlightPopupVisibleFlow: StateFlow<Boolean>,
    val pagingEnabledFlow: StateFlow<Boolean>,
    val associatedContentMarginDataFlow: StateFlow<*>,
    val markTextPositionFlow: StateFlow<*>,
    val contentViewerDataFlow: StateFlow<*>,
    val contentDisplaySettingsFlow: StateFlow<*>,
    val topVisibleParagraphAidDataFlow: StateFlow<*>,
    val findOnPageDataFlow: StateFlow<*>,
    val studyPlanOverlayUiState: StudyPlanOverlayUiState,
    val comeFollowMeOverlayUiState: ComeFollowMeOverlayUiState,
    val deleteAnnotation: (String) -> Unit,
    val setPagingEnabled: (Boolean) -> Unit,
    val setHighlightPopupVisible: (Boolean) -> Unit,
    val setStudyParagraphAids: (List<String>) -> Unit,
    val setScrolledToRequestedPosition: (Boolean) -> Unit,
    val loadAssociatedContentMarginData: () -> Unit,
    val showSearchOffsetMatches: (String, String) -> Unit,
    val onSearchMatchesCloseButtonClick: () -> Unit,
    val onSearchMatchesPrevClick: () -> Unit,
    val onSearchMatchesNextClick: () -> Unit,
    val setTotalMarkCount: (Int) -> Unit,
    val setMarkCurrentPosition: (Int) -> Unit,
    val updateSearchMatchPositionText: () -> Unit,
    val setFindOnPageData: (Any?) -> Unit,
    val setFindOnPageText: (String?) -> Unit,
    val onFindOnPageRequested: (Boolean) -> Unit,
    val onFindOnPageNextClick: () -> Unit,
    val onFindOnPagePrevClick: () -> Unit,
    val onFindOnPageTextChanged: (String) -> Unit,
    val closeFindOnPage: () -> Unit,
    val onShowFindOnPageItemCountData: (Int, Int) -> Unit,
    val showFindOnPageFlow: StateFlow<Boolean>,
    val displayStudyPlan: (String) -> Unit,
    val onStudyPlanOverlayPositionReported: (Int) -> Unit,
    val onStudyPlanCalloutDataReported: (String) -> Unit,
    val setSelectedSubitemId: (String) -> Unit,
    val showTopicsDirectory: (String) -> Unit,
    val isSystemInDarkTheme: (Boolean) -> Unit,
    val onWebViewDoubleClick: () -> Unit,
)

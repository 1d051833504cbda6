/*
 * Gathers everything the content item screen needs into one immutable value: observable state goes
 * in as flows and user actions come back out through function-typed properties. A composable reads
 * the current values by collecting the flows and reports taps, scrolls, tab switches and option
 * changes by invoking the lambdas, so it never touches the producer of the state directly. Most
 * flows are read-only `StateFlow`s. Only `dialogUiStateFlow` and `printPdfFileFlow` are mutable,
 * so those two are the ones a consumer can write back into, for example to set or clear a dialog.
 */
package org.valnoria.ldssa.ux.content.item

import androidx.media3.common.MediaItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import okio.Path
import org.valnoria.ldssa.shared.model.datastore.ContentDisplayOptionsExtraSettings
import org.valnoria.ldssa.shared.model.datastore.MusicXmlDisplayOptionsSettings
import org.valnoria.ldssa.shared.model.datastore.PdfDisplayOptionsSettings
import org.valnoria.ldssa.shared.model.domain.type.media.SheetMusicDisplayType
import org.valnoria.ldssa.shared.model.db.userdata.studyplanitem.StudyPlanItem
import org.valnoria.ldssa.shared.model.domain.AnnotationId
import org.valnoria.ldssa.shared.model.domain.ParagraphAid
import org.valnoria.ldssa.shared.model.domain.ScreenId
import org.valnoria.ldssa.shared.model.domain.SubitemId
import org.valnoria.ldssa.shared.model.domain.content.ContentMusicXmlDisplayOptionsData
import org.valnoria.ldssa.shared.model.domain.content.ContentPagerData
import org.valnoria.ldssa.shared.model.domain.content.ContentPdfDisplayOptionsData
import org.valnoria.ldssa.shared.model.domain.content.ContentTextDisplayOptionsData
import org.valnoria.ldssa.shared.model.domain.content.sidebar.RelatedContent
import org.valnoria.ldssa.ui.activity.NavBarInfo
import org.valnoria.ldssa.ux.content.item.sidebar.SidebarDrawerUiState
import org.valnoria.mobile.ui.compose.flow.MutableEventStateFlow
import org.valnoria.mobile.ui.compose.material3.appbar.AppBarMenuItem
import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState

/**
 * Because this is a data class, the generated `equals`, `hashCode` and `copy` work on the flow
 * objects and lambda instances themselves, not on the values the flows currently hold. Two
 * instances that wrap the same flows compare equal even after those flows emit. `initialSubitemId`
 * is the one plain value: it is fixed when the instance is built and does not follow later
 * selection, which `selectedSubitemIdFlow` reports. `StateFlow` drops emissions equal to its
 * current value, so `refreshPagerItemsFlow` can only signal by moving between null and `Unit`. The
 * same holds for every Boolean flow here: repeating a value emits nothing.
 */
data class ContentUiState(
    val dialogUiStateFlow: MutableStateFlow<DialogUiState<*>?>,
    val navBarInfoFlow: StateFlow<NavBarInfo?>,
    val appBarMenuItems: List<AppBarMenuItem>,
    val currentScrollPositionFlow: StateFlow<Int>,
    val pagingEnabledFlow: StateFlow<Boolean>,
    val findOnPageRequestedFlow: StateFlow<SubitemId?>,
    val openDisplayOptionsFlow: StateFlow<OpenDisplayOptionsData>,
    val sidebarOpenCloseStatusFlow: StateFlow<Boolean>,
    val contentDisplayOptionsFlow: StateFlow<ContentTextDisplayOptionsData?>,
    val contentDisplayOptionsExtraFlow: StateFlow<ContentDisplayOptionsExtraSettings?>,
    val contentMusicXmlDisplayOptionsFlow: StateFlow<MusicXmlDisplayOptionsSettings?>,
    val contentPdfDisplayOptionsFlow: StateFlow<PdfDisplayOptionsSettings?>,
    val isFullscreenFlow: StateFlow<Boolean>,
    val sidebarScreenEventFlow: StateFlow<SidebarDrawerUiState?>,
    val printPdfFileFlow: MutableEventStateFlow<Path?>,
    val relatedContentAnnotationsFilterEnabledFlow: StateFlow<Boolean>,
    val relatedContentFootnotesFilterEnabledFlow: StateFlow<Boolean>,
    val relatedContentVideosFilterEnabledFlow: StateFlow<Boolean>,
    val relatedContentImagesFilterEnabledFlow: StateFlow<Boolean>,
    val relatedContentPublicationsFilterEnabledFlow: StateFlow<Boolean>,
    val showSheetMusicTabFlow: StateFlow<Boolean>,
    val contentPagerDataFlow: StateFlow<ContentPagerData?>,
    val mediaFabStateFlow: StateFlow<MediaFabState>,
    val searchAssistantFabStateFlow: StateFlow<ContentViewModel.SearchAssistantFabState>,
    val selectedSubitemIdFlow: StateFlow<SubitemId?>,
    val currentMediaItemFlow: StateFlow<MediaItem?>,
    val refreshPagerItemsFlow: StateFlow<Unit?>,
    val sheetMusicDisplayTypeFlow: StateFlow<SheetMusicDisplayType?>,
    val currentStudyPlanItemFlow: StateFlow<StudyPlanItem?>,
    val accompanistFabVisibleFlow: StateFlow<Boolean>,
    val isScrollingUpFlow: StateFlow<Boolean>,
    val initialSubitemId: SubitemId?,
    val sidebarOpenWhenPinnedFlow: StateFlow<Boolean>,
    val verticalRelatedContentEnabledDevSettingFlow: StateFlow<Boolean>,
    val updateScrollPosition: (subitemId: SubitemId, scrollPosition: Int) -> Unit,
    val closeDisplayOptions: () -> Unit,
    val onContentDisplayOptionChanged: (newOptions: ContentTextDisplayOptionsData) -> Unit,
    val onContentDisplayOptionExtraChanged: (newOptions: ContentDisplayOptionsExtraSettings) -> Unit,
    val onMusicXmlContentDisplayOptionChanged: (newOptions: ContentMusicXmlDisplayOptionsData) -> Unit,
    val onPdfContentDisplayOptionChanged: (newOptions: ContentPdfDisplayOptionsData) -> Unit,
    val onRelatedContentFiltersClick: () -> Unit,
    val closeFindOnPage: () -> Unit,
    val onTopVisibleParagraphAidChanged: (topVisibleParagraphAid: ParagraphAid?) -> Unit,
    val setSelectedSubitemId: (subitemId: SubitemId) -> Unit,
    val saveScreenState: (screenId: ScreenId) -> Unit,
    val toggleFullscreen: () -> Unit,
    val onSheetMusicTabSelected: () -> Unit,
    val onLyricsTabSelected: () -> Unit,
    val onMediaFabClick: () -> Unit,
    val onSearchAssistantFabClick: () -> Unit,
    val showRelatedContent: (relatedContentList: List<RelatedContent>) -> Unit,
    val onAnnotationMarginIndicatorClick: (annotationId: AnnotationId) -> Unit,
    val onAssociatedImageMarginIndicatorClick: (associatedImage: RelatedContent.AssociatedImage) -> Unit,
    val onAssociatedTextMarginIndicatorClick: (associatedText: RelatedContent.AssociatedText) -> Unit,
    val onAssociatedVideoMarginIndicatorClick: (associatedVideo: RelatedContent.AssociatedVideo) -> Unit,
    val onRefClick: (ref: String?) -> Unit,
    val updateLastPagePosition: (position: Int) -> Unit,
    val onContentSheetMusicDisplayTypeClick: (displayType: SheetMusicDisplayType) -> Unit,
    val onSidebarClosed: () -> Unit,
    val showFab: (show: Boolean) -> Unit,

    val onLinkClick: (uri: String, title: String) -> Unit,
    val onShowUri: (uri: String) -> Unit,
    val onAccompanistModeClick: () -> Unit,
    val onNavigateBack: () -> Unit,

    val showSearchMatchesLayout: (subitemId: SubitemId, visible: Boolean) -> Unit,
    val loadRelatedContentInSidebar: () -> Unit,
    val onHighlightPopupVisibleChange: (Boolean) -> Unit,
)

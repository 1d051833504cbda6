package org.valnoria.ldssa.ux.content.item

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldssa.shared.model.domain.SubitemId
import org.valnoria.mobile.ui.compose.flow.MutableEventStateFlow

/**
 * Screen state for a content item, passed as a single value: read-only StateFlows carry what the
 * UI shows, and the function properties carry what the UI reports back. Only dialogUiStateFlow and
 * printPdfFileFlow are mutable flows, so these two are the ones the UI side can write to directly.
 * Everything else changes only through the callbacks. initialSubitemId is a plain value rather
 * than a flow, so it is fixed when the instance is built and later selection changes arrive
 * through selectedSubitemIdFlow. Because this is a data class, equals compares every flow and
 * lambda by reference, so two instances built from fresh lambdas are never equal. copy() is
 * shallow, and a copied instance shares the same flow objects with the original.
 */
data class ContentUiState(
    val dialogUiStateFlow: MutableStateFlow<DialogUiState?>,
    val navBarInfoFlow: StateFlow<NavBarInfo?>,
    val appBarMenuItems: List<AppBarMenuItem>,
    val currentScrollPositionFlow: StateFlow<ScrollPosition?>,
    val pagingEnabledFlow: StateFlow<Boolean>,
    val findOnPageRequestedFlow: StateFlow<Boolean>,
    val openDisplayOptionsFlow: StateFlow<Boolean>,
    val sidebarOpenCloseStatusFlow: StateFlow<Boolean?>,
    val contentDisplayOptionsFlow: StateFlow<ContentDisplayOptions?>,
    val contentDisplayOptionsExtraFlow: StateFlow<ContentDisplayOptionsExtra?>,
    val contentMusicXmlDisplayOptionsFlow: StateFlow<ContentMusicXmlDisplayOptions?>,
    val contentPdfDisplayOptionsFlow: StateFlow<ContentPdfDisplayOptions?>,
    val isFullscreenFlow: StateFlow<Boolean>,
    val sidebarScreenEventFlow: StateFlow<SidebarScreenEvent?>,
    val printPdfFileFlow: MutableEventStateFlow<PlatformFile?>,
    val relatedContentAnnotationsFilterEnabledFlow: StateFlow<Boolean>,
    val relatedContentFootnotesFilterEnabledFlow: StateFlow<Boolean>,
    val relatedContentVideosFilterEnabledFlow: StateFlow<Boolean>,
    val relatedContentImagesFilterEnabledFlow: StateFlow<Boolean>,
    val relatedContentPublicationsFilterEnabledFlow: StateFlow<Boolean>,
    val showSheetMusicTabFlow: StateFlow<Boolean>,
    val contentPagerDataFlow: StateFlow<ContentPagerData?>,
    val mediaFabStateFlow: StateFlow<MediaFabState>,
    val searchAssistantFabStateFlow: StateFlow<SearchAssistantFabState?>,
    val selectedSubitemIdFlow: StateFlow<SubitemId?>,
    val currentMediaItemFlow: StateFlow<MediaItem?>,
    val refreshPagerItemsFlow: StateFlow<Unit?>,
    val sheetMusicDisplayTypeFlow: StateFlow<SheetMusicDisplayType?>,
    val currentStudyPlanItemFlow: StateFlow<StudyPlanSubitem?>,
    val accompanistFabVisibleFlow: StateFlow<Boolean?>,
    val isScrollingUpFlow: StateFlow<Boolean>,
    val initialSubitemId: SubitemId?,
    val sidebarOpenWhenPinnedFlow: StateFlow<Boolean>,
    val verticalRelatedContentEnabledDevSettingFlow: StateFlow<Boolean>,
    val updateScrollPosition: (contentId: ContentId, scrollPosition: ContentScrollPosition) -> Unit,
    val closeDisplayOptions: () -> Unit,
    val onContentDisplayOptionChanged: (newOptions: ContentDisplayOptions) -> Unit,
    val onContentDisplayOptionExtraChanged: (newOptions: ContentDisplayOptionsExtra) -> Unit,
    val onMusicXmlContentDisplayOptionChanged: (newOptions: ContentMusicXmlDisplayOptions) -> Unit,
    val onPdfContentDisplayOptionChanged: (newOptions: ContentPdfDisplayOptions) -> Unit,
    val onRelatedContentFiltersClick: () -> Unit,
    val closeFindOnPage: () -> Unit,
    val onTopVisibleParagraphAidChanged: (topVisibleParagraphAid: ParagraphAid?) -> Unit,
    val setSelectedSubitemId: (subitemId: SubitemId?) -> Unit,
    val saveScreenState: (screenState: ScreenState?) -> Unit,
    val toggleFullscreen: () -> Unit,
    val onSheetMusicTabSelected: () -> Unit,
    val onLyricsTabSelected: () -> Unit,
    val onMediaFabClick: () -> Unit,
    val onSearchAssistantFabClick: () -> Unit,
    val showRelatedContent: (annotation: RelatedContentInfo?) -> Unit,
    val onAnnotationMarginIndicatorClick: (annotationIds: List<AnnotationId>) -> Unit,
    val onAssociatedImageMarginIndicatorClick: (images: List<ImageRef>?, imageRef: ImageRef?, initialPosition: RpcResolver.Position?) -> Unit,
    val onAssociatedTextMarginIndicatorClick: (publications: List<AssociatedPublication>?, title: LocalizedString?, contentId: ContentId?, initialPosition: RpcResolver.Position?) -> Unit,
    val onAssociatedVideoMarginIndicatorClick: (videos: List<VideoRef>?, videoRef: VideoRef?, initialPosition: RpcResolver.Position?) -> Unit,
    val onRefClick: (ref: String?) -> Unit,
    val updateLastPagePosition: (initialPosition: RpcResolver.Position?) -> Unit,
    val onContentSheetMusicDisplayTypeClick: (displayType: SheetMusicDisplayType) -> Unit,
    val onSidebarClosed: () -> Unit,
    val showFab: (show: Boolean) -> Unit,

    val onLinkClick: (libraryType: LibraryType, linkRef: String?) -> Unit,
    val onShowUri: (uri: String) -> Unit,
    val onAccompanistModeClick: () -> Unit,
    val onNavigateBack: () -> Unit,

    val showSearchMatchesLayout: (tableLayout: RpcResolver.TableLayout?) -> Unit,
    val loadRelatedContentInSidebar: () -> Unit,
    val onHighlightPopupVisibleChange: (Boolean) -> Unit,
)

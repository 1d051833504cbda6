package org.valnoria.ldssa.ux.content.item

import org.valnoria.ldssa.shared.model.db.content.relatedcontentitem.RelatedContentItem
import org.valnoria.ldssa.shared.model.domain.AnnotationId
import org.valnoria.ldssa.shared.model.domain.ParagraphAid
import org.valnoria.ldssa.shared.model.domain.SubitemId
import org.valnoria.ldssa.shared.model.domain.content.sidebar.RelatedContent
import org.valnoria.mobile.navigation.NavAction

/**
 * Holds the sidebar's click and navigation handlers, in the order ContentViewModel passes them.
 */
data class ContentSidebarUiState(
    val onSidebarUriContentClick: (uri: String, title: String) -> Unit,
    val openExistingAnnotationUiState: (annotationId: AnnotationId) -> Unit,
    val onAssociatedImageClick: (associatedImage: RelatedContent.AssociatedImage) -> Unit,
    val onAssociatedVideoClick: (associatedVideo: RelatedContent.AssociatedVideo) -> Unit,
    val onSubitemClick: (subitemId: SubitemId, title: String?) -> Unit,
    val onRelatedContentItemClick: (relatedContentItem: RelatedContentItem) -> Unit,
    val onRelatedContentListClick: (relatedContentList: List<RelatedContent>) -> Unit,
    val onRelatedContentFiltersClick: () -> Unit,
    val onCloseClick: () -> Unit,
    val onSidebarBackClick: () -> Unit,
    val onAssociatedTextClick: (associatedText: RelatedContent.AssociatedText) -> Unit,
    val onEditNoteClick: (annotationId: AnnotationId) -> Unit,
    val setSidebarOpen: (opened: Boolean) -> Unit,
    val onNavigate: (navAction: NavAction) -> Unit,
    val onSubitemScrollPositionChange: (subitemId: SubitemId, scrollPosition: Int) -> Unit,
    val onTopVisibleParagraphAidChanged: (topVisibleParagraphAid: ParagraphAid?) -> Unit,
    val setLandscapeMode: (Boolean) -> Unit,
    val openSidebar: () -> Unit,
    val showFab: (show: Boolean) -> Unit,
)

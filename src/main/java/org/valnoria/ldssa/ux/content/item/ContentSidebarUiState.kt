package org.valnoria.ldssa.ux.content.item

import android.net.Uri

/**
 * Holds the sidebar's click and navigation handlers. onNoteClick is the only nullable handler, so
 * callers must null-check it before invoking. The link and tag handlers must also accept a null
 * BookmarkKey.
 */
data class ContentSidebarUiState(
    val onRelatedContentItemClick: (ContentKey, ContentKey) -> Unit,
    val onAssociatedTextClick: (ContentKey) -> Unit,
    val onAssociatedVideoClick: (ContentKey) -> Unit,
    val onAssociatedImageClick: (ContentKey) -> Unit,
    val onUriContentItemClick: (uri: Uri, landmarkKey: ContentKey) -> Unit,
    val onEditAnnotationClick: (annotationId: AnnotationId) -> Unit,
    val onAddToNotebookClick: (annotationId: AnnotationId) -> Unit,
    val onSidebarBackClick: () -> Unit,
    val onNavigationBack: () -> Unit,
    val onRelatedContentFiltersClick: () -> Unit,
    val onNoteClick: ((BookmarkKey) -> Unit)?,
    val onLinkContentClick: (BookmarkKey?) -> Unit,
    val onLinkButtonClick: (BookmarkKey?) -> Unit,
    val onTagChipClick: (name: String) -> Unit,
    val onRemoveTagClick: (name: String, bookmarkKey: BookmarkKey?) -> Unit,
    val onAddTagClick: (bookmarkKey: BookmarkKey?) -> Unit,
    val onFolderChipClick: (folderInfo: FolderInfo) -> Unit,
    val onDevSidebarPreviewOptionsClick: () -> Unit,
    val setLandscapeMode: (Boolean) -> Unit
)

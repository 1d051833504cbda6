package org.valnoria.ldssa.ux.content.item.sidebar

/**
 * Keeps the related rows and the isFullRelatedContent flag together.
 */
data class RelatedContentListData(
    val isFullRelatedContent: Boolean,
    val relatedContentList: List<RelatedRowData>,
)

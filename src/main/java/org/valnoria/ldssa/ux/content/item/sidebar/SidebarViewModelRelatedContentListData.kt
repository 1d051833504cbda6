/*
 * Pairs a related content list with a flag.
 */
package org.valnoria.ldssa.ux.content.item.sidebar

import org.valnoria.ldssa.model.domain.content.RelatedContent

/**
 * Equality covers both the list and isFullRelatedContent.
 */
data class SidebarViewModelRelatedContentListData(
    val relatedContentList: List<RelatedContent>,
    val isFullRelatedContent: Boolean
)

/*
 * Pairs a RelatedContent list with the isFullRelatedContent flag as one value.
 */
package org.valnoria.ldssa.ux.content.item.sidebar

import org.valnoria.ldssa.shared.model.domain.content.sidebar.RelatedContent

data class RelatedContentListData(
    val relatedContentList: List<RelatedContent>,
    val isFullRelatedContent: Boolean,
)

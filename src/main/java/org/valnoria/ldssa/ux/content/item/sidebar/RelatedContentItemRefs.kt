/*
 * Returns the loaded refs of a related content item, or null when either the item or the current
 * sidebar screen type is null, so nothing is loaded unless both are set.
 */
package org.valnoria.ldssa.ux.content.item.sidebar

import org.valnoria.ldssa.model.db.content.relatedcontentitem.RelatedContentItem
import org.valnoria.ldssa.model.domain.inlinevalue.SubitemId

private suspend fun SidebarViewModel.relatedContentItemRefs(
    subitemId: SubitemId,
    relatedContentItem: RelatedContentItem?,
    currentSidebarScreenType: SidebarViewModel.SidebarScreenType?,
) = if (relatedContentItem != null && currentSidebarScreenType != null) {
    loadRelatedContentItemRefs(relatedContentItem)
} else {
    null
}

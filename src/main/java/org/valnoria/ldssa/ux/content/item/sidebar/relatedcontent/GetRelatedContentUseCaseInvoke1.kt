/*
 * Wraps a related-content list unchanged as RelatedContentListData with the flag false, as a
 * reusable function value.
 */
package org.valnoria.ldssa.ux.content.item.sidebar.relatedcontent

import org.valnoria.ldssa.ux.content.item.sidebar.SidebarViewModel.RelatedContentListData

internal class GetRelatedContentUseCaseInvoke1() : (List<RelatedContentListItem>) -> RelatedContentListData {
    override operator fun invoke(initialList: List<RelatedContentListItem>): RelatedContentListData {
        return RelatedContentListData(initialList, false)
    }
}

/*
 * Shows a related content item in the sidebar by ref id, clearing closeOnBackFlow before it sets
 * the id and the screen type.
 */
package org.valnoria.ldssa.ux.content.item.sidebar

private fun SidebarViewModel.onRelatedContentItemClick(refId: String) {
    closeOnBackFlow.value = false
    refIdFlow.value = refId
    currentSidebarScreenTypeFlow.value = SidebarViewModel.SidebarScreenType.RELATED_CONTENT_ITEM
}

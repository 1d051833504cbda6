/*
 * Bundles the inputs that pick the related content item shown.
 */
package org.valnoria.ldssa.ux.content.item.sidebar

import org.valnoria.ldssa.model.domain.inlinevalue.SubitemId

/**
 * currentSidebarScreen may be null.
 */
data class SidebarViewModelRelatedContentItemObservableData(
    val subitemId: SubitemId,
    val currentSidebarScreen: SidebarViewModel.SidebarScreenType?,
    val refId: String
)

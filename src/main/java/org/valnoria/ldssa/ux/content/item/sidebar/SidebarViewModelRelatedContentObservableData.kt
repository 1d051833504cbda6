/*
 * Groups a subitem, the current screen and its highlights into one comparable value.
 */
package org.valnoria.ldssa.ux.content.item.sidebar

import org.valnoria.ldssa.model.db.userdata.highlight.Highlight
import org.valnoria.ldssa.model.domain.inlinevalue.SubitemId

/**
 * currentSidebarScreen is nullable. highlightList may be empty.
 */
data class SidebarViewModelRelatedContentObservableData(
    val subitemId: SubitemId,
    val currentSidebarScreen: SidebarViewModel.SidebarScreenType?,
    val highlightList: List<Highlight>
)

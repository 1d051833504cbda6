/*
 * Highlight popup state, hidden by default, with optional selection mode data.
 */
package org.valnoria.ldssa.ux.content.item.web

data class HighlightPopupData(
    val visible: Boolean = false,
    val selectionModeData: SelectionModeData? = null,
)

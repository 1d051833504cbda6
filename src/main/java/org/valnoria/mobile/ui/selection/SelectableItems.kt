/*
 * Pairs a list of selectable entries with how many of them are selected.
 */
package org.valnoria.mobile.ui.selection

data class SelectableItems<T>(
    val items: List<SelectableItem<T>>,
    val selectedCount: Int
)

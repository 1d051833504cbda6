package org.valnoria.mobile.ui.selection

/**
 * Pairs an item with whether it is selected, compared by value.
 */
data class SelectableItem<T>(
    val item: T,
    val selected: Boolean
)

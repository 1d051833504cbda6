/*
 * Holds selectable items together with how many of them are selected.
 */
package org.valnoria.ldssa.model

data class SelectableItems<T>(
    val items: List<SelectableItem<T>>,
    val selectedCount: Int
)

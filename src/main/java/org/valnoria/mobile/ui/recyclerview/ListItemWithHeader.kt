package org.valnoria.mobile.ui.recyclerview

/**
 * A row of a list with section headers: an [item] row (type 1) or a [header] row (type 2).
 */
data class ListItemWithHeader<out T, out H>(
    val item: T? = null,
    val header: H? = null,
    val type: Int = TYPE_ITEM,
) {
    companion object {
        const val TYPE_ITEM = 1
        const val TYPE_HEADER = 2
    }
}

package org.valnoria.mobile.ui.recyclerview

/**
 * An adapter whose rows the user can drag to new places (see setupDragDrop).
 */
interface MoveableItemAdapter {
    /** Moves the row at [originalPosition] to [endPosition]. */
    fun move(originalPosition: Int, endPosition: Int)
}

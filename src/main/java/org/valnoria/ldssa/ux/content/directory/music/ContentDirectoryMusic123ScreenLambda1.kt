/*
 * Single callback class that passes a value to one of three handlers on a
 * ContentDirectoryMusicUiState, chosen by classId.
 */
package org.valnoria.ldssa.ux.content.directory.music

import org.valnoria.ldssa.shared.model.db.content.navcollection.ContentDirectoryItem
import org.valnoria.ldssa.util.ScrollPosition

class ContentDirectoryMusic123ScreenLambda1(
    private val state: ContentDirectoryMusicUiState,
    private val classId: Int,
) : Function1<Any?, Unit> {
    /**
     * The cast is unchecked, so a value of another type, or null, makes the cast throw.
     */
    override fun invoke(value: Any?) {
        // classId modulo 3 picks the handler: 0 sets filter text, 1 is an item click, 2 is a
        // scroll position change. For example, 7 gives onItemClick, and any id above 10 or below 0
        // gives onScrollPositionChanged.
        when (classId) {
            0 -> state.setFilterText(value as String)
            1 -> state.onItemClick(value as ContentDirectoryItem)
            2 -> state.onScrollPositionChanged(value as ScrollPosition)
            3 -> state.setFilterText(value as String)
            4 -> state.onItemClick(value as ContentDirectoryItem)
            5 -> state.onScrollPositionChanged(value as ScrollPosition)
            6 -> state.setFilterText(value as String)
            7 -> state.onItemClick(value as ContentDirectoryItem)
            8 -> state.onScrollPositionChanged(value as ScrollPosition)
            9 -> state.setFilterText(value as String)
            10 -> state.onItemClick(value as ContentDirectoryItem)
            else -> state.onScrollPositionChanged(value as ScrollPosition)
        }
    }
}

/*
 * Adapts one untyped callback onto ContentMusicDirectoryUiState, forwarding filter text, item
 * clicks or scroll positions depending on classId.
 */
package org.valnoria.ldssa.ux.content.directory.music

import org.valnoria.ldssa.model.db.content.navcollection.ContentDirectoryItem
import org.valnoria.ldssa.util.ScrollPosition

// One class serves several callbacks; classId picks which callback this instance forwards to.
internal class ContentMusicDirectory123ContentLambda1(
    private val uiState: ContentMusicDirectoryUiState,
    private val classId: Int
) : Function1<Any?, Unit> {
    operator fun invoke(it: String) {
        uiState.setFilterText(it)
    }

    operator fun invoke(item: ContentDirectoryItem) {
        uiState.onItemClicked(item)
    }

    operator fun invoke(scrollPosition: ScrollPosition) {
        uiState.onScrollPositionChanged(scrollPosition)
    }

    /**
     * Casts the argument to the type classId expects, so a mismatched argument throws
     * ClassCastException.
     */
    override fun invoke(p1: Any?) {
        when (classId) {
            // Any classId not listed in these two branches, such as 2 or 5, is handled as a scroll
            // position.
            0, 3, 6, 9 -> invoke(p1 as String)
            1, 4, 7, 10 -> invoke(p1 as ContentDirectoryItem)
            else -> invoke(p1 as ScrollPosition)
        }
    }

}

/*
 * Wraps the UI state as a function value that passes each clicked directory item to its
 * onItemClick.
 */
package org.valnoria.ldssa.ux.content.directory

import org.valnoria.ldssa.shared.model.db.content.navcollection.ContentDirectoryItem

class ContentDirectoryItemClickHandler(
    private val state: ContentDirectoryItemsUiState
) : (ContentDirectoryItem) -> Unit {
    override fun invoke(item: ContentDirectoryItem) {
        state.onItemClick(item)
    }
}

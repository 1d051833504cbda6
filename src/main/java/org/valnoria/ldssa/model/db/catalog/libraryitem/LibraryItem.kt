/*
 * Places one item at a position within a library section, with an optional title and URI.
 */
package org.valnoria.ldssa.model.db.catalog.libraryitem

import org.valnoria.ldssa.model.domain.inlinevalue.ItemId
import org.valnoria.ldssa.model.domain.inlinevalue.LibraryItemId
import org.valnoria.ldssa.model.domain.inlinevalue.LibrarySectionId

/**
 * Omitting id calls LibraryItemId() anew for each instance.
 */
data class LibraryItem(
    val id: LibraryItemId = LibraryItemId(),
    val librarySectionId: LibrarySectionId,
    val position: Int,
    val title: String? = null,
    val itemId: ItemId,
    val uri: String? = null,
)

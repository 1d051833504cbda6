/*
 * Replaces each incoming bookmark list with a new list built by applying the repository's
 * mapBookmarkViewItems to every item, keeping order.
 */
package org.valnoria.ldssa.model.repository

import kotlinx.coroutines.flow.FlowCollector
import org.valnoria.ldssa.model.db.userdata.bookmark.BookmarkViewItem

class BookmarksInOrderMappingCollector(
    private val downstream: FlowCollector<List<BookmarkViewItem>>,
    private val repository: AnnotationRepository,
) : FlowCollector<List<BookmarkViewItem>> {
    override suspend fun emit(value: List<BookmarkViewItem>) {
        with(repository) {
            // An empty input list yields an empty emitted list.
            downstream.emit(value.map { it.mapBookmarkViewItems() })
        }
    }
}

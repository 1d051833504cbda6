/*
 * Adapts a source flow of bookmark view item lists so each emitted list is transformed by
 * BookmarksInOrderMappingCollector before reaching the caller.
 */
package org.valnoria.ldssa.model.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.valnoria.ldssa.model.db.userdata.bookmark.BookmarkViewItem

class BookmarksInOrderMappedFlow(
    private val source: Flow<List<BookmarkViewItem>>,
    private val repository: AnnotationRepository,
) : Flow<List<BookmarkViewItem>> {
    override suspend fun collect(collector: FlowCollector<List<BookmarkViewItem>>) {
        // Every collection subscribes to the source again with a new wrapper.
        source.collect(BookmarksInOrderMappingCollector(collector, repository))
    }
}

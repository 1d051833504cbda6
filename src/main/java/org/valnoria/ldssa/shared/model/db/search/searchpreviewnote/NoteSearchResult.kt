/*
 * Holds one note search hit with its snippet, modification time and raw match info.
 */
package org.valnoria.ldssa.shared.model.db.search.searchpreviewnote

import kotlin.time.Instant

data class NoteSearchResult(
    val annotationId: String,
    val title: String?,
    var snippet: String?,
    val lastModified: Instant,
    val searchMatchInfo: List<Int>?
) {
    /**
     * Declared in the body, so equals, hashCode, copy and toString ignore it; it starts null.
     */
    var searchMatchInfoCount: Int? = null
}

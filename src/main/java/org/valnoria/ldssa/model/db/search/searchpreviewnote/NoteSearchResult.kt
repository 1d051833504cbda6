/*
 * Holds one note search hit with its snippet and raw match-info blobs; searchMatchInfoCount is
 * left out of Room mapping and stays null until code assigns it.
 */
package org.valnoria.ldssa.model.db.search.searchpreviewnote

import androidx.room.Ignore
import java.time.OffsetDateTime

data class NoteSearchResult(
    val annotationId: String,
    val title: String?,
    var snippet: String? = null,
    val lastModified: OffsetDateTime,
    val searchMatchInfo: List<ByteArray>? = listOf()
) {
    @Ignore
    var searchMatchInfoCount: Int? = null
}

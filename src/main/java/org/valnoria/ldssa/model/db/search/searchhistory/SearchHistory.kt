package org.valnoria.ldssa.model.db.search.searchhistory

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.time.OffsetDateTime

import org.valnoria.ldssa.model.db.types.SearchSuggestionType

/**
 * An id of 0 makes Room assign a new id on insert. lastUpdate defaults to creation time and drives
 * recency ordering.
 */
@Entity
data class SearchHistory(
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0,
    var itemId: String = "",
    var chapterNumber: String = "",
    var verseNumber: String = "",
    var type: SearchSuggestionType = SearchSuggestionType.UNKNOWN,
    var title: String = "",
    var subtitle: String = "",
    var lastUpdate: OffsetDateTime = OffsetDateTime.now(),
)

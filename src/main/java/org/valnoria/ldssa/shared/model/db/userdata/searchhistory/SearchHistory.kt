/*
 * Room entity that records each search text along with the time it was last used.
 */
package org.valnoria.ldssa.shared.model.db.userdata.searchhistory

import androidx.room.Entity
import androidx.room.Index
import kotlin.time.Instant

/**
 * Using searchText as the primary key allows at most one row per distinct search text.
 */
@Entity(
    primaryKeys = [
        "searchText",
    ],
    indices = [
        Index("searchText"),
    ],
)
data class SearchHistory(
    val searchText: String,
    val lastUpdate: Instant,
)

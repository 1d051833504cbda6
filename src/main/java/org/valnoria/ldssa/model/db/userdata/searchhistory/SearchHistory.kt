/*
 * Holds one stored search: the searched text and when it was last updated.
 */
package org.valnoria.ldssa.model.db.userdata.searchhistory

import java.time.OffsetDateTime

data class SearchHistory(
    val searchText: String,
    val lastUpdate: OffsetDateTime
)

/*
 * Declares the Room database for search data, with one DAO for offline search results and one for
 * search content; a subclass supplies both DAOs.
 */
package org.valnoria.ldssa.shared.model.db.search

import androidx.room.RoomDatabase
import org.valnoria.ldssa.shared.model.db.search.offlinesearchresult.OfflineSearchResultDao_Impl
import org.valnoria.ldssa.shared.model.db.search.searchcontent.SearchContentDao_Impl

abstract class SearchDatabase : RoomDatabase() {
    abstract fun offlineSearchResultDao(): OfflineSearchResultDao_Impl
    abstract fun searchContentDao(): SearchContentDao_Impl
}

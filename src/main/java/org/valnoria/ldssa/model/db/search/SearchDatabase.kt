/*
 * Room database for search content that also copies rows from a downloaded database file into its
 * SearchContent table. The merge opens the writable database and hands the source file to
 * mergeDatabase with subitem_content mapped to SearchContent. The callback then inserts joined
 * rows from the source's subitem and nav_item tables, which the SQL reaches under the merge_db
 * schema. The three bound values, in order, fill the itemId, itemTitle and libraryItemTitle
 * columns for every inserted row.
 */
package org.valnoria.ldssa.model.db.search

import androidx.room.RoomDatabase
import co.touchlab.kermit.Logger
import io.ktor.util.mergeDatabase
import java.io.File
import org.valnoria.ldssa.model.db.search.searchcontent.SearchContentDao_Impl
import org.valnoria.ldssa.model.db.search.subitemsearchresult.SubitemSearchResultDao_Impl

abstract class SearchDatabase : RoomDatabase() {
    abstract fun searchContentDao(): SearchContentDao_Impl
    abstract fun subitemSearchResultDao(): SubitemSearchResultDao_Impl

    internal suspend fun mergeDownloadedContentIntoSearchContentTable(
        fromDatabaseFile: File,
        indexAllNavItemPositions: Boolean,
        itemId: String,
        itemTitle: String,
        libraryItemTitle: String,
    ) {
        // The writable database is needed because the callback runs INSERT statements on it.
        val db = openHelper.writableDatabase
        db.mergeDatabase(
            fromDatabaseFile = fromDatabaseFile,
            tableNames = listOf("subitem_content"),
            tableNameMap = mapOf("subitem_content" to "SearchContent"),
            onLog = { _, fromTable, toTable ->
                Logger.d { "Merging database table [$fromTable] -> [$toTable]" }
                if (indexAllNavItemPositions) {
                    // Table names come from the callback and are put into the SQL text because
                    // identifiers cannot be bound; only the three values use placeholders. The
                    // inner joins drop any subitem_content row with no matching subitem or
                    // nav_item. A subitem listed under three nav items gives three selected rows
                    // here.
                    db.execSQL(
                        """
                INSERT OR
                REPLACE INTO $toTable
                SELECT 
                       nav_item.subitem_id AS subitemId,
                       ?                   AS itemId,                   
                       subitem.title       AS title,
                       nav_item.subtitle   AS navItemSubtitle,
                       ?           AS itemTitle,
                       ?    AS libraryItemTitle,
                       content_html        AS html
                FROM $fromTable JOIN merge_db.subitem
                ON merge_db.subitem.id = $fromTable.subitem_id JOIN merge_db.nav_item ON merge_db.nav_item.subitem_id = $fromTable.subitem_id
            """.trimIndent(),
                        arrayOf<Any?>(itemId, itemTitle, libraryItemTitle),
                    )
                } else {
                    // GROUP BY keeps one row per subitem, so the same subitem with three nav items
                    // gives one row; SQLite then takes the nav_item subtitle from one row of the
                    // group. INSERT OR REPLACE overwrites any existing SearchContent row that
                    // conflicts on a unique key.
                    db.execSQL(
                        """
                INSERT OR
                REPLACE INTO $toTable
                SELECT 
                       nav_item.subitem_id AS subitemId,
                       ?                   AS itemId,                   
                       subitem.title       AS title,
                       nav_item.subtitle   AS navItemSubtitle,
                       ?           AS itemTitle,
                       ?    AS libraryItemTitle,
                       content_html        AS html
                FROM $fromTable JOIN merge_db.subitem
                ON merge_db.subitem.id = $fromTable.subitem_id JOIN merge_db.nav_item ON merge_db.nav_item.subitem_id = $fromTable.subitem_id
                GROUP BY merge_db.nav_item.subitem_id
            """.trimIndent(),
                        arrayOf<Any?>(itemId, itemTitle, libraryItemTitle),
                    )
                }
            },
        )
    }
}

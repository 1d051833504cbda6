/*
 * Copies a downloaded item's subitem_content rows into this database's SearchContent table. It
 * takes the writer connection and passes the downloaded database path to mergeDatabase, which
 * exposes that database to the SQL as merge_db. For each mapped table it then runs one INSERT OR
 * REPLACE ... SELECT. That statement joins every content row to its subitem and nav_item rows and
 * adds the item id, the titles and the category ids supplied by the caller.
 * indexAllNavItemPositions decides whether a subitem keeps a row for every nav_item match or only
 * one row.
 */
package org.valnoria.ldssa.shared.model.db.search

import androidx.room.execSQL
import androidx.room.useWriterConnection
import co.touchlab.kermit.Logger
import kotlinx.coroutines.coroutineScope
import okio.FileSystem
import okio.Path
import org.dbtools.room.ext.mergeDatabase
import org.valnoria.ldssa.shared.model.domain.ItemId

@Suppress("unused")
suspend fun SearchDatabase.mergeDownloadedContentIntoSearchContentTable(
    otherDatabasePath: Path,
    indexAllNavItemPositions: Boolean,
    itemId: ItemId,
    itemTitle: String,
    libraryItemTitle: String,
    searchPrimaryCategoryId: Int,
    searchSubCategoryId: Int?,
) {
    // The child scope makes the function return only after the writer work has finished, and any
    // failure is rethrown to the caller.
    coroutineScope {
        // The writer connection is held for the whole merge, so the attached database stays
        // available to both statements' callback.
        useWriterConnection { transactor ->
            transactor.mergeDatabase(
                otherDatabasePath = FileSystem.SYSTEM.canonicalize(otherDatabasePath).toString(),
                sourceTables = listOf("subitem_content"),
                tableMap = mapOf("subitem_content" to "SearchContent"),
            ) { _, sourceTable, targetTable ->
                Logger.d { "Merging database table [$sourceTable] -> [$targetTable]" }

                // titles are inlined as SQL string literals, so single quotes must be doubled
                val escapedItemTitle = itemTitle.replace("'", "''")
                val escapedLibraryItemTitle = libraryItemTitle.replace("'", "''")

                // With the flag set, every join match produces a row. For example, a subitem
                // listed under 3 nav_item rows yields 3 selected rows, and INSERT OR REPLACE
                // settles any key conflicts among them.
                if (indexAllNavItemPositions) {
                    // The integer ids are inlined without quotes. A null searchSubCategoryId is
                    // templated as the text null, which SQLite reads as the NULL literal.
                    transactor.execSQL(
                        """
                        INSERT OR
                        REPLACE INTO $targetTable
                        SELECT 
                               nav_item.subitem_id AS subitemId,
                               '${itemId.value}'           AS itemId,                   
                               subitem.title       AS title,
                               nav_item.subtitle   AS navItemSubtitle,
                               '$escapedItemTitle'           AS itemTitle,
                               '$escapedLibraryItemTitle'    AS libraryItemTitle,
                               $searchPrimaryCategoryId AS searchPrimaryCategoryId,
                               $searchSubCategoryId AS searchSubCategoryId,
                               content_html        AS html
                        FROM $sourceTable JOIN merge_db.subitem
                        ON merge_db.subitem.id = $sourceTable.subitem_id JOIN merge_db.nav_item ON merge_db.nav_item.subitem_id = $sourceTable.subitem_id
                    """.trimIndent()
                    )
                } else {
                    // GROUP BY collapses the matches to one row per subitem. For the ungrouped
                    // columns, such as navItemSubtitle, SQLite takes the values from an arbitrary
                    // row in the group.
                    transactor.execSQL(
                        """
                        INSERT OR
                        REPLACE INTO $targetTable
                        SELECT 
                               nav_item.subitem_id AS subitemId,
                               '${itemId.value}'           AS itemId,                   
                               subitem.title       AS title,
                               nav_item.subtitle   AS navItemSubtitle,
                               '$escapedItemTitle'           AS itemTitle,
                               '$escapedLibraryItemTitle'    AS libraryItemTitle,
                               $searchPrimaryCategoryId AS searchPrimaryCategoryId,
                               $searchSubCategoryId AS searchSubCategoryId,
                               content_html        AS html
                        FROM $sourceTable JOIN merge_db.subitem
                        ON merge_db.subitem.id = $sourceTable.subitem_id JOIN merge_db.nav_item ON merge_db.nav_item.subitem_id = $sourceTable.subitem_id
                        GROUP BY merge_db.nav_item.subitem_id
                    """.trimIndent()
                    )
                }
            }
        }
    }
}

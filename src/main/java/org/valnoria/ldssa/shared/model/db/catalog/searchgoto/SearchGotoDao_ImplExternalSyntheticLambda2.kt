/*
 * When invoked with a connection, runs one of two read queries, chosen by which constructor built
 * the object: the nav section lookup or the navigation trail. Both ids are captured at
 * construction and bound on every call, with a null id bound as SQL NULL. The section lookup
 * yields a NavSectionId or null. The trail query yields a list of NavigationTrailDbItem ordered by
 * level. Each call prepares its own statement and closes it before returning.
 */
package org.valnoria.ldssa.shared.model.db.catalog.searchgoto

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import org.valnoria.ldssa.shared.model.domain.ItemId
import org.valnoria.ldssa.shared.model.domain.NavCollectionId
import org.valnoria.ldssa.shared.model.domain.NavSectionId
import org.valnoria.ldssa.shared.model.domain.navigation.NavigationTrailDbItem

/**
 * Implementing Function1 lets this be passed wherever a block taking a connection is expected. The
 * result is typed Any?, so callers must cast it to NavSectionId? or to the list.
 */
public class SearchGotoDao_ImplExternalSyntheticLambda2 : Function1<SQLiteConnection, Any?> {
    // 0 runs the nav section lookup, 1 runs the navigation trail query
    private val classId: Int
    /**
     * In the section lookup, a null id matches nothing, because = NULL is never true in SQL. In
     * the trail query, a null collection id gives an empty list, while a null item id only leaves
     * each row's itemId null.
     */
    private val navCollectionId: NavCollectionId?
    private val itemId: ItemId?

    constructor(navCollectionId: NavCollectionId?, itemId: ItemId?) {
        this.classId = 0
        this.navCollectionId = navCollectionId
        this.itemId = itemId
    }

    constructor(itemId: ItemId?, navCollectionId: NavCollectionId?) {
        this.classId = 1
        this.itemId = itemId
        this.navCollectionId = navCollectionId
    }

    /**
     * Any classId other than 0 runs the trail query. Only the constructors set it, so it is 0 or
     * 1.
     */
    public override operator fun invoke(p1: SQLiteConnection): Any? = when (classId) {
        0 -> findNavSectionId(p1)
        else -> findNavigationTrail(p1)
    }

    private fun findNavSectionId(_connection: SQLiteConnection): NavSectionId? {
        val _stmt: SQLiteStatement = _connection.prepare("SELECT nav_section_id FROM search_goto WHERE nav_collection_id = ? AND item_id = ?")
        try {
            val _collectionIdValue: Long? = navCollectionId?.value
            if (_collectionIdValue == null) {
                _stmt.bindNull(1)
            } else {
                _stmt.bindLong(1, _collectionIdValue)
            }
            val _itemIdValue: String? = itemId?.value
            if (_itemIdValue == null) {
                _stmt.bindNull(2)
            } else {
                _stmt.bindText(2, _itemIdValue)
            }
            var _result: NavSectionId? = null
            // Only the first matching row is used. With no row, or a NULL nav_section_id, the
            // result stays null.
            if (_stmt.step()) {
                val _sectionIdValue: Long? = if (_stmt.isNull(0)) null else _stmt.getLong(0)
                if (_sectionIdValue != null) {
                    _result = NavSectionId(_sectionIdValue)
                }
            }
            return _result
        } finally {
            _stmt.close()
        }
    }

    private fun findNavigationTrail(_connection: SQLiteConnection): List<NavigationTrailDbItem> {
        // The recursive trail starts at the given collection as level 0. Each step takes the
        // section holding the previous collection and adds that section's owning collection one
        // level higher, stopping when nav_section_id is NULL. The outer query keeps only
        // collections whose nested sections hold more than one nav_item and drops the starting
        // collection. It reports the collection with no parent section as id 1 and subtracts one
        // from every level. For example, start C (0), parent P (1) and grandparent G (2) become P
        // at 0 and G at 1.
        val _stmt: SQLiteStatement = _connection.prepare("\n        WITH RECURSIVE trail(title, collectionId, sectionId, itemId, type, level) AS (SELECT nav_collection.title,\n                                                                                     nav_collection.id   as collectionId,\n                                                                                     nav_collection.nav_section_id,\n                                                                                     ?             AS itemId,\n                                                                                     'CONTENT_DIRECTORY' AS type,\n                                                                                     0                   AS level\n                                                                              FROM nav_collection\n                                                                                       JOIN nav_section ON nav_section.id = nav_collection.nav_section_id\n                                                                              WHERE nav_collection.id = ?\n                                                                              UNION\n                                                                              SELECT nav_collection.title,\n                                                                                     nav_collection.id   as collectionId,\n                                                                                     nav_collection.nav_section_id,\n                                                                                     ?             AS itemId,\n                                                                                     'CONTENT_DIRECTORY' AS type,\n                                                                                     level + 1           AS level\n                                                                              FROM nav_section\n                                                                                       JOIN trail ON trail.sectionId = nav_section.id\n                                                                                       JOIN nav_collection ON nav_section.nav_collection_id = nav_collection.id)\n        SELECT title, type, itemId, CASE WHEN collectionId = (SELECT id FROM nav_collection WHERE nav_section_id IS NULL) THEN 1 ELSE collectionId END AS collectionId, level - 1 AS level\n        FROM trail\n        WHERE (WITH RECURSIVE SECTIONS(SECTION_ID) AS (SELECT nav_section.id\n                                                       FROM nav_section\n                                                                JOIN nav_collection ON nav_collection.id = nav_section.nav_collection_id\n                                                       WHERE nav_collection.id = trail.collectionId\n                                                       UNION\n                                                       SELECT nav_section.id\n                                                       FROM nav_collection\n                                                                JOIN SECTIONS ON SECTIONS.SECTION_ID = nav_collection.nav_section_id\n                                                                JOIN nav_section ON nav_section.nav_collection_id = nav_collection.id)\n               SELECT COUNT(*)\n               FROM nav_item\n                        JOIN SECTIONS ON SECTIONS.SECTION_ID = nav_item.nav_section_id) > 1\n          AND collectionId != ?\n        ORDER BY level\n    ")
        try {
            // There are four placeholders in SQL order: item id, collection id, item id, and
            // collection id again for the final exclusion.
            val _itemIdValue: String? = itemId?.value
            if (_itemIdValue == null) {
                _stmt.bindNull(1)
            } else {
                _stmt.bindText(1, _itemIdValue)
            }
            val _collectionIdValue: Long? = navCollectionId?.value
            if (_collectionIdValue == null) {
                _stmt.bindNull(2)
            } else {
                _stmt.bindLong(2, _collectionIdValue)
            }
            if (_itemIdValue == null) {
                _stmt.bindNull(3)
            } else {
                _stmt.bindText(3, _itemIdValue)
            }
            if (_collectionIdValue == null) {
                _stmt.bindNull(4)
            } else {
                _stmt.bindLong(4, _collectionIdValue)
            }
            val _result: MutableList<NavigationTrailDbItem> = ArrayList()
            while (_stmt.step()) {
                // Columns 0–3 are title, type, itemId and collectionId. Level, column 4, only
                // orders the rows and is not read.
                val _title: String = _stmt.getText(0)
                // Both parts of the trail select the literal CONTENT_DIRECTORY, so every row has
                // this type.
                val _type: String = _stmt.getText(1)
                // Every row echoes the bound item id, so this is null only when the item id was
                // null.
                val _rowItemIdValue: String? = if (_stmt.isNull(2)) null else _stmt.getText(2)
                val _rowItemId: ItemId? = if (_rowItemIdValue != null) ItemId(_rowItemIdValue) else null
                val _rowCollectionId: Long? = if (_stmt.isNull(3)) null else _stmt.getLong(3)
                _result.add(NavigationTrailDbItem(_rowCollectionId, _rowItemId, _title, _type))
            }
            return _result
        } finally {
            _stmt.close()
        }
    }
}

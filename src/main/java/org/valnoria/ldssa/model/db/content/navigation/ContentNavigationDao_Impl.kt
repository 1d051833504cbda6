/*
 * Reads the chain of ancestor navigation collections above a given collection and returns it as
 * NavigationTrailDbItem rows, nearest ancestor first. One recursive SQL query climbs from the
 * collection through each parent section to the collection that owns that section. The query drops
 * the starting collection and any ancestor whose sections hold at most one nav_item. The Kotlin
 * side binds the arguments, runs the query through Room's coroutine executor and maps each row.
 */
package org.valnoria.ldssa.model.db.content.navigation

import android.database.Cursor
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import java.util.concurrent.Callable
import org.valnoria.ldssa.model.repository.NavigationTrailDbItem
import androidx.room.util.createCancellationSignal
import androidx.room.util.query

/**
 * Wraps a RoomDatabase supplied by the caller; the query runs against it and the class keeps no
 * other state.
 */
class ContentNavigationDao_Impl(
        __db: RoomDatabase) {
  private val __db: RoomDatabase

  init {
    this.__db = __db
  }

  suspend fun findAllForContentDirectory(collectionId: Long, itemId: String):
      List<NavigationTrailDbItem> {
    // The anchor row is the requested collection at level 0. Each recursive step looks up the
    // section named by the last row's sectionId and adds that section's owning collection one
    // level higher, ending when no section matches, as for a root collection whose nav_section_id
    // is NULL. Example: collection 5 sits in section 12 of collection 3, whose section 7 belongs
    // to root collection 9. The trail is 5, 3, 9 at levels 0, 1, 2. Dropping 5 leaves 3 at level 0
    // and 9, reported as id 1, at level 1, each kept only if more than one nav_item lies beneath
    // it.
    val _sql: String = """
        WITH RECURSIVE trail(title, collectionId, sectionId, itemId, type, level) AS (SELECT nav_collection.title,
                                                                                     nav_collection.id   as collectionId,
                                                                                     nav_collection.nav_section_id,
                                                                                     ?             AS itemId,
                                                                                     'CONTENT_DIRECTORY' AS type,
                                                                                     0                   AS level
                                                                              FROM nav_collection
                                                                                       JOIN nav_section ON nav_section.id = nav_collection.nav_section_id
                                                                              WHERE nav_collection.id = ?
                                                                              UNION
                                                                              SELECT nav_collection.title,
                                                                                     nav_collection.id   as collectionId,
                                                                                     nav_collection.nav_section_id,
                                                                                     ?             AS itemId,
                                                                                     'CONTENT_DIRECTORY' AS type,
                                                                                     level + 1           AS level
                                                                              FROM nav_section
                                                                                       JOIN trail ON trail.sectionId = nav_section.id
                                                                                       JOIN nav_collection ON nav_section.nav_collection_id = nav_collection.id)
        SELECT title, type, itemId, CASE WHEN collectionId = (SELECT id FROM nav_collection WHERE nav_section_id IS NULL) THEN 1 ELSE collectionId END AS collectionId, level - 1 AS level
        FROM trail
        WHERE (WITH RECURSIVE SECTIONS(SECTION_ID) AS (SELECT nav_section.id
                                                       FROM nav_section
                                                                JOIN nav_collection ON nav_collection.id = nav_section.nav_collection_id
                                                       WHERE nav_collection.id = trail.collectionId
                                                       UNION
                                                       SELECT nav_section.id
                                                       FROM nav_collection
                                                                JOIN SECTIONS ON SECTIONS.SECTION_ID = nav_collection.nav_section_id
                                                                JOIN nav_section ON nav_section.nav_collection_id = nav_collection.id)
               SELECT COUNT(*)
               FROM nav_item
                        JOIN SECTIONS ON SECTIONS.SECTION_ID = nav_item.nav_section_id) > 1
          AND collectionId != ?
        ORDER BY level
    """
    var _argIndex: Int = 1
    // The four placeholders are, in order, the anchor itemId, the anchor collection filter, the
    // recursive itemId and the final collectionId exclusion, so itemId and collectionId are each
    // bound twice.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 4)
    _argIndex = 1
    _statement.bindString(_argIndex, itemId)
    _argIndex = 2
    _statement.bindLong(_argIndex, collectionId)
    _argIndex = 3
    _statement.bindString(_argIndex, itemId)
    _argIndex = 4
    _statement.bindLong(_argIndex, collectionId)
    val _cancellationSignal = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, Callable {
      // The cursor is closed and the statement released in finally, so both are freed even when
      // reading a row throws.
      val _cursor: Cursor = query(__db, _statement, false, null)
      try {
        // Indices follow the SELECT column order; the fifth column, level, serves only the ORDER
        // BY and is not read here.
        val _cursorIndexOfTitle: Int = 0
        val _cursorIndexOfType: Int = 1
        val _cursorIndexOfItemId: Int = 2
        val _cursorIndexOfCollectionId: Int = 3
        val _result: MutableList<NavigationTrailDbItem> = ArrayList(_cursor.count)
        while (_cursor.moveToNext()) {
          val _item: NavigationTrailDbItem
          val _tmpTitle: String
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle)
          val _tmpType: String
          _tmpType = _cursor.getString(_cursorIndexOfType)
          val _tmpSubContentId: String
          _tmpSubContentId = _cursor.getString(_cursorIndexOfItemId)
          val _tmpCollectionId: Long
          _tmpCollectionId = _cursor.getLong(_cursorIndexOfCollectionId)
          // Arguments go in the constructor's order of collection id, item id, title and type,
          // which differs from the column order.
          _item = NavigationTrailDbItem(_tmpCollectionId,_tmpSubContentId,_tmpTitle,_tmpType)
          _result.add(_item)
        }
        _result
      } finally {
        _cursor.close()
        _statement.release()
      }
    })
  }
}

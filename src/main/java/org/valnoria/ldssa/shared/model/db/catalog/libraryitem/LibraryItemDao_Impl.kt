/*
 * Answers read queries about catalog library items through a Room database, each as a suspending
 * call through performSuspending or the shared queryList helper. The title lookup prepares, binds,
 * steps and closes its own statement. The other two hand SQL and a binder to shared helpers, and
 * the collection query builds one placeholder per requested id.
 */
package org.valnoria.ldssa.shared.model.db.catalog.libraryitem

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlin.time.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import org.valnoria.ldssa.shared.model.db.catalog.item.ItemDaoStatementLambda
import org.valnoria.ldssa.shared.model.db.util.queryList
import org.valnoria.ldssa.shared.model.domain.ItemId

@Suppress("UNCHECKED_CAST", "LocalVariableName")
public class LibraryItemDao_Impl(
  val __db: RoomDatabase,
) {
  /**
   * Returns the title of the first matching library_item row. It returns null both when no row
   * matches and when that row's title is NULL, and callers cannot tell these apart.
   */
  suspend fun findItemTitleByItemId(itemId: ItemId): String? {
    val _sql: String = "SELECT title FROM library_item WHERE item_id = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // SQLite bind indices start at 1, and the single placeholder takes the id's string value.
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, itemId.value)
        val _result: String?
        if (_stmt.step()) {
          if (_stmt.isNull(0)) {
            _result = null
          } else {
            _result = _stmt.getText(0)
          }
        } else {
          _result = null
        }
        _result
      } finally {
        // Closing in finally releases the prepared statement even when binding or stepping throws.
        _stmt.close()
      }
    }
  }

  /** The items added to the catalog after [instant] (created dates are UTC date-times). */
  suspend fun getNewItemsForDate(instant: Instant): List<ItemId> =
    __db.queryList("SELECT id FROM item WHERE createdDate > ?", { it.bindText(1, instant.toLocalDateTime(TimeZone.UTC).toString()) }) { ItemId(it.getText(0)) }

  /** Each collection that lists one of the items, with whether the item is obsolete. */
  @Suppress("UNCHECKED_CAST")
  suspend fun getItemCollections(itemIds: List<ItemId>): List<ItemBadgeInformation> =
    performSuspending(__db, true, false, ItemDaoStatementLambda(
      """
      SELECT library_item.item_id AS itemId,
             library_collection.id AS collectionId,
             library_collection.uri AS collectionUri,
             item.is_obsolete AS itemIsArchived
      FROM library_item
               JOIN library_section ON library_section.id = library_item.library_section_id
               JOIN library_collection ON library_collection.id = library_section.library_collection_id
               JOIN item ON item.id = library_item.item_id
      WHERE library_item.item_id IN (${itemIds.joinToString(",") { "?" }})
      """.trimIndent(),
      2,
      itemIds,
    )) as List<ItemBadgeInformation>
}

/*
 * Reads single columns, counts and id lists from the catalog item table, keyed by item id, subitem
 * id or uri. Every method is a suspend call that hands either a block or a query object to the
 * database held in __db and returns a single value or a list. The class keeps no other state, so
 * calls may come in any order. The id lookups written out in full share one shape: prepare, bind
 * the id at index 1, step once, map column 0, then close.
 */
package org.valnoria.ldssa.shared.model.db.catalog.item

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import org.valdaza.mobile.commons.data.ImageAssetId
import org.valdaza.mobile.commons.image.ImageRenditions
import org.valnoria.ldssa.shared.model.db.types.CatalogItemSourceType
import org.valnoria.ldssa.shared.model.db.types.ContentType
import org.valnoria.ldssa.shared.model.db.util.bindTextOrNull
import org.valnoria.ldssa.shared.model.db.util.queryList
import org.valnoria.ldssa.shared.model.db.util.queryOne
import org.valnoria.ldssa.shared.model.db.util.textOrNull
import org.valnoria.ldssa.shared.model.domain.ItemId
import org.valnoria.ldssa.shared.model.domain.SubitemId
import org.valnoria.ldssa.shared.model.domain.unitprogram.SacramentMeetingMusicCatalogSourceItem

public class ItemDao_Impl(
  public val __db: RoomDatabase,
) {
  /**
   * The stored type text is upper-cased and passed to valueOf, so text that matches no constant
   * throws IllegalArgumentException rather than falling back. A missing row and a NULL column both
   * give null.
   */
  public suspend fun findItemContentType(id: ItemId): ContentType? {
    val _sql: String = "select type\nfrom item\nwhere id = ?"
    // The two flags ask for a read-only connection and no transaction, which suits a single
    // SELECT.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _argIndex: Int = 1
        _stmt.bindText(_argIndex, id.value)
        var _result: ContentType?
        if (_stmt.step()) {
          val _tmp: ContentType?
          if (_stmt.isNull(0)) {
            _tmp = null
          } else {
            _tmp = ContentType.valueOf(_stmt.getText(0).uppercase())
          }
          _result = _tmp
        } else {
          _result = null
        }
        _result
      } finally {
        // Closing in finally releases the statement even when valueOf throws, so a bad row cannot
        // leave it open.
        _stmt.close()
      }
    }
  }

  /**
   * Only the first row is read. No row and a NULL column both yield null; otherwise the text is
   * wrapped as an ImageAssetId.
   */
  public suspend fun findImageAssetIdCoverById(id: ItemId): ImageAssetId? {
    val _sql: String = "select imageAssetId\nfrom item\nwhere id = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _argIndex: Int = 1
        _stmt.bindText(_argIndex, id.value)
        var _result: ImageAssetId?
        if (_stmt.step()) {
          val _tmp: String?
          if (_stmt.isNull(0)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(0)
          }
          _result = _tmp?.let{ ImageAssetId(it) }
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns the same null for an unknown id and for an item whose title is NULL, so callers cannot
   * tell the two cases apart.
   */
  public suspend fun findTitleById(id: ItemId): String? {
    val _sql: String = "select title\nfrom item\nwhere id = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _argIndex: Int = 1
        _stmt.bindText(_argIndex, id.value)
        var _result: String?
        if (_stmt.step()) {
          val _tmp: String?
          if (_stmt.isNull(0)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(0)
          }
          _result = _tmp
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * The cast has no ?, so the query object's result must be a non-null Boolean here, unlike
   * isSearchAssistantEnabledForContentItem, which maps null to false.
   */
  public suspend fun itemExistsById(id: ItemId): Boolean =
      performSuspending(__db, true, false, ItemQueryLambda(id, 7)) as Boolean

  public suspend fun findUriById(id: ItemId): String? =
      performSuspending(__db, true, false, ItemQueryLambda(id, 5)) as String?

  /** The library's title of the item, read on library_item.item_id. */
  public suspend fun findLibraryItemTitleById(id: ItemId): String? =
      performSuspending(__db, true, false, ItemQueryLambda(id, 15)) as String?

  /** The item's image renditions, as stored (the callers parse them). */
  public suspend fun getImageRenditionsFromIdOrNull(id: ItemId): String? =
      performSuspending(__db, true, false, ItemQueryLambda(id, 0)) as String?

  public suspend fun getItem(id: ItemId): Item? =
      performSuspending(__db, true, false, ItemQueryLambda(id, 8)) as Item?

  /** The item's primary search category, or null when it has none. */
  public suspend fun findCategoryIdByItemId(id: ItemId): Int? =
      performSuspending(__db, true, false, ItemQueryLambda(id, 11)) as Int?

  public suspend fun findSubCategoryIdByItemId(id: ItemId): Int? =
      performSuspending(__db, true, false, ItemQueryLambda(id, 2)) as Int?

  public suspend fun findTitleByUri(uri: String): String? =
      __db.queryOne("SELECT title FROM item WHERE uri = ?", { it.bindText(1, uri) }) { it.textOrNull(0) }

  /**
   * A null uri is passed on to bindTextOrNull. If it is bound as SQL NULL, no row matches, because
   * uri = NULL is never true in SQL.
   */
  public suspend fun findIdByUri(uri: String?): ItemId? =
      __db.queryOne("SELECT id FROM item WHERE uri = ?", { it.bindTextOrNull(1, uri) }) { ItemId(it.getText(0)) }

  /**
   * count(1) always returns one row, so the ?: 0 only covers queryOne giving null. The Long is
   * narrowed with toInt.
   */
  public suspend fun getItemCount(): Int =
      __db.queryOne("SELECT count(1) FROM item") { it.getLong(0).toInt() } ?: 0

  /**
   * The item exists when the count is above zero; for example, two rows sharing the uri give 2,
   * which is true. A null result from queryOne counts as 0.
   */
  public suspend fun itemExistsByUri(uri: String?): Boolean =
      (__db.queryOne("SELECT count(1) FROM item WHERE uri = ?", { it.bindTextOrNull(1, uri) }) { it.getLong(0) } ?: 0L) > 0L

  /**
   * One placeholder is generated per uri and the list is bound in the same order; for example,
   * three uris give IN (?,?,?). The result holds one id per matching row, in the order SQLite
   * returns them.
   */
  @Suppress("UNCHECKED_CAST")
  public suspend fun getAllItemIdsByUris(uris: List<String>): List<ItemId> =
      performSuspending(__db, true, false, ItemDaoStatementLambda("SELECT id FROM item WHERE uri IN (${uris.joinToString(",") { "?" }})", 0, uris)) as List<ItemId>

  /**
   * The stored type is upper-cased before it is compared with the enum name, so 'default' and
   * 'Default' both match DEFAULT.
   */
  public suspend fun getItemIdsBySourceType(type: CatalogItemSourceType): List<ItemId> =
      __db.queryList("SELECT item.id FROM item JOIN source ON item.source_id = source.id WHERE UPPER(source.type) = ?", { it.bindText(1, type.name) }) { ItemId(it.getText(0)) }

  /**
   * The items of the given uris that can be a source of sacrament meeting music: id, cover image,
   * renditions, library title and item title.
   */
  @Suppress("UNCHECKED_CAST")
  public suspend fun getSacramentMeetingMusicSourceItems(uris: List<String>): List<SacramentMeetingMusicCatalogSourceItem> =
      performSuspending(__db, true, false, ItemDaoStatementLambda(
        "SELECT item.id, item.imageAssetId, item.image_renditions, coalesce(library_item.title, item.title), item.title FROM item LEFT JOIN library_item ON library_item.item_id = item.id WHERE item.uri IN (${uris.joinToString(",") { "?" }}) GROUP BY item.id",
        1,
        uris,
      )) as List<SacramentMeetingMusicCatalogSourceItem>

  /** The title of the item the subitem belongs to. */
  public suspend fun findTitleBySubitemId(subitemId: SubitemId): String? =
      performSuspending(__db, true, false, SubitemIdQuery(subitemId, 0)) as String?

  public suspend fun getItemVersion(id: ItemId): Int? =
      performSuspending(__db, true, false, ItemQueryLambda(id, 4)) as Int?

  /** Whether the AI search assistant may be used on the item. */
  public suspend fun isSearchAssistantEnabledForContentItem(id: ItemId): Boolean =
      performSuspending(__db, true, false, ItemQueryLambda(id, 6)) as Boolean? ?: false

  /**
   * A NULL image_renditions column is returned as null rather than as an ImageRenditions.
   */
  public suspend fun getRenditionsByUri(uri: String): ImageRenditions? =
      __db.queryOne("SELECT image_renditions FROM item WHERE uri = ?", { it.bindText(1, uri) }) { it.textOrNull(0)?.let { renditions -> ImageRenditions(renditions) } }
}

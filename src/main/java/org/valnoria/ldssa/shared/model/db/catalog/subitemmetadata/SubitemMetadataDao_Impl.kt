/*
 * Reads subitem metadata from a Room database through suspending lookups keyed by subitem id, item
 * id or subitem uri. Some methods prepare SQL on the connection that performSuspending supplies,
 * bind arguments, map the row by fixed column index and close the statement in finally. Others go
 * through the queryOne and queryList helpers, and the rest hand a query object carrying a numeric
 * selector to performSuspending and cast its untyped result. The only state is the database
 * handle, so the methods need no call order. A few getters just forward to another method of the
 * class.
 */
package org.valnoria.ldssa.shared.model.db.catalog.subitemmetadata

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import org.valdaza.mobile.commons.data.DocumentAssetId
import org.valdaza.mobile.commons.data.ImageAssetId
import org.valdaza.mobile.commons.image.ImageRenditions
import org.valnoria.ldssa.shared.model.db.catalog.item.ItemQueryLambda
import org.valnoria.ldssa.shared.model.db.catalog.item.SubitemIdQuery
import org.valnoria.ldssa.shared.model.db.gl.downloadedaudio.DownloadedAudioSubitemQuery
import org.valnoria.ldssa.shared.model.db.util.queryList
import org.valnoria.ldssa.shared.model.db.util.queryOne
import org.valnoria.ldssa.shared.model.db.util.textOrNull
import org.valnoria.ldssa.shared.model.domain.ItemId
import org.valnoria.ldssa.shared.model.domain.SubitemId

public class SubitemMetadataDao_Impl(
  public val __db: RoomDatabase
) {
  /**
   * Runs with Room's read-only flag set and no transaction, reads only the first row, and returns
   * null when step finds none; the column indexes are positions in the select list, so reordering
   * the SQL columns means renumbering them.
   */
  public suspend fun findBySubitemId(subitemId: SubitemId): SubitemMetadata? = performSuspending(__db, true, false) { _connection ->
      val _sql: String = "select Subitem.itemId, Subitem.subitemId, Subitem.subitemUri, Subitem.version, Subitem.title, Subitem.subtitle, Subitem.imageRenditions, Subitem.imageAssetId, Subitem.position, Subitem.number, Subitem.documentAssetId from Subitem where subitemId = ?"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Bind parameters count from 1, while the column indexes below count from 0.
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, subitemId.value)
        val _columnIndexOfItemId: Int = 0
        val _columnIndexOfSubitemId: Int = 1
        val _columnIndexOfSubitemUri: Int = 2
        val _columnIndexOfVersion: Int = 3
        val _columnIndexOfTitle: Int = 4
        val _columnIndexOfSubtitle: Int = 5
        val _columnIndexOfImageRenditions: Int = 6
        val _columnIndexOfImageAssetId: Int = 7
        val _columnIndexOfPosition: Int = 8
        val _columnIndexOfNumber: Int = 9
        val _columnIndexOfDocumentAssetId: Int = 10
        val _result: SubitemMetadata?
        if (_stmt.step()) {
          val _tmpItemId: ItemId
          // Item id, subitem id and uri are read as text without an isNull check, unlike the
          // nullable columns that follow.
          _tmpItemId = ItemId(_stmt.getText(_columnIndexOfItemId))
          val _tmpSubitemId: SubitemId
          _tmpSubitemId = SubitemId(_stmt.getText(_columnIndexOfSubitemId))
          val _tmpSubitemUri: String
          _tmpSubitemUri = _stmt.getText(_columnIndexOfSubitemUri)
          val _tmpVersion: Int
          // The column is read as a 64-bit Long and narrowed with toInt, which keeps the low 32
          // bits, so 4294967301 would become 5; position below is narrowed the same way.
          _tmpVersion = _stmt.getLong(_columnIndexOfVersion).toInt()
          val _tmpTitle: String?
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          }
          val _tmpSubtitle: String?
          if (_stmt.isNull(_columnIndexOfSubtitle)) {
            _tmpSubtitle = null
          } else {
            _tmpSubtitle = _stmt.getText(_columnIndexOfSubtitle)
          }
          val _tmpImageRenditions: ImageRenditions?
          if (_stmt.isNull(_columnIndexOfImageRenditions)) {
            _tmpImageRenditions = null
          } else {
            // Only non-null text is wrapped; a NULL column stays null.
            _tmpImageRenditions = ImageRenditions(_stmt.getText(_columnIndexOfImageRenditions))
          }
          // Only NULL gives null here; blank asset id text is still wrapped, whereas
          // getDownloadedItemSubitemsFromParent drops blank ids.
          val _tmpImageAssetId: ImageAssetId?
          if (_stmt.isNull(_columnIndexOfImageAssetId)) {
            _tmpImageAssetId = null
          } else {
            _tmpImageAssetId = ImageAssetId(_stmt.getText(_columnIndexOfImageAssetId))
          }
          val _tmpPosition: Int
          _tmpPosition = _stmt.getLong(_columnIndexOfPosition).toInt()
          val _tmpNumber: String?
          if (_stmt.isNull(_columnIndexOfNumber)) {
            _tmpNumber = null
          } else {
            _tmpNumber = _stmt.getText(_columnIndexOfNumber)
          }
          val _tmpDocumentAssetId: DocumentAssetId?
          if (_stmt.isNull(_columnIndexOfDocumentAssetId)) {
            _tmpDocumentAssetId = null
          } else {
            _tmpDocumentAssetId = DocumentAssetId(_stmt.getText(_columnIndexOfDocumentAssetId))
          }
          _result = SubitemMetadata(
            itemId = _tmpItemId,
            subitemId = _tmpSubitemId,
            subitemUri = _tmpSubitemUri,
            version = _tmpVersion,
            title = _tmpTitle,
            subtitle = _tmpSubtitle,
            imageRenditions = _tmpImageRenditions,
            imageAssetId = _tmpImageAssetId,
            position = _tmpPosition,
            number = _tmpNumber,
            documentAssetId = _tmpDocumentAssetId
          )
        } else {
          _result = null
        }
        _result
      } finally {
        // Closing in finally frees the statement even when binding or reading throws.
        _stmt.close()
      }
    }

  /**
   * Returns the subitem_id of the first subitem_metadata row whose subitem_uri matches, or null when none does.
   */
  public suspend fun findSubitemIdByUri(subitemUri: String): SubitemId? = performSuspending(__db, true, false) { _connection ->
      val _sql: String = "SELECT subitem_id FROM subitem_metadata WHERE subitem_uri = ?"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, subitemUri)
        val _result: SubitemId?
        if (_stmt.step() && !_stmt.isNull(0)) {
          _result = SubitemId(_stmt.getText(0))
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }

  /**
   * Hands a SubitemIdQuery to performSuspending and casts the untyped result; a non-null result of
   * another type would throw ClassCastException at the cast.
   */
  public suspend fun getSubitemTitleBySubitemId(subitemId: SubitemId): String? =
      performSuspending(__db, true, false, SubitemIdQuery(subitemId, 3)) as String?

  /** The number of metadata rows of the subitem (0 or 1). */
  public suspend fun subitemExistsById(subitemId: SubitemId): Int =
      performSuspending(__db, true, false, SubitemIdQuery(subitemId, 6)) as Int

  /**
   * The cast checks only that the result is a List; element types are erased, so a wrong element
   * fails later where it is used.
   */
  @Suppress("UNCHECKED_CAST")
  public suspend fun getSubitemIdsByItemId(itemId: ItemId): List<SubitemId> =
      performSuspending(__db, true, false, ItemQueryLambda(itemId, 17)) as List<SubitemId>

  /**
   * Differs from getSubitemIdsByItemId only in the ItemQueryLambda selector; any ordering comes
   * from that query object, not from this code.
   */
  @Suppress("UNCHECKED_CAST")
  public suspend fun getSubitemIdsByItemIdOrderByPosition(itemId: ItemId): List<SubitemId> =
      performSuspending(__db, true, false, ItemQueryLambda(itemId, 19)) as List<SubitemId>

  /**
   * Returns the SubitemVersion list that the query object builds for the item, with the same
   * unchecked list cast.
   */
  @Suppress("UNCHECKED_CAST")
  public suspend fun getAllSubItemVersionsByItemId(itemId: ItemId): List<SubitemVersion> =
      performSuspending(__db, true, false, ItemQueryLambda(itemId, 18)) as List<SubitemVersion>

  /**
   * count(1) always yields one row, so an item uri with three subitems gives 3 and an unknown uri
   * gives 0; the elvis covers queryOne returning null.
   */
  public suspend fun getSubitemCountByItemUri(uri: String): Int =
      __db.queryOne("SELECT count(1) FROM subitem_metadata JOIN item ON item.id = subitem_metadata.item_id WHERE item.uri = ?", { it.bindText(1, uri) }) { it.getLong(0).toInt() } ?: 0

  /**
   * Looks up by full uri rather than by id; textOrNull keeps a NULL title as null.
   */
  public suspend fun getSubitemTitleByUri(uri: String): String? =
      __db.queryOne("SELECT title FROM subitem_metadata WHERE subitem_uri = ?", { it.bindText(1, uri) }) { it.textOrNull(0) }

  /** The subitems of the item whose uri lies under [parentUri], in their order in the item. */
  public suspend fun getDownloadedItemSubitemsFromParent(itemId: ItemId, parentUri: String): List<SubitemMetadata> =
      __db.queryList(
        "SELECT item_id, subitem_id, subitem_uri, version, title, subtitle, image_renditions, imageAssetId, position, number, docAssetId FROM subitem_metadata WHERE item_id = ? AND subitem_uri LIKE ? || '/%' ORDER BY position",
        {
          // Binding parentUri '/manual/lesson' builds the LIKE pattern '/manual/lesson/%', which
          // matches '/manual/lesson/3' but neither the parent uri itself nor '/manual/lessons/3'.
          it.bindText(1, itemId.value)
          it.bindText(2, parentUri)
        },
      ) {
        // Rows are mapped by position in the select list; a NULL uri becomes an empty string, and
        // blank image or document asset ids become null instead of being wrapped.
        SubitemMetadata(
          itemId = ItemId(it.getText(0)),
          subitemId = SubitemId(it.getText(1)),
          subitemUri = it.textOrNull(2) ?: "",
          version = it.getLong(3).toInt(),
          title = it.textOrNull(4),
          subtitle = it.textOrNull(5),
          imageRenditions = it.textOrNull(6)?.let { renditions -> ImageRenditions(renditions) },
          imageAssetId = it.textOrNull(7)?.takeIf { id -> id.isNotBlank() }?.let { id -> ImageAssetId(id) },
          position = it.getLong(8).toInt(),
          number = it.textOrNull(9),
          documentAssetId = it.textOrNull(10)?.takeIf { id -> id.isNotBlank() }?.let { id -> DocumentAssetId(id) },
        )
      }

  /**
   * Fetches the subtitle through a SubitemIdQuery selector and casts the result to String?, which
   * passes null through.
   */
  public suspend fun findSubtitleBySubitemId(subitemId: SubitemId): String? =
      performSuspending(__db, true, false, SubitemIdQuery(subitemId, 2)) as String?

  public suspend fun getSubtitleById(subitemId: SubitemId): String? = findSubtitleBySubitemId(subitemId)

  /**
   * Plain forward to getSubitemTitleBySubitemId, so both names give the same result for any id.
   */
  public suspend fun getTitleBySubitemId(subitemId: SubitemId): String? = getSubitemTitleBySubitemId(subitemId)

  /** The subitem's short title (e.g. "Alma 32"), which the catalog keeps in search_goto. */
  public suspend fun getShortTitleBySubitemId(subitemId: SubitemId): String? =
      __db.queryOne("SELECT short_title FROM search_goto WHERE subitem_id = ? AND short_title IS NOT NULL", { it.bindText(1, subitemId.value) }) { it.textOrNull(0) }

  /** The item the subitem belongs to. */
  public suspend fun getItemId(subitemId: SubitemId): ItemId? =
      performSuspending(__db, true, false, SubitemIdQuery(subitemId, 5)) as ItemId?

  /** The item of the subitem at [subitemUri] (such as "/manual/some-lesson/12"). */
  public suspend fun getItemId(subitemUri: String): ItemId? =
      __db.queryOne("SELECT item_id FROM subitem_metadata WHERE subitem_uri = ?", { it.bindText(1, subitemUri) }) { it.textOrNull(0)?.let { id -> ItemId(id) } }

  /** The image asset of the subitem at [subitemUri]. */
  public suspend fun getImageAssetId(subitemUri: String): ImageAssetId? =
      __db.queryOne("SELECT imageAssetId FROM subitem_metadata WHERE subitem_uri = ?", { it.bindText(1, subitemUri) }) { it.textOrNull(0)?.takeIf { id -> id.isNotBlank() }?.let { id -> ImageAssetId(id) } }

  /**
   * Queries by both item and subitem id through a DownloadedAudioSubitemQuery; a null result stays
   * null through the nullable cast.
   */
  public suspend fun findImageAssetIdByItemIdAndSubitemId(itemId: ItemId, subitemId: SubitemId): ImageAssetId? =
      performSuspending(__db, true, false, DownloadedAudioSubitemQuery(itemId, subitemId)) as ImageAssetId?
}

/*
 * Looks up a library collection's id by item and its image asset id by uri, each by binding one
 * argument into a statement and running it through _Lifecycles.execute with a
 * LibraryCollectionQueryCallable whose classId picks the row mapping; the untyped result is then
 * cast back to the method's nullable return type.
 */
package org.valnoria.ldssa.model.db.catalog.librarycollection

import android.os.CancellationSignal
import androidx.biometric.ErrorUtils
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import coil.util._Lifecycles
import org.valnoria.ldssa.model.domain.inlinevalue.CollectionId
import org.valnoria.ldssa.model.domain.inlinevalue.ItemId
import org.valnoria.mobile.data.ImageAssetId
import org.slf4j.`Logger$_CC`

class LibraryCollectionDao_Impl(@JvmField val __db: RoomDatabase) {
  /**
   * The query reaches the item through its section and orders by the item's position, and callable
   * case 6 keeps only the first row, so the lowest-positioned match decides the result; no match
   * returns null.
   */
  suspend fun findDefaultIdByItemId(itemId: ItemId): CollectionId? {
    val _sql: String = """
        |
        |        SELECT library_collection.id
        |        FROM library_collection
        |                 JOIN library_section ON library_section.library_collection_id = library_collection.id
        |                 JOIN library_item ON library_item.library_section_id = library_section.id
        |        WHERE library_item.item_id = ?
        |        ORDER BY library_item.position
        |    
        """.trimMargin()
    val _statement: RoomSQLiteQuery = ErrorUtils.acquire(1, _sql)
    var _argIndex: Int = 1
    val _tmp: String? = itemId.value
    // A null inner value throws IllegalStateException before anything is executed.
    if (_tmp == null) {
      error("Cannot bind NULLABLE value 'value' of inline class 'ItemId' to a NOT NULL column.")
    }
    val _cancellationSignal: CancellationSignal = `Logger$_CC`.m(_statement, _argIndex, _tmp)
    return _Lifecycles.execute(__db, _cancellationSignal, LibraryCollectionQueryCallable(this, _statement, 6)) as CollectionId?
  }

  suspend fun findImageAssetIdByUri(uri: String): ImageAssetId? {
    val _sql: String = "SELECT imageAssetId FROM library_collection WHERE uri = ?"
    val _statement: RoomSQLiteQuery = ErrorUtils.acquire(1, _sql)
    var _argIndex: Int = 1
    val _cancellationSignal: CancellationSignal = `Logger$_CC`.m(_statement, _argIndex, uri)
    // Case 7 reads one row, so a missing row and a NULL imageAssetId both return null.
    return _Lifecycles.execute(__db, _cancellationSignal, LibraryCollectionQueryCallable(this, _statement, 7)) as ImageAssetId?
  }
}

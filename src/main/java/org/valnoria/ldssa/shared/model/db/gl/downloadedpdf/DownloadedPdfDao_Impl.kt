package org.valnoria.ldssa.shared.model.db.gl.downloadedpdf

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import org.valnoria.ldssa.shared.model.db.content.navitem.DaoConnectionLambda
import org.valnoria.ldssa.shared.model.db.types.SubitemMediaType
import org.valnoria.ldssa.shared.model.db.util.execute
import org.valnoria.ldssa.shared.model.domain.ItemId

/**
 * The DownloadedPdf table: one row per downloaded PDF of a subitem, keyed by item and subitem,
 * with its installed version and its kind (single or multi-page PDF). The map query and the
 * inserts run through the merged DaoConnectionLambda (branches 10 to 12).
 */
@Suppress("UNCHECKED_CAST")
public class DownloadedPdfDao_Impl(
  public val __db: RoomDatabase,
) {
  public val __insertAdapterOfDownloadedPdf: EntityInsertAdapter<DownloadedPdf> = object : EntityInsertAdapter<DownloadedPdf>() {
    protected override fun createQuery(): String =
        "INSERT OR REPLACE INTO `DownloadedPdf` (`itemId`,`subitemId`,`locale`,`installedVersion`,`type`) VALUES (?,?,?,?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: DownloadedPdf) {
      statement.bindText(1, entity.itemId.value)
      statement.bindText(2, entity.subitemId.value)
      statement.bindText(3, entity.locale.value)
      val _tmpInstalledVersion: String? = entity.installedVersion
      if (_tmpInstalledVersion == null) {
        statement.bindNull(4)
      } else {
        statement.bindText(4, _tmpInstalledVersion)
      }
      statement.bindText(5, __SubitemMediaType_enumToString(entity.type))
    }
  }

  public suspend fun insert(downloadedPdf: DownloadedPdf): Long =
      performSuspending(__db, false, true, DaoConnectionLambda(11, this, downloadedPdf)) as Long

  public suspend fun insert(downloadedPdfs: List<DownloadedPdf>) {
    performSuspending(__db, false, true, DaoConnectionLambda(12, this, ArrayList(downloadedPdfs)))
  }

  /** The installed version of each downloaded PDF of [itemId] of the given kind, by subitem id. */
  public suspend fun getVersionsMap(itemId: ItemId, type: SubitemMediaType): Map<String, String> =
      performSuspending(__db, true, false, DaoConnectionLambda(itemId, this, type)) as Map<String, String>

  public suspend fun deleteByItemId(itemId: String) {
    __db.execute("DELETE FROM DownloadedPdf WHERE itemId = ?") { it.bindText(1, itemId) }
  }

  public suspend fun delete(itemId: String, subitemId: String, type: SubitemMediaType) {
    __db.execute("DELETE FROM DownloadedPdf WHERE itemId = ? AND subitemId = ? AND type = ?") {
      it.bindText(1, itemId)
      it.bindText(2, subitemId)
      it.bindText(3, __SubitemMediaType_enumToString(type))
    }
  }

  public companion object {
    @JvmStatic
    public fun __SubitemMediaType_enumToString(_value: SubitemMediaType): String = _value.name
  }
}

/*
 * Reads one item's content database. It returns single values from the key-value metadata table,
 * plus the de-duplicated image asset ids and renditions that nav items and associated videos
 * reference. Every query goes through performSuspending on the one RoomDatabase held in __db, and
 * no call order is required. The key lookups differ only in the key they bind and how they convert
 * column 0. The two list queries step a prepared statement themselves and close it.
 */
package org.valnoria.ldssa.shared.model.db.content.contentmetadata

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import org.valdaza.mobile.commons.data.ImageAssetId
import org.valdaza.mobile.commons.image.ImageRenditions
import org.valnoria.ldssa.shared.model.db.catalog.item.ItemDaoImplQuery
import org.valnoria.ldssa.shared.model.db.util.queryOne
import org.valnoria.ldssa.shared.model.db.util.textOrNull
import org.valnoria.ldssa.shared.model.domain.LocaleIso3

public class ContentMetaDataDao_Impl(
  database: RoomDatabase
) {
  /**
   * The database every query in this class runs against.
   */
  public val __db: RoomDatabase = database

  // The values the item's metadata table holds under fixed keys
  public suspend fun getLocale(): String? = (performSuspending(__db, true, false, ItemDaoImplQuery(26)) as LocaleIso3?)?.value

  /**
   * Like the other ItemDaoImplQuery lookups, this casts the untyped performSuspending result. Only
   * getLocale also unwraps a LocaleIso3 to its string value.
   */
  public suspend fun getLanguageNameInEnglish(): String? = performSuspending(__db, true, false, ItemDaoImplQuery(27)) as String?

  public suspend fun getCategoryName(): String? = performSuspending(__db, true, false, ItemDaoImplQuery(28)) as String?

  public suspend fun getItemUri(): String? = performSuspending(__db, true, false, ItemDaoImplQuery(29)) as String?

  public suspend fun getPackageVersion(): String? =
    __db.queryOne("SELECT value FROM metadata WHERE [key] = ?", { it.bindText(1, "itemPackageVersion") }) { it.textOrNull(0) }

  /**
   * Same lookup as getPackageVersion with a different key. The key is bound as parameter 1 rather
   * than written into the SQL.
   */
  public suspend fun getTitle(): String? =
    __db.queryOne("SELECT value FROM metadata WHERE [key] = ?", { it.bindText(1, "title") }) { it.textOrNull(0) }

  // The item's own image, as its metadata table holds it
  public suspend fun findImageAssetId(): ImageAssetId? =
    __db.queryOne("SELECT value FROM metadata WHERE [key] = ?", { it.bindText(1, "imageAssetId") }) { it.textOrNull(0)?.let(::ImageAssetId) }

  /**
   * Wraps the stored text in ImageRenditions only when it is non-null, so a missing value yields
   * null rather than a wrapper.
   */
  public suspend fun findImageRenditions(): ImageRenditions? =
    __db.queryOne("SELECT value FROM metadata WHERE [key] = ?", { it.bindText(1, "imageRenditions") }) { it.textOrNull(0)?.let(::ImageRenditions) }

  // Distinct image asset ids referenced by nav items and associated videos
  public suspend fun findAllImageAssetIds(): List<ImageAssetId> {
    // UNION drops exact duplicates across the three sources, then GROUP BY with COLLATE NOCASE
    // merges ids that differ only in case. For example, "Abc" from NavItemDb and "abc" from
    // AssociatedVideo become one row. Null and empty ids are filtered out, so getText(0) below
    // always reads a value.
    val _cmd: String = "SELECT a.imageAssetId FROM (SELECT imageAssetId FROM NavItemDb WHERE imageAssetId IS NOT NULL UNION SELECT stillImageAssetId FROM AssociatedVideo WHERE stillImageAssetId IS NOT NULL UNION SELECT thumbnailImageAssetId FROM AssociatedVideo WHERE thumbnailImageAssetId IS NOT NULL) AS a WHERE a.imageAssetId IS NOT NULL AND a.imageAssetId != '' GROUP BY a.imageAssetId COLLATE NOCASE"
    // Runs read-only outside a transaction. With no matching rows, the returned list is empty.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_cmd)
      try {
        val _result: MutableList<ImageAssetId> = mutableListOf()
        while (_stmt.step()) {
          _result.add(ImageAssetId(_stmt.getText(0)))
        }
        _result
      } finally {
        // Closing in finally releases the statement even when step or getText throws.
        _stmt.close()
      }
    }
  }

  public suspend fun findAllImageRenditions(): List<ImageRenditions> {
    // Same shape as findAllImageAssetIds, but over the renditions columns compared as text.
    // Renditions strings that differ only in case count as one.
    val _cmd: String = "SELECT a.renditions FROM (SELECT renditions FROM NavItemDb WHERE renditions IS NOT NULL UNION SELECT stillImageRenditions FROM AssociatedVideo WHERE stillImageRenditions IS NOT NULL UNION SELECT thumbnailImageRenditions FROM AssociatedVideo WHERE thumbnailImageRenditions IS NOT NULL) AS a WHERE a.renditions IS NOT NULL AND a.renditions != '' GROUP BY a.renditions COLLATE NOCASE"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_cmd)
      try {
        val _result: MutableList<ImageRenditions> = mutableListOf()
        while (_stmt.step()) {
          _result.add(ImageRenditions(_stmt.getText(0)))
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }
}

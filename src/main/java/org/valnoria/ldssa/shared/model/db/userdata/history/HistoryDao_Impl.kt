package org.valnoria.ldssa.shared.model.db.userdata.history

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.SQLiteStatement

public class HistoryDao_Impl(
  __db: RoomDatabase,
) {
  public val __db: RoomDatabase

  public val __insertAdapterOfHistory: EntityInsertAdapter<History>

  public val __updateAdapterOfHistory: EntityDeleteOrUpdateAdapter<History>

  init {
    this.__db = __db
    this.__insertAdapterOfHistory = object : EntityInsertAdapter<History>() {
      // Column order here fixes the bind indices 1 to 9 below; reordering either side stores
      // values in the wrong columns.
      protected override fun createQuery(): String =
          "INSERT OR ABORT INTO `History` (`id`,`title`,`subtitle`,`uri`,`route`,`routeBase`,`created`,`imageRenditions`,`imageAssetId`) VALUES (?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: History) {
        statement.bindText(1, entity.id.value)
        statement.bindText(2, entity.title)
        statement.bindText(3, entity.subtitle)
        // Nullable text binds SQL NULL explicitly rather than an empty string.
        val _tmpUri: String? = entity.uri
        if (_tmpUri == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpUri)
        }
        val _tmpRoute: String? = entity.route
        if (_tmpRoute == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpRoute)
        }
        val _tmpRouteBase: String? = entity.routeBase
        if (_tmpRouteBase == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpRouteBase)
        }
        // created, imageRenditions and imageAssetId are stored as their text; a null value is
        // stored as NULL.
        val _tmp: String? = entity.created?.toString()
        if (_tmp == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmp)
        }
        val _tmpImageRenditions: String? = entity.imageRenditions?.imageRenditions
        if (_tmpImageRenditions == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpImageRenditions)
        }
        val _tmpImageAssetId: String? = entity.imageAssetId?.value
        if (_tmpImageAssetId == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpImageAssetId)
        }
      }
    }
    this.__updateAdapterOfHistory = object : EntityDeleteOrUpdateAdapter<History>() {
      // Rewrites every column, id included, of the row whose id matches; ABORT fails only this
      // statement on a constraint conflict.
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `History` SET `id` = ?,`title` = ?,`subtitle` = ?,`uri` = ?,`route` = ?,`routeBase` = ?,`created` = ?,`imageRenditions` = ?,`imageAssetId` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: History) {
        statement.bindText(1, entity.id.value)
        statement.bindText(2, entity.title)
        statement.bindText(3, entity.subtitle)
        val _tmpUri: String? = entity.uri
        if (_tmpUri == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpUri)
        }
        val _tmpRoute: String? = entity.route
        if (_tmpRoute == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpRoute)
        }
        val _tmpRouteBase: String? = entity.routeBase
        if (_tmpRouteBase == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpRouteBase)
        }
        val _tmp: String? = entity.created?.toString()
        if (_tmp == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmp)
        }
        val _tmpImageRenditions: String? = entity.imageRenditions?.imageRenditions
        if (_tmpImageRenditions == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpImageRenditions)
        }
        val _tmpImageAssetId: String? = entity.imageAssetId?.value
        if (_tmpImageAssetId == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpImageAssetId)
        }
        // Index 10 is the WHERE key; it repeats the value at index 1, so the stored id stays the
        // same.
        statement.bindText(10, entity.id.value)
      }
    }
  }
}

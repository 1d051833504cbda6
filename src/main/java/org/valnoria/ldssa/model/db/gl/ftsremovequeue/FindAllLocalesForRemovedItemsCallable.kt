package org.valnoria.ldssa.model.db.gl.ftsremovequeue

import android.database.Cursor

import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteQuery

import java.util.concurrent.Callable

import javax.`annotation`.processing.Generated

import org.valnoria.ldssa.model.domain.inlinevalue.ItemId
import org.valnoria.ldssa.model.domain.inlinevalue.LocaleIso3

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION"])
class FindAllLocalesForRemovedItemsCallable(
  val dao: FtsRemoveQueueDao_Impl,
  val _statement: RoomSQLiteQuery,
  val classIndex: Int,
) : Callable<Any?> {

  override fun call(): Any? {
    when (this.classIndex) {
      0 -> {
        val native_db: RoomDatabase = dao.__db
        val cursor: SupportSQLiteQuery = _statement
        val _cursor: Cursor = query(native_db, cursor, false)
        try {
          val _result: MutableList<LocaleIso3> = ArrayList<LocaleIso3>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: LocaleIso3
            val _tmp: String
            _tmp = _cursor.getString(0)
            _item = LocaleIso3(_tmp)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
          _statement.release()
        }
      }
      else -> {
        val native_db: RoomDatabase = dao.__db
        val cursor: SupportSQLiteQuery = _statement
        val _cursor: Cursor = query(native_db, cursor, false)
        try {
          val _result: MutableList<ItemId> = ArrayList<ItemId>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: ItemId
            val _tmp: String
            _tmp = _cursor.getString(0)
            _item = ItemId(_tmp)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
          _statement.release()
        }
      }
    }
  }
}

/*
 * Runs a prepared Room statement and turns each result row into a ConferenceSubdirectoryItem,
 * returning all rows as a list. The owning DAO supplies the database through __db, and the
 * statement arrives already bound. call() reads the statement once and then releases it, so each
 * instance serves a single run. Rows are read by column position 0 to 7, so the SELECT must yield
 * item id, subitem id, conference, title, image renditions, image asset id, full name and subtitle
 * in that order.
 */
package org.valnoria.ldssa.model.db.catalog.conferencesubdirectory

import org.valnoria.ldssa.shared.model.db.query
import android.database.Cursor
import androidx.room.RoomSQLiteQuery
import androidx.tracing.Trace
import java.util.concurrent.Callable
import org.valnoria.ldssa.model.domain.inlinevalue.ItemId
import org.valnoria.ldssa.model.domain.inlinevalue.SubitemId
import org.valnoria.mobile.data.ImageAssetId
import org.valnoria.mobile.image.ImageRenditions

// classId picks the query variant; both variants map rows the same way
class FindAllTalksBySpeakerIdCallable(
  private val dao: ConferenceSubdirectoryDao_Impl,
  private val statement: RoomSQLiteQuery,
  private val classId: Int,
) : Callable<Any> {
  /**
   * Returns Any to fit Callable<Any>, so callers must cast the result to a list of
   * ConferenceSubdirectoryItem. classId 0 takes the first branch and every other value takes the
   * else branch.
   */
  public override fun call(): Any = when (classId) {
        0 -> {
      val _cursor: Cursor = Trace.query(dao.__db, statement, false)
            try {
              // The list is sized to the cursor's row count. An empty result gives an empty list,
              // not null.
              val _result: MutableList<ConferenceSubdirectoryItem> =
                  ArrayList<ConferenceSubdirectoryItem>(_cursor.getCount())
              while (_cursor.moveToNext()) {
                val _item: ConferenceSubdirectoryItem
                val _tmpItemId: ItemId
                // Columns 0 to 3 are read with no null check, to match the item's first four
                // fields, which are non-null.
                _tmpItemId = ItemId(_cursor.getString(0))
                val _tmpSubitemId: SubitemId
                _tmpSubitemId = SubitemId(_cursor.getString(1))
                val _tmpConference: String
                _tmpConference = _cursor.getString(2)
                val _tmpTitle: String
                _tmpTitle = _cursor.getString(3)
                val _tmpImageRenditions: ImageRenditions?
                val _tmpImageRenditions_data: String?
                if (_cursor.isNull(4)) {
                  _tmpImageRenditions_data = null
                } else {
                  _tmpImageRenditions_data = _cursor.getString(4)
                }
                // ImageRenditions is built from the raw column text only when that text is
                // present. For example, a NULL in column 4 leaves imageRenditions null.
                _tmpImageRenditions = _tmpImageRenditions_data?.let { ImageRenditions(it) }
                val _tmpImageAssetId: ImageAssetId?
                if (_cursor.isNull(5)) {
                  _tmpImageAssetId = null
                } else {
                  _tmpImageAssetId = ImageAssetId(_cursor.getString(5))
                }
                val _tmpFullName: String?
                if (_cursor.isNull(6)) {
                  _tmpFullName = null
                } else {
                  _tmpFullName = _cursor.getString(6)
                }
                val _tmpSubtitle: String?
                if (_cursor.isNull(7)) {
                  _tmpSubtitle = null
                } else {
                  _tmpSubtitle = _cursor.getString(7)
                }
                // Arguments follow the constructor order, which matches column order 0 to 7. The
                // available and downloaded flags keep their defaults of true and false.
                _item =
                    ConferenceSubdirectoryItem(_tmpItemId,_tmpSubitemId,_tmpConference,_tmpTitle,_tmpImageRenditions,_tmpImageAssetId,_tmpFullName,_tmpSubtitle)
                _result.add(_item)
              }
              // The list is the value of this when-branch and therefore the return value of
              // call().
              _result
            } finally {
              // The cursor is closed and the statement released on success and on exception. A
              // released statement must not be run again.
              _cursor.close()
              statement.release()
            }
        }
        else -> {
      // Repeats the mapping of branch 0 under suffixed names, so any change to the columns must be
      // made in both branches.
      val _cursor_1: Cursor = Trace.query(dao.__db, statement, false)
            try {
              val _result_1: MutableList<ConferenceSubdirectoryItem> =
                  ArrayList<ConferenceSubdirectoryItem>(_cursor_1.getCount())
              while (_cursor_1.moveToNext()) {
                val _item_1: ConferenceSubdirectoryItem
                val _tmpItemId_1: ItemId
                _tmpItemId_1 = ItemId(_cursor_1.getString(0))
                val _tmpSubitemId_1: SubitemId
                _tmpSubitemId_1 = SubitemId(_cursor_1.getString(1))
                val _tmpConference_1: String
                _tmpConference_1 = _cursor_1.getString(2)
                val _tmpTitle_1: String
                _tmpTitle_1 = _cursor_1.getString(3)
                val _tmpImageRenditions_1: ImageRenditions?
                val _tmpImageRenditions_data_1: String?
                if (_cursor_1.isNull(4)) {
                  _tmpImageRenditions_data_1 = null
                } else {
                  _tmpImageRenditions_data_1 = _cursor_1.getString(4)
                }
                _tmpImageRenditions_1 = _tmpImageRenditions_data_1?.let { ImageRenditions(it) }
                val _tmpImageAssetId_1: ImageAssetId?
                if (_cursor_1.isNull(5)) {
                  _tmpImageAssetId_1 = null
                } else {
                  _tmpImageAssetId_1 = ImageAssetId(_cursor_1.getString(5))
                }
                val _tmpFullName_1: String?
                if (_cursor_1.isNull(6)) {
                  _tmpFullName_1 = null
                } else {
                  _tmpFullName_1 = _cursor_1.getString(6)
                }
                val _tmpSubtitle_1: String?
                if (_cursor_1.isNull(7)) {
                  _tmpSubtitle_1 = null
                } else {
                  _tmpSubtitle_1 = _cursor_1.getString(7)
                }
                _item_1 =
                    ConferenceSubdirectoryItem(_tmpItemId_1,_tmpSubitemId_1,_tmpConference_1,_tmpTitle_1,_tmpImageRenditions_1,_tmpImageAssetId_1,_tmpFullName_1,_tmpSubtitle_1)
                _result_1.add(_item_1)
              }
              _result_1
            } finally {
              _cursor_1.close()
              statement.release()
            }
        }
      }
}

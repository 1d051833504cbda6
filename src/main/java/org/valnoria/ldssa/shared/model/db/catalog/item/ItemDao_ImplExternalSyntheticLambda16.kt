/*
 * Implements one function object whose invoke behaves in one of three ways, chosen by classId at
 * construction. Two branches take an SQLiteConnection, prepare text, bind values and map every row
 * into a list; the third takes an already prepared SQLiteStatement and only binds it. p0 is cast
 * to the type its branch expects, so passing a connection where a statement is wanted, or the
 * reverse, throws ClassCastException. The reading branches own and close their statement, while
 * the binding branch leaves stepping and closing to its caller.
 */
package org.valnoria.ldssa.shared.model.db.catalog.item

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

import java.util.Locale

import kotlin.time.Instant

import org.valnoria.ldssa.shared.model.db.types.AnnotationStatusType
import org.valnoria.ldssa.shared.model.db.types.CatalogItemSourceType
import org.valnoria.ldssa.shared.model.db.userdata.screen.Screen
import org.valnoria.ldssa.shared.model.db.userdata.screen.ScreenDao_Impl
import org.valnoria.ldssa.shared.model.domain.AndroidTaskId
import org.valnoria.ldssa.shared.model.domain.ItemId
import org.valnoria.ldssa.shared.model.domain.ScreenId

/**
 * Shared statement lambda, selected by [classId]:
 * 0 - reads item ids and source types for the item ids in [values], [text] being the SQL;
 * 1, 2 - binds [text] and then the numbers in [values] to a statement;
 * otherwise - reads the screens for the Android task ids in [values], [text] being the SQL.
 */
public class ItemDao_ImplExternalSyntheticLambda16(
  @JvmField public val classId: Int,
  @JvmField public val text: String,
  @JvmField public val values: ArrayList<*>,
) : Function1<Any?, Any?> {

  /**
   * Fixes classId to 3, which no branch names, so instances built this way always take the
   * screen-reading else branch.
   */
  public constructor(text: String, values: ArrayList<*>, impl: ScreenDao_Impl) : this(3, text, values)

  public override operator fun invoke(p0: Any?): Any? {
    when (classId) {
      0 -> {
        val _connection: SQLiteConnection = p0 as SQLiteConnection
        val _stmt: SQLiteStatement = _connection.prepare(text)
        try {
          // Placeholders are numbered from 1 in list order, and a null ItemId binds SQL NULL.
          var _argIndex: Int = 1
          for (_value in values) {
            val _tmp: String? = (_value as ItemId?)?.value
            if (_tmp == null) {
              _stmt.bindNull(_argIndex)
            } else {
              _stmt.bindText(_argIndex, _tmp)
            }
            _argIndex++
          }
          val _result: ArrayList<ItemIdAndSourceType> = ArrayList()
          // Every row becomes one ItemIdAndSourceType; no rows give an empty list, not null.
          while (_stmt.step()) {
            val _tmpIdRaw: String?
            if (_stmt.isNull(0)) {
              _tmpIdRaw = null
            } else {
              _tmpIdRaw = _stmt.getText(0)
            }
            // A NULL id column fails the whole read with IllegalStateException from error rather
            // than skipping the row.
            val _tmpId: ItemId = _tmpIdRaw?.let { ItemId(it) }
                ?: error("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.ItemId', but it was NULL.")
            val _tmpSourceTypeRaw: String?
            if (_stmt.isNull(1)) {
              _tmpSourceTypeRaw = null
            } else {
              _tmpSourceTypeRaw = _stmt.getText(1)
            }
            val _tmpSourceType: CatalogItemSourceType?
            if (_tmpSourceTypeRaw == null) {
              _tmpSourceType = null
            } else {
              // Unknown values fall back to DEFAULT
              _tmpSourceType = try {
                // Locale.ROOT keeps the upper-casing independent of the device language; under a
                // Turkish locale, for example, 'i' would become a dotted capital İ and miss the
                // constant name.
                CatalogItemSourceType.valueOf(_tmpSourceTypeRaw.uppercase(Locale.ROOT))
              } catch (e: IllegalArgumentException) {
                CatalogItemSourceType.DEFAULT
              }
            }
            _result.add(ItemIdAndSourceType(_tmpId, _tmpSourceType))
          }
          return _result
        } finally {
          _stmt.close()
        }
      }
      // This branch only binds: text goes to index 1 and each number from index 2 on; for example,
      // values [3, 7] bind 3 at index 2 and 7 at index 3.
      1, 2 -> {
        val _stmt: SQLiteStatement = p0 as SQLiteStatement
        _stmt.bindText(1, text)
        var _argIndex: Int = 2
        for (_value in values) {
          // Each value is narrowed to Int before it is bound as a Long, so any Number type is
          // accepted but fractions are dropped; for example, 2.9 binds 2.
          _stmt.bindLong(_argIndex, (_value as Number).toInt().toLong())
          _argIndex++
        }
        // The statement is neither stepped nor closed here; the caller that prepared it runs and
        // releases it.
        return Unit
      }
      else -> {
        val _connection: SQLiteConnection = p0 as SQLiteConnection
        val _stmt: SQLiteStatement = _connection.prepare(text)
        try {
          var _argIndex: Int = 1
          for (_value in values) {
            // Task ids bind as integers, and a null one binds as SQL NULL.
            val _tmp: Int? = (_value as AndroidTaskId?)?.value
            if (_tmp == null) {
              _stmt.bindNull(_argIndex)
            } else {
              _stmt.bindLong(_argIndex, _tmp.toLong())
            }
            _argIndex++
          }
          // Column positions are looked up by name once, before the loop, so the SQL in text may
          // list the columns in any order, but all fifteen names must be present or the lookup
          // throws.
          val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
          val _columnIndexOfAndroidTaskId: Int = getColumnIndexOrThrow(_stmt, "androidTaskId")
          val _columnIndexOfDeviceName: Int = getColumnIndexOrThrow(_stmt, "deviceName")
          val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
          val _columnIndexOfPosition: Int = getColumnIndexOrThrow(_stmt, "position")
          val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
          val _columnIndexOfSubtitle: Int = getColumnIndexOrThrow(_stmt, "subtitle")
          val _columnIndexOfUri: Int = getColumnIndexOrThrow(_stmt, "uri")
          val _columnIndexOfRoute: Int = getColumnIndexOrThrow(_stmt, "route")
          val _columnIndexOfSelectedBottomNavType: Int =
              getColumnIndexOrThrow(_stmt, "selectedBottomNavType")
          val _columnIndexOfCreated: Int = getColumnIndexOrThrow(_stmt, "created")
          val _columnIndexOfLastModified: Int = getColumnIndexOrThrow(_stmt, "lastModified")
          val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
          val _columnIndexOfDirty: Int = getColumnIndexOrThrow(_stmt, "dirty")
          val _columnIndexOfSyncedToServer: Int = getColumnIndexOrThrow(_stmt, "syncedToServer")
          val _result: ArrayList<Screen> = ArrayList()
          while (_stmt.step()) {
            val _item: Screen
            val _tmpIdRaw: String
            // A NULL id aborts the read with IllegalStateException.
            if (_stmt.isNull(_columnIndexOfId)) {
              error("Expected NON-NULL 'org.valnoria.ldssa.shared.model.domain.ScreenId', but it was NULL.")
            } else {
              _tmpIdRaw = _stmt.getText(_columnIndexOfId)
            }
            val _tmpId: ScreenId = ScreenId(_tmpIdRaw)
            val _tmpAndroidTaskIdRaw: Int?
            if (_stmt.isNull(_columnIndexOfAndroidTaskId)) {
              _tmpAndroidTaskIdRaw = null
            } else {
              val _tmp: Int?
              if (_stmt.isNull(_columnIndexOfAndroidTaskId)) {
                _tmp = null
              } else {
                _tmp = _stmt.getLong(_columnIndexOfAndroidTaskId).toInt()
              }
              _tmpAndroidTaskIdRaw = _tmp
            }
            val _tmpAndroidTaskId: AndroidTaskId?
            if (_tmpAndroidTaskIdRaw == null) {
              _tmpAndroidTaskId = null
            } else if (_tmpAndroidTaskIdRaw == 0) {
              _tmpAndroidTaskId = null
            } else {
              _tmpAndroidTaskId = AndroidTaskId(_tmpAndroidTaskIdRaw)
            }
            val _tmpDeviceName: String
            // deviceName, title and selectedBottomNavType are read without a NULL check, so the
            // query must return text in those columns.
            _tmpDeviceName = _stmt.getText(_columnIndexOfDeviceName)
            val _tmpName: String?
            if (_stmt.isNull(_columnIndexOfName)) {
              _tmpName = null
            } else {
              _tmpName = _stmt.getText(_columnIndexOfName)
            }
            val _tmpPosition: Int
            _tmpPosition = _stmt.getLong(_columnIndexOfPosition).toInt()
            val _tmpTitle: String
            _tmpTitle = _stmt.getText(_columnIndexOfTitle)
            val _tmpSubtitle: String?
            if (_stmt.isNull(_columnIndexOfSubtitle)) {
              _tmpSubtitle = null
            } else {
              _tmpSubtitle = _stmt.getText(_columnIndexOfSubtitle)
            }
            val _tmpUri: String?
            if (_stmt.isNull(_columnIndexOfUri)) {
              _tmpUri = null
            } else {
              _tmpUri = _stmt.getText(_columnIndexOfUri)
            }
            val _tmpRoute: String?
            if (_stmt.isNull(_columnIndexOfRoute)) {
              _tmpRoute = null
            } else {
              _tmpRoute = _stmt.getText(_columnIndexOfRoute)
            }
            val _tmpSelectedBottomNavType: String
            _tmpSelectedBottomNavType = _stmt.getText(_columnIndexOfSelectedBottomNavType)
            val _tmpCreated: Instant
            val _tmpCreatedRaw: String?
            if (_stmt.isNull(_columnIndexOfCreated)) {
              _tmpCreatedRaw = null
            } else {
              _tmpCreatedRaw = _stmt.getText(_columnIndexOfCreated)
            }
            val _tmpCreatedRaw_: Instant?
            if (_tmpCreatedRaw != null) {
              if (_tmpCreatedRaw.isBlank()) {
                _tmpCreatedRaw_ = null
              } else {
                _tmpCreatedRaw_ = Instant.parse(_tmpCreatedRaw)
              }
            } else {
              _tmpCreatedRaw_ = null
            }
            if (_tmpCreatedRaw_ == null) {
              error("Expected NON-NULL 'kotlin.time.Instant', but it was NULL.")
            } else {
              _tmpCreated = _tmpCreatedRaw_
            }
            val _tmpLastModified: Instant
            val _tmpLastModifiedRaw: String?
            if (_stmt.isNull(_columnIndexOfLastModified)) {
              _tmpLastModifiedRaw = null
            } else {
              _tmpLastModifiedRaw = _stmt.getText(_columnIndexOfLastModified)
            }
            val _tmpLastModifiedRaw_: Instant?
            if (_tmpLastModifiedRaw != null) {
              if (_tmpLastModifiedRaw.isBlank()) {
                _tmpLastModifiedRaw_ = null
              } else {
                _tmpLastModifiedRaw_ = Instant.parse(_tmpLastModifiedRaw)
              }
            } else {
              _tmpLastModifiedRaw_ = null
            }
            if (_tmpLastModifiedRaw_ == null) {
              error("Expected NON-NULL 'kotlin.time.Instant', but it was NULL.")
            } else {
              _tmpLastModified = _tmpLastModifiedRaw_
            }
            val _tmpStatus: AnnotationStatusType
            val _tmp_1: String
            _tmp_1 = _stmt.getText(_columnIndexOfStatus)
            // The status text is converted with the converter defined on ScreenDao_Impl.
            _tmpStatus = ScreenDao_Impl.__AnnotationStatusType_stringToEnum(_tmp_1)
            val _tmpDirty: Boolean
            val _tmp_2: Int
            _tmp_2 = _stmt.getLong(_columnIndexOfDirty).toInt()
            // Any non-zero integer is true, so 1 or 2 give true and only 0 gives false;
            // syncedToServer below follows the same rule.
            _tmpDirty = _tmp_2 != 0
            val _tmpSyncedToServer: Boolean
            val _tmp_3: Int
            _tmp_3 = _stmt.getLong(_columnIndexOfSyncedToServer).toInt()
            _tmpSyncedToServer = _tmp_3 != 0
            // The Screen constructor takes the fifteen values positionally, so their order here
            // must match its parameters.
            _item = Screen(_tmpId,_tmpAndroidTaskId,_tmpDeviceName,_tmpName,_tmpPosition,_tmpTitle,_tmpSubtitle,_tmpUri,_tmpRoute,_tmpSelectedBottomNavType,_tmpCreated,_tmpLastModified,_tmpStatus,_tmpDirty,_tmpSyncedToServer)
            _result.add(_item)
          }
          return _result
        } finally {
          // Closing in finally releases the statement even when a row check above throws.
          _stmt.close()
        }
      }
    }
  }
}

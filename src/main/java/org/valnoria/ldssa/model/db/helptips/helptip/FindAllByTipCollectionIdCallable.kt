/*
 * Runs a prepared Room query on the DAO's database and turns the rows into results, with classId
 * choosing the row mapping. Ids 0 and 1 read eleven columns per row into HelpTip objects. Id 2
 * reads twelve columns into HelpTipSearchResult and converts the collection-type text through the
 * DAO's string-to-enum converter. Any other id returns the first column of the first row as a
 * nullable Int. Every branch closes its cursor in call, but only id 0 and the fallback release the
 * statement there; ids 1 and 2 leave that to finalize.
 */
package org.valnoria.ldssa.model.db.helptips.helptip

import androidx.room.RoomSQLiteQuery
import androidx.tracing.Trace
import org.valnoria.ldssa.shared.model.domain.helptips.HelpTipSearchResult

/**
 * dao supplies the database (__db) for every id and, for id 2, the collection-type converter;
 * statement is the query to run; classId picks both the row mapping and when the statement is
 * released.
 */
class FindAllByTipCollectionIdCallable(
  val dao: HelpTipDao_Impl,
  val statement: RoomSQLiteQuery,
  val classId: Int,
) :
    java.util.concurrent.Callable<Any?> {
  /**
   * The result is typed Any? so one Callable can return either shape: a MutableList for ids 0 to
   * 2, or an Int? otherwise. Callers must cast to what their id produces.
   */
  override fun call(): Any? {
    when (this.`classId`) {
      0 -> {
        val _cursor: android.database.Cursor = Trace.query(this.`dao`.__db, this.`statement`, false)
        try {
          // The list is presized to the cursor's row count, and a query with no rows returns an
          // empty list, not null.
          val _result: MutableList<org.valnoria.ldssa.model.domain.helptips.HelpTip> = ArrayList(_cursor.count)
          while (_cursor.moveToNext()) {
            val _item: org.valnoria.ldssa.model.domain.helptips.HelpTip
            val _tmpHelpTipId: String
            // Columns are read by fixed position, so the query must select id, subject, order
            // index, summary, detail text and then the six optional detail columns in exactly this
            // order.
            _tmpHelpTipId = _cursor.getString(0)
            val _tmpTipSubject: String
            _tmpTipSubject = _cursor.getString(1)
            val _tmpOrderIndex: Int
            _tmpOrderIndex = _cursor.getInt(2)
            // Each optional column is checked with isNull first, so a SQL NULL becomes an explicit
            // Kotlin null instead of depending on how the cursor's getString treats NULL.
            val _tmpTipSummary: String?
            if (_cursor.isNull(3)) {
              _tmpTipSummary = null
            } else {
              _tmpTipSummary = _cursor.getString(3)
            }
            val _tmpTipDetailText: String
            _tmpTipDetailText = _cursor.getString(4)
            val _tmpTipDetailLinkUrl: String?
            if (_cursor.isNull(5)) {
              _tmpTipDetailLinkUrl = null
            } else {
              _tmpTipDetailLinkUrl = _cursor.getString(5)
            }
            val _tmpTipDetailImageUrl: String?
            if (_cursor.isNull(6)) {
              _tmpTipDetailImageUrl = null
            } else {
              _tmpTipDetailImageUrl = _cursor.getString(6)
            }
            val _tmpTipDetailIconName: String?
            if (_cursor.isNull(7)) {
              _tmpTipDetailIconName = null
            } else {
              _tmpTipDetailIconName = _cursor.getString(7)
            }
            val _tmpTipDetailImageCaption: String?
            if (_cursor.isNull(8)) {
              _tmpTipDetailImageCaption = null
            } else {
              _tmpTipDetailImageCaption = _cursor.getString(8)
            }
            val _tmpTipDetailFooter: String?
            if (_cursor.isNull(9)) {
              _tmpTipDetailFooter = null
            } else {
              _tmpTipDetailFooter = _cursor.getString(9)
            }
            val _tmpTipDetailNote: String?
            if (_cursor.isNull(10)) {
              _tmpTipDetailNote = null
            } else {
              _tmpTipDetailNote = _cursor.getString(10)
            }
            _item =
                org.valnoria.ldssa.model.domain.helptips.HelpTip(_tmpOrderIndex,_tmpHelpTipId,_tmpTipSubject,_tmpTipSummary,_tmpTipDetailText,_tmpTipDetailLinkUrl,_tmpTipDetailImageUrl,_tmpTipDetailIconName,_tmpTipDetailImageCaption,_tmpTipDetailFooter,_tmpTipDetailNote)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
          // Id 0 releases the statement here, right after its single run.
          this.`statement`.release()
        }
      }
      // Same row mapping as id 0, but the statement is not released in this branch; finalize
      // releases it instead.
      1 -> {
        val _cursor: android.database.Cursor = Trace.query(this.`dao`.__db, this.`statement`, false)
        try {
          val _result: MutableList<org.valnoria.ldssa.model.domain.helptips.HelpTip> = ArrayList(_cursor.count)
          while (_cursor.moveToNext()) {
            val _item: org.valnoria.ldssa.model.domain.helptips.HelpTip
            val _tmpHelpTipId: String
            _tmpHelpTipId = _cursor.getString(0)
            val _tmpTipSubject: String
            _tmpTipSubject = _cursor.getString(1)
            val _tmpOrderIndex: Int
            _tmpOrderIndex = _cursor.getInt(2)
            val _tmpTipSummary: String?
            if (_cursor.isNull(3)) {
              _tmpTipSummary = null
            } else {
              _tmpTipSummary = _cursor.getString(3)
            }
            val _tmpTipDetailText: String
            _tmpTipDetailText = _cursor.getString(4)
            val _tmpTipDetailLinkUrl: String?
            if (_cursor.isNull(5)) {
              _tmpTipDetailLinkUrl = null
            } else {
              _tmpTipDetailLinkUrl = _cursor.getString(5)
            }
            val _tmpTipDetailImageUrl: String?
            if (_cursor.isNull(6)) {
              _tmpTipDetailImageUrl = null
            } else {
              _tmpTipDetailImageUrl = _cursor.getString(6)
            }
            val _tmpTipDetailIconName: String?
            if (_cursor.isNull(7)) {
              _tmpTipDetailIconName = null
            } else {
              _tmpTipDetailIconName = _cursor.getString(7)
            }
            val _tmpTipDetailImageCaption: String?
            if (_cursor.isNull(8)) {
              _tmpTipDetailImageCaption = null
            } else {
              _tmpTipDetailImageCaption = _cursor.getString(8)
            }
            val _tmpTipDetailFooter: String?
            if (_cursor.isNull(9)) {
              _tmpTipDetailFooter = null
            } else {
              _tmpTipDetailFooter = _cursor.getString(9)
            }
            val _tmpTipDetailNote: String?
            if (_cursor.isNull(10)) {
              _tmpTipDetailNote = null
            } else {
              _tmpTipDetailNote = _cursor.getString(10)
            }
            _item =
                org.valnoria.ldssa.model.domain.helptips.HelpTip(_tmpOrderIndex,_tmpHelpTipId,_tmpTipSubject,_tmpTipSummary,_tmpTipDetailText,_tmpTipDetailLinkUrl,_tmpTipDetailImageUrl,_tmpTipDetailIconName,_tmpTipDetailImageCaption,_tmpTipDetailFooter,_tmpTipDetailNote)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
        }
      }
      2 -> {
        val _cursor: android.database.Cursor = Trace.query(this.`dao`.__db, this.`statement`, false)
        try {
          // Search rows put the collection id and collection type between subject and summary, so
          // each later field sits one column further right than in ids 0 and 1.
          val _result: MutableList<org.valnoria.ldssa.model.domain.helptips.HelpTipSearchResult> =
              ArrayList(_cursor.count)
          while (_cursor.moveToNext()) {
            val _item: org.valnoria.ldssa.model.domain.helptips.HelpTipSearchResult
            val _tmpTicHelpTipId: String
            _tmpTicHelpTipId = _cursor.getString(0)
            val _tmpTicTipSubject: String
            _tmpTicTipSubject = _cursor.getString(1)
            val _tmpTitHelpTipCollectionId: Int
            _tmpTitHelpTipCollectionId = _cursor.getInt(2)
            val _tmp: String
            // Column 3 holds the collection type as text. A value the converter does not recognise
            // throws IllegalArgumentException, which ends the whole call after the finally block
            // closes the cursor.
            _tmp = _cursor.getString(3)
            val _tmpTitCollectionType: org.valnoria.ldssa.model.db.helptips.tipcollection.HelpTipCollectionType
            _tmpTitCollectionType = this.`dao`.__HelpTipCollectionType_stringToEnum(_tmp)
            val _tmpTicTipSummary: String?
            if (_cursor.isNull(4)) {
              _tmpTicTipSummary = null
            } else {
              _tmpTicTipSummary = _cursor.getString(4)
            }
            val _tmpTicTipDetailText: String
            _tmpTicTipDetailText = _cursor.getString(5)
            val _tmpTicTipDetailLinkUrl: String?
            if (_cursor.isNull(6)) {
              _tmpTicTipDetailLinkUrl = null
            } else {
              _tmpTicTipDetailLinkUrl = _cursor.getString(6)
            }
            val _tmpTicTipDetailImageUrl: String?
            if (_cursor.isNull(7)) {
              _tmpTicTipDetailImageUrl = null
            } else {
              _tmpTicTipDetailImageUrl = _cursor.getString(7)
            }
            val _tmpTicTipDetailIconName: String?
            if (_cursor.isNull(8)) {
              _tmpTicTipDetailIconName = null
            } else {
              _tmpTicTipDetailIconName = _cursor.getString(8)
            }
            val _tmpTicTipDetailImageCaption: String?
            if (_cursor.isNull(9)) {
              _tmpTicTipDetailImageCaption = null
            } else {
              _tmpTicTipDetailImageCaption = _cursor.getString(9)
            }
            val _tmpTicTipDetailFooter: String?
            if (_cursor.isNull(10)) {
              _tmpTicTipDetailFooter = null
            } else {
              _tmpTicTipDetailFooter = _cursor.getString(10)
            }
            val _tmpTicTipDetailNote: String?
            if (_cursor.isNull(11)) {
              _tmpTicTipDetailNote = null
            } else {
              _tmpTicTipDetailNote = _cursor.getString(11)
            }
            _item =
                org.valnoria.ldssa.model.domain.helptips.HelpTipSearchResult(_tmpTicHelpTipId,_tmpTicTipSubject,_tmpTicTipSummary,_tmpTitHelpTipCollectionId,_tmpTitCollectionType,_tmpTicTipDetailText,_tmpTicTipDetailLinkUrl,_tmpTicTipDetailImageUrl,_tmpTicTipDetailIconName,_tmpTicTipDetailImageCaption,_tmpTicTipDetailFooter,_tmpTicTipDetailNote)
            _result.add(_item)
          }
          return _result
        } finally {
          _cursor.close()
        }
      }
      else -> {
        // Scalar branch: only column 0 of the first row is read, and any further rows are ignored.
        val _cursor: android.database.Cursor = Trace.query(this.`dao`.__db, this.`statement`, false)
        try {
          val _result: Int?
          if (_cursor.moveToFirst()) {
            val _tmp: Int?
            if (_cursor.isNull(0)) {
              _tmp = null
            } else {
              _tmp = _cursor.getInt(0)
            }
            _result = _tmp
          } else {
            _result = null
          }
          return _result
        } finally {
          _cursor.close()
          this.`statement`.release()
        }
      }
    }
  }

  /**
   * Releases the statement only for ids 1 and 2, the branches that keep it after call. Id 0 and
   * the fallback have already released it in call.
   */
  public fun finalize() {
    when (this.`classId`) {
      1 -> this.`statement`.release()
      2 -> this.`statement`.release()
    }
  }
}

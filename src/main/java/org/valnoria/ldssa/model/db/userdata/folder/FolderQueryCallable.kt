/*
 * Turns the rows of a prepared Room query into folder model values: full Folder rows,
 * FolderViewItem rows with a count and a selected flag, ids, id and position pairs, search
 * suggestions, single ints, a nullable name or a nullable Boolean. Each call opens a cursor over
 * _statement on the DAO's database, maps the rows and closes the cursor in a finally block, even
 * when mapping throws. Status text goes through FolderDao_Impl.__AnnotationStatusType_stringToEnum
 * and timestamps through OffsetDateTime.parse, so bad text in either throws out of call. Most
 * variants release _statement in the same finally; the rest rely on finalize, and the two lists
 * must agree.
 */
package org.valnoria.ldssa.model.db.userdata.folder

import android.database.Cursor
import androidx.glance.text.getColumnIndexOrThrow
import androidx.room.RoomSQLiteQuery
import androidx.tracing.Trace
import java.time.OffsetDateTime
import java.util.concurrent.Callable
import org.valnoria.ldssa.model.data.ItemPosition
import org.valnoria.ldssa.model.db.types.AnnotationStatusType
import org.valnoria.ldssa.model.domain.inlinevalue.FolderId

/**
 * Runs one of the folder read queries, selected by [variant].
 * Variants 5, 6, 7, 9, 11 and 13 leave the statement open after the query and release it in [finalize].
 */
@Suppress("NAME_SHADOWING", "DEPRECATION")
class FolderQueryCallable(
  val dao: FolderDao_Impl,
  val _statement: RoomSQLiteQuery,
  val variant: Int,
) : Callable<Any?> {
  /**
   * Serves variant 11. The FolderViewItem arguments are always passed in the order id, name,
   * count, status, lastModified, selected, whatever order the query returns its columns in.
   */
  private fun callFindAllFilterOrderByCountFlow(): Any? {
    val __cursor: Cursor = Trace.query(dao.__db, _statement, false)
    try {
      // Indexes are resolved by column name once, before the loop. The query may list its columns
      // in any order, but it must use these exact names, including the computed count and
      // selected.
      val _cursorIndexOfId: Int = getColumnIndexOrThrow(__cursor, "id")
      val _cursorIndexOfName: Int = getColumnIndexOrThrow(__cursor, "name")
      val _cursorIndexOfCount: Int = getColumnIndexOrThrow(__cursor, "count")
      val _cursorIndexOfStatus: Int = getColumnIndexOrThrow(__cursor, "status")
      val _cursorIndexOfLastModified: Int = getColumnIndexOrThrow(__cursor, "lastModified")
      val _cursorIndexOfSelected: Int = getColumnIndexOrThrow(__cursor, "selected")
      // Presized to the cursor's row count; no rows gives an empty list, not null.
      val _result = ArrayList<FolderViewItem>(__cursor.count)
      while (__cursor.moveToNext()) {
        val _tmpId: String = __cursor.getString(_cursorIndexOfId)
        val _tmpName: String = __cursor.getString(_cursorIndexOfName)
        val _tmpCount: Int = __cursor.getInt(_cursorIndexOfCount)
        val _tmp: String = __cursor.getString(_cursorIndexOfStatus)
        // A status outside ACTIVE, TRASHED and DELETED throws here and aborts the whole list, not
        // just this row.
        val _tmpStatus: AnnotationStatusType = dao.__AnnotationStatusType_stringToEnum(_tmp)
        val _tmp_1: String = __cursor.getString(_cursorIndexOfLastModified)
        // The stored text must be ISO-8601 with an offset; anything else makes
        // OffsetDateTime.parse throw DateTimeParseException.
        val _tmpLastModified: OffsetDateTime = OffsetDateTime.parse(_tmp_1)
        // SQLite keeps the flag as an integer: 0 gives false, and 1 or any other nonzero value
        // gives true.
        val _tmpSelected: Boolean = __cursor.getInt(_cursorIndexOfSelected) != 0
        _result.add(FolderViewItem(_tmpId, _tmpName, _tmpCount, _tmpStatus, _tmpLastModified, _tmpSelected))
      }
      return _result
    } finally {
      __cursor.close()
    }
  }

  /**
   * Serves variant 12 with the same row mapping as variant 11, but also releases _statement once
   * the rows are read.
   */
  private fun callFindAllFilterOrderByMostRecent(): Any? {
    val __cursor: Cursor = Trace.query(dao.__db, _statement, false)
    try {
      val _cursorIndexOfId: Int = getColumnIndexOrThrow(__cursor, "id")
      val _cursorIndexOfName: Int = getColumnIndexOrThrow(__cursor, "name")
      val _cursorIndexOfCount: Int = getColumnIndexOrThrow(__cursor, "count")
      val _cursorIndexOfStatus: Int = getColumnIndexOrThrow(__cursor, "status")
      val _cursorIndexOfLastModified: Int = getColumnIndexOrThrow(__cursor, "lastModified")
      val _cursorIndexOfSelected: Int = getColumnIndexOrThrow(__cursor, "selected")
      val _result = ArrayList<FolderViewItem>(__cursor.count)
      while (__cursor.moveToNext()) {
        val _tmpId: String = __cursor.getString(_cursorIndexOfId)
        val _tmpName: String = __cursor.getString(_cursorIndexOfName)
        val _tmpCount: Int = __cursor.getInt(_cursorIndexOfCount)
        val _tmp: String = __cursor.getString(_cursorIndexOfStatus)
        val _tmpStatus: AnnotationStatusType = dao.__AnnotationStatusType_stringToEnum(_tmp)
        val _tmp_1: String = __cursor.getString(_cursorIndexOfLastModified)
        val _tmpLastModified: OffsetDateTime = OffsetDateTime.parse(_tmp_1)
        val _tmpSelected: Boolean = __cursor.getInt(_cursorIndexOfSelected) != 0
        _result.add(FolderViewItem(_tmpId, _tmpName, _tmpCount, _tmpStatus, _tmpLastModified, _tmpSelected))
      }
      return _result
    } finally {
      __cursor.close()
      // Released in the same finally as the cursor, after it closes, so both happen on a normal
      // return and on a mapping exception.
      _statement.release()
    }
  }

  /**
   * Serves variant 13. It maps exactly like callFindAllFilterOrderByMostRecent, and its finally
   * closes only the cursor.
   */
  private fun callFindAllFilterOrderByMostRecentFlow(): Any? {
    val __cursor: Cursor = Trace.query(dao.__db, _statement, false)
    try {
      val _cursorIndexOfId: Int = getColumnIndexOrThrow(__cursor, "id")
      val _cursorIndexOfName: Int = getColumnIndexOrThrow(__cursor, "name")
      val _cursorIndexOfCount: Int = getColumnIndexOrThrow(__cursor, "count")
      val _cursorIndexOfStatus: Int = getColumnIndexOrThrow(__cursor, "status")
      val _cursorIndexOfLastModified: Int = getColumnIndexOrThrow(__cursor, "lastModified")
      val _cursorIndexOfSelected: Int = getColumnIndexOrThrow(__cursor, "selected")
      val _result = ArrayList<FolderViewItem>(__cursor.count)
      while (__cursor.moveToNext()) {
        val _tmpId: String = __cursor.getString(_cursorIndexOfId)
        val _tmpName: String = __cursor.getString(_cursorIndexOfName)
        val _tmpCount: Int = __cursor.getInt(_cursorIndexOfCount)
        val _tmp: String = __cursor.getString(_cursorIndexOfStatus)
        val _tmpStatus: AnnotationStatusType = dao.__AnnotationStatusType_stringToEnum(_tmp)
        val _tmp_1: String = __cursor.getString(_cursorIndexOfLastModified)
        val _tmpLastModified: OffsetDateTime = OffsetDateTime.parse(_tmp_1)
        val _tmpSelected: Boolean = __cursor.getInt(_cursorIndexOfSelected) != 0
        _result.add(FolderViewItem(_tmpId, _tmpName, _tmpCount, _tmpStatus, _tmpLastModified, _tmpSelected))
      }
      return _result
    } finally {
      __cursor.close()
    }
  }

  /**
   * Serves variant 14 and reads by position, not name. The query must select the id first and the
   * name second; any further columns are ignored.
   */
  private fun callFindAllFolderSearchSuggestions(): Any? {
    val __cursor: Cursor = Trace.query(dao.__db, _statement, false)
    try {
      val _result = ArrayList<FolderSearchSuggestion>(__cursor.count)
      while (__cursor.moveToNext()) {
        val _tmpId: String = __cursor.getString(0)
        val _tmpName: String = __cursor.getString(1)
        _result.add(FolderSearchSuggestion(_tmpId, _tmpName))
      }
      return _result
    } finally {
      __cursor.close()
      _statement.release()
    }
  }

  /**
   * Serves variant 15. It returns the first row as a Folder, or null when the query yields no
   * rows; any further rows are never read.
   */
  private fun callFindByName(): Any? {
    val __cursor: Cursor = Trace.query(dao.__db, _statement, false)
    try {
      val _cursorIndexOfId: Int = getColumnIndexOrThrow(__cursor, "id")
      val _cursorIndexOfParentId: Int = getColumnIndexOrThrow(__cursor, "parentId")
      val _cursorIndexOfName: Int = getColumnIndexOrThrow(__cursor, "name")
      val _cursorIndexOfDescription: Int = getColumnIndexOrThrow(__cursor, "description")
      val _cursorIndexOfPosition: Int = getColumnIndexOrThrow(__cursor, "position")
      val _cursorIndexOfCreated: Int = getColumnIndexOrThrow(__cursor, "created")
      val _cursorIndexOfLastModified: Int = getColumnIndexOrThrow(__cursor, "lastModified")
      val _cursorIndexOfStatus: Int = getColumnIndexOrThrow(__cursor, "status")
      val _cursorIndexOfDirty: Int = getColumnIndexOrThrow(__cursor, "dirty")
      val _cursorIndexOfDirtyPosition: Int = getColumnIndexOrThrow(__cursor, "dirtyPosition")
      val _cursorIndexOfSyncedToServer: Int = getColumnIndexOrThrow(__cursor, "syncedToServer")
      var _result: Folder? = null
      if (__cursor.moveToFirst()) {
        // id, name, created, lastModified and status go into non-null types, so a NULL in any of
        // them fails with a NullPointerException at the assignment.
        val _tmpId: String = __cursor.getString(_cursorIndexOfId)
        // parentId, description and position are checked with isNull first, so a NULL becomes
        // Kotlin null rather than whatever getString or getInt would hand back for it.
        val _tmpParentId: String? =
            if (__cursor.isNull(_cursorIndexOfParentId)) null else __cursor.getString(_cursorIndexOfParentId)
        val _tmpName: String = __cursor.getString(_cursorIndexOfName)
        val _tmpDescription: String? =
            if (__cursor.isNull(_cursorIndexOfDescription)) null else __cursor.getString(_cursorIndexOfDescription)
        val _tmpPosition: Int? =
            if (__cursor.isNull(_cursorIndexOfPosition)) null else __cursor.getInt(_cursorIndexOfPosition)
        val _tmp: String = __cursor.getString(_cursorIndexOfCreated)
        val _tmpCreated: OffsetDateTime = OffsetDateTime.parse(_tmp)
        val _tmp_1: String = __cursor.getString(_cursorIndexOfLastModified)
        val _tmpLastModified: OffsetDateTime = OffsetDateTime.parse(_tmp_1)
        val _tmp_2: String = __cursor.getString(_cursorIndexOfStatus)
        val _tmpStatus: AnnotationStatusType = dao.__AnnotationStatusType_stringToEnum(_tmp_2)
        val _tmpDirty: Boolean = __cursor.getInt(_cursorIndexOfDirty) != 0
        val _tmpDirtyPosition: Boolean = __cursor.getInt(_cursorIndexOfDirtyPosition) != 0
        val _tmpSyncedToServer: Boolean = __cursor.getInt(_cursorIndexOfSyncedToServer) != 0
        // Arguments are positional. Swapping Folder's parameters of the same type, such as
        // parentId and description or the three Booleans, would compile and silently misplace
        // values.
        _result = Folder(_tmpId, _tmpParentId, _tmpName, _tmpDescription, _tmpPosition, _tmpCreated, _tmpLastModified, _tmpStatus, _tmpDirty, _tmpDirtyPosition, _tmpSyncedToServer)
      }
      return _result
    } finally {
      __cursor.close()
      _statement.release()
    }
  }

  /**
   * Serves variant 18.
   */
  private fun callFindDirtyCount(): Any? {
    val __cursor: Cursor = Trace.query(dao.__db, _statement, false)
    try {
      // Only the first row's column 0 is read. No rows gives 0, so the caller cannot tell an empty
      // result from a count of zero.
      return if (__cursor.moveToFirst()) __cursor.getInt(0) else 0
    } finally {
      __cursor.close()
      _statement.release()
    }
  }

  /**
   * Serves variant 19.
   */
  private fun callFindName(): Any? {
    val __cursor: Cursor = Trace.query(dao.__db, _statement, false)
    try {
      // Null both for no rows and for a NULL first column; otherwise the first row's text, with
      // any later rows ignored.
      return if (__cursor.moveToFirst() && !__cursor.isNull(0)) __cursor.getString(0) else null
    } finally {
      __cursor.close()
      _statement.release()
    }
  }

  /**
   * Dispatches on variant. The return type differs per branch, so a caller must cast to what its
   * variant builds, for example List<Folder> for 1 and 3 or Int for 16 to 18. Every branch returns
   * from inside its try, so the finally block runs before the value leaves.
   */
  public override fun call(): Any? {
    when (variant) {
      // Variant 0 has the same single-row Folder mapping as callFindByName, written out step by
      // step.
      0 -> {
        val __cursor: Cursor = Trace.query(dao.__db, _statement, false)
        try {
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(__cursor, "id")
          val _cursorIndexOfParentId: Int = getColumnIndexOrThrow(__cursor, "parentId")
          val _cursorIndexOfName: Int = getColumnIndexOrThrow(__cursor, "name")
          val _cursorIndexOfDescription: Int = getColumnIndexOrThrow(__cursor, "description")
          val _cursorIndexOfPosition: Int = getColumnIndexOrThrow(__cursor, "position")
          val _cursorIndexOfCreated: Int = getColumnIndexOrThrow(__cursor, "created")
          val _cursorIndexOfLastModified: Int = getColumnIndexOrThrow(__cursor, "lastModified")
          val _cursorIndexOfStatus: Int = getColumnIndexOrThrow(__cursor, "status")
          val _cursorIndexOfDirty: Int = getColumnIndexOrThrow(__cursor, "dirty")
          val _cursorIndexOfDirtyPosition: Int = getColumnIndexOrThrow(__cursor, "dirtyPosition")
          val _cursorIndexOfSyncedToServer: Int = getColumnIndexOrThrow(__cursor, "syncedToServer")
          // A val assigned on both sides of the if, so the return below always sees either a
          // Folder or an explicit null.
          val _result: Folder?
          if (__cursor.moveToFirst()) {
            val _tmpId: String
            _tmpId = __cursor.getString(_cursorIndexOfId)
            val _tmpParentId: String?
            if (__cursor.isNull(_cursorIndexOfParentId)) {
              _tmpParentId = null
            } else {
              _tmpParentId = __cursor.getString(_cursorIndexOfParentId)
            }
            val _tmpName: String
            _tmpName = __cursor.getString(_cursorIndexOfName)
            val _tmpDescription: String?
            if (__cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null
            } else {
              _tmpDescription = __cursor.getString(_cursorIndexOfDescription)
            }
            val _tmpPosition: Int?
            if (__cursor.isNull(_cursorIndexOfPosition)) {
              _tmpPosition = null
            } else {
              _tmpPosition = __cursor.getInt(_cursorIndexOfPosition)
            }
            val _tmpCreated: OffsetDateTime
            val _tmp: String
            _tmp = __cursor.getString(_cursorIndexOfCreated)
            _tmpCreated = OffsetDateTime.parse(_tmp)
            val _tmpLastModified: OffsetDateTime
            val _tmp_1: String
            _tmp_1 = __cursor.getString(_cursorIndexOfLastModified)
            _tmpLastModified = OffsetDateTime.parse(_tmp_1)
            val _tmpStatus: AnnotationStatusType
            val _tmp_2: String
            _tmp_2 = __cursor.getString(_cursorIndexOfStatus)
            _tmpStatus = dao.__AnnotationStatusType_stringToEnum(_tmp_2)
            val _tmpDirty: Boolean
            val _tmp_3: Int
            _tmp_3 = __cursor.getInt(_cursorIndexOfDirty)
            // Same integer rule as the other flags: for example, 0 gives false and 2 gives true.
            _tmpDirty = _tmp_3 != 0
            val _tmpDirtyPosition: Boolean
            val _tmp_4: Int
            _tmp_4 = __cursor.getInt(_cursorIndexOfDirtyPosition)
            _tmpDirtyPosition = _tmp_4 != 0
            val _tmpSyncedToServer: Boolean
            val _tmp_5: Int
            _tmp_5 = __cursor.getInt(_cursorIndexOfSyncedToServer)
            _tmpSyncedToServer = _tmp_5 != 0
            _result = Folder(_tmpId,_tmpParentId,_tmpName,_tmpDescription,_tmpPosition,_tmpCreated,_tmpLastModified,_tmpStatus,_tmpDirty,_tmpDirtyPosition,_tmpSyncedToServer)
          } else {
            _result = null
          }
          return _result
        } finally {
          __cursor.close()
          _statement.release()
        }
      }
      // Variant 1 maps every row to a Folder, in cursor order, with the same null rules as the
      // single-row mapping.
      1 -> {
        val __cursor: Cursor = Trace.query(dao.__db, _statement, false)
        try {
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(__cursor, "id")
          val _cursorIndexOfParentId: Int = getColumnIndexOrThrow(__cursor, "parentId")
          val _cursorIndexOfName: Int = getColumnIndexOrThrow(__cursor, "name")
          val _cursorIndexOfDescription: Int = getColumnIndexOrThrow(__cursor, "description")
          val _cursorIndexOfPosition: Int = getColumnIndexOrThrow(__cursor, "position")
          val _cursorIndexOfCreated: Int = getColumnIndexOrThrow(__cursor, "created")
          val _cursorIndexOfLastModified: Int = getColumnIndexOrThrow(__cursor, "lastModified")
          val _cursorIndexOfStatus: Int = getColumnIndexOrThrow(__cursor, "status")
          val _cursorIndexOfDirty: Int = getColumnIndexOrThrow(__cursor, "dirty")
          val _cursorIndexOfDirtyPosition: Int = getColumnIndexOrThrow(__cursor, "dirtyPosition")
          val _cursorIndexOfSyncedToServer: Int = getColumnIndexOrThrow(__cursor, "syncedToServer")
          // Empty cursor, empty list: callers of variant 1 never receive null.
          val _result = ArrayList<Folder>(__cursor.count)
          while (__cursor.moveToNext()) {
            val _tmpId: String = __cursor.getString(_cursorIndexOfId)
            val _tmpParentId: String? =
                if (__cursor.isNull(_cursorIndexOfParentId)) null else __cursor.getString(_cursorIndexOfParentId)
            val _tmpName: String = __cursor.getString(_cursorIndexOfName)
            val _tmpDescription: String? =
                if (__cursor.isNull(_cursorIndexOfDescription)) null else __cursor.getString(_cursorIndexOfDescription)
            val _tmpPosition: Int? =
                if (__cursor.isNull(_cursorIndexOfPosition)) null else __cursor.getInt(_cursorIndexOfPosition)
            val _tmp: String = __cursor.getString(_cursorIndexOfCreated)
            val _tmpCreated: OffsetDateTime = OffsetDateTime.parse(_tmp)
            val _tmp_1: String = __cursor.getString(_cursorIndexOfLastModified)
            val _tmpLastModified: OffsetDateTime = OffsetDateTime.parse(_tmp_1)
            val _tmp_2: String = __cursor.getString(_cursorIndexOfStatus)
            val _tmpStatus: AnnotationStatusType = dao.__AnnotationStatusType_stringToEnum(_tmp_2)
            val _tmpDirty: Boolean = __cursor.getInt(_cursorIndexOfDirty) != 0
            val _tmpDirtyPosition: Boolean = __cursor.getInt(_cursorIndexOfDirtyPosition) != 0
            val _tmpSyncedToServer: Boolean = __cursor.getInt(_cursorIndexOfSyncedToServer) != 0
            _result.add(Folder(_tmpId, _tmpParentId, _tmpName, _tmpDescription, _tmpPosition, _tmpCreated, _tmpLastModified, _tmpStatus, _tmpDirty, _tmpDirtyPosition, _tmpSyncedToServer))
          }
          return _result
        } finally {
          __cursor.close()
          _statement.release()
        }
      }
      // Variant 2 wraps column 0 of each row in FolderId. The column is taken by position, so the
      // id must be selected first.
      2 -> {
        val __cursor: Cursor = Trace.query(dao.__db, _statement, false)
        try {
          val _result = ArrayList<FolderId>(__cursor.count)
          while (__cursor.moveToNext()) {
            // Typed String, so a NULL id fails here before FolderId is built.
            val _tmpId: String = __cursor.getString(0)
            _result.add(FolderId(_tmpId))
          }
          return _result
        } finally {
          __cursor.close()
          _statement.release()
        }
      }
      // Variant 3 maps exactly like variant 1; only the bound query, which the caller supplies,
      // tells them apart.
      3 -> {
        val __cursor: Cursor = Trace.query(dao.__db, _statement, false)
        try {
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(__cursor, "id")
          val _cursorIndexOfParentId: Int = getColumnIndexOrThrow(__cursor, "parentId")
          val _cursorIndexOfName: Int = getColumnIndexOrThrow(__cursor, "name")
          val _cursorIndexOfDescription: Int = getColumnIndexOrThrow(__cursor, "description")
          val _cursorIndexOfPosition: Int = getColumnIndexOrThrow(__cursor, "position")
          val _cursorIndexOfCreated: Int = getColumnIndexOrThrow(__cursor, "created")
          val _cursorIndexOfLastModified: Int = getColumnIndexOrThrow(__cursor, "lastModified")
          val _cursorIndexOfStatus: Int = getColumnIndexOrThrow(__cursor, "status")
          val _cursorIndexOfDirty: Int = getColumnIndexOrThrow(__cursor, "dirty")
          val _cursorIndexOfDirtyPosition: Int = getColumnIndexOrThrow(__cursor, "dirtyPosition")
          val _cursorIndexOfSyncedToServer: Int = getColumnIndexOrThrow(__cursor, "syncedToServer")
          val _result = ArrayList<Folder>(__cursor.count)
          while (__cursor.moveToNext()) {
            val _tmpId: String = __cursor.getString(_cursorIndexOfId)
            val _tmpParentId: String? =
                if (__cursor.isNull(_cursorIndexOfParentId)) null else __cursor.getString(_cursorIndexOfParentId)
            val _tmpName: String = __cursor.getString(_cursorIndexOfName)
            val _tmpDescription: String? =
                if (__cursor.isNull(_cursorIndexOfDescription)) null else __cursor.getString(_cursorIndexOfDescription)
            val _tmpPosition: Int? =
                if (__cursor.isNull(_cursorIndexOfPosition)) null else __cursor.getInt(_cursorIndexOfPosition)
            val _tmp: String = __cursor.getString(_cursorIndexOfCreated)
            val _tmpCreated: OffsetDateTime = OffsetDateTime.parse(_tmp)
            val _tmp_1: String = __cursor.getString(_cursorIndexOfLastModified)
            val _tmpLastModified: OffsetDateTime = OffsetDateTime.parse(_tmp_1)
            val _tmp_2: String = __cursor.getString(_cursorIndexOfStatus)
            val _tmpStatus: AnnotationStatusType = dao.__AnnotationStatusType_stringToEnum(_tmp_2)
            val _tmpDirty: Boolean = __cursor.getInt(_cursorIndexOfDirty) != 0
            val _tmpDirtyPosition: Boolean = __cursor.getInt(_cursorIndexOfDirtyPosition) != 0
            val _tmpSyncedToServer: Boolean = __cursor.getInt(_cursorIndexOfSyncedToServer) != 0
            _result.add(Folder(_tmpId, _tmpParentId, _tmpName, _tmpDescription, _tmpPosition, _tmpCreated, _tmpLastModified, _tmpStatus, _tmpDirty, _tmpDirtyPosition, _tmpSyncedToServer))
          }
          return _result
        } finally {
          __cursor.close()
          _statement.release()
        }
      }
      // Variant 4 reads id and position pairs from columns 0 and 1 into ItemPosition.
      4 -> {
        val __cursor: Cursor = Trace.query(dao.__db, _statement, false)
        try {
          val _result = ArrayList<ItemPosition>(__cursor.count)
          while (__cursor.moveToNext()) {
            val _tmpId: String = __cursor.getString(0)
            // A plain Int here, unlike the nullable position of Folder, so the query decides what
            // a missing position becomes.
            val _tmpPosition: Int = __cursor.getInt(1)
            _result.add(ItemPosition(_tmpId, _tmpPosition))
          }
          return _result
        } finally {
          __cursor.close()
          _statement.release()
        }
      }
      // Variants 5, 6 and 7 share one mapping. They read count after status and lastModified, but
      // they build FolderViewItem with the same argument order as variant 8.
      5 -> {
        val __cursor: Cursor = Trace.query(dao.__db, _statement, false)
        try {
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(__cursor, "id")
          val _cursorIndexOfName: Int = getColumnIndexOrThrow(__cursor, "name")
          val _cursorIndexOfStatus: Int = getColumnIndexOrThrow(__cursor, "status")
          val _cursorIndexOfLastModified: Int = getColumnIndexOrThrow(__cursor, "lastModified")
          val _cursorIndexOfCount: Int = getColumnIndexOrThrow(__cursor, "count")
          val _cursorIndexOfSelected: Int = getColumnIndexOrThrow(__cursor, "selected")
          val _result = ArrayList<FolderViewItem>(__cursor.count)
          while (__cursor.moveToNext()) {
            val _tmpId: String = __cursor.getString(_cursorIndexOfId)
            val _tmpName: String = __cursor.getString(_cursorIndexOfName)
            val _tmp: String = __cursor.getString(_cursorIndexOfStatus)
            val _tmpStatus: AnnotationStatusType = dao.__AnnotationStatusType_stringToEnum(_tmp)
            val _tmp_1: String = __cursor.getString(_cursorIndexOfLastModified)
            val _tmpLastModified: OffsetDateTime = OffsetDateTime.parse(_tmp_1)
            val _tmpCount: Int = __cursor.getInt(_cursorIndexOfCount)
            val _tmpSelected: Boolean = __cursor.getInt(_cursorIndexOfSelected) != 0
            _result.add(FolderViewItem(_tmpId, _tmpName, _tmpCount, _tmpStatus, _tmpLastModified, _tmpSelected))
          }
          return _result
        } finally {
          // Only the cursor is closed for 5, 6 and 7. Adding a release here requires removing the
          // matching case in finalize, or the query is released twice.
          __cursor.close()
        }
      }
      6 -> {
        val __cursor: Cursor = Trace.query(dao.__db, _statement, false)
        try {
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(__cursor, "id")
          val _cursorIndexOfName: Int = getColumnIndexOrThrow(__cursor, "name")
          val _cursorIndexOfStatus: Int = getColumnIndexOrThrow(__cursor, "status")
          val _cursorIndexOfLastModified: Int = getColumnIndexOrThrow(__cursor, "lastModified")
          val _cursorIndexOfCount: Int = getColumnIndexOrThrow(__cursor, "count")
          val _cursorIndexOfSelected: Int = getColumnIndexOrThrow(__cursor, "selected")
          val _result = ArrayList<FolderViewItem>(__cursor.count)
          while (__cursor.moveToNext()) {
            val _tmpId: String = __cursor.getString(_cursorIndexOfId)
            val _tmpName: String = __cursor.getString(_cursorIndexOfName)
            val _tmp: String = __cursor.getString(_cursorIndexOfStatus)
            val _tmpStatus: AnnotationStatusType = dao.__AnnotationStatusType_stringToEnum(_tmp)
            val _tmp_1: String = __cursor.getString(_cursorIndexOfLastModified)
            val _tmpLastModified: OffsetDateTime = OffsetDateTime.parse(_tmp_1)
            val _tmpCount: Int = __cursor.getInt(_cursorIndexOfCount)
            val _tmpSelected: Boolean = __cursor.getInt(_cursorIndexOfSelected) != 0
            _result.add(FolderViewItem(_tmpId, _tmpName, _tmpCount, _tmpStatus, _tmpLastModified, _tmpSelected))
          }
          return _result
        } finally {
          __cursor.close()
        }
      }
      7 -> {
        val __cursor: Cursor = Trace.query(dao.__db, _statement, false)
        try {
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(__cursor, "id")
          val _cursorIndexOfName: Int = getColumnIndexOrThrow(__cursor, "name")
          val _cursorIndexOfStatus: Int = getColumnIndexOrThrow(__cursor, "status")
          val _cursorIndexOfLastModified: Int = getColumnIndexOrThrow(__cursor, "lastModified")
          val _cursorIndexOfCount: Int = getColumnIndexOrThrow(__cursor, "count")
          val _cursorIndexOfSelected: Int = getColumnIndexOrThrow(__cursor, "selected")
          val _result = ArrayList<FolderViewItem>(__cursor.count)
          while (__cursor.moveToNext()) {
            val _tmpId: String = __cursor.getString(_cursorIndexOfId)
            val _tmpName: String = __cursor.getString(_cursorIndexOfName)
            val _tmp: String = __cursor.getString(_cursorIndexOfStatus)
            val _tmpStatus: AnnotationStatusType = dao.__AnnotationStatusType_stringToEnum(_tmp)
            val _tmp_1: String = __cursor.getString(_cursorIndexOfLastModified)
            val _tmpLastModified: OffsetDateTime = OffsetDateTime.parse(_tmp_1)
            val _tmpCount: Int = __cursor.getInt(_cursorIndexOfCount)
            val _tmpSelected: Boolean = __cursor.getInt(_cursorIndexOfSelected) != 0
            _result.add(FolderViewItem(_tmpId, _tmpName, _tmpCount, _tmpStatus, _tmpLastModified, _tmpSelected))
          }
          return _result
        } finally {
          __cursor.close()
        }
      }
      // Variant 8 uses the same column set and argument order as
      // callFindAllFilterOrderByCountFlow, and it releases _statement in its finally.
      8 -> {
        val __cursor: Cursor = Trace.query(dao.__db, _statement, false)
        try {
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(__cursor, "id")
          val _cursorIndexOfName: Int = getColumnIndexOrThrow(__cursor, "name")
          val _cursorIndexOfCount: Int = getColumnIndexOrThrow(__cursor, "count")
          val _cursorIndexOfStatus: Int = getColumnIndexOrThrow(__cursor, "status")
          val _cursorIndexOfLastModified: Int = getColumnIndexOrThrow(__cursor, "lastModified")
          val _cursorIndexOfSelected: Int = getColumnIndexOrThrow(__cursor, "selected")
          val _result = ArrayList<FolderViewItem>(__cursor.count)
          while (__cursor.moveToNext()) {
            val _tmpId: String = __cursor.getString(_cursorIndexOfId)
            val _tmpName: String = __cursor.getString(_cursorIndexOfName)
            val _tmpCount: Int = __cursor.getInt(_cursorIndexOfCount)
            val _tmp: String = __cursor.getString(_cursorIndexOfStatus)
            val _tmpStatus: AnnotationStatusType = dao.__AnnotationStatusType_stringToEnum(_tmp)
            val _tmp_1: String = __cursor.getString(_cursorIndexOfLastModified)
            val _tmpLastModified: OffsetDateTime = OffsetDateTime.parse(_tmp_1)
            val _tmpSelected: Boolean = __cursor.getInt(_cursorIndexOfSelected) != 0
            _result.add(FolderViewItem(_tmpId, _tmpName, _tmpCount, _tmpStatus, _tmpLastModified, _tmpSelected))
          }
          return _result
        } finally {
          __cursor.close()
          _statement.release()
        }
      }
      // Variant 9 is variant 8's mapping without the release, grouped with 5, 6 and 7 in finalize.
      9 -> {
        val __cursor: Cursor = Trace.query(dao.__db, _statement, false)
        try {
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(__cursor, "id")
          val _cursorIndexOfName: Int = getColumnIndexOrThrow(__cursor, "name")
          val _cursorIndexOfCount: Int = getColumnIndexOrThrow(__cursor, "count")
          val _cursorIndexOfStatus: Int = getColumnIndexOrThrow(__cursor, "status")
          val _cursorIndexOfLastModified: Int = getColumnIndexOrThrow(__cursor, "lastModified")
          val _cursorIndexOfSelected: Int = getColumnIndexOrThrow(__cursor, "selected")
          val _result = ArrayList<FolderViewItem>(__cursor.count)
          while (__cursor.moveToNext()) {
            val _tmpId: String = __cursor.getString(_cursorIndexOfId)
            val _tmpName: String = __cursor.getString(_cursorIndexOfName)
            val _tmpCount: Int = __cursor.getInt(_cursorIndexOfCount)
            val _tmp: String = __cursor.getString(_cursorIndexOfStatus)
            val _tmpStatus: AnnotationStatusType = dao.__AnnotationStatusType_stringToEnum(_tmp)
            val _tmp_1: String = __cursor.getString(_cursorIndexOfLastModified)
            val _tmpLastModified: OffsetDateTime = OffsetDateTime.parse(_tmp_1)
            val _tmpSelected: Boolean = __cursor.getInt(_cursorIndexOfSelected) != 0
            _result.add(FolderViewItem(_tmpId, _tmpName, _tmpCount, _tmpStatus, _tmpLastModified, _tmpSelected))
          }
          return _result
        } finally {
          __cursor.close()
        }
      }
      // Variant 10 matches variant 8 line for line, including the release.
      10 -> {
        val __cursor: Cursor = Trace.query(dao.__db, _statement, false)
        try {
          val _cursorIndexOfId: Int = getColumnIndexOrThrow(__cursor, "id")
          val _cursorIndexOfName: Int = getColumnIndexOrThrow(__cursor, "name")
          val _cursorIndexOfCount: Int = getColumnIndexOrThrow(__cursor, "count")
          val _cursorIndexOfStatus: Int = getColumnIndexOrThrow(__cursor, "status")
          val _cursorIndexOfLastModified: Int = getColumnIndexOrThrow(__cursor, "lastModified")
          val _cursorIndexOfSelected: Int = getColumnIndexOrThrow(__cursor, "selected")
          val _result = ArrayList<FolderViewItem>(__cursor.count)
          while (__cursor.moveToNext()) {
            val _tmpId: String = __cursor.getString(_cursorIndexOfId)
            val _tmpName: String = __cursor.getString(_cursorIndexOfName)
            val _tmpCount: Int = __cursor.getInt(_cursorIndexOfCount)
            val _tmp: String = __cursor.getString(_cursorIndexOfStatus)
            val _tmpStatus: AnnotationStatusType = dao.__AnnotationStatusType_stringToEnum(_tmp)
            val _tmp_1: String = __cursor.getString(_cursorIndexOfLastModified)
            val _tmpLastModified: OffsetDateTime = OffsetDateTime.parse(_tmp_1)
            val _tmpSelected: Boolean = __cursor.getInt(_cursorIndexOfSelected) != 0
            _result.add(FolderViewItem(_tmpId, _tmpName, _tmpCount, _tmpStatus, _tmpLastModified, _tmpSelected))
          }
          return _result
        } finally {
          __cursor.close()
          _statement.release()
        }
      }
      // Variants 11 to 15, 18 and 19 go to the private helpers above, which keep their own release
      // rules.
      11 -> return callFindAllFilterOrderByCountFlow()
      12 -> return callFindAllFilterOrderByMostRecent()
      13 -> return callFindAllFilterOrderByMostRecentFlow()
      14 -> return callFindAllFolderSearchSuggestions()
      15 -> return callFindByName()
      // Variants 16 and 17 read the first row's column 0 as an Int and give 0 when there are no
      // rows, the same shape as variant 18.
      16 -> {
        val __cursor: Cursor = Trace.query(dao.__db, _statement, false)
        try {
          return if (__cursor.moveToFirst()) __cursor.getInt(0) else 0
        } finally {
          __cursor.close()
          _statement.release()
        }
      }
      17 -> {
        val __cursor: Cursor = Trace.query(dao.__db, _statement, false)
        try {
          return if (__cursor.moveToFirst()) __cursor.getInt(0) else 0
        } finally {
          __cursor.close()
          _statement.release()
        }
      }
      18 -> return callFindDirtyCount()
      19 -> return callFindName()
      else -> {
        // Any other variant, for example 20 or -1, yields a nullable Boolean from column 0 of the
        // first row.
        val __cursor: Cursor = Trace.query(dao.__db, _statement, false)
        // Declared outside the try because this branch returns after the finally block, unlike the
        // others.
        var _result: Boolean? = null
        try {
          if (__cursor.moveToFirst()) {
            // Read as Int? so that NULL stays distinct from 0. No row or a NULL gives null, 0
            // gives false, and any other value gives true.
            val _tmp: Int? = if (__cursor.isNull(0)) null else __cursor.getInt(0)
            if (_tmp != null) {
              _result = _tmp != 0
            }
          }
        } finally {
          __cursor.close()
          _statement.release()
        }
        return _result
      }
    }
  }

  /**
   * A JVM finalizer hook, run by the garbage collector at an unspecified time and not guaranteed
   * to run at all. For the listed variants it is the only place their query is released.
   */
  public fun finalize() {
    when (variant) {
      // These cases must match exactly the call branches whose finally omits _statement.release:
      // 5, 6, 7 and 9, plus the helpers for 11 and 13.
      5 -> _statement.release()
      6 -> _statement.release()
      7 -> _statement.release()
      9 -> _statement.release()
      11 -> _statement.release()
      13 -> _statement.release()
      // Nothing to release; the base finalizer does nothing.
      else -> Unit
    }
  }
}

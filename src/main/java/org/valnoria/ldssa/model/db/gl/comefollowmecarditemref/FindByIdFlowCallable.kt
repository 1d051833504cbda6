/*
 * Runs a prepared Room query on the DAO's database and maps cursor rows into
 * ComeFollowMeCardItemRefEntity objects, either as one required entity or as a list. The DAO
 * supplies only the database handle. This callable owns the statement, reuses it on every call(),
 * and releases it in finalize. Each call opens its own cursor, resolves column indices by name,
 * reads the rows, and closes the cursor even when mapping throws.
 */
package org.valnoria.ldssa.model.db.gl.comefollowmecarditemref

import androidx.glance.text.getColumnIndexOrThrow
import androidx.room.RoomSQLiteQuery
import androidx.tracing.Trace
import java.util.concurrent.Callable

// classId 0 returns the first matching row, any other value returns all matching rows
class FindByIdFlowCallable(
  val dao: ComeFollowMeCardItemRefDao_Impl,
  val statement: RoomSQLiteQuery,
  val classId: Int,
) : Callable<Any?> {
  /**
   * classId is fixed at construction, so an instance always returns the same shape: an entity for
   * 0, an ArrayList otherwise.
   */
  override fun call(): Any? = when (classId) {
    0 -> {
      val cursor = Trace.query(dao.__db, statement, false)
      try {
        // Indices are looked up by name once per call, so the SELECT may list its columns in any
        // order; a missing column fails here, before any row is read.
        val idxComeFollowMeCardItemRefId = getColumnIndexOrThrow(cursor, "comeFollowMeCardItemRefId")
        val idxComeFollowMeCardItemId = getColumnIndexOrThrow(cursor, "comeFollowMeCardItemId")
        val idxItemId = getColumnIndexOrThrow(cursor, "itemId")
        val idxSubitemId = getColumnIndexOrThrow(cursor, "subitemId")
        val idxPosition = getColumnIndexOrThrow(cursor, "position")
        val idxTitle = getColumnIndexOrThrow(cursor, "title")
        val idxStartParagraphAid = getColumnIndexOrThrow(cursor, "startParagraphAid")
        val idxEndParagraphAid = getColumnIndexOrThrow(cursor, "endParagraphAid")
        val idxImageAssetId = getColumnIndexOrThrow(cursor, "imageAssetId")
        // Only the first row is mapped; if three rows match, rows two and three are ignored.
        val result = if (cursor.moveToFirst()) {
          // imageAssetId is the one column checked with isNull, so a SQL NULL becomes a Kotlin
          // null.
          ComeFollowMeCardItemRefEntity(
            position = cursor.getInt(idxPosition),
            comeFollowMeCardItemRefId = cursor.getString(idxComeFollowMeCardItemRefId),
            comeFollowMeCardItemId = cursor.getString(idxComeFollowMeCardItemId),
            itemId = cursor.getString(idxItemId),
            subitemId = cursor.getString(idxSubitemId),
            title = cursor.getString(idxTitle),
            startParagraphAid = cursor.getString(idxStartParagraphAid),
            endParagraphAid = cursor.getString(idxEndParagraphAid),
            imageAssetId = if (cursor.isNull(idxImageAssetId)) null else cursor.getString(idxImageAssetId),
          )
        } else {
          // An empty result throws instead of returning null, so this branch yields a non-null
          // entity or an exception.
          throw IllegalStateException("The query result was empty, but expected a single row to return a NON-NULL object of type <org.valnoria.ldssa.model.db.gl.comefollowmecarditemref.ComeFollowMeCardItemRefEntity>.")
        }
        result
      } finally {
        // Runs after both the return and the throw above, so no cursor is left open.
        cursor.close()
      }
    }
    else -> {
      val cursor = Trace.query(dao.__db, statement, false)
      try {
        val idxComeFollowMeCardItemRefId = getColumnIndexOrThrow(cursor, "comeFollowMeCardItemRefId")
        val idxComeFollowMeCardItemId = getColumnIndexOrThrow(cursor, "comeFollowMeCardItemId")
        val idxItemId = getColumnIndexOrThrow(cursor, "itemId")
        val idxSubitemId = getColumnIndexOrThrow(cursor, "subitemId")
        val idxPosition = getColumnIndexOrThrow(cursor, "position")
        val idxTitle = getColumnIndexOrThrow(cursor, "title")
        val idxStartParagraphAid = getColumnIndexOrThrow(cursor, "startParagraphAid")
        val idxEndParagraphAid = getColumnIndexOrThrow(cursor, "endParagraphAid")
        val idxImageAssetId = getColumnIndexOrThrow(cursor, "imageAssetId")
        // Capacity is set to the row count up front; zero rows yield an empty list, not an error.
        val result = ArrayList<ComeFollowMeCardItemRefEntity>(cursor.count)
        // The cursor starts before the first row, so moveToNext visits each row once, in query
        // order.
        while (cursor.moveToNext()) {
          result.add(
            ComeFollowMeCardItemRefEntity(
              position = cursor.getInt(idxPosition),
              comeFollowMeCardItemRefId = cursor.getString(idxComeFollowMeCardItemRefId),
              comeFollowMeCardItemId = cursor.getString(idxComeFollowMeCardItemId),
              itemId = cursor.getString(idxItemId),
              subitemId = cursor.getString(idxSubitemId),
              title = cursor.getString(idxTitle),
              startParagraphAid = cursor.getString(idxStartParagraphAid),
              endParagraphAid = cursor.getString(idxEndParagraphAid),
              imageAssetId = if (cursor.isNull(idxImageAssetId)) null else cursor.getString(idxImageAssetId),
            )
          )
        }
        result
      } finally {
        cursor.close()
      }
    }
  }
  fun finalize() {
    when (classId) {
      // Both branches release the same statement; releasing it only here keeps it usable for
      // repeated call() invocations until the object is collected.
      0 -> statement.release()
      else -> statement.release()
    }
  }
}

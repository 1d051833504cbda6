/*
 * Supplies the SQL text for a Room SharedSQLiteStatement, chosen by the tableId fixed at
 * construction.
 */
package org.valnoria.ldssa.model.db.userdata.folder

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

/**
 * Shared SQL statement whose query is selected by [tableId].
 */
class FolderStatementFactory(
  db: RoomDatabase,
  val tableId: Int,
) : SharedSQLiteStatement(db) {
  /**
   * Room asks for this text when it compiles the statement, so the tableId decides the SQL for the
   * object's whole life. FolderDao_Impl constructs tables 0 and 15 to 23. Any id outside 0 to 28,
   * for example 29, falls through to the else text, which shifts every FolderAnnotation position
   * in a folder up by one.
   */
  public override fun createQuery(): String = when (tableId) {
    0 -> "DELETE FROM Folder WHERE id = ?"
    1 -> "UPDATE CustomCollection SET dirty = 0, syncedToServer = 1 WHERE id IN (SELECT id FROM SyncStatus WHERE syncItemType = ?)"
    2 -> "UPDATE CustomCollection SET name = ?, lastModified = ?, dirty = 1 WHERE id = ?"
    3 -> "UPDATE CustomCollection SET lastModified = ?, dirty = 1 WHERE id = ?"
    4 ->
        "UPDATE CustomCollection SET position = ?, dirtyPosition = CASE WHEN 1 = (SELECT dirty FROM CustomCollection WHERE id = ?) THEN 0 ELSE 1 END WHERE id = ?"
    5 -> "UPDATE CustomCollection SET position = ?, dirtyPosition = 0 WHERE id = ?"
    6 -> "UPDATE CustomCollection SET dirtyPosition = 0 WHERE id IN (SELECT id FROM SyncSortStatus WHERE syncItemType = ?)"
    7 -> "DELETE FROM CustomCollection WHERE id = ?"
    8 -> "UPDATE CustomCollection SET status = ?, lastModified = ?, dirty = 1 WHERE id = ?"
    9 -> "UPDATE CustomCollection SET dirty = 1 WHERE id = ?"
    10 -> "DELETE FROM CustomCollectionItem WHERE id = ?"
    11 -> "DELETE FROM CustomCollectionItem WHERE customCollectionId = ?"
    12 -> "UPDATE CustomCollectionItem SET position = ? WHERE customCollectionId = ? AND id = ?"
    13 -> "DELETE FROM DailyStudyStreak"
    14 -> "DELETE FROM DailyStudyStreak WHERE epochDay != ?"
    // Binds position, then the id used in the subquery, then the id again. A folder whose dirty is
    // 1 gets dirtyPosition 0, and any other gets 1.
    15 ->
        "UPDATE Folder SET position = ?, dirtyPosition = CASE WHEN 1 = (SELECT dirty FROM Folder WHERE id = ?) THEN 0 ELSE 1 END WHERE id = ?"
    16 -> "UPDATE Folder SET position = ?, dirtyPosition = 0 WHERE id = ?"
    17 -> "UPDATE Folder SET dirtyPosition = 0 WHERE id IN (SELECT id FROM SyncSortStatus WHERE syncItemType = ?)"
    18 -> "UPDATE Folder SET name = ? WHERE id = ?"
    // Only ids listed in SyncStatus under the bound type are touched; folders absent there keep
    // their dirty and syncedToServer values.
    19 -> "UPDATE Folder SET dirty = 0, syncedToServer = 1 WHERE id IN (SELECT id FROM SyncStatus WHERE syncItemType = ?)"
    20 -> "UPDATE Folder SET dirty = ? WHERE id = ?"
    21 -> "UPDATE Folder SET dirty = 1 WHERE id = ?"
    22 -> "UPDATE Folder SET status = ?, lastModified = ?, dirty = 1 WHERE id = ?"
    23 -> "UPDATE Folder SET lastModified = ?, dirty = 1 WHERE id = ?"
    24 -> "UPDATE FolderAnnotation SET position = ? WHERE annotationId = ?"
    // OR IGNORE makes SQLite skip a row whose move would break a uniqueness constraint instead of
    // failing the whole statement.
    25 -> "UPDATE OR IGNORE FolderAnnotation SET folderId = ? WHERE folderId = ?"
    26 -> "DELETE FROM FolderAnnotation WHERE folderId = ? AND annotationId = ?"
    27 -> "DELETE FROM FolderAnnotation WHERE folderId = ?"
    28 -> "DELETE FROM FolderAnnotation WHERE annotationId = ?"
    else -> "UPDATE FolderAnnotation SET position = (position + 1) WHERE folderId = ?"
  }
}

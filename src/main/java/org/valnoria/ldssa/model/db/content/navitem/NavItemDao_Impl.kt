/*
 * Runs lookups against the nav_item table. Each suspend method fills a pooled RoomSQLiteQuery with
 * its arguments, then hands it to CoroutinesRoom.execute with a NavItemQueryCallable, whose
 * classId picks how the cursor is read. The callable closes the cursor and releases the statement,
 * so a method must not touch the statement after execute.
 */
package org.valnoria.ldssa.model.db.content.navitem

import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import org.valnoria.ldssa.model.domain.inlinevalue.SubitemId

public class NavItemDao_Impl(
  __db: RoomDatabase,
) {
  /**
   * NavItemQueryCallable reads this to open its cursors.
   */
  public val __db: RoomDatabase

  init {
    this.__db = __db
  }

  public suspend fun findBySubitemId(subitemId: SubitemId): NavItem? {
    val _sql: String = "SELECT * FROM nav_item WHERE subitem_id = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    val _tmp: String? = subitemId.value
    // _tmp is typed nullable while subitem_id is NOT NULL, so a null stops here with
    // IllegalStateException before any query runs.
    if (_tmp == null) {
      error("Cannot bind NULLABLE value 'value' of inline class 'SubitemId' to a NOT NULL column.")
    } else {
      _statement.bindString(1, _tmp)
    }
    val _cancellationSignal: CancellationSignal = CancellationSignal()
    // classId 0 maps the first row to a NavItem, and this cast holds only while classId and return
    // type match.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, NavItemQueryCallable(this, _statement, 0)) as NavItem?
  }

  public suspend fun findSubitemIdByChapter(navSectionId: Long, title: String): SubitemId? {
    // With title "12" the pattern becomes '%/12', so any uri ending in /12 matches; a % or _
    // inside title also acts as a wildcard.
    val _sql: String = "SELECT subitem_id FROM nav_item WHERE nav_section_id = ? AND uri LIKE '%/' || ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 2)
    _statement.bindLong(1, navSectionId)
    _statement.bindString(2, title)
    val _cancellationSignal: CancellationSignal = CancellationSignal()
    // ClassIds 7 and 8 both read column 0 of the first row into a SubitemId, giving null for no
    // row or a NULL value.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, NavItemQueryCallable(this, _statement, 7)) as SubitemId?
  }

  public suspend fun findSubitemIdById(navItemId: Long): SubitemId? {
    val _sql: String = "SELECT subitem_id FROM nav_item WHERE id = ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    _statement.bindLong(1, navItemId)
    val _cancellationSignal: CancellationSignal = CancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, NavItemQueryCallable(this, _statement, 8)) as SubitemId?
  }

}

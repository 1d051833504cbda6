/*
 * Builds a pageable full-text search over notes: the keywords are bound to an FTS MATCH against
 * NoteFts, each hit is joined back to its Note by rowid and to its Annotation, and each page's
 * rows are mapped into SearchPreviewNoteEntity. The paging source watches NoteFts, Note and
 * annotation, so a change to any of them invalidates it, and convertRows runs once per page load.
 */
package org.valnoria.ldssa.shared.model.db.userdata.notefts

import androidx.room.RoomDatabase
import androidx.room.RoomRawQuery
import androidx.room.paging.LimitOffsetPagingSource
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

@Suppress("ktlint")
public class NoteFtsDao_Impl(
  public val __db: RoomDatabase
) {
  public fun findSearchPreviewNotesByKeywordsSortedByRelevance(keywords: String):
      LimitOffsetPagingSource<SearchPreviewNoteEntity> {
    // snippet marks hits with <b> tags, uses ' <b>...</b>' as the ellipsis, picks the column
    // itself (-1) and keeps up to 34 tokens; matchinfo 'y' returns a blob of per-column phrase hit
    // counts.
    val _sql: String =
        "\n" +
        "                  SELECT\n" +
        "                         Note.annotationId,\n" +
        "                         Note.title   AS title,\n" +
        "                         Note.content AS text,\n" +
        "                         snippet(NoteFts, '<b>', '</b>', ' <b>...</b>', -1, 34) AS snippet,\n" +
        "                         matchinfo(NoteFts, 'y') as searchMatchInfo,\n" +
        "                         Annotation.lastModified\n" +
        "                  FROM NoteFts\n" +
        "                           JOIN Note ON Note.rowid = NoteFts.rowid\n" +
        "                           LEFT JOIN annotation ON Annotation.id = Note.annotationId\n" +
        "                  WHERE NoteFts MATCH ?\n" +
        "    "
    // The binding is stored with the SQL rather than applied once, so each page's statement can
    // bind the keywords again.
    val _statement: RoomRawQuery = RoomRawQuery(_sql) { _stmt -> _stmt.bindText(1, keywords) }
    return object : LimitOffsetPagingSource<SearchPreviewNoteEntity>(_statement, __db, "NoteFts", "Note", "annotation") {
      protected override suspend fun convertRows(query: RoomRawQuery, itemCount: Int): List<SearchPreviewNoteEntity> {
        // Runs read-only and outside a transaction; the statement is prepared from the query
        // handed in, not from _sql, and closed in finally even when a step fails.
        return performSuspending(__db, true, false) { _connection ->
          val _stmt: SQLiteStatement = _connection.prepare(query.sql)
          try {
            query.getBindingFunction().invoke(_stmt)
            val _result: MutableList<SearchPreviewNoteEntity> = mutableListOf()
            while (_stmt.step()) {
              // Columns follow the order of the SELECT list
              _result.add(
                SearchPreviewNoteEntity(
                  _stmt.getText(0),
                  if (_stmt.isNull(1)) null else _stmt.getText(1),
                  if (_stmt.isNull(2)) null else _stmt.getText(2),
                  if (_stmt.isNull(3)) null else _stmt.getText(3),
                  if (_stmt.isNull(4)) null else _stmt.getBlob(4),
                  if (_stmt.isNull(5)) null else _stmt.getText(5)
                )
              )
            }
            _result
          } finally {
            _stmt.close()
          }
        }
      }
    }
  }
}

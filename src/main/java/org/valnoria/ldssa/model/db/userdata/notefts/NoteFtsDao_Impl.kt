/*
 * Runs a full-text search over notes and returns a QueryResultFlow built from the bound statement,
 * the database and the tables the query reads. The constructor stores the database and builds one
 * DeleteAllByAnnotationIdStatement for it, but the search method only uses __db.
 */
package org.valnoria.ldssa.model.db.userdata.notefts

import androidx.biometric.ErrorUtils
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import org.valnoria.ldssa.model.db.catalog.topic.QueryResultFlow
import org.valnoria.ldssa.model.db.userdata.link.DeleteAllByAnnotationIdStatement

@Suppress("UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL")
class NoteFtsDao_Impl(
  __db: RoomDatabase,
) {
  val __db: RoomDatabase

  val __preparedStmtOfRebuildSearchIndex: DeleteAllByAnnotationIdStatement

  init {
    this.__db = __db
    this.__preparedStmtOfRebuildSearchIndex = DeleteAllByAnnotationIdStatement(__db, 21)
  }

  fun findSearchPreviewNotesByKeywordsSortedByRelevance(keywords: String): QueryResultFlow {
    // NoteFts rows share their rowid with Note rows, which ties each match back to its note. The
    // LEFT JOIN keeps notes that have no annotation row, and their lastModified is then null.
    // snippet marks hits with <b></b>, searches any column (-1) and aims for about 34 tokens.
    val _sql: String = """
          |
          |                  SELECT
          |                         Note.annotationId,
          |                         Note.title   AS title,
          |                         Note.content AS text,
          |                         snippet(NoteFts, '<b>', '</b>', ' <b>...</b>', -1, 34) AS snippet,
          |                         ftsrank(matchinfo(NoteFts), 0.1, 0.75) as ranking,
          |                         matchinfo(NoteFts, 'y') as searchMatchInfo,
          |                         Annotation.lastModified
          |                  FROM NoteFts
          |                           JOIN Note ON Note.rowid = NoteFts.rowid
          |                           LEFT JOIN annotation ON Annotation.id = Note.annotationId
          |                  WHERE NoteFts MATCH ?
          |                  ORDER BY ranking DESC
          |    
    """.trimMargin()
    val _statement: RoomSQLiteQuery = ErrorUtils.acquire(1, _sql)
    var _argIndex: Int = 1
    // keywords is read as FTS query syntax, not as a literal phrase, so any FTS operators in it
    // take effect.
    _statement.bindString(_argIndex, keywords)
    return QueryResultFlow(_statement, __db, arrayOf("NoteFts", "Note", "annotation"), 15)
  }
}

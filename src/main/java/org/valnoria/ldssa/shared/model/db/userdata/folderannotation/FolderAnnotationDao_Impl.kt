package org.valnoria.ldssa.shared.model.db.userdata.folderannotation

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.SQLiteStatement

public class FolderAnnotationDao_Impl(
  __db: RoomDatabase,
) {
  public val __db: RoomDatabase

  public val __insertAdapterOfFolderAnnotation: EntityInsertAdapter<FolderAnnotation>

  init {
    this.__db = __db
    this.__insertAdapterOfFolderAnnotation = object : EntityInsertAdapter<FolderAnnotation>() {
      // ABORT makes a conflicting insert fail and undo only this statement rather than replace or
      // skip the existing row.
      protected override fun createQuery(): String =
          "INSERT OR ABORT INTO `FolderAnnotation` (`folderId`,`annotationId`,`position`) VALUES (?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: FolderAnnotation) {
        statement.bindText(1, entity.folderId.value)
        statement.bindText(2, entity.annotationId.value)
        // Position is bound as an integer column, so it is widened to Long.
        statement.bindLong(3, entity.position.toLong())
      }
    }
  }
}

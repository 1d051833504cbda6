/*
 * Runs one note write on a connection: classId 0 deletes the note through the DAO's delete adapter
 * and returns Unit, and any other value inserts it through insertAndReturnId.
 */
package org.valnoria.ldssa.shared.model.db.userdata.note

import androidx.sqlite.SQLiteConnection

internal class NoteDaoImplLambda(
  val daoImpl: NoteDao_Impl,
  val note: Note,
  val classId: Int
) :
    Function1<SQLiteConnection, Any?> {
  override operator fun invoke(p1: SQLiteConnection): Any? {
    return when(classId) {
      0->{
        daoImpl.__deleteAdapterOfNote.handle(p1,note);
        Unit
      }
      else->{
        daoImpl.__insertAdapterOfNote.insertAndReturnId(p1,note);
      }
    }
  }
}

package org.valnoria.ldssa.shared.model.db.userdata.note

import androidx.room.RoomDatabase
import org.valnoria.ldssa.shared.model.db.userdata.tag.TagDaoImplAdapter

public class NoteDao_Impl(
    __db: RoomDatabase,
) {
  public val __db: RoomDatabase

  public val __insertAdapterOfNote: TagDaoImplAdapter

  public val __deleteAdapterOfNote: NoteDeleteAdapter

  /**
   * Both adapters are created once here and reused for every call through this DAO.
   */
  init {
    this.__db = __db
    this.__insertAdapterOfNote = TagDaoImplAdapter(2)
    this.__deleteAdapterOfNote = NoteDeleteAdapter(6)
  }
}

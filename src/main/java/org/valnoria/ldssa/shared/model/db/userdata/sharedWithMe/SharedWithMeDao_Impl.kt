package org.valnoria.ldssa.shared.model.db.userdata.sharedWithMe

import androidx.room.RoomDatabase
import org.valnoria.ldssa.shared.model.db.types.AnnotationStatusType
import org.valnoria.ldssa.shared.model.db.userdata.tag.TagDaoImplAdapter

/**
 * Room's DAO for SharedWithMe rows. Its statements run through the merged connection callbacks
 * (TagDaoOperation), which read the database and the insert adapter from here.
 */
public class SharedWithMeDao_Impl(
  __db: RoomDatabase,
) {
  @JvmField
  public val __db: RoomDatabase = __db

  // Branch 9 of the merged insert adapter writes SharedWithMe rows.
  @JvmField
  public val __insertAdapterOfSharedWithMeEntity: TagDaoImplAdapter = TagDaoImplAdapter(9)

  public companion object {
    /** The text stored for each AnnotationStatusType: its constant name. */
    @JvmStatic
    public fun __AnnotationStatusType_enumToString(_value: AnnotationStatusType): String = when (_value) {
      AnnotationStatusType.ACTIVE -> "ACTIVE"
      AnnotationStatusType.TRASHED -> "TRASHED"
      AnnotationStatusType.DELETED -> "DELETED"
    }
  }
}

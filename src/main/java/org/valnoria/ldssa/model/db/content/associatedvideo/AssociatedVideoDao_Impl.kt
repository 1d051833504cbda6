/*
 * Carries the RoomDatabase against which FindTitleByIdCallable runs its statements.
 */
package org.valnoria.ldssa.model.db.content.associatedvideo

import androidx.room.RoomDatabase

@Suppress("unchecked_cast", "LocalVariableName")
public class AssociatedVideoDao_Impl(
  @JvmField
  public val __db: RoomDatabase,
)

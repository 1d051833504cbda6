/*
 * Holds the Room database that the query callable reads through __db.
 */
package org.valnoria.ldssa.model.db.content.subitemmedia

import androidx.room.RoomDatabase

@Suppress("SpellCheckingInspection")
public class SubitemMediaDao_Impl(
    __db: RoomDatabase,
) {
  public val __db: RoomDatabase = __db
}

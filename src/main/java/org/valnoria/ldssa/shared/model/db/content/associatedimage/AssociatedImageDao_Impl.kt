package org.valnoria.ldssa.shared.model.db.content.associatedimage

import androidx.room.RoomDatabase

@Suppress("ktlint:standard:max-line-length", "ktlint:standard:filename")
class AssociatedImageDao_Impl(database: RoomDatabase) {
  @JvmField
  val __db: RoomDatabase = database
}

package org.valnoria.ldssa.shared.model.db.catalog.conferencedirectory.topic

import androidx.room.RoomDatabase

class TopicDirectoryDao_Impl(
  @JvmField val __db: RoomDatabase
)

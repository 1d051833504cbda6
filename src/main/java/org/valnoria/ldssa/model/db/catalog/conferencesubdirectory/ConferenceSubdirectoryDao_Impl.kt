/*
 * Holds the Room database that query callables read through the public __db field.
 */
package org.valnoria.ldssa.model.db.catalog.conferencesubdirectory

import androidx.room.RoomDatabase

class ConferenceSubdirectoryDao_Impl(
  @JvmField val __db: RoomDatabase,
)

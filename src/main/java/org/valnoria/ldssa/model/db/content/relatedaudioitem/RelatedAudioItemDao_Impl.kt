/*
 * Holds the RoomDatabase that the query callables read through __db.
 */
package org.valnoria.ldssa.model.db.content.relatedaudioitem

import androidx.room.RoomDatabase

public class RelatedAudioItemDao_Impl(
  public val __db: RoomDatabase,
)

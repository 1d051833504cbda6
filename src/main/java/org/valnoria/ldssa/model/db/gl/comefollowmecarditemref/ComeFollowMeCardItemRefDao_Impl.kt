/*
 * Keeps the Room database handle that FindByIdFlowCallable reads through __db, and builds an
 * insertion adapter for card item ref rows on that same database.
 */
package org.valnoria.ldssa.model.db.gl.comefollowmecarditemref

import androidx.room.RoomDatabase
import androidx.work.impl.model.`WorkTagDao_Impl$1`

class ComeFollowMeCardItemRefDao_Impl(db: RoomDatabase) {
  val __db: RoomDatabase

  val __insertionAdapterOfComeFollowMeCardItemRefEntity: `WorkTagDao_Impl$1`

  init {
    this.__db = db
    // Shared insertion adapter; 15 selects the binding for ComeFollowMeCardItemRefEntity rows
    this.__insertionAdapterOfComeFollowMeCardItemRefEntity = `WorkTagDao_Impl$1`(db, 15)
  }
}

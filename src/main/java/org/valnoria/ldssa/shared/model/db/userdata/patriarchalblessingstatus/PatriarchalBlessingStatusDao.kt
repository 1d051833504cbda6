package org.valnoria.ldssa.shared.model.db.userdata.patriarchalblessingstatus

import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.performSuspending
import kotlinx.coroutines.flow.Flow
import org.valnoria.ldssa.shared.model.domain.*
import org.valnoria.ldssa.shared.model.db.userdata.tag.TagDaoImplAdapter
import org.valnoria.ldssa.shared.model.db.userdata.screen.ScreenDaoQuery

/**
 * The DAO whose queries Room generates into PatriarchalBlessingStatusDao_Impl, which extends it. Each KDoc gives the
 * method's Room annotation, with its SQL and :parameters.
 */
@Suppress("UNCHECKED_CAST", "LocalVariableName")
abstract class PatriarchalBlessingStatusDao(private val __database: RoomDatabase) {
  private val __insertAdapter: TagDaoImplAdapter = TagDaoImplAdapter(4)

  /** Room: @Query("DELETE FROM PatriarchalBlessingStatus") */
  suspend fun deleteAll() {
    performSuspending(__database, false, true, ScreenDaoQuery(1))
  }

  /** Room: @Query("SELECT * FROM PatriarchalBlessingStatus LIMIT 1"), as a Flow. */
  fun statusFlow(): Flow<PatriarchalBlessingStatusEntity?> =
    createFlow(__database, false, arrayOf("PatriarchalBlessingStatus"), ScreenDaoQuery(2)) as Flow<PatriarchalBlessingStatusEntity?>

  /** Room: @Insert(onConflict = OnConflictStrategy.REPLACE) */
  suspend fun insert(status: PatriarchalBlessingStatusEntity) {
    performSuspending(__database, false, true) { _connection ->
      __insertAdapter.insert(_connection, status)
    }
  }
}

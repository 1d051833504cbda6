package org.valnoria.ldssa.shared.model.db.userdata.homescreenItem

import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.performSuspending
import kotlinx.coroutines.flow.Flow
import org.valnoria.ldssa.shared.model.domain.*
import org.valnoria.ldssa.shared.model.db.userdata.link.LinkDaoQueryFunction
import org.valnoria.ldssa.shared.model.db.userdata.link.HomeScreenItemInsertAdapter

/**
 * The DAO whose queries Room generates into HomeScreenItemDao_Impl, which extends it. Each KDoc gives the
 * method's Room annotation, with its SQL and :parameters.
 */
@Suppress("UNCHECKED_CAST", "LocalVariableName")
abstract class HomeScreenItemDao(private val __database: RoomDatabase) {
  private val __insertAdapter: HomeScreenItemInsertAdapter = HomeScreenItemInsertAdapter()

  /** Room: @Query("SELECT * FROM HomeScreenItem WHERE enabled = 1 ORDER BY position"), as a Flow. */
  fun getEnabledHomeScreenItemsFlow(): Flow<List<HomeScreenListItem>> =
    createFlow(__database, false, arrayOf("HomeScreenItem")) { LinkDaoQueryFunction(18)(it) as List<HomeScreenListItem> }

  /** Room: @Query("SELECT * FROM HomeScreenItem WHERE enabled = 0 ORDER BY homeScreenItemType"), as a Flow. */
  fun getDisabledHomeScreenItemsFlow(): Flow<List<HomeScreenListItem>> =
    createFlow(__database, false, arrayOf("HomeScreenItem")) { LinkDaoQueryFunction(19)(it) as List<HomeScreenListItem> }

  /** Room: @Query("SELECT * FROM HomeScreenItem WHERE enabled = 1 ORDER BY position") */
  suspend fun getEnabledHomeScreenItems(): List<HomeScreenListItem> =
    performSuspending(__database, true, false) { LinkDaoQueryFunction(21)(it) as List<HomeScreenListItem> }

  /** Room: @Query("SELECT * FROM HomeScreenItem WHERE enabled = 0 ORDER BY homeScreenItemType") */
  suspend fun getDisabledHomeScreenItems(): List<HomeScreenListItem> =
    performSuspending(__database, true, false) { LinkDaoQueryFunction(20)(it) as List<HomeScreenListItem> }

  /** Room: @Transaction; "DELETE FROM HomeScreenItem", then @Insert of [homeScreenItems]. */
  suspend fun replace(homeScreenItems: List<HomeScreenItem>) {
    performSuspending(__database, false, true) { connection ->
      LinkDaoQueryFunction(17)(connection)
      __insertAdapter.insert(connection, homeScreenItems)
    }
  }
}

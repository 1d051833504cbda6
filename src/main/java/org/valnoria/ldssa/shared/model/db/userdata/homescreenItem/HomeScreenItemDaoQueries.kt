package org.valnoria.ldssa.shared.model.db.userdata.homescreenItem

import androidx.room.coroutines.createFlow
import androidx.room.util.performSuspending
import kotlinx.coroutines.flow.Flow
import org.valnoria.ldssa.shared.model.db.userdata.link.LinkDaoQueryFunction

// The HomeScreenItem queries of the DAO, whose bodies R8 merged into LinkDaoQueryFunction:
// 17 deletes every row, 18 and 21 read the enabled items by position, 19 and 20 the disabled
// items by type. Flows re-run when HomeScreenItem changes.

@Suppress("UNCHECKED_CAST")
fun HomeScreenItemDao_Impl.getEnabledHomeScreenItemsFlow(): Flow<List<HomeScreenListItem>> =
    createFlow(__db, false, arrayOf("HomeScreenItem")) { LinkDaoQueryFunction(18)(it) as List<HomeScreenListItem> }

@Suppress("UNCHECKED_CAST")
fun HomeScreenItemDao_Impl.getDisabledHomeScreenItemsFlow(): Flow<List<HomeScreenListItem>> =
    createFlow(__db, false, arrayOf("HomeScreenItem")) { LinkDaoQueryFunction(19)(it) as List<HomeScreenListItem> }

@Suppress("UNCHECKED_CAST")
suspend fun HomeScreenItemDao_Impl.getEnabledHomeScreenItems(): List<HomeScreenListItem> =
    performSuspending(__db, true, false) { LinkDaoQueryFunction(21)(it) as List<HomeScreenListItem> }

@Suppress("UNCHECKED_CAST")
suspend fun HomeScreenItemDao_Impl.getDisabledHomeScreenItems(): List<HomeScreenListItem> =
    performSuspending(__db, true, false) { LinkDaoQueryFunction(20)(it) as List<HomeScreenListItem> }

/** Replaces all rows with [homeScreenItems], in one transaction. */
suspend fun HomeScreenItemDao_Impl.replace(homeScreenItems: List<HomeScreenItem>) {
    performSuspending(__db, false, true) { connection ->
        LinkDaoQueryFunction(17)(connection)
        __insertAdapterOfHomeScreenItem.insert(connection, homeScreenItems)
    }
}

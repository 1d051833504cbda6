/*
 * Keeps the home screen layout in the user data database, where each item type is stored with a
 * position and an enabled flag. Reads come from the DAO as flows of enabled and disabled items.
 * Toggling and reordering rebuild the whole list in memory, renumber it and pass it through
 * updateHomeScreenItems to the DAO's replace call, so enabled and disabled items share one run of
 * positions. resetHomeScreen writes a fixed default list directly, and deleteAllFlames works on
 * the daily study streak DAO instead.
 */
package org.valnoria.ldssa.model.repository

import kotlinx.coroutines.flow.Flow
import org.valnoria.ldssa.shared.model.db.userdata.UserDataDatabase
import org.valnoria.ldssa.shared.model.db.userdata.homescreenItem.HomeScreenItem
import org.valnoria.ldssa.shared.model.db.userdata.homescreenItem.HomeScreenListItem
import org.valnoria.ldssa.shared.model.domain.type.home.HomeScreenItemType

class HomeScreenRepository(val userDataDatabase: UserDataDatabase) {

    fun getEnabledHomeScreenItemsFlow(): Flow<List<HomeScreenListItem>> {
        return userDataDatabase.homeScreenItemDao().getEnabledHomeScreenItemsFlow()
    }

    fun getDisabledHomeScreenItemsFlow(): Flow<List<HomeScreenListItem>> {
        return userDataDatabase.homeScreenItemDao().getDisabledHomeScreenItemsFlow()
    }

    /**
     * Reads both groups once, edits them as in-memory lists, then renumbers and rewrites every
     * item. If the item is already in the requested state, neither branch runs, but the positions
     * are still renumbered and written.
     */
    suspend fun updateHomeScreenItemEnabled(item: HomeScreenItemType, enabled: Boolean) {
        val enableItems = userDataDatabase.homeScreenItemDao().getEnabledHomeScreenItems().toMutableList()
        val disableItems = userDataDatabase.homeScreenItemDao().getDisabledHomeScreenItems().toMutableList()

        // An item that is already enabled, or already disabled, makes its condition false, so a
        // repeated toggle adds no duplicate entry.
        val enableCondition = enabled && enableItems.none { it.homeScreenItemType == item }
        val disableCondition = !enabled && disableItems.none { it.homeScreenItemType == item }

        // Add enabled
        if (enableCondition) {
            // Example: with enabled items BANNER, STUDY_TOOLS and PLAYLISTS, enabling UNKNOWN
            // gives index 1, so it lands before STUDY_TOOLS. With STUDY_TOOLS absent, the index is
            // the list size.
            val index = when (item) {
                // Inserted just before Study Tools if it is enabled, otherwise at the end
                HomeScreenItemType.UNKNOWN -> enableItems.indexOfFirst { it.homeScreenItemType == HomeScreenItemType.STUDY_TOOLS }.takeUnless { it == -1 } ?: enableItems.size
                else -> enableItems.size
            }

            val newItem = HomeScreenListItem(
                homeScreenItemType = item,
                position = index,
                enabled = true,
            )

            // Inserting shifts the later items, and their stored positions are set only by the
            // renumbering below. For example, 3 enabled and 2 disabled items end up at positions
            // 0–2 and 3–4.
            enableItems.add(index, newItem)
            // The item is expected among the disabled items. Otherwise indexOfFirst gives -1 and
            // removeAt(-1) throws IndexOutOfBoundsException.
            disableItems.removeAt(disableItems.indexOfFirst { it.homeScreenItemType == item })
        } else if (disableCondition) {
            // Disable the item
            val newItem = HomeScreenListItem(
                homeScreenItemType = item,
                position = enableItems.size,
                enabled = false,
            )

            // The position given above is overwritten by the renumbering, which places this item
            // last among the disabled ones.
            disableItems.add(newItem)
            // Same precondition as on enable: the item must be present in the enabled list, or
            // removeAt receives -1 and throws.
            enableItems.removeAt(enableItems.indexOfFirst { it.homeScreenItemType == item })
        }

        // Renumber positions: enabled items first, then disabled items
        val allItems = enableItems
            .mapIndexed { i, it ->
                it.copy(position = i)
            }
            .plus(
                disableItems
                    .mapIndexed { i, it ->
                        it.copy(position = i + enableItems.size)
                    }
            )

        // Update the database
        updateHomeScreenItems(ArrayList(allItems))
    }

    /**
     * Stores [orderedList] in its list order; the stored items missing from it (the disabled ones)
     * follow in their own order.
     */
    suspend fun saveOrderedList(orderedList: List<HomeScreenListItem>) {
        // Items already in orderedList are filtered out of the disabled tail, so no type is
        // written twice. Items in orderedList keep their own enabled flags.
        val rest = userDataDatabase.homeScreenItemDao().getDisabledHomeScreenItems()
            .filter { item -> orderedList.none { it.homeScreenItemType == item.homeScreenItemType } }
        // Positions are the list index. For example, 4 ordered items followed by 2 remaining
        // disabled items get positions 0–3 and 4–5.
        updateHomeScreenItems(ArrayList((orderedList + rest).mapIndexed { i, it -> it.copy(position = i) }))
    }

    /**
     * Puts back the default home screen: the items and positions UserDataDatabaseCallback seeds,
     * all enabled, in place of whatever is stored (used once the user data has been cleared).
     */
    suspend fun resetHomeScreen() {
        // These positions are spaced, not consecutive. The next toggle or reorder renumbers them
        // from 0 because it uses list indexes.
        userDataDatabase.homeScreenItemDao().replace(
            listOf(
                HomeScreenItemType.BANNER to 5,
                HomeScreenItemType.ACCOUNT to 10,
                HomeScreenItemType.SACRAMENT_MEETING to 20,
                HomeScreenItemType.CONTINUE_READING to 21,
                HomeScreenItemType.COME_FOLLOW_ME to 29,
                HomeScreenItemType.QUICK_LINKS to 40,
                HomeScreenItemType.ELDERS_QUORUM_LESSON_CONTENT to 80,
                HomeScreenItemType.RELIEF_SOCIETY_LESSON_CONTENT to 90,
                HomeScreenItemType.CALLINGS to 100,
                HomeScreenItemType.STUDY_PLANS to 105,
                HomeScreenItemType.PLAYLISTS to 106,
                HomeScreenItemType.STUDY_TOOLS to 110,
                HomeScreenItemType.PATRIARCHAL_BLESSING to 113,
                HomeScreenItemType.DAILY_STUDY to 115,
                HomeScreenItemType.TIP_OF_THE_WEEK to 117,
                HomeScreenItemType.IMAGE_OF_THE_WEEK to 118,
                HomeScreenItemType.QUOTE_OF_THE_DAY to 120,
                HomeScreenItemType.VERSE_OF_THE_DAY to 130,
            ).map { (type, position) -> HomeScreenItem(homeScreenItemType = type, position = position, enabled = true) }
        )
    }

    /**
     * Removes the study days of the daily study streak (the flames of the streak card) from the
     * device, without a sync.
     */
    suspend fun deleteAllFlames() {
        userDataDatabase.dailyStudyStreakDao().deleteAll()
    }

    /**
     * Maps each list item to a stored row with the same type, position and enabled flag, and hands
     * the whole set to one replace call. No position is computed here, so callers must pass final
     * positions.
     */
    suspend fun updateHomeScreenItems(homeScreenItems: ArrayList<HomeScreenListItem>) {
        userDataDatabase.homeScreenItemDao().replace(
            homeScreenItems.map {
                HomeScreenItem(
                    homeScreenItemType = it.homeScreenItemType,
                    position = it.position,
                    enabled = it.enabled,
                )
            }
        )
    }
}

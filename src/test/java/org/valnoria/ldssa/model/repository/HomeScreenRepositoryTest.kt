/*
 * Each test gets a fresh in-memory UserDataDatabase whose callback seeds the default home screen
 * cards. A reset is expected to reproduce that same seed. Changes go through the repository and
 * are read back through the DAO, which splits cards into an enabled list and a disabled list, each
 * carrying positions. JUnit builds a new instance for every test, so every test starts from the
 * seed, and close releases the database afterwards.
 */
package org.valnoria.ldssa.model.repository

import android.app.Application
import androidx.room.Room
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.valnoria.ldssa.shared.model.db.userdata.UserDataDatabase
import org.valnoria.ldssa.shared.model.db.userdata.UserDataDatabaseCallback
import org.valnoria.ldssa.shared.model.domain.type.home.HomeScreenItemType

/** Editing the home screen: cards move between the enabled and the disabled list, positions renumbered. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HomeScreenRepositoryTest {
    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), UserDataDatabase::class.java)
        .addCallback(UserDataDatabaseCallback())
        .build()
    private val repository = HomeScreenRepository(db)
    private val dao = db.homeScreenItemDao()

    @After
    fun close() = db.close()

    @Test
    fun disablingACardMovesItAfterTheEnabledOnesAndEnablingPutsItLast() = runBlocking {
        repository.updateHomeScreenItemEnabled(HomeScreenItemType.PLAYLISTS, false)
        assertEquals(listOf(HomeScreenItemType.PLAYLISTS), dao.getDisabledHomeScreenItems().map { it.homeScreenItemType })
        // The seed has 18 enabled cards. After one is disabled, 17 remain enabled at positions 0
        // to 16, and the disabled card takes position 17, just after them.
        assertEquals(17, dao.getEnabledHomeScreenItems().size)
        assertEquals(17, dao.getDisabledHomeScreenItems().single().position)

        repository.updateHomeScreenItemEnabled(HomeScreenItemType.PLAYLISTS, true)
        val enabled = dao.getEnabledHomeScreenItems()
        assertEquals(HomeScreenItemType.PLAYLISTS, enabled.last().homeScreenItemType)
        // Once re-enabled, the card is last, and all 18 positions run from 0 to 17 with no gap.
        assertEquals((0 until 18).toList(), enabled.map { it.position })
    }

    @Test
    fun anEnabledUnknownCardGoesJustBeforeStudyTools() = runBlocking {
        val items = ArrayList(dao.getEnabledHomeScreenItems())
        // Appends a disabled UNKNOWN card copied from the first row, at position 18 (the list's
        // size), and saves the whole list.
        items += items.first().copy(homeScreenItemType = HomeScreenItemType.UNKNOWN, position = items.size, enabled = false)
        repository.updateHomeScreenItems(items)

        repository.updateHomeScreenItemEnabled(HomeScreenItemType.UNKNOWN, true)
        val types = dao.getEnabledHomeScreenItems().map { it.homeScreenItemType }
        // Unlike PLAYLISTS, which goes last when enabled, an UNKNOWN card is placed directly
        // before STUDY_TOOLS.
        assertEquals(types.indexOf(HomeScreenItemType.STUDY_TOOLS) - 1, types.indexOf(HomeScreenItemType.UNKNOWN))
    }

    @Test
    fun resetPutsBackTheHomeScreenThatANewDatabaseIsSeededWith() = runBlocking {
        val seeded = dao.getEnabledHomeScreenItems()
        repository.updateHomeScreenItemEnabled(HomeScreenItemType.PLAYLISTS, false)
        repository.updateHomeScreenItemEnabled(HomeScreenItemType.BANNER, false)

        repository.resetHomeScreen()
        // Compares whole rows, positions included, so the reset must restore the seeded order
        // exactly.
        assertEquals(seeded, dao.getEnabledHomeScreenItems())
        assertEquals(emptyList<Any>(), dao.getDisabledHomeScreenItems())
    }
}

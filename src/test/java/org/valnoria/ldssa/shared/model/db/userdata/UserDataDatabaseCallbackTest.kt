package org.valnoria.ldssa.shared.model.db.userdata

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.driver.AndroidSQLiteDriver
import androidx.sqlite.execSQL
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class UserDataDatabaseCallbackTest {
    private fun homeItems(connection: SQLiteConnection): List<Pair<String, Int>> {
        val stmt = connection.prepare("SELECT homeScreenItemType, position FROM HomeScreenItem ORDER BY position")
        return stmt.use { s -> buildList { while (s.step()) add(s.getText(0) to s.getLong(1).toInt()) } }
    }

    @Test
    fun onOpenSeedsTheHomeScreenOnceAndKeepsUserChanges() {
        val connection = AndroidSQLiteDriver().open(":memory:")
        connection.execSQL(
            "CREATE TABLE HomeScreenItem (homeScreenItemType TEXT NOT NULL PRIMARY KEY, position INTEGER NOT NULL, enabled INTEGER NOT NULL)"
        )
        val callback = UserDataDatabaseCallback()
        callback.onOpen(connection)
        val seeded = homeItems(connection)
        assertEquals(18, seeded.size)
        assertEquals("BANNER" to 5, seeded.first())
        assertEquals("VERSE_OF_THE_DAY" to 130, seeded.last())

        // a later open leaves the rows that are there, moved ones included, and adds no copies
        connection.execSQL("UPDATE HomeScreenItem SET position = 1 WHERE homeScreenItemType = 'PLAYLISTS'")
        callback.onOpen(connection)
        val reopened = homeItems(connection)
        assertEquals(18, reopened.size)
        assertEquals("PLAYLISTS" to 1, reopened.first())
        connection.close()
    }
}

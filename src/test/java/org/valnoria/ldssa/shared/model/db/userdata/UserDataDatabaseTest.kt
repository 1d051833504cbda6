/*
 * Opens an in-memory user-data database with the program's UserDataDatabaseCallback and checks the
 * DAOs for the home screen, screens, annotations, notes and history. The callback seeds the
 * home-screen rows when the database is created, and the first test counts them. Notes are
 * inserted with raw SQL through performSuspending. The full-text table and the removal of notes
 * are then checked with count queries read the same way.
 */
package org.valnoria.ldssa.shared.model.db.userdata

import android.app.Application
import androidx.room.Room
import androidx.room.util.performSuspending
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import kotlin.time.Instant
import org.valnoria.ldssa.shared.model.db.userdata.annotation.Annotation
import org.valnoria.ldssa.shared.model.db.userdata.history.History
import org.valnoria.ldssa.shared.model.db.userdata.homescreenItem.HomeScreenItem
import org.valnoria.ldssa.shared.model.db.userdata.screen.Screen
import org.valnoria.ldssa.shared.model.domain.AndroidTaskId
import org.valnoria.ldssa.shared.model.domain.HistoryId
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.SubitemId
import org.valnoria.ldssa.shared.model.domain.type.home.HomeScreenItemType

/** The user-data database, opened through its generated UserDataDatabase_Impl with the program's callback. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UserDataDatabaseTest {
    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), UserDataDatabase::class.java)
        .addCallback(UserDataDatabaseCallback())
        .build()

    @After
    fun close() = db.close()

    @Test
    fun opensWithTheHomeScreenSeededAndKeepsTheUsersChoice() = runBlocking {
        val dao = db.homeScreenItemDao()
        val seeded = dao.getEnabledHomeScreenItems()
        // The callback's seed gives 18 enabled items, and the first in the DAO's order is BANNER.
        assertEquals(18, seeded.size)
        assertEquals(HomeScreenItemType.BANNER, seeded.first().homeScreenItemType)

        // the edited home screen replaces the whole list
        dao.replace(listOf(HomeScreenItem(HomeScreenItemType.BANNER, 2, false), HomeScreenItem(HomeScreenItemType.PLAYLISTS, 1, true)))
        // After replace only the two given rows remain: BANNER now disabled and PLAYLISTS enabled.
        // None of the other seeded items appears in either list.
        assertEquals(listOf(HomeScreenItemType.BANNER), dao.getDisabledHomeScreenItems().map { it.homeScreenItemType })
        assertEquals(listOf(HomeScreenItemType.PLAYLISTS), dao.getEnabledHomeScreenItems().map { it.homeScreenItemType })
    }

    @Test
    fun storesScreensAnnotationsAndIndexesNotes() = runBlocking {
        val screen = Screen(AndroidTaskId(7), "dev", null, 0, "Home", null, "content/item/x")
        db.screenDao().insert(screen)
        assertEquals(1, db.screenDao().screenCountFlow().first())
        assertEquals(listOf("content/item/x"), db.screenDao().findAllRoutes())
        // clearTaskId reports one changed row, and afterwards no screen is found for task 7.
        assertEquals(1, db.screenDao().clearTaskId(AndroidTaskId(7)))
        assertEquals(0, db.screenDao().findAllByAndroidTaskIds(listOf(AndroidTaskId(7))).size)

        // No id is passed, and the test uses the id that the Annotation object carries.
        val annotation = Annotation(device = "d", source = "s", docId = SubitemId("sub1"), locale = LocaleIso3("eng"))
        db.annotationDao().insert(annotation)
        assertEquals(SubitemId("sub1"), db.annotationDao().findSubitemIdById(annotation.id))

        // the full-text index follows the Note table through its triggers
        performSuspending(db, false, true) { c ->
            c.prepare("INSERT INTO Note (annotationId, title, content) VALUES (?, 'T', 'hello world')").use { it.bindText(1, annotation.id.value); it.step() }
        }
        // This reads on a read-only connection with no transaction. MATCH 'hello' finds the Note
        // row whose content is 'hello world', so the count is 1.
        val hits = performSuspending(db, true, false) { c ->
            c.prepare("SELECT count(*) FROM NoteFts WHERE NoteFts MATCH 'hello'").use { it.step(); it.getLong(0) }
        }
        assertEquals(1L, hits)
    }

    @Test
    fun deletingAnAnnotationDeletesItsNote() = runBlocking {
        val annotation = Annotation(device = "d", source = "s", docId = SubitemId("sub1"), locale = LocaleIso3("eng"))
        db.annotationDao().insert(annotation)
        // The note is inserted outside the annotation DAO, so a count of zero below shows that
        // deleting the annotation also removes the Note row pointing at it.
        performSuspending(db, false, true) { c ->
            c.prepare("INSERT INTO Note (annotationId, title, content) VALUES (?, 'T', 'text')").use { it.bindText(1, annotation.id.value); it.step() }
        }
        db.annotationDao().deleteById(annotation.id)
        val notes = performSuspending(db, true, false) { c -> c.prepare("SELECT count(*) FROM Note").use { it.step(); it.getLong(0) } }
        assertEquals(0L, notes)
    }

    @Test
    fun recentHistoryIsTheFiveNewestEntriesNewestFirst() = runBlocking {
        val dao = db.historyDao()
        for (i in 1..7) {
            // Entry i gets a timestamp of 1000 times i seconds, so h7 is the newest and h1 the
            // oldest.
            dao.insert(History(HistoryId("h$i"), "Title $i", "", "/uri/$i", null, null, Instant.fromEpochSeconds(1_000L * i), null, null))
        }
        // findMostRecent keeps five of the seven entries, h7 down to h3, newest first, and leaves
        // out h2 and h1.
        assertEquals(listOf("h7", "h6", "h5", "h4", "h3"), dao.findMostRecent().map { it.id.value })
    }
}

/*
 * Builds a version 18 gl.db by hand and checks that the program's own database provider migrates
 * it without losing its Come Follow Me card. The provider first creates the current schema on
 * disk. The test then reopens that file with plain SQLiteDatabase, turns the columns back into
 * their older form, inserts one card and sets the version to 18. Opening the provider again makes
 * Room run its migrations on that file.
 */
package org.valnoria.ldssa.shared.model.db.gl

import android.app.Application
import android.database.sqlite.SQLiteDatabase
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.valnoria.ldssa.inject.AppModule

/** A gl.db of an older version opens through the program's own builder, which migrates it to the current schema. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GlDatabaseMigrationTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    @Test
    fun aVersion18DatabaseKeepsItsComeFollowMeCardsThroughTheMigrations() = runBlocking {
        // The current schema, then turned back into version 18's Come Follow Me card tables.
        AppModule.provideGlDatabase(app).apply { comeFollowMeCardItemDao().countAll() }.close()
        // getDatabasePath("gl.db") is the file the provider just wrote and closed.
        SQLiteDatabase.openDatabase(app.getDatabasePath("gl.db").path, null, SQLiteDatabase.OPEN_READWRITE).use { db ->
            listOf("itemId" to "cfmItemId", "title" to "cfmTitle", "subtitle" to "weekTitle", "imageAssetId" to "cardImageAssetId")
                .forEach { (now, then) -> db.execSQL("ALTER TABLE ComeFollowMeCardItem RENAME $now TO $then") }
            // cfmImageAssetId and weekImageAssetId exist only in the old shape, and
            // ComeFollowMeCardItemRef loses the imageAssetId column that the current schema has.
            db.execSQL("ALTER TABLE ComeFollowMeCardItem ADD cfmImageAssetId TEXT")
            db.execSQL("ALTER TABLE ComeFollowMeCardItem ADD weekImageAssetId TEXT")
            db.execSQL("ALTER TABLE ComeFollowMeCardItemRef DROP COLUMN imageAssetId")
            db.execSQL(
                "INSERT INTO ComeFollowMeCardItem (comeFollowMeCardItemId, cfmItemId, cfmTitle, weekTitle, startDate, endDate, cardImageAssetId, cfmImageAssetId, weekImageAssetId) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)",
                arrayOf("card-1", "item-1", "Come, Follow Me", "December 14-20", "2026-12-14", "2026-12-20", "card-image", "cfm-image", "week-image"),
            )
            // The version is set last, so the next open runs the migrations from 18 up to the
            // current version.
            db.version = 18
        }

        val db = AppModule.provideGlDatabase(app)
        // December 16 lies inside the card's December 14 to 20 range, so getByDate finds it.
        val card = db.comeFollowMeCardItemDao().getByDate(LocalDate(2026, 12, 16))!!
        // The old values come back under the new names: cfmItemId as itemId, cfmTitle as title,
        // weekTitle as subtitle and cardImageAssetId as imageAssetId.
        assertEquals(listOf("item-1", "Come, Follow Me", "December 14-20", "card-image"), listOf(card.itemId.value, card.title, card.subtitle, card.imageAssetId?.value))
        db.close()
    }
}

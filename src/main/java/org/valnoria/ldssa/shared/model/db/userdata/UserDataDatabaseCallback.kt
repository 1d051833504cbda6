/*
 * Seeds the default set of home screen items whenever Room opens the database. The inserts run
 * inside one explicit transaction, so either every seed insert is kept or none is. Each INSERT OR
 * IGNORE names a type, a position and enabled = 1, and a row is skipped only where it would break
 * a constraint on HomeScreenItem.
 */
package org.valnoria.ldssa.shared.model.db.userdata

import androidx.room.RoomDatabase
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import co.touchlab.kermit.Logger

class UserDataDatabaseCallback :
    RoomDatabase.Callback() {
    /**
     * Runs on every open, not only on creation, so the inserts must be repeatable. Without a
     * UNIQUE or primary key constraint that conflicts on an existing type, each open would add
     * another copy of every item.
     */
    override fun onOpen(connection: SQLiteConnection) {
        super.onOpen(connection)

        // Seed the default home screen items; existing rows are left untouched
        connection.execSQL("BEGIN TRANSACTION")
        try {
            // Positions ascend with gaps, such as 5, 10, 20, 21. A seed only sets the position for
            // a type that is not yet present, so editing these numbers does not move rows that
            // already exist.
            connection.execSQL("INSERT OR IGNORE INTO 'HomeScreenItem' ('homeScreenItemType','position','enabled') VALUES ('BANNER', 5, 1);")
            connection.execSQL("INSERT OR IGNORE INTO 'HomeScreenItem' ('homeScreenItemType','position','enabled') VALUES ('ACCOUNT', 10, 1);")

            connection.execSQL("INSERT OR IGNORE INTO 'HomeScreenItem' ('homeScreenItemType','position','enabled') VALUES ('SACRAMENT_MEETING', 20, 1);")
            connection.execSQL("INSERT OR IGNORE INTO 'HomeScreenItem' ('homeScreenItemType','position','enabled') VALUES ('CONTINUE_READING', 21, 1);")
            connection.execSQL("INSERT OR IGNORE INTO 'HomeScreenItem' ('homeScreenItemType','position','enabled') VALUES ('COME_FOLLOW_ME', 29, 1); ")
            connection.execSQL("INSERT OR IGNORE INTO 'HomeScreenItem' ('homeScreenItemType','position','enabled') VALUES ('QUICK_LINKS', 40, 1); ")

            connection.execSQL("INSERT OR IGNORE INTO 'HomeScreenItem' ('homeScreenItemType','position','enabled') VALUES ('ELDERS_QUORUM_LESSON_CONTENT', 80, 1);")
            connection.execSQL("INSERT OR IGNORE INTO 'HomeScreenItem' ('homeScreenItemType','position','enabled') VALUES ('RELIEF_SOCIETY_LESSON_CONTENT', 90, 1);")

            connection.execSQL("INSERT OR IGNORE INTO 'HomeScreenItem' ('homeScreenItemType','position','enabled') VALUES ('CALLINGS', 100, 1);")
            connection.execSQL("INSERT OR IGNORE INTO 'HomeScreenItem' ('homeScreenItemType','position','enabled') VALUES ('STUDY_PLANS',105, 1);")
            connection.execSQL("INSERT OR IGNORE INTO 'HomeScreenItem' ('homeScreenItemType','position','enabled') VALUES ('PLAYLISTS', 106, 1); ")
            connection.execSQL("INSERT OR IGNORE INTO 'HomeScreenItem' ('homeScreenItemType','position','enabled') VALUES ('STUDY_TOOLS', 110, 1);")
            connection.execSQL("INSERT OR IGNORE INTO 'HomeScreenItem' ('homeScreenItemType','position','enabled') VALUES ('PATRIARCHAL_BLESSING', 113, 1);")
            connection.execSQL("INSERT OR IGNORE INTO 'HomeScreenItem' ('homeScreenItemType','position','enabled') VALUES ('DAILY_STUDY', 115, 1);")

            connection.execSQL("INSERT OR IGNORE INTO 'HomeScreenItem' ('homeScreenItemType','position','enabled') VALUES ('TIP_OF_THE_WEEK', 117, 1);")
            connection.execSQL("INSERT OR IGNORE INTO 'HomeScreenItem' ('homeScreenItemType','position','enabled') VALUES ('IMAGE_OF_THE_WEEK', 118, 1);")
            connection.execSQL("INSERT OR IGNORE INTO 'HomeScreenItem' ('homeScreenItemType','position','enabled') VALUES ('QUOTE_OF_THE_DAY', 120, 1);")
            connection.execSQL("INSERT OR IGNORE INTO 'HomeScreenItem' ('homeScreenItemType','position','enabled') VALUES ('VERSE_OF_THE_DAY', 130, 1);")

            // END TRANSACTION is SQLite's synonym for COMMIT, and it is reached only if every
            // insert above succeeded.
            connection.execSQL("END TRANSACTION")
        } catch (e: Throwable) {
            // Any failure is logged at info level and the transaction is rolled back, which
            // discards the inserts already made in this run. If ROLLBACK itself throws, that
            // exception leaves onOpen.
            Logger.i(e) { "Failed to execute transaction.  Message: ${e.message}" }
            connection.execSQL("ROLLBACK TRANSACTION")
        }
    }
}

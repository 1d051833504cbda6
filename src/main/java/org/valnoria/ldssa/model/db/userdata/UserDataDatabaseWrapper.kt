/*
 * Builds the Room database kept in userdata.db, with a custom open-helper factory, a chain of
 * schema migrations and an open callback. Every time the database opens, the callback seeds the
 * HomeScreenItem table with a fixed list of entries in one transaction. Missing entries come back,
 * and existing ones stay as they are. The two repositories and the database directory are used
 * only as arguments to migration constructors.
 */
package org.valnoria.ldssa.model.db.userdata

import android.app.Application
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import org.valnoria.ldssa.model.db.userdata.migration.UserDataMigration3
import io.grpc.stub.AbstractStub
import org.valnoria.ldssa.HiltApp1
import org.valnoria.ldssa.model.db.userdata.migration.UserDataMigration2
import org.valnoria.ldssa.model.db.userdata.migration.UserDataMigration5
import org.valnoria.ldssa.model.repository.DevSettingsRepository
import org.valnoria.ldssa.model.repository.SettingsRepository
import org.valnoria.ldssa.model.webservice.ServiceModuleLambda1
import org.valnoria.ldssa.util.PdfUtil

class UserDataDatabaseWrapper(
    application: Application,
    val settingsRepository: SettingsRepository,
    val devSettingsRepository: DevSettingsRepository
) :
    AbstractStub(application, 6) {

    /**
     * Builds a new database on each call. Room opens it lazily, so migrations and the onOpen
     * seeding run on first access, not here.
     */
    override fun createDatabase(): UserDataDatabase {
        // If channel holds anything other than an Application, this cast throws ClassCastException
        // before anything is built.
        val context = channel as Application
        // directory that holds the app's database files
        val databaseDirectory = context.getDatabasePath("name_not_important").parent ?: ""
        // Room picks the registered migrations by their start and end versions and applies them in
        // order, from the stored version up to the current one.
        return Room.databaseBuilder(context, UserDataDatabase::class.java, "userdata.db")
            .openHelperFactory(PdfUtil(null, ServiceModuleLambda1(12), 15))
            .addCallback(object : RoomDatabase.Callback() {
                override fun onOpen(db: SupportSQLiteDatabase) {
                    // One transaction wraps all 16 inserts, so a failure partway through leaves
                    // the table unchanged rather than half seeded.
                    db.beginTransaction()
                    try {
                        // OR IGNORE skips any row that would break a uniqueness constraint, so a
                        // stored entry keeps its own position and enabled flag. Only absent
                        // entries are added, with enabled set to 1.
                        db.execSQL("INSERT OR IGNORE INTO 'HomeScreenItem' ('homeScreenItemType','position','enabled') VALUES ('BANNER', 5, 1);")
                        db.execSQL("INSERT OR IGNORE INTO 'HomeScreenItem' ('homeScreenItemType','position','enabled') VALUES ('ACCOUNT', 10, 1);")
                        // Positions are spaced apart, e.g. 20, 21, then 29, leaving free values
                        // between neighbours.
                        db.execSQL("INSERT OR IGNORE INTO 'HomeScreenItem' ('homeScreenItemType','position','enabled') VALUES ('SACRAMENT_MEETING', 20, 1);")
                        db.execSQL("INSERT OR IGNORE INTO 'HomeScreenItem' ('homeScreenItemType','position','enabled') VALUES ('CONTINUE_READING', 21, 1);")
                        db.execSQL("INSERT OR IGNORE INTO 'HomeScreenItem' ('homeScreenItemType','position','enabled') VALUES ('COME_FOLLOW_ME', 29, 1); ")
                        db.execSQL("INSERT OR IGNORE INTO 'HomeScreenItem' ('homeScreenItemType','position','enabled') VALUES ('QUICK_LINKS', 40, 1); ")
                        db.execSQL("INSERT OR IGNORE INTO 'HomeScreenItem' ('homeScreenItemType','position','enabled') VALUES ('ELDERS_QUORUM_LESSON_CONTENT', 70, 1);")
                        db.execSQL("INSERT OR IGNORE INTO 'HomeScreenItem' ('homeScreenItemType','position','enabled') VALUES ('RELIEF_SOCIETY_LESSON_CONTENT', 80, 1);")
                        db.execSQL("INSERT OR IGNORE INTO 'HomeScreenItem' ('homeScreenItemType','position','enabled') VALUES ('CALLINGS', 90, 1);")
                        db.execSQL("INSERT OR IGNORE INTO 'HomeScreenItem' ('homeScreenItemType','position','enabled') VALUES ('STUDY_PLANS', 95, 1);")
                        db.execSQL("INSERT OR IGNORE INTO 'HomeScreenItem' ('homeScreenItemType','position','enabled') VALUES ('STUDY_TOOLS', 100, 1);")
                        db.execSQL("INSERT OR IGNORE INTO 'HomeScreenItem' ('homeScreenItemType','position','enabled') VALUES ('PATRIARCHAL_BLESSING', 103, 1);")
                        db.execSQL("INSERT OR IGNORE INTO 'HomeScreenItem' ('homeScreenItemType','position','enabled') VALUES ('DAILY_STUDY', 105, 1);")
                        db.execSQL("INSERT OR IGNORE INTO 'HomeScreenItem' ('homeScreenItemType','position','enabled') VALUES ('TIP_OF_THE_WEEK', 107, 1);")
                        db.execSQL("INSERT OR IGNORE INTO 'HomeScreenItem' ('homeScreenItemType','position','enabled') VALUES ('QUOTE_OF_THE_DAY', 110, 1);")
                        db.execSQL("INSERT OR IGNORE INTO 'HomeScreenItem' ('homeScreenItemType','position','enabled') VALUES ('VERSE_OF_THE_DAY', 120, 1);")
                        // This line is reached only if no insert threw. Without it, endTransaction
                        // rolls back every insert.
                        db.setTransactionSuccessful()
                    } finally {
                        // Runs in finally, so the transaction is always closed, even when an
                        // insert throws out of onOpen.
                        db.endTransaction()
                    }
                }
            })
            .addMigrations(
                UserDataMigration2(1, 2, 0),
                UserDataMigration3(settingsRepository, devSettingsRepository),
                UserDataMigration2(3, 4, 16),
                UserDataMigration5(databaseDirectory, HiltApp1(this)),
                UserDataMigration2(5, 6, 17),
                UserDataMigration2(6, 7, 18),
                UserDataMigration2(7, 8, 19),
                UserDataMigration2(8, 9, 20),
                UserDataMigration2(9, 10, 2),
                UserDataMigration2(10, 11, 3),
                UserDataMigration2(11, 12, 4),
                UserDataMigration2(12, 13, 5),
                UserDataMigration2(13, 14, 6),
                UserDataMigration2(14, 15, 7),
                UserDataMigration2(15, 16, 8),
                UserDataMigration2(16, 17, 9),
                UserDataMigration2(17, 18, 10),
                UserDataMigration2(20, 21, 11),
                UserDataMigration2(21, 22, 12),
                UserDataMigration2(22, 23, 13),
                UserDataMigration2(23, 24, 14),
                UserDataMigration2(24, 25, 15)
            )
            .build()
    }
}

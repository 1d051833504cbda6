/*
 * Builds the tips Room database once per app from the absolute path of GLFileUtil.tipsFile, using
 * the sqlite.org open helper. Every open runs an identity-hash check for version 1 through the
 * helper's callback. DefaultContentMigration is registered as the migration.
 */
package org.valnoria.ldssa.model.db.tips

import android.app.Application
import androidx.room.Room
import javax.inject.Inject
import javax.inject.Singleton
import org.dbtools.android.room.CloseableDatabaseWrapper
import org.dbtools.android.room.sqliteorg.SqliteOrgDatabaseUtil
import org.dbtools.android.room.sqliteorg.SqliteOrgSQLiteOpenHelperFactory
import org.valnoria.ldssa.model.db.DefaultContentMigration
import org.valnoria.ldssa.util.GLFileUtil
import org.sqlite.database.sqlite.SQLiteDatabase

@Singleton
class TipsDatabaseWrapper @Inject constructor(
    application: Application,
    val fileUtil: GLFileUtil
) : CloseableDatabaseWrapper<TipsDatabase>(application) {

    companion object {
        // Room identity hash checked when the database is opened
        private const val ROOM_DATABASE_IDENTITY_HASH = "d5de0b5f5fc99fcd35aeb86d966e9074"
    }

    /**
     * The base wrapper calls this to build the instance. An absolute path makes Room open that
     * exact file instead of a name in the default databases folder.
     */
    override fun createDatabase(): TipsDatabase {
        return Room.databaseBuilder(context, TipsDatabase::class.java, fileUtil.tipsFile.absolutePath)
            .openHelperFactory(SqliteOrgSQLiteOpenHelperFactory(
                openCallback = { manuallyMigrateDatabase(it) }
            ))
            .addMigrations(DefaultContentMigration())
            .build()
    }

    /**
     * Passes schema version 1 and the expected hash together, so both must be updated whenever
     * TipsDatabase's version or entities change.
     */
    private fun manuallyMigrateDatabase(database: SQLiteDatabase) {
        SqliteOrgDatabaseUtil.checkAndFixRoomIdentityHash(
            db = database,
            databaseVersion = 1,
            hash = ROOM_DATABASE_IDENTITY_HASH
        )
    }
}

/*
 * Builds the single app-wide StudyPlanDatabase for the dbtools CloseableDatabaseWrapper base,
 * which manages the instance that createDatabase returns. The file is opened through the dbtools
 * sqlite.org open-helper factory rather than the default helper. Version upgrades go through a
 * chain of registered migrations.
 */
package org.valnoria.ldssa.model.db.studyplan

import android.app.Application
import androidx.room.Room
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import javax.inject.Inject
import javax.inject.Singleton
import org.dbtools.android.room.CloseableDatabaseWrapper
import org.dbtools.android.room.sqliteorg.SqliteOrgSQLiteOpenHelperFactory
import org.dbtools.android.room.util.DatabaseUtil
import org.valnoria.ldssa.model.db.studyplan.migration.StudyPlanMigration3
import org.valnoria.ldssa.model.db.studyplan.migration.StudyPlanMigration4

@Singleton
open class StudyPlanDatabaseWrapper @Inject constructor(
    application: Application
) : CloseableDatabaseWrapper<StudyPlanDatabase>(application) {

    override fun createDatabase(): StudyPlanDatabase {
        // Room applies the migrations in version order: the inline 1→2 step only rebuilds views,
        // and StudyPlanMigration3 reshapes tables from 2 to 3. With
        // fallbackToDestructiveMigration, a stored version that no registered path can reach makes
        // Room drop and recreate the database, and its data is lost.
        return Room.databaseBuilder(context, StudyPlanDatabase::class.java, StudyPlanDatabase.DATABASE_NAME)
            .openHelperFactory(SqliteOrgSQLiteOpenHelperFactory())
            .addMigrations(object : Migration(1, 2) {
                override fun migrate(database: SupportSQLiteDatabase) {
                    // Only the views changed in this version
                    DatabaseUtil.recreateAllViews(database, StudyPlanDatabase.DATABASE_VIEW_QUERIES)
                }
            })
            .addMigrations(
                StudyPlanMigration3(),
                StudyPlanMigration4(),
            )
            .fallbackToDestructiveMigration()
            .build()
    }

    private fun migrateFrom2To3StudyPlanModelChange(database: SupportSQLiteDatabase) {
        database.beginTransaction()
        try {
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }
}

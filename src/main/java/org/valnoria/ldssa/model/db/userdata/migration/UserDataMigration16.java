/*
 * Upgrades the UserData database by adding an imageAsset column to StudyPlan and StudyPlanItem,
 * creating two streak tables and rebuilding the views, all in a single transaction. The Info log
 * comes first, and then every statement runs in order. The transaction is marked successful only
 * when all of them succeed, so a failure anywhere leaves none of the changes, and the exception is
 * logged at Error with its cause and rethrown.
 */
package org.valnoria.ldssa.model.db.userdata.migration;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import co.touchlab.kermit.BaseLogger;
import co.touchlab.kermit.DefaultsJVMKt;
import co.touchlab.kermit.JvmMutableLoggerConfig;
import co.touchlab.kermit.Logger$Companion;
import co.touchlab.kermit.Severity;

import org.dbtools.android.room.util.DatabaseUtil;
import org.valnoria.ldssa.model.db.userdata.UserDataDatabase;

public final class UserDataMigration16 extends Migration {

    public UserDataMigration16(int i, int i2) {
        super(i, i2);
    }

    @Override // androidx.room.migration.Migration
    public final void migrate(SupportSQLiteDatabase db) {
        BaseLogger logger = Logger$Companion.Companion;
        String str = "Migrating UserData database from [" + this.startVersion + "] to [" + this.endVersion + "]";
        JvmMutableLoggerConfig jvmMutableLoggerConfig = (JvmMutableLoggerConfig) logger.config;
        if (jvmMutableLoggerConfig._minSeverity.compareTo(Severity.Info) <= 0) {
            logger.processLog(Severity.Info, DefaultsJVMKt.internalDefaultTag, str, null);
        }
        try {
            db.beginTransaction();
            try {
                // The new columns are nullable and have no default, so existing rows get NULL.
                db.execSQL("ALTER TABLE StudyPlan ADD COLUMN imageAsset TEXT");
                db.execSQL("ALTER TABLE StudyPlanItem ADD COLUMN imageAsset TEXT");
                // IF NOT EXISTS lets the create pass when the table is already present.
                // DailyStudyStreak is keyed by epochDay, so each day can be stored only once.
                db.execSQL("CREATE TABLE IF NOT EXISTS `DailyStudyStreak` (`epochDay` INTEGER NOT NULL, PRIMARY KEY(`epochDay`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `DailyStudyStreakServerData` (`id` TEXT NOT NULL, `currentStreakStartDate` TEXT NOT NULL, `currentStreakDays` INTEGER NOT NULL, `longestStreakStartDate` TEXT NOT NULL, `longestStreakDays` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // Runs after the new columns and tables exist, so the view rebuild works against
                // the altered schema.
                DatabaseUtil.recreateAllViews(db, UserDataDatabase.DATABASE_VIEW_QUERIES);
                db.setTransactionSuccessful();
            } finally {
                // If setTransactionSuccessful was not reached, all four statements above are
                // rolled back here.
                db.endTransaction();
            }
        } catch (Exception e) {
            BaseLogger logger2 = Logger$Companion.Companion;
            String str2 = "Failed to Migrate UserData database from " + this.startVersion + " to " + this.endVersion;
            JvmMutableLoggerConfig jvmMutableLoggerConfig2 = (JvmMutableLoggerConfig) logger2.config;
            if (jvmMutableLoggerConfig2._minSeverity.compareTo(Severity.Error) <= 0) {
                logger2.processLog(Severity.Error, DefaultsJVMKt.internalDefaultTag, str2, e);
            }
            // Rethrown so Room treats the upgrade as failed.
            throw e;
        }
    }
}

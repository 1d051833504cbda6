/*
 * Adds the HomeScreenItem table and route and navigation columns on Screen and History, then
 * rebuilds the views, during a UserData database upgrade in one transaction. The statements run in
 * order and are committed only when all succeed. The view rebuild runs last so it works on the
 * altered tables. Failures are logged at Error and rethrown.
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

public final class UserDataMigration6 extends Migration {

    public UserDataMigration6(int i, int i2) {
        super(i, i2);
    }

    @Override // androidx.room.migration.Migration
    public final void migrate(SupportSQLiteDatabase supportSQLiteDatabase) {
        BaseLogger logger = Logger$Companion.Companion;
        String str = "Migrating UserData database from [" + this.startVersion + "] to [" + this.endVersion + "]";
        JvmMutableLoggerConfig jvmMutableLoggerConfig = (JvmMutableLoggerConfig) logger.config;
        if (jvmMutableLoggerConfig._minSeverity.compareTo(Severity.Info) <= 0) {
            logger.processLog(Severity.Info, DefaultsJVMKt.internalDefaultTag, str, null);
        }
        try {
            supportSQLiteDatabase.beginTransaction();
            try {
                // HomeScreenItem is keyed by homeScreenItemType, so each type can appear only
                // once; position and enabled are stored as integers.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `HomeScreenItem` (`homeScreenItemType` TEXT NOT NULL, `position` INTEGER NOT NULL, `enabled` INTEGER NOT NULL, PRIMARY KEY(`homeScreenItemType`))");
                // The new route column is nullable, so existing Screen rows get NULL.
                supportSQLiteDatabase.execSQL("ALTER TABLE Screen ADD COLUMN route TEXT");
                // SQLite requires a non-null default when adding a NOT NULL column, so existing
                // rows take 'LIBRARY' from it.
                supportSQLiteDatabase.execSQL("ALTER TABLE Screen ADD COLUMN selectedBottomNavType TEXT NOT NULL DEFAULT 'LIBRARY'");
                // Sets every existing Screen row to 'LIBRARY' explicitly, the same value as the
                // column default.
                supportSQLiteDatabase.execSQL("UPDATE Screen SET selectedBottomNavType = 'LIBRARY'");
                // route and routeBase are nullable, so existing History rows get NULL in both.
                supportSQLiteDatabase.execSQL("ALTER TABLE History ADD COLUMN route TEXT");
                supportSQLiteDatabase.execSQL("ALTER TABLE History ADD COLUMN routeBase TEXT");
                // Runs after all table changes, so the view rebuild works on the new columns and
                // the new table.
                DatabaseUtil.recreateAllViews(supportSQLiteDatabase, UserDataDatabase.DATABASE_VIEW_QUERIES);
                supportSQLiteDatabase.setTransactionSuccessful();
            } finally {
                supportSQLiteDatabase.endTransaction();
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

/*
 * Adds a snackbarDeleted flag to Screen and puts a BANNER entry at the top of the home screen
 * order during a UserData database upgrade, in one transaction. Existing positions are shifted
 * before the insert so that the new row can take position 0. Any failure rolls back, is logged at
 * Error and is rethrown.
 */
package org.valnoria.ldssa.model.db.userdata.migration;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import co.touchlab.kermit.BaseLogger;
import co.touchlab.kermit.DefaultsJVMKt;
import co.touchlab.kermit.JvmMutableLoggerConfig;
import co.touchlab.kermit.Logger$Companion;
import co.touchlab.kermit.Severity;

public final class UserDataMigration7 extends Migration {

    public UserDataMigration7(int i, int i2) {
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
                // A NOT NULL column needs a default for existing rows, and here it is 0; the
                // UPDATE below then sets every row to 0 explicitly.
                db.execSQL("ALTER TABLE Screen ADD COLUMN snackbarDeleted INTEGER NOT NULL DEFAULT 0");
                db.execSQL("UPDATE Screen SET snackbarDeleted = 0");
                // Every position moves up by one, so for example 0, 1, 2 become 1, 2, 3, which
                // frees position 0 for BANNER. Running the insert first would leave two rows at 0.
                db.execSQL("UPDATE HomeScreenItem SET position = position + 1");
                // homeScreenItemType is the primary key, so if a BANNER row already exists this
                // insert fails and the position shift is rolled back with it.
                db.execSQL("INSERT INTO HomeScreenItem('homeScreenItemType', 'position', 'enabled') VALUES ('BANNER', 0, 1) ");
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        } catch (Exception e) {
            BaseLogger logger2 = Logger$Companion.Companion;
            String str2 = "Failed to Migrate UserData database from " + this.startVersion + " to " + this.endVersion;
            JvmMutableLoggerConfig jvmMutableLoggerConfig2 = (JvmMutableLoggerConfig) logger2.config;
            if (jvmMutableLoggerConfig2._minSeverity.compareTo(Severity.Error) <= 0) {
                logger2.processLog(Severity.Error, DefaultsJVMKt.internalDefaultTag, str2, e);
            }
            throw e;
        }
    }
}

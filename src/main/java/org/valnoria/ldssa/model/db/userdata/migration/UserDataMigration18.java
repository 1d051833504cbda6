/*
 * Removes three home screen entry types from HomeScreenItem during a UserData database upgrade, in
 * one transaction. The deletes run in order and are committed only if all three succeed; any
 * exception is logged at Error with its cause and rethrown.
 */
package org.valnoria.ldssa.model.db.userdata.migration;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import co.touchlab.kermit.BaseLogger;
import co.touchlab.kermit.DefaultsJVMKt;
import co.touchlab.kermit.JvmMutableLoggerConfig;
import co.touchlab.kermit.Logger$Companion;
import co.touchlab.kermit.Severity;

public final class UserDataMigration18 extends Migration {

    public UserDataMigration18(int i, int i2) {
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
                // Each DELETE matches on homeScreenItemType, the table's primary key, so it
                // removes at most one row and does nothing when the type is absent. Positions of
                // the remaining rows are not renumbered, so gaps can remain in the position
                // sequence.
                db.execSQL("DELETE FROM HomeScreenItem WHERE homeScreenItemType = 'COME_FOLLOW_ME_PRIMARY'");
                db.execSQL("DELETE FROM HomeScreenItem WHERE homeScreenItemType = 'COME_FOLLOW_ME_SUNDAY_SCHOOL'");
                db.execSQL("DELETE FROM HomeScreenItem WHERE homeScreenItemType = 'COME_FOLLOW_ME_YOUTH'");
                // Reached only after all three deletes have run.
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
            // Rethrown after logging so Room sees the failed upgrade.
            throw e;
        }
    }
}

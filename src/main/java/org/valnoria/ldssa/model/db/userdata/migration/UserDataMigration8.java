/*
 * Inserts a HYMNS entry into the home screen order directly after whichever of COME_FOLLOW_ME and
 * GENERAL_CONFERENCE sits lower, during a UserData database upgrade in one transaction. Two
 * queries read those positions, then the rows from the insert point onward are shifted up by one,
 * and then HYMNS is inserted at the freed slot. Any failure rolls back all of it, is logged at
 * Error and is rethrown.
 */
package org.valnoria.ldssa.model.db.userdata.migration;

import android.database.Cursor;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import co.touchlab.kermit.BaseLogger;
import co.touchlab.kermit.DefaultsJVMKt;
import co.touchlab.kermit.JvmMutableLoggerConfig;
import co.touchlab.kermit.Logger$Companion;
import co.touchlab.kermit.Severity;

import kotlin.io.CloseableKt;

public final class UserDataMigration8 extends Migration {

    public UserDataMigration8(int i, int i2) {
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
                // -1 marks a type that has no row; the value stays -1 if the query returns
                // nothing.
                int i = -1;
                Cursor query = db.query("SELECT position FROM HomeScreenItem WHERE homeScreenItemType = 'COME_FOLLOW_ME'");
                int i2 = -1;
                try {
                    // The loop keeps the last row read. homeScreenItemType is the table's primary
                    // key, so there is at most one row.
                    while (query.moveToNext()) {
                        i = query.getInt(0);
                    }
                } catch (Throwable th) {
                    // Closes the cursor, with the failure attached, before rethrowing, so that the
                    // cursor is not left open.
                    CloseableKt.closeFinally(query, th);
                    throw th;
                }
                // On the normal path the cursor is closed before the second query opens.
                CloseableKt.closeFinally(query, null);
                Cursor query2 = db.query("SELECT position FROM HomeScreenItem WHERE homeScreenItemType = 'GENERAL_CONFERENCE'");
                try {
                    while (query2.moveToNext()) {
                        i2 = query2.getInt(0);
                    }
                } catch (Throwable th) {
                    CloseableKt.closeFinally(query2, th);
                    throw th;
                }
                CloseableKt.closeFinally(query2, null);
                // Example: COME_FOLLOW_ME at 2 and GENERAL_CONFERENCE at 3 give max 4. If neither
                // type exists, both values are -1 and max is 0, so HYMNS goes first and every row
                // shifts.
                int max = Math.max(i, i2) + 1;
                // Shifting the rows at or above max before the insert keeps positions unique and
                // leaves max free for HYMNS; in the example, rows at 4 and 5 move to 5 and 6.
                db.execSQL("UPDATE HomeScreenItem SET position = position + 1 WHERE position >= " + max);
                db.execSQL("INSERT INTO HomeScreenItem('homeScreenItemType', 'position', 'enabled') VALUES ('HYMNS', " + max + ", 1) ");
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
            // Rethrown so Room sees the failed upgrade.
            throw e;
        }
    }
}

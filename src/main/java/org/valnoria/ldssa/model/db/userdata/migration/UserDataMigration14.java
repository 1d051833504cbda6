/*
 * Room migration that adds four home screen items: SACRAMENT_MEETING near the top, then
 * ELDERS_QUORUM_LESSON_CONTENT, RELIEF_SOCIETY_LESSON_CONTENT and CALLINGS as a consecutive run.
 * That run goes either after the last core content item or before STUDY_TOOLS. Each insert is
 * preceded by an UPDATE that pushes every item at or past the target slot down by one, so
 * positions stay distinct. Three cursors are read and closed in turn, and the later queries see
 * positions already shifted by the first insert. All work shares one transaction: on failure
 * nothing is committed and the exception is rethrown.
 */
package org.valnoria.ldssa.model.db.userdata.migration;

import _COROUTINE._BOUNDARY$$ExternalSyntheticOutline0;

import android.database.Cursor;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import co.touchlab.kermit.BaseLogger;
import co.touchlab.kermit.DefaultsJVMKt;
import co.touchlab.kermit.JvmMutableLoggerConfig;
import co.touchlab.kermit.Logger$Companion;
import co.touchlab.kermit.Severity;

import android.database.SQLException;

import kotlin.LazyKt__LazyKt;
import kotlin.io.CloseableKt;

public final class UserDataMigration14 extends Migration {

    public UserDataMigration14(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    @Override // androidx.room.migration.Migration
    public final void migrate(SupportSQLiteDatabase database) {
        BaseLogger logger = Logger$Companion.Companion;
        Severity infoSeverity = Severity.Info;
        if (((JvmMutableLoggerConfig) logger.config)._minSeverity.compareTo(infoSeverity) <= 0) {
            logger.processLog(infoSeverity, DefaultsJVMKt.internalDefaultTag,
                    _BOUNDARY$$ExternalSyntheticOutline0.m("Migrating UserData database from [", startVersion, "] to [", endVersion, "]"), null);
        }
        try {
            database.beginTransaction();
            try {
                // An aggregate without GROUP BY yields exactly one row, and SQLite pairs MIN with
                // the type from the row holding that minimum, so the loop body runs once.
                Cursor cursor = database.query("SELECT MIN(position), homeScreenItemType FROM HomeScreenItem");
                try {
                    while (cursor.moveToNext()) {
                        int minPosition = cursor.getInt(0);
                        boolean isBanner = LazyKt__LazyKt.areEqual(cursor.getString(1), "BANNER");
                        // Goes first, or right after a leading banner
                        int sacramentMeetingPosition = 0;
                        if (isBanner) {
                            sacramentMeetingPosition = minPosition + 1;
                        }
                        // Example: with BANNER at 0, SACRAMENT_MEETING lands at 1 and the item
                        // formerly at 1 moves to 2. Without a leading banner it takes slot 0 and
                        // every item moves down one.
                        database.execSQL("UPDATE HomeScreenItem SET position = position + 1 WHERE position >= " + sacramentMeetingPosition);
                        database.execSQL("INSERT INTO HomeScreenItem('homeScreenItemType', 'position', 'enabled') VALUES ('SACRAMENT_MEETING', " + sacramentMeetingPosition + ", 1)");
                    }
                } catch (Throwable throwable) {
                    CloseableKt.closeFinally(cursor, throwable);
                    throw throwable;
                }
                CloseableKt.closeFinally(cursor, null);
                Cursor maxPositionCursor = database.query("SELECT MAX(position) FROM HomeScreenItem WHERE homeScreenItemType IN ('SCRIPTURES','COME_FOLLOW_ME','GENERAL_CONFERENCE','HYMNS','COME_FOLLOW_ME_SUNDAY_SCHOOL','COME_FOLLOW_ME_PRIMARY','COME_FOLLOW_ME_YOUTH')");
                // This is the last position among the listed content types, read after the
                // sacrament shift above.
                int maxPosition = -1;
                try {
                    while (maxPositionCursor.moveToNext()) {
                        maxPosition = maxPositionCursor.getInt(0);
                    }
                } catch (Throwable throwable) {
                    CloseableKt.closeFinally(maxPositionCursor, throwable);
                    throw throwable;
                }
                CloseableKt.closeFinally(maxPositionCursor, null);
                Cursor studyToolsCursor = database.query("SELECT position FROM HomeScreenItem WHERE homeScreenItemType = 'STUDY_TOOLS'");
                // Stays -1 if no STUDY_TOOLS row exists.
                int position = -1;
                try {
                    while (studyToolsCursor.moveToNext()) {
                        position = studyToolsCursor.getInt(0);
                    }
                } catch (Throwable throwable) {
                    CloseableKt.closeFinally(studyToolsCursor, throwable);
                    throw throwable;
                }
                CloseableKt.closeFinally(studyToolsCursor, null);
                // When STUDY_TOOLS sits at or after the last listed content item, the run starts
                // right after that item. Example: content at 1..4 and STUDY_TOOLS at 5 gives 5,
                // the three inserts land at 5, 6 and 7, and STUDY_TOOLS ends at 8. If STUDY_TOOLS
                // is at 2 instead, the run takes 2..4 and STUDY_TOOLS moves to 5.
                if (position >= maxPosition) {
                    position = maxPosition + 1;
                }
                database.execSQL("UPDATE HomeScreenItem SET position = position + 1 WHERE position >= " + position);
                database.execSQL("INSERT INTO HomeScreenItem('homeScreenItemType', 'position', 'enabled') VALUES ('ELDERS_QUORUM_LESSON_CONTENT', " + position + ", 1)");
                // Each following item goes one slot after the previous insert, again shifting
                // first, so the three new items stay contiguous.
                int reliefSocietyPosition = position + 1;
                database.execSQL("UPDATE HomeScreenItem SET position = position + 1 WHERE position >= " + reliefSocietyPosition);
                database.execSQL("INSERT INTO HomeScreenItem('homeScreenItemType', 'position', 'enabled') VALUES ('RELIEF_SOCIETY_LESSON_CONTENT', " + reliefSocietyPosition + ", 1)");
                int callingsPosition = reliefSocietyPosition + 1;
                database.execSQL("UPDATE HomeScreenItem SET position = position + 1 WHERE position >= " + callingsPosition);
                database.execSQL("INSERT INTO HomeScreenItem('homeScreenItemType', 'position', 'enabled') VALUES ('CALLINGS', " + callingsPosition + ", 1)");
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } catch (Exception e) {
            if (e instanceof SQLException) {
                Severity errorSeverity = Severity.Error;
                if (((JvmMutableLoggerConfig) logger.config)._minSeverity.compareTo(errorSeverity) <= 0) {
                    logger.processLog(errorSeverity, DefaultsJVMKt.internalDefaultTag,
                            _BOUNDARY$$ExternalSyntheticOutline0.m("Failed to Migrate UserData database from ", startVersion, " to ", endVersion), e);
                }
            }
            throw e;
        }
    }
}

/*
 * Room migration between caller-given versions that only sets the reschedule_needed flag, either
 * in the database or in shared preferences depending on the target version.
 */
package androidx.work.impl

import android.content.Context
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class WorkMigrationRescheduleFlag(
    private val mContext: Context,
    startVersion: Int,
    endVersion: Int,
) : Migration(startVersion, endVersion) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // From version 10 on, the reschedule_needed flag lives in the Preference table;
        // older versions keep it in shared preferences.
        if (endVersion >= 10) {
            // Writes 1 under reschedule_needed, replacing any previous row. For example, a 9-to-10
            // instance takes this branch, while an 8-to-9 one writes true to shared preferences.
            database.execSQL(
                "INSERT OR REPLACE INTO `Preference` (`key`, `long_value`) VALUES (@key, @long_value)",
                arrayOf<Any>("reschedule_needed", 1),
            )
        } else {
            mContext.getSharedPreferences(
                "androidx.work.util.preferences",
                Context.MODE_PRIVATE,
            ).edit()
                .putBoolean("reschedule_needed", true)
                .apply()
        }
    }
}

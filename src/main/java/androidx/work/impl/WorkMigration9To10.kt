/*
 * Room migration from schema 9 to 10 that creates the Preference key/value table and moves two
 * groups of values out of SharedPreferences files into it. Each group is written in its own
 * transaction, and its file is cleared only once its rows are in.
 */
package androidx.work.impl

import android.content.Context
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class WorkMigration9To10(private val context: Context) : Migration(9, 10) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("CREATE TABLE IF NOT EXISTS `Preference` (`key` TEXT NOT NULL, `long_value` INTEGER, PRIMARY KEY(`key`))")

        // Migrating shared preferences in androidx.work.util.preferences
        val sharedPreferences =
            context.getSharedPreferences("androidx.work.util.preferences", Context.MODE_PRIVATE)
        // The non-short-circuit or runs both checks. The group moves if either key exists, and a
        // missing key falls back to 0 or false.
        if (sharedPreferences.contains("reschedule_needed") or
            sharedPreferences.contains("last_cancel_all_time_ms")
        ) {
            val lastCancelAllTime =
                sharedPreferences.getLong("last_cancel_all_time_ms", 0L)
            val rescheduleNeeded = sharedPreferences.getBoolean(
                "reschedule_needed", false
            )

            database.beginTransaction()
            try {
                // SQLite binds @key and @long_value in order of appearance, so the first array
                // element is the key and the second the value. INSERT OR REPLACE overwrites an
                // existing row with that key.
                database.execSQL(
                    "INSERT OR REPLACE INTO `Preference` (`key`, `long_value`) VALUES (@key, @long_value)",
                    arrayOf<Any>("last_cancel_all_time_ms", lastCancelAllTime)
                )
                // The boolean is stored as a number: true becomes 1 and false becomes 0.
                database.execSQL(
                    "INSERT OR REPLACE INTO `Preference` (`key`, `long_value`) VALUES (@key, @long_value)",
                    arrayOf<Any>("reschedule_needed", if (rescheduleNeeded) 1L else 0L)
                )
                // Cleared only after both inserts succeeded, so a failing insert leaves the
                // preferences in place.
                sharedPreferences.edit().clear().apply()
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
        }
        // Migrating shared preferences in androidx.work.util.id
        val idGeneratorPreferences =
            context.getSharedPreferences("androidx.work.util.id", Context.MODE_PRIVATE)
        if (idGeneratorPreferences.contains("next_job_scheduler_id") or
            idGeneratorPreferences.contains("next_alarm_manager_id")
        ) {
            // The int counters are stored in long_value, and a missing counter is written as 0.
            val nextJobSchedulerIdValue = idGeneratorPreferences.getInt("next_job_scheduler_id", 0)
            val nextAlarmManagerIdValue = idGeneratorPreferences.getInt("next_alarm_manager_id", 0)

            database.beginTransaction()
            try {
                database.execSQL(
                    "INSERT OR REPLACE INTO `Preference` (`key`, `long_value`) VALUES (@key, @long_value)",
                    arrayOf<Any>("next_job_scheduler_id", nextJobSchedulerIdValue)
                )
                database.execSQL(
                    "INSERT OR REPLACE INTO `Preference` (`key`, `long_value`) VALUES (@key, @long_value)",
                    arrayOf<Any>("next_alarm_manager_id", nextAlarmManagerIdValue)
                )
                idGeneratorPreferences.edit().clear().apply()
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
        }
    }
}

/*
 * Stores streak figures in DailyStudyStreakServerData with INSERT OR REPLACE, so a row with a
 * conflicting key is overwritten. The two start dates are optional toString() text, while id and
 * both day counts are bound without a null branch.
 */
package org.valnoria.ldssa.shared.model.db.userdata.link

import androidx.sqlite.SQLiteStatement
import androidx.room.EntityInsertAdapter
import org.valnoria.ldssa.shared.model.db.userdata.dailystudystreakserverdata.DailyStudyStreakServerData

class DailyStudyStreakServerDataInsertAdapter : EntityInsertAdapter<Any>() {
    override fun createQuery(): String =
        "INSERT OR REPLACE INTO `DailyStudyStreakServerData` (`id`,`currentStreakStartDate`,`currentStreakDays`,`longestStreakStartDate`,`longestStreakDays`) VALUES (?,?,?,?,?)"

    override fun bind(
        statement: SQLiteStatement,
        obj: Any,
    ) {
        val data = obj as DailyStudyStreakServerData
        statement.bindText(1, data.id)
        val _tmp = data.currentStreakStartDate?.toString()
        if (_tmp == null) {
            statement.bindNull(2)
        } else {
            statement.bindText(2, _tmp)
        }
        // The day counts go straight to bindLong with no conversion, so they are already Long
        // values. A null start date does not stop its count from being stored.
        statement.bindLong(3, data.currentStreakDays)
        val _tmp_1 = data.longestStreakStartDate?.toString()
        if (_tmp_1 == null) {
            statement.bindNull(4)
        } else {
            statement.bindText(4, _tmp_1)
        }
        statement.bindLong(5, data.longestStreakDays)
    }
}

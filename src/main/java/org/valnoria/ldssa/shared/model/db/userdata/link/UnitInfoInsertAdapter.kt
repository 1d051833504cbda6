/*
 * Saves a unit's details in UnitInfo with INSERT OR REPLACE across seven columns. The unit number,
 * start times and meeting day are optional and bind NULL when missing, while the name is required.
 * The home and visiting flags become 1 or 0, and the meeting day is written through an explicit
 * table of day names.
 */
package org.valnoria.ldssa.shared.model.db.userdata.link

import androidx.sqlite.SQLiteStatement
import androidx.room.EntityInsertAdapter
import kotlinx.datetime.DayOfWeek
import org.valnoria.ldssa.shared.model.db.unitprogram.unitinfo.UnitInfo

class UnitInfoInsertAdapter : EntityInsertAdapter<Any>() {
    override fun createQuery(): String =
        "INSERT OR REPLACE INTO `UnitInfo` (`unitNumber`,`name`,`isHomeUnit`,`sacramentStartTime`,`blockStartTime`,`meetingDayOfWeek`,`isVisitingUnit`) VALUES (?,?,?,?,?,?,?)"

    override fun bind(
        statement: SQLiteStatement,
        obj: Any,
    ) {
        val info = obj as UnitInfo
        val _tmp = info.unitNumber?.value
        if (_tmp == null) {
            statement.bindNull(1)
        } else {
            statement.bindText(1, _tmp)
        }
        statement.bindText(2, info.name)
        statement.bindLong(3, if (info.isHomeUnit) 1L else 0L)
        // Start times are stored as their toString() text, unchanged.
        val _tmp_1 = info.sacramentStartTime?.toString()
        if (_tmp_1 == null) {
            statement.bindNull(4)
        } else {
            statement.bindText(4, _tmp_1)
        }
        val _tmp_2 = info.blockStartTime?.toString()
        if (_tmp_2 == null) {
            statement.bindNull(5)
        } else {
            statement.bindText(5, _tmp_2)
        }
        val _tmp_3 = info.meetingDayOfWeek
        if (_tmp_3 == null) {
            statement.bindNull(6)
        } else {
            // This when covers all seven DayOfWeek constants, so it needs no else. For example,
            // FRIDAY binds the text "FRIDAY". The stored spelling comes from this table, not from
            // the enum's own name.
            val _tmp_4 =
                when (_tmp_3) {
                    DayOfWeek.MONDAY -> "MONDAY"
                    DayOfWeek.TUESDAY -> "TUESDAY"
                    DayOfWeek.WEDNESDAY -> "WEDNESDAY"
                    DayOfWeek.THURSDAY -> "THURSDAY"
                    DayOfWeek.FRIDAY -> "FRIDAY"
                    DayOfWeek.SATURDAY -> "SATURDAY"
                    DayOfWeek.SUNDAY -> "SUNDAY"
                }
            statement.bindText(6, _tmp_4)
        }
        statement.bindLong(7, if (info.isVisitingUnit) 1L else 0L)
    }
}

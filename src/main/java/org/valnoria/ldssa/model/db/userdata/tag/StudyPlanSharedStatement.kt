package org.valnoria.ldssa.model.db.userdata.tag

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

/**
 * 0 delete item where id
 * 1 delete old rows
 * 2 delete item where search text
 * 3 mark item dirty
 * 4 mark items sync success
 * 5 mark items sort sync success
 * 6 delete item where id
 * 7 update position
 * 8 update position
 * 9 update status
 * 10 update last modified
 * 11 update dirty
 * 12 delete item where position
 * 13 update section dates where completed
 * 14 delete item where id
 * 15 delete item where studyPlanId
 * 16 toggle completed
 * 17 set completed
 * 18 set completed upto position
 * 19 set completed where section ended before date
 * 20 set completed
 * 21 delete item where id
 * 22 delete item where studyPlanId
 * 23 toggle enabled
 * 24 delete item where id
 * 25 delete items where studyPlanId
 * 26 delete sync sort status where id
 * 27 delete all sync sort status
 * 28 delete sync status where id
 * default delete all
 */
internal class StudyPlanSharedStatement(
    db: RoomDatabase,
    private val classId: Int,
) : SharedSQLiteStatement(db) {
    /**
     * classId picks the SQL from the class comment list. Any value outside 0 to 28 yields the
     * unconditional DELETE FROM SyncStatus, which removes every row.
     */
    public override fun createQuery(): String = when (classId) {
        0 -> "DELETE FROM Tag WHERE id = ?"
        // OFFSET 6 selects the seventh-newest lastUpdate. That row, anything older, and any row
        // tying its value are deleted. With 10 distinct rows, 4 go and 6 remain. With fewer than 7
        // rows the subquery is NULL and nothing is deleted.
        1 -> "DELETE FROM SearchHistory WHERE lastUpdate <= (SELECT lastUpdate FROM SearchHistory ORDER BY lastUpdate desc LIMIT 1 OFFSET 6)"
        2 -> "DELETE FROM SearchHistory WHERE searchText = ?"
        3 -> "UPDATE StudyPlan SET dirty = ? WHERE id = ?"
        4 -> "UPDATE StudyPlan SET dirty = 0, dirtyPosition = 0, syncedToServer = 1 WHERE id IN (SELECT id FROM SyncStatus WHERE syncItemType = ?)"
        5 -> "UPDATE StudyPlan SET dirtyPosition = 0 WHERE id IN (SELECT id FROM SyncSortStatus WHERE syncItemType = ?)"
        6 -> "DELETE FROM StudyPlan WHERE id = ?"
        // Bind the position first, then the same id twice. dirtyPosition becomes 0 when the row's
        // dirty is 1, and 1 otherwise.
        7 -> "UPDATE StudyPlan SET position = ?, dirtyPosition = CASE WHEN 1 = (SELECT dirty FROM StudyPlan WHERE id = ?) THEN 0 ELSE 1 END WHERE id = ?"
        8 -> "UPDATE StudyPlan SET position = ?, dirtyPosition = 0 WHERE id = ?"
        9 -> "UPDATE StudyPlan SET status = ?, lastModified = ?, dirty = 1 WHERE id = ?"
        10 -> "UPDATE StudyPlan SET lastModified = ?, dirty = 1 WHERE id = ?"
        11 -> "UPDATE StudyPlan SET dirty = 1 WHERE id = ?"
        12 -> "DELETE FROM StudyPlanItem WHERE studyPlanId = ? AND position > ?"
        // Binds are the new start, the new end, studyPlanId, and a lower bound on the current
        // start date. Only completed items change.
        13 -> "UPDATE StudyPlanItem SET sectionStartDate = ?, sectionEndDate = ? WHERE studyPlanId = ? AND sectionStartDate >= ? AND completed = 1"
        14 -> "DELETE FROM StudyPlanItem WHERE id = ?"
        15 -> "DELETE FROM StudyPlanItem WHERE studyPlanId = ?"
        // 1 becomes 0. Any other value, 0 or NULL, becomes 1.
        16 -> "UPDATE StudyPlanItem SET completed = (CASE completed WHEN 1 THEN 0 ELSE 1 END) WHERE id = ?"
        17 -> "UPDATE StudyPlanItem SET completed = ? WHERE id = ?"
        18 -> "UPDATE StudyPlanItem SET completed = 1 WHERE studyPlanId = ? AND position < ?"
        19 -> "UPDATE StudyPlanItem SET completed = 1 WHERE studyPlanId = ? AND sectionEndDate < ?"
        // Binds are studyPlanId, start date, end date, then the position bound.
        20 -> "UPDATE StudyPlanItem SET completed = 1 WHERE studyPlanId = ? AND ? = sectionStartDate AND ? = sectionEndDate AND position < ?"
        21 -> "DELETE FROM StudyPlanReminder WHERE id = ?"
        22 -> "DELETE FROM StudyPlanReminder WHERE studyPlanId = ?"
        // studyPlanId is bound twice. The subquery takes enabled from one reminder of the plan and
        // writes its inverse to all of them, so mixed values end up equal.
        23 -> "UPDATE StudyPlanReminder SET enabled = CASE (SELECT enabled FROM StudyPlanReminder WHERE studyPlanId = ?) WHEN 1 THEN 0 ELSE 1 END WHERE studyPlanId = ?"
        24 -> "DELETE FROM StudyPlanSchedule WHERE id = ?"
        25 -> "DELETE FROM StudyPlanSchedule WHERE studyPlanId = ?"
        26 -> "DELETE FROM SyncSortStatus WHERE id = ? AND syncItemType = ?"
        27 -> "DELETE FROM SyncSortStatus"
        28 -> "DELETE FROM SyncStatus WHERE id = ? AND syncItemType = ?"
        else -> "DELETE FROM SyncStatus"
    }
}

/*
 * Records a study day as its epochDay number in DailyStudyStreak using INSERT OR IGNORE. Inserting
 * a day that clashes with an existing row is silently skipped, and the existing row is kept.
 */
package org.valnoria.ldssa.shared.model.db.userdata.link

import androidx.sqlite.SQLiteStatement
import androidx.room.EntityInsertAdapter
import org.valnoria.ldssa.shared.model.db.userdata.dailystudystreak.DailyStudyStreak

class DailyStudyStreakInsertAdapter : EntityInsertAdapter<Any>() {
    override fun createQuery(): String =
        "INSERT OR IGNORE INTO `DailyStudyStreak` (`epochDay`) VALUES (?)"

    override fun bind(
        statement: SQLiteStatement,
        obj: Any,
    ) {
        val streak = obj as DailyStudyStreak
        statement.bindLong(1, streak.epochDay)
    }
}

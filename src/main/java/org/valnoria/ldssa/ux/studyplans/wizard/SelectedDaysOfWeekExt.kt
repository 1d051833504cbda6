package org.valnoria.ldssa.ux.studyplans.wizard

import android.content.Context
import kotlinx.datetime.DayOfWeek
import org.valdaza.mobile.commons.date.DaysOfWeekUtil
import org.valnoria.ldssa.R
import org.valnoria.ldssa.shared.model.db.types.schedule.SelectedDaysOfWeek

/**
 * The selected days as one line: the daily label when all seven are set, otherwise the single
 * letter of each selected day, Monday first, joined by separator. No selection gives "".
 */
fun SelectedDaysOfWeek.toUiString(context: Context, separator: String): String {
    if (isDaily()) return context.getString(R.string.study_plan_daily)

    return DayOfWeek.entries
        .filter { isDaySelected(it) }
        .joinToString(separator) { DaysOfWeekUtil.getDayOfWeekSingleLetter(it) }
}

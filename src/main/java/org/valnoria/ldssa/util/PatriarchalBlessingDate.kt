package org.valnoria.ldssa.util

import android.content.Context
import android.text.format.DateUtils
import kotlinx.datetime.TimeZone
import kotlinx.datetime.atStartOfDayIn
import org.valnoria.ldssa.shared.model.domain.patriarchalblessing.PatriarchalBlessing

/**
 * The date a patriarchal blessing was given, as the device shows a full date; a blessing with no
 * exact date shows its alternative date text, and one with neither gives null.
 */
fun getFormattedDate(patriarchalBlessing: PatriarchalBlessing, context: Context): String? {
    val date = patriarchalBlessing.date ?: return patriarchalBlessing.alternativeDate
    // Midnight in the device's time zone, the zone DateUtils formats in, so the shown day is the
    // stored one.
    val dateTime = date.atStartOfDayIn(TimeZone.currentSystemDefault()).toEpochMilliseconds()
    return DateUtils.formatDateTime(context, dateTime, DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_YEAR)
}

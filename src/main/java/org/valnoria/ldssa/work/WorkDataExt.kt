package org.valnoria.ldssa.work

import androidx.work.Data
import co.touchlab.kermit.Logger
import java.util.Calendar

/**
 * True for a scheduled (periodic) run that falls on a Sunday: such runs are skipped, and the
 * worker reports success so that WorkManager does not retry. Runs started on demand carry no
 * KEY_PERIODIC_CHECK flag and always go ahead.
 */
fun Data.isPeriodicAndSunday(workName: String): Boolean {
    if (!getBoolean("KEY_PERIODIC_CHECK", false)) {
        return false
    }
    if (Calendar.getInstance().get(Calendar.DAY_OF_WEEK) != Calendar.SUNDAY) {
        return false
    }
    Logger.i { "$workName skipped: periodic run on Sunday" }
    return true
}

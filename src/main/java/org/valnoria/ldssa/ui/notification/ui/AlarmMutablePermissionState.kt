package org.valnoria.ldssa.ui.notification.ui

import android.content.Context
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.google.accompanist.permissions.PermissionStatus
import org.valnoria.ldssa.ui.notification.SystemAlarmReminderUtils

class AlarmMutablePermissionState(private val context: Context) {
    /**
     * Status is computed once at construction, so later changes to the system alarm setting appear
     * only after status is reassigned.
     */
    var status: PermissionStatus by mutableStateOf(
        if (SystemAlarmReminderUtils.isAppAlarmAndRemindersEnabled(context)) {
            PermissionStatus.Granted
        } else {
            PermissionStatus.Denied(false)
        }
    )
}

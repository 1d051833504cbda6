/*
 * Keeps the alarms-and-reminders permission as Compose state in accompanist's PermissionStatus
 * form. The system setting is read when the object is built and again on each
 * refreshPermissionStatus call, and a launcher callback can be swapped in.
 */
@file:OptIn(ExperimentalPermissionsApi::class)

package org.valnoria.ldssa.ui.notification.ui

import android.content.Context
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionStatus
import org.valnoria.ldssa.ui.notification.isAppAlarmAndRemindersEnabled

class AlarmMutablePermissionState(val context: Context) {
    /**
     * mutableStateOf makes composables that read status recompose when a refresh changes it;
     * Denied(false) reports no rationale to show.
     */
    var status: PermissionStatus by mutableStateOf(
        if (context.isAppAlarmAndRemindersEnabled()) {
            PermissionStatus.Granted
        } else {
            PermissionStatus.Denied(false)
        }
    )

    /**
     * Set by the composable that holds the permission launcher; a no-op while none is shown.
     */
    var launchPermissionRequest: (String) -> Unit = {}

    /**
     * Reads the system alarm setting again.
     */
    fun refreshPermissionStatus() {
        status = if (context.isAppAlarmAndRemindersEnabled()) {
            PermissionStatus.Granted
        } else {
            PermissionStatus.Denied(false)
        }
    }
}

/*
 * Shows the notifications-disabled message, passing true, only while the enabled flag is set;
 * otherwise it composes nothing.
 */
package org.valnoria.ldssa.ux.studyplans.wizard.reminder

import androidx.compose.runtime.Composable
import org.valnoria.ldssa.ui.notification.ui.NotificationsDisabledMessage

@Composable
internal fun NotificationPermissionContent(
    enabled: Boolean
) {
    if (enabled) {
        NotificationsDisabledMessage(true)
    }
}

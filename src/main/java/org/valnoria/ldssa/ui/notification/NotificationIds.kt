/*
 * Fixed notification ids; posting again with the same id replaces that notification.
 */
package org.valnoria.ldssa.ui.notification

enum class NotificationIds(val notificationId: Int) {
    SYNC(10),
    SYNC_FAILURE(20),
    AUTH_FAILURE(40),
    MEDIA_PLAYBACK(50)
}

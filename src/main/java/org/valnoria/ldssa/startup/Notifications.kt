package org.valnoria.ldssa.startup

/**
 * Ids of the notification channels that versions before 6.3.0 created (named like the channels of
 * NotificationChannels). The 6.3.0 upgrade deletes them.
 */
object Notifications {
    const val OFFLINE_CHANNEL_ID = "offline_channel"
    const val CATALOG_CHANNEL_ID = "catalog_channel"
}

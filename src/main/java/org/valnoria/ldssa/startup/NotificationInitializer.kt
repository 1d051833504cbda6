/*
 * An initializer that registers the app's notification channel groups and then its channels. It
 * runs after AppInitializer.
 */
package org.valnoria.ldssa.startup

import android.content.Context
import android.os.Build
import androidx.startup.Initializer
import org.valnoria.ldssa.ui.notification.GLNotificationChannel
import org.valnoria.ldssa.ui.notification.GLNotificationChannelGroup

class NotificationInitializer : Initializer<Unit> {

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return listOf(AppInitializer::class.java)
    }

    override fun create(context: Context) {
        // Notification channels exist only from API 26 (O), so older versions skip this entirely.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Groups are registered before channels.
            GLNotificationChannelGroup.registerAllGroups(context)
            GLNotificationChannel.registerAllChannels(context)
        }
    }
}

/*
 * Handles external links and notification taps. It logs an analytics event when a notification was
 * tapped, then forwards to the initial activity. The URI is passed along only when no settings
 * migration is pending.
 */
package org.valnoria.ldssa.ui.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import co.touchlab.kermit.Logger
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.runBlocking
import org.valnoria.ldssa.intent.InternalIntents
import org.valnoria.ldssa.shared.model.domain.type.notification.NotificationType
import org.valnoria.ldssa.shared.model.repository.SettingsRepository
import org.valnoria.ldssa.util.AnalyticsUtil

@AndroidEntryPoint
class UriRouterActivity : Hilt_UriRouterActivity() {

    @Inject
    lateinit var analyticsUtil: AnalyticsUtil

    @Inject
    lateinit var settingsRepository: SettingsRepository

    @Inject
    lateinit var internalIntents: InternalIntents

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (intent == null) {
            internalIntents.startInitialActivity(this)
            return
        }

        val uri = intent.data
        Logger.i { "Received external uri: $uri" }

        if (intent.hasExtra("notificationType")) {
            // A missing or unknown type name makes valueOf throw, and the catch turns that into
            // null, so no tap is logged.
            val notificationType = try {
                NotificationType.valueOf(intent.extras?.getString("notificationType") ?: "")
            } catch (ignored: Exception) {
                null
            }
            val screenTitle = intent.extras?.getString("notificationBannerAnalyticsTitle") ?: ""
            if (notificationType != null) {
                analyticsUtil.logNotificationTapped(notificationType, screenTitle, uri?.path ?: "")
            }
        }

        // Blocks the creating thread until the repository answers, because the route depends on
        // the result.
        val requiresMigration = runBlocking {
            settingsRepository.requiresMigration()
        }
        // While a migration is pending, the URI is dropped and the app starts without it.
        if (requiresMigration) {
            internalIntents.startInitialActivity(this@UriRouterActivity)
            return
        }

        if (uri != null) {
            internalIntents.startInitialActivity(this, uri.toString())
        } else {
            internalIntents.startInitialActivity(this)
        }
    }
}

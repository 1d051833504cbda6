/*
 * Fetches the feedback remote config on the IO dispatcher and copies its feedbackBaseUrl into
 * AboutConfig's shared preferences under feedback_base_url. The config URL is read from those same
 * preferences. The sync runs only when networkUtil reports a connection. Any Exception thrown
 * during the fetch or the write is logged and swallowed, so a failed sync leaves the previously
 * stored base URL in place.
 */
package org.valnoria.mobile.about.remoteconfig.feedback

import android.content.Context
import co.touchlab.kermit.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.valnoria.mobile.about.remoteconfig.about.AboutConfig
import org.valnoria.mobile.about.remoteconfig.AbstractRemoteConfigSync

class FeedbackRemoteConfigSync(context: Context) : AbstractRemoteConfigSync(context) {
    val aboutRemoteConfigPrefs = AboutConfig(context)

    internal suspend fun setup() {
        withContext(Dispatchers.IO) {
            if (networkUtil.isConnected(true)) {
                Logger.d { "Starting sync for feedback remote config" }
                try {
                    // The config url can be overridden in prefs; falls back to the production config
                    val url = aboutRemoteConfigPrefs.sharedPreferences
                        .getString("feedback_remote_config_url", "https://edge.cdn.example/mobile/config/android/v1/feedback_prod.json")
                        ?: "https://edge.cdn.example/mobile/config/android/v1/feedback_prod.json"

                    // The result is nullable, so a null response makes feedbackBaseUrl null and
                    // skips the write below.
                    val feedbackRemoteConfigDto =
                        requestConfig(url, FeedbackRemoteConfigDto.serializer())

                    val feedbackBaseUrl = feedbackRemoteConfigDto?.feedbackBaseUrl
                    // A missing or blank value keeps the old stored URL instead of overwriting it
                    // with an empty one.
                    if (!feedbackBaseUrl.isNullOrBlank()) {
                        val editor = aboutRemoteConfigPrefs.sharedPreferences.edit()
                        editor.putString("feedback_base_url", feedbackBaseUrl)
                        // apply() updates the in-memory preferences at once and persists to disk
                        // asynchronously, so it does not block and reports no write failure.
                        editor.apply()
                    }

                    Logger.d { "Finished syncing feedback remote config" }
                } catch (e: Exception) {
                    Logger.e(e) { "Unable to refresh feedback remote config" }
                }
            } else {
                Logger.d { "Feedback sync skipped" }
            }
        }
    }
}

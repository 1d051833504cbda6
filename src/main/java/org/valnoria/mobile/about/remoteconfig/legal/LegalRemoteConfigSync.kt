/*
 * Refreshes legal settings in two stages on the IO dispatcher. The first stage fetches the about
 * config and stores the legalRemoteConfigUrl it resolves. The second stage fetches the legal
 * config from the stored URL and saves it field by field. Each stage runs only when NetworkUtil
 * reports a connection. A failure in the first stage does not stop the second, which then uses the
 * previously stored URL or the default one.
 */
package org.valnoria.mobile.about.remoteconfig.legal

import android.app.Application
import co.touchlab.kermit.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.valnoria.mobile.about.remoteconfig.AbstractRemoteConfigSync
import org.valnoria.mobile.about.remoteconfig.about.AboutConfig
import org.valnoria.mobile.about.remoteconfig.about.AboutRemoteConfig
import org.valnoria.mobile.about.remoteconfig.about.AboutRemoteConfigDto

internal class LegalRemoteConfigSync(context: Application) : AbstractRemoteConfigSync(context.applicationContext) {

    /**
     * Used only in the first stage, for its HTTP client and its prefs; the second stage uses this
     * class's own inherited client.
     */
    private val aboutRemoteConfig = AboutRemoteConfig(context)
    private val aboutRemoteConfigPrefs = AboutConfig(context)

    // Fields missing from the remote config keep the stored (or default) value
    private fun saveRemoteConfigResult(dto: LegalRemoteConfigDto) {
        val prefs = aboutRemoteConfigPrefs.sharedPreferences

        // The trailing ?: is needed because getString returns a nullable String even when given a
        // non-null default. Every key is rewritten, even when its value is unchanged, with a
        // separate apply per field.
        val privacyPolicyUrl = dto.privacyPolicyUrl
            ?: prefs.getString("privacy_policy_url", "https://portal.example/services/platform/v4/resources/privacy-policy")
            ?: "https://portal.example/services/platform/v4/resources/privacy-policy"
        prefs.edit().putString("privacy_policy_url", privacyPolicyUrl).apply()

        val privacyUpdated = dto.privacyUpdated
            ?: prefs.getString("privacy_updated", "2021-04-06")
            ?: "2021-04-06"
        prefs.edit().putString("privacy_updated", privacyUpdated).apply()

        val termsOfUseUrl = dto.termsOfUseUrl
            ?: prefs.getString("terms_use_url", "https://portal.example/services/platform/v4/resources/terms-of-use")
            ?: "https://portal.example/services/platform/v4/resources/terms-of-use"
        prefs.edit().putString("terms_use_url", termsOfUseUrl).apply()

        val termsUpdated = dto.termsUpdated
            ?: prefs.getString("terms_updated", "2021-04-13")
            ?: "2021-04-13"
        prefs.edit().putString("terms_updated", termsUpdated).apply()

        // getInt returns a non-null Int, so a single fallback is enough here.
        val copyrightYear = dto.copyrightYear
            ?: prefs.getInt("copyright_year", DefaultLegalConfiguration.COPYRIGHT_YEAR)
        prefs.edit().putInt("copyright_year", copyrightYear).apply()

        // Unlike the other fields, this one has no default: when it is absent from the DTO, the
        // stored key is left untouched.
        dto.accessibilitySupportUrl?.let { prefs.edit().putString("accessibility_support_url", it).apply() }
    }

    suspend fun syncLegalIfExpired() = withContext(Dispatchers.IO) {
        if (aboutRemoteConfig.networkUtil.isConnected(true)) {
            Logger.d("Starting sync for about remote config")
            try {
                val aboutPrefs = aboutRemoteConfig.aboutRemoteConfigPrefs.sharedPreferences
                // A null result from any fetch or parse failure becomes an IllegalStateException
                // through error. The catch below handles it, so nothing is stored for this stage.
                val dto = aboutRemoteConfig.requestConfig(
                    aboutPrefs.getString("about_master_remote_config_url", "https://cdn.example/mobile/config/android/v1/about.json")
                        ?: "https://cdn.example/mobile/config/android/v1/about.json",
                    AboutRemoteConfigDto.serializer()
                ) ?: error("Unable to find or parse the required configuration")

                // Storing the resolved URL lets the legal stage below, and later runs, reuse it
                // when a later about fetch fails.
                val legalRemoteConfigUrl = dto.legalRemoteConfigUrl
                    ?: aboutPrefs.getString("legal_remote_config_url", "https://cdn.example/mobile/Config/legal/v2/legal.json")
                    ?: "https://cdn.example/mobile/Config/legal/v2/legal.json"
                aboutPrefs.edit().putString("legal_remote_config_url", legalRemoteConfigUrl).apply()

                Logger.d("Finished syncing about remote config")
            } catch (e: Exception) {
                Logger.d("Unable to refresh about remote config", e)
            }
        } else {
            Logger.d("About sync skipped")
        }

        if (networkUtil.isConnected(true)) {
            Logger.d("Starting sync for legal remote config...")

            try {
                // Reads legal_remote_config_url from this class's own AboutConfig; the stored
                // value is the one the first stage or an earlier run wrote.
                val dto = requestConfig(
                    aboutRemoteConfigPrefs.sharedPreferences.getString("legal_remote_config_url", "https://cdn.example/mobile/Config/legal/v2/legal.json")
                        ?: "https://cdn.example/mobile/Config/legal/v2/legal.json",
                    LegalRemoteConfigDto.serializer()
                ) ?: error("Unable to find or parse the required configuration")

                // Reached only with a decoded DTO; a failed fetch skips saving, so every stored
                // legal value stays as it was.
                saveRemoteConfigResult(dto)

                Logger.d("Finished syncing legal remote config")
            } catch (e: Exception) {
                Logger.e("Unable to refresh legal remote config", e)
            }
        } else {
            Logger.d("Legal sync skipped")
        }
    }
}

package org.valnoria.ldsaccount.okta.config

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import co.touchlab.kermit.Logger
import java.util.concurrent.TimeUnit
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import okhttp3.OkHttpClient
import okhttp3.Request
import org.valnoria.ldsaccount.util.AccountJson
import org.valnoria.mobile.network.NetworkUtil

/**
 * The endpoints of the sign-in service, read from its well-known configuration and kept in the
 * "OauthWellKnowns" shared preferences. They are fetched again when the configuration changes or
 * after [REFRESH_INTERVAL_MS].
 */
class OauthWellKnowns(
    application: Application,
    private val networkUtil: NetworkUtil,
) {

    enum class ConfigUpdateStatus {
        UP_TO_DATE,
        NO_NETWORK,
        FAILED,
    }

    @Serializable
    data class WellKnownDto(
        val issuer: String? = null,
        @SerialName("authorization_endpoint") val authorizationEndpoint: String? = null,
        @SerialName("token_endpoint") val tokenEndpoint: String? = null,
        @SerialName("userinfo_endpoint") val userInfoEndpoint: String? = null,
        @SerialName("end_session_endpoint") val endSessionEndpoint: String? = null,
        @SerialName("revocation_endpoint") val revocationEndpoint: String? = null,
    )

    companion object {
        const val REFRESH_INTERVAL_MS = 24L * 60 * 60 * 1000

        private const val KEY_WELL_KNOWN_URL = "wellKnownUrl"
        private const val KEY_LAST_UPDATED = "lastUpdated"
    }

    private val prefs: SharedPreferences = application.getSharedPreferences("OauthWellKnowns", Context.MODE_PRIVATE)

    private val httpClient: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .connectTimeout(1, TimeUnit.MINUTES)
            .readTimeout(1, TimeUnit.MINUTES)
            .build()
    }

    fun getOauthSharePref(key: String, defaultValue: String): String = prefs.getString(key, defaultValue) ?: defaultValue

    /**
     * Stored endpoints that are recent and from the same configuration count as up to date, also
     * offline. Otherwise they are fetched (blocking: call off the main thread).
     */
    @Synchronized
    fun updateIfNeeded(oauthConfiguration: OauthConfiguration): ConfigUpdateStatus {
        val wellKnownUrl = oauthConfiguration.wellKnownUrl
        val lastUpdated = prefs.getLong(KEY_LAST_UPDATED, 0L)
        val age = System.currentTimeMillis() - lastUpdated
        if (prefs.getString(KEY_WELL_KNOWN_URL, null) == wellKnownUrl && age in 0 until REFRESH_INTERVAL_MS &&
            getOauthSharePref("tokenUrl", "").isNotBlank()
        ) {
            return ConfigUpdateStatus.UP_TO_DATE
        }
        if (!networkUtil.isConnected(true)) {
            return ConfigUpdateStatus.NO_NETWORK
        }

        return try {
            val request = Request.Builder()
                .url(wellKnownUrl)
                .addHeader("Accept", "application/json")
                .addHeader("User-Agent", oauthConfiguration.userAgent)
                .build()
            httpClient.newCall(request).execute().use { response ->
                val body = response.body?.string()
                if (!response.isSuccessful || body == null) {
                    Logger.e { "Failed to get well-knowns. Code ${response.code}: ${response.message}" }
                    return ConfigUpdateStatus.FAILED
                }
                val wellKnowns = AccountJson.json.decodeFromString(WellKnownDto.serializer(), body)
                val tokenUrl = wellKnowns.tokenEndpoint
                val authorizationUrl = wellKnowns.authorizationEndpoint
                if (tokenUrl.isNullOrBlank() || authorizationUrl.isNullOrBlank()) {
                    Logger.e { "Well-knowns lack the token or authorization endpoint" }
                    return ConfigUpdateStatus.FAILED
                }
                prefs.edit()
                    .putString("issuer", wellKnowns.issuer.orEmpty())
                    .putString("authorizationUrl", authorizationUrl)
                    .putString("tokenUrl", tokenUrl)
                    .putString("userInfoUrl", wellKnowns.userInfoEndpoint.orEmpty())
                    .putString("endSessionUrl", wellKnowns.endSessionEndpoint.orEmpty())
                    .putString("revocationUrl", wellKnowns.revocationEndpoint.orEmpty())
                    .putString(KEY_WELL_KNOWN_URL, wellKnownUrl)
                    .putLong(KEY_LAST_UPDATED, System.currentTimeMillis())
                    .apply()
                ConfigUpdateStatus.UP_TO_DATE
            }
        } catch (e: Exception) {
            Logger.e(e) { "Failed to get well-knowns" }
            ConfigUpdateStatus.FAILED
        }
    }
}

/*
 * Obtains an application-level token through an OAuth client-credentials grant and hands it to
 * validateAndStoreAppToken. It runs on the IO dispatcher and first brings the well-known
 * configuration up to date, because the token endpoint is read from the values stored there. It
 * then posts a form request and decodes the JSON reply into TokenResponseDto. The Boolean result
 * is false on any failure, and otherwise whatever validateAndStoreAppToken returns.
 */
package org.valnoria.ldsaccount.okta

import co.touchlab.kermit.Logger
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.decodeFromString
import okhttp3.FormBody
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Request
import org.valnoria.ldsaccount.okta.config.OauthWellKnowns
import org.valnoria.ldsaccount.okta.dto.TokenResponseDto
import org.valnoria.ldsaccount.util.AccountJson
import org.valnoria.mobile.io.LdsStandardCharset
import org.valdaza.mobile.commons.log.CrashLogException

internal suspend fun AuthenticationManager.signInApplication(): Boolean = withContext(Dispatchers.IO) {
    val updateStatus = wellKnowns.updateIfNeeded(oauthConfiguration)
    // Any status other than UP_TO_DATE stops the sign-in here, because the stored tokenUrl may be
    // missing or stale.
    if (updateStatus != OauthWellKnowns.ConfigUpdateStatus.UP_TO_DATE) {
        Logger.e("Cannot signInApplication because wellKnows is not up-to-date", CrashLogException())
        return@withContext false
    }

    val tokenUrl = wellKnowns.getOauthSharePref("tokenUrl", "")
    // An empty or unparsable tokenUrl throws here, before the try block, so that exception reaches
    // the caller instead of turning into false.
    val requestBuilder = Request.Builder()
        .url(tokenUrl.toHttpUrlOrNull() ?: error("tokenUrl from oauthConfiguration cannot be null"))
        .addHeader("Accept-Charset", LdsStandardCharset.UTF_8.name())
        .addHeader("Content-Type", "application/x-www-form-urlencoded;charset=${LdsStandardCharset.UTF_8.name()}")
        .method(
            "POST",
            FormBody.Builder()
                .add("client_id", oauthConfiguration.clientId)
                .add("client_secret", oauthConfiguration.clientSecret)
                .add("grant_type", "client_credentials")
                .add("scope", "client_token")
                .build()
        )

    // A fresh client is built for every request
    try {
        // The Firebase Performance wrapper runs the call synchronously while timing it, and use
        // closes the response on every path.
        FirebasePerfOkHttpClient.execute(
            createHttpClientBuilder()
                .build()
                .newCall(requestBuilder.build())
        ).use {
            if (!it.isSuccessful) {
                Logger.e("Failed to refresh tokens. Code ${it.code}: ${it.message}", CrashLogException())
                false
            } else {
                // A null body throws here, and the catch below turns that into false.
                val responseBody = requireNotNull(it.body).string()
                val token = AccountJson.json.decodeFromString<TokenResponseDto>(responseBody)
                // Its result is the value returned by the whole function.
                validateAndStoreAppToken(token)
            }
        }
    } catch (e: Exception) {
        // Network, parsing and validation exceptions all end up here and return false.
        Logger.e("Failed to refresh access code", e)
        false
    }
}

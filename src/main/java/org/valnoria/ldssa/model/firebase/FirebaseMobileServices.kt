/*
 * Signs the app into Firebase Authentication with a custom token from a session-token service,
 * reusing a cached token until its stored expiry passes. After sign-in it reads the exp claim from
 * the token's payload and saves the token and expiry to user preferences, which the next call
 * reads as its cache.
 */
package org.valnoria.ldssa.model.firebase

import android.os.Build
import co.touchlab.kermit.Logger
import com.google.firebase.auth.FirebaseAuth
import java.util.Base64
import kotlin.time.Clock
import kotlin.time.Instant
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import org.valdaza.mobile.commons.network.NetworkUtil
import org.valnoria.ldsaccount.okta.AuthenticationManager
import org.valnoria.ldsaccount.okta.SignInState
import org.valnoria.ldssa.inject.EnvironmentProvider
import org.valnoria.ldssa.model.repository.setFirestoreTokenAndExpAsync
import org.valnoria.ldssa.shared.model.repository.SettingsRepository

class FirebaseMobileServices(
    private val authenticationManager: AuthenticationManager,
    private val settingsRepository: SettingsRepository,
    private val environmentProvider: EnvironmentProvider,
    private val networkUtil: NetworkUtil,
    private val firebaseAuth: FirebaseAuth,
) {

    /**
     * Only exp is read; other claims are skipped because the parser ignores unknown keys.
     */
    @Serializable
    data class FirestoreSessionTokenInfoDto(
        val exp: Long? = null,
    )

    suspend fun signInFirebaseAuth(): Boolean {
        if (authenticationManager.getSignInState() != SignInState.SIGNED_IN) {
            Logger.d { "signInFirebaseAuth failed because the user is not signed in" }
            return false
        }

        /**
         * The stored value is multiplied by 1000 so it can be compared as epoch milliseconds; a
         * stored 100 becomes 100000.
         */
        val expireSeconds = settingsRepository.userPreferenceDataSource.firestoreTokenExpireSeconds.flow.first() * 1000
        val firebaseTokenValue = settingsRepository.userPreferenceDataSource.firestoreToken.flow.first()
        /**
         * The cache is reused only with a positive expiry, a non-blank token and an existing
         * Firebase user.
         */
        if (expireSeconds > 0 && firebaseTokenValue.isNotBlank() && firebaseAuth.currentUser != null) {
            if (Instant.fromEpochMilliseconds(expireSeconds) > Clock.System.now()) {
                return true
            }
        }

        Logger.d { "FirebaseAuthToken expires: [${Instant.fromEpochMilliseconds(expireSeconds)}]" }

        /**
         * When offline, no new token is fetched and the call fails.
         */
        if (!networkUtil.isConnected(true)) {
            return false
        }

        /**
         * A thrown request error is logged and returns false, while HTTP error statuses are
         * checked below.
         */
        val sessionTokenResponse = try {
            environmentProvider.getUnitProgramService().sessionToken()
        } catch (ex: Exception) {
            Logger.e("Failed to signInFirebaseAuth", ex)
            return false
        }

        if (!sessionTokenResponse.raw().isSuccessful) {
            Logger.e {
                "Failed to get Firestore session token.  " +
                        "code: [${sessionTokenResponse.raw().code}] " +
                        "message: [${sessionTokenResponse.raw().message}]"
            }
            return false
        }

        val firebaseToken = sessionTokenResponse.body()?.firebaseToken

        if (firebaseToken.isNullOrBlank()) {
            Logger.e { "Invalid Firestore session token (cannot be null or blank)" }
            return false
        }

        /**
         * Failures here are not caught, so they reach the caller.
         */
        firebaseAuth.signInWithCustomToken(firebaseToken).await()

        fun decodeBase64(input: String): String {
            val decodedBytes =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    Base64.getUrlDecoder().decode(input)
                } else {
                    android.util.Base64.decode(input, android.util.Base64.URL_SAFE)
                }
            return String(decodedBytes)
        }
        // Decodes the payload (second part) of the JWT session token
        fun decodeJson(input: String): String? {
            // Takes the middle dot-separated segment, so "a.b.c" yields "b"; with no dot it
            // returns null and nothing is saved.
            return input.split(".").elementAtOrNull(1)?.let { decodeBase64(it) }
        }
        val json = Json {
            ignoreUnknownKeys = true
            isLenient = true
        }
        val tokenInfoJson = decodeJson(firebaseToken)

        if (!tokenInfoJson.isNullOrBlank()) {
            val tokenInfo = json.decodeFromString<FirestoreSessionTokenInfoDto>(tokenInfoJson)
            // A missing exp is saved as -1, which reads back as -1000 and fails the
            // positive-expiry check, forcing a new fetch next time.
            val tokenExpires = tokenInfo.exp ?: -1
            // The save runs in its own coroutine, so true may be returned before the preferences
            // are written.
            settingsRepository.appScope.launch {
                settingsRepository.setFirestoreTokenAndExpAsync(firebaseToken, tokenExpires)
            }
        } else {
            Logger.w { "Failed to get firestore token info from token" }
        }

        return true
    }
}

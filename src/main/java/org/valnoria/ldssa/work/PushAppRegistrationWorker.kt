/*
 * doWork needs a signed-in user and fetches the current FCM token. It updates the stored
 * instance's token, or registers afresh when the registered flag is unset or the server answers
 * 404. registerToken saves the returned instance id and sets the flag in PdsSyncPrefs, which sends
 * later runs down the update path. Any thrown error or non-success status makes WorkManager retry
 * the work.
 */
package org.valnoria.ldssa.work

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import co.touchlab.kermit.Logger
import com.google.firebase.messaging.FirebaseMessaging
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.tasks.await
import org.valnoria.ldssa.BuildConfig
import org.valnoria.ldsaccount.okta.AuthenticationManager
import org.valnoria.pds.model.webservice.common.type.RegistrationStatus
import org.valnoria.pds.model.webservice.push.PushService
import org.valnoria.pds.model.webservice.push.dto.DtoPushPayload
import org.valnoria.pds.model.webservice.push.dto.DtoPushRegistration
import org.valnoria.pds.model.webservice.push.dto.DtoPushUpdate
import org.valnoria.pds.prefs.PdsSyncPrefs

/**
 * Registers this app instance's push token with the push service, or updates the token of an
 * instance that is already registered (the same steps as PdsPushService.registerToken/updateToken).
 */
@HiltWorker
class PushAppRegistrationWorker @AssistedInject constructor(
    private val pushService: PushService,
    private val pdsSyncPrefs: PdsSyncPrefs,
    private val authenticationManager: AuthenticationManager,
    @Assisted appContext: Context,
    @Assisted workerParams: WorkerParameters
) : CoroutineWorker(appContext, workerParams) {
    /**
     * SUCCESS ends the work. RETRY, which a 404 on register also returns, and FAILURE both ask
     * WorkManager for a retry.
     */
    override suspend fun doWork(): Result {
        Logger.i { "PushAppRegistrationWorker: updating" }

        // The registration payload names the account, so there is nothing to register while signed out.
        val username = authenticationManager.getCurrentUsername() ?: return Result.success()

        // This covers the token fetch and both network calls: any exception becomes FAILURE, and
        // so a retry, instead of failing the work.
        val status = try {
            val token = FirebaseMessaging.getInstance().token.await()
            var status = if (pdsSyncPrefs.pushServiceRegistered) updateToken(token) else RegistrationStatus.RETRY
            // RETRY: never registered, or the server no longer knows this instance
            if (status == RegistrationStatus.RETRY) {
                status = registerToken(username.value, token)
            }
            status
        } catch (e: Exception) {
            Logger.e(e) { "Failed PushAppRegistrationWorker" }
            RegistrationStatus.FAILURE
        }

        return if (status == RegistrationStatus.SUCCESS) Result.success() else Result.retry()
    }

    /**
     * execute() makes the request on the calling thread and returns its response.
     */
    private fun registerToken(username: String, token: String): RegistrationStatus {
        val registration = DtoPushRegistration(
            payload = DtoPushPayload(username),
            deviceRegistrationToken = token,
            appId = BuildConfig.APPLICATION_ID
        )
        val response = pushService.register(registration).execute()
        val body = response.body()
        return when {
            // 404 is checked before isSuccessful. A successful response with no body counts as
            // failure, since there is no instance id to store.
            response.code() == 404 -> RegistrationStatus.RETRY
            !response.isSuccessful || body == null -> {
                Logger.e { "Push registration failed. ${response.code()}" }
                RegistrationStatus.FAILURE
            }
            else -> {
                // These two writes switch the next run from registering to updating.
                pdsSyncPrefs.pdsAppInstanceId = body.appInstanceId
                pdsSyncPrefs.pushServiceRegistered = true
                RegistrationStatus.SUCCESS
            }
        }
    }

    private fun updateToken(token: String): RegistrationStatus {
        val appInstanceId = pdsSyncPrefs.getDtoPdsApplicationInstance().appInstanceId
        // Only the status code matters here; the response body is not read.
        val response = pushService.update(appInstanceId, DtoPushUpdate(token)).execute()
        return when {
            // Entry not found: register again
            response.code() == 404 -> RegistrationStatus.RETRY
            !response.isSuccessful -> {
                Logger.e { "Push token update failed. ${response.code()}" }
                RegistrationStatus.FAILURE
            }
            else -> RegistrationStatus.SUCCESS
        }
    }
}

/*
 * Uploads locally recorded unit program changes to a remote service and saves the reply to disk.
 * sync() lets only one run proceed at a time, moves to the IO dispatcher, and checks network and
 * sign-in. syncDataToServer() then has unitProgramSyncProcessor write the request JSON,
 * sendSyncDataToServer() posts that file through executeServiceCall() and writes the response body
 * to a sibling file, and processChanges() runs only after that save succeeds. Progress is
 * published through _syncStateFlow as string resource ids, and the request and response files
 * share the sync/unit-program directory.
 */
package org.valnoria.ldssa.sync.unitprogram

import androidx.room.useWriterConnection

import co.touchlab.kermit.Logger

import com.google.firebase.crashlytics.FirebaseCrashlytics

import java.io.IOException
import java.util.concurrent.atomic.AtomicBoolean

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import kotlinx.datetime.Clock
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.TimeZone
import kotlinx.datetime.minus
import kotlinx.datetime.todayIn

import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.ResponseBody

import okio.Buffer
import okio.FileSystem
import okio.source

import org.valdaza.mobile.commons.log.CrashLogException
import org.valdaza.mobile.commons.network.NetworkUtil
import org.valdaza.mobile.commons.util.LdsTimeUtil
import org.valnoria.ldsaccount.okta.AuthenticationManager
import org.valnoria.ldsaccount.okta.SignInState
import org.valnoria.ldssa.R
import org.valnoria.ldssa.inject.EnvironmentProvider
import org.valnoria.ldssa.shared.model.db.unitprogram.UnitProgramDatabase
import org.valnoria.ldssa.shared.model.repository.DevSettingsRepository
import org.valnoria.ldssa.shared.model.repository.SettingsRepository
import org.valnoria.ldssa.shared.util.GLFileUtil
import org.valnoria.ldssa.util.WebServiceUtil
import org.valnoria.ldssa.util.asRequestBody
import retrofit2.Response

class UnitProgramSync(
    internal val fileSystem: FileSystem,
    private val unitProgramUtil: UnitProgramUtil,
    internal val settingsRepository: SettingsRepository,
    private val devSettingsRepository: DevSettingsRepository,
    private val environmentProvider: EnvironmentProvider,
    private val networkUtil: NetworkUtil,
    val fileUtil: GLFileUtil,
    private val authenticationManager: AuthenticationManager,
    internal val timeUtil: LdsTimeUtil,
    private val crashlytics: FirebaseCrashlytics,
    private val unitProgramDatabase: UnitProgramDatabase,
    val unitProgramSyncProcessor: UnitProgramSyncProcessor,
    private val ioDispatcher: CoroutineDispatcher
) {
    /**
     * Set by compareAndSet at the start of sync() and cleared in its finally block, so a second
     * caller arriving during an active run returns at once instead of waiting.
     */
    private val syncInProgress = AtomicBoolean(false)
    /**
     * Holds a new UnitProgramSyncProgress each time sendSyncDataToServer reaches a stage; nothing
     * resets it when a run ends, so it keeps the last stage reached.
     */
    internal val _syncStateFlow = MutableStateFlow(UnitProgramSyncProgress())

    /**
     * Returns Unit in every case; the Boolean built inside withContext is discarded, so callers
     * learn the outcome only from the logs and the state flow.
     */
    suspend fun sync(): Unit = coroutineScope {
        Logger.i("UnitProgramSync sync()")
        // compareAndSet returns true only for the caller that flips the flag from false to true;
        // every other concurrent caller gets false.
        val success = syncInProgress.compareAndSet(false, true)
        if (!success) {
            Logger.w("Unit Program Sync: FAILED (sync already in progress)")
        } else {
            try {
                withContext(ioDispatcher) {
                    // logResults still runs when the preconditions fail, so each run that gets
                    // past the flag leaves a summary line.
                    if (!canPerformSync()) {
                        logResults()
                        false
                    } else {
                        val synced = syncDataToServer()
                        logResults()
                        synced
                    }
                }
            } finally {
                // Always set to false when finish sync
                syncInProgress.set(false)
            }
        }
    }

    /**
     * Network is checked before sign-in state, so an offline device is reported as offline even if
     * it is also signed out.
     */
    internal suspend fun canPerformSync(): Boolean {

        if (!networkUtil.isConnected(true)) {
            Logger.w("Network connection not available.")
            return false
        }

        val signedIn = authenticationManager.getSignInState() == SignInState.SIGNED_IN
        if (!signedIn) {
            Logger.w("Not signed in AND/OR invalid Username/Password")
            return false
        }

        return true
    }

    /**
     * The received count is a fixed 0; only the processor's sent value varies between runs.
     */
    internal fun logResults() {
        val sent = unitProgramSyncProcessor.sent
        val summary = buildString {
            append("Unit Program Data")
            append(" sent[$sent]")
            append(" received[0]\n")
        }
        Logger.i("\n$summary")
    }

    /**
     * The request JSON must exist on disk before sendSyncDataToServer reads it. processChanges is
     * skipped whenever the upload or the response save fails, so a failed send never processes a
     * stale response.
     */
    internal suspend fun syncDataToServer(): Boolean {
        Logger.d("Send/Receive data changes...")

        val startTime = System.currentTimeMillis()

        unitProgramSyncProcessor.syncDataChangesToJson()
        var success = sendSyncDataToServer()
        if (success) {
            success = unitProgramSyncProcessor.processChanges()
        }

        timeUtil.logTimeElapsedFromNow(
            startTime, "syncUnitProgramToServer",
            "Send/Receive unit program changes FINISHED [success: $success]"
        )

        return success
    }

    /**
     * Sends the stored token, a cutoff date, and the request file to either sync or proxySync,
     * chosen by the dev proxy setting. The cutoff is today in the device time zone minus 12
     * months, rendered by LocalDate.toString() in ISO yyyy-MM-dd form.
     */
    suspend fun executeServiceCall(): Response<ResponseBody> {
        val token = settingsRepository.userPreferenceDataSource.unitProgramSyncDataTokenPref.flow.first()

        // today - 1 year
        val numMonths = 12
        val filterDate = Clock.System.todayIn(TimeZone.currentSystemDefault()).minus(numMonths, DateTimeUnit.MONTH)
        val localDateString = filterDate.toString()

        // reset unitProgramDatabase
        if (token == "0") {
            // Both tables are cleared within a single writer connection before the request goes
            // out, so a "0" token starts from empty local data.
            unitProgramDatabase.useWriterConnection {
                unitProgramDatabase.unitProgramItemDao().deleteAll()
                unitProgramDatabase.unitProgramSubitemDao().deleteAll()
            }
        }

        val isProxyEnabled: Boolean = devSettingsRepository.enableUpsProxyFlow.first()

        val response = if (!isProxyEnabled) {
            // Both branches build the same request path. The directory is created if missing, and
            // the file contents are read from fileSystem as the JSON request body.
            val sync = environmentProvider.getUnitProgramService().sync(
                token,
                localDateString,
                fileUtil.getDirectory("sync")
                    .resolve("unit-program")
                    .let {
                        fileUtil.checkOrMakeDirectories(it)
                        it.resolve("unit-program-sync-data-request.json")
                    }
                    .asRequestBody(fileSystem, WebServiceUtil.JSON_MEDIA_TYPE)
            )
            sync
        } else {
            // A proxy id is created only on this branch and sent along with the same token, date
            // and request file.
            val id = unitProgramUtil.createProxyId()
            val proxySync = environmentProvider.getUnitProgramService().proxySync(
                token,
                localDateString,
                id,
                fileUtil.getDirectory("sync")
                    .resolve("unit-program")
                    .let {
                        fileUtil.checkOrMakeDirectories(it)
                        it.resolve("unit-program-sync-data-request.json")
                    }
                    .asRequestBody(fileSystem, WebServiceUtil.JSON_MEDIA_TYPE)
            )
            proxySync
        }
        return response
    }

    // send data change outgoing
    suspend fun sendSyncDataToServer(): Boolean {
        Logger.d("Sending sync data changes...")

        val startTime = System.currentTimeMillis()
        var success = false

        // The stage is published before the network call, so observers see "sending" for the whole
        // request time.
        _syncStateFlow.value = UnitProgramSyncProgress(R.string.sync_notification_sending_changes)

        val response = executeServiceCall()
        // isSuccessful covers HTTP 2xx only; any other code takes the failure branch and leaves
        // success false.
        if (response.raw().isSuccessful) {
            _syncStateFlow.value = UnitProgramSyncProgress(R.string.sync_notification_receiving_update_list)

            fileSystem.apply {
                fileUtil.apply {
                    val responseFile = getDirectory("sync")
                        .resolve("unit-program")
                        .let {
                            checkOrMakeDirectories(it)
                            it.resolve("unit-program-sync-data-response.json")
                        }

                    Logger.d {
                        "Saving response [${response.raw().request.url}] " +
                            "to file [${responseFile}]..."
                    }
                    // IOExceptions from deleting or copying are caught below, where any partly
                    // written response file is removed.
                    try {
                        var canSave = true
                        // Delete any existing response file
                        if (exists(responseFile)) {
                            delete(responseFile)
                            // Existence is checked again after the delete; if the file is still
                            // there, nothing is written and success stays false.
                            if (exists(responseFile)) {
                                Logger.e(CrashLogException()) {
                                    "Failed to save stream to " +
                                        "[${canonicalize(responseFile)}]... " +
                                        "file already exists and cannot be deleted"
                                }
                                canSave = false
                            }
                        }
                        if (canSave) {
                            // Possibly write to response data file
                            response.body()?.let { body ->
                                body.byteStream().use { inputStream ->
                                    fileSystem.apply {
                                        copySourceToFile(inputStream.source(), responseFile)
                                    }
                                }
                                // Success means only that the file exists after the copy; its
                                // contents are not checked here.
                                success = fileSystem.exists(responseFile)
                            }
                        }
                    } catch (e: IOException) {
                        Logger.e(e) { "Failed to save response stream to [${responseFile.name}]" }
                        // Cleanup errors are swallowed so that the original IOException remains
                        // the logged failure.
                        try {
                            // Delete target file in case of partial write
                            if (exists(responseFile)) {
                                delete(responseFile)
                            }
                        } catch (_: Exception) {
                        }
                    }
                }
            }
        } else {

            // Records the status code and message in Crashlytics, followed by the request body
            // that was sent.
            val err =
                "Unit ProgramSync Failed request code: [${response.raw().code}] " +
                    "[${response.raw().message}]"
            crashlytics.log(err)
            val req =
                response.let {
                    try {
                        // The request is rebuilt and its body written into a Buffer to capture
                        // what was sent. A request without a body yields an empty string, and any
                        // read error is replaced by a message naming its cause.
                        val buffer =
                            Buffer().apply { it.raw().request.newBuilder().build().body?.writeTo(this) }
                        val str = buffer.readUtf8()
                        str
                    } catch (ex: Exception) {
                        "Failed to get read request body.  Reason [${ex.message}]"
                    }
                }
            crashlytics.log(req)
            Logger.e(err, CrashLogException())
        }

        // Runs on both the success and failure paths, so every send attempt logs its elapsed time
        // and result.
        timeUtil.logTimeElapsedFromNow(
            startTime, "sendSyncDataToServer",
            "Send changes FINISHED [success: $success]"
        )

        return success
    }
}

/*
 * Runs the shared-with-me sync with the annotation service through two JSON files under the
 * sync/sharedwithme directory. syncDataChangesToJson writes the request file, sendSyncDataToServer
 * sends it and has the service write the reply to the response file, and
 * saveSyncDataChangesJsonToDatabase streams that reply into the processor and then prunes deleted
 * items. The three steps share only those file paths, so the response file must exist before it is
 * saved. sync() guards the whole run with an atomic flag and hands the work to
 * PlaylistSyncSyncInternal's sharedWithMeSync.
 */
package org.valnoria.ldssa.sync.sharedwithme

import androidx.room.useWriterConnection
import com.google.gson.Gson
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import java.io.FileInputStream
import java.io.FileWriter
import java.io.InputStreamReader
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.time.Clock
import kotlin.time.ExperimentalTime
import kotlinx.coroutines.CoroutineDispatcher
import org.valnoria.ldssa.sync.playlist.PlaylistSyncSyncInternal
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.first
import kotlinx.serialization.json.Json
import okio.FileSystem
import org.valdaza.mobile.commons.network.ApiResponse
import org.valdaza.mobile.commons.network.NetworkUtil
import org.valdaza.mobile.commons.util.LdsTimeUtil
import org.valnoria.ldssa.model.SharedWithMeRepository
import org.valnoria.ldssa.model.remoteconfig.RemoteConfig
import org.valnoria.ldssa.model.repository.PlaylistRepository
import org.valnoria.ldssa.shared.model.db.userdata.UserDataDatabase
import org.valnoria.ldssa.shared.model.repository.DevSettingsRepository
import org.valnoria.ldssa.shared.model.repository.SettingsRepository
import org.valnoria.ldssa.shared.model.webservice.annotation.AnnotationService
import org.valnoria.ldssa.shared.util.GLFileUtil
import org.valnoria.ldssa.sync.formatSyncResultItem

class SharedWithMeSync(
    internal val fileSystem: FileSystem,
    internal val settingsRepository: SettingsRepository,
    private val devSettingsRepository: DevSettingsRepository,
    private val remoteConfig: RemoteConfig,
    playlistRepository: PlaylistRepository,
    internal val sharedWithMeRepository: SharedWithMeRepository,
    private val userDataDatabase: UserDataDatabase,
    private val annotationService: AnnotationService,
    private val networkUtil: NetworkUtil,
    val fileUtil: GLFileUtil,
    internal val timeUtil: LdsTimeUtil,
    private val ioDispatcher: CoroutineDispatcher,
    gson: Gson,
    json: Json
) {

    /**
     * Set only while sync() runs. The same instance is passed to processSyncDataJson.
     */
    private val syncInProgress = AtomicBoolean(false)
    /**
     * Starts at "0" and changes only after a successful save in which the processor reports a
     * non-null token.
     */
    internal var nextToken = "0"
    internal val syncProcessor =
        SharedWithMeSyncProcessor(sharedWithMeRepository, playlistRepository, gson, json)

    /**
     * Refreshes the items shared with this user. One sync runs at a time; a call made while one is
     * running returns false at once.
     */
    suspend fun sync(): Boolean = withContext(ioDispatcher) {
        // compareAndSet checks and claims the flag in one step. Of two concurrent callers, only
        // one moves it from false to true; the other returns false.
        if (!syncInProgress.compareAndSet(false, true)) {
            return@withContext false
        }
        try {
            with(PlaylistSyncSyncInternal) { sharedWithMeSync() }
        } finally {
            // Clearing the flag in finally keeps a thrown or cancelled sync from blocking every
            // later call.
            syncInProgress.set(false)
        }
    }

    internal fun canPerformSync(): Boolean {
        // The remote flag is checked first, so a disabled sync returns false without asking about
        // the network.
        if (!remoteConfig.getBoolean("enableAnnotationSync")) {
            co.touchlab.kermit.Logger.w("Android sync disabled.")
            return false
        }

        if (networkUtil.isConnected(true)) {
            return true
        } else {
            co.touchlab.kermit.Logger.w("Network connection not available.")
            return false
        }
    }

    internal fun logResults() {
        // The error count is the size of the processor's _errors collection, not a running
        // counter.
        val resultText = formatSyncResultItem(
            "SharedWithMe",
            0,
            syncProcessor.received,
            syncProcessor.added,
            syncProcessor.updated,
            syncProcessor.removed,
            syncProcessor._errors.size
        )
        co.touchlab.kermit.Logger.i("\n$resultText")
    }

    internal suspend fun saveSyncDataChangesJsonToDatabase(): Boolean {
        var success = false
        val startTime = System.currentTimeMillis()
        val resultJsonFilePath =
            fileUtil.getDirectory("sync")
                .resolve("sharedwithme")
                .apply { fileUtil.checkOrMakeDirectories(this) }
                .resolve("sharedwithme-sync-data-response.json")
        val resultJsonFile = resultJsonFilePath.toFile()
        // The stream opens before the try, so a missing response file throws to the caller instead
        // of returning false.
        val fileStream = FileInputStream(resultJsonFile)
        val reader = JsonReader(InputStreamReader(fileStream, "UTF-8"))
        try {
            // Processing and the token update run in one writer connection. If processing throws,
            // nextToken keeps its old value and success stays false.
            userDataDatabase.useWriterConnection {
                syncProcessor.processSyncDataJson(reader, syncInProgress)
                syncProcessor.nextToken?.let { nextToken = it }
                success = true
            }
        } catch (e: Exception) {
            co.touchlab.kermit.Logger.e(
                "Failed to saveSyncDataChangesJsonToDatabase()",
                e
            )
            success = false
        } finally {
            // close the stream without letting a failure here mask the result
            try {
                fileStream.close()
            } catch (ignored: Exception) {
            }
            // JsonReader.close also closes the InputStreamReader it wraps.
            reader.close()
        }

        // Deleted items are removed only after a successful save, in a second writer connection of
        // their own.
        if (success) {
            sharedWithMeRepository.userDataDatabase.useWriterConnection {
                sharedWithMeRepository.removeDeletedSharedWithMeItems()
            }
        }

        timeUtil.logTimeElapsedFromNow(
            startTime,
            "saveSyncDataChangesJsonToDatabase",
            "saveSyncDataChangesJsonToDatabase"
        )

        return success
    }

    internal suspend fun sendSyncDataToServer(): Boolean {
        co.touchlab.kermit.Logger.d("Sending sync data changes...")
        val startTime = System.currentTimeMillis()

        val requestData =
            fileUtil.getDirectory("sync")
                .resolve("sharedwithme")
                .apply { fileUtil.checkOrMakeDirectories(this) }
                .resolve("sharedwithme-sync-data-request.json")

        val responseData =
            fileUtil.getDirectory("sync")
                .resolve("sharedwithme")
                .apply { fileUtil.checkOrMakeDirectories(this) }
                .resolve("sharedwithme-sync-data-response.json")

        var success = true
        // putSync takes the request file as the body and writes the reply to the response file,
        // which saveSyncDataChangesJsonToDatabase later reads.
        val response = annotationService.putSync(fileSystem, requestData, responseData)
        if (response !is ApiResponse.Success) {
            // Only Error and Exception failures carry a message. Any other non-success response is
            // logged as null.
            val failureMessage = when (response) {
                is ApiResponse.Failure.Error -> response.message
                is ApiResponse.Failure.Exception -> response.message
                else -> null
            }
            co.touchlab.kermit.Logger.e("Failed request code: [$failureMessage]")
            success = false
        }

        val message = "Send sharedWithMe changes FINISHED [success: $success]"
        timeUtil.logTimeElapsedFromNow(
            startTime,
            "sendSharedWithMeToServer",
            message
        )
        return success
    }

    @OptIn(ExperimentalTime::class)
    internal suspend fun syncDataChangesToJson() {
        val startTime = System.currentTimeMillis()

        val resultJsonFile =
            fileUtil.getDirectory("sync")
                .resolve("sharedwithme")
                .apply { fileUtil.checkOrMakeDirectories(this) }
                .resolve("sharedwithme-sync-data-request.json")
                .toFile()

        // FileWriter truncates any earlier request file. use closes the writer, which flushes it;
        // without that the request file may be incomplete when it is sent.
        JsonWriter(FileWriter(resultJsonFile)).use { writer ->

        writer.beginObject()

        // When the dev setting is on, the token becomes "0" whatever value is stored; otherwise
        // the stored preference is used.
        val syncToken: String =
            if (devSettingsRepository.force0TokenFlow.first()) "0" else settingsRepository.userPreferenceDataSource.sharedWithMeSyncDataTokenPref.flow.first()

        writer.name("token")
        writer.value(syncToken)

        writer.name("clientTime")
        // Instant.toString gives an ISO-8601 UTC timestamp, such as 2024-01-01T00:00:00Z.
        writer.value(Clock.System.now().toString())

        // syncStatus is written only for a "0" token. With any stored token the field is left out.
        if (syncToken == "0") {
            writer.name("syncStatus")
            writer.value("normal")
        }

        // sharedWithMeData is always an empty object, so the request carries only the token, the
        // time and, at most, the status.
        writer.name("sharedWithMeData")
        writer.beginObject()

        writer.endObject()

        writer.endObject()
        }

        timeUtil.logTimeElapsedFromNow(
            startTime,
            "syncDataChangesToJson",
            "Finished gathering sharedWithMe updates"
        )
    }


}

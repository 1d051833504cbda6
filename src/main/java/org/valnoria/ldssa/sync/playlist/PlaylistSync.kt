/*
 * Runs a file-based playlist sync with the annotation web service. Local changes for a share type
 * are written to a request JSON file under sync/playlists. sendSyncDataToServer posts that file
 * through putSync, which writes the server's reply to a response file.
 * saveSyncDataChangesJsonToDatabase then reads that reply into the user-data database through
 * PlaylistSyncProcessor. Because each step reads the file the step before it wrote, the three
 * calls must run in that order. The processor's counters feed logResults, and its token feeds
 * nextToken; sync hands the step sequence to playlistSync in PlaylistSyncSyncInternal.
 */
package org.valnoria.ldssa.sync.playlist

import androidx.room.useWriterConnection
import co.touchlab.kermit.Logger
import com.google.gson.Gson
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import java.io.FileWriter
import java.io.InputStreamReader
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.time.Clock
import kotlin.time.ExperimentalTime
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.first
import kotlinx.serialization.json.Json
import okio.FileSystem
import org.valdaza.mobile.commons.network.ApiResponse
import org.valdaza.mobile.commons.network.NetworkUtil
import org.valdaza.mobile.commons.util.LdsTimeUtil
import org.valnoria.ldssa.model.remoteconfig.RemoteConfig
import org.valnoria.ldssa.model.repository.PlaylistRepository
import org.valnoria.ldssa.model.repository.removeDeletedPlaylists
import org.valnoria.ldssa.shared.model.db.userdata.UserDataDatabase
import org.valnoria.ldssa.shared.model.domain.type.media.ShareType
import org.valnoria.ldssa.shared.model.repository.DevSettingsRepository
import org.valnoria.ldssa.shared.model.repository.SettingsRepository
import org.valnoria.ldssa.shared.model.webservice.annotation.AnnotationService
import org.valnoria.ldssa.shared.util.GLFileUtil
import org.valnoria.ldssa.sync.formatSyncResultItem

class PlaylistSync(
    val fileSystem: FileSystem,
    val settingsRepository: SettingsRepository,
    val devSettingsRepository: DevSettingsRepository,
    val remoteConfig: RemoteConfig,
    val playlistRepository: PlaylistRepository,
    val userDataDatabase: UserDataDatabase,
    val annotationService: AnnotationService,
    val networkUtil: NetworkUtil,
    val fileUtil: GLFileUtil,
    val timeUtil: LdsTimeUtil,
    val ioDispatcher: CoroutineDispatcher,
    gson: Gson,
    json: Json,
) {
    /**
     * Claimed by compareAndSet in sync and cleared in its finally block, so a run that throws does
     * not block later runs.
     */
    val syncInProgress = AtomicBoolean(false)

    /**
     * Starts at "0" and is overwritten only when the processor reports a non-null token after
     * reading a response.
     */
    var nextToken = "0"
    /**
     * Created once per instance, so the sent, received, added, updated and removed counts and the
     * errors that logResults prints come from this shared object.
     */
    internal val syncProcessor = PlaylistSyncProcessor(playlistRepository, gson, json)

    /**
     * Sends local playlist changes and applies the server's. Only personal playlists are synced
     * (the sync works on [ShareType.PERSONAL]). One sync runs at a time; a call made while one is
     * running returns false at once.
     */
    suspend fun sync(shareType: ShareType): Boolean = withContext(ioDispatcher) {
        // The check and the set happen as one atomic step, so of two concurrent callers only one
        // sees false and goes on.
        if (!syncInProgress.compareAndSet(false, true)) {
            Logger.i { "Playlist Sync ($shareType) skipped: already in progress" }
            return@withContext false
        }
        try {
            with(PlaylistSyncSyncInternal) { playlistSync() }
        } finally {
            // Runs on normal return, on an exception and on cancellation alike.
            syncInProgress.set(false)
        }
    }

    /**
     * The remote flag is checked first, so no network check happens when sync is off; the result
     * is true only when the flag is on and isConnected(true) is true.
     */
    internal fun canPerformSync(): Boolean {
        if (remoteConfig.getBoolean("enableAnnotationSync").not()) {
            Logger.w("Android sync disabled.")
            return false
        }

        if (networkUtil.isConnected(true)) {
            return true
        }

        Logger.w("Network connection not available.")
        return false
    }

    internal fun logResults() {
        Logger.i(
            "\n" + formatSyncResultItem(
                "Playlists",
                syncProcessor.sent,
                syncProcessor.received,
                syncProcessor.added,
                syncProcessor.updated,
                syncProcessor.removed,
                syncProcessor.errors.size,
            )
        )
    }

    /**
     * Returns true only if readSyncData reports success; any exception inside the try block gives
     * false. Opening the stream happens before the try, so a missing response file throws out of
     * this method.
     */
    internal suspend fun saveSyncDataChangesJsonToDatabase(type: ShareType): Boolean {
        var result = false
        val startTime = System.currentTimeMillis()
        val inputFile = fileUtil.getDirectory("sync")
            .resolve("playlists")
            .also { fileUtil.checkOrMakeDirectories(it) }
            .resolve("playlist-sync-data-response.json")
            .toFile()

        val inputStream = inputFile.inputStream()
        val jsonReader = JsonReader(InputStreamReader(inputStream, "UTF-8"))

        try {
            // The read and the nextToken update share one writer connection.
            userDataDatabase.useWriterConnection {
                result = syncProcessor.readSyncData(jsonReader, type)
                syncProcessor.nextToken?.let { nextToken = it }
            }
        } catch (e: Exception) {
            Logger.e("Failed to saveSyncDataChangesJsonToDatabase()", e)
            result = false
        } finally {
            // close the stream quietly; the reader close may still throw
            try {
                inputStream.close()
            } catch (_: Exception) {
            }
            jsonReader.close()
        }

        // Deleted playlists are pruned only after a successful read, in a second writer
        // connection.
        if (result) {
            playlistRepository.userDataDatabase.useWriterConnection {
                playlistRepository.removeDeletedPlaylists(type)
            }
        }

        timeUtil.logTimeElapsedFromNow(startTime, "saveSyncDataChangesJsonToDatabase", "saveSyncDataChangesJsonToDatabase")

        return result
    }

    /**
     * putSync reads the request file written by syncDataChangesToJson and stores the reply in the
     * response file that saveSyncDataChangesJsonToDatabase reads.
     */
    internal suspend fun sendSyncDataToServer(): Boolean {
        Logger.d("Sending sync data changes...")
        val startTime = System.currentTimeMillis()

        val inputFile = fileUtil.getDirectory("sync").resolve("playlists")
            .also { fileUtil.checkOrMakeDirectories(it) }
            .resolve("playlist-sync-data-request.json")
        val outputFile = fileUtil.getDirectory("sync").resolve("playlists")
            .also { fileUtil.checkOrMakeDirectories(it) }
            .resolve("playlist-sync-data-response.json")

        val result = when (val response = annotationService.putSync(fileSystem, inputFile, outputFile)) {
            is ApiResponse.Success -> true
            else -> {
                // Only the two failure variants carry a message; any other non-success response
                // logs the code as null.
                val code = when (response) {
                    is ApiResponse.Failure.Error -> response.message
                    is ApiResponse.Failure.Exception -> response.message
                    else -> null
                }

                Logger.e("Failed request code: [$code]")
                false
            }
        }

        timeUtil.logTimeElapsedFromNow(startTime, "sendPlaylistsToServer", "Send playlist changes FINISHED [success: $result]")

        return result
    }

    @OptIn(ExperimentalTime::class)
    internal suspend fun syncDataChangesToJson(type: ShareType) {
        val startTime = System.currentTimeMillis()

        val outputFile = fileUtil.getDirectory("sync").resolve("playlists")
            .also { fileUtil.checkOrMakeDirectories(it) }
            .resolve("playlist-sync-data-request.json")
            .toFile()
        // FileWriter truncates any request file left from an earlier run.
        val jsonWriter = JsonWriter(FileWriter(outputFile))

        try {
        jsonWriter.beginObject()
        // If the dev setting is on, the token becomes "0" whatever is stored. For example, a
        // forced "0" also adds syncStatus "normal" below, just as a stored token of "0" does.
        val forceLaunchToken = devSettingsRepository.force0TokenFlow.first()
        val tokenSyncData = if (forceLaunchToken) "0" else settingsRepository.userPreferenceDataSource.playlistSyncDataTokenPref.flow.first()
        jsonWriter.name("token").value(tokenSyncData)
        // Instant.toString gives an ISO-8601 UTC timestamp.
        jsonWriter.name("clientTime").value(Clock.System.now().toString())
        if (tokenSyncData == "0") {
            jsonWriter.name("syncStatus").value("normal")
        }

        syncProcessor.writeSyncData(jsonWriter, type)

        jsonWriter.endObject()
        } finally {
        // Closing flushes the buffered writer; if writeSyncData throws, the partly written file
        // stays on disk.
        jsonWriter.close()
        }

        timeUtil.logTimeElapsedFromNow(startTime, "syncDataChangesToJson", "Finished gathering playlist updates")
    }

}

package org.valnoria.ldssa.shared.sync.annotation

import android.os.Build
import androidx.room.useWriterConnection
import co.touchlab.kermit.Logger
import com.google.gson.Gson
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.time.Clock
import kotlin.time.ExperimentalTime
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import okio.FileSystem
import okio.Path
import okio.buffer
import org.valdaza.mobile.commons.network.ApiResponse
import org.valdaza.mobile.commons.network.NetworkUtil
import org.valdaza.mobile.commons.util.LdsTimeUtil
import org.valnoria.ldssa.shared.model.db.userdata.UserDataDatabase
import org.valnoria.ldssa.shared.model.repository.AnnotationRepository
import org.valnoria.ldssa.shared.model.repository.CustomCollectionRepository
import org.valnoria.ldssa.shared.model.repository.DevSettingsRepository
import org.valnoria.ldssa.shared.model.repository.SettingsRepository
import org.valnoria.ldssa.shared.model.repository.StudyPlanRepository
import org.valnoria.ldssa.shared.model.webservice.annotation.AnnotationService
import org.valnoria.ldssa.shared.util.GLFileUtil
import org.valnoria.ldssa.sync.playlist.PlaylistSyncSyncInternal

/**
 * Syncs the user's annotations, tags, folders, sets, custom collections and study plans with the
 * annotation service: local changes are written to a request file and sent, the server's changes
 * come back in a response file and are saved, and annotations changed on the server are then
 * fetched by version. One sync runs at a time.
 *
 * The function parameters are the parts of other services the sync needs: scheduling the catalog
 * update after a sync, updating the bookmark widget, the remote switch and minimum Android version
 * for sync, refreshing the sign-in before talking to the server, and logging to the crash reports.
 */
class AnnotationSync(
    val fileSystem: FileSystem,
    val settingsRepository: SettingsRepository,
    val devSettingsRepository: DevSettingsRepository,
    val annotationRepository: AnnotationRepository,
    val customCollectionRepository: CustomCollectionRepository,
    val studyPlanRepository: StudyPlanRepository,
    val userDataDatabase: UserDataDatabase,
    val annotationService: AnnotationService,
    val annotationChangeProcessor: AnnotationChangeProcessor,
    val networkUtil: NetworkUtil,
    val fileUtil: GLFileUtil,
    val timeUtil: LdsTimeUtil,
    val ioDispatcher: CoroutineDispatcher,
    gson: Gson,
    json: Json,
    private val scheduleCatalogUpdate: () -> Unit,
    private val updateBookmarkWidget: () -> Unit,
    private val isAnnotationSyncEnabled: () -> Boolean,
    private val refreshSignIn: suspend () -> Unit,
    private val getMinSyncAndroidSdk: suspend () -> Int,
    private val logCrash: (String) -> Unit,
) {
    internal val _syncStateFlow = MutableStateFlow(AnnotationSyncProgress(active = false))
    val syncStateFlow: StateFlow<AnnotationSyncProgress> = _syncStateFlow.asStateFlow()

    private val syncInProgress = AtomicBoolean(false)
    internal var nextToken = "0"

    internal val annotationSyncProcessor = AnnotationSyncProcessor(annotationRepository, gson, json, logCrash) { _syncStateFlow.value = it }
    internal val tagSyncProcessor = TagSyncProcessor(annotationRepository, gson, json)
    internal val folderSyncProcessor = FolderSyncProcessor(annotationRepository, gson, json)
    internal val annotationSetSyncProcessor = AnnotationSetSyncProcessor(annotationRepository, gson, json)
    internal val customCollectionSyncProcessor = CustomCollectionSyncProcessor(annotationRepository, customCollectionRepository, gson, json)
    internal val studyPlanSyncProcessor = StudyPlanSyncProcessor(annotationRepository, studyPlanRepository, gson, json)

    private val syncDataRequestFile: Path
        get() = fileUtil.getAnnotationSyncDataDir().resolve("sync-data-request.json")

    private val syncDataResponseFile: Path
        get() = fileUtil.getAnnotationSyncDataDir().resolve("sync-data-response.json")

    /**
     * Returns false when the sync is switched off in the developer settings, when another sync is
     * running, or when the sync fails. After the sync, role-based catalogs are updated if asked, and
     * the bookmark widget is updated.
     */
    suspend fun sync(downloadRoleBasedCatalogPostSync: Boolean): Boolean {
        if (!devSettingsRepository.annotationSyncEnabledFlow.first()) {
            Logger.i { "Skipping Annotation Sync (internal)... DISABLED" }
            return false
        }
        if (!syncInProgress.compareAndSet(false, true)) {
            Logger.w { "Annotation Sync: FAILED (sync already in progress)" }
            return false
        }

        try {
            val success = withContext(ioDispatcher) {
                with(PlaylistSyncSyncInternal) { annotationSync() }
            }
            if (downloadRoleBasedCatalogPostSync) {
                scheduleCatalogUpdate()
            }
            updateBookmarkWidget()
            return success
        } finally {
            syncInProgress.set(false)
        }
    }

    /**
     * After sign-in: the user's annotations on the server and on the device are brought together,
     * and the catalogs the user's roles open are updated.
     */
    suspend fun pullAndPushHighlighterTagsAndAnnotations(): Boolean = sync(downloadRoleBasedCatalogPostSync = true)

    /**
     * Before sign-out: local changes are sent to the server. onComplete gets whether that worked.
     */
    suspend fun smartMerge(onComplete: (Boolean) -> Unit) {
        onComplete(sync(downloadRoleBasedCatalogPostSync = false))
    }

    internal suspend fun canPerformSync(): Boolean {
        if (!isAnnotationSyncEnabled()) {
            Logger.w { "Android sync disabled." }
            return false
        }
        val minSdk = getMinSyncAndroidSdk()
        if (Build.VERSION.SDK_INT < minSdk) {
            Logger.w { "Sync needs Android SDK [$minSdk] (device: [${Build.VERSION.SDK_INT}])" }
            return false
        }
        if (!networkUtil.isConnected(true)) {
            Logger.w { "Network connection not available." }
            return false
        }
        refreshSignIn()
        return true
    }

    internal fun logResults() {
        Logger.i {
            "\n" + listOf(
                annotationSyncProcessor.formatResult(),
                tagSyncProcessor.formatResult(),
                folderSyncProcessor.formatResult(),
                annotationSetSyncProcessor.formatResult(),
                customCollectionSyncProcessor.formatResult(),
                studyPlanSyncProcessor.formatResult(),
            ).joinToString("\n")
        }
    }

    /**
     * Writes the request: the sync token, the client time, and each processor's local changes.
     */
    @OptIn(ExperimentalTime::class)
    internal suspend fun syncDataChangesToJson() {
        val startTime = System.currentTimeMillis()
        val writer = JsonWriter(OutputStreamWriter(fileSystem.sink(syncDataRequestFile).buffer().outputStream(), Charsets.UTF_8))
        try {
            writer.beginObject()
            // When the dev setting is on, "0" is sent in place of the stored token.
            val token = if (devSettingsRepository.force0TokenFlow.first()) {
                "0"
            } else {
                settingsRepository.userPreferenceDataSource.annotationsSyncDataTokenPref.flow.first()
            }
            writer.name("token").value(token)
            writer.name("clientTime").value(Clock.System.now().toString())
            // syncStatus goes out only with a sync from scratch.
            if (token == "0") {
                writer.name("syncStatus").value("normal")
            }

            annotationSetSyncProcessor.writeSyncData(writer)
            studyPlanSyncProcessor.writeSyncData(writer)
            customCollectionSyncProcessor.writeSyncData(writer)
            tagSyncProcessor.writeSyncData(writer)
            folderSyncProcessor.writeSyncData(writer)
            annotationSyncProcessor.writeSyncData(writer)

            writer.endObject()
        } finally {
            writer.close()
        }
        timeUtil.logTimeElapsedFromNow(startTime, "syncDataChangesToJson", "Finished gathering annotation updates")
    }

    internal suspend fun syncDataToServer(): Boolean {
        val startTime = System.currentTimeMillis()
        _syncStateFlow.value = AnnotationSyncProgress(AnnotationSyncProgressType.SEND_CHANGES)
        val success = sendToServer(syncDataRequestFile, syncDataResponseFile, byVersion = false)
        timeUtil.logTimeElapsedFromNow(startTime, "syncDataToServer", "Send annotation changes FINISHED [success: $success]")
        return success
    }

    /**
     * Saves the response, all in one transaction: any error rolls the whole response back and gives
     * false. The annotations it names as changed are written into the by-version request.
     */
    internal suspend fun saveSyncDataChangesJsonToDatabase(): Boolean {
        val startTime = System.currentTimeMillis()
        _syncStateFlow.value = AnnotationSyncProgress(AnnotationSyncProgressType.RECEIVE_UPDATE_LIST)
        annotationChangeProcessor.reset()

        val reader = JsonReader(InputStreamReader(fileSystem.source(syncDataResponseFile).buffer().inputStream(), Charsets.UTF_8))
        val success = try {
            userDataDatabase.useWriterConnection {
                reader.beginObject()
                // Each branch consumes exactly one value, so the next peek lands on a name.
                while (reader.peek() == JsonToken.NAME) {
                    when (val fieldName = reader.nextName()) {
                        "setData" -> annotationSetSyncProcessor.processSyncData(reader)
                        "studyPlanData" -> studyPlanSyncProcessor.processSyncData(reader)
                        "customCollectionData" -> customCollectionSyncProcessor.processSyncData(reader)
                        "tagData" -> tagSyncProcessor.processSyncData(reader)
                        "folderData" -> folderSyncProcessor.processSyncData(reader)
                        "annotationData" -> annotationSyncProcessor.syncDataToDb(reader) { annotationChangeProcessor.syncIdsToRequest(it) }
                        "nextToken" -> nextToken = reader.nextString()
                        else -> {
                            Logger.w { "Skipped value for [$fieldName]" }
                            reader.skipValue()
                        }
                    }
                }
                reader.endObject()
            }
            true
        } catch (e: Exception) {
            Logger.e(e) { "Failed to saveSyncDataChangesJsonToDatabase()" }
            false
        } finally {
            reader.close()
        }

        timeUtil.logTimeElapsedFromNow(startTime, "saveSyncDataChangesJsonToDatabase", "saveSyncDataChangesJsonToDatabase")
        return success
    }

    /**
     * Fetches the annotations changed on the server, fitted to the installed content versions, and
     * saves them in one transaction. Deleted annotations are purged afterwards.
     */
    internal suspend fun applyAnnotationChanges(): Boolean {
        val startTime = System.currentTimeMillis()
        val changeCount = annotationChangeProcessor.changeCount
        _syncStateFlow.value = AnnotationSyncProgress(AnnotationSyncProgressType.SEND_UPDATE_REQUEST, maxProgress = changeCount)
        if (!sendToServer(annotationChangeProcessor.requestFile, annotationChangeProcessor.responseFile, byVersion = true)) {
            return false
        }

        _syncStateFlow.value = AnnotationSyncProgress(AnnotationSyncProgressType.RECEIVE_CHANGES, maxProgress = changeCount)
        val reader = JsonReader(InputStreamReader(fileSystem.source(annotationChangeProcessor.responseFile).buffer().inputStream(), Charsets.UTF_8))
        val success = try {
            userDataDatabase.useWriterConnection {
                reader.beginObject()
                while (reader.peek() == JsonToken.NAME) {
                    annotationSyncProcessor.annotationsNameToDb(reader)
                }
                reader.endObject()
            }
            true
        } catch (e: Exception) {
            Logger.e(e) { "Failed to applyAnnotationChanges()" }
            false
        } finally {
            reader.close()
        }

        if (success) {
            annotationRepository.purgeDeletedTrashedAnnotations()
            annotationChangeProcessor.annotationsChanged()
        }
        timeUtil.logTimeElapsedFromNow(startTime, "applyAnnotationChanges", "Annotation changes applied [success: $success]")
        return success
    }

    private suspend fun sendToServer(requestFile: Path, responseFile: Path, byVersion: Boolean): Boolean {
        val response = if (byVersion) {
            annotationService.putAnnotationsByVersion(fileSystem, requestFile, responseFile)
        } else {
            annotationService.putSync(fileSystem, requestFile, responseFile)
        }
        return when (response) {
            is ApiResponse.Success -> true
            else -> {
                val message = when (response) {
                    is ApiResponse.Failure.Error -> response.message
                    is ApiResponse.Failure.Exception -> response.message
                    else -> null
                }
                Logger.e { "Failed annotation sync request: [$message]" }
                logCrash("Annotation sync request failed: [$message]")
                false
            }
        }
    }
}

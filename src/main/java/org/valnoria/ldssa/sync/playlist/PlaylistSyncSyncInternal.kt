/*
 * Runs one sync round for each of four areas: personal playlists, annotations, shared-with-me
 * items and unit programs. Each round is an extension function on its own sync class, so it reads
 * and writes that class's fields directly: nextToken, the processors, the repositories and the
 * progress flow. The first three rounds share one sequence. They check canPerformSync, clear old
 * sync files and counters, write local changes to JSON, send them, clear dirty flags, save the
 * server's changes and then store the new token. A round returns true only by reaching the end of
 * its try block. Exceptions are logged and become false, and the finally block always logs the
 * elapsed time.
 */
package org.valnoria.ldssa.sync.playlist

import co.touchlab.kermit.Logger
import kotlin.time.Clock
import kotlin.time.ExperimentalTime
import kotlinx.coroutines.flow.first
import org.valnoria.ldssa.R
import org.valnoria.ldssa.model.repository.syncCleanUp
import org.valnoria.ldssa.model.repository.syncSetAllNotDirty
import org.valnoria.ldssa.shared.model.domain.type.media.ShareType
import org.valnoria.ldssa.shared.model.repository.setAnnotationsSyncDataTokenAsync
import org.valnoria.ldssa.shared.model.repository.setLastAnnotationSyncAttemptDateTimeAsync
import org.valnoria.ldssa.shared.model.repository.setPlaylistSyncDataTokenAsync
import org.valnoria.ldssa.shared.model.repository.setSharedWithMeSyncDataTokenAsync
import org.valnoria.ldssa.shared.sync.annotation.AnnotationSync
import org.valnoria.ldssa.shared.sync.annotation.AnnotationSyncProgress
import org.valnoria.ldssa.shared.sync.annotation.AnnotationSyncProgressType
import org.valnoria.ldssa.sync.sharedwithme.SharedWithMeSync
import org.valnoria.ldssa.sync.unitprogram.UnitProgramSync
import org.valnoria.ldssa.sync.unitprogram.UnitProgramSyncProgress

@OptIn(ExperimentalTime::class)
internal object PlaylistSyncSyncInternal {
    /**
     * Used only as the log tag for the elapsed time of the playlist round.
     */
    const val TAG = "PlaylistSync"

    suspend fun PlaylistSync.playlistSync(): Boolean {
        val startTimeMillis = System.currentTimeMillis()
        Logger.i { "Playlist Sync: Started" }
        // Resetting to "0" before anything else lets the check near the end detect a server reply
        // that never supplied a token. Without the reset, a token left from the previous run would
        // pass that check.
        nextToken = "0"

        try {
            if (!canPerformSync()) return false

            // start with an empty playlist sync data directory
            val syncDir = fileUtil.getDirectory("sync").resolve("playlists")
            // The folder is first made sure to exist and is then deleted with its contents, so no
            // files from an earlier run are left for this run to read.
            fileUtil.checkOrMakeDirectories(syncDir)
            fileSystem.deleteRecursively(syncDir)

            // The counters start from zero so the figures printed by logResults describe this run
            // only.
            syncProcessor.sent = 0
            syncProcessor.received = 0
            syncProcessor.added = 0
            syncProcessor.updated = 0
            syncProcessor.removed = 0
            syncProcessor._errors.clear()

            // Changes are gathered before the send. The result of sendSyncDataToServer is not
            // checked here, so only an exception from it stops the round before the dirty flags
            // are cleared.
            syncDataChangesToJson(ShareType.PERSONAL)
            sendSyncDataToServer()
            playlistRepository.syncSetAllNotDirty()
            playlistRepository.syncCleanUp(ShareType.PERSONAL)
            // A false result ends the round before the sync time and token are written, so the
            // next run starts again from the token already stored.
            if (!saveSyncDataChangesJsonToDatabase(ShareType.PERSONAL)) return false

            logResults()

            // This time is written before the token check, so it is stored even when that check
            // then throws.
            settingsRepository.userPreferenceDataSource.lastPlaylistSyncDateTimePref.setValue(Clock.System.now())

            // validate nextToken. Should always have a value if playlistSync in successful
            if (nextToken == "0") throw IllegalStateException("Successful sync should NEVER have a nextToken value of '0'")

            // store new playlistSyncDataToken for next sync
            settingsRepository.setPlaylistSyncDataTokenAsync(nextToken)

            return true
        } catch (e: Exception) {
            Logger.e("Playlist sync error", e)
        } finally {
            timeUtil.logTimeElapsedFromNow(startTimeMillis, TAG, "Playlist Sync Finished")
        }

        return false
    }

    suspend fun AnnotationSync.annotationSync(): Boolean {
        val startTimeMillis = System.currentTimeMillis()
        Logger.i { "Annotation Sync: Started (cleanSync: false)" }
        // The attempt time is written before the try block, so it is recorded even when
        // canPerformSync refuses the sync.
        settingsRepository.setLastAnnotationSyncAttemptDateTimeAsync(Clock.System.now())
        nextToken = "0"

        try {
            if (!canPerformSync()) return false

            fileSystem.deleteRecursively(fileUtil.getAnnotationSyncDataDir())
            // Besides the data files, the stored annotation sync settings are cleared, so nothing
            // from a previous run is carried into this one.
            settingsRepository.clearAnnotationSyncSettingsAsync()

            annotationSyncProcessor.sent = 0
            annotationSyncProcessor.received = 0
            annotationSyncProcessor.added = 0
            annotationSyncProcessor.removed = 0
            annotationSyncProcessor.sentBookmarkSort = 0
            annotationSyncProcessor.receivedBookmarkSort = 0
            annotationSyncProcessor._errors.clear()
            tagSyncProcessor.sent = 0
            tagSyncProcessor.received = 0
            tagSyncProcessor.added = 0
            tagSyncProcessor.updated = 0
            tagSyncProcessor.removed = 0
            tagSyncProcessor._errors.clear()
            // These four processors are cleared through their own reset method rather than field
            // by field.
            folderSyncProcessor.reset()
            annotationSetSyncProcessor.reset()
            customCollectionSyncProcessor.reset()
            studyPlanSyncProcessor.reset()

            // Progress moves from GATHERING_CHANGES to PROCESSING_CHANGES. The finally block sets
            // FINISHED, so observers see the end even after an early return or an exception.
            _syncStateFlow.value = AnnotationSyncProgress(AnnotationSyncProgressType.GATHERING_CHANGES)

            syncDataChangesToJson()

            // Unlike the playlist round, a failed send stops the round before dirty flags are
            // cleared, so local edits stay marked for the next run.
            if (!syncDataToServer()) return false

            annotationRepository.syncSetAllNotDirty()
            annotationRepository.syncSetAllTagsNotDirty()
            annotationRepository.syncSetAllFoldersNotDirty()
            annotationRepository.syncSetAllAnnotationSetsNotDirty()
            annotationRepository.syncSetAllBookmarksNotDirty()
            customCollectionRepository.syncSetAllNotDirty()
            studyPlanRepository.syncSetAllNotDirty()

            _syncStateFlow.value = AnnotationSyncProgress(AnnotationSyncProgressType.PROCESSING_CHANGES)

            if (!saveSyncDataChangesJsonToDatabase()) return false

            // Changes are applied only when there are some. A changeCount of 0 skips
            // applyAnnotationChanges and the round carries on.
            if (annotationChangeProcessor.changeCount > 0 && !applyAnnotationChanges()) return false

            logResults()

            settingsRepository.userPreferenceDataSource.lastAnnotationFullSyncDateTimePref.setValue(Clock.System.now())

            // clear the last failure when the sync finished without errors
            val errorCount = settingsRepository.userPreferenceDataSource.lastAnnotationSyncErrorCountPref.flow.first()
            // The stored failure is cleared only when the saved error count is exactly 0. Any
            // other count leaves the previous failure message in place.
            if (errorCount == 0) {
                settingsRepository.logLastSyncFailureAsync("", false)
            }

            // validate nextToken. Should always have a value if annotationSync in successful
            if (nextToken == "0") throw IllegalStateException("Successful sync should NEVER have a nextToken value of '0'")

            // store new annotationSyncDataToken for next sync ("0" when forced by the developer settings)
            val force0Token = devSettingsRepository.force0TokenFlow.first()
            // With force0Token true, "0" is stored even though the real nextToken passed the check
            // above, so the next run starts from token zero.
            settingsRepository.setAnnotationsSyncDataTokenAsync(if (force0Token) "0" else nextToken)

            return true
        } catch (e: Exception) {
            Logger.e("Annotation sync error", e)

            // The exception message is kept as the last failure, together with the true flag.
            settingsRepository.logLastSyncFailureAsync("Error: [${e.message}]", true)
        } finally {
            timeUtil.logTimeElapsedFromNow(startTimeMillis, "AnnotationSync", "Annotation Sync Finished")

            _syncStateFlow.value = AnnotationSyncProgress(AnnotationSyncProgressType.FINISHED)
        }

        return false
    }

    suspend fun SharedWithMeSync.sharedWithMeSync(): Boolean {
        val startTimeMillis = System.currentTimeMillis()
        Logger.i { "SharedWithMeSync: Started" }
        nextToken = "0"

        try {
            if (!canPerformSync()) return false

            // start with an empty shared-with-me sync data directory
            val syncDir = fileUtil.getDirectory("sync").resolve("sharedwithme")
            fileUtil.checkOrMakeDirectories(syncDir)
            fileSystem.deleteRecursively(syncDir)

            // Only the received, added, updated and removed counters are zeroed. This processor
            // has no sent counter reset here.
            syncProcessor.received = 0
            syncProcessor.added = 0
            syncProcessor.updated = 0
            syncProcessor.removed = 0
            syncProcessor._errors.clear()

            syncDataChangesToJson()
            // Dirty flags are cleared only after the send returned without throwing, and before
            // the server's changes are saved.
            sendSyncDataToServer()
            sharedWithMeRepository.syncSetAllNotDirty()
            if (!saveSyncDataChangesJsonToDatabase()) return false

            logResults()

            // validate nextToken. Should always have a value if sharedWithMeSync in successful
            if (nextToken == "0") throw IllegalStateException("Successful sync should NEVER have a nextToken value of '0'")

            // store new sharedWithMeSyncDataToken for next sync
            settingsRepository.setSharedWithMeSyncDataTokenAsync(nextToken)

            return true
        } catch (e: Exception) {
            Logger.e("SharedWithMe sync error", e)
        } finally {
            timeUtil.logTimeElapsedFromNow(startTimeMillis, "SharedWithMeSync", "SharedWithMe Sync Finished")
        }

        return false
    }

    suspend fun UnitProgramSync.unitProgramSync(): Boolean {
        val startTimeMillis = System.currentTimeMillis()
        Logger.i { "Unit Program Sync: Started (cleanSync: false)" }
        // This round writes an attempt time but never resets or checks nextToken and stores no
        // token.
        settingsRepository.setLastUnitProgramSyncAttemptDateTimeAsync(Clock.System.now())
        try {
            if (!canPerformSync()) return false

            // start with an empty unit program sync data directory
            val syncDir = fileUtil.getDirectory("sync").resolve("unit-program")
            fileUtil.checkOrMakeDirectories(syncDir)
            fileSystem.deleteRecursively(syncDir)

            unitProgramSyncProcessor.sent = 0
            unitProgramSyncProcessor.added = 0
            unitProgramSyncProcessor.removed = 0
            unitProgramSyncProcessor._errors.clear()

            // There is no JSON gathering step in this round. A false result from syncDataToServer
            // ends it, and logResults is skipped.
            if (!syncDataToServer()) return false

            logResults()

            return true
        } catch (e: Exception) {
            Logger.e("Unit Program sync error", e)
        } finally {
            timeUtil.logTimeElapsedFromNow(startTimeMillis, "UnitProgramSync", "Unit Program Sync Finished")

            // Whatever the outcome, the flow ends with the finished notification string, so
            // observers can stop showing progress.
            _syncStateFlow.value = UnitProgramSyncProgress(R.string.sync_notification_finished)
        }

        return false
    }

}

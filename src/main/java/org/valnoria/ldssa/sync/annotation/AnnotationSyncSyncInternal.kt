/*
 * Runs one annotation sync pass on AnnotationSync: it resets the processor counters, writes local
 * changes out as JSON, sends them to the server, then applies the server's response to the
 * database and stores the next sync token. It shares nextToken, _syncStateFlow and the processors
 * with AnnotationSync. A failed send or save returns false early without storing a token. A thrown
 * exception is logged and recorded as the last sync failure. finishSync runs on every exit.
 */
package org.valnoria.ldssa.sync.annotation

import co.touchlab.kermit.Logger
import java.time.OffsetDateTime
import kotlinx.coroutines.flow.first
import org.valnoria.ldssa.R
import org.valnoria.mobile.ext.LdsFileUtil

internal suspend fun AnnotationSync.syncInternal(): Boolean {
    var tempSuccess = false
    val startMillis = System.currentTimeMillis()
    Logger.i("Annotation Sync: Started (cleanSync: false)")
    settingsRepository.setLastAnnotationSyncDateTimeAsync(OffsetDateTime.now())
    // Resetting to "0" lets the later check tell whether handling the response replaced the token;
    // if it is still "0" after an otherwise successful pass, the throw is caught below and the
    // pass returns false.
    nextToken = "0"

    try {
        if (canPerformSync()) {
            // Removes change files left by any earlier run, so they are not sent again with this
            // pass's data.
            LdsFileUtil.deleteQuietly(fileUtil.annotationSyncDataDir)

            settingsRepository.setLastAnnotationSyncErrorCountAsync(0)

            // reset the counters and errors of every processor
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
            folderSyncProcessor.reset()
            annotationSetSyncProcessor.reset()
            customCollectionSyncProcessor.reset()
            studyPlanSyncProcessor.reset()

            //================================================
            // Create the local change files to send to the server
            //================================================

            _syncStateFlow.value =
                AnnotationSyncProgress(R.string.sync_notification_gathering_changes)
            syncDataChangesToJson()

            //================================================
            // Send changes to the server
            //================================================
            val serverSuccess = syncDataToServer()

            if (serverSuccess) {
                // Local rows are marked not dirty, and trashed deletions are purged, only after
                // the server accepted the upload; if sending fails, they stay dirty for the next
                // pass.
                annotationRepository.syncSetAllNotDirty()

                annotationRepository.purgeDeletedTrashedAnnotationSets()

                annotationRepository.purgeDeletedTrashedAnnotations()

                annotationRepository.purgeDeletedTrashedFolders()

                annotationRepository.purgeDeletedTrashedTags()

                customCollectionRepository.purgeDeletedTrashedCustomCollections()

                studyPlanRepository.purgeDeletedTrashedStudyPlans()
            } else {
                return tempSuccess
            }

            //================================================
            // Process the response for changes
            //================================================
            _syncStateFlow.value =
                AnnotationSyncProgress(R.string.sync_notification_processing_changes)
            val saveSyncChangesSuccess = saveSyncDataChangesJsonToDatabase()
            if (saveSyncChangesSuccess) {
                // Annotation changes are saved only when the change processor counted at least
                // one; a failed save returns false before the token is stored, so the next pass
                // reuses the previous token.
                if (annotationChangeProcessor.changeCount > 0) {
                    val saveAnnotationsChangesSuccess =
                        saveAnnotationsChangesJsonToDatabase()
                    if (!saveAnnotationsChangesSuccess) {
                        return tempSuccess
                    }
                }
            } else {
                return tempSuccess
            }

            logResults()

            settingsRepository.userPreferenceDataSource.lastAnnotationFullSyncDateTimePref.setValue(OffsetDateTime.now())

            // The error count was set to 0 at the start, so the failure log is cleared only when
            // this pass recorded no errors.
            if (settingsRepository.getLastAnnotationSyncErrorCount() == 0) {
                settingsRepository.logLastSyncFailureAsync("", false)
            }

            // Success!
            if (nextToken == "0") {
                throw IllegalStateException("Successful sync should NEVER have a nextToken value of '0'")
            }

            // With the developer flag on, "0" is stored instead of the received token, so the next
            // pass sends "0" again.
            if (devSettingsRepository.force0TokenFlow.first()) {
                settingsRepository.setAnnotationsSyncDataTokenAsync("0")
            } else {
                settingsRepository.setAnnotationsSyncDataTokenAsync(nextToken)
            }

            tempSuccess = true
            return tempSuccess
        }
    } catch (e: Exception) {
        // something catastrophic happened
        Logger.e("Annotation sync error", e)
        settingsRepository.logLastSyncFailureAsync("Error: [${e.message}]", true)

        // Returns false from inside the try block; the finally block still runs afterward.
        return tempSuccess
    } finally {
        // Runs on every path out of the try, including early returns, caught exceptions and a
        // skipped sync when canPerformSync is false, so the finished state is always published.
        finishSync(startMillis, tempSuccess)
    }
    return tempSuccess
}

/**
 * Logs the time elapsed since startMillis, moves the progress flow to the finished state and hands
 * back the success flag it was given.
 */
private fun AnnotationSync.finishSync(startMillis: Long, success: Boolean): Boolean {
    timeUtil.logTimeElapsedFromNow(startMillis, "AnnotationSync", "Annotation Sync Finished")
    _syncStateFlow.value = AnnotationSyncProgress(R.string.sync_notification_finished)
    return success
}

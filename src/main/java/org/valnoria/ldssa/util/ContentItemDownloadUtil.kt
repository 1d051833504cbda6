/*
 * Turns lists of content item ids into downloads or removals, narrowing each list through
 * DownloadRepository first. Downloading more than one item, and any prompted removal, first show a
 * confirmation dialog on the main thread. The confirmed work then runs in GlobalScope on the IO
 * dispatcher, so it outlives the dialog and the calling coroutine. Removal deletes installed
 * items, queues them for full-text-search removal and cancels pending downloads for the rest, then
 * schedules one unindex job.
 */
package org.valnoria.ldssa.util

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.valnoria.ldssa.R
import org.valnoria.ldssa.download.GLDownloadManager
import org.valnoria.ldssa.model.db.gl.ftsremovequeue.FtsRemoveQueue
import org.valnoria.ldssa.model.repository.ContentRepository
import org.valnoria.ldssa.model.repository.DownloadRepository
import org.valnoria.ldssa.model.repository.ScreensRepository
import org.valnoria.ldssa.work.WorkScheduler

@Singleton
class ContentItemDownloadUtil @Inject constructor(
    private val downloadRepository: DownloadRepository,
    private val screensRepository: ScreensRepository,
    private val downloadManager: GLDownloadManager,
    private val fileUtil: GLFileUtil,
    private val contentRepository: ContentRepository,
    private val workScheduler: WorkScheduler,
    private val contentItemUtil: ContentItemUtil,
) {

    suspend fun downloadItems(activity: Activity, itemIds: List<String>) {
        // Only ids the repository reports as needing install or update are kept, so the other
        // requested ids are ignored.
        val downloadIds =
            downloadRepository.getAllItemIdsToInstallOrUpdate(itemIds)
        when {
            // With three ids the user confirms first, with one the download starts at once, and
            // with none nothing happens.
            downloadIds.size > 1 -> withContext(Dispatchers.Main) {
                promptDownloadItem(activity, downloadIds)
            }

            downloadIds.size == 1 -> downloadManager.downloadContent(downloadIds[0])
        }
    }

    suspend fun removeDownloadedItems(activity: Activity, itemIds: List<String>) {
        val removalItemIds =
            downloadRepository.getAllInstalledItemIds(itemIds)
        // Returning here means no dialog is shown when none of the requested items is installed.
        if (removalItemIds.isEmpty()) return

        withContext(Dispatchers.Main) {
            promptRemoveDownloadedItem(activity, removalItemIds)
        }
    }

    suspend fun removeDownloadedItemsWithoutPrompt(itemIds: List<String>) {
        val removalItemIds =
            downloadRepository.getAllInstalledItemIds(itemIds)
        // When no requested item is installed, nothing is deleted, cancelled or scheduled.
        if (removalItemIds.isEmpty()) return

        removeDownloadedContentItems(itemIds)
    }

    private suspend fun promptDownloadItem(activity: Activity, ids: List<String>): AlertDialog =
        withContext(Dispatchers.Main) {
            val dialogBuilder = MaterialAlertDialogBuilder(activity)
                .setTitle(R.string.download_all)
                .setMessage(
                    activity.getString(R.string.download_all_selected_confirm, ids.size)
                )
                .setPositiveButton(R.string.download_all) { _, _ ->
                    run {
                        // GlobalScope keeps the download going after the dialog and activity are
                        // gone, and the enclosing function returns once the dialog is shown.
                        GlobalScope.launch(Dispatchers.IO) {
                            downloadManager.downloadContent(ids)
                        }
                    }
                }
                .setNegativeButton(R.string.cancel, null)

            dialogBuilder.show()
        }

    private suspend fun promptRemoveDownloadedItem(activity: Activity, ids: List<String>): AlertDialog =
        withContext(Dispatchers.Main) {
            val dialogBuilder = MaterialAlertDialogBuilder(activity)
                .setTitle(
                    if (ids.size > 1) {
                        R.string.remove_all
                    } else {
                        R.string.remove
                    }
                ).setMessage(R.string.remove_all_selected_confirm)
                .setPositiveButton(
                    if (ids.size <= 1) {
                        R.string.remove
                    } else {
                        R.string.remove_all
                    }
                ) { _, _ ->
                    run {
                        GlobalScope.launch(Dispatchers.IO) {
                            removeDownloadedContentItems(ids)
                        }
                    }
                }
                .setNegativeButton(R.string.cancel, null)

            dialogBuilder.show()
        }

    private suspend fun removeDownloadedContentItems(itemIds: List<String>?) {
        // Null or empty input returns before scheduling the unindex job.
        if (itemIds.isNullOrEmpty()) return

        itemIds.forEach { itemId ->
            if (fileUtil.getContentDatabaseFile(itemId).exists()) {
                val languageId = contentRepository.getLanguageId(itemId)

                // The language id is looked up and queued before deleteItem runs, so the
                // search-index entry can still be found later.
                downloadRepository.addItemToFtsRemoveQueue(
                    FtsRemoveQueue().also {
                        it.itemId = itemId
                        it.languageId = languageId
                    }
                )

                contentItemUtil.deleteItem(languageId, itemId, false)

            } else {
                // not installed yet: cancel any pending download instead
                downloadRepository.getDownloadQueueItemByItemId(itemId)?.also {
                    // An item with no database file and no queue entry gets only its screen tasks
                    // closed.
                    downloadManager.cancelDownload(it.androidDownloadId)
                }
            }

            screensRepository.closeScreenTasks(itemId)
        }

        // Scheduled once after the whole loop, even when every item was only a cancelled download.
        workScheduler.scheduleFtsUnindex()
    }
}

/*
 * Runs as a WorkManager job that pairs two parallel string arrays from its input data into locale
 * and item pairs, hands them to CatalogAssetsUtil for a full install or update, and then records
 * the remote-config force-update date in settings. A missing array or a length mismatch ends the
 * job with success and no download, so WorkManager does not retry it.
 */
package org.valnoria.ldssa.work

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import co.touchlab.kermit.Logger
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import org.valnoria.ldssa.shared.model.domain.ItemId
import org.valnoria.ldssa.shared.model.domain.LocaleAndItemId
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.util.CatalogAssetsUtil

@HiltWorker
class ContentItemBulkDownloadWorker @AssistedInject constructor(
    private val catalogAssetsUtil: CatalogAssetsUtil,
    @Assisted appContext: Context,
    @Assisted workerParams: WorkerParameters
) : CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result {

        val forceDownload = inputData.getBoolean("KEY_FORCE_DOWNLOAD", false)
        val localeIso3StringList = inputData.getStringArray("KEY_LOCALES") ?: return Result.success()
        val localeList = localeIso3StringList.map { LocaleIso3(it) }
        val uriItemPart1StringList = inputData.getStringArray("KEY_ITEMIDS") ?: return Result.success()
        val itemIdList = uriItemPart1StringList.map { ItemId(it) }

        // Pairing is by index, so both arrays must be the same length; for example, locales [a, b]
        // with item ids [x] logs an error and downloads nothing.
        if (localeList.size != itemIdList.size) {
            Logger.e { "Failed to ContentItemBulkDownloadWorker because localeList.size != itemIdList.size" }
            return Result.success()
        }

        // Item id at position idx is paired with the locale at the same position idx.
        val localeAndItemIdList = itemIdList
            .mapIndexed { idx, itemId -> LocaleAndItemId(itemId, localeList[idx]) }

        catalogAssetsUtil.installOrUpdateAllItemFull(localeAndItemIdList, forceDownload)

        CatalogAssetsUtil.logger.i { "Total number of content items downloaded: ${localeAndItemIdList.size}" }

        // Reached only when installOrUpdateAllItemFull returns without throwing; it stores the
        // remote config's forceAllContentUpdateDate string as the date of the last forced update.
        catalogAssetsUtil.settingsRepository
            .setLastForceAllContentUpdateDate(catalogAssetsUtil.remoteConfig.getString("forceAllContentUpdateDate"))

        return Result.success()
    }
}

package org.valnoria.ldssa.util

import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import co.touchlab.kermit.Logger
import kotlinx.coroutines.flow.first
import org.valnoria.ldssa.model.data.LocaleAndItemId
import org.valnoria.ldssa.model.db.catalog.CatalogDatabaseRepository
import org.valnoria.ldssa.model.db.gl.ftsremovequeue.FtsRemoveQueue
import org.valnoria.ldssa.model.db.types.CatalogItemSourceType
import org.valnoria.ldssa.model.db.userdata.contentitemannotationsyncqueue.ContentItemAnnotationSyncQueue
import org.valnoria.ldssa.model.domain.inlinevalue.LocaleIso3
import org.valnoria.ldssa.model.remoteconfig.RemoteConfig
import org.valnoria.ldssa.model.repository.AnnotationRepository
import org.valnoria.ldssa.model.repository.CatalogRepository
import org.valnoria.ldssa.model.repository.DownloadCatalogRepository
import org.valnoria.ldssa.model.repository.DownloadRepository
import org.valnoria.ldssa.model.repository.SettingsRepository
import org.valnoria.ldssa.work.FtsUnindexWorker
import org.valnoria.ldssa.work.WorkScheduler
import org.valnoria.ldssa.work.WorkScheduler.Delay
import org.valnoria.mobile.network.NetworkUtil

class CatalogAssetsUtil(
    private val settingsRepository: SettingsRepository,
    private val catalogDatabaseRepository: CatalogDatabaseRepository,
    private val fileUtil: GLFileUtil,
    private val networkUtil: NetworkUtil,
    private val catalogRepository: CatalogRepository,
    private val downloadCatalogRepository: DownloadCatalogRepository,
    private val workScheduler: WorkScheduler,
    private val downloadRepository: DownloadRepository,
    private val annotationRepository: AnnotationRepository,
    private val remoteConfig: RemoteConfig,
) {
    suspend fun removeAllRoleBasedContent(): Boolean {
        var removed = false

        downloadCatalogRepository.getDownloadedCatalogLocales().forEach { locale ->
            Logger.i { "Removing role based content..." }

            // Only locales holding secure items are touched; the result is true if at least one
            // was.
            if (catalogRepository.getSecureContentCount(locale) > 0) {
                catalogRepository.getAllItemIdsBySourceType(locale, CatalogItemSourceType.SECURE).forEach { itemId ->
                    deleteItem(LocaleAndItemId(locale, itemId))
                    // Each removed item is queued so the unindex worker clears it from the
                    // full-text index.
                    downloadRepository.addItemToFtsRemoveQueue(FtsRemoveQueue(itemId, locale))
                }
                val workRequest = OneTimeWorkRequest.Builder(FtsUnindexWorker::class.java).build()
                workScheduler.workManager
                    .beginUniqueWork(
                        "FtsUnindexWorker",
                        ExistingWorkPolicy.KEEP,
                        workRequest
                    ).enqueue()
                deleteCatalogFile(locale)
                catalogRepository.roleCatalogDao().deleteAll()
                removed = true
            }
        }

        return removed
    }

    suspend fun shouldAllCatalogsRedownload(): Boolean {
        val lastForceAllCatalogUpdateDate = settingsRepository.devicePreferenceDataSource.lastForceAllCatalogUpdateDatePref.flow.first()
        // A blank preference means no force date was ever recorded, so it never triggers a
        // redownload; otherwise any mismatch with the remote value does.
        return lastForceAllCatalogUpdateDate.isNotBlank() && lastForceAllCatalogUpdateDate != remoteConfig.getString("forceAllCatalogUpdateDate")
    }

    suspend fun shouldAllContentItemsRedownload(): Boolean {
        val lastForceAllContentUpdateDate = settingsRepository.devicePreferenceDataSource.lastForceAllContentUpdateDatePref.flow.first()
        return lastForceAllContentUpdateDate.isNotBlank() && lastForceAllContentUpdateDate != remoteConfig.getString("forceAllContentUpdateDate")
    }

    suspend fun startAnnotationSync(id: LocaleAndItemId) {
        // The queue row is written before the sync is scheduled, so the sync can find it.
        annotationRepository.userDataDatabase().contentItemAnnotationSyncQueueDao().insert(
            ContentItemAnnotationSyncQueue(
                id.itemId,
                id.locale
            )
        )
        workScheduler.scheduleAnnotationSync(Delay.SHORT)
    }

    suspend fun startupCatalogDatabaseCheck(locale: LocaleIso3): Boolean {
        Logger.i { "Preparing Catalog Database..." }
        val startupSucceeded = true
        val catalogFile = fileUtil.getCatalogDatabaseFile(locale)
        val parentFile = catalogFile.parentFile
        // && binds tighter than ||, so this fails only when there is no parent, or it is missing
        // and cannot be created.
        if (parentFile == null || !parentFile.exists() && !parentFile.mkdirs()) {
            return false
        }
        if (catalogFile.exists()) {
            try {
                val itemCount = catalogRepository.getItemCount(locale)
                // A catalog that opens but holds no items counts as a failed start, so its file is
                // removed.
                if (itemCount <= 0) {
                    Logger.e { "Failed to init catalog on startup, item count .... deleting existing catalog file..." }
                    // The database is closed before its file is deleted, so the open handle does
                    // not keep using the removed file.
                    catalogDatabaseRepository.closeDatabase(locale.value, false)
                    catalogFile.delete()
                    return false
                }
            } catch (e: Exception) {
                Logger.e("Failed to init catalog on startup.... deleting existing catalog file...", e)
                catalogDatabaseRepository.closeDatabase(locale.value, false)
                catalogFile.delete()
                return false
            }
        } else {
            // A missing catalog file is reported as failure; nothing is created here.
            return false
        }
        return startupSucceeded
    }
}

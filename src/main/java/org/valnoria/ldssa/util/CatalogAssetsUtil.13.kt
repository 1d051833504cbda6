package org.valnoria.ldssa.util

import androidx.work.ExistingWorkPolicy
import co.touchlab.kermit.Logger
import kotlinx.coroutines.flow.first
import org.valnoria.ldsaccount.okta.AuthenticationManager
import org.valnoria.ldsaccount.okta.SignInState
import org.valnoria.ldssa.model.data.LocaleAndItemId
import org.valnoria.ldssa.model.db.types.SubitemMediaType
import org.valnoria.ldssa.model.domain.inlinevalue.LocaleIso3
import org.valnoria.ldssa.model.remoteconfig.RemoteConfig
import org.valnoria.ldssa.model.repository.BadgeRepository
import org.valnoria.ldssa.model.repository.CatalogRepository
import org.valnoria.ldssa.model.repository.ContentRepository
import org.valnoria.ldssa.model.repository.DownloadRepository
import org.valnoria.ldssa.model.repository.LanguageNotificationRepository
import org.valnoria.ldssa.model.repository.SettingsRepository
import org.valnoria.ldssa.model.repository.language.LanguageRepository
import org.valnoria.ldssa.work.WorkScheduler
import org.valnoria.mobile.ext.LdsFileUtil
import org.valnoria.mobile.network.NetworkUtil

class CatalogAssetsUtil(
    val settingsRepository: SettingsRepository,
    val fileUtil: GLFileUtil,
    val networkUtil: NetworkUtil,
    val catalogRepository: CatalogRepository,
    val contentRepository: ContentRepository,
    val languageRepository: LanguageRepository,
    val languageNotificationRepository: LanguageNotificationRepository,
    val workScheduler: WorkScheduler,
    val authenticationManager: AuthenticationManager,
    val downloadRepository: DownloadRepository,
    val badgeRepository: BadgeRepository,
    val remoteConfig: RemoteConfig,
) {

    /**
     * Runs the initial bulk download once per device, for the items whose URIs the remote config
     * lists in the given locale.
     */
    suspend fun startupInstallInitialItems(localeIso3: LocaleIso3) {
        val initialContentDownloaded = settingsRepository.devicePreferenceDataSource.initialContentDownloadedPref.flow.first()
        if (initialContentDownloaded) return

        // The flag is set before the checks below, so an empty config or a missing catalog ends
        // the initial download for good. Later startups return at the check above.
        settingsRepository.setInitialContentDownloadedAsync()

        val urisToDownload = remoteConfig.getInitialContentDownloads()
        if (urisToDownload.isEmpty()) {
            Logger.w { "No initial content to download... urisToDownload is empty" }
            return
        }

        val isLanguageCatalogInstalled = catalogRepository.isCatalogInstalled(localeIso3)
        if (!isLanguageCatalogInstalled) {
            Logger.e {
                "Could not download initial content because the language catalog was not installed. " +
                        "Missing catalog: [${localeIso3.value}], device language: [${languageRepository.getDeviceLocale()}]"
            }
            return
        }

        val itemIds = catalogRepository.getAllItemIdsByUris(localeIso3, urisToDownload)
        val payload = itemIds.map { itemId ->
            LocaleAndItemId(localeIso3, itemId)
        }

        workScheduler.scheduleBulkContentDownload(payload, false)
    }

    suspend fun swapCatalog(localeIso3: LocaleIso3): Boolean {
        val swapStagingCatalog = installStagingCatalog(localeIso3)
        // When the staging install fails, nothing else runs: no content update, badges, work or
        // notification.
        if (!swapStagingCatalog) return false

        updateContentItems()

        badgeRepository.updateBadgesForNewCatalog(localeIso3, false)

        if (authenticationManager.getSignInState() == SignInState.SIGNED_IN) {
            val catalogUpdateRequest = WorkScheduler.createCatalogUpdateWorkRequest(localeIso3)
            // KEEP leaves an already queued work of the same name in place and drops this request.
            workScheduler.workManager.beginUniqueWork("OneTimeCatalogUpdateWorker", ExistingWorkPolicy.KEEP, catalogUpdateRequest).enqueue()
        }

        val verseQuoteRequest = WorkScheduler.createVerseQuoteOfTheDayRequest(localeIso3)
        workScheduler.workManager.beginUniqueWork("OneTimeVerseQuoteOfTheDayUpdateWorker", ExistingWorkPolicy.KEEP, verseQuoteRequest).enqueue()

        languageNotificationRepository.createLanguageNotification(localeIso3)

        return true
    }

    suspend fun updateContentItems() {
        // Without a connection no download is scheduled.
        if (!networkUtil.isConnected(showToast = true)) return

        workScheduler.scheduleBulkContentDownload(
            itemsLocaleAndItemId = downloadRepository.getAllItemIdsToInstallOrUpdate(
                specificContentItemIds = mutableListOf(),
                allContentItemsUpdate = shouldAllContentItemsRedownload(),
            ),
            scheduledByUpdate = shouldAllContentItemsRedownload(),
        )
    }

    suspend fun checkForPdfUpdates(localeAndItemId: LocaleAndItemId, subitemMediaType: SubitemMediaType) {
        val itemId = localeAndItemId.itemId
        // Subitems whose latest version is null count as absent, so any local copy of them is
        // deleted below.
        val latestPdfs = contentRepository.getPdfVersionsMap(itemId).filterValues { it != null }
        val downloadedPdfs = downloadRepository.getDownloadedPdfVersionsMap(itemId, subitemMediaType)
        val pdfVersionsWithNoLocal = latestPdfs.filterKeys { subitemId -> subitemId !in downloadedPdfs }.map { it.key }
        // Subitems present on both sides are fetched again only when the latest version, in string
        // form, differs from the stored one.
        val pdfVersionsToDownload = latestPdfs.filterKeys { subitemId -> subitemId in downloadedPdfs }.filterKeys { subitemId -> "${latestPdfs[subitemId]}" != downloadedPdfs[subitemId] }.map { it.key }
        val pdfVersionsToDelete = downloadedPdfs.filterKeys { subitemId -> subitemId !in latestPdfs }.map { it.key }
        (pdfVersionsWithNoLocal.toSet() + pdfVersionsToDownload.toSet())
            .forEach { subitemId ->
                downloadPdf(localeAndItemId, subitemId, subitemMediaType)
            }
        pdfVersionsToDelete.forEach { subitemId ->
            val fileDeleted = LdsFileUtil.deleteQuietly(fileUtil.getSubitemPdfFile(itemId, subitemId, subitemMediaType))
            // The row is kept when the file could not be deleted, so the subitem stays in the
            // downloaded map and is tried again on the next check.
            if (fileDeleted) {
                downloadRepository.glDatabase().downloadedPdfDao().delete(itemId, subitemId, subitemMediaType)
            }
        }
    }
}

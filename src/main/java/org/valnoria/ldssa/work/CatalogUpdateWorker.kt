/*
 * Runs a background catalog update. With a locale in the input data, it updates that one catalog
 * and then checks its new initial downloads. With no locale, or a blank one, it updates every
 * catalog already downloaded. No exception is caught here, so a failing update call ends the run
 * before success is returned.
 */
package org.valnoria.ldssa.work

import android.content.Context

import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters

import co.touchlab.kermit.Logger

import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.repository.DownloadCatalogRepository
import org.valnoria.ldssa.util.CatalogAssetsUtil

class CatalogUpdateWorker(
    private val catalogAssetsUtil: CatalogAssetsUtil,
    private val downloadCatalogRepository: DownloadCatalogRepository,
    appContext: Context,
    workerParams: WorkerParameters,
) : CoroutineWorker(appContext, workerParams) {
    override suspend fun doWork(): Result {
        // A missing key gives null, which later selects the update of all downloaded locales.
        val language = inputData.getString("KEY_LOCALE")?.let { LocaleIso3(it) }

        // This check comes before any update, so when it returns true nothing is installed and the
        // run still counts as a success.
        if (inputData.isPeriodicAndSunday("Catalog Update Check")) {
            return Result.success()
        }

        // A blank value counts as missing, so an empty or space-only locale also updates every
        // downloaded catalog.
        if (language == null || language.value.isBlank()) {
            Logger.i("Catalog Update Check for ALL languages...")
            // Locales are updated one after another, and this path never checks new initial
            // downloads.
            downloadCatalogRepository.getDownloadedCatalogLocales().forEach { lang ->
                catalogAssetsUtil.installOrUpdateCatalog(lang)
            }
            return Result.success()
        }

        Logger.i("Catalog Update Check for language [${language.value}]")
        catalogAssetsUtil.installOrUpdateCatalog(language)
        // Runs only after the catalog for this locale has been installed or updated.
        catalogAssetsUtil.checkAndDownloadInstallNewInitialDownloads(language)
        return Result.success()
    }
}

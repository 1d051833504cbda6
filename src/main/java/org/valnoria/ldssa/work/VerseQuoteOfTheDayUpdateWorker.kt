/*
 * Refreshes the stored verse-quote-of-the-day lists in the background. doWork either refreshes one
 * requested locale or refreshes every locale with a downloaded catalog, and in both cases also
 * refreshes the device locale. Any exception is logged and the work still reports success, so
 * WorkManager does not retry it.
 */
package org.valnoria.ldssa.work

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import co.touchlab.kermit.Logger
import org.valnoria.ldssa.model.repository.language.LanguageRepository
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.repository.DownloadCatalogRepository
import org.valnoria.ldssa.util.VerseQuoteOfTheDayUtil

class VerseQuoteOfTheDayUpdateWorker(
    private val verseQuoteOfTheDayUtil: VerseQuoteOfTheDayUtil,
    private val languageRepository: LanguageRepository,
    private val downloadCatalogRepository: DownloadCatalogRepository,
    appContext: Context,
    workerParams: WorkerParameters,
) : CoroutineWorker (appContext, workerParams) {

    override suspend fun doWork(): Result {
        try {
            Logger.i("VerseQuoteOfTheDayUpdateWorker: updating")

            // An absent KEY_LOCALE entry yields null, which selects the branch that covers all
            // downloaded catalogs.
            val locale = inputData.getString("KEY_LOCALE")?.let { LocaleIso3(it) }
            val deviceLocale = languageRepository.getDeviceLocale()

            if (locale != null) {
                Logger.i("VerseQuoteOfTheDayUpdateWorker: updating ${locale.value}")
                verseQuoteOfTheDayUtil.updateVerseQuoteOfTheDayList(locale)
                // This check keeps the same locale from being refreshed twice.
                if (locale != deviceLocale) {
                    Logger.i("VerseQuoteOfTheDayUpdateWorker: updating ${deviceLocale.value}")
                    verseQuoteOfTheDayUtil.updateVerseQuoteOfTheDayList(deviceLocale)
                }
            } else {
                val downloadedLocales = downloadCatalogRepository.getDownloadedCatalogLocales()
                downloadedLocales.forEach { verseQuoteOfTheDayUtil.updateVerseQuoteOfTheDayList(it) }
                // For example, with downloaded locales [eng, spa] and device locale fra there are
                // three updates; with device locale eng there are only two.
                if (deviceLocale !in downloadedLocales) {
                    verseQuoteOfTheDayUtil.updateVerseQuoteOfTheDayList(deviceLocale)
                }
            }

        } catch (e: Exception) {
            Logger.e("Failed to refresh VerseQuoteOfTheDayUpdateWorker List", e)
            // An exception partway through skips any remaining locales, yet the worker still
            // reports success rather than failure or retry.
            return Result.success()
        }

        return Result.success()
    }
}

/*
 * Logs one search-performed analytics event from a WorkManager job. doWork reads the search text
 * and filter values from inputData and gives any missing value a default. It adds the search
 * repository's current spelling-correction result and picks a content language. It then passes
 * everything to analyticsUtil on that util's app scope and does not wait for the call to finish.
 */
package org.valnoria.ldssa.work

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import co.touchlab.kermit.Logger
import kotlinx.coroutines.launch
import org.valnoria.ldssa.model.repository.SearchRepository
import org.valnoria.ldssa.model.repository.language.LanguageRepository
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.util.AnalyticsUtil

class AnalyticsSearchWorker(
    val searchRepository: SearchRepository,
    val analyticsUtil: AnalyticsUtil,
    val languageRepository: LanguageRepository,
    appContext: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(
    appContext,
    workerParams
) {

    override suspend fun doWork(): Result {
        Logger.i("AnalyticsSearchWorker: working")

        // A missing searchText is the only input that makes the job fail, since every other key
        // has a default.
        val searchText = inputData.getString("searchText") ?: return Result.failure()
        val networkAvailable = inputData.getBoolean("networkAvailable", false)
        // This stays null when no locale key was passed, so the device locale is used for
        // contentLanguage below.
        val locale = inputData.getString("locale")?.let { LocaleIso3(it) }
        val collectionsFilter = inputData.getString("collectionsFilter") ?: ""
        val subFilter = inputData.getString("subFilter") ?: ""
        val speakersFilter = inputData.getString("speakersFilter") ?: ""
        val topicsFilter = inputData.getString("topicsFilter") ?: ""
        val dateRangeFilter = inputData.getString("dateRangeFilter") ?: ""
        val exactPhrase = inputData.getBoolean("exactPhrase", false)
        // This reads the flow's current value and does not collect it. If there is no correction
        // result yet, false and an empty corrected string are logged.
        val (spellingCorrected, correctedSearchString) = searchRepository.spellingCorrectionResultFlow.value ?: (false to "")
        val contentLanguage = locale ?: languageRepository.getDeviceLocale()

        // Because the launch is fire-and-forget, success is returned before logging completes.
        analyticsUtil.appScope.launch(analyticsUtil.ioDispatcher) {
            analyticsUtil.logSearchPerformed(
                networkAvailable = networkAvailable,
                dateRangeFilter = dateRangeFilter,
                contentLanguage = contentLanguage,
                searchText = searchText,
                collectionsFilter = collectionsFilter,
                correctedSearchString = correctedSearchString,
                exactPhrase = exactPhrase,
                speakersFilter = speakersFilter,
                spellingCorrected = spellingCorrected,
                subFilter = subFilter,
                topicsFilter = topicsFilter,
            )
        }

        return Result.success()
    }

}

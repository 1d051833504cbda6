/*
 * Refreshes locally stored featured study plans for one locale on the IO dispatcher. It first
 * requests the language list, sending the stored languages ETag. Unless that list is present and
 * lacks the locale, it then fetches the plans with their own stored ETag and writes them through
 * the DAO. Each response's ETag, when present, is saved to its own preference for the next call. A
 * missing connection, an unsupported locale or any non-success response ends the run early without
 * logging elapsed time.
 */
package org.valnoria.ldssa.sync.featuredstudyplans

import co.touchlab.kermit.Logger
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.valdaza.mobile.commons.network.CacheApiResponse
import org.valdaza.mobile.commons.network.NetworkUtil
import org.valdaza.mobile.commons.util.LdsTimeUtil
import org.valnoria.ldssa.model.webservice.featuredstudyplans.FeaturedStudyPlanService
import org.valnoria.ldssa.shared.model.datastore.DevicePreferenceDataSource
import org.valnoria.ldssa.shared.model.db.featuredstudyplan.FeaturedStudyPlanDatabase
import org.valnoria.ldssa.shared.model.domain.LocaleIso3

class FeaturedStudyPlansSync(
    val featuredStudyPlanService: FeaturedStudyPlanService,
    val featuredStudyPlanDatabase: FeaturedStudyPlanDatabase,
    val devicePreferenceDataSource: DevicePreferenceDataSource,
    val networkUtil: NetworkUtil,
    val timeUtil: LdsTimeUtil,
    val appScope: CoroutineScope,
    val ioDispatcher: CoroutineDispatcher,
) {
    suspend fun sync(locale: LocaleIso3) {
        withContext(ioDispatcher) {
            // Captured before the connectivity check, so the elapsed time logged at the end covers
            // the whole run.
            val startMillis = System.currentTimeMillis()

            if (!networkUtil.isConnected(true)) {
                Logger.w { "Network connection not available." }
                return@withContext
            }

            // fetch and parse featured study plans languages
            val languagesETag = devicePreferenceDataSource.featuredStudyPlansLanguagesSyncETagPref.flow.firstOrNull()
            // Any response type other than Success goes to the else branch and stops the sync, so
            // the plans request is never made after a failed languages request.
            when (val featuredStudyPlansLanguageResponse = featuredStudyPlanService.getLanguages(languagesETag)) {
                is CacheApiResponse.Success -> {
                    // Stored before the locale check, so the languages ETag is kept even when the
                    // run then stops for an unsupported locale.
                    featuredStudyPlansLanguageResponse.etag?.let { devicePreferenceDataSource.featuredStudyPlansLanguagesSyncETagPref.setValue(it) }
                    // A null body (not modified) skips the locale check, so the plans are still
                    // fetched with their own ETag.
                    val featuredStudyPlansLanguages = featuredStudyPlansLanguageResponse.data

                    // fetch featured study plans for the specified language
                    if (featuredStudyPlansLanguages != null && !featuredStudyPlansLanguages.contains(locale.value)) {
                        Logger.w { "No featured study plans for language [${locale.value}]" }
                        return@withContext
                    }

                    // firstOrNull yields null when the preference flow ends without emitting, and
                    // that null is passed to the service as the ETag.
                    val featuredStudyPlansETag = devicePreferenceDataSource.featuredStudyPlansSyncETagPref.flow.firstOrNull()
                    when (val response = featuredStudyPlanService.getFeaturedStudyPlans(locale, featuredStudyPlansETag)) {
                        is CacheApiResponse.Success -> {
                            // A null body becomes an empty list through orEmpty, so insertAll is
                            // still called, with no rows.
                            val featuredStudyPlans = response.data
                            // Awaited, so the ETag below is stored only after the rows are written.
                            featuredStudyPlanDatabase.featuredStudyPlanDao().insertAll(featuredStudyPlans.orEmpty())
                            response.etag?.let { devicePreferenceDataSource.featuredStudyPlansSyncETagPref.setValue(it) }
                        }
                        else -> {
                            Logger.e { "Failed to fetch featured study plans for language: [${locale.value}]" }
                            return@withContext
                        }
                    }
                }
                else -> {
                    Logger.e { "Failed to fetch featured study plans languages" }
                    return@withContext
                }
            }

            // Reached only when both requests succeed, because every early return skips this log.
            timeUtil.logTimeElapsedFromNow(startMillis, "FeaturedStudyPlansSync", "FeaturedStudyPlans Sync Finished")
        }
    }
}

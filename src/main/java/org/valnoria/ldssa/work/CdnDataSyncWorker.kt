/*
 * Refreshes CDN-backed data in the background. It reads the device locale, then syncs banners,
 * featured study plans for that locale, and search terms, in that order. Any Exception is logged
 * and the work still returns success, so WorkManager does not retry it.
 */
package org.valnoria.ldssa.work

import android.content.Context

import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters

import co.touchlab.kermit.Logger

import org.valnoria.ldssa.model.repository.language.LanguageRepository
import org.valnoria.ldssa.sync.banner.BannerSync
import org.valnoria.ldssa.sync.featuredstudyplans.FeaturedStudyPlansSync
import org.valnoria.ldssa.sync.searchterm.SearchTermSync

class CdnDataSyncWorker(
    private val languageRepository: LanguageRepository,
    private val bannerSync: BannerSync,
    private val featuredStudyPlansSync: FeaturedStudyPlansSync,
    private val searchTermSync: SearchTermSync,
    appContext: Context,
    workerParams: WorkerParameters,
) : CoroutineWorker(appContext, workerParams) {
    override suspend fun doWork(): Result {
        Logger.i("CdnDataSyncWorker: updating (Banners, Featured Study Plans)")
        try {
            // The locale is read first because the study plan sync needs it. If reading it throws,
            // none of the three syncs run.
            val deviceLocale = languageRepository.getDeviceLocale()
            bannerSync.sync()
            featuredStudyPlansSync.sync(deviceLocale)
            searchTermSync.sync()
        } catch (e: Exception) {
            Logger.e("Failed to Refresh CDN Data (Banners, Featured Study Plans)", e)
        }
        return Result.success()
    }
}

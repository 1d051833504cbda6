/*
 * Downloads the banner list with an ETag-conditional request and, when a new body arrives,
 * replaces all locally stored banner data with it. sync() checks the network, reads the saved
 * ETag, calls the service and passes any body to updateBanners. It then waits for that write and
 * saves the response ETag only if the write was not cancelled. updateBanners clears the four
 * banner tables, then inserts each kept banner followed by its per-language texts, its buttons and
 * its collection links, all keyed by the banner id. The deletes and inserts run in one immediate
 * transaction, so a failure partway through rolls the deletes back too.
 */
package org.valnoria.ldssa.sync.banner

import androidx.room.immediateTransaction
import androidx.room.useWriterConnection
import co.touchlab.kermit.Logger
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.valdaza.mobile.commons.data.ImageAssetId
import org.valdaza.mobile.commons.network.CacheApiResponse
import org.valdaza.mobile.commons.network.NetworkUtil
import org.valdaza.mobile.commons.util.LdsTimeUtil
import org.valnoria.ldssa.model.webservice.banner.BannerService
import org.valnoria.ldssa.model.webservice.banner.dto.BannersDto
import org.valnoria.ldssa.shared.model.datastore.DevicePreferenceDataSource
import org.valnoria.ldssa.shared.model.db.banner.BannerDatabase
import org.valnoria.ldssa.shared.model.db.banner.banner.BannerEntity
import org.valnoria.ldssa.shared.model.db.banner.bannerbutton.BannerButtonEntity
import org.valnoria.ldssa.shared.model.db.banner.bannercollection.BannerCollectionEntity
import org.valnoria.ldssa.shared.model.db.banner.bannertext.BannerTextEntity
import org.valnoria.ldssa.shared.model.domain.BannerId
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.type.banner.BannerPlatformType

/**
 * The network call runs on ioDispatcher, while the database write is launched in appScope.
 */
class BannerSync(
    private val bannerService: BannerService,
    private val bannerDatabase: BannerDatabase,
    private val devicePreferenceDataSource: DevicePreferenceDataSource,
    private val networkUtil: NetworkUtil,
    private val timeUtil: LdsTimeUtil,
    private val appScope: CoroutineScope,
    private val ioDispatcher: CoroutineDispatcher,
) {
    /**
     * When offline this returns false and makes no request; otherwise the result is the value of
     * the final timing call, whatever the response was.
     */
    suspend fun sync() = withContext(ioDispatcher) {
        val startTime = System.currentTimeMillis()
        if (!networkUtil.isConnected(true)) {
            Logger.w { "Network connection not available." }
            return@withContext false
        }

        // If no ETag has been stored, null is passed straight to getBanners.
        val eTag = devicePreferenceDataSource.bannerSyncETagPref.flow.firstOrNull()
        val response = bannerService.getBanners(eTag)
        if (response is CacheApiResponse.Success) {
            // A 304 has no body: the stored banners are current.
            val writeJob = response.data?.let { updateBanners(it) }
            // join returns normally even if the write failed, so the check below is what stops a
            // failed write from recording the ETag. On a 304, data is null, writeJob is null, and
            // `null != true` is true, so the ETag is still saved.
            writeJob?.join()
            // remember the ETag so the next request can be answered from cache
            if (writeJob?.isCancelled != true) {
                response.etag?.let { devicePreferenceDataSource.bannerSyncETagPref.setValue(it) }
            }
        }
        // Responses that are neither Success nor Failure.Exception are not logged here.
        if (response is CacheApiResponse.Failure.Exception) {
            Logger.e(response.throwable) { "Failed to fetch Banners" }
        }

        // Runs on every path except the offline early return, so a failed fetch is still timed.
        timeUtil.logTimeElapsedFromNow(startTime, "BannerSync", "Banner Sync Finished")
    }

    private fun updateBanners(bannersDto: BannersDto): Job {
        // The write runs in appScope, so it outlives the caller; sync() waits for the returned job
        // and stores the ETag only after this write has succeeded.
        return appScope.launch {
            bannerDatabase.useWriterConnection { transactor ->
                transactor.immediateTransaction {
                    // Every table is cleared before any insert, so a banner absent from the
                    // response disappears locally, and an empty banner list leaves all four tables
                    // empty.
                    bannerDatabase.bannerDao().deleteAll()
                    bannerDatabase.bannerTextDao().deleteAll()
                    bannerDatabase.bannerButtonDao().deleteAll()
                    bannerDatabase.bannerCollectionDao().deleteAll()

                    // only keep banners meant for every platform or for Android
                    val banners = bannersDto.banners.filter { bannerDto ->
                        val platformType = bannerDto.platformType
                        // A banner with no platform type is treated as meant for all platforms;
                        // any value other than ALL or ANDROID_ONLY is dropped.
                        platformType == null || platformType == BannerPlatformType.ALL || platformType == BannerPlatformType.ANDROID_ONLY
                    }

                    banners.forEach { bannerDto ->
                        val notifications = bannerDto.notifications
                        // If the notifications object is missing, all three notification flags
                        // become false rather than null.
                        val bannerEntity = BannerEntity(
                            BannerId(bannerDto.id),
                            bannerDto.name,
                            bannerDto.type,
                            notifications?.streamStart ?: false,
                            notifications?.eventStart ?: false,
                            notifications?.bannerStart ?: false,
                            bannerDto.button2Type,
                            bannerDto.showOnHomePage,
                            bannerDto.position,
                            bannerDto.streamStartDateTime,
                            bannerDto.streamStartTimeZoneId,
                            bannerDto.eventStartDateTime,
                            bannerDto.eventStartTimeZoneId,
                            bannerDto.bannerStartDateTime,
                            bannerDto.bannerStartTimeZoneId,
                            bannerDto.bannerEndDateTime,
                            bannerDto.bannerEndTimeZoneId,
                            bannerDto.itemUri,
                            bannerDto.hlsStreamUrl,
                            bannerDto.dashStreamUrl,
                            bannerDto.alternativeWatchUrl,
                            bannerDto.button1Uri,
                            bannerDto.button1Url,
                            bannerDto.button2Uri,
                            bannerDto.button2Url,
                            bannerDto.colorTheme,
                            ImageAssetId(bannerDto.squareImageAssetId),
                            ImageAssetId(bannerDto.landscapeImageAssetId),
                            bannerDto.androidPackageName,
                            bannerDto.androidLink,
                        )
                        // The banner row is inserted before its text, button and collection rows,
                        // and those rows reuse bannerEntity.id as their key.
                        bannerDatabase.bannerDao().insert(bannerEntity)

                        // Each language entry yields one text row. For example, two languages that
                        // each have both buttons produce 2 text rows and 4 button rows for the
                        // banner.
                        bannerDto.languageMetaData.forEach { languageMetaData ->
                            val bannerTextEntity = BannerTextEntity(
                                bannerEntity.id,
                                LocaleIso3(languageMetaData.lang),
                                languageMetaData.supertitleText,
                                languageMetaData.titleText,
                                languageMetaData.subtitleText,
                            )
                            bannerDatabase.bannerTextDao().insert(bannerTextEntity)

                            // Buttons are keyed by banner id, language and the fixed number 1 or
                            // 2; a language without this button gets no button row.
                            languageMetaData.button1?.let { button1 ->
                                bannerDatabase.bannerButtonDao().insert(
                                    BannerButtonEntity(
                                        bannerEntity.id,
                                        bannerTextEntity.lang,
                                        1,
                                        button1.buttonText,
                                        button1.shareText,
                                        button1.shareUrl,
                                        button1.uri,
                                        button1.url,
                                        button1.youTubeId,
                                    )
                                )
                            }

                            // Same as button 1 but stored under number 2, so the two buttons of
                            // one language stay distinct.
                            languageMetaData.button2?.let { button2 ->
                                bannerDatabase.bannerButtonDao().insert(
                                    BannerButtonEntity(
                                        bannerEntity.id,
                                        bannerTextEntity.lang,
                                        2,
                                        button2.buttonText,
                                        button2.shareText,
                                        button2.shareUrl,
                                        button2.uri,
                                        button2.url,
                                        button2.youTubeId,
                                    )
                                )
                            }
                        }

                        // Each collection URI becomes its own row linking the banner to that
                        // collection; an empty list adds none.
                        bannerDto.bannerCollectionUri.forEach { collectionUri ->
                            bannerDatabase.bannerCollectionDao().insert(BannerCollectionEntity(bannerEntity.id, collectionUri))
                        }
                    }
                }
            }
        }
    }
}

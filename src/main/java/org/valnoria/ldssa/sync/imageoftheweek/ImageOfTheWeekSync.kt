package org.valnoria.ldssa.sync.imageoftheweek

import androidx.room.immediateTransaction
import androidx.room.useWriterConnection
import co.touchlab.kermit.Logger
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import org.valdaza.mobile.commons.network.CacheApiResponse
import org.valdaza.mobile.commons.network.NetworkUtil
import org.valdaza.mobile.commons.network.message
import org.valdaza.mobile.commons.util.LdsTimeUtil
import org.valnoria.ldssa.model.webservice.imageoftheweek.ImageOfTheWeekService
import org.valnoria.ldssa.shared.model.datastore.DevicePreferenceDataSource
import org.valnoria.ldssa.shared.model.db.imageoftheweek.ImageOfTheWeekDatabase
import org.valnoria.ldssa.shared.model.db.imageoftheweek.imageoftheweek.ImageOfTheWeekEntity

/**
 * Bundles the database, web service, preferences, network and time helpers, app scope and IO
 * dispatcher; all are public vals.
 */
class ImageOfTheWeekSync(
    val imageOfTheWeekDatabase: ImageOfTheWeekDatabase,
    val imageOfTheWeekService: ImageOfTheWeekService,
    val devicePreferenceDataSource: DevicePreferenceDataSource,
    val networkUtil: NetworkUtil,
    val timeUtil: LdsTimeUtil,
    val appScope: CoroutineScope,
    val ioDispatcher: CoroutineDispatcher,
) {
    /**
     * Fetches the list of images of the week and, when it changed since the stored ETag, replaces
     * the stored images with it in one transaction. Without a network connection, or when the
     * fetch fails, the stored images stay as they are.
     */
    suspend fun sync() {
        val startMillis = System.currentTimeMillis()
        if (!networkUtil.isConnected()) {
            Logger.w { "Network connection not available." }
            return
        }

        val eTag = devicePreferenceDataSource.imageOfTheWeekListETagPref.flow.first()
        when (val response = imageOfTheWeekService.getImagesOfTheWeek(eTag)) {
            is CacheApiResponse.Success -> {
                response.body?.let { images ->
                    imageOfTheWeekDatabase.useWriterConnection { transactor ->
                        transactor.immediateTransaction {
                            val dao = imageOfTheWeekDatabase.imageOfTheWeekDao()
                            dao.deleteAll()
                            images.forEach { image ->
                                dao.insert(
                                    ImageOfTheWeekEntity(
                                        title = image.title,
                                        artist = image.artist,
                                        imageAssetId = image.imageAssetId,
                                        startDate = image.startDate,
                                        endDate = image.endDate,
                                        uri = image.uri,
                                    )
                                )
                            }
                        }
                    }
                }
                // Stored after the write, so a failed write fetches the list again next time.
                response.etag?.let { devicePreferenceDataSource.imageOfTheWeekListETagPref.setValue(it) }
            }
            is CacheApiResponse.Failure -> Logger.e { "Failed to fetch images of the week: ${response.message()}" }
        }

        timeUtil.logTimeElapsedFromNow(startMillis, "ImageOfTheWeekSync", "Image of the Week Sync Finished")
    }
}

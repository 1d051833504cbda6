/*
 * Keeps the locally stored patriarchal blessings and their status in step with the web service.
 * sync() first requests the blessing list with a saved ETag. updateBlessings then writes only the
 * entries whose version differs from the stored one, and the new ETag is saved after those writes.
 * Only if no blessing is stored afterwards does sync() request the status in the same ETag-guarded
 * way. processBlessing turns one list entry into a stored row, downloading the PDF or fetching the
 * text first.
 */
package org.valnoria.ldssa.sync.patriarchalblessing

import co.touchlab.kermit.Logger

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

import org.valdaza.mobile.commons.network.ApiResponse
import org.valdaza.mobile.commons.network.CacheApiResponse
import org.valdaza.mobile.commons.network.message
import org.valdaza.mobile.commons.util.LdsTimeUtil
import org.valnoria.ldssa.model.repository.PatriarchalBlessingRepository
import org.valnoria.ldssa.model.webservice.patriarchalblessing.PatriarchalBlessingService
import org.valnoria.ldssa.model.webservice.patriarchalblessing.dto.PatriarchalBlessingDto
import org.valnoria.ldssa.model.webservice.patriarchalblessing.dto.PatriarchalBlessingDtoType
import org.valnoria.ldssa.model.webservice.patriarchalblessing.dto.toDomain
import org.valnoria.ldssa.shared.model.datastore.DevicePreferenceDataSource
import org.valnoria.ldssa.shared.model.db.userdata.UserDataDatabase
import org.valnoria.ldssa.shared.model.db.userdata.patriarchalblessing.PatriarchalBlessingEntity
import org.valnoria.ldssa.shared.model.domain.type.patriarchalblessing.PatriarchalBlessingType
import org.valnoria.ldssa.shared.model.repository.DevSettingsRepository
import org.valnoria.ldssa.util.PatriarchalBlessingUtil

/**
 * Holds no mutable state of its own: ETags live in the device preferences and blessings in the
 * user data database, so each sync() call starts from what those stores currently hold.
 */
class PatriarchalBlessingSync(
    private val patriarchalBlessingService: PatriarchalBlessingService,
    private val userDataDatabase: UserDataDatabase,
    private val patriarchalBlessingUtil: PatriarchalBlessingUtil,
    private val timeUtil: LdsTimeUtil,
    private val devicePreferenceDataSource: DevicePreferenceDataSource,
    private val patriarchalBlessingRepository: PatriarchalBlessingRepository,
    private val devSettingsRepository: DevSettingsRepository,
    private val appScope: CoroutineScope,
    private val ioDispatcher: CoroutineDispatcher,
) {
    /**
     * The list step must finish before the status step, because whether the status is requested at
     * all depends on what the list step stored.
     */
    suspend fun sync(): Boolean = withContext(ioDispatcher) {
        val startTimeMillis = System.currentTimeMillis()

        if (patriarchalBlessingUtil.canCallServices()) {
            // When the dev testing flag is on, both requests go out with a null ETag and any saved
            // ETag is ignored.
            val forceRefresh = devSettingsRepository.enablePatriarchalBlessingTestingFlow.first()
            val firstList = if (forceRefresh) {
                null
            } else {
                devicePreferenceDataSource.patriarchalBlessingListETagPref.flow.firstOrNull()
            }
            val response = patriarchalBlessingService.getBlessingsList(firstList)
            when (response) {
                is CacheApiResponse.Success -> {
                    val result = response.data
                    updateBlessings(result)
                    // The ETag is saved only after updateBlessings returns, so if a write throws,
                    // the old ETag stays and the next sync asks for the list again.
                    response.etag?.let {
                        devicePreferenceDataSource.patriarchalBlessingListETagPref.setValue(it)
                    }
                }

                is CacheApiResponse.Failure -> {
                    // A failed list request only logs; sync still goes on to the existence check
                    // and can still return true.
                    Logger.e { "Failed to fetch Patriarchal Blessing (${response.message()}" }
                }
            }

            // For example, if the list just stored one blessing, this returns true and no status
            // request is made.
            if (patriarchalBlessingRepository.patriarchalBlessingExists()) {
                Logger.w { "Patriarchal Blessing Status Sync skipped... blessing already exists" }
                timeUtil.logTimeElapsedFromNow(startTimeMillis, tag = "PatriarchalBlessingSync", message = "Patriarchal Blessing Sync Finished")
                return@withContext true
            }

            val secondETag = if (forceRefresh) {
                null
            } else {
                devicePreferenceDataSource.patriarchalBlessingStatusETagPref.flow.firstOrNull()
            }
            val responseStatus = patriarchalBlessingService.getPatriarchalBlessingStatus(secondETag)
            when (responseStatus) {
                is CacheApiResponse.Success -> {
                    // A null body yields no status and leaves the repository untouched, but a
                    // returned ETag is still saved.
                    val status = responseStatus.data?.toDomain()
                    if (status != null) {
                        patriarchalBlessingRepository.updatePatriarchalBlessingStatus(status)
                    }
                    // Saved after the status update so the ETag matches what was stored.
                    responseStatus.etag?.let {
                        devicePreferenceDataSource.patriarchalBlessingStatusETagPref.setValue(it)
                    }
                }

                is CacheApiResponse.Failure -> {
                    Logger.e { "Failed to fetch Patriarchal Blessing Status (${responseStatus.message()})" }
                }
            }

        } else {
            Logger.w { "Patriarchal Blessing Sync skipped... cannot call services because user is either not signed in OR no internet connection" }
            // This is the only path that returns false. The other paths log the timing and return
            // true.
            return@withContext false
        }

        timeUtil.logTimeElapsedFromNow(startTimeMillis, tag = "PatriarchalBlessingSync", message = "Patriarchal Blessing Sync Finished")
        true
    }

    /**
     * Performs a partial update, where only those blessings that have changed versions are updated
     */
    private suspend fun updateBlessings(patriarchalBlessingList: List<PatriarchalBlessingDto>?) {
        // sync() waits for these writes, so the list's ETag is saved and the existence check runs
        // only after they land.
        coroutineScope {
            // A null list leaves storage alone, while an empty list below wipes every stored
            // blessing, so the two cases must stay distinct.
            if (patriarchalBlessingList == null) return@coroutineScope
            if (patriarchalBlessingList.isEmpty()) {
                patriarchalBlessingUtil.deleteAll()
                return@coroutineScope
            }
            // Entries are handled one at a time in list order, each waiting for its download or
            // text request.
            patriarchalBlessingList.forEach { patriarchalBlessingDto ->
                val currentVersion = userDataDatabase.patriarchalBlessingDao().patriarchalBlessingVersion(patriarchalBlessingDto.blessingId)
                // For example, stored version 3 and list version 3 skips the entry, while list
                // version 4 or no stored row sends it to processBlessing; stored blessings missing
                // from a non-empty list are not removed here.
                if (currentVersion == null || currentVersion != patriarchalBlessingDto.version) {
                    processBlessing(patriarchalBlessingDto)
                }
            }
        }
    }

    private suspend fun processBlessing(patriarchalBlessingDto: PatriarchalBlessingDto) {
        val patriarchalBlessingId = patriarchalBlessingDto.blessingId

        // The when is exhaustive over the DTO enum, so a new DTO type must be mapped here before
        // this compiles.
        val patriarchalBlessingType = when (patriarchalBlessingDto.blessingType) {
            PatriarchalBlessingDtoType.PDF -> PatriarchalBlessingType.PDF
            PatriarchalBlessingDtoType.TEXT -> PatriarchalBlessingType.TEXT
            PatriarchalBlessingDtoType.UNKNOWN -> PatriarchalBlessingType.UNKNOWN
        }
        // An unknown type writes no row, so the next sync finds no stored version for this id and
        // tries it again.
        if (patriarchalBlessingType == PatriarchalBlessingType.UNKNOWN) {
            Logger.e { "Unknown Patriarchal Blessing Type for id: ${patriarchalBlessingId.value}" }
            return
        }

        if (patriarchalBlessingType == PatriarchalBlessingType.PDF) {
            // The PDF is downloaded before the row is inserted, so the row only appears after
            // downloadPdf returns; the row keeps the list's own blessingText.
            patriarchalBlessingUtil.downloadPdf(patriarchalBlessingId)
            userDataDatabase.patriarchalBlessingDao().insert(
                PatriarchalBlessingEntity(
                    patriarchalBlessingDto.blessingId,
                    patriarchalBlessingType,
                    patriarchalBlessingDto.blessingDate,
                    patriarchalBlessingDto.blessingAlternativeDate,
                    patriarchalBlessingDto.patriarchName,
                    patriarchalBlessingDto.blessingText,
                    patriarchalBlessingDto.version,
                )
            )

        } else {
            // Text blessings need a separate request per id, because the stored text comes from
            // this response rather than from the list entry.
            val response = patriarchalBlessingService.getBlessingText(patriarchalBlessingId)
            val patriarchalBlessingText = when (response) {
                is ApiResponse.Success -> {
                    response.data.blessingText
                }

                else -> {
                    // Any non-success response is logged, and the row below is still inserted with
                    // null text and the list's version.
                    Logger.e { "Failed to get blessing text for patriarchalBlessingId: ${patriarchalBlessingId.value}" }
                    null
                }
            }
            userDataDatabase.patriarchalBlessingDao().insert(
                PatriarchalBlessingEntity(
                    patriarchalBlessingDto.blessingId,
                    patriarchalBlessingType,
                    patriarchalBlessingDto.blessingDate,
                    patriarchalBlessingDto.blessingAlternativeDate,
                    patriarchalBlessingDto.patriarchName,
                    patriarchalBlessingText,
                    patriarchalBlessingDto.version,
                )
            )
        }
    }
}

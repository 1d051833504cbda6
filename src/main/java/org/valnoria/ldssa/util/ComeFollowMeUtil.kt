/*
 * Resolves a URI in a locale to a catalog item and bundles that item's image renditions and image
 * asset id into a ComeFollowMeInfo, giving null when no item matches. It also reads and writes a
 * device preference holding the linked StudyPlanId: a read suspends for the preference flow's
 * first value, while a write is launched on the injected app scope and returns at once, so a read
 * made right after it may still see the earlier value.
 */
package org.valnoria.ldssa.util

import co.touchlab.kermit.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.valnoria.ldssa.model.remoteconfig.RemoteConfig
import org.valnoria.ldssa.shared.model.datastore.DevicePreferenceDataSource
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.StudyPlanId
import org.valnoria.ldssa.shared.model.repository.CatalogRepository
import java.net.URI

class ComeFollowMeUtil(
    private val catalogRepository: CatalogRepository,
    val remoteConfig: RemoteConfig,
    private val devicePreferenceDataSource: DevicePreferenceDataSource,
    private val uriUtil: UriUtil,
    private val appScope: CoroutineScope,
) {

    suspend fun getCurrentCfmInfoFromRemoteConfig(local: LocaleIso3, uri: String): ComeFollowMeInfo? {
        val itemId = uriUtil.findItemIdByUri(local, URI(uri), true)
            ?: run {
                Logger.w { "Cannot find itemId for uri: $uri local: ${local.value}" }
                // This return exits getCurrentCfmInfoFromRemoteConfig itself, not only the run
                // block, so no catalog lookups happen for an unmatched URI.
                return null
            }
        val imageRenditions = catalogRepository.getImageRenditionsByItemId(local, itemId)
        val imageAssetId = catalogRepository.getImageAssetIdByItemId(local, itemId)

        return ComeFollowMeInfo(itemId, imageRenditions, imageAssetId)
    }

    suspend fun getCurrentLinkedStudyPlanId(): StudyPlanId? =
        devicePreferenceDataSource.currentComeFollowMeCardLinkedStudyPlanIdPref.flow.first()

    fun setCurrentLinkedStudyPlanIdAsync(studyPlanId: StudyPlanId?) {
        // Fire-and-forget, because callers need not suspend, and the write outlives any caller
        // scope.
        appScope.launch {
            devicePreferenceDataSource.currentComeFollowMeCardLinkedStudyPlanIdPref.setValue(studyPlanId)
        }
    }
}

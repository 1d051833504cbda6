/*
 * Attaches a music selection, located by its content URI, to a unit program's sacrament meeting
 * entry for a given Sunday. onCreateMusicSelection resolves the URI to item and subitem ids and
 * reads the music number from content. When no existing music number is supplied, it gathers
 * title, catalog title, shareable URL and image data and saves a new subitem. Otherwise it hands
 * off to updateSacramentMeetingMusicSelection. Whenever a required input or lookup is missing,
 * both methods return without calling any callback.
 */
package org.valnoria.ldssa.ux.unitprogram.sacramentmeetingmusicselection

import android.app.Application
import java.time.LocalDate
import org.valnoria.ldssa.model.domain.inlinevalue.LocaleIso3
import org.valnoria.ldssa.model.domain.type.unitprogram.UnitProgramSubitemSubType
import org.valnoria.ldssa.model.remoteconfig.RemoteConfig
import org.valnoria.ldssa.model.repository.CatalogRepository
import org.valnoria.ldssa.model.repository.ContentRepository
import org.valnoria.ldssa.model.repository.DownloadCatalogRepository
import org.valnoria.ldssa.model.repository.UnitProgramRepository
import org.valnoria.ldssa.sync.unitprogram.UnitProgramUtil
import org.valnoria.ldssa.util.UriUtil
import org.valnoria.ldssa.ux.content.item.web.ItemSubitemData

class GetSacramentMeetingMusicAdminUseCase(
    val application: Application,
    private val catalogRepository: CatalogRepository,
    private val contentRepository: ContentRepository,
    internal val unitProgramRepository: UnitProgramRepository,
    private val downloadCatalogRepository: DownloadCatalogRepository,
    private val uriUtil: UriUtil,
    private val unitProgramUtil: UnitProgramUtil,
    private val remoteConfig: RemoteConfig,
) {

    /**
     * Returns silently if the URI does not resolve to an item and subitem, or if the subitem has
     * no title.
     */
    internal suspend fun onCreateMusicSelection(
        libraryId: String,
        uri: String?,
        unitProgramId: String?,
        sundayDate: LocalDate?,
        subType: UnitProgramSubitemSubType?,
        musicNumber: String?,
        onSuccess: (String?) -> Unit,
        onError: (String?) -> Unit,
        onRetry: (String?) -> Unit,
    ) {
        // musicNumber is not checked here, because its null or empty value is what selects the
        // insert path below.
        if (uri == null || sundayDate == null || subType == null || unitProgramId == null) return

        val data = uriUtil.findItemIdSubitemIdByUri(libraryId, uri) ?: return
        var musicNumberLocal = musicNumber

        val newMusicNumberAndUri = contentRepository.getTitleAndNumber(data.itemId, data.subitemId)
        // Can be null when content has no title and number for the subitem, and is then stored as
        // null.
        val newMusicNumber = newMusicNumberAndUri?.number

        // Null and "" both insert a new entry, while a value such as "12" updates the existing
        // entry matched by "12".
        if (musicNumberLocal.isNullOrEmpty()) {
            // Inserting new SM Music
            val newMusicTitle = contentRepository.getSubitemTitle(data.itemId, data.subitemId) ?: return

            val newCatalogTitle = catalogRepository.getLibraryItemTitle(libraryId, data.itemId)

            // The shareable URL is built from the original URI, not from the resolved ids.
            val newMusicUri = uriUtil.createShareableUrl(libraryId, uri)
            val newMusicImageRenditions = catalogRepository.getImageRenditionsByItemId(libraryId, data.itemId)
            val newImageAssetId = catalogRepository.getImageAssetIdByItemId(libraryId, data.itemId)?.value

            unitProgramRepository.saveSacramentMeetingMusicAsUnitProgramSubitem(
                unitProgramId,
                sundayDate,
                subType,
                newMusicTitle,
                newCatalogTitle,
                newMusicNumber,
                newMusicUri,
                newMusicImageRenditions,
                newImageAssetId,
            )

            // All three callbacks run with null, in this order, only after the save call returns.
            onSuccess(null)
            onError(null)
            onRetry(null)
        } else {
            // Updating existing SM Music
            updateSacramentMeetingMusicSelection(
                data,
                newMusicNumber,
                uri,
                musicNumberLocal,
                onSuccess,
                onError,
                onRetry,
            )
        }
    }

    /**
     * Only title, number and URI are passed to the update, so the catalog title and image data are
     * not refreshed on this path.
     */
    suspend fun updateSacramentMeetingMusicSelection(
        data: ItemSubitemData,
        newMusicNumber: String?,
        newMusicUri: String,
        musicNumber: String?,
        onSuccess: (String?) -> Unit,
        onError: (String?) -> Unit,
        onRetry: (String?) -> Unit,
    ) {
        // Only null stops here, so an empty string still reaches the repository update.
        if (musicNumber == null) return

        val newMusicTitle = contentRepository.getSubitemTitle(data.itemId, data.subitemId) ?: return

        unitProgramRepository.updateExistingSacramentMeetingMusicUnitProgramSubitem(
            musicNumber,
            newMusicTitle,
            newMusicNumber,
            newMusicUri,
        )

        onSuccess(null)
        onError(null)
        onRetry(null)
    }

    companion object {
        /**
         * Maps three-letter locale codes to integer values.
         */
        private val HYMNS_SACRAMENT_SECTION = mapOf(
            LocaleIso3("ara") to 2,
            LocaleIso3("dan") to 5,
            LocaleIso3("kat") to 3,
            LocaleIso3("tha") to 0,
        )
    }
}

package org.valnoria.ldssa.ux.unitprogram.sacramentmeetingmusicselection

import android.app.Application
import dagger.hilt.android.scopes.ViewModelScoped
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.datetime.LocalDate
import org.valnoria.ldssa.model.remoteconfig.RemoteConfig
import org.valnoria.ldssa.model.repository.UnitProgramRepository
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.UnitNumber
import org.valnoria.ldssa.shared.model.domain.UnitProgramSubitemId
import org.valnoria.ldssa.shared.model.domain.type.unitprogram.UnitProgramSubitemSubType
import org.valnoria.ldssa.shared.model.repository.CatalogRepository
import org.valnoria.ldssa.shared.model.repository.DownloadCatalogRepository
import org.valnoria.ldssa.sync.unitprogram.UnitProgramUtil
import org.valnoria.ldssa.util.UriUtil
import org.valnoria.ldssa.ux.content.item.web.ItemSubitemData

/**
 * Scoped to the ViewModel, so one instance is shared by all its callers.
 */
@ViewModelScoped
class GetSacramentMeetingMusicAdminUiStateUseCase @Inject constructor(
    private val application: Application,
    private val catalogRepository: CatalogRepository,
    internal val unitProgramRepository: UnitProgramRepository,
    private val downloadCatalogRepository: DownloadCatalogRepository,
    private val uriUtil: UriUtil,
    private val unitProgramUtil: UnitProgramUtil,
    private val remoteConfig: RemoteConfig,
) {

    companion object {
        // Sacrament hymns section by language
        private val HYMNS_SACRAMENT_SECTION = mapOf(
            LocaleIso3("ara") to 2,
            LocaleIso3("dan") to 5,
            LocaleIso3("kat") to 3,
            LocaleIso3("tha") to 0,
        )
    }

    @Suppress("UnusedParameter")
    operator fun invoke(
        coroutineScope: CoroutineScope,
        callbackOpenShare: (noteText: String?) -> Unit,
        iso3Language: LocaleIso3,
        refreshTriesInput: Int,
    ): SacramentMeetingMusicSelectionsAdminUiState {
        val iso3 = iso3Language
        var musicPrefixStringResource: Int? = null

        var musicSelectionsFlow = MutableStateFlow(emptyList<MusicSelectionUiState>())

        val alertStateFlow = MutableStateFlow<AlertUiState?>(null)
        val libraryItemTitleMapFlow = catalogRepository.libraryItemTitleMapFlow(iso3)

        val musicSubitemPrefixFlow = musicPrefixStringResIdFlow(iso3Language, musicPrefixStringResource)

        // Each emitted prefix starts a new subitem query in coroutineScope. Both collections end
        // only when that scope is cancelled.
        musicSubitemPrefixFlow.onEach { musicSubitemPrefix ->
            unitProgramRepository.getUnitProgramSubitemFlowByTitlePrefixAndSubtype(
                musicSubitemPrefix,
                UnitProgramSubitemSubType.MUSIC_SELECTION,
            ).onEach { musicSelections ->
                musicSelectionsFlow.value = musicSelections
                    .groupBy { musicSelection -> musicSelection.localDate }
                    .values
                    .mapNotNull { musicSelectionsForDate ->
                        val musicSelection = musicSelectionsForDate.firstOrNull {
                            // A Specific entry for a date wins over a Generic one. Dates with
                            // neither type are dropped by mapNotNull. Matching uses enum ordinals,
                            // so reordering SacramentMeetingMusicSelectionType changes which
                            // stored rows match.
                            it.type == SacramentMeetingMusicSelectionType.Specific.ordinal
                        } ?: musicSelectionsForDate.firstOrNull {
                            it.type == SacramentMeetingMusicSelectionType.Generic.ordinal
                        }

                        // The title map flow is passed through as a flow, so titles can update
                        // after the selection list is built.
                        musicSelection?.toMusicSelectionUiState(libraryItemTitleMapFlow)
                    }
                    .sortedBy { it.date }
            }.launchIn(coroutineScope)
        }.launchIn(coroutineScope)

        var callbackOpenMusicEditor: ((
            LocalDate?,
            UnitProgramSubitemId?,
            UnitProgramSubitemSubType?,
            String?
        ) -> Unit)? = null

        return SacramentMeetingMusicSelectionsAdminUiState(
            musicSelections = musicSelectionsFlow.asStateFlow(),
            onOpenMusicEditor = { targetDate, targetUnitProgramSubitemId, targetUnitProgramSubitemSubtype, _ ->
                coroutineScope.launch {
                    callbackOpenMusicEditor?.invoke(
                        targetDate,
                        targetUnitProgramSubitemId,
                        targetUnitProgramSubitemSubtype,
                        null,
                    )
                }
            },
            alert = alertStateFlow.asStateFlow(),
        )
    }

    @Suppress("LongParameterList")
    internal suspend fun onCreateMusicSelection(
        iso3Language: LocaleIso3,
        enteredUri: String?,
        unitNumber: UnitNumber?,
        selectedDate: LocalDate?,
        unitProgramSubitemSubtype: UnitProgramSubitemSubType?,
        unitProgramSubitemId: UnitProgramSubitemId?,
        hideDialog: (Nothing?) -> Unit,
        showCreateDialog: (Nothing?) -> Unit,
        callbackShowCreateDialog: (Nothing?) -> Unit,
    ) {
        if (enteredUri == null) return
        // A missing date, subtype or unit number returns silently without saving.
        if (selectedDate == null || unitProgramSubitemSubtype == null || unitNumber == null) return

        // A URI that does not resolve to an item and subitem saves nothing and fires no dialog
        // callbacks.
        val musicSelectedParsed = uriUtil.findItemIdSubitemIdByUri(iso3Language, enteredUri) ?: return

        // This is null when the language has no metadata DAO or the URI has no media time. Null is
        // stored as the subtitle.
        val totalTime = catalogRepository.subitemMetadataDao(iso3Language)?.findMediaTotalTimeByUri(enteredUri)

        // A null or empty id means a new selection is created. Any other id updates the existing
        // subitem.
        if (!unitProgramSubitemId?.value.isNullOrEmpty()) {
            updateSacramentMeetingMusicSelection(iso3Language, musicSelectedParsed, totalTime, enteredUri, unitProgramSubitemId, hideDialog, showCreateDialog, callbackShowCreateDialog)
        } else {
            unitProgramRepository.addNewLessonSubitem(
                unitNumber = unitNumber,
                date = selectedDate,
                unitProgramSubitemSubtype = unitProgramSubitemSubtype,
                title = catalogRepository.getSubitemTitleBySubitemId(iso3Language, musicSelectedParsed.subitemId) ?: "",
                subtitle = totalTime,
                itemTitle = catalogRepository.getLibraryItemTitle(iso3Language, musicSelectedParsed.itemId),
                shareableUrl = uriUtil.createShareableUrl(iso3Language, enteredUri),
                imageRenditions = catalogRepository.getImageRenditionsByItemId(iso3Language, musicSelectedParsed.itemId),
                imageAssetId = catalogRepository.getImageAssetIdByItemId(iso3Language, musicSelectedParsed.itemId),
            )
            // The dialog callbacks run only after the suspend repository write returns, in this
            // order: hide, then show, then notify.
            hideDialog.invoke(null)
            showCreateDialog.invoke(null)
            callbackShowCreateDialog.invoke(null)
        }
    }

    @Suppress("LongParameterList")
    private suspend fun updateSacramentMeetingMusicSelection(
        iso3Language: LocaleIso3,
        musicSelectedParsed: ItemSubitemData,
        totalTime: String?,
        enteredUri: String?,
        unitProgramSubitemId: UnitProgramSubitemId?,
        hideDialog: (Nothing?) -> Unit,
        showCreateDialog: (Nothing?) -> Unit,
        callbackShowCreateDialog: (Nothing?) -> Unit,
    ) {
        // Without an id there is no row to update, so neither the repository nor the callbacks are
        // touched.
        if (unitProgramSubitemId == null) return

        unitProgramRepository.updateExistingLessonUnitProgramSubitem(
            unitProgramSubitemId = unitProgramSubitemId,
            title = catalogRepository.getSubitemTitleBySubitemId(iso3Language, musicSelectedParsed.subitemId) ?: "",
            subtitle = totalTime,
            uri = enteredUri,
        )
        hideDialog.invoke(null)
        showCreateDialog.invoke(null)
        callbackShowCreateDialog.invoke(null)
    }
}

package org.valnoria.ldssa.ux.unitprogram.sacramentmeetingmusicselection

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import kotlinx.datetime.LocalDate
import org.valnoria.ldssa.shared.model.domain.type.unitprogram.UnitProgramSubitemSubType
import org.valnoria.mobile.navigation.NavRoute
import org.valnoria.mobile.navigation.ViewModelNav
import org.valnoria.mobile.navigation.ViewModelNavImpl
import org.valnoria.ldssa.ext.requireLocale
import org.valnoria.ldssa.ext.requireUnitNumber

class SacramentMeetingMusicAdminViewModel(getSacramentMeetingMusicAdminUiStateUseCase: GetSacramentMeetingMusicAdminUiStateUseCase, savedStateHandle: SavedStateHandle) : ViewModel(), ViewModelNav by ViewModelNavImpl() {

    val uiState: SacramentMeetingMusicAdminUiState

    init {
        val locale = savedStateHandle.requireLocale("locale")
        val unitNumber = savedStateHandle.requireUnitNumber()
        val dialogUiStateFlow = MutableStateFlow(null)
        val navigateTo: (NavRoute) -> Unit = { route -> navigate(route) }
        val filter = MutableStateFlow("")
        val showHiddenSelections = MutableStateFlow(false)
        val unitProgramRepository = getSacramentMeetingMusicAdminUiStateUseCase.unitProgramRepository

        val unitInfoFlow = unitProgramRepository.getUnitInfoByUnitNumberFlow(unitNumber).stateInDefault(viewModelScope, null)

        val hasHymnsWritePermissionsFlow = unitProgramRepository.hasHymnsWritePermissionsFlow(unitNumber).stateInDefault(viewModelScope, false)

        // Waits 300 ms after the last filter change before querying. flatMapLatest drops the query
        // for an older filter.
        val sacramentMeetingMusicItemHeadersFlow = filter
            .debounce(300)
            .flatMapLatest {
                getSacramentMeetingMusicAdminUiStateUseCase.sacramentMeetingMusicRepository.getSacramentMeetingMusicItemHeadersFlow(
                    unitNumber = unitNumber,
                    filter = it,
                )
            }

        val unitProgramChangeMsFlow = unitProgramRepository.getUnitProgramChangeMsFlow(unitNumber)

        // unitProgramChangeMsFlow is combined only so that every program change rebuilds the
        // items. Its value is ignored.
        val items = combine(
            sacramentMeetingMusicItemHeadersFlow,
            unitInfoFlow.flatMapLatest { unitInfo -> flowOf(unitInfo?.displayHeaderSelections != false) },
            filter,
            unitProgramChangeMsFlow,
        ) { sacramentMeetingMusicItems, displayHeaderSelections, filterText, _ ->
            getSacramentMeetingMusicAdminUiStateUseCase.getSacramentMeetingMusicItems(sacramentMeetingMusicItems, displayHeaderSelections, filterText)
        }.stateInDefault(viewModelScope, null)

        // Slot that the music selection screen was opened for
        var selectedSubitemSubType: UnitProgramSubitemSubType? = null
        // These variables are captured by the callbacks below. The save callback reads whatever
        // the last select or update callback stored.
        var selectedStartDate: LocalDate? = null
        var selectedSubitemId: String? = null

        uiState = SacramentMeetingMusicAdminUiState(
            dialogUiStateFlow,
            showHiddenSelections,
            filter,
            hasHymnsWritePermissionsFlow,
            items,
            unitInfoFlow,
            { startDate, subitemSubType ->
                selectedStartDate = startDate
                selectedSubitemSubType = subitemSubType
                // A new selection opens the screen with no basePath. An update passes the existing
                // subitem's uri as basePath.
                navigateTo(MusicSelectionAdminRoute.createRoute(locale = locale, basePath = null))
            },
            { startDate, id, type, basePath ->
                selectedStartDate = startDate
                selectedSubitemId = id
                selectedSubitemSubType = type
                navigateTo(MusicSelectionAdminRoute.createRoute(locale = locale, basePath = basePath))
            },
            { startDate, id, type ->
                viewModelScope.launch {
                    getSacramentMeetingMusicAdminUiStateUseCase.unitProgramRemoteSyncer.deleteHymnSelection(
                        unitNumber = unitNumber,
                        startDate = startDate,
                        id = id,
                        subitemSubType = type,
                    )
                }
            },
            { uri ->
                val startDate = selectedStartDate
                val subitemSubType = selectedSubitemSubType
                // Nothing is saved until a select or update callback has run, because both the
                // date and the slot type must be set.
                if (startDate != null && subitemSubType != null) {
                    viewModelScope.launch {
                        getSacramentMeetingMusicAdminUiStateUseCase.unitProgramRemoteSyncer.saveHymnSelection(
                            unitNumber = unitNumber,
                            startDate = startDate,
                            subitemId = selectedSubitemId,
                            subitemSubType = subitemSubType,
                            uri = uri,
                        )
                    }
                }
            },
            {
                showHiddenSelections.value = !showHiddenSelections.value
            },
            {
                filter.value = ""
            },
        )
    }
}

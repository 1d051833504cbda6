/*
 * Builds the state for the music admin screen from route arguments and repository flows. Filter
 * text drives a debounced repository query, whose results are combined with unit info, the raw
 * filter and a change signal into the item list. The select and update callbacks store the target
 * date, slot and subitem in shared locals, and the create callback hands these to the use case, so
 * one of them must run first.
 */
package org.valnoria.ldssa.ux.unitprogram.sacramentmeetingmusicselection

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.launch
import kotlinx.datetime.DayOfWeek
import kotlinx.datetime.LocalDate
import org.valnoria.ldssa.shared.model.domain.UnitProgramSubitemId
import org.valnoria.ldssa.shared.model.domain.type.unitprogram.UnitProgramSubitemSubType
import org.valnoria.ldssa.shared.model.domain.unitprogram.SelectedUnitProgramSubitem
import org.valnoria.mobile.ext.stateInDefault
import org.valnoria.mobile.navigation.NavRoute
import org.valnoria.mobile.navigation.ViewModelNav
import org.valnoria.mobile.navigation.ViewModelNavImpl
import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState
import org.valnoria.ldssa.ext.requireLocale
import org.valnoria.ldssa.ext.requireUnitNumber

class SacramentMeetingMusicAdminViewModel(getSacramentMeetingMusicAdminUiStateUseCase: GetSacramentMeetingMusicAdminUiStateUseCase, savedStateHandle: SavedStateHandle) : ViewModel(), ViewModelNav by ViewModelNavImpl() {

    val uiState: SacramentMeetingMusicAdminUiState

    init {
        // The key matches the {locale} placeholder declared by the route.
        val locale = savedStateHandle.requireLocale("locale")
        val unitNumber = savedStateHandle.requireUnitNumber()
        val dialogUiStateFlow = MutableStateFlow<DialogUiState<*>?>(null)
        // Wraps navigate from the ViewModelNavImpl delegate so the use case can navigate without
        // holding this view model.
        val navigateTo: (NavRoute) -> Unit = { route -> navigate(route) }
        val filter = MutableStateFlow("")
        // The list scrolls to the first meeting that is not past once it has loaded; the screen
        // clears this after that scroll.
        val initialScrollFlow = MutableStateFlow(true)
        val unitProgramRepository = getSacramentMeetingMusicAdminUiStateUseCase.unitProgramRepository

        // Null is passed as the default, and while the value is null the meeting day below falls
        // back to Sunday.
        val unitInfoFlow = unitProgramRepository.getUnitInfoByUnitNumberFlow(unitNumber).stateInDefault(viewModelScope, null)

        val hasHymnsWritePermissionsFlow = unitProgramRepository.hasHymnsWritePermissionsFlow(unitNumber).stateInDefault(viewModelScope, false)

        // debounce waits until 300 ms pass with no new text, and flatMapLatest cancels the
        // previous query when a new one starts, so only results for the latest text are emitted.
        @OptIn(FlowPreview::class, ExperimentalCoroutinesApi::class)
        val sacramentMeetingMusicFlow = filter
            .debounce(300)
            .flatMapLatest {
                unitProgramRepository.getAllSacramentMeetingMusicForUnitNumberFlow(
                    unitNumber = unitNumber,
                    filterText = it,
                )
            }

        // Its value is ignored in combine; each emission only forces the item list to be rebuilt.
        val unitProgramChangeMsFlow = unitProgramRepository.getUnitProgramChangeMsFlow(unitNumber)

        // combine emits once all four flows have a value and again on any change; the raw filter
        // reaches the use case at once while the query uses the debounced text.
        val items = combine(
            sacramentMeetingMusicFlow,
            unitInfoFlow,
            filter,
            unitProgramChangeMsFlow,
        ) { sacramentMeetingMusic, unitInfo, filterText, _ ->
            val selectedUnitProgramSubitems = sacramentMeetingMusic.map { music ->
                val subitem = music.unitProgramSubitem
                // Each result becomes a SelectedUnitProgramSubitem dated by the music date, and a
                // missing url becomes an empty string.
                SelectedUnitProgramSubitem(
                    id = subitem.id,
                    unitProgramItemId = subitem.unitProgramItemId,
                    subtype = subitem.subType,
                    title = subitem.title,
                    description = subitem.description,
                    number = subitem.number,
                    uri = subitem.url.orEmpty(),
                    imageRenditions = subitem.imageRenditions,
                    imageAssetId = subitem.imageAssetId,
                    startDate = music.date,
                )
            }
            // Meeting dates come from the unit's meeting weekday, Sunday when unit info is null,
            // plus the dates that already hold music.
            val meetingDates = getSacramentMeetingMusicAdminUiStateUseCase.getMeetingDates(
                unitInfo?.meetingDayOfWeek ?: DayOfWeek.SUNDAY,
                selectedUnitProgramSubitems.map { it.startDate },
            )
            getSacramentMeetingMusicAdminUiStateUseCase.sacramentMeetingMusicItems(selectedUnitProgramSubitems, meetingDates, filterText)
        }.stateInDefault(viewModelScope, null)

        // Slot that the music selection screen was opened for
        var selectedSubitemSubType: UnitProgramSubitemSubType? = null
        // These locals are captured by the callbacks below and shared by them for the life of the
        // view model.
        var selectedStartDate: LocalDate? = null
        var selectedSubitemId: UnitProgramSubitemId? = null

        uiState = SacramentMeetingMusicAdminUiState(
            dialogUiStateFlow,
            initialScrollFlow,
            filter,
            hasHymnsWritePermissionsFlow,
            items,
            unitInfoFlow,
            { startDate: LocalDate, subitemSubType: UnitProgramSubitemSubType ->
                selectedStartDate = startDate
                selectedSubitemSubType = subitemSubType
                // A new selection has no subitem to rewrite.
                selectedSubitemId = null
                getSacramentMeetingMusicAdminUiStateUseCase.navigateToMusicSourceSelectionPicker(locale, subitemSubType, navigateTo)
            },
            { startDate: LocalDate, id: UnitProgramSubitemId, type: UnitProgramSubitemSubType, _: String ->
                selectedStartDate = startDate
                selectedSubitemId = id
                selectedSubitemSubType = type
                // The uri argument is not used; only date, id and slot are stored before the
                // picker opens.
                getSacramentMeetingMusicAdminUiStateUseCase.navigateToMusicSourceSelectionPicker(locale, type, navigateTo)
            },
            { _: LocalDate, id: UnitProgramSubitemId, _: UnitProgramSubitemSubType ->
                viewModelScope.launch {
                    // Deletion uses only the subitem id. It runs in viewModelScope, so it is
                    // cancelled if the view model is cleared.
                    unitProgramRepository.removeUnitProgramSubitem(id)
                }
            },
            { musicLocale, uri ->
                viewModelScope.launch {
                    // The stored targets are read when the coroutine runs. The setters let the use
                    // case change the slot and date or clear the subitem id.
                    getSacramentMeetingMusicAdminUiStateUseCase.onCreateMusicSelection(
                        locale = musicLocale,
                        uri = uri,
                        unitNumber = unitNumber,
                        targetDate = selectedStartDate,
                        targetSubType = selectedSubitemSubType,
                        targetSubitemId = selectedSubitemId,
                        setSubType = { selectedSubitemSubType = it },
                        setSelectedDate = { selectedStartDate = it },
                        clearSelectedSubitemId = { selectedSubitemId = null },
                    )
                }
            },
            { initialScroll: Boolean ->
                initialScrollFlow.value = initialScroll
            },
            { filterText: String ->
                filter.value = filterText
            },
        )
    }
}

package org.valnoria.ldssa.ux.unitprogram.sacramentmeetinghymnsviewall

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import org.valnoria.ldssa.model.repository.UnitProgramRepository
import org.valnoria.ldssa.util.NavigationUtil
import org.valnoria.mobile.navigation.NavRoute
import org.valnoria.mobile.navigation.ViewModelNav
import org.valnoria.mobile.navigation.ViewModelNavImpl
import org.valnoria.ldssa.ext.requireLocale
import org.valnoria.ldssa.ext.requireUnitNumber

class SacramentMeetingHymnsViewAllViewModel constructor(
    private val application: Application,
    unitProgramRepository: UnitProgramRepository,
    private val navigationUtil: NavigationUtil,
    savedStateHandle: SavedStateHandle,
) : ViewModel(), ViewModelNav by ViewModelNavImpl() {

    val locale = savedStateHandle.requireLocale("locale")
    val unitNumber = savedStateHandle.requireUnitNumber()

    /**
     * The screen sets this through setInitialScroll.
     */
    private val initialScrollFlow = MutableStateFlow(false)
    private val unitInfoFlow = unitProgramRepository
        .getUnitInfoByUnitNumberFlow(unitNumber = unitNumber)
        .stateInDefault(viewModelScope, null)

    val uiState: SacramentMeetingHymnsViewAllUiState

    init {
        // Starts false, so editing stays off until permissions load.
        val hasEditPermissionsFlow = unitProgramRepository.hasHymnsWritePermissionsFlow(unitNumber).stateInDefault(viewModelScope, false)
        // The change value is ignored; it only makes the list emit again whenever the unit program
        // changes.
        val unitProgramFlow = combine(
            unitProgramRepository.getAllSacramentMeetingMusicForUnitNumberFlow(unitNumber, filterText = ""),
            unitProgramRepository.getUnitProgramChangeMsFlow(unitNumber),
        ) { items, _ -> items }.stateInDefault(viewModelScope, null)

        uiState = SacramentMeetingHymnsViewAllUiState(
            offlineFlow = MutableStateFlow(null),
            initialScrollFlow = initialScrollFlow,
            hasEditPermissionsFlow = hasEditPermissionsFlow,
            unitProgramFlow = unitProgramFlow,
            unitInfoFlow = unitInfoFlow,
            fullNameFlow = combine(
                unitProgramFlow,
                unitInfoFlow,
            ) { _, unitInfo ->
                unitInfo?.name.orEmpty()
            }.stateInDefault(viewModelScope, null),
            onNavigateToRoute = { uri: String -> viewModelScope.launch { navigate(NavRoute(uri)) } },
            onBack = { popBackStack() },
            setInitialScroll = { initialScroll: Boolean -> initialScrollFlow.value = initialScroll },
        )
    }
}

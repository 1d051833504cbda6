package org.valnoria.ldssa.ux.unitprogram.sacramentmeetinghymnsviewall

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.datetime.LocalDate
import org.valnoria.ldssa.shared.model.db.unitprogram.subitem.UnitProgramSubitemWithUnitProgramItem
import org.valnoria.ldssa.shared.model.db.unitprogram.unitinfo.UnitInfo
import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState

/**
 * State of the list of all sacrament meeting music of a unit: the music (null until loaded), also
 * grouped by meeting date, the unit and its display name, the edit permission and whether the list
 * still has to scroll to its starting position, with the navigation callbacks. The screen clears initialScrollFlow itself
 * once it has scrolled.
 */
data class SacramentMeetingHymnsViewAllUiState(
    val offlineFlow: StateFlow<Boolean?>,
    val initialScrollFlow: MutableStateFlow<Boolean>,
    val hasEditPermissionsFlow: StateFlow<Boolean>,
    val unitProgramFlow: StateFlow<List<UnitProgramSubitemWithUnitProgramItem>?>,
    val unitInfoFlow: StateFlow<UnitInfo?>,
    val fullNameFlow: StateFlow<String?>,
    val onNavigateToRoute: (String) -> Unit,
    val onBack: () -> Unit,
    val setInitialScroll: (Boolean) -> Unit,
    val dialogUiStateFlow: StateFlow<DialogUiState<*>?>,
    val selectedHymnsFlow: StateFlow<List<MusicUnitProgramItem>?>,
    val closestMeetingDateFlow: StateFlow<LocalDate?>,
    val onEditSelectedItems: () -> Unit,
    val onSelectedMusicItemClick: (String) -> Unit,
) {
    val userHasHymnWritePermissionsFlow: StateFlow<Boolean> get() = hasEditPermissionsFlow
}

package org.valnoria.ldssa.ux.unitprogram.eldersquorumandreliefsocietylessonviewall

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.datetime.LocalDate
import org.valnoria.ldssa.shared.model.db.unitprogram.unitinfo.UnitInfo
import org.valnoria.ldssa.shared.model.db.unitprogram.unitsuborginfo.UnitProgramSubOrgType
import org.valnoria.ldssa.shared.model.domain.unitprogram.SelectedUnitProgramSubitem
import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState

/**
 * State of the screen listing every meeting day of the conference window with its chosen lessons,
 * and the callbacks the screen calls. A null upcoming day means every day has passed.
 */
data class EldersQuorumAndReliefSocietyLessonViewAllUiState(
    val dialogUiStateFlow: MutableStateFlow<DialogUiState<*>?>,
    val subOrgTypeFlow: StateFlow<UnitProgramSubOrgType>,
    val userHasEQLessonWritePermissionsFlow: StateFlow<Boolean>,
    val userHasRSLessonWritePermissionsFlow: StateFlow<Boolean>,
    val unitInfoFlow: StateFlow<UnitInfo?>,
    val initialScrollFlow: StateFlow<Boolean>,
    val upcoming2ndOr4thMeetingDayFlow: StateFlow<LocalDate?>,
    val selectedEldersQuorumAndReliefSocietyLessonTopicsFlow: StateFlow<List<EldersQuorumAndReliefSocietyLessonViewAllItem>?>,
    val closestMeetingDateFlow: StateFlow<LocalDate>,
    val onViewEditSelectedLesson: (SelectedUnitProgramSubitem) -> Unit,
    val updateInitialScroll: (Boolean) -> Unit,
    val onSelectTopics: () -> Unit,
)

package org.valnoria.ldssa.ux.unitprogram.eldersquorumandreliefsocietylessonviewsingleweek

import kotlinx.coroutines.flow.StateFlow
import kotlinx.datetime.LocalDate
import org.valnoria.ldssa.shared.model.db.unitprogram.unitinfo.UnitInfo
import org.valnoria.ldssa.shared.model.db.unitprogram.unitsuborginfo.UnitProgramSubOrgType
import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState

/**
 * State of the screen that shows the elders quorum or relief society lessons of one week: the
 * week's lessons (null until loaded), the unit, its sub-org and the meeting day shown, with the
 * callback that opens a lesson by its uri.
 */
data class EldersQuorumAndReliefSocietyLessonViewSingleWeekUiState(
    val dialogUiStateFlow: StateFlow<DialogUiState<*>?>,
    val selectedEldersQuorumAndReliefSocietyLessonTopicsFlow: StateFlow<EldersQuorumAndReliefSocietySingleWeekMultipleLessonsItem?>,
    val unitInfoFlow: StateFlow<UnitInfo?>,
    val subOrgTypeFlow: StateFlow<UnitProgramSubOrgType>,
    val upcoming2ndOr4thMeetingDayFlow: StateFlow<LocalDate>,
    val onSelectedLessonTopicClick: (String) -> Unit,
)

package org.valnoria.ldssa.ux.unitprogram.eqrslessonadmin

import kotlinx.coroutines.flow.StateFlow
import kotlinx.datetime.LocalDate
import org.valnoria.ldssa.shared.model.db.unitprogram.subitem.UnitProgramSubitemWithUnitProgramItem
import org.valnoria.ldssa.shared.model.db.unitprogram.unitinfo.UnitInfo
import org.valnoria.ldssa.shared.model.db.unitprogram.unitsuborginfo.UnitProgramSubOrgType
import org.valnoria.ldssa.shared.model.domain.UnitProgramSubitemId
import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState

/**
 * State of the elders quorum / relief society lesson admin screen: the unit and its sub-org, the
 * write permissions, the meeting days of the conference window and the lessons chosen for them
 * (null until loaded), with the callbacks that pick, change and save a lesson. The screen reads
 * some values under other names; those are plain getters over the same values.
 */
data class EQRSLessonAdminUiState(
    val dialogUiStateFlow: StateFlow<DialogUiState<*>?>,
    val subOrgTypeFlow: StateFlow<UnitProgramSubOrgType>,
    val withEldersQuorumWritePermissions: StateFlow<Boolean>,
    val withReliefSocietyWritePermissions: StateFlow<Boolean>,
    val unitInfo: StateFlow<UnitInfo?>,
    val initialScrollFlow: StateFlow<Boolean>,
    val selectedLessonTopics: StateFlow<List<UnitProgramSubitemWithUnitProgramItem>?>,
    val fixedMeetingDays: StateFlow<List<EldersQuorumAndReliefSocietyLessonSelectionItem>>,
    val selectedLessonsFlow: StateFlow<List<EldersQuorumAndReliefSocietyLessonSelectionItem>?>,
    val upcoming2ndOr4thMeetingDayFlow: StateFlow<LocalDate>,
    val updateMeetingDay: (LocalDate) -> Unit,
    val onBack: () -> Unit,
    val onChangeSelectedLesson: (UnitProgramSubitemId) -> Unit,
    val onLessonContentSelected: (String) -> Unit,
    val updateInitialScroll: (Boolean) -> Unit,
    val onRemoveLessonItemClick: (UnitProgramSubitemId) -> Unit,
) {
    val unitInfoFlow: StateFlow<UnitInfo?> get() = unitInfo
    val onSelectLessonItemClick: (LocalDate) -> Unit get() = updateMeetingDay
    val saveSelectedEldersQuorumAndReliefSocietyLessonTopic: (String) -> Unit get() = onLessonContentSelected
    val onSelectedLessonTopicClick: (LocalDate, UnitProgramSubitemId) -> Unit get() = { _, id -> onChangeSelectedLesson(id) }
    val onInitialScrollAnimated: (Int) -> Unit get() = { updateInitialScroll(false) }
}

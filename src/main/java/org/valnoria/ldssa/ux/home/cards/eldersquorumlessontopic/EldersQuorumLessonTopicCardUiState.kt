package org.valnoria.ldssa.ux.home.cards.eldersquorumlessontopic

import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldssa.shared.model.db.unitprogram.unitsuborginfo.UnitProgramSubOrgType
import org.valnoria.ldssa.shared.model.domain.homescreen.GeneralConferenceInfo
import org.valnoria.ldssa.ux.home.EditButtonData
import org.valnoria.mobile.ui.compose.material3.menu.OverflowMenuItem.MenuItem

/**
 * State of the lesson topic card, shared by the elders quorum and relief society cards;
 * [unitSubOrgInfo] picks the card's title. [onLessonClick] receives the tapped lesson's url.
 * Equality compares unitSubOrgInfo by reference (an enum) and the flows and callbacks by equals.
 */
data class EldersQuorumLessonTopicCardUiState(
    val unitSubOrgInfo: UnitProgramSubOrgType,
    val generalConferenceInfoFlow: StateFlow<GeneralConferenceInfo?>,
    val eldersQuorumLessonDataFlow: StateFlow<EldersQuorumReliefSocietyLessonData?>,
    val editButtonDataFlow: StateFlow<EditButtonData?>,
    val overflowMenuItemsFlow: StateFlow<List<MenuItem>?>,
    val onLessonClick: (String) -> Unit,
    val onViewAllConferenceTalksClick: () -> Unit,
)

package org.valnoria.ldssa.ux.home.cards.reliefsocietylessontopic

import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldssa.shared.model.domain.homescreen.GeneralConferenceInfo
import org.valnoria.ldssa.ux.home.EditButtonData
import org.valnoria.ldssa.ux.home.cards.eldersquorumlessontopic.EldersQuorumReliefSocietyLessonData
import org.valnoria.mobile.ui.compose.material3.menu.OverflowMenuItem.MenuItem

/**
 * Holds the Relief Society lesson card's flows and callbacks. The home screen copies them into an
 * EldersQuorumLessonTopicCardUiState, so the types match that card's state.
 */
data class ReliefSocietyLessonTopicCardUiState(
    val generalConferenceInfoFlow: StateFlow<GeneralConferenceInfo?>,
    val reliefSocietyLessonDataFlow: StateFlow<EldersQuorumReliefSocietyLessonData?>,
    val editButtonDataFlow: StateFlow<EditButtonData?>,
    val reliefSocietyLessonOverflowMenuItemsFlow: StateFlow<List<MenuItem>?>,
    val onLessonClick: (String) -> Unit,
    val onViewAllConferenceTalksClick: () -> Unit,
)

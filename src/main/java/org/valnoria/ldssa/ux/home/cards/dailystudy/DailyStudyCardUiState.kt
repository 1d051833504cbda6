package org.valnoria.ldssa.ux.home.cards.dailystudy

import kotlinx.coroutines.flow.StateFlow

/**
 * Streak summary is a StateFlow, so the card always has a current value to render.
 */
data class DailyStudyCardUiState(
    val dailyStudyStreakSummaryFlow: StateFlow<StreakSummary>,
    val onNotificationsClick: () -> Unit,
    val onHideClick: () -> Unit,
)

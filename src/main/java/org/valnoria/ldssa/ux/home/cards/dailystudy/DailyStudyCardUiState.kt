package org.valnoria.ldssa.ux.home.cards.dailystudy

import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldssa.util.DailyStudyStreakSummary

/**
 * Streak summary is a StateFlow; the card renders nothing while it holds null.
 */
data class DailyStudyCardUiState(
    val dailyStudyStreakSummaryFlow: StateFlow<DailyStudyStreakSummary?>,
    val onNotificationsClick: () -> Unit,
    val onHideClick: () -> Unit,
)

/*
 * Builds the daily study home card's state from injected repositories. The streak summary flow is
 * shared as a StateFlow in the caller's scope and starts at null. The notifications callback
 * navigates to the notification settings route. The hide callback launches a coroutine in the same
 * scope that turns the card off and then records its removal.
 */
package org.valnoria.ldssa.ux.home.cards.dailystudy

import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.valnoria.ldssa.ux.settings.notifications.NotificationsRoute
import org.valnoria.mobile.ext.stateInDefault
import org.valnoria.mobile.navigation.NavAction
import org.valnoria.ldssa.model.repository.HomeScreenRepository
import org.valnoria.ldssa.model.repository.StreaksRepository
import org.valnoria.ldssa.shared.model.domain.type.home.HomeScreenItemType
import org.valnoria.ldssa.util.AnalyticsUtil

class GetDailyStudyCardUiStateUseCase @Inject constructor(
    private val homeScreenRepository: HomeScreenRepository,
    private val streaksRepository: StreaksRepository,
    private val analyticsUtil: AnalyticsUtil,
) {
    /**
     * The hide coroutine is launched in [scope], so the card is only disabled while that scope is
     * still active.
     */
    operator fun invoke(
        scope: CoroutineScope,
        navigate: (NavAction) -> Unit,
    ) = DailyStudyCardUiState(
        dailyStudyStreakSummaryFlow = streaksRepository.getDailyStudyStreakSummaryFlow().stateInDefault(scope, null),
        onNotificationsClick = { navigate(NavAction.Navigate(NotificationsRoute.createRoute())) },
        onHideClick = {
            // The card is disabled before the removal is logged.
            scope.launch {
                // If this update throws, the coroutine ends here and the removal is never logged.
                homeScreenRepository.updateHomeScreenItemEnabled(HOME_SCREEN_ITEM_TYPE, false)
                analyticsUtil.logHomeCardRemoved(HOME_SCREEN_ITEM_TYPE)
            }
        },
    )

    companion object {
        // One key serves both the enable update and the analytics event, so both always name the
        // same home screen item.
        val HOME_SCREEN_ITEM_TYPE = HomeScreenItemType.DAILY_STUDY
    }
}

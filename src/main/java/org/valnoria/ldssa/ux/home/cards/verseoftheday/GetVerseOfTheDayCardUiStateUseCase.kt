/*
 * Builds the verse-of-the-day card's UI state by pairing a stream of today's verse with the
 * callbacks the card invokes. The date is read from the system clock in the device's default time
 * zone once per invoke call, so the flow stays on that date until invoke runs again. With a null
 * locale the verse flow is a MutableStateFlow fixed at null, so the card has nothing to show.
 * Every callback runs against the scope and navigate function passed in, and the hide callback
 * both persists the change and logs it.
 */
package org.valnoria.ldssa.ux.home.cards.verseoftheday

import android.app.Application
import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.datetime.Clock
import kotlinx.datetime.TimeZone
import kotlinx.datetime.todayIn
import org.valnoria.ldssa.model.repository.VerseOfTheDayItem
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.ux.settings.notifications.NotificationsRoute
import org.valnoria.mobile.ext.stateInDefault
import org.valnoria.mobile.navigation.NavAction
import org.valnoria.mobile.navigation.NavRoute
import org.valnoria.ldssa.model.repository.HomeScreenRepository
import org.valnoria.ldssa.model.repository.VerseQuoteOfTheDayRepository
import org.valnoria.ldssa.shared.analytics.Analytics
import org.valnoria.ldssa.shared.model.domain.type.home.HomeScreenItemType
import org.valnoria.ldssa.util.AnalyticsUtil
import org.valnoria.ldssa.util.NavigationUtil
import org.valnoria.ldssa.util.ShareUtil
import org.valnoria.ldssa.util.UriUtil

/**
 * Keeps no state of its own; each invoke call creates a fresh VerseOfTheDayCardUiState bound to
 * the caller's scope, locale and navigate function.
 */
class GetVerseOfTheDayCardUiStateUseCase(
    val analytics: Analytics,
    val analyticsUtil: AnalyticsUtil?,
    val application: Application?,
    val homeScreenRepository: HomeScreenRepository,
    val verseQuoteOfTheDayRepository: VerseQuoteOfTheDayRepository,
    val navigationUtil: NavigationUtil,
    val shareUtil: ShareUtil,
    val uriUtil: UriUtil,
) {
    /**
     * Today's verse for [locale] (none without a locale); a click opens the verse's uri.
     */
    operator fun invoke(
        scope: CoroutineScope,
        locale: LocaleIso3?,
        navigate: (NavAction) -> Unit,
    ) = VerseOfTheDayCardUiState(
        locale?.let { verseQuoteOfTheDayRepository.getVerseOfTheDayFlow(it, Clock.System.todayIn(TimeZone.currentSystemDefault())) }
            ?.stateInDefault(scope, null) ?: kotlinx.coroutines.flow.MutableStateFlow<VerseOfTheDayItem?>(null),
        { uri: String ->
            scope.launch { navigate(NavAction.Navigate(NavRoute(navigationUtil.getNavRouteFromUri(uri, locale)))) }
        },
        { context: Context, verse: VerseOfTheDayItem ->
            verse.uri?.let { shareUtil.showShareDialogForContentSnippet(context, it, verse.title, verse.text) }
        },
        { navigate(NavAction.Navigate(NotificationsRoute.createRoute())) },
        {
            // The card is disabled before the removal is logged.
            scope.launch {
                // Runs inside scope.launch, so if the scope is cancelled before this coroutine
                // starts, the card stays enabled.
                homeScreenRepository.updateHomeScreenItemEnabled(HOME_SCREEN_ITEM_TYPE, false)
                // With a null analyticsUtil nothing is logged, but the card has already been
                // disabled.
                analyticsUtil?.logHomeCardRemoved(HOME_SCREEN_ITEM_TYPE)
            }
        },
    )

    /**
     * The same item type feeds both the enable update and the removal log, so the two always name
     * the same card.
     */
    companion object {
        // @JvmField exposes the constant to Java as a plain static field with no getter.
        @JvmField
        val HOME_SCREEN_ITEM_TYPE = HomeScreenItemType.VERSE_OF_THE_DAY
    }
}

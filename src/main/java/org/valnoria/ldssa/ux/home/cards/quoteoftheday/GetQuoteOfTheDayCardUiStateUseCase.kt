/*
 * Builds the quote-of-the-day card state: a flow of today's quote for the given locale, plus
 * callbacks for opening, sharing, notification settings and hiding. The date is read once, when
 * invoke runs, in the device's default time zone. Without a locale the quote flow is a fixed flow
 * holding null. Sharing joins the quote's non-null text, title and uri with newlines; for example,
 * text "A", no title and uri "u" gives "A\nu". Uri navigation and hiding are launched in the
 * caller's scope.
 */
package org.valnoria.ldssa.ux.home.cards.quoteoftheday

import android.app.Application
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.datetime.Clock
import kotlinx.datetime.TimeZone
import kotlinx.datetime.todayIn
import org.valnoria.ldssa.model.repository.QuoteOfTheDayItem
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
 * Invoke keeps no state in the instance, so one instance can build the card for several scopes and
 * locales.
 */
class GetQuoteOfTheDayCardUiStateUseCase(
    val analytics: Analytics,
    val analyticsUtil: AnalyticsUtil,
    val application: Application,
    val homeScreenRepository: HomeScreenRepository,
    val verseQuoteOfTheDayRepository: VerseQuoteOfTheDayRepository,
    val navigationUtil: NavigationUtil,
    val shareUtil: ShareUtil,
    val uriUtil: UriUtil,
) {
    /**
     * Today's quote for [locale] (none without a locale); a click opens the quote's uri and
     * sharing sends its text, title and uri.
     */
    operator fun invoke(
        scope: CoroutineScope,
        locale: LocaleIso3?,
        navigate: (NavAction) -> Unit,
    ) = QuoteOfTheDayCardUiState(
        locale?.let { verseQuoteOfTheDayRepository.getQuoteOfTheDayFlow(it, Clock.System.todayIn(TimeZone.currentSystemDefault())) }
            ?.stateInDefault(scope, null) ?: MutableStateFlow<QuoteOfTheDayItem?>(null),
        { uri: String ->
            scope.launch { navigate(NavAction.Navigate(NavRoute(navigationUtil.getNavRouteFromUri(uri, locale)))) }
        },
        { quote: QuoteOfTheDayItem ->
            shareUtil.shareText(listOfNotNull(quote.text, quote.title, quote.uri).joinToString("\n"))
        },
        { navigate(NavAction.Navigate(NotificationsRoute.createRoute())) },
        {
            // The card is disabled before the removal is logged.
            scope.launch {
                // This call suspends inside the launched coroutine; if it throws, the analytics
                // event after it is never sent.
                homeScreenRepository.updateHomeScreenItemEnabled(HOME_SCREEN_ITEM_TYPE, false)
                analyticsUtil.logHomeCardRemoved(HOME_SCREEN_ITEM_TYPE)
            }
        },
    )

    /**
     * One item type, shared by the repository update and the analytics event of the hide action.
     */
    companion object {
        val HOME_SCREEN_ITEM_TYPE = HomeScreenItemType.QUOTE_OF_THE_DAY
    }
}

package org.valnoria.ldssa.ux.home.cards.quoteoftheday

import android.app.Application
import org.valnoria.ldssa.model.repository.HomeScreenRepository
import org.valnoria.ldssa.model.repository.VerseQuoteOfTheDayRepository
import org.valnoria.ldssa.shared.analytics.Analytics
import org.valnoria.ldssa.shared.model.domain.type.home.HomeScreenItemType
import org.valnoria.ldssa.util.AnalyticsUtil
import org.valnoria.ldssa.util.NavigationUtil
import org.valnoria.ldssa.util.ShareUtil
import org.valnoria.ldssa.util.UriUtil

/**
 * Holds the dependencies for the quote-of-the-day home card. The class defines no methods, and the
 * companion below names this card's type in one place.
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
    companion object {
        /**
         * Callers use this constant so the card is always named by the same HomeScreenItemType
         * value.
         */
        val HOME_SCREEN_ITEM_TYPE = HomeScreenItemType.QUOTE_OF_THE_DAY
    }
}

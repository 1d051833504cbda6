package org.valnoria.ldssa.ux.home.cards.verseoftheday

import android.app.Application
import org.valnoria.ldssa.model.repository.HomeScreenRepository
import org.valnoria.ldssa.model.repository.VerseQuoteOfTheDayRepository
import org.valnoria.ldssa.shared.analytics.Analytics
import org.valnoria.ldssa.shared.model.domain.type.home.HomeScreenItemType
import org.valnoria.ldssa.util.AnalyticsUtil
import org.valnoria.ldssa.util.NavigationUtil
import org.valnoria.ldssa.util.ShareUtil
import org.valnoria.ldssa.util.UriUtil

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
    companion object {
        @JvmField
        val HOME_SCREEN_ITEM_TYPE = HomeScreenItemType.VERSE_OF_THE_DAY
    }
}

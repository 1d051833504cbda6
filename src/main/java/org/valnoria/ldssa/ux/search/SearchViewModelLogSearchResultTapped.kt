/*
 * Handles a tap on a search result. It marks the subitem as visited, logs a "Search Result Tapped"
 * event with the search text and the subitem URI, then navigates to the content route at that
 * subitem. Offline results open directly with the request's exact-phrase flag. Online results
 * first install or update the item, then compare its installed version with the result's version
 * to decide whether the result's match offsets still apply, and may schedule work for the locale.
 * Spell-check results do nothing.
 */
package org.valnoria.ldssa.ux.search

import co.touchlab.kermit.Logger
import org.valdaza.mobile.analytics.AnalyticEvent
import org.valdaza.mobile.analytics.AnalyticsScopeLevel
import org.valnoria.ldssa.R
import org.valnoria.ldssa.analytics.DefaultAnalytics
import org.valnoria.ldssa.shared.model.domain.ItemId
import org.valnoria.ldssa.shared.model.domain.LocaleAndItemId
import org.valnoria.ldssa.shared.model.domain.SubitemId
import org.valnoria.ldssa.shared.model.domain.search.OfflineSearchResult
import org.valnoria.ldssa.shared.model.domain.search.OnlineSearchResult
import org.valnoria.ldssa.shared.model.domain.search.OnlineSpellCheckResult
import org.valnoria.ldssa.shared.model.domain.search.SearchResult
import org.valnoria.ldssa.ux.content.item.ContentRoute
import org.valnoria.mobile.ui.ext.toastLong

suspend fun SearchViewModel.logSearchResultTapped(
    result: SearchResult,
) {
    val itemId = ItemId(result.itemId)
    val subitemId = SubitemId(result.subitemId)
    when (result) {
        is OfflineSearchResult -> {
            // The list is copied and reassigned so the flow emits a new value; tapping the same
            // subitem again adds a duplicate entry.
            visitedSubitemsFlow.value = visitedSubitemsFlow.value.toMutableList().apply {
                add(subitemId)
            }

            // With no current search request the method stops here, after the subitem was already
            // marked visited, so nothing is logged or opened.
            val searchRequest = newSearchRequestFlow.value ?: return
            val isExactPhraseSearch = searchRequest.exactPhraseSearch

            // A missing URI is logged as an empty string, so the event is still sent.
            val analyticContentUri = contentRepository.getSubitemUri(itemId, subitemId) ?: ""
            val analyticEvent = AnalyticEvent(
                "Search Result Tapped",
                AnalyticsScopeLevel.BUSINESS,
                mapOf("Search String" to searchRequest.searchText, "URI" to analyticContentUri)
            )
            (analytics as DefaultAnalytics).logAnalytic(analyticEvent)

            navigate(
                ContentRoute.createRoute(
                    locale = locale,
                    itemId = itemId,
                    initialSubitemId = subitemId,
                    searchMatchSqliteExactPhrase = isExactPhraseSearch
                ),
                false
            )
        }

        is OnlineSearchResult -> {
            visitedSubitemsFlow.value = visitedSubitemsFlow.value.toMutableList().apply {
                add(subitemId)
            }

            val searchRequest = newSearchRequestFlow.value ?: return

            // The result's item may not be downloaded yet: it is installed before it is opened.
            val localeAndItemId = LocaleAndItemId(itemId = itemId, locale = locale)
            // On a failed install a toast names the item, and the method returns before the
            // version check, analytics or navigation.
            if (!catalogAssetsUtil.installOrUpdateItemFull(localeAndItemId)) {
                val errorMessage = application.getString(R.string.download_file_failed, catalogRepository.getItemTitle(localeAndItemId))
                Logger.d { errorMessage }
                application.toastLong(errorMessage)
                return
            }

            val currentItemVersion = catalogRepository.itemDao(locale)?.getItemVersion(itemId)
            val itemVersionInfo = result.itemVersion
            // Offsets are kept only when the installed version equals the result's version; for
            // example, result version 5 with installed version 4 drops them.
            val isOffsetsValid = currentItemVersion != null && itemVersionInfo == currentItemVersion
            // A result newer than the installed item, as in that 5 versus 4 case, also schedules
            // work for the whole locale; an older result does not.
            if (currentItemVersion != null && itemVersionInfo != null && itemVersionInfo > currentItemVersion) {
                workScheduler.scheduleAll(locale)
            }

            val offsets = if (isOffsetsValid) {
                result.offsets
            } else {
                (analytics as DefaultAnalytics).logAnalytic(
                    AnalyticEvent("Search Result Item Version Mismatch", AnalyticsScopeLevel.DEV, null)
                )
                null
            }

            val analyticContentUri = contentRepository.getSubitemUri(itemId, subitemId) ?: ""
            val analyticEvent = AnalyticEvent(
                "Search Result Tapped",
                AnalyticsScopeLevel.BUSINESS,
                mapOf("Search String" to searchRequest.searchText, "URI" to analyticContentUri)
            )
            (analytics as DefaultAnalytics).logAnalytic(analyticEvent)

            navigate(
                ContentRoute.createRoute(
                    locale = locale,
                    itemId = itemId,
                    initialSubitemId = subitemId,
                    searchMatchOnlineOffsets = offsets?.map { (it as String).toInt() },
                ),
                false
            )
        }

        is OnlineSpellCheckResult -> {}
    }
}

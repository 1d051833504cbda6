/*
 * Handles a find-on-page suggestion: saves the query to search history, logs an analytics event,
 * then opens the suggested content with the query as find-on-page text.
 */
package org.valnoria.ldssa.ux.search

import org.valdaza.mobile.analytics.AnalyticEvent
import org.valdaza.mobile.analytics.AnalyticsScopeLevel
import org.valnoria.ldssa.search.FindOnXSearchSuggestion
import org.valnoria.ldssa.ux.content.item.ContentRoute

internal suspend fun SearchViewModel.findOnPage(suggestion: FindOnXSearchSuggestion) {
    val query = searchTextFlow.value
    // The same cleaned string is stored in history and passed below as the find-on-page text.
    val queryString = searchUtil.removeSearchQuotes(query)
    searchRepository.insertSearchHistoryItem(queryString)

    val itemId = suggestion.itemId
    val subitemId = suggestion.subitemId

    // Analytics
    analytics.logAnalytic(
        AnalyticEvent(
            "Find on Page Opened",
            AnalyticsScopeLevel.BUSINESS,
            mapOf("Search Source Type" to "Search")
        )
    )

    // If either id is null, history and analytics still happen but nothing opens.
    if (itemId != null && subitemId != null) {
        val route = ContentRoute.createRoute(
            locale = locale,
            itemId = itemId,
            initialSubitemId = subitemId,
            findOnPageText = queryString,
        )

        navigate(route, false)
    }
}

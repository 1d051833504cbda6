package io.ktor.util

import org.valdaza.mobile.analytics.AnalyticEvent
import org.valdaza.mobile.analytics.AnalyticsScopeLevel
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.type.analytics.AnalyticsSearchDateRangeFilterType
import org.valnoria.ldssa.shared.model.domain.type.analytics.AnalyticsSearchInternetConnectionType

/**
 * The "Search Performed" event. The search string, connection, language and spelling correction
 * are always sent; each filter only when it is set, the date range only when it is not ANY, and
 * Exact Phrase only when true.
 */
fun searchPerformed(
    internetType: AnalyticsSearchInternetConnectionType,
    contentLanguage: LocaleIso3,
    searchText: String,
    collectionsFilter: String,
    correctedSearchString: String,
    dateRangeFilter: AnalyticsSearchDateRangeFilterType,
    exactPhrase: Boolean,
    speakersFilter: String,
    spellingCorrected: Boolean,
    subFilter: String,
    topicsFilter: String,
): AnalyticEvent {
    val params = linkedMapOf<String, Any>(
        "Search String" to searchText,
        "Internet Connection" to internetType.value,
        "Content Language" to contentLanguage.value,
        "Spelling Corrected" to spellingCorrected.toString(),
        "Corrected Search String" to correctedSearchString,
    )
    if (collectionsFilter.isNotEmpty()) {
        params["Collections Filter"] = collectionsFilter
    }
    if (subFilter.isNotEmpty()) {
        params["Sub Filter"] = subFilter
    }
    if (speakersFilter.isNotEmpty()) {
        params["Speakers Filter"] = speakersFilter
    }
    if (topicsFilter.isNotEmpty()) {
        params["Topics Filter"] = topicsFilter
    }
    if (dateRangeFilter != AnalyticsSearchDateRangeFilterType.ANY) {
        params["Date Range Filter"] = dateRangeFilter.value
    }
    if (exactPhrase) {
        params["Exact Phrase"] = "true"
    }
    return AnalyticEvent("Search Performed", AnalyticsScopeLevel.BUSINESS, params)
}

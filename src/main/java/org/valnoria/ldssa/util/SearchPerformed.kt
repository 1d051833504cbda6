/*
 * Records an analytics event that describes one search and the filters applied to it. The caller
 * supplies the search text, filters and spelling-correction details at construction. invoke then
 * resolves the connection state and the date range type, builds the event with searchPerformed and
 * logs it through analyticsUtil. Any exception along the way is caught and logged, so a failed
 * analytic never reaches the caller.
 */
package org.valnoria.ldssa.util

import co.touchlab.kermit.Logger
import io.ktor.util.searchPerformed
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.type.analytics.AnalyticsSearchDateRangeFilterType
import org.valnoria.ldssa.shared.model.domain.type.analytics.AnalyticsSearchInternetConnectionType

class SearchPerformed(
    private val networkAvailable: Boolean?,
    private val analyticsUtil: AnalyticsUtil,
    private val dateRangeFilter: String,
    private val contentLanguage: LocaleIso3,
    private val searchText: String,
    private val collectionsFilter: String,
    private val correctedSearchString: String,
    private val exactPhrase: Boolean,
    private val speakersFilter: String,
    private val spellingCorrected: Boolean,
    private val subFilter: String,
    private val topicsFilter: String,
) {
    operator fun invoke() {
        try {
            // A known networkAvailable value is used as given. Only when it is null does the code
            // ask networkUtil for the current connection state.
            val internetType = when (networkAvailable) {
                true -> AnalyticsSearchInternetConnectionType.CONNECTED
                false -> AnalyticsSearchInternetConnectionType.NOT_CONNECTED
                else -> if (analyticsUtil.networkUtil.isConnected(true)) AnalyticsSearchInternetConnectionType.CONNECTED else AnalyticsSearchInternetConnectionType.NOT_CONNECTED
            }
            // Only the five listed strings map to named ranges. Any other value, including an
            // empty string or a different letter case such as "any", is counted as CUSTOM.
            val searchDateRangeFilterType =
                when (dateRangeFilter) {
                    "ANY" -> AnalyticsSearchDateRangeFilterType.ANY
                    "PAST_6_MONTHS" -> AnalyticsSearchDateRangeFilterType.PAST_6_MONTHS
                    "PAST_5_YEARS" -> AnalyticsSearchDateRangeFilterType.PAST_5_YEARS
                    "PAST_10_YEARS" -> AnalyticsSearchDateRangeFilterType.PAST_10_YEARS
                    "PAST_YEAR" -> AnalyticsSearchDateRangeFilterType.PAST_YEAR
                    else -> AnalyticsSearchDateRangeFilterType.CUSTOM
                }
            // The arguments are passed by position, so their order must match the parameters of
            // searchPerformed. Swapping two String filters would still compile but would send each
            // value under the wrong label.
            val event = searchPerformed(
                internetType,
                contentLanguage,
                searchText,
                collectionsFilter,
                correctedSearchString,
                searchDateRangeFilterType,
                exactPhrase,
                speakersFilter,
                spellingCorrected,
                subFilter,
                topicsFilter
            )
            analyticsUtil.analytics.logAnalytic(event)
        } catch (e: Exception) {
            Logger.e("Failed to Log Analytic logSearchPerformed", e)
        }
    }
}

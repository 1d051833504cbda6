package org.valnoria.ldssa.shared.model.domain.type.analytics

/**
 * The value is the attribute text sent with the analytics event.
 */
enum class AnalyticsSearchDateRangeFilterType(val value: String) {
    ANY("Any"),
    CUSTOM("Custom"),
    PAST_10_YEARS("Past 10 Years"),
    PAST_5_YEARS("Past 5 Years"),
    PAST_6_MONTHS("Past 6 Months"),
    PAST_YEAR("Past Year"),
}

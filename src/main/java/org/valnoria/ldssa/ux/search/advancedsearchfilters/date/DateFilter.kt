/*
 * Holds the selected date option together with a date range that may be null.
 */
package org.valnoria.ldssa.ux.search.advancedsearchfilters.date

import org.valdaza.mobile.commons.date.DateRange
import org.valnoria.ldssa.ux.search.SearchFilterDateType

data class DateFilter(
    val dateType: SearchFilterDateType,
    val dateRange: DateRange?,
)

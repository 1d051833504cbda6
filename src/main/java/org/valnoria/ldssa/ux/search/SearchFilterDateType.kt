package org.valnoria.ldssa.ux.search

import androidx.annotation.StringRes
import org.valnoria.ldssa.R

/**
 * The date options of the search filter, in the order the view model reads by ordinal: any date,
 * the preset ranges that end today (six months, one year, five years, ten years back), then a
 * custom range picked in a dialog.
 */
enum class SearchFilterDateType(@StringRes val stringResId: Int) {
    ANY(R.string.search_date_any),
    PAST_SIX_MONTHS(R.string.search_date_past_six_months),
    PAST_YEAR(R.string.search_date_past_year),
    PAST_FIVE_YEARS(R.string.search_date_past_five_years),
    PAST_TEN_YEARS(R.string.search_date_past_ten_years),
    CUSTOM(R.string.search_date_custom),
}

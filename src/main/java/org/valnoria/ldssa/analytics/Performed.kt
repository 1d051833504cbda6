package org.valnoria.ldssa.analytics

import org.valnoria.ldssa.analytics.Analytic.Search.Performed.DateRangeFilterType
import org.valnoria.ldssa.analytics.Analytic.Search.Performed.InternetConnectionType
import org.valnoria.mobile.analytics.LDSAnalytics.ScopeLevel

data object Performed : Analytic("Search Performed", ScopeLevel.BUSINESS) {
    object Attribute {
        const val SearchString = "Search String"
        const val InternetConnection = "Internet Connection"
        const val ContentLanguage = "Content Language"
        const val SpellingCorrected = "Spelling Corrected"
        const val CollectionsFilter = "Collections Filter"
        const val SubFilter = "Sub Filter"
        const val SpeakersFilter = "Speakers Filter"
        const val TopicsFilter = "Topics Filter"
        const val DateRangeFilter = "Date Range Filter"
        const val ExactPhrase = "Exact Phrase"
        const val CorrectedSearchString = "Corrected Search String"
    }

    /**
     * The first five keys are always present, even when empty. Filters appear only when set.
     */
    fun createAttributes(
        searchText: String,
        type: InternetConnectionType,
        contentLanguage: String,
        collectionsFilter: String,
        subFilter: List<String>,
        speakersFilter: List<String>,
        topicsFilter: List<String>,
        dateRangeFilter: DateRangeFilterType,
        exactPhrase: Boolean,
        spellingCorrected: Boolean,
        correctedSearchString: String,
    ) = hashMapOf(
        Attribute.SearchString to searchText,
        Attribute.InternetConnection to type.value,
        Attribute.ContentLanguage to contentLanguage,
        Attribute.SpellingCorrected to spellingCorrected.toString(),
        Attribute.CorrectedSearchString to correctedSearchString
    ).apply {
        if (collectionsFilter.isNotEmpty()) {
            put(Attribute.CollectionsFilter, collectionsFilter)
        }
        if (subFilter.isNotEmpty()) {
            // Lists join with bare commas, e.g. ["a", "b"] gives "a,b".
            put(Attribute.SubFilter, subFilter.joinToString(","))
        }
        if (speakersFilter.isNotEmpty()) {
            put(Attribute.SpeakersFilter, speakersFilter.joinToString(","))
        }
        if (topicsFilter.isNotEmpty()) {
            put(Attribute.TopicsFilter, topicsFilter.joinToString(","))
        }
        // ANY leaves the key out rather than storing its value.
        if (dateRangeFilter != DateRangeFilterType.ANY) {
            put(Attribute.DateRangeFilter, dateRangeFilter.value)
        }
        // False omits the key; only "true" is ever stored, while Spelling Corrected always stores
        // "true" or "false".
        if (exactPhrase) {
            put(Attribute.ExactPhrase, "true")
        }
    }

}

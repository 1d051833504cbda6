package org.valnoria.ldssa.analytics

import org.valnoria.ldssa.analytics.Analytic.Search.SuggestionTapped.SearchSuggestionType
import org.valnoria.mobile.analytics.LDSAnalytics.ScopeLevel

data object SuggestionTapped : Analytic("Search Suggestion Tapped", ScopeLevel.BUSINESS) {
    object Attribute {
        const val SuggestionType = "Search Suggestion Type"
    }

    /**
     * Always a one-entry map keyed "Search Suggestion Type" holding type.value.
     */
    fun createAttributes(type: SearchSuggestionType) = hashMapOf(Attribute.SuggestionType to type.value)
}

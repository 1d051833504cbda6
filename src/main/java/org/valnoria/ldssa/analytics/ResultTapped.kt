package org.valnoria.ldssa.analytics

import org.valnoria.mobile.analytics.LDSAnalytics.ScopeLevel

data object ResultTapped : Analytic("Search Result Tapped", ScopeLevel.BUSINESS) {
    object Attribute {
        const val SearchString = Performed.Attribute.SearchString
        const val Uri = Tapped.Attribute.Uri
    }

    /**
     * Keys reuse Performed and Tapped strings. A null uri stays in the map under "URI" rather than
     * being left out.
     */
    fun createAttributes(searchString: String, uri: String?): Map<String, String?> = hashMapOf(
        Attribute.SearchString to searchString,
        Attribute.Uri to uri
    )
}

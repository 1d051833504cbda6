package org.valnoria.ldssa.analytics

import org.valnoria.mobile.analytics.LDSAnalytics.ScopeLevel

object AnalyticContentTextToSpeechListened : Analytic(
    eventName = "Text-to-speech listened",
    scopeLevel = ScopeLevel.BUSINESS,
) {

    /**
     * percentageViewed is passed through as a preformatted string, and a null contentGroup is kept
     * as a null value.
     */
    fun createAttributes(
        contentLanguage: String,
        uri: String,
        itemUri: String,
        title: String,
        contentGroup: String?,
        percentageViewed: String,
    ): HashMap<String, String?> =
        hashMapOf(
            "Content Language" to contentLanguage,
            "URI" to uri,
            "Item URI" to itemUri,
            "Title" to title,
            "Content Group" to contentGroup,
            "Percentage Viewed" to percentageViewed,
        )

    override fun toString() = "TextToSpeechListened"
}

package org.valnoria.ldssa.analytics

import org.valnoria.mobile.analytics.LDSAnalytics.ScopeLevel

object AnalyticContentItemStatusInstalled : Analytic(
    eventName = "Item Installed",
    scopeLevel = ScopeLevel.DEV,
) {

    /**
     * Omitted arguments default to "", so every key is always sent, even when empty.
     */
    fun createAttributes(
        contentType: String,
        contentLanguage: String = "",
        itemUri: String = "",
        title: String = "",
        url: String = "",
    ): HashMap<String, String?> =
        hashMapOf(
            "Content Language" to contentLanguage,
            "Item URI" to itemUri,
            "Content Type" to contentType,
            "Title" to title,
            "URL" to url,
        )

    override fun toString() = "Installed"
}

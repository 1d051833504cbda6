package org.valnoria.ldssa.analytics

import org.valnoria.mobile.analytics.LDSAnalytics.ScopeLevel

object AnalyticContentShared : Analytic(
    eventName = "Content Shared",
    scopeLevel = ScopeLevel.BUSINESS,
) {

    /**
     * "Item URI" and "Media URL" are always sent as empty strings; a null contentLanguage is kept
     * as a null value.
     */
    fun createAttributes(
        contentGroup: String,
        contentScope: String,
        contentLanguage: String?,
        uri: String,
        shareType: String,
    ): HashMap<String, String?> =
        hashMapOf(
            "Content Group" to contentGroup,
            "Content Scope" to contentScope,
            "Content Language" to contentLanguage,
            "URI" to uri,
            "Share Type" to shareType,
            "Item URI" to "",
            "Media URL" to "",
        )

    override fun toString() = "Shared"
}

package org.valnoria.ldssa.analytics

import org.valnoria.mobile.analytics.LDSAnalytics.ScopeLevel

object AnalyticContentSidebarViewed : Analytic(
    eventName = "Viewed Content in Sidebar",
    scopeLevel = ScopeLevel.BUSINESS,
) {

    /**
     * Returns a read-only Map view; a null viewedUri is kept under its key.
     */
    fun createAttributes(
        originUri: String,
        viewedUri: String?,
    ): Map<String, String?> =
        hashMapOf(
            "Origin Content URI" to originUri,
            "Viewed Content URI" to viewedUri,
        )

    override fun toString() = "SidebarViewed"
}

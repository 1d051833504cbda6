package org.valnoria.ldssa.analytics

import org.valnoria.mobile.analytics.LDSAnalytics

data object QuickLink : Analytic(
    name = "Home Tab Quick Link Tapped",
    scopeLevel = LDSAnalytics.ScopeLevel.BUSINESS
) {
    /**
     * Reports the link type's value string together with the URI, which is passed through
     * unchanged.
     */
    fun createAttributes(
        quickLinkType: QuickLinkType,
        uri: String,
    ) = hashMapOf(
        "Quick Link Type" to quickLinkType.value,
        "URI" to uri,
    )

    /**
     * The value strings are what gets reported, so editing one changes the recorded data.
     */
    enum class QuickLinkType(val value: String) {
        LATTER_DAY_SAINTS("Latter Day Saint Topics"),
        GOSPEL("Gospel"),
        MANUALS("Manuals"),
        EXIT("Exit"),
        INSTRUCTOR("Instructor Companion"),
        EMPLOYEE("Employee Companion"),
        HANDBOOK("Handbook"),
        GOSPEL_TOPICS("Gospel Topics"),
    }
}

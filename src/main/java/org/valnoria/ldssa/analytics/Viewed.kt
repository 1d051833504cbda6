package org.valnoria.ldssa.analytics

import org.valnoria.mobile.analytics.LDSAnalytics

data object Viewed : Analytic(
    name = "Content Viewed",
    scopeLevel = LDSAnalytics.ScopeLevel.BUSINESS
) {
    /**
     * Values are passed through unchanged, so percentage and seconds must already be formatted as
     * strings. The keys are the attribute names sent with the event.
     */
    fun createAttributes(
        contentLanguage: String,
        uri: String,
        itemUri: String,
        contentType: ContentType,
        title: String,
        contentGroup: String,
        percentageViewed: String,
        secondsViewed: String,
    ) = hashMapOf(
        "Content Language" to contentLanguage,
        "URI" to uri,
        "Item URI" to itemUri,
        "Content Type" to contentType.value,
        "Title" to title,
        "Content Group" to contentGroup,
        "Percentage Viewed" to percentageViewed,
        "Seconds Viewed" to secondsViewed,
    )

    /**
     * The reported Content Type is the value string, not the enum name, so renaming a constant
     * leaves the data unchanged.
     */
    enum class ContentType(val value: String) {
        STANDARD_WORKS("Standard Works"),
        GENERAL_CONFERENCE("General Conference"),
        MANUALS("Manuals"),
        PRIMARY("Primary"),
        FOR_THE_STRENGTH_OF_YOUTH("For the Strength of Youth"),
        JUSTIFIED("Justified: Steps to Peace with God"),
        PERSONAL_MISSION("The Power of Your Personal Mission"),
        TOPICAL_GOSPEL_ESSAYS("Women and the Priesthood"),
        COME_TO_THE_BOOK_OF_MORMON("Come, Follow Me"),
        NEW_FAMILY_PROCLAMATION("The Family: A Proclamation to the World"),
    }
}

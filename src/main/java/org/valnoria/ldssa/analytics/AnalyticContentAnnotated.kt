package org.valnoria.ldssa.analytics

import org.valnoria.mobile.analytics.LDSAnalytics.ScopeLevel

object AnalyticContentAnnotated : Analytic(
    eventName = "Content Annotated",
    scopeLevel = ScopeLevel.BUSINESS,
) {

    /**
     * All six keys are always present; a null uri stays in the map as a null value.
     */
    fun createAttributes(
        annotationType: AnalyticContentAnnotatedAnnotationType,
        changeType: AnalyticContentAnnotatedChangeType,
        contentGroup: String,
        contentLanguage: String,
        itemUri: String,
        uri: String?,
    ): HashMap<String, String?> =
        hashMapOf(
            "Annotation Type" to annotationType.value,
            "Change Type" to changeType.value,
            "Content Group" to contentGroup,
            "Content Language" to contentLanguage,
            "Item URI" to itemUri,
            "URI" to uri,
        )

    override fun toString() = "Annotated"
}

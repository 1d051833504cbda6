/*
 * Carries one event's id, scope level (business by default) and optional parameters.
 */
package org.valdaza.mobile.analytics

data class AnalyticEvent(
    val id: String,
    val scopeLevel: AnalyticsScopeLevel = AnalyticsScopeLevel.BUSINESS,
    val params: Map<String, Any?>? = null,
)

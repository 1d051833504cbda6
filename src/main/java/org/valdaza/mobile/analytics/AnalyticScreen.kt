package org.valdaza.mobile.analytics

/**
 * A screen view, reported by its title.
 */
data class AnalyticScreen(
    val screenTitle: String,
)

package org.valnoria.ldssa.analytics

import org.valnoria.mobile.analytics.LDSAnalytics.ScopeLevel

/**
 * Carries no attributes; only the event name records the tap.
 */
object AnalyticContentTopicChipTapped : Analytic(
    eventName = "Topic Chip Tapped",
    scopeLevel = ScopeLevel.BUSINESS,
) {

    override fun toString() = "TopicChipTapped"
}

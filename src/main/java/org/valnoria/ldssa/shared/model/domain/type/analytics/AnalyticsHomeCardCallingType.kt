package org.valnoria.ldssa.shared.model.domain.type.analytics

/**
 * The value is the attribute text sent with the analytics event.
 */
enum class AnalyticsHomeCardCallingType(val value: String) {
    ELDERS_QUORUM("Elders Quorum"),
    RELIEF_SOCIETY("Relief Society"),
}

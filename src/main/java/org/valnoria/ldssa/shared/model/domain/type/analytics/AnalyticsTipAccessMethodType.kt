package org.valnoria.ldssa.shared.model.domain.type.analytics

/**
 * The value is the attribute text sent with the analytics event.
 */
enum class AnalyticsTipAccessMethodType(val value: String) {
    SWIPE("Swipe"),
    TAP("Tap"),
}

package org.valnoria.ldssa.shared.model.domain.type.analytics

/**
 * The value is the attribute text sent with the analytics event.
 */
enum class AnalyticsAudioPlayerStateType(val value: String) {
    CLOSED("Closed"),
    EXPANDED("Expanded"),
    EXPANDED_PLAYER("Expanded Player"),
    MINI("Mini"),
    MINI_PLAYER("Mini Player"),
}

package org.valnoria.ldssa.shared.model.domain.type.analytics

/**
 * The value is the attribute text sent with the analytics event.
 */
enum class AnalyticsPlaylistPlaybackSourceType(val value: String) {
    PLAY("Play"),
    SHUFFLE("Shuffle"),
}

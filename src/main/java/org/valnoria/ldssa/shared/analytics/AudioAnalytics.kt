package org.valnoria.ldssa.shared.analytics

import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

/**
 * Constants of the audio analytics.
 */
object AudioAnalytics {
    object Value {
        /**
         * Playback progress after which a media item counts as played (again).
         */
        val MEDIA_PLAYED_THRESHOLD: Duration = 2.seconds
    }
}

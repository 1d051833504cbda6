/*
 * Wraps an id string that must not be blank and has no serializer annotation.
 */
package org.valnoria.ldssa.shared.model.domain

data class MediaPlaybackPositionId(val value: String) {
    init {
        require(value.isNotBlank()) { "MediaPlaybackPositionId must not be empty" }
    }
}

package org.valnoria.ldssa.shared.model.domain.type.media

/**
 * The player the media session plays through; sent by name to the media service.
 */
enum class MediaPlayerType {
    LOCAL,
    TEXT_TO_SPEECH,
    CAST,
}

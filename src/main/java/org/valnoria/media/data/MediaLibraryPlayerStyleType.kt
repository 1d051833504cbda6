package org.valnoria.media.data

/**
 * The kind of media item the player shows, which picks its controls. Stored by name in the media
 * item extras ("mediaLibraryPlayerStyleType").
 */
enum class MediaLibraryPlayerStyleType {
    AUDIO,
    VOICE,
    PODCAST,
    RADIO,
    TEXT_TO_SPEECH,
    VIDEO,
}

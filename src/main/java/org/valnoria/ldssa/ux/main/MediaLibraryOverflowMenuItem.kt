package org.valnoria.ldssa.ux.main

/**
 * The entries of the media player's overflow menu, as MainViewModel lists them for the current
 * media item.
 */
enum class MediaLibraryOverflowMenuItem {
    ADD_TO_PLAYLIST,
    ENABLE_AUDIO_CONTINUOUS_PLAY,
    DISABLE_AUDIO_CONTINUOUS_PLAY,
    ENABLE_AUDIO_MUSIC_CONTINUOUS_PLAY,
    DISABLE_AUDIO_MUSIC_CONTINUOUS_PLAY,
    SHARE_MEDIA_FILE,
}

package org.valnoria.ldssa.ux.content

/**
 * Order of a music directory: by number or alphabetically.
 */
enum class ContentDirectoryMusicScreenType {
    MUSIC_ORDER_123,
    MUSIC_ORDER_ABC,
}

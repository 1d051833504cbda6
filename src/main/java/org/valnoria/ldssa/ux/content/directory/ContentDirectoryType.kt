/*
 * Names the listing variants a content directory fragment can be asked to show.
 */
package org.valnoria.ldssa.ux.content.directory

enum class ContentDirectoryType {
    DEFAULT,
    MUSIC_123,
    MUSIC_ABC,
}

/*
 * Subitem kinds of the content directory: DEFAULT, or MUSIC.
 */
package org.valnoria.ldssa.shared.model.domain.type.content

enum class ContentDirectorySubitemType {
    DEFAULT,
    MUSIC,
}

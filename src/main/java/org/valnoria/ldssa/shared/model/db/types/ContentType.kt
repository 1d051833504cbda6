package org.valnoria.ldssa.shared.model.db.types

/**
 * The kind of content of a catalog item: plain text or music. Stored by name.
 */
enum class ContentType {
    DEFAULT,
    MUSIC,
}

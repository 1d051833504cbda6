package org.valnoria.ldssa.shared.model.db.types

/**
 * The kind of a library collection. Stored by name; new constants go at the end.
 */
enum class LibraryCollectionType {
    UNKNOWN,
    DEFAULT,
    SCRIPTURES,
    GENERALCONFERENCE,
}

package org.valnoria.ldssa.shared.model.db.types

/**
 * The downloadable media of a subitem. Stored by name.
 */
enum class SubitemMediaType {
    UNKNOWN,
    PDF,
    PDF_MULTI_PAGE,
}

package org.valnoria.ldssa.shared.model.db.types

/**
 * Where a catalog item comes from. Stored by name; declaration order sets ordinal().
 */
enum class CatalogItemSourceType {
    UNKNOWN,
    DEFAULT,
    SECURE,
    FOREIGN,
}

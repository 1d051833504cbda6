package org.valnoria.ldssa.model.db.types

/**
 * The kind of a row in a catalog directory; the same enum the shared database stores.
 */
typealias CatalogDirectoryItemType = org.valnoria.ldssa.shared.model.db.types.CatalogDirectoryItemType

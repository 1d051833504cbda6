package org.valnoria.ldssa.shared.model.db.types

/**
 * The kind of an entry of a catalog directory listing. Stored by name.
 */
enum class CatalogDirectoryItemType {
    UNKNOWN,
    COLLECTION,
    COLLECTION_CONTENT_ITEM,
    CONTENT_DIRECTORY_ITEM,
    CONTENT_SUB_ITEM,
    CUSTOM_COLLECTION,
    CUSTOM_COLLECTION_CONTENT_ITEM,
    NOTES,
    STUDY_PLANS,
}

package org.valnoria.ldssa.shared.model.db.types

/**
 * The kinds of user data that sync to the annotation service; the sort variants are their own
 * constants. Stored by name; declaration order sets ordinal().
 */
enum class SyncItemType {
    UNKNOWN,
    ANNOTATION_SET,
    ANNOTATION_SET_SORT,
    ANNOTATION,
    ANNOTATION_BOOKMARK_SORT,
    FOLDER,
    FOLDER_SORT,
    TAG,
    SCREEN,
    CUSTOM_COLLECTION,
    CUSTOM_COLLECTION_SORT,
    STUDY_PLAN,
    STUDY_PLAN_SORT,
    PLAYLIST,
}

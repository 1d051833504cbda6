/*
 * Kinds of synced records, starting with UNKNOWN; several kinds have a matching _SORT constant, as
 * FOLDER has FOLDER_SORT.
 */
package org.valnoria.ldssa.model.db.types;

public enum SyncItemType {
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


}

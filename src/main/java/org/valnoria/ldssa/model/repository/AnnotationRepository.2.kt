/*
 * Marks annotation sets, annotations, folders, tags, custom collections and study plans as synced
 * by calling each DAO's item and sort success updates with the matching SyncItemType, then empties
 * both sync status tables.
 */
package org.valnoria.ldssa.model.repository

import org.valnoria.ldssa.model.db.types.SyncItemType

internal suspend fun AnnotationRepository.syncSetAllNotDirty() {
    annotationSetDao().updateAllSyncSuccess(SyncItemType.ANNOTATION_SET)
    annotationSetDao().updateAllSortSyncSuccess(SyncItemType.ANNOTATION_SET_SORT)
    annotationDao().updateAllSyncSuccess(SyncItemType.ANNOTATION)
    annotationDao().updateAllSortSyncSuccess(SyncItemType.ANNOTATION_BOOKMARK_SORT)
    folderDao().updateAllSyncSuccess(SyncItemType.FOLDER)
    folderDao().updateAllSortSyncSuccess(SyncItemType.FOLDER_SORT)
    // Tags get only an item update here, with no sort counterpart.
    tagDao().updateAllSyncSuccess(SyncItemType.TAG)
    userDataDatabase().customCollectionDao().updateAllSyncSuccess(SyncItemType.CUSTOM_COLLECTION)
    userDataDatabase().customCollectionDao().updateAllSortSyncSuccess(SyncItemType.CUSTOM_COLLECTION_SORT)
    userDataDatabase().studyPlanDao().updateAllSyncSuccess(SyncItemType.STUDY_PLAN)
    userDataDatabase().studyPlanDao().updateAllSortSyncSuccess(SyncItemType.STUDY_PLAN_SORT)

    // Runs after all the success updates, leaving no sync status or sort status rows behind.
    syncStatusDao().deleteAll()
    userDataDatabase().syncSortStatusDao().deleteAll()
}

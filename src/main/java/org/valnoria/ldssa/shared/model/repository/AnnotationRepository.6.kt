package org.valnoria.ldssa.shared.model.repository

import kotlin.time.Clock
import kotlin.time.ExperimentalTime
import kotlin.uuid.ExperimentalUuidApi
import kotlin.uuid.Uuid
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import org.valnoria.ldssa.shared.model.db.types.AnnotationStatusType
import org.valnoria.ldssa.shared.model.db.userdata.UserDataDatabase
import org.valnoria.ldssa.shared.model.db.userdata.annotation.Annotation
import org.valnoria.ldssa.shared.model.db.userdata.bookmark.BookmarkViewItem
import org.valnoria.ldssa.shared.model.db.userdata.tag.TagViewItem
import org.valnoria.ldssa.shared.model.domain.AnnotationId
import org.valnoria.ldssa.shared.model.domain.TagId
import org.valnoria.ldssa.shared.model.domain.type.TagSortType

/**
 * Reads bookmarks, annotations, tags and counts from the user-data database for the caller.
 */
class AnnotationRepository(
    val userDataDatabase: UserDataDatabase,
) {

    /**
     * Only ACTIVE bookmarks are returned, in title order.
     */
    suspend fun getBookmarksInOrder(): List<BookmarkViewItem> =
        userDataDatabase.bookmarkDao().getAllOrderedByTitle(AnnotationStatusType.ACTIVE).map { mapBookmarkViewItems(it) }

    fun getBookmarksInOrderFlow(): Flow<List<BookmarkViewItem>> =
        userDataDatabase.bookmarkDao().getAllOrderedByTitleFlow(AnnotationStatusType.ACTIVE).map { list -> list.map { mapBookmarkViewItems(it) } }

    suspend fun getFolderCount(): Int =
        userDataDatabase.folderDao().getCountWithStatuses()

    suspend fun getFullAnnotationByAnnotationId(annotationId: AnnotationId): Annotation =
        userDataDatabase.annotationDao().findById(annotationId)
            .apply { populateFullAnnotationData(this, false) }

    /**
     * A missing annotation is emitted as null and not populated; every emission is populated
     * again.
     */
    fun getFullAnnotationByAnnotationIdFlow(annotationId: AnnotationId): Flow<Annotation?> =
        userDataDatabase.annotationDao().getByIdFlow(annotationId).map { annotation ->
            annotation?.apply { populateFullAnnotationData(this, false) }
        }

    suspend fun getLocaleByAnnotationId(id: AnnotationId) =
        userDataDatabase.annotationDao().findLocaleByAnnotationId(id)

    suspend fun getNoteCount(): Int =
        userDataDatabase.noteDao().getNoteCount()

    /**
     * Sums the dirty counts of six tables, so one change in each of two tables counts as 2.
     */
    suspend fun getPersonalDataDirtyCount(): Int =
        userDataDatabase.annotationDao().getDirtyCount() +
            userDataDatabase.folderDao().getDirtyCount() +
            userDataDatabase.annotationSetDao().getDirtyCount() +
            userDataDatabase.tagDao().getDirtyCount() +
            userDataDatabase.customCollectionDao().getDirtyCount() +
            userDataDatabase.studyPlanDao().getDirtyCount()

    suspend fun getSubitemIdByAnnotationId(id: AnnotationId) =
        userDataDatabase.annotationDao().findSubitemIdById(id)

    @OptIn(ExperimentalUuidApi::class, ExperimentalTime::class)
    suspend fun getTagAvailableList(
        annotationId: AnnotationId,
        filter: String,
        sortType: TagSortType
    ): List<TagViewItem> {
        val db = userDataDatabase
        // A filter of only whitespace counts as blank: the unfiltered query runs and no new-tag
        // row is offered.
        return if (filter.isBlank()) {
            when (sortType) {
                TagSortType.TIMESTAMP -> db.tagDao().getListWithExistingAssignmentsOrderedByTimestamp(annotationId)
                TagSortType.TEXT -> db.tagDao().getListWithExistingAssignmentsOrderedByName(annotationId)
                TagSortType.CUSTOM -> db.tagDao().getListWithExistingAssignmentsOrderedByCustom(annotationId)
            }
        } else {
            val list = when (sortType) {
                TagSortType.TIMESTAMP -> db.tagDao().getListWithExistingAssignmentsFilteredOrderedByTimestamp(annotationId, filter)
                TagSortType.TEXT -> db.tagDao().getListWithExistingAssignmentsFilteredOrderedByName(annotationId, filter)
                TagSortType.CUSTOM -> db.tagDao().getListWithExistingAssignmentsFilteredOrderedByCustom(annotationId, filter)
            }

            // A count of zero or less means no tag has this text yet.
            val tagTextExists = db.tagDao().getTagTextExists(filter)

            // When no tag has the filter text yet, offer it first as a new tag
            if (tagTextExists <= 0) listOf(
                TagViewItem(
                    tagId = TagId(Uuid.random().toString()),
                    text = filter,
                    typeOrdinal = 0,
                    lastModifiedTimestamp = Clock.System.now(),
                    selected = false,
                    isNew = true
                )
            ).plus(list)
            else list
        }
    }

    suspend fun getTagCount(): Int =
        userDataDatabase.tagDao().getCountWithStatuses()

    fun getTagListForAnnotationFlow(annotationId: AnnotationId): Flow<List<TagViewItem>> =
        userDataDatabase.tagDao().getListWithExistingAssignmentsFlow(annotationId)

}

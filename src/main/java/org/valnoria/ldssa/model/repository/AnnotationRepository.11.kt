/*
 * Edits bookmarks, links and the ordering of folder and tag annotations in the user-data Room
 * database, then asks the work scheduler for an annotation sync. Every database handle is fetched
 * anew through the wrapper by userDataDatabase(), and the DAO accessors here call it on each use.
 * Multi-row edits run inside withTransaction so that row changes and last-modified/dirty updates
 * commit together. The sync is requested only after the transaction block returns. Orderings store
 * positions spaced by 100, so list indexes 0, 1 and 2 become 0, 100 and 200.
 */
package org.valnoria.ldssa.model.repository

import androidx.room.withTransaction
import co.touchlab.kermit.Logger
import org.valnoria.ldssa.model.db.userdata.UserDataDatabase
import org.valnoria.ldssa.model.db.userdata.UserDataDatabaseWrapper
import org.valnoria.ldssa.model.db.userdata.bookmark.Bookmark
import org.valnoria.ldssa.model.db.userdata.link.Link
import org.valnoria.ldssa.model.db.userdata.syncstatus.SyncStatusDao_Impl
import org.valnoria.ldssa.model.db.userdata.tag.TagDao_Impl
import org.valnoria.ldssa.model.db.userdata.tagannotation.TagAnnotationDao_Impl
import org.valnoria.ldssa.model.domain.inlinevalue.ParagraphAid
import org.valnoria.ldssa.util.CitationUtil
import org.valnoria.ldssa.work.WorkScheduler

class AnnotationRepository constructor(
    val citationUtil: CitationUtil,
    val userDataDatabaseWrapper: UserDataDatabaseWrapper,
    val workScheduler: WorkScheduler,
) {
    fun syncStatusDao(): SyncStatusDao_Impl = userDataDatabase().syncStatusDao()

    fun tagAnnotationDao(): TagAnnotationDao_Impl = userDataDatabase().tagAnnotationDao()

    fun tagDao(): TagDao_Impl = userDataDatabase().tagDao()

    // region Annotation Management
    suspend fun updateAnnotationLastModifiedAndScheduleSync(annotationId: String) {
        // The annotation row is changed before the sync is requested, so the scheduled work is
        // queued after the change.
        annotationDao().updateLastModifiedAndDirty(annotationId)
        workScheduler.scheduleAnnotationSync()
    }
    // endregion

    // region Bookmark Management
    suspend fun updateBookmark(
        contentId: String,
        bookmarkId: String,
        newContentId: String,
        newContentTitle: String,
        newParagraphId: String,
    ): Boolean {
        // Returns false with nothing written if either the bookmark or its annotation's doc id
        // cannot be found.
        val bookmark = bookmarkDao().findByAnnotationId(bookmarkId) ?: return false
        val oldBookmarkDocId = annotationDao().findDocIdById(bookmarkId) ?: return false
        val citationText = citationUtil.createCitationText(
            contentId,
            newContentId,
            newContentTitle,
            listOf(ParagraphAid(newParagraphId)),
        )
        // A null citation keeps the bookmark's existing citation.
        val newBookmarkCitation = citationText ?: bookmark.citation
        // A name equal to the old citation follows the new citation, while a custom name is kept;
        // for example, a name that matched the old citation takes the new citation text.
        val newBookmarkName = when (bookmark.name) {
            bookmark.citation -> newBookmarkCitation
            else -> bookmark.name
        }

        // The bookmark and its annotation's content move together, so neither can point at the new
        // paragraph while the other still points at the old one.
        userDataDatabase().withTransaction {
            bookmarkDao().update(
                bookmark.copy(
                    paragraphAid = newParagraphId,
                    name = newBookmarkName,
                    citation = newBookmarkCitation,
                )
            )
            // The doc id read before the transaction is passed alongside the new content id and
            // title.
            annotationDao().updateContent(bookmarkId, newContentId, oldBookmarkDocId, newContentTitle)
        }

        // schedule tasks
        scheduleAnnotationSync()

        return true
    }

    /**
     * Positions follow list order: the third bookmark gets 200. Returns true only if the whole
     * transaction completed.
     */
    suspend fun updateBookmarkPositions(bookmarks: ArrayList<Bookmark>, getId: (Bookmark) -> String): Boolean {
        var updateSuccess = false
        try {
            userDataDatabase().withTransaction {
                bookmarks.forEachIndexed { index, bookmark ->
                    bookmarkDao().upsert(bookmark.copy(position = index * 100))
                }
                checkSafeUpdateLastModifiedAndDirty(
                    ids = bookmarks.map(getId),
                    updates = 1,
                )

                // This is set as the last step of the block, so any exception inside leaves it
                // false.
                updateSuccess = true
            }
        } catch (e: Exception) {
            // Failures are logged, not rethrown, and this method schedules no sync.
            Logger.e(e) { "Couldn't update bookmarks" }
        }
        return updateSuccess
    }
    // endregion

    // region Folder Management
    suspend fun updateFolderAnnotationOrdering(folderId: String, annotationIds: List<String>?) {
        // Null or empty input changes nothing and schedules no sync.
        if (annotationIds.isNullOrEmpty()) return

        userDataDatabase().withTransaction {
            // Each id is looked up as both a link and a bookmark. An id found in neither table
            // gets no position, but it is still passed on in the full list.
            annotationIds.forEachIndexed { index, annotationId ->
                linkDao().findLinkById(annotationId)?.let { link ->
                    linkDao().upsert(link.copy(position = index * 100))
                }
                bookmarkDao().findById(annotationId)?.let { bookmark ->
                    bookmarkDao().upsert(bookmark.copy(position = index * 100))
                }
            }
            callSepLastModifiedAndDirty(
                folderId = folderId,
                annotationIds = annotationIds,
                update = 1,
            )
        }

        workScheduler.scheduleAnnotationSync()
    }
    // endregion

    // region Link Management
    suspend fun updateLink(
        linkId: String,
        newName: String,
        newLocale: String?,
        newContentId: String?,
        newParagraphId: String?,
        newContentVersion: Int,
    ) {
        // A missing link ends the call without writing anything or scheduling a sync.
        val link = linkDao().findById(linkId) ?: return
        // The id, annotationId and position are kept from the stored link. Every other field is
        // replaced, so null arguments clear their fields.
        val newLink = Link(
            link.id,
            link.annotationId,
            newName,
            newLocale,
            newContentId,
            newContentVersion,
            newParagraphId,
            link.position,
        )
        linkDao().insert(newLink)
        updateAnnotationLastModifiedAndScheduleSync(newLink.annotationId)
    }
    // endregion

    // region Tag Annotation Management
    suspend fun updateTagAnnotationOrdering(tagId: String, tagAnnotationIds: ArrayList<String>?) {
        // Null or empty input changes nothing and schedules no sync.
        if (tagAnnotationIds.isNullOrEmpty()) return

        userDataDatabase().withTransaction {
            tagAnnotationIds.forEachIndexed { index, tagAnnotationId ->
                tagAnnotationDao().findById(tagAnnotationId)?.let { tagAnnotation ->
                    tagAnnotationDao().upsert(tagAnnotation.copy(position = index * 100))
                }
            }
            callSepTagAnnotationLastModifiedAndDirty(
                tagId = tagId,
                tagAnnotationIds = tagAnnotationIds,
                update = 1,
            )
        }

        workScheduler.scheduleAnnotationSync()
    }
    // endregion

    fun userDataDatabase(): UserDataDatabase = userDataDatabaseWrapper.getDatabase()
}

package org.valnoria.ldssa.shared.model.repository

import androidx.room.immediateTransaction
import androidx.room.useWriterConnection
import co.touchlab.kermit.Logger
import javax.inject.Inject
import org.valnoria.ldssa.shared.model.db.userdata.UserDataDatabase
import org.valnoria.ldssa.shared.model.domain.AnnotationId
import org.valnoria.ldssa.shared.model.domain.FolderId
import org.valnoria.ldssa.shared.model.domain.ItemId
import org.valnoria.ldssa.shared.model.domain.LinkId
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.ParagraphAid
import org.valnoria.ldssa.shared.model.domain.ParagraphAidCsvList
import org.valnoria.ldssa.shared.model.domain.SubitemId
import org.valnoria.ldssa.shared.model.domain.TagId
import org.valnoria.ldssa.shared.model.db.userdata.link.Link
import org.valnoria.ldssa.shared.util.CitationUtil

class AnnotationRepository @Inject constructor(
    val citationUtil: CitationUtil,
    val userDataDatabase: UserDataDatabase,
    val scheduleAnnotationSync: () -> Unit,
) {
    suspend fun updateBookmark(iso3: LocaleIso3, annotationId: AnnotationId, itemId: ItemId, subitemId: SubitemId, paragraphAid: ParagraphAid): Boolean {
        val bookmark = userDataDatabase.bookmarkDao().findByAnnotationId(annotationId) ?: return false
        // If the annotation has no subitem, the bookmark is left unchanged and false is returned.
        val newSubitemId = userDataDatabase.annotationDao().getSubitemId(annotationId) ?: return false
        val paragraphAids = listOf(paragraphAid)
        // When no citation text can be built, the stored citation is kept.
        val citation = citationUtil.createCitationText(iso3, itemId, subitemId, paragraphAids)
            ?: bookmark.citation
        // keep a custom bookmark name; only follow the citation when the name was the old citation
        val name = if (bookmark.name == bookmark.citation) citation else bookmark.name
        userDataDatabase.useWriterConnection { transactor ->
            transactor.immediateTransaction {
                val updatedBookmark = bookmark.copy(
                    name = name,
                    subitemId = newSubitemId,
                    artOrMediaSubitemId = subitemId,
                    paragraphAids = listOf(paragraphAid),
                    citation = citation,
                    localeIso3 = iso3,
                )
                userDataDatabase.bookmarkDao().insert(updatedBookmark)
                updateAnnotationLastModifiedAndScheduleSync(annotationId)
            }
        }
        // This runs only after the transaction block returns, so sync is scheduled once the writes
        // are done.
        scheduleAnnotationSync()
        return true
    }

    suspend fun updateBookmarkPositions(annotationIds: ArrayList<AnnotationId>, getPosition: (AnnotationId) -> Int): Boolean {
        var retVal = false
        try {
            userDataDatabase.useWriterConnection { transactor ->
                transactor.immediateTransaction {
                    annotationIds.forEach { id ->
                        userDataDatabase.bookmarkDao().updatePosition(id, getPosition(id))
                        updateAnnotationLastModifiedAndScheduleSync(id)
                    }
                    // Set only after every id is written. An exception from any update or from
                    // getPosition aborts the transaction and is logged, and false is returned.
                    retVal = true
                }
            }
        } catch (e: Exception) {
            Logger.e("Couldn't update bookmarks", e)
        }
        return retVal
    }

    suspend fun updateFolderAnnotationOrdering(folderId: FolderId, annotationIds: List<AnnotationId>?) {
        // A null or empty list writes nothing and schedules no sync.
        if (annotationIds.isNullOrEmpty()) {
            return
        }

        userDataDatabase.useWriterConnection { transactor ->
            transactor.immediateTransaction {
                userDataDatabase.annotationDao().updateFolderOrdering(folderId, annotationIds)
            }
        }
        scheduleAnnotationSync()
    }

    suspend fun updateLink(linkId: LinkId, name: String, newSubitemId: SubitemId, paragraphAids: ParagraphAidCsvList, localeIso3: LocaleIso3?, color: Int) {
        val link = userDataDatabase.linkDao().get(linkId) ?: return
        val annotationId = link.annotationId

        // Id, annotation and position come from the stored link, and every other field is
        // replaced. This write is not wrapped in a transaction.
        val updatedLink = Link(
            id = link.id,
            annotationId = annotationId,
            name = name,
            subitemId = newSubitemId,
            paragraphAids = paragraphAids,
            color = color,
            localeIso3 = localeIso3,
            position = link.position,
        )

        userDataDatabase.linkDao().insert(updatedLink)
        updateAnnotationLastModifiedAndScheduleSync(annotationId)
    }

    suspend fun updateTagAnnotationOrdering(tagId: TagId, annotationIds: ArrayList<AnnotationId>?) {
        // As with folder ordering, a null or empty list means no write and no sync.
        if (annotationIds.isNullOrEmpty()) {
            return
        }

        userDataDatabase.useWriterConnection { transactor ->
            transactor.immediateTransaction {
                userDataDatabase.annotationTagDao().updateTagOrdering(tagId, annotationIds)
            }
        }
        scheduleAnnotationSync()
    }
}

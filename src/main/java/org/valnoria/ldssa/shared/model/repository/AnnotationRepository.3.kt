package org.valnoria.ldssa.shared.model.repository

import androidx.room.useWriterConnection
import io.reactivex.Observable
import org.valnoria.ldssa.shared.model.db.types.SyncItemType
import org.valnoria.ldssa.shared.model.db.userdata.UserDataDatabase
import org.valnoria.ldssa.shared.model.db.userdata.annotation.Annotation
import org.valnoria.ldssa.shared.model.db.userdata.folderannotation.FolderAnnotation
import org.valnoria.ldssa.shared.model.db.userdata.highlight.Highlight
import org.valnoria.ldssa.shared.model.db.userdata.link.Link
import org.valnoria.ldssa.shared.model.db.userdata.tagannotation.TagAnnotation
import org.valnoria.ldssa.shared.model.domain.AnnotationId
import org.valnoria.ldssa.shared.model.domain.FolderId
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.ParagraphAid
import org.valnoria.ldssa.shared.model.domain.ParagraphAidCsvList
import org.valnoria.ldssa.shared.model.domain.SubitemId
import org.valnoria.ldssa.shared.model.domain.SubitemIdAndLocale
import org.valnoria.ldssa.shared.model.domain.TagId
import org.valnoria.ldssa.shared.model.domain.type.annotation.HighlightColorType

class AnnotationRepository(
    val catalogRepository: CatalogRepository,
    val userDataDatabase: UserDataDatabase,
    val scheduleAnnotationSync: () -> Unit)
{
    suspend fun addLink(id: AnnotationId, subitemId: SubitemId, pAids: ParagraphAidCsvList, name: String?, locale: LocaleIso3, rank: Int) {
        userDataDatabase.useWriterConnection {
            userDataDatabase.linkDao().insert(Link(
                annotationId = id,
                subitemId = subitemId,
                paragraphAidCsvList = pAids,
                name = name,
                locale = locale,
                rank = rank
            ))
        }
        updateAnnotationLastModifiedAndScheduleSync(id)
    }

    suspend fun addSyncSortStatus(annotationIds: ArrayList<AnnotationId>, actionType: SyncItemType) {
        userDataDatabase.useWriterConnection {
            // List order becomes stored order: the first id gets 0, the next 1, and so on.
            annotationIds.forEachIndexed { index, annotationId ->
                if (actionType == SyncItemType.SHARING) {
                    userDataDatabase.annotationDao().updateSharing(annotationId, index.toLong())
                } else {
                    userDataDatabase.annotationDao().updateSort(annotationId, index.toLong())
                }
            }
        }
    }

    suspend fun addToFolder(id: AnnotationId, folderId: FolderId) {
        // Existing positions in the folder are shifted before the new row is inserted, so the
        // added annotation takes the default position without colliding.
        userDataDatabase.folderAnnotationDao().incrementPositionsByFolderId(folderId)
        userDataDatabase.folderAnnotationDao().insert(FolderAnnotation(
            id = 0L,
            annotationId = id,
            folderId = folderId
        ))
        userDataDatabase.folderDao().updateLastModifiedAndDirty(folderId)
        userDataDatabase.annotationDao().updateLastModifiedAndDirty(id)
        scheduleAnnotationSync()
    }

    suspend fun addToTag(id: AnnotationId, tagId: TagId) {
        userDataDatabase.useWriterConnection {
            // The check and the insert share one writer connection, so a tag never gets the same
            // annotation twice.
            val tagAnnotationExists = userDataDatabase.tagAnnotationDao().existsAnnotationIdForTagId(id, tagId) > 0
            // only add to tag if not already there
            if (!tagAnnotationExists) {
                userDataDatabase.tagAnnotationDao().insert(TagAnnotation(
                    id = 0L,
                    annotationId = id,
                    tagId = tagId
                ))
            }
        }
        // Sync is scheduled even when the annotation was already tagged.
        scheduleAnnotationSync()
    }

    suspend fun annotationExists(id: AnnotationId): Boolean {
        return userDataDatabase.annotationDao().existsAnnotationId(id)
    }

    suspend fun assignLocale(localeIso3: LocaleIso3, annotation: Annotation) {
        // Only fills a missing or blank locale; with no docId or a blank one, the locale stays as
        // it was.
        if (annotation.locale?.value.isNullOrBlank()) {
            annotation.docId?.let {
                if (it.value.isNotBlank()) {
                    annotation.locale = catalogRepository.getLocaleBySubitemId(SubitemIdAndLocale(localeIso3, it))
                }
            }
        }
    }

    suspend fun createFolderAnnotation(id: FolderId): Annotation {
        val hashAppVersion = Observable.versionName
        val hashOsVersion = Observable.osVersion
        val hashString = "Android Gospel Library | App: $hashAppVersion | OS: $hashOsVersion"
        val annotation = Annotation(device = "android", hash = hashString)
        userDataDatabase.useWriterConnection {
            userDataDatabase.annotationDao().insert(annotation)
            // The folder row uses annotation.id as built, since the insert's return value is not
            // read.
            userDataDatabase.folderAnnotationDao().insert(FolderAnnotation(annotationId = annotation.id, folderId = id))
            userDataDatabase.folderDao().updateLastModifiedAndDirty(id)
        }
        scheduleAnnotationSync()
        return annotation
    }

    /**
     * Returns null when the annotation is missing or has no highlights, docId or locale, or when
     * no name can be built.
     */
    suspend fun createInverseLinkAnnotation(link: Link): Annotation? {
        val annotation = getFullAnnotationByAnnotationId(link.annotationId) ?: return null
        if (annotation.highlights.isEmpty()) return null
        val docId = annotation.docId ?: return null
        val paragraphAids = ArrayList<ParagraphAid>()
        // Highlights without a paragraphAid add nothing to the list.
        annotation.highlights.forEach { highlight -> highlight.paragraphAid?.let { paragraphAids.add(it) } }

        val locale = annotation.locale ?: return null
        val name = createInverseLinkName(locale, docId, paragraphAids) ?: return null
        val inverseAnnotationId = annotation.id.toInverseAnnotationId()
        val highlight = Highlight(
            annotationId = inverseAnnotationId,
            paragraphAid = link.paragraphAidCsvList?.toList()?.firstOrNull(),
            color = HighlightColorType.CLEAR,
        )
        val note = annotation.note?.copy(annotationId = inverseAnnotationId)
        val inverseLink = Link(
            annotationId = inverseAnnotationId,
            name = name,
            subitemId = docId,
            paragraphAidCsvList = ParagraphAidCsvList(
                paragraphAids.joinToString(",") { it.value }
            ),
            locale = locale,
            rank = 0
        )
        val inverseAnnotation = Annotation(
            id = inverseAnnotationId,
            device = "android",
            hash = "Android Gospel Library | App: ${Observable.versionName} | OS: ${Observable.osVersion}",
            lastModified = annotation.lastModified
        )
        inverseAnnotation.highlights.add(highlight)
        inverseAnnotation.note = note
        inverseAnnotation.links.add(inverseLink)
        // The inverse annotation is built in memory only; nothing here writes it to the database.
        return inverseAnnotation
    }

    suspend fun createInverseLinkAnnotationsForSubitemId(subitemId: SubitemId): List<Annotation> {
        // Links whose inverse cannot be built are dropped from the result.
        return userDataDatabase.linkDao().getLinksBySubitemId(subitemId)
            .mapNotNull { link -> createInverseLinkAnnotation(link) }
    }
}

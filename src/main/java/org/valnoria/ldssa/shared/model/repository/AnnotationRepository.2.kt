package org.valnoria.ldssa.shared.model.repository

import androidx.room.useWriterConnection
import io.reactivex.Observable
import kotlin.uuid.ExperimentalUuidApi
import kotlin.uuid.Uuid
import org.valnoria.ldssa.shared.model.db.types.AnnotationStatusType
import org.valnoria.ldssa.shared.model.db.userdata.UserDataDatabase
import org.valnoria.ldssa.shared.model.db.userdata.annotation.Annotation
import org.valnoria.ldssa.shared.model.db.userdata.bookmark.Bookmark
import org.valnoria.ldssa.shared.model.db.userdata.tagannotation.TagAnnotation
import org.valnoria.ldssa.shared.model.domain.AnnotationId
import org.valnoria.ldssa.shared.model.domain.ItemId
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.ParagraphAid
import org.valnoria.ldssa.shared.model.domain.SubitemId
import org.valnoria.ldssa.shared.model.webservice.annotation.dto.AnnotationDto
import org.valnoria.ldssa.shared.model.webservice.annotation.dto.BookmarkDto
import org.valnoria.ldssa.shared.model.webservice.annotation.dto.HighlightDto
import org.valnoria.ldssa.shared.model.webservice.annotation.dto.NoteDto
import org.valnoria.ldssa.shared.model.webservice.annotation.dto.RefDto
import org.valnoria.ldssa.shared.util.CitationUtil

class AnnotationRepository(
    private val citationUtil: CitationUtil,
    private val userDataDatabase: UserDataDatabase,
) {

    /**
     * Returns true only when the annotation had no highlight, non-empty note, link or bookmark and
     * was therefore removed. Otherwise it returns false and leaves the annotation untouched.
     */
    private suspend fun trashOrDeleteAnnotationIfNoSavableContent(annotationId: AnnotationId): Boolean {
        if (userDataDatabase.highlightDao().countByAnnotationId(annotationId) > 0) {
            return false
        }

        // a note without content is not savable; remove it before checking again
        if (userDataDatabase.noteDao().countByAnnotationId(annotationId) > 0) {
            if (!userDataDatabase.noteDao().isEmptyByAnnotationId(annotationId)) {
                return false
            }
            // Deleting the empty note lets the recount below pass, so an annotation holding only a
            // blank note can still be removed.
            userDataDatabase.noteDao().deleteByAnnotationId(annotationId)
        }

        if (userDataDatabase.noteDao().countByAnnotationId(annotationId) > 0) {
            return false
        }
        if (userDataDatabase.linkDao().countByAnnotationId(annotationId) > 0) {
            return false
        }
        if (userDataDatabase.bookmarkDao().countByAnnotationId(annotationId) > 0) {
            return false
        }

        // synced annotations are trashed, all others are purged
        if (userDataDatabase.annotationDao().hasBeenSynced(annotationId) == true) {
            deleteAnnotation(annotationId)
        } else {
            purgeAnnotation(annotationId)
        }
        return true
    }

    suspend fun addAllHighlightsToTag(name: String): Int {
        // Every highlighted annotation is linked to the tag named by the trimmed name. If no tag
        // can be found or created, nothing is inserted and 0 is returned.
        return userDataDatabase.highlightDao().findAllAnnotationIds().let { annotationIds ->
            name
                .trim()
                .let { n ->
                    findOrCreateTag(n)?.id?.let { tagId ->
                        userDataDatabase.useWriterConnection {
                            annotationIds.forEach { annotationId ->
                                userDataDatabase.tagAnnotationDao().insert(
                                    TagAnnotation(
                                        tagId = tagId, annotationId = annotationId
                                    )
                                )
                            }
                        }
                        // This counts all annotations on the tag, including ones tagged before
                        // this call, not just the rows inserted here.
                        userDataDatabase.tagAnnotationDao().countByTagId(tagId)
                    }
                } ?: 0
        }
    }

    @OptIn(ExperimentalUuidApi::class)
    suspend fun addBookmark(iso3: LocaleIso3, title: String, itemId: ItemId, subitemId: SubitemId, paragraphAid: ParagraphAid) {
        // One random UUID identifies both the annotation and its bookmark.
        val annotationId = AnnotationId(Uuid.random().toString())
        val trimmedTitle = title.trim()
        // When no citation can be built, the bookmark stores an empty citation instead of null.
        val citation = citationUtil.createCitationText(iso3, itemId, subitemId, listOf(paragraphAid)) ?: ""
        val bookmark = Bookmark(
            annotationId,
            paragraphAid,
            -1,
            0,
            trimmedTitle,
            citation,
        )
        val annotation =
            Annotation(
                id = annotationId,
                source = "android",
                device = "Android Gospel Library | App: ${Observable.versionName} | OS: ${Observable.osVersion}",
                docId = subitemId,
            )
                .also {
                    it.bookmark = bookmark
                }

        // The locale is assigned before insertion so that the stored row carries it.
        assignLocale(iso3, annotation)

        // Both inserts run on the same writer connection.
        userDataDatabase.useWriterConnection {
            userDataDatabase.annotationDao().insert(annotation)
            userDataDatabase.bookmarkDao().insert(bookmark)
        }
    }

    companion object {
        @JvmStatic
        fun toAnnotationDto(annotation: Annotation): AnnotationDto {
            // Empty link and highlight lists are sent as null rather than as empty lists.
            return annotation.let { ann ->
                val linkDtos = ann.links.map { link ->
                    RefDto(
                        docId = link.docId,
                        paragraphAids = link.paragraphAidCsvList,
                        tag = link.name,
                        version = link.contentVersion,
                        position = link.position
                    )
                }.takeUnless { list -> list.isEmpty() }

                val highlightDtos = ann.highlights.map {
                    HighlightDto(
                        wordStartIndex = it.offsetStart,
                        wordEndIndex = it.offsetEnd,
                        color = it.color,
                        style = it.style,
                        paragraphId = it.paragraphAid,
                    )
                }.takeUnless { list -> list.isEmpty() }

                AnnotationDto(
                    id = ann.id,
                    docId = ann.docId,
                    locale = ann.locale,
                    contentVersion = ann.contentVersion,
                    annotationSetId = ann.annotationSetId,
                    type = ann.determineType(),
                    highlights = highlightDtos,
                    bookmark = ann.bookmark?.let {
                        BookmarkDto(
                            wordOffset = it.wordOffset,
                            paragraphOffset = it.position,
                            title = it.name,
                            preview = it.citation,
                            paragraphId = it.paragraphAid,
                        )
                    },
                    note = ann.note?.let {
                        NoteDto(
                            body = it.content,
                            title = it.title,
                        )
                    },
                    links = linkDtos,
                    source = ann.source?.take(100),
                    device = ann.device,
                    status = ann.status.takeUnless { it == AnnotationStatusType.ACTIVE },
                    lastModified = ann.lastModified,
                    created = ann.created,
                )
            }
        }
    }
}

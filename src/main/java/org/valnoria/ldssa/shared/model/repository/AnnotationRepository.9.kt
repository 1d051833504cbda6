package org.valnoria.ldssa.shared.model.repository

import org.valnoria.ldssa.shared.model.db.types.AnnotationStatusType
import org.valnoria.ldssa.shared.model.db.userdata.UserDataDatabase
import org.valnoria.ldssa.shared.model.db.userdata.annotation.Annotation
import org.valnoria.ldssa.shared.model.db.userdata.bookmark.Bookmark
import org.valnoria.ldssa.shared.model.db.userdata.highlight.Highlight
import org.valnoria.ldssa.shared.model.db.userdata.link.Link
import org.valnoria.ldssa.shared.model.db.userdata.note.Note
import org.valnoria.ldssa.shared.model.db.userdata.tag.Tag
import org.valnoria.ldssa.shared.model.domain.AnnotationId
import org.valnoria.ldssa.shared.model.domain.type.annotation.HighlightColorType
import org.valnoria.ldssa.shared.model.webservice.annotation.dto.AnnotationDto
import org.valnoria.ldssa.shared.util.HtmlUtil
import kotlin.time.Clock
import kotlin.uuid.ExperimentalUuidApi
import kotlin.uuid.Uuid

class AnnotationRepository(
    val userDataDatabase: UserDataDatabase,
    val scheduleAnnotationSync: () -> Unit,
) {
    /**
     * Neither marks the note dirty nor schedules a sync.
     */
    suspend fun saveNoteRecord(note: Note) {
        val content = note.content
        val noteToSave = when {
            // Plain text is wrapped, e.g. "Hello" is saved as "<div>Hello</div>".
            content.isNullOrBlank() ||
                HtmlUtil.HTML_PATTERN.containsMatchIn(content) -> {
                // Blank or already html content is saved as is
                note
            }
            else -> {
                // If the note content has no html, wrap it in an html div tag here.
                note.copy(content = "<div>$content</div>")
            }
        }

        userDataDatabase.noteDao().insert(noteToSave)
    }

    /**
     * Stamped and marked dirty so the next sync sends it; the insert comes before scheduling so
     * the sync sees the row.
     */
    suspend fun saveTag(tag: Tag) {
        userDataDatabase.tagDao().insert(
            tag.copy(
                lastModified = Clock.System.now(),
                dirty = true,
            ),
        )
        scheduleAnnotationSync()
    }

    /**
     * Builds local rows from a dto; the annotation is stored with dirty = false and no sync is
     * scheduled, unlike saveTag.
     */
    @OptIn(ExperimentalUuidApi::class)
    suspend fun syncSaveNewAnnotation(dto: AnnotationDto) {
        val annotation = Annotation(
            id = dto.annotationId ?: AnnotationId(Uuid.random().toString()),
            documentId = dto.docId,
            locale = dto.locale,
            contentVersion = dto.contentVersion?.toInt() ?: 0,
            dateCreated = dto.created ?: Clock.System.now(),
            setId = dto.setId,
            source = dto.source,
            status = dto.status ?: AnnotationStatusType.ACTIVE,
            device = dto.device,
            lastModified = dto.timestamp ?: Clock.System.now(),
            dirty = false,
        )
        userDataDatabase.annotationDao().insert(annotation)

        // Each child row below carries annotation.id, so the annotation is inserted first.
        dto.bookmark?.let { bookmarkDto ->
            val bookmark = Bookmark(
                annotationId = annotation.id,
                name = bookmarkDto.name.orEmpty(),
                citation = bookmarkDto.citation.orEmpty(),
                paragraphAidValue = bookmarkDto.pid,
                offset = bookmarkDto.offset?.toInt() ?: -1,
                sort = bookmarkDto.sort?.toInt() ?: 999999,
            )
            userDataDatabase.bookmarkDao().insert(bookmark)
        }

        dto.highlights?.forEach { highlightDto ->
            val offsetStart = highlightDto.offsetStart ?: -1
            val offsetEnd = highlightDto.offsetEnd ?: -1
            val highlight = Highlight(
                annotationId = annotation.id,
                offsetStart = if (offsetStart > offsetEnd && offsetEnd != -1) offsetEnd else offsetStart,
                offsetEnd = offsetEnd,
                paragraphAidValue = highlightDto.pid,
                color = highlightDto.color,
                style = highlightDto.style,
            )

            // Missing, selection or unknown colors fall back to yellow
            if (highlight.color == null || highlight.color == "selection" || !HighlightColorType.entries.any { it.htmlName == highlight.color }) {
                highlight.color = "yellow"
            }

            userDataDatabase.highlightDao().insert(highlight)
        }

        dto.refs?.forEach { refDto ->
            val link = Link(
                annotationId = annotation.id,
                name = refDto.name.orEmpty(),
                documentId = refDto.docId,
                paragraphAidValueCsv = refDto.pid,
                localeIso3 = refDto.locale,
                contentVersion = refDto.contentVersion?.toInt() ?: 0,
                sort = refDto.sort?.toInt() ?: 0,
            )
            userDataDatabase.linkDao().insert(link)
        }

        dto.note?.let { noteDto ->
            val note = Note(
                annotationId = annotation.id,
                title = noteDto.title,
                content = noteDto.content,
            )
            // Content is stored as received, without the div wrapping that saveNoteRecord applies.
            userDataDatabase.noteDao().insert(note)
        }
    }

    suspend fun updateAnnotationLastModifiedAndScheduleSync(annotationId: AnnotationId) {
        userDataDatabase.annotationDao().updateLastModifiedAndDirty(annotationId)
        scheduleAnnotationSync()
    }
}

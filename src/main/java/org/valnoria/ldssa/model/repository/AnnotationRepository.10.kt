/*
 * Persists annotations with their folders, tags and notes, and stores annotations that arrive from
 * the sync web service. Local saves stamp modifiedDate and isPendingSync and ask WorkScheduler for
 * a sync. syncSaveNewAnnotation stores server data as already synced and asks for no sync.
 * saveAnnotationInternal first fills in a missing locale and writes the annotation row. It then
 * stamps that row's id into the bookmark, note, highlights and links before writing them, and uses
 * saveNoteRecord for the note.
 */
package org.valnoria.ldssa.model.repository

import java.time.OffsetDateTime
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import org.valnoria.ldssa.model.data.SubitemIdAndLocale
import org.valnoria.ldssa.model.db.userdata.annotation.Annotation
import org.valnoria.ldssa.model.db.userdata.folder.Folder
import org.valnoria.ldssa.model.db.userdata.note.Note
import org.valnoria.ldssa.model.db.userdata.tag.Tag
import org.valnoria.ldssa.model.webservice.annotation.dto.annotation.AnnotationDto
import org.valnoria.ldssa.util.HighlightColorType
import org.valnoria.ldssa.util.HtmlMarkdownConverter
import org.valnoria.ldssa.work.WorkScheduler

class AnnotationRepository constructor(
    val catalogRepository: CatalogRepository,
    val workScheduler: WorkScheduler,
    val ioDispatcher: CoroutineDispatcher,
    val appScope: CoroutineScope,
) {

    suspend fun saveAnnotationInternal(
        subitemId: String,
        annotation: Annotation,
        scheduleSync: Boolean
    ) {
        // The locale is looked up only when docId is non-null and non-blank and the annotation has
        // no locale yet; a failed lookup leaves it null.
        annotation.docId?.let { docId ->
            if (annotation.locale.isNullOrBlank()) {
                if (docId.isNotBlank()) {
                    annotation.locale = catalogRepository.getLocaleBySubitemId(SubitemIdAndLocale(subitemId, docId))?.value
                }
            }
        }

        val annotationId = annotation.id
        // A new annotation is inserted as given. An existing one is re-inserted as a copy with the
        // local source, the current time and isPendingSync set, so the passed object itself keeps
        // its old fields.
        if (annotationDao().findAnnotationExists(annotationId).not()) {
            annotationDao().insert(annotation)
        } else {
            annotationDao().insert(
                annotation.copy(
                    source = Annotation.ANNOTATION_SOURCE,
                    modifiedDate = OffsetDateTime.now(),
                    isPendingSync = true
                )
            )
        }

        // Children are stamped with the parent id before they are inserted below.
        annotation.bookmark?.let { bookmark ->
            bookmark.annotationId = annotationId
        }
        annotation.note?.let { note ->
            note.annotationId = annotationId
        }
        annotation.highlights.forEach { highlight ->
            highlight.annotationId = annotationId
        }
        annotation.links.forEach { link ->
            link.annotationId = annotationId
        }

        // save related objects
        annotation.bookmark?.let { bookmarkDao().insert(it) }
        annotation.note?.let {
            // A note with both title and content blank is deleted rather than stored, and is
            // detached from the annotation.
            if (it.title.isNullOrBlank() && it.content.isNullOrBlank()) {
                noteDao().delete(it)
                annotation.note = null
            } else saveNoteRecord(it)
        }

        // Old links are removed before the current list is inserted, so links dropped by the
        // caller do not remain; highlights are handled the same way below.
        linkDao().deleteAllByAnnotationId(annotationId)
        annotation.links.forEach {
            linkDao().insert(it)
        }

        highlightDao().deleteAllByAnnotationId(annotationId)
        annotation.highlights.forEach {
            highlightDao().insert(it)
        }

        if (scheduleSync) {
            scheduleAnnotationSync()
        }
    }

    /**
     * Like saveTag, this always marks the row pending and requests a sync, regardless of any flag.
     */
    suspend fun saveFolder(
        folder: Folder
    ) {
        folderDao().insert(folder.copy(
            modifiedDate = OffsetDateTime.now(),
            isPendingSync = true
        ))
        workScheduler.scheduleAnnotationSync()
    }

    suspend fun saveNoteRecord(
        note: Note
    ) {
        val content = note.content
        // plain-text content is wrapped so it is stored as HTML
        if (!content.isNullOrBlank() && !HtmlMarkdownConverter.HTML_PATTERN.matcher(content).find()) {
            val contents = """<div>$content</div>"""
            noteDao().insert(
                note.copy(
                    content = contents,
                )
            )
        } else {
            noteDao().insert(note)
        }
    }

    suspend fun saveTag(
        tag: Tag
    ) {
        tagDao().insert(tag.copy(
            modifiedDate = OffsetDateTime.now(),
            isPendingSync = true
        ))
        workScheduler.scheduleAnnotationSync()
    }

    fun scheduleAnnotationSync() {
        workScheduler.scheduleAnnotationSync()
    }

    suspend fun syncSaveNewAnnotation(annotationDto: AnnotationDto) {
        // Data from the server is stored as not pending, so it is not sent back on the next sync.
        val annotation = annotationDto.toAnnotation().copy(isPendingSync = false)
        annotationDao().insert(annotation)

        annotationDto.bookmark?.let { bookmarkDao().insert(it.toBookmark(annotation.id)) }

        annotationDto.highlights?.forEach { highlightDto ->
            val highlight = highlightDto.toHighlight(annotation.id)
            val colorString = highlight.color
            // unknown or selection colors fall back to yellow
            if (colorString == null || colorString == HighlightColorType.SELECTION.htmlName || HighlightColorType.values().any { it.htmlName == colorString }.not()) {
                highlight.color = HighlightColorType.YELLOW.htmlName
            }
            highlightDao().insert(highlight)
        }

        annotationDto.refs?.forEach { linkDto ->
            val link = linkDto.toLink(annotation.id)
            linkDao().insert(link)
        }

        annotationDto.note?.let {
            val note = it.toNote(annotation)
            noteDao().insert(note)
        }
    }

}

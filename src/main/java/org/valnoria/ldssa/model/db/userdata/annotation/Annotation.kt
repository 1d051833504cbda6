package org.valnoria.ldssa.model.db.userdata.annotation

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import java.io.Serializable
import java.time.OffsetDateTime
import java.util.UUID
import org.valnoria.ldssa.model.db.types.AnnotationStatusType
import org.valnoria.ldssa.model.db.types.AnnotationType
import org.valnoria.ldssa.model.db.userdata.bookmark.Bookmark
import org.valnoria.ldssa.model.db.userdata.folder.Folder
import org.valnoria.ldssa.model.db.userdata.highlight.Highlight
import org.valnoria.ldssa.model.db.userdata.link.Link
import org.valnoria.ldssa.model.db.userdata.note.Note
import org.valnoria.ldssa.model.db.userdata.tag.Tag

/**
 * A row of the Annotation table. The constructor takes the columns in the order AnnotationDaoQuery
 * passes them; bookmark, note, highlights, links, tags and folders are filled in by the repository
 * and are not stored in this table.
 */
@Entity
data class Annotation(
    @PrimaryKey
    val id: String = UUID.randomUUID().toString(),
    val annotationSetId: String? = null,
    var contentVersion: Int = 0,
    val device: String? = null,
    val source: String? = null,
    var docId: String? = null,
    val citation: String? = null,
    var locale: String? = null,
    val created: OffsetDateTime = OffsetDateTime.now(),
    val lastModified: OffsetDateTime = OffsetDateTime.now(),
    val status: AnnotationStatusType = AnnotationStatusType.ACTIVE,
    val dirty: Boolean = true,
    val dirtyBookmarkPosition: Boolean = false,
    val syncedToServer: Boolean = false,
) : Serializable {
    @Ignore
    var bookmark: Bookmark? = null

    @Ignore
    var note: Note? = null

    @Ignore
    var highlights: MutableList<Highlight> = ArrayList()

    /** The first of the highlights, if there is one. */
    val firstHighlight: Highlight?
        get() = highlights.firstOrNull()

    @Ignore
    val links = ArrayList<Link>()

    @Ignore
    var tags: MutableList<Tag> = ArrayList()

    @Ignore
    var folders: List<Folder> = ArrayList()

    /**
     * Checks run in priority order: any link makes a reference even with a bookmark or note, and a
     * note is a journal only when there are no highlights. An annotation with none of these falls
     * through to HIGHLIGHT.
     */
    fun determineType(): AnnotationType {
        return when {
            links.isNotEmpty() -> AnnotationType.REFERENCE
            bookmark != null -> AnnotationType.BOOKMARK
            note != null && highlights.isEmpty() -> AnnotationType.JOURNAL
            else -> AnnotationType.HIGHLIGHT
        }
    }

    companion object {
        /** An inverse link annotation is never stored; its id is the linking annotation's id with this prefix. */
        private const val INVERSE_ANNOTATION_ID_PREFIX = "inverse-"

        /**
         * Turns an annotation id into the id of its inverse, and an inverse id back into the id of
         * the annotation it was made from.
         */
        fun getInverseId(annotationId: String): String =
            if (annotationId.startsWith(INVERSE_ANNOTATION_ID_PREFIX)) {
                annotationId.removePrefix(INVERSE_ANNOTATION_ID_PREFIX)
            } else {
                INVERSE_ANNOTATION_ID_PREFIX + annotationId
            }
    }
}

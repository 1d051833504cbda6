/*
 * Holds one stored annotation row and, in memory only, the bookmark, note, highlights, links, tags
 * and folder links attached to it. Those attachments are marked @Ignore, so they are never read
 * from or written to the table. determineType derives the kind of annotation from which
 * attachments are present, so they must be filled in before it is called. New instances default to
 * ACTIVE, dirty and unsynced.
 */
package org.valnoria.ldssa.shared.model.db.userdata.annotation

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import io.ktor.util.random
import kotlin.time.Clock
import kotlin.time.Instant
import org.valnoria.ldssa.shared.model.db.types.AnnotationStatusType
import org.valnoria.ldssa.shared.model.db.types.AnnotationType
import org.valnoria.ldssa.shared.model.db.types.HighlightAnnotationStyle
import org.valnoria.ldssa.shared.model.db.userdata.bookmark.Bookmark
import org.valnoria.ldssa.shared.model.db.userdata.folder.FolderLink
import org.valnoria.ldssa.shared.model.db.userdata.highlight.Highlight
import org.valnoria.ldssa.shared.model.db.userdata.link.Link
import org.valnoria.ldssa.shared.model.db.userdata.note.Note
import org.valnoria.ldssa.shared.model.db.userdata.tag.Tag
import org.valnoria.ldssa.shared.model.domain.AnnotationId
import org.valnoria.ldssa.shared.model.domain.AnnotationSetId
import org.valnoria.ldssa.shared.model.domain.LocaleIso3
import org.valnoria.ldssa.shared.model.domain.SubitemId
import org.valnoria.ldssa.shared.model.domain.type.annotation.HighlightColorType

@Entity
data class Annotation(
    @PrimaryKey
    val id: AnnotationId = AnnotationId(random().toString()),
    val annotationSetId: AnnotationSetId? = null,
    var contentVersion: Int = 0,
    val device: String?,
    val source: String?,
    var docId: SubitemId? = null,
    val citation: String? = null,
    var locale: LocaleIso3? = null,
    val created: Instant = Clock.System.now(),
    val lastModified: Instant = Clock.System.now(),
    val status: AnnotationStatusType = AnnotationStatusType.ACTIVE,
    val dirty: Boolean = true,
    val dirtyBookmarkPosition: Boolean = false,
    val syncedToServer: Boolean = false,
) {
    @Ignore
    var bookmark: Bookmark? = null

    @Ignore
    var note: Note? = null

    @Ignore
    val highlights = ArrayList<Highlight>()

    @Ignore
    val links = ArrayList<Link>()

    @Ignore
    var tags = ArrayList<Tag>()

    @Ignore
    var folders: List<FolderLink> = ArrayList()

    /**
     * Checks run in order, so a link outranks a bookmark: link plus bookmark gives REFERENCE; a
     * note without highlights gives JOURNAL; a note with highlights gives HIGHLIGHT; nothing
     * attached also gives HIGHLIGHT.
     */
    fun determineType(): AnnotationType {
        return when {
            links.isNotEmpty() -> AnnotationType.REFERENCE
            bookmark != null -> AnnotationType.BOOKMARK
            note != null && highlights.isEmpty() -> AnnotationType.JOURNAL
            else -> AnnotationType.HIGHLIGHT
        }
    }

    /**
     * Changes only the loaded Highlight objects; nothing is saved here, and an empty list does
     * nothing.
     */
    fun setAllHighlightColors(color: HighlightColorType, style: HighlightAnnotationStyle) {
        highlights.forEach {
            it.color = color.htmlName
            it.style = style.stringValue
        }
    }
}

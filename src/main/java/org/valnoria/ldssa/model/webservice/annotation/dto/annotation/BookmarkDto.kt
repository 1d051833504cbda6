/*
 * Serializable bookmark data that toBookmark turns into a Bookmark entity for a given annotation.
 */
package org.valnoria.ldssa.model.webservice.annotation.dto.annotation

import kotlinx.serialization.Serializable
import org.valnoria.ldssa.model.db.userdata.bookmark.Bookmark
import org.valnoria.ldssa.model.domain.inlinevalue.AnnotationId
import org.valnoria.ldssa.model.domain.inlinevalue.ParagraphAid

@Serializable
data class BookmarkDto(
    val pid: ParagraphAid?,
    val name: String?,
    val offset: Int?,
    val sort: Int?,
    val citation: String?,
) {
    /**
     * A missing offset becomes -1 and a missing sort becomes DEFAULT_SORT_ORDER. A missing name or
     * citation becomes an empty string, while pid is passed through and may stay null.
     */
    fun toBookmark(annotationId: AnnotationId): Bookmark =
        Bookmark(
            annotationId = annotationId,
            offset = offset ?: -1,
            pid = pid,
            sort = sort ?: DEFAULT_SORT_ORDER,
            name = name ?: "",
            citation = citation ?: "",
        )

    companion object {
        const val DEFAULT_SORT_ORDER = 999999
    }
}

package org.valnoria.ldssa.shared.model.db.userdata.notefts

/**
 * One note of a full-text search preview, in the column order of its query: the note's
 * annotation, its title and text, the highlighted snippet, the FTS matchinfo blob used to rank it,
 * and the annotation's lastModified text.
 */
data class SearchPreviewNoteEntity(
    val annotationId: String,
    val title: String?,
    val text: String?,
    val snippet: String?,
    val searchMatchInfo: ByteArray?,
    val lastModified: String?,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SearchPreviewNoteEntity) return false
        return annotationId == other.annotationId && title == other.title && text == other.text &&
            snippet == other.snippet && searchMatchInfo.contentEquals(other.searchMatchInfo) && lastModified == other.lastModified
    }

    override fun hashCode(): Int {
        var result = annotationId.hashCode()
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (text?.hashCode() ?: 0)
        result = 31 * result + (snippet?.hashCode() ?: 0)
        result = 31 * result + (searchMatchInfo?.contentHashCode() ?: 0)
        result = 31 * result + (lastModified?.hashCode() ?: 0)
        return result
    }
}

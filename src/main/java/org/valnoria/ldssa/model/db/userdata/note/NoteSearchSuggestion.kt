/*
 * Holds one note search suggestion, read by column name into annotationId and title. type is fixed
 * at UNKNOWN for every instance and is left out of equals and hashCode, so two suggestions match
 * on id and title alone.
 */
package org.valnoria.ldssa.model.db.userdata.note

import androidx.room.ColumnInfo
import org.valnoria.ldssa.model.db.types.SearchSuggestionType
import org.valnoria.ldssa.model.domain.inlinevalue.AnnotationId

data class NoteSearchSuggestion(
    @ColumnInfo(name = "annotationId") val annotationId: AnnotationId,
    @ColumnInfo(name = "title") val title: String,
) {
    val type: SearchSuggestionType = SearchSuggestionType.UNKNOWN

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NoteSearchSuggestion) return false

        return annotationId == other.annotationId &&
            title == other.title
    }

    override fun hashCode(): Int {
        var result = annotationId.hashCode()
        result = 31 * result + title.hashCode()
        return result
    }
}

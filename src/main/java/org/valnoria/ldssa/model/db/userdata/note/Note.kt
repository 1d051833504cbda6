/*
 * Defines the Room table Note, with one row per annotationId as primary key and an optional title
 * and content. Two notes are equal only when all three values match.
 */
package org.valnoria.ldssa.model.db.userdata.note

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable
import org.valnoria.ldssa.model.domain.inlinevalue.AnnotationId

@Entity
data class Note(
    @PrimaryKey @ColumnInfo(name = "annotationId") var annotationId: AnnotationId,
    @ColumnInfo(name = "title") val title: String?,
    @ColumnInfo(name = "content") val content: String?,
) : Serializable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Note) return false

        return annotationId == other.annotationId &&
            title == other.title &&
            content == other.content
    }

    /**
     * A null title or content adds 0. A note with both null therefore hashes to 961 times the id's
     * hash (h, then 31h, then 961h). Changing the var annotationId after the note is placed in a
     * hash-based collection moves it to a different bucket.
     */
    override fun hashCode(): Int {
        var result = annotationId.hashCode()
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (content?.hashCode() ?: 0)
        return result
    }
}

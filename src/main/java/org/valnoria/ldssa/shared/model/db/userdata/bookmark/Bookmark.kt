/*
 * Room entity for a bookmark keyed by its annotationId, marking an optional paragraph and a word
 * offset, with an ordering position, name and citation text.
 */
package org.valnoria.ldssa.shared.model.db.userdata.bookmark

import androidx.room.Entity
import androidx.room.PrimaryKey
import org.valnoria.ldssa.shared.model.domain.AnnotationId
import org.valnoria.ldssa.shared.model.domain.ParagraphAid

@Entity
data class Bookmark(
    @PrimaryKey
    var annotationId: AnnotationId,

    val paragraphAid: ParagraphAid?,

    val wordOffset: Int,
    val position: Int,
    val name: String,
    val citation: String,
)

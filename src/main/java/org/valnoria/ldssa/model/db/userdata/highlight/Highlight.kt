/*
 * Room entity for one highlight row, keyed by id, linking an annotation to an optional paragraph,
 * an offset range, a color and a style.
 */
package org.valnoria.ldssa.model.db.userdata.highlight

import androidx.room.Entity
import java.io.Serializable
import java.util.UUID
import org.valnoria.ldssa.model.domain.inlinevalue.AnnotationId
import org.valnoria.ldssa.model.domain.inlinevalue.ParagraphAid
import org.valnoria.ldssa.shared.model.domain.HighlightId

@Entity(primaryKeys = ["id"])
data class Highlight(
    val id: HighlightId = HighlightId(UUID.randomUUID().toString()),
    var annotationId: AnnotationId,
    val paragraphAid: ParagraphAid?,
    val offsetStart: Int = -1,
    val offsetEnd: Int = -1,
    var color: String?,
    var style: String? = null,
) : Serializable

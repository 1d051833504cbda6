/*
 * Holds a note's optional title and content, keyed by an annotation id.
 */
package org.valnoria.ldssa.shared.model.db.userdata.note

import java.io.Serializable
import org.valnoria.ldssa.shared.model.domain.AnnotationId

data class Note(

    var annotationId: AnnotationId,
    val title: String?,
    val content: String?,

    ) : Serializable

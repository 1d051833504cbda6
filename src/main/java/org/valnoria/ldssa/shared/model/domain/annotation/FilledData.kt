/*
 * Holds an annotation's highlight over a character range from startChar to endChar, without an
 * underline flag.
 */
package org.valnoria.ldssa.shared.model.domain.annotation

import org.valnoria.ldssa.shared.model.domain.AnnotationId

data class FilledData(
    val annotationId: AnnotationId,
    val highlightColor: String?,
    val highlightStyle: String?,
    val darkTheme: Boolean,
    val startChar: Int,
    val endChar: Int,
)

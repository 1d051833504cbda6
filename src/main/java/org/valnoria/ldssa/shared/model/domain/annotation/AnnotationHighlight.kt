/*
 * Holds one annotation's highlight over a word range, with its color, style, theme flag and
 * underline flag.
 */
package org.valnoria.ldssa.shared.model.domain.annotation

import org.valnoria.ldssa.shared.model.domain.AnnotationId

data class AnnotationHighlight(
    val annotationId: AnnotationId,
    val highlightColor: String?,
    val highlightStyle: String?,
    val darkTheme: Boolean,
    val isUnderlined: Boolean,
    val startWord: Int,
    val endWord: Int,
)

/*
 * Describes how one annotation is drawn over a word range: its color, whether it is underlined,
 * and its start and end words.
 */
package org.valnoria.ldssa.util

import androidx.compose.ui.graphics.Color
import org.valnoria.ldssa.model.domain.inlinevalue.AnnotationId

data class AnnotationHighlight(
    val annotationId: AnnotationId,
    val color: Color,
    val isUnderlined: Boolean,
    val startWord: Int,
    val endWord: Int
)

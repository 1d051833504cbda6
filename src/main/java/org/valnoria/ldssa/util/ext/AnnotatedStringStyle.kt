/*
 * A sealed type that holds either a Compose SpanStyle or a ParagraphStyle, so both kinds of text
 * style can be passed as one value.
 */
package org.valnoria.ldssa.util.ext

import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.SpanStyle

sealed class AnnotatedStringStyle {
    data class Span(
        val style: SpanStyle
    ) : AnnotatedStringStyle()

    data class Paragraph(
        val style: ParagraphStyle
    ) : AnnotatedStringStyle()
}

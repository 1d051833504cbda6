package org.valnoria.documenteditor.type

/**
 * The base text size of the document editor, in CSS pixels; [cssValue] is the value its page
 * takes ("16px").
 */
@JvmInline
value class DocumentFontSize(val size: Float) {
    val cssValue: String
        get() = "${size.toInt()}px"
}

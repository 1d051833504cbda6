package org.valnoria.ldssa.ux.aisearchassistant.chatbubble

/**
 * Measurements of one chat row, in pixels. The text layout callback fills in the text values, and
 * the row layout reads them to place the bubble's trailing content at the row's bottom end.
 */
class ChatRowData {
    var lineCount: Int = 0
    var lastLineWidth: Float = 0f
    var textWidth: Int = 0
    var parentWidth: Int = 0
    var rowHeight: Int = 0
}

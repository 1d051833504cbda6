package org.valnoria.documentedit.widget

/**
 * A formatting state of the editor selection, named as the editor's script reports it (in
 * lower case).
 */
enum class DocumentFormatType {
    BOLD,
    ITALIC,
    UNDERLINE,
    UNORDEREDLIST,
    ORDEREDLIST,
    JUSTIFYLEFT,
    JUSTIFYCENTER,
    JUSTIFYRIGHT,
    JUSTIFYFULL,
}

package org.valnoria.documenteditor.type

/**
 * The colour theme of the document editor's page; [cssValue] is the theme name its page takes,
 * the same names the note viewers pass ("default", "night").
 */
enum class DocumentTheme(val cssValue: String) {
    DEFAULT("default"),
    NIGHT("night"),
}

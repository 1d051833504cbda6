package org.valnoria.ldssa.ui.compose.dialog

/**
 * The page the link dialog shows: the link list with its search, or the content of the chosen
 * subitem, where the paragraphs to link are picked.
 */
enum class LinkDialogType {
    LINK_SELECT,
    PARAGRAPH_SELECT,
}
